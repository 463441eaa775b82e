package com.dalsadex.okwin.server;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/**
 * Points, shares and feedback (BACKEND.md §2.8 #77-#78, §2.3 #25). The "points" table holds the
 * ledger {userId, remark, createDate, pointsCount (balance after), pointsBalance (balance before)};
 * a share adds SHARE_POINTS; feedback is kept in "feedbacks".
 */
final class PointsApi {

    static final int SHARE_POINTS = 10;

    private Backend b;

    void register(Backend b) {
        this.b = b;
        b.route("/api/member/pointsDetail/pageListCount", this::ledger);
        b.route("/api/member/share/addshare", this::share);
        b.route("/api/door/feedback/create", this::feedback);
    }

    private List<JsonObject> rows(JsonObject user) {
        List<JsonObject> rows = b.store.where("points", p -> Store.str(user, "userId").equals(Store.str(p, "userId")));
        rows.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "createDate")).reversed());
        return rows;
    }

    private int balance(JsonObject user) {
        List<JsonObject> rows = rows(user);
        return rows.isEmpty() ? 0 : Integer.parseInt(Store.str(rows.get(0), "pointsCount"));
    }

    // #77: IntegralBean {count, data:{msg, state, dataCount, aaData}}.
    private Object ledger(Req r) {
        JsonObject page = Backend.page(rows(r.user), r), data = new JsonObject();
        data.addProperty("msg", "获取积分流水成功！");
        data.addProperty("state", "0");
        data.add("dataCount", page.get("dataCount"));
        data.add("aaData", page.get("aaData"));
        JsonObject o = new JsonObject();
        o.addProperty("count", String.valueOf(balance(r.user)));
        o.add("data", data);
        return Backend.ok(o);
    }

    // #78
    private Object share(Req r) {
        int before = balance(r.user);
        r.user.addProperty("shareCount", r.user.has("shareCount") ? r.user.get("shareCount").getAsInt() + 1 : 1);
        JsonObject p = new JsonObject();
        p.addProperty("id", Backend.newId());
        p.addProperty("userId", Store.str(r.user, "userId"));
        p.addProperty("remark", "分享奖励");
        p.addProperty("createDate", Backend.now());
        p.addProperty("pointsSource", "3");
        p.addProperty("pointsBalance", String.valueOf(before));
        p.addProperty("pointsCount", String.valueOf(before + SHARE_POINTS));
        b.store.table("points").add(p);
        return Backend.ok("");
    }

    // #25
    private Object feedback(Req r) {
        JsonObject body = r.body();
        if (Store.str(body, "feedback") == null || Store.str(body, "feedback").isBlank()) return Backend.fail(1, "请输入反馈内容");
        JsonObject f = body.deepCopy();
        f.addProperty("id", Backend.newId());
        f.addProperty("userId", Store.str(r.user, "userId"));
        f.addProperty("createDate", Backend.now());
        b.store.table("feedbacks").add(f);
        return Backend.ok(Store.str(f, "id"));
    }
}
