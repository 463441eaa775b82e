/*
 * Models a region tree for a wheel picker. An AddressBean is the top node, and its children are
 * ChildrenBean nodes that nest the same way down to leaves with empty lists. Both classes return
 * areaName from getPickerViewText, so the picker shows region names at every level. A child links
 * to its parent because its parentAreaCode equals the parent's areaCode. Both classes are
 * Serializable, so a whole tree can be passed as one object.
 */
package com.dalsadex.okwin.bean;

import com.hkwl.wheelview.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class AddressBean implements Serializable, IPickerViewData {


    /**
     * id : 2fbd2071406e495190e198f8f1da6ae7
     * areaCode : 110000
     * areaName : 北京市
     * parentAreaCode : 1
     * level : 1
     * memonic : b/B/j/J
     * children : [{"id":"48dd010336834d95a77262ad8a4a1257","areaCode":"110100","areaName":"北京市","parentAreaCode":"110000","level":"2","memonic":"b/B/s/S","children":[{"id":"cd6d0820265f405181eec32e7a65d868","areaCode":"110101","areaName":"东城区","parentAreaCode":"110100","level":"3","memonic":"d/D/c/C","children":[]},{"id":"d6afea383e0d45b9ae781baa5bf3fd0d","areaCode":"110102","areaName":"西城区","parentAreaCode":"110100","level":"3","memonic":"x/X/c/C","children":[]},{"id":"e6de8af70e964958bfe5c16879bfe235","areaCode":"110111","areaName":"房山区","parentAreaCode":"110100","level":"3","memonic":"f/F/s/S","children":[]}]}]
     */

    public String id;
    public String areaCode;
    public String areaName;
    /**
     * Equals the parent node's areaCode; for example, a node with areaCode 110100 carries
     * parentAreaCode 110000.
     */
    public String parentAreaCode;
    /**
     * Depth as a string: "1" for the top node, then "2" and "3" below it in the sample.
     */
    public String level;
    public String memonic;
    /**
     * Null or empty at a leaf; in the sample the third level holds empty lists.
     */
    public List<ChildrenBean> children;

    /**
     * The picker calls this to label a row, so a null areaName gives a null label.
     */
    @Override
    public String getPickerViewText() {
        return areaName;
    }

    /**
     * Children are printed through List.toString, which calls each ChildrenBean.toString in turn,
     * so the whole subtree is printed.
     */
    @Override
    public String toString() {
        return "AddressBean{" +
                "id='" + id + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", areaName='" + areaName + '\'' +
                ", parentAreaCode='" + parentAreaCode + '\'' +
                ", level='" + level + '\'' +
                ", memonic='" + memonic + '\'' +
                ", children=" + children +
                '}';
    }

    /**
     * Has the same fields as AddressBean, but its children are again ChildrenBean, so this one
     * class serves every level below the top.
     */
    public static class ChildrenBean implements Serializable, IPickerViewData {
        /**
         * id : 48dd010336834d95a77262ad8a4a1257
         * areaCode : 110100
         * areaName : 北京市
         * parentAreaCode : 110000
         * level : 2
         * memonic : b/B/s/S
         * children : [{"id":"cd6d0820265f405181eec32e7a65d868","areaCode":"110101","areaName":"东城区","parentAreaCode":"110100","level":"3","memonic":"d/D/c/C","children":[]},{"id":"d6afea383e0d45b9ae781baa5bf3fd0d","areaCode":"110102","areaName":"西城区","parentAreaCode":"110100","level":"3","memonic":"x/X/c/C","children":[]},{"id":"e6de8af70e964958bfe5c16879bfe235","areaCode":"110111","areaName":"房山区","parentAreaCode":"110100","level":"3","memonic":"f/F/s/S","children":[]}]
         */

        public String id;
        public String areaCode;
        public String areaName;
        public String parentAreaCode;
        public String level;
        public String memonic;
        public List<ChildrenBean> children;

        @Override
        public String getPickerViewText() {
            return areaName;
        }

        @Override
        public String toString() {
            return "ChildrenBean{" +
                    "id='" + id + '\'' +
                    ", areaCode='" + areaCode + '\'' +
                    ", areaName='" + areaName + '\'' +
                    ", parentAreaCode='" + parentAreaCode + '\'' +
                    ", level='" + level + '\'' +
                    ", memonic='" + memonic + '\'' +
                    ", children=" + children +
                    '}';
        }
    }
}
