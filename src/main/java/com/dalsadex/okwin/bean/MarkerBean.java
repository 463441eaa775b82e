package com.dalsadex.okwin.bean;

import java.util.List;
import java.util.Map;

/**
 * Points plus paging info; the positions are text and must be parsed before they are placed.
 */
public class MarkerBean {
    /**
     * countList : [{"总记录数":4,"当前页数":1,"每页显示条数":20,"关键词":"","总页数":1}]
     */

    public List<Map<String, String>> countList;
    /**
     * Holds the markers; null when the key is absent.
     */
    public List<DataBean> data;

    @Override
    public String toString() {
        return "MarkerBean{" +
                "data=" + data +
                ", countList=" + countList +
                '}';
    }

    /**
     * A non-static inner class, so creating one needs a MarkerBean instance.
     */
    public class DataBean {
        /**
         * level : 4
         * status : 1
         * id : 8a82a2fd55c6932e0155dd38bc9b00d2
         * remark : null
         * cityName : null
         * longitude : 116.403875
         * districName : null
         * headPortrait : images/test/test_1474446508968_ypg9g0jp67r.png
         * createUserId : 8a82a2925448fb4c01544e5e35200236
         * provinceName : null
         * code : PN000011
         * createDate : null
         * countryName : null
         * origin : 0
         * address : null
         * cityCode : null
         * updateUserName : null
         * partnerId : null
         * latitude : 39.915168
         * countryCode : null
         * districCode : null
         * name : 供应商11
         * updateUserId : null
         * updateDate : null
         * provinceCode : null
         * legalPersonName : null
         * contactsName : null
         * contactsMobile : null
         */

        public String level;
        public String status;
        public String id;
        public String remark;
        public String cityName;
        /**
         * Decimal degrees as text, e.g. "116.403875" with latitude "39.915168"; parse both to
         * double.
         */
        public String longitude;
        public String createUserName;
        public String districName;
        public String headPortrait;
        public String createUserId;
        public String provinceName;
        public String code;
        public String createDate;
        public String countryName;
        public String description;
        public String origin;
        public String address;
        public String cityCode;
        public String updateUserName;
        public String partnerId;
        public String latitude;
        public String countryCode;
        public String districCode;
        public String name;
        public String updateUserId;
        public String updateDate;
        public String provinceCode;
        public String legalPersonName;
        // EMERGENCY_CONTACT
        public String contactsName;
        public String contactsMobile;
    }
}
