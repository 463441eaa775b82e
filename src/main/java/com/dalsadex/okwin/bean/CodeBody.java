package com.dalsadex.okwin.bean;

/**
 * Both Strings are declared together and stay null until set.
 */
public class CodeBody {
    // loginName  手机号
    // mobileAreaCode  电话号码所在地区 手机86
    public String loginName, mobileAreaCode;
}
