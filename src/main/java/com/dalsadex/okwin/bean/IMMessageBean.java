package com.dalsadex.okwin.bean;

/**
 * Every field except isReminded is a String, including status and msgCode.
 */
public class IMMessageBean {
    /**
     * msgCode : 4
     * msgId : 18CB7638DEE901DE
     * createUserId : null
     * createUserName : null
     * createDate : 2016-02-18 16:10:37 660
     * updateUserId : null
     * updateUserName : null
     * updateDate : null
     * id : 8a8201d8530e8e5e01530e8f3ff20017
     * senderId : 3628E25DB3BB4E1DB6EF65B6AB8AED58
     * senderName : 平台
     * recipientId : 8a8201d8530e8e5e01530e8f3ff90019
     * recipientName : 8a8201d8530e8e5e01530e8f3ff90019
     * category : MONITOR
     * moduleCaption : 监控
     * title : mmm
     * msgContent : mmm
     * msgType : MONITOR
     * status : 1
     * isReminded : false
     */

    public String id;
    public String category;
    /**
     * Matches the sample key isReminded exactly; a missing key leaves it false.
     */
    public boolean isReminded;
    public String moduleCaption;
    public String msgCode;
    public String msgContent;
    public String msgId;
    public String msgType;
    public String recipientId;
    public String recipientName;
    public String senderId;
    public String senderName;
    public String status;
    public String title;
    public String createUserId;
    public String createUserName;
    /**
     * Formatted text with a trailing millisecond part in the sample, not a digit string.
     */
    public String createDate;
    public String updateUserId;
    public String updateUserName;
    public String updateDate;

}
