/*
 * Holds one evaluation record: a customer with name and picture, a creation date, a description
 * and a list of named percentages.
 */
package com.dalsadex.okwin.bean;

import java.util.List;

public class PersonnelEvaluateBean {

    public CustomerBean customer;
    public String createDate;
    public String description;
    public List<PercentsBean> percents;

    public static class CustomerBean {

        public String headPortrait;
        public String name;
    }

    public static class PercentsBean {

        public String dimensionName;
        /**
         * The percent is a String, not a number, so it must be parsed before any arithmetic.
         */
        public String percent;
    }
}
