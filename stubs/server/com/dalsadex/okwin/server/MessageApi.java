package com.dalsadex.okwin.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Notifications and chat accounts (BACKEND.md §2.6 #50-#52, §2.7 #65, §3.5). Table "messages":
 * {id, msgType ("1" system, "2" business), recipientId (userId), title, msgContent, senderName,
 * createDate, status ("0" unread, "1" read)}. Table "imAccounts": {memberType ("1" platform, "2"
 * partner, "3" provider), memberId ("0" for the platform), name, yunxinAccId}; the IM cloud itself is
 * external, so the chat account ids come from these rows.
 */
final class MessageApi {

    private Backend b;

    void register(Backend b) {
        this.b = b;
        b.route("/api/message/history/countMessageNumbers", this::count);
        b.route("/api/message/history/markAllAsRead", this::markAllAsRead);
        b.route("/api/message/history/page", this::page);
        b.route("/api/user/user/getIMRoleAndAccount", this::imAccounts);
    }

    /** Adds an unread message of a type for a user (for the areas whose events notify, e.g. a welcome). */
    static void add(Store store, String userId, String msgType, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", Backend.newId());
        m.addProperty("msgType", msgType);
        m.addProperty("recipientId", userId);
        m.addProperty("title", title);
        m.addProperty("msgContent", content);
        m.addProperty("senderName", "平台");
        m.addProperty("createDate", Backend.now());
        m.addProperty("status", "0");
        store.table("messages").add(m);
    }

    /** The token user's messages of one type, newest first. */
    private List<JsonObject> mine(Req r, String msgType) {
        String userId = Store.str(r.user, "userId");
        List<JsonObject> rows = b.store.where("messages",
                m -> userId.equals(Store.str(m, "recipientId")) && msgType.equals(Store.str(m, "msgType")));
        rows.sort(Comparator.comparing((JsonObject m) -> Store.str(m, "createDate")).reversed());
        return rows;
    }

    private int unread(Req r, String msgType) {
        return (int) mine(r, msgType).stream().filter(m -> "0".equals(Store.str(m, "status"))).count();
    }

    // #50
    private Object count(Req r) {
        JsonObject o = new JsonObject();
        int sys = unread(r, "1"), bus = unread(r, "2");
        o.addProperty("syscount", sys);
        o.addProperty("buscount", bus);
        o.addProperty("totalcount", sys + bus);
        return Backend.ok(o);
    }

    // #51
    private Object markAllAsRead(Req r) {
        mine(r, r.str("msgType")).forEach(m -> m.addProperty("status", "1"));
        return Backend.ok("");
    }

    // #52
    private Object page(Req r) {
        return Backend.page(mine(r, r.str("msgType")), r);
    }

    // #65: the platform's agents (memberType "1"), or the accounts of that partner or provider.
    private Object imAccounts(Req r) {
        String type = r.str("memberType"), id = "1".equals(type) ? "0" : r.str("memberId");
        List<JsonObject> rows = b.store.where("imAccounts",
                a -> type.equals(Store.str(a, "memberType")) && id.equals(Store.str(a, "memberId")));
        List<JsonObject> out = rows.stream().map(a -> {
            JsonObject account = new JsonObject(), dto = new JsonObject(), o = new JsonObject();
            account.addProperty("yunxinAccId", Store.str(a, "yunxinAccId"));
            dto.add("userIntegrateAccountEntity", account);
            o.addProperty("name", Store.str(a, "name"));
            o.add("userDTO", dto);
            return o;
        }).collect(java.util.stream.Collectors.toList());
        return Backend.okList(out, out.size());
    }
}
