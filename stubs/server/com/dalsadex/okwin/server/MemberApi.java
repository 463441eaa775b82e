package com.dalsadex.okwin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The customer's own member record (BACKEND.md §2.7 #55, §2.8 #72-#73, §3.7): account details
 * and the sign-up contract, kept in the user row ("code" = member id, "status" = sign status,
 * "customer" = the submitted sign form).
 */
final class MemberApi {

    private static final String[] SIGN_FIELDS = {"type", "name", "address", "contactsName", "contactsMobile",
            "legalPersonName", "countryCode", "countryName", "provinceCode", "provinceName", "cityCode", "cityName",
            "districCode", "districName", "latitude", "longitude", "description", "headPortrait", "remark"};

    private Backend b;

    void register(Backend b) {
        this.b = b;
        b.route("/api/member/member/queryMemberAccount", this::userInformation);
        b.route("/api/member/member/queryMemberInfo", this::signContent);
        b.route("/api/member/customer/customerUpdate", this::sign);
    }

    // #55
    private Object userInformation(Req r) {
        JsonObject u = r.user, user = new JsonObject();
        for (String f : new String[]{"userId", "nickName", "loginName", "mobile", "email", "createdDate"}) {
            user.addProperty(f, Store.str(u, f));
        }
        String avatar = Store.str(u, "filePath");
        user.addProperty("filePath", avatar == null ? "" : b.abs(avatar));
        JsonObject o = new JsonObject();
        o.add("user", user);
        o.addProperty("level", Store.str(u, "level"));
        o.addProperty("status", Store.str(u, "status"));
        o.addProperty("opinion", Store.str(u, "opinion"));
        return Backend.ok(o);
    }

    // #72: what was signed so far for member membId (the token user's when absent).
    private Object signContent(Req r) {
        JsonObject u = r.str("membId").isEmpty() ? r.user : b.store.find("users", "code", r.str("membId"));
        if (u == null) return Backend.fail(1, "会员不存在");
        JsonObject c = u.has("customer") ? u.getAsJsonObject("customer").deepCopy() : new JsonObject();
        c.addProperty("id", Store.str(u, "code"));
        c.addProperty("code", Store.str(u, "code"));
        c.addProperty("status", Store.str(u, "status"));
        c.addProperty("level", Store.str(u, "level"));
        c.addProperty("createUserId", Store.str(u, "userId"));
        c.addProperty("createUserName", Store.str(u, "nickName"));
        if (c.has("headPortrait")) c.addProperty("headPortrait", b.abs(Store.str(c, "headPortrait")));
        JsonArray files = c.has("files") ? c.getAsJsonArray("files") : new JsonArray();
        for (JsonElement f : files) {
            JsonObject fo = f.getAsJsonObject();
            fo.addProperty("fileUrl", b.abs(Store.str(fo, "fileUrl")));
        }
        c.add("files", files);
        JsonObject o = new JsonObject();
        o.add("customer", c);
        return Backend.ok(o);
    }

    // #73: keep the form and put the member under review ("1").
    private Object sign(Req r) {
        JsonObject body = r.body(), c = new JsonObject();
        for (String f : SIGN_FIELDS) {
            if (body.has(f) && !body.get(f).isJsonNull()) c.add(f, body.get(f));
        }
        JsonArray files = new JsonArray();
        if (body.has("files") && body.get("files").isJsonArray()) {
            for (JsonElement f : body.getAsJsonArray("files")) {
                JsonObject in = f.getAsJsonObject(), out = new JsonObject();
                for (String k : new String[]{"fileName", "fileType", "fileUrl", "msgOne", "msgTow"}) {
                    if (in.has(k)) out.add(k, in.get(k));
                }
                out.addProperty("membId", Store.str(r.user, "code"));
                out.addProperty("membType", "4");
                files.add(out);
            }
        }
        c.add("files", files);
        c.addProperty("updateDate", Backend.now());
        r.user.add("customer", c);
        r.user.addProperty("status", "1");
        r.user.remove("opinion");
        return Backend.ok("");
    }
}
