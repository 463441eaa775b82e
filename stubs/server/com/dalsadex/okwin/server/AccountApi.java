package com.dalsadex.okwin.server;

import com.dalsadex.okwin.utils.AesUtils;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Login, register, verification codes and forgotten password (BACKEND.md §2.1, §3.4). Users are
 * rows of the "users" table; passwords are the app's AES text, stored and compared trimmed.
 */
final class AccountApi {

    private Backend b;

    void register(Backend b) {
        this.b = b;
        // Seed accounts carry their password in plain text; store it as the app would send it.
        for (JsonObject u : b.store.table("users")) {
            String plain = Store.str(u, "plainPassword");
            if (plain != null) {
                u.addProperty("password", AesUtils.encrypt(plain.getBytes(StandardCharsets.UTF_8)).trim());
                u.remove("plainPassword");
            }
        }
        b.open("/login/", this::login);
        b.open("/register/", this::registerUser);
        b.open("/register/verification", this::registerCode);
        b.open("/forgetPassword/", this::resetPassword);
        b.open("/forgetPassword/verification", this::resetCode);
    }

    private JsonObject user(String loginName) {
        JsonObject u = b.store.find("users", "loginName", loginName);
        return u != null ? u : b.store.find("users", "mobile", loginName);
    }

    private Object login(Req r) {
        JsonObject u = user(r.str("loginName"));
        if (u == null || r.str("password").isEmpty() || !r.str("password").equals(Store.str(u, "password"))) {
            return Backend.fail(1, "账号或密码错误");
        }
        if (r.param("registrationId") != null) u.addProperty("registrationId", r.str("registrationId"));
        return loginReply(u, "登录成功");
    }

    private Object registerUser(Req r) {
        String mobile = r.str("loginName");
        if (mobile.isEmpty()) return Backend.fail(1, "请输入手机号");
        if (user(mobile) != null) return Backend.fail(1, "该手机号已注册");
        if (r.str("password").isEmpty()) return Backend.fail(1, "请输入密码");
        if (!b.checkCode("register", mobile, r.str("verification"))) return Backend.fail(1, "验证码错误或已过期");
        JsonObject u = new JsonObject();
        u.addProperty("userId", Backend.newId());
        u.addProperty("loginName", mobile);
        u.addProperty("mobile", mobile);
        u.addProperty("mobileAreaCode", r.str("mobileAreaCode").isEmpty() ? "86" : r.str("mobileAreaCode"));
        u.addProperty("password", r.str("password"));
        u.addProperty("nickName", "用户" + mobile.substring(Math.max(0, mobile.length() - 4)));
        u.addProperty("typeId", r.str("typeId").isEmpty() ? "4" : r.str("typeId"));
        u.addProperty("code", Backend.newId());
        u.addProperty("extend", "main");
        u.addProperty("status", "0");
        u.addProperty("level", "1");
        u.addProperty("filePath", "");
        u.addProperty("createdDate", Backend.now());
        u.addProperty("registrationId", r.str("registrationId"));
        u.addProperty("yunxinAccId", "okwin_" + mobile);
        u.addProperty("yunxinToken", Backend.newId());
        b.store.table("users").add(u);
        MessageApi.add(b.store, Store.str(u, "userId"), "1", "欢迎使用 OKWIN", "欢迎加入 OKWIN，发布需求即可找到合适的工厂。");
        return loginReply(u, "注册成功");
    }

    private Object registerCode(Req r) {
        String mobile = r.str("loginName");
        if (mobile.isEmpty()) return Backend.fail(1, "请输入手机号");
        if (user(mobile) != null) return Backend.fail(1, "该手机号已注册");
        b.issueCode("register", mobile);
        return Backend.ok("");
    }

    private Object resetCode(Req r) {
        String mobile = r.str("loginName");
        if (user(mobile) == null) return Backend.fail(1, "该手机号未注册");
        b.issueCode("reset", mobile);
        return Backend.ok("");
    }

    private Object resetPassword(Req r) {
        String mobile = r.str("loginName");
        JsonObject u = user(mobile);
        if (u == null) return Backend.fail(1, "该手机号未注册");
        if (r.str("newPassword").isEmpty()) return Backend.fail(1, "请输入新密码");
        if (!b.checkCode("reset", mobile, r.str("verification"))) return Backend.fail(1, "验证码错误或已过期");
        u.addProperty("password", r.str("newPassword"));
        return Backend.ok("");
    }

    /** The flat LoginBean (BACKEND.md §4.7) with a new token. */
    private JsonObject loginReply(JsonObject u, String msg) {
        JsonObject o = Backend.flatOk(msg);
        o.addProperty("token", b.issueToken(u));
        JsonObject loginUser = new JsonObject();
        for (String f : new String[]{"typeId", "userId", "nickName", "email", "mobile", "loginName"}) {
            loginUser.addProperty(f, Store.str(u, f));
        }
        JsonObject buttons = new JsonObject();
        for (int i = 1; i <= 11; i++) {
            buttons.addProperty("project_manage_" + i, "1");
            buttons.addProperty("project_manage_add_" + i, "1");
        }
        JsonObject sessionUser = new JsonObject();
        sessionUser.addProperty("typeCode", Store.str(u, "code"));
        sessionUser.addProperty("extend", Store.str(u, "extend"));
        sessionUser.addProperty("userId", Store.str(u, "userId"));
        sessionUser.add("buttons", buttons);
        JsonObject im = new JsonObject();
        im.addProperty("yunxinAccId", Store.str(u, "yunxinAccId"));
        im.addProperty("yunxinToken", Store.str(u, "yunxinToken"));
        im.addProperty("yunxinAppKey", b.store.setting("yunxinAppKey"));
        String reg = Store.str(u, "registrationId");
        im.addProperty("jiguangRegistrationId", reg == null ? "" : reg);
        o.add("loginUser", loginUser);
        o.add("sessionUser", sessionUser);
        o.add("integrateAccount", im);
        return o;
    }
}
