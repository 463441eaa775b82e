/*
 * Holds the phone, address and name of an about record as plain public strings.
 */
package com.dalsadex.okwin.bean;

public class AboutBean {
    public String phone;
    public String address;
    public String name;
}
