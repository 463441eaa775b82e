package com.dalsadex.okwin.bean;

/**
 * name holds the constant-style code and type holds the display label, per the sample.
 */
public class FileTypeBean {
    /**
     * name : BARCODE_ATTACHMENT_ADDRESS
     * type : 组织机构代码
     */

    public String name;
    public String type;
}
