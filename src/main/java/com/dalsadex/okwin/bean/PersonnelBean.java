/*
 * Holds one personnel listing: its own id, sort order, view count and audit fields, plus a partner
 * record. The partner in turn nests an appraisal and a list of files. Data runs one way, from the
 * top bean to partner and then to partner.appraise and partner.files, and none of the classes
 * contain methods. All three nested classes are static, so each can be created alone, and none of
 * them is Serializable.
 */
package com.dalsadex.okwin.bean;

import java.util.List;

public class PersonnelBean {
    /**
     * id : 8a82a23f5b04a4ef015b05a000fd0015
     * partnerId : 8a82a23f5b04a4ef015b059c761a0001
     * enable : true
     * sort : 4
     * viewingTimes : 3
     * createUserId : 8a82a23e5b04a4ef015b059c261a0001
     * createDate : 1492197681000
     * updateUserId :
     * updateUserName : null
     * updateDate : 1492197681000
     */

    public PartnerBean partner;
    public String id;
    public String partnerId;
    /**
     * A primitive boolean that is false when not set.
     */
    public boolean enable;
    /**
     * Sort order and view count are strings, for example "4" and "3", so comparing them as text
     * puts "10" before "4".
     */
    public String sort;
    public String viewingTimes;
    public String createUserId;
    public String createUserName;
    public String createDate;
    public String updateUserId;
    public String updateUserName;
    public String updateDate;

    public static class PartnerBean {
        /**
         * address : 赛
         * betweenDate : 36
         * cityCode : 8a82a2925a5cca29015a5ce144cf0310
         * cityName : 临河市
         * code : PN000002
         * countryCode : 8a82a2fd5b093028015b03bc7f540000
         * countryName : 中国西安
         * createDate : 1492197503000
         * createUserId : 8a82a23e5b04a4ef015b059c261a0001
         * description : 快快快快快快快快快快快快快快快快快
         * districCode : 8a82a2925a5cca29015a5d2346bf0337
         * districName : 宝安区
         * experience : 4
         * headPortrait : images/logo.jpg
         * id : 8a82a23f5b04a4ef015b059c761a0001
         * latitude : 342500
         * level : 4
         * longitude : 113000
         * onceOffice : 无
         * onceOfficePosition : 0
         * providerId : 8a82a23f5948f6b701594bbb60a1025f
         * providerName : provierName---------
         * provinceCode : 8a82a2925a5cca29015a5c8f729400a
         * provinceName : 大连市区
         * remark : 得到
         * status : 0
         * updateDate : 1492258685000
         * updateUserId : 8a82a23e5b04a4dc015b058e31920003
         */

        public String address;
        /**
         * Null until assigned.
         */
        public AppraiseBean appraise;
        public String betweenDate;
        public String cityCode;
        public String cityName;
        public String code;
        public String contactsMobile;
        public String countryCode;
        public String countryName;
        public String createDate;
        public String createUserId;
        public String createUserName;
        public String description;
        public String districCode;
        public String districName;
        /**
         * Experience is text, "4" in the sample.
         */
        public String experience;
        public String headPortrait;
        public String id;
        /**
         * Coordinates are strings; the sample holds whole numbers such as 342500 and 113000 rather
         * than decimal degrees.
         */
        public String latitude;
        public String level;
        public String longitude;
        public String name;
        public String onceOffice;
        public String onceOfficePosition;
        /**
         * Points to a provider by both id and name.
         */
        public String providerId;
        public String providerName;
        public String provinceCode;
        public String provinceName;
        public String remark;
        public String status;
        public String updateDate;
        public String updateUserId;
        public String updateUserName;
        /**
         * Null unless filled; each entry ties a file to a member through membId and membType.
         */
        public List<FilesBean> files;
    }

    public static class FilesBean {
        /**
         * createDate : 1492503969000
         * createUserId : 8a82a2fd5b4f2c59015b53ac25fc0211
         * extend : {"securityStatus":false,"stream":null,"origin":"JPG","listener":null}
         * fileName : 7615/ForuSoft_fileSystem/9/20170418/14925037745967615.jpg
         * fileType : JUDGEMENT
         * id : 8a82a23f5b4fe9b6015b50213129002d
         * membId : 8a82a2fd5b4f2c59015b53ac25fc0211
         * membType : PERSONNEL_DEFINITION
         * updateDate : 1492503969000
         * updateUserId : 8a82a2fd5b4f2c59015b53ac25fc0211
         */

        public String createDate;
        public String createUserId;
        public String createUserName;
        /**
         * In the sample, fileName holds a storage path, while fileUrl is a separate field.
         */
        public String fileName;
        public String fileType;
        public String fileUrl;
        public String id;
        public String membId;
        public String membType;
        public String updateDate;
        public String updateUserId;
        public String updateUserName;
        public String extend;
        public String msgOne;
        public String msgTow;
    }

    /**
     * Scores and counts are strings, so totalScore must be parsed before any arithmetic.
     */
    public static class AppraiseBean {
        public String id;
        public String origin;
        public String membId;
        public String membCode;
        public String membType;
        public String membName;
        public String totalScore;
        public String statementQuantity;
        public String viewingTimes;
        public String createUserId;
        public String createUserName;

    }
}
