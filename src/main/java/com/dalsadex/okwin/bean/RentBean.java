/*
 * Describes one record with its own ids, sort value, enable flag and view count, plus a nested
 * FinanceMainBean holding address, region, contact, price and status strings. FinanceMainBean in
 * turn holds a list of DetailsBean entries, each pointing at a file path. Nothing is computed
 * here; every value is a String or a nested bean.
 */
package com.dalsadex.okwin.bean;

import java.util.List;

public class RentBean {


    public String createDate;
    public String createUserId;
    public String createUserName;
    public String enable;
    public FinanceMainBean financeMain;
    public String id;
    public String rentFinanceId;
    public String sort;
    /**
     * viewingTimes is a String, so it must be parsed before it is compared as a count.
     */
    public String viewingTimes;

    public static class DetailsBean {

        public String createDate;
        public String createUserId;
        public String extend;
        public String filePath;
        public String id;
        public String rentFinanceId;
        public String sort;


    }

    public static class FinanceMainBean {

        public String address;
        public String cityCode;
        public String cityName;
        public String contactsMobile;
        public String contactsName;
        public String countryCode;
        public String countryName;
        public String createDate;
        public String description;
        public String districCode;
        public String districName;
        public String id;
        public String price;
        public String providerCode;
        public String providerId;
        public String providerName;
        public String provinceCode;
        public String provinceName;
        public String status;
        public String title;
        public String type;
        /**
         * Has no initializer, so it stays null until assigned, unlike the lists in PlaceOrderBody.
         */
        public List<DetailsBean> details;
    }
}
