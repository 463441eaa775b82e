/*
 * Gathers seven string fields: login name, area code, password, verification code and three ids.
 */
package com.dalsadex.okwin.bean;

public class RegisterBody {


    public String loginName;
    public String mobileAreaCode;
    public String password;
    public String registrationId;
    public String sysId;
    public String typeId;
    public String verification;

}
