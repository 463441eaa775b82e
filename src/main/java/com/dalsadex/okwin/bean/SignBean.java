/*
 * Wraps a single customer record: address and region codes, contact details, coordinates, level
 * and status strings, and a list of attached files. Each FilesBean entry carries a file name, type
 * and URL, the owning member's id and type, and two message fields. Latitude and longitude are
 * held as Strings.
 */
package com.dalsadex.okwin.bean;

import java.util.List;

public class SignBean {


    public CustomerBean customer;


    public static class FilesBean {

        public String fileName;
        public String fileType;
        public String fileUrl;
        public String membId;
        public String membType;
        public String msgOne;
        public String msgTow;
    }

    public static class CustomerBean {

        public String address;
        public String cityCode;
        public String cityName;
        public String code;
        public String contactsMobile;
        public String contactsName;
        public String countryCode;
        public String countryName;
        public String createUserId;
        public String createUserName;
        public String description;
        public String districCode;
        public String districName;
        public String headPortrait;
        public String id;
        public String latitude;
        public String legalPersonName;
        public String level;
        public String longitude;
        public String name;
        public String provinceCode;
        public String provinceName;
        public String remark;
        public String status;
        public String type;
        /**
         * Has no initializer, so it stays null until assigned.
         */
        public List<FilesBean> files;
    }
}
