package com.dalsadex.okwin.bean;

/**
 * All four fields are Strings with no defaults.
 */
public class ModifyPwdBody {
    public String newPassword; // 新密码
    public String verification; // 验证
    public String loginName; // 手机号
    public String mobileAreaCode; // 手机号归属地
}
