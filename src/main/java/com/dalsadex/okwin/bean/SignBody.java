/*
 * Mirrors the customer fields of SignBean, but without the code, level, status or creator fields.
 * Its FileParam adds id and extend in place of member id and type.
 */
package com.dalsadex.okwin.bean;

import java.util.List;

public class SignBody {


    public String address;
    public String cityCode;
    public String cityName;
    public String contactsMobile;
    public String contactsName;
    public String countryCode;
    public String countryName;
    public String description;
    public String districCode;
    public String districName;
    public String headPortrait;
    public String id;
    public String latitude;
    public String legalPersonName;
    public String longitude;
    public String name;
    public String provinceCode;
    public String provinceName;
    public String remark;
    public String type;
    /**
     * Null by default; assign a list before adding files.
     */
    public List<FileParam> files;

    public static class FileParam {

        public String fileName;
        public String fileType;
        public String fileUrl;
        public String id;
        public String msgOne;
        public String msgTow;
        public String extend;
    }
}
