package com.dalsadex.okwin.base;

/**
 * A HOME_DYNAMIC_CONF dictionary row; dataValue is an image URL (login logo, home logo, ...).
 */
public class LoginLogoBean {
    public String id;
    public String dataType;
    public String dataKey;
    public String dataValue;
    public String descript;
}
