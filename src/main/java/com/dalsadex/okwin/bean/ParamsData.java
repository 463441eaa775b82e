/*
 * Collects credentials and a registration id behind getters and setters; each setter returns this,
 * so several values can be set in one chained expression.
 */
package com.dalsadex.okwin.bean;

public class ParamsData {
    private String authCode;
    private String loginName;
    private String mobileAreaCode;
    private String password;
    private String registrationId;

    public String getAuthCode() {
        return authCode;
    }

    /**
     * Returns the same object so calls chain; for example, new
     * ParamsData().setLoginName(a).setPassword(b) yields one object holding both values.
     */
    public ParamsData setAuthCode(String authCode) {
        this.authCode = authCode;
        return this;
    }

    public String getLoginName() {
        return loginName;
    }

    public ParamsData setLoginName(String loginName) {
        this.loginName = loginName;
        return this;
    }

    public String getMobileAreaCode() {
        return mobileAreaCode;
    }

    public ParamsData setMobileAreaCode(String mobileAreaCode) {
        this.mobileAreaCode = mobileAreaCode;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public ParamsData setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    /**
     * Any field that was never set reads back as null from its getter.
     */
    public ParamsData setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
        return this;
    }
}
