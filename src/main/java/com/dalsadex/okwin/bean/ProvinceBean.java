/*
 * Pairs a name with a number string; both start as null.
 */
package com.dalsadex.okwin.bean;

public class ProvinceBean {


    public String name;
    public String number;

}
