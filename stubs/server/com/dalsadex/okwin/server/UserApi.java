package com.dalsadex.okwin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own account (BACKEND.md §2.7 #56-#63, §2.6 #53-#54): nickname and avatar, the
 * security page's bindings, mobile and email binding by code, password change, and the
 * notification switches (kept in the user row as "switches", first copied from the
 * "switchDefaults" table).
 */
final class UserApi {

    private Backend b;

    void register(Backend b) {
        this.b = b;
        b.route("/api/user/user/updateBase", this::updateBase);
        b.route("/api/user/user/getAccountSecurity", this::security);
        b.route("/api/user/user/sendUserVerCodeByPhone", this::mobileCode);
        b.route("/api/user/user/bindMobile", this::bindMobile);
        b.route("/api/user/user/sendUserVerCodeByEmail", this::emailCode);
        b.route("/api/user/user/bindEmail", this::bindEmail);
        b.route("/api/user/user/ChangePassword", this::changePassword);
        b.route("/api/message/userOnOff/getPersonalSwitchValue", this::switches);
        b.route("/api/message/userOnOff/updatePersonalSwitchValue", this::changeSwitch);
    }

    // #56, #57: whichever of nickName and filePath is present.
    private Object updateBase(Req r) {
        if (r.param("nickName") != null) {
            if (r.str("nickName").length() < 4) return Backend.fail(1, "昵称长度不能小于4个字符");
            r.user.addProperty("nickName", r.str("nickName"));
        }
        if (r.param("filePath") != null) {
            String path = r.str("filePath");
            r.user.addProperty("filePath", path.startsWith(b.baseUrl()) ? path.substring(b.baseUrl().length()) : path);
        }
        return Backend.ok("");
    }

    // #58
    private Object security(Req r) {
        String mobile = Store.str(r.user, "mobile"), email = Store.str(r.user, "email");
        JsonObject o = new JsonObject();
        o.addProperty("bindPhone", mobile == null || mobile.isEmpty() ? null : mobile);
        o.addProperty("bindEmail", email == null || email.isEmpty() ? null : email);
        o.addProperty("bindSignup", String.valueOf("2".equals(Store.str(r.user, "status"))));
        o.addProperty("bindPassword", "true");
        int level = 1 + (o.get("bindPhone").isJsonNull() ? 0 : 1) + (o.get("bindEmail").isJsonNull() ? 0 : 1);
        o.addProperty("secLevel", String.valueOf(level));
        o.addProperty("secLevelDes", level == 3 ? "高" : level == 2 ? "中" : "低");
        return Backend.ok(o);
    }

    private static boolean isMobile(String s) {
        return s.matches("1\\d{10}");
    }

    // #59: the app sends the phone in "userId" and the user id in "mobile"; take the phone from
    // whichever field holds one.
    private Object mobileCode(Req r) {
        String mobile = isMobile(r.str("mobile")) ? r.str("mobile") : r.str("userId");
        if (!isMobile(mobile)) return Backend.fail(1, "请输入正确的手机号");
        if (taken("mobile", mobile, r.user) || taken("loginName", mobile, r.user)) return Backend.fail(1, "该手机号已被绑定");
        b.issueCode("bindMobile:" + Store.str(r.user, "userId"), mobile);
        return Backend.ok("");
    }

    // #60
    private Object bindMobile(Req r) {
        String mobile = r.str("mobile");
        if (!b.checkCode("bindMobile:" + Store.str(r.user, "userId"), mobile, r.str("code"))) return Backend.fail(1, "验证码错误或已过期");
        r.user.addProperty("mobile", mobile);
        return Backend.ok("");
    }

    // #61
    private Object emailCode(Req r) {
        String email = r.str("email");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Backend.fail(1, "请输入正确的邮箱");
        if (taken("email", email, r.user)) return Backend.fail(1, "该邮箱已被绑定");
        b.issueCode("bindEmail:" + Store.str(r.user, "userId"), email);
        return Backend.ok("");
    }

    // #62
    private Object bindEmail(Req r) {
        String email = r.str("email");
        if (!b.checkCode("bindEmail:" + Store.str(r.user, "userId"), email, r.str("code"))) return Backend.fail(1, "验证码错误或已过期");
        r.user.addProperty("email", email);
        return Backend.ok("");
    }

    private boolean taken(String field, String value, JsonObject me) {
        JsonObject other = b.store.find("users", field, value);
        return other != null && other != me;
    }

    // #63: AES texts, compared trimmed.
    private Object changePassword(Req r) {
        if (!r.str("oldPassword").equals(Store.str(r.user, "password"))) return Backend.fail(1, "原密码错误");
        if (r.str("newPassword").isEmpty()) return Backend.fail(1, "请输入新密码");
        r.user.addProperty("password", r.str("newPassword"));
        return Backend.ok("");
    }

    private JsonArray switchesOf(JsonObject user) {
        if (!user.has("switches")) {
            JsonArray a = new JsonArray();
            for (JsonObject d : b.store.table("switchDefaults")) a.add(d.deepCopy());
            user.add("switches", a);
        }
        return user.getAsJsonArray("switches");
    }

    // #53
    private Object switches(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : switchesOf(r.user)) rows.add(e.getAsJsonObject());
        return Backend.okList(rows, rows.size());
    }

    // #54
    private Object changeSwitch(Req r) {
        for (JsonElement e : switchesOf(r.user)) {
            JsonObject s = e.getAsJsonObject();
            if (r.str("field").equals(Store.str(s, "field"))) {
                s.addProperty("value", r.boolParam("value"));
                return Backend.ok("");
            }
        }
        return Backend.fail(1, "开关不存在");
    }
}
