package com.dalsadex.okwin.bean;

public class LoginBody {
    /**
     * All six are Strings declared together, and each stays null until set.
     */
    public String loginName, password, mobileAreaCode, registrationId, authCode, sysId;
    // loginName  手机号
    // password 密码
    // mobileAreaCode  电话号码所在地区 手机86
    // registrationId 极光推送用户id
    // authCode  验证码登陆用
}
