package com.dalsadex.okwin.utils;

import com.dalsadex.okwin.MyApplication;
import com.dalsadex.okwin.bean.OneColumnBean;

import java.util.List;

/**
 * The name of an order's module (business scope) from the cached business-scope dictionary.
 */
public class MoudleUtil {

    /**
     * The dataValue whose dataKey equals the business-scope key; "" when there is none.
     */
    public static String getMoudleName(String businessScope) {
        List<OneColumnBean> columns = MyApplication.getParentColumn();
        if (businessScope == null || columns == null) {
            return "";
        }
        for (OneColumnBean bean : columns) {
            if (businessScope.equals(bean.dataKey)) {
                return bean.dataValue == null ? "" : bean.dataValue;
            }
        }
        return "";
    }
}
