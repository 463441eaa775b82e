/*
 * Holds one delivery record with its quantity, unit, status, creator and two manage ids, plus the
 * files submitted with it in submitFileList. Quantity and dates are kept as strings; for example,
 * quantity is "34.0000" and createDate is a millisecond count in text.
 */
package com.dalsadex.okwin.bean;

import java.io.Serializable;
import java.util.List;

public class DeliverMessageBean implements Serializable{

    /**
     * id : 8a82a2cb5ea28015015eb5f2e8d00086
     * status : 1
     * unitCode : TON
     * quantity : 34.0000
     * remark :
     * createUserId : 8a82a2cb5ea28015015eb5f2e8d20087
     * createDate : 1493428710000
     * submitManageId : 8a82a2cb5e8d7aa6015e9397dc53000f
     * acceptingManageId : 8a82a2cb5e8d7aa6015e9377b7cc0003
     */

    public String id;
    public String status;
    public String unitCode;
    public String quantity;
    public String remark;
    public String createUserId;
    public String createUserName;
    public String createDate;
    public String submitManageId;
    public String acceptingManageId;
    /**
     * Null unless filled; each element is an inner FileListBean.
     */
    public List<FileListBean> submitFileList;

    /**
     * Declared without static, so each instance needs an enclosing DeliverMessageBean and is
     * created as outer.new FileListBean(). Serializing one also writes that outer object.
     */
    public class FileListBean implements Serializable {
        /**
         * id : 8a82a23f5eb98214015eb9de357b0015
         * manageType : 3
         * status : 1
         * fileName : 91/ForuSoft_fileSystem/3/20170428/8a82a23f5eb98214015eb9de34b90014.pdf
         * fileUrl : 91/ForuSoft_fileSystem/3/20170428/8a82a23f5eb98214015eb9de34b90014.pdf
         * fileSize : 7025.1358
         * downloadTimes : 1
         * createUserId : 8a82a23f5eb98214015eb9de2d940011
         * createUserName : 文件上传
         * createDate : 1493447871000
         * updateUserId : 8a82a23f5eb98214015eb9de2d940011
         * updateUserName : 文件上传
         * updateDate : 1493447871000
         */

        public String id;
        public String manageType;
        public String status;
        public String fileName;
        public String fileUrl;
        /**
         * Kept as text, for example "7025.1358" in the sample.
         */
        public String fileSize;
        public String downloadTimes;
        public String createUserId;
        public String createUserName;
        public String createDate;
        public String updateUserId;
        public String updateUserName;
        public String updateDate;
    }
}
