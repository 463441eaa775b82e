package com.dalsadex.okwin.base;

/**
 * A help-centre question (service guide): title and HTML content.
 */
public class ProblemBean {
    public String id;
    public String serviceGuideType;
    public String serviceGuideTypeName;
    public String serviceGuideDetailTypeName;
    public String title;
    public String content;
}
