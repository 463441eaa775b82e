/*
 * Sends an inspection update with id, status, quantity and remark, plus attached files.
 */
package com.dalsadex.okwin.bean;

import java.util.ArrayList;
import java.util.List;

public class InspectionBody {
    public String id;
    public String status;
    public String quantity;
    public String remark;
    /**
     * Starts empty, so files can be added without a null check; each FileListBean carries an int
     * manageTypeCode, which is 1 in the sample.
     */
    public List<FileListBean> fileList = new ArrayList<>();



    public static class FileListBean {
        /**
         * fileName :
         * filePath :
         * extend :
         * fileType :
         * manageTypeCode : 1
         * fileSize :
         */

        public String fileName;
        public String filePath;
        public String extend;
        public String fileType;
        public int manageTypeCode;
        public String fileSize;
    }
}
