/*
 * Holds feedback text, a contact mobile and the attached files in details.
 */
package com.dalsadex.okwin.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedbackBody {
    public String feedback;
    public String contactsMobile;

    /**
     * Starts empty, so files can be appended directly; its elements use fileUrl where the other
     * file beans use filePath.
     */
    public List<FileListBean> details = new ArrayList<>();
    public static class FileListBean implements Serializable {
        /**
         * fileName :
         * fileUrl :
         * extend :
         * fileType :
         * manageTypeCode : 1
         * fileSize :
         */

        public String fileName;
        public String fileUrl;
        public String extend;
        public String fileType;
        public int manageTypeCode;
        public String fileSize;
    }
}
