/*
 * Holds one business message between a source member and a target member, with amount, scope, type
 * and status fields, and its attached files in detailVOList. The class and its file entries are
 * Serializable, so a message and its files can travel together. Amounts, dates and status codes
 * are all strings; for example, amount is "22" and createDate is a millisecond count in text.
 */
package com.dalsadex.okwin.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {

    /**
     * id : 8a82a2495ab12163015ab18e8bf80037
     * orderId : 8a82a2495ab12163015ab18c27fa0033
     * title : eeeeee
     * sourceMembId : 8a82a2925ab0700f015ab32b1927014a
     * sourceMembType : PARTNER
     * taxType : BALANCE_PAYMENT
     * amount : 22
     * targetMembId : 8a8201d8580c9e1101580eed2285044c
     * targetMembType : PROVIDER
     * viewScope : PARTNER,PROVIDER
     * publicScope : 00
     * description : fffff
     * type : REPLY
     * status : 2
     * versionNo :
     * createUserId : 8a82a2925ab0700f015ab32b1927014a
     * createDate : 1492598911000
     * updateUserId : 8a82a2925ab0700f015ab32b1927014a
     * updateDate : 1492598911000
     */

    public String id;
    public String orderId;
    public String title;
    public String sourceMembId;
    public String sourceMembName;
    public String sourceMembType;
    public String taxType;
    public String amount;
    public String targetMembId;
    public String targetMembName;
    public String targetMembType;
    /**
     * A comma-separated list in the sample, PARTNER,PROVIDER, which matches the source and target
     * member types.
     */
    public String viewScope;
    public String publicScope;
    public String description;
    public String type;
    public String status;
    public String versionNo;
    public String createUserId;
    public String createUserName;
    public String createDate;
    public String updateUserId;
    public String updateUserName;
    public String updateDate;
    /**
     * id : 8a82a2495ab12163015ab32f48aa0055
     * mainId : 8a82a2495ab12163015ab31c0ede005d
     * fileName : 工作日志（日志系统）
     * fileSize : 8696
     * fileUrl : 95/ForuSoft_fileSystem/8/20170419/1492564303135PatFile.docx
     * downloadTimes : 8
     * status : 1
     * createUserId : 8a82a2495ab12163015ab31c0ebb005c
     * createUserName : 文件上传
     * createDate : 1492598939293
     * updateUserId : 8a82a2495ab12163015ab31c0ebb005c
     * updateUserName : 文件上传
     * updateDate : 1492598939293
     */

    public List<DetailVOListBean> detailVOList;

    /**
     * Inner, not static, so each instance keeps a reference to its MessageBean. Serializing a file
     * entry writes the whole message with it, and creating one needs outer.new DetailVOListBean().
     */
    public class DetailVOListBean implements Serializable {
        public String id;
        public String mainId;
        public String fileName;
        /**
         * Size as text, for example "8696" in the sample.
         */
        public String fileSize;
        public String fileUrl;
        public String downloadTimes;
        public String status;
        public String createUserId;
        public String createUserName;
        public String createDate;
        public String updateUserId;
        public String updateUserName;
        public String updateDate;
        /**
         * A per-file scope, held apart from the message's own viewScope.
         */
        public String viewScope;

        /**
         * Lists every field except viewScope and quotes each value, so a null field shows as
         * 'null'.
         */
        @Override
        public String toString() {
            return "DetailVOListBean{" +
                    "id='" + id + '\'' +
                    ", mainId='" + mainId + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", fileSize='" + fileSize + '\'' +
                    ", fileUrl='" + fileUrl + '\'' +
                    ", downloadTimes='" + downloadTimes + '\'' +
                    ", status='" + status + '\'' +
                    ", createUserId='" + createUserId + '\'' +
                    ", createUserName='" + createUserName + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", updateUserId='" + updateUserId + '\'' +
                    ", updateUserName='" + updateUserName + '\'' +
                    ", updateDate='" + updateDate + '\'' +
                    '}';
        }
    }
}
