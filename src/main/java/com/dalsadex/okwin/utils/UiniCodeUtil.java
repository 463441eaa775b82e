package com.dalsadex.okwin.utils;

import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.bean.OneColumnBean;

import java.util.List;

/**
 * The unit name of a unit code from the cached unit dictionary.
 */
public class UiniCodeUtil {

    /**
     * The dataValue whose dataKey equals the code ("BARREL" gives "桶"); the code itself when the
     * dictionary has no such key, "" for null.
     */
    public static String getUini(String unitCode) {
        if (unitCode == null) {
            return "";
        }
        List<OneColumnBean> columns = MyApplication.getUnitColumn();
        if (columns != null) {
            for (OneColumnBean bean : columns) {
                if (unitCode.equals(bean.dataKey)) {
                    return bean.dataValue == null ? "" : bean.dataValue;
                }
            }
        }
        return unitCode;
    }
}
