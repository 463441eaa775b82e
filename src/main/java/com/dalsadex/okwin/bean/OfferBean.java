/*
 * Holds one quote for an order: product, mould and tip prices as strings, a remark, and the
 * attached files in fileList.
 */
package com.dalsadex.okwin.bean;

import java.util.List;

public class OfferBean {

    /**
     * id : 8a82a20d58352ab1015836103f510041
     * orderId : 8a82a2085832adbe0158394eb02f04a1
     * manageId : 8a82a2bf584653aa0158474071450075
     * productPrice : 1.00
     * mouldPrice : 2.00
     * tipPrice : 3.00
     * remark : 无
     * createUserId : 123456
     * createDate : 2017-04-28 15:18:04
     */

    public String id;
    public String orderId;
    public String manageId;
    /**
     * Prices are text such as "1.00", so they must be parsed before any arithmetic.
     */
    public String productPrice;
    public String mouldPrice;
    public String tipPrice;
    public String remark;
    public String createUserId;
    public String createUserName;
    public String createDate;
    public List<FileList> fileList;

    /**
     * Inner, not static, so instances come from an OfferBean through offer.new FileList().
     */
    public class FileList {
        public String id;
        public String fileUrl;
        public String fileName;
        public String fileSize;
        public String downloadTimes;
        public String status;
        public String createUserId;
        public String createUserName;
        public String createDate;
        public String updateUserId;
        public String updateUserName;
        public String updateDate;

    }
}
