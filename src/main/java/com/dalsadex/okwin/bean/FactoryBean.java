package com.dalsadex.okwin.bean;

/**
 * Every field is a String, including counts and dates; the sample createDate is a short digit
 * string.
 */
public class FactoryBean {
    /**
     * id : 8a82a2c75acf6bf5015ad5b1f4fd00be
     * typeName : 服务指南
     * type : M_PRODUCT
     * source : 名牌
     * viewingTimes : 2
     * sort : 3
     * status : 1
     * content : 团队名：你好你好哦赢我县啦好的廊坊市廊坊医院聊廊坊了你好你好你好伊奥额廊坊了了也要奴乐园
     * createUserId : 8a82a203584295a801584337bd6d007b
     * createDate : 4291000
     * updateUserId :
     * updateUserName :
     * updateDate :
     * remark : null
     */
    public String id;
    public String typeName;
    public String type;
    public String title;
    public String author;
    public String source;
    public String viewingTimes;
    /**
     * Comparing as text puts "10" before "3", so parse sort to a number for ordering.
     */
    public String sort;
    public String status;
    public String content;
    public String filePath;
    public String createUserId;
    public String createUserName;
    public String createDate;
    public String updateUserId;
    public String updateUserName;
    public String updateDate;
    public String remark;
}
