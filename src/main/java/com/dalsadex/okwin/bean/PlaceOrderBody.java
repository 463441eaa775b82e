/*
 * Carries an offer id, an order id and a list of file descriptions, each with name, path, size,
 * type and two extra fields.
 */
package com.dalsadex.okwin.bean;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderBody {


    public String offerId;
    public String orderId;
    /**
     * Starts as an empty ArrayList, so items can be added without a null check.
     */
    public List<FileListBody> fileList = new ArrayList<>();

    public static class FileListBody {

        public String extend;
        public String fileName;
        public String filePath;
        public String fileSize;
        public String fileType;
        public String manageTypeCode;


    }
}
