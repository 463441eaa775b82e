package com.dalsadex.okwin.bean;

/**
 * bindSignup and bindPassword hold "true" or "false" as text, not booleans.
 */
public class BindMsgBean {
    /**
     * bindEmail :
     * bindSignup : true
     * bindPassword : true
     * secLevel : 1
     * secLevelDes : 手机已验证
     */

    public String bindPhone;
    public String bindEmail;
    public String bindSignup;
    public String bindPassword;
    public String secLevel;
    public String secLevelDes;
}
