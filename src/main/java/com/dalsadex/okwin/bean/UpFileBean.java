/*
 * Six String fields; even isSuccess is text, not a boolean.
 */
package com.dalsadex.okwin.bean;

public class UpFileBean {


    public String code;
    public String contentType;
    public String fileSize;
    public String isSuccess;
    public String message;
    public String url;
}
