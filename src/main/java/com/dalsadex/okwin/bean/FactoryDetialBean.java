/*
 * Describes one provider detail page: the provider with its appraisal, attached files and detail
 * rows, plus the page's createDate and viewingTimes. Every nested class except FilePathsBean is
 * Serializable. The whole tree, from FactoryDetialBean down through provider, appraise, files and
 * details, can therefore be serialized.
 */
package com.dalsadex.okwin.bean;

import java.io.Serializable;
import java.util.List;

public class FactoryDetialBean  implements Serializable {

    /**
     * createDate : 2017-04-18 01:46:04
     * viewingTimes : 15
     */

    public ProviderBean provider;
    public String createDate;
    public String viewingTimes;



    public static class ProviderBean  implements Serializable {
        /**
         * betweenDate : 6
         * code : MF000003
         * description : 提供工业云平台服务，涵盖技术研发销售、电子产品销售、软件开发、互联网应用服务、计算机技术服务及软硬件技术咨询等领域，致力为广大企业提供全面的一站式信息化服务，即为其采购、生产、销售、供应链、服务等各个环节提供全面的信息化服务，以提升企业生产效率和降低人力成本。
         * headPortrait : images/test/test_1474446508968_ypg9g0jp67r.png
         * level : 4
         * id : 8a82a2fd5b4f2c59015b501135fc016b
         */



        public AppraiseBean appraise;
        public String betweenDate;
        public String code;
        public String description;
        public String headPortrait;
        public String level;
        public String name;
        public String id;


        /**
         * Files and details stay null unless filled; FilesBean ties each file to a member through
         * membId and membType.
         */
        public List<FilesBean> files;
        public List<DetailsBean> details;


    }

    public static class FilesBean implements Serializable {
        /**
         * fileType : MATERIAL_COMMITMENT
         * membId : 8a82a2fd5b4f2c59015b501135fc016b
         * membType : PROVIDER
         */

        public String fileType;
        public String membId;
        public String membType;
        public String fileUrl;
    }

    /**
     * Quantity and cycle are strings, for example "3.0000" and "15", and unitCode names the unit,
     * such as TON.
     */
    public static class DetailsBean implements Serializable {
        /**
         * name : 1111
         * quantity : 3.0000
         * cycle : 15
         * id : 8a82a2c75b4b5bf5015b4e557f340000
         * type : CRUDE_STEEL
         * unitCode : TON
         */
        public String name;
        public String quantity;
        public String cycle;
        public String id;
        public String type;
        public String unitCode;
        /**
         * A single string, not a list of FilePathsBean.
         */
        public String filePaths;

    }

    /**
     * Not Serializable, unlike the other nested classes here.
     */
    public static class FilePathsBean {
        /**
         * filename : 说好的加速.docx
         */

        public String filename;
        public String filepath;
    }

    /**
     * totalScore and statementQuantity are strings, for example "4" and "70.0000"; in the sample,
     * membId matches the provider's id.
     */
    public static class AppraiseBean implements Serializable {
        /**
         * totalScore : 4
         * id : 8a82a2c75b9edbe3015ba0f09ac80008
         * membCode : MF000003
         * membType : PROVIDER
         * statementQuantity : 70.0000
         * membId : 8a82a2fd5b4f2c59015b501135fc016b
         */

        public String totalScore;
        public String id;
        public String membCode;
        public String membType;
        public String membName;
        public String statementQuantity;
        public String membId;
    }
}
