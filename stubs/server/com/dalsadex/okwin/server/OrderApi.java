package com.dalsadex.okwin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Orders (BACKEND.md §2.4, §2.5 #44, §2.8 #67 #74, §3.1-§3.3, §3.7). Tables: "orders" (the fields of
 * OrderListBean/OrderDetailBean; files stored as fileList [{fileName, filePath, fileSize}], the
 * partner and provider as partnerVO/providerVO), "offers" (OfferBean), "progress" (ProgressBean
 * rows with orderId), "deliveries" (DeliverMessageBean rows with orderId), "retreats" (chargebacks:
 * ChargebackReasonBean's fields plus orderId, sourceId, previousStatus), "records" (project files,
 * MessageBean with detailVOList; type "10" payments, "9" invoices, "7" a delivery's files), "appraisals"
 * and "complaints" (ComplaintListBean's fields). Stored URLs are relative; replies make them absolute.
 */
final class OrderApi {

    private Backend b;

    void register(Backend b) {
        this.b = b;
        route("/api/order/order/page", this::list);
        route("/api/order/order/queryDetailById", r -> Backend.ok(out(mine(r, "id"))));
        route("/api/order/orderOffer/page", this::offers);
        route("/api/order/order/release", this::placeOrder);
        route("/api/order/orderRetreat/cancelOrder", this::cancelOrder);
        route("/api/projectManage/manageMain/create", this::createRecord);
        route("/api/order/order/allCollect", this::receipt);
        route("/api/order/orderProgress/page", r -> Backend.page(newest("progress", mine(r, "orderId")), r));
        route("/api/order/orderDeliver/page", r -> Backend.ok(Backend.array(newest("deliveries", mine(r, "orderId")))));
        route("/api/order/orderDeliver/accepting", this::inspection);
        route("/api/order/orderRetreat/applyRefund", this::requestChargeback);
        route("/api/order/orderRetreat/queryRetreatDetail", this::chargebackReason);
        route("/api/order/orderRetreat/refundApprove", this::approve);
        route("/api/order/orderRetreat/cancelRefund", this::cancelChargeback);
        route("/api/member/appraiseHistory/createList", this::evaluate);
        route("/api/member/complain/create", this::complaint);
        b.store.table("deliveries").forEach(this::fileDelivery);
    }

    private void route(String path, Backend.Handler h) {
        b.route(path, guard(h));
    }

    /** The token user's order named by the parameter; an error reply is thrown as Refused. */
    private JsonObject mine(Req r, String param) {
        JsonObject o = b.store.find("orders", "id", r.str(param));
        if (o == null || !Store.str(r.user, "userId").equals(Store.str(o, "customerId"))) throw new Refused(1, "订单不存在");
        return o;
    }

    private static final class Refused extends RuntimeException {
        final int state;

        Refused(int state, String msg) {
            super(msg);
            this.state = state;
        }
    }

    private static int status(JsonObject o) {
        return o.get("orderStatus").getAsInt();
    }

    private static void move(JsonObject o, int status, int operation) {
        o.addProperty("orderStatus", status);
        JsonObject op = new JsonObject();
        op.addProperty("operationType", operation);
        op.addProperty("createDate", Backend.now());
        if (!o.has("operationVOList")) o.add("operationVOList", new JsonArray());
        o.getAsJsonArray("operationVOList").add(op);
    }

    /** Rows of a table for the order, newest first, URLs made absolute. */
    private List<JsonObject> newest(String table, JsonObject order) {
        List<JsonObject> rows = b.store.where(table, x -> Store.str(order, "id").equals(Store.str(x, "orderId")));
        rows.sort(Comparator.comparing((JsonObject x) -> String.valueOf(Store.str(x, "createDate"))).reversed());
        rows.replaceAll(x -> absFiles(x.deepCopy()));
        return rows;
    }

    private JsonObject absFiles(JsonObject x) {
        for (String list : new String[]{"fileList", "submitFileList", "detailVOList"}) {
            if (!x.has(list) || !x.get(list).isJsonArray()) continue;
            for (JsonElement e : x.getAsJsonArray(list)) {
                JsonObject f = e.getAsJsonObject();
                for (String k : new String[]{"fileUrl", "filePath"}) if (f.has(k)) f.addProperty(k, b.abs(Store.str(f, k)));
            }
        }
        return x;
    }

    private static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Sum of the amounts of the order's records of a category ("10" paid, "9" invoiced). */
    private double sum(JsonObject order, String type) {
        return b.store.where("records", x -> Store.str(order, "id").equals(Store.str(x, "orderId")) && type.equals(Store.str(x, "type")))
                .stream().mapToDouble(x -> num(Store.str(x, "amount"))).sum();
    }

    private JsonObject openRetreat(JsonObject order) {
        for (JsonObject x : b.store.table("retreats")) {
            if (Store.str(order, "id").equals(Store.str(x, "orderId")) && "1".equals(Store.str(x, "retreatStatus"))) return x;
        }
        return null;
    }

    /** An order as the app reads it: list and detail fields together. */
    private JsonObject out(JsonObject o) {
        JsonObject x = o.deepCopy();
        JsonArray files = x.has("fileList") ? x.getAsJsonArray("fileList") : new JsonArray(), detail = new JsonArray();
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject();
            f.addProperty("filePath", b.abs(Store.str(f, "filePath")));
            JsonObject d = f.deepCopy();
            d.addProperty("fileUrl", Store.str(f, "filePath"));
            d.addProperty("status", 0);
            detail.add(d);
        }
        x.add("fileList", files);
        x.add("fileDetailList", detail);
        for (String k : new String[]{"imagePath", "mainFilePath"}) if (x.has(k)) x.addProperty(k, b.abs(Store.str(x, k)));
        for (String vo : new String[]{"providerVO", "partnerVO", "customerVO"}) {
            if (x.has(vo) && x.get(vo).isJsonObject()) {
                JsonObject v = x.getAsJsonObject(vo);
                v.addProperty("headPortrait", b.abs(Store.str(v, "headPortrait")));
            }
        }
        if (!x.has("customerVO")) {
            JsonObject u = b.store.find("users", "userId", Store.str(o, "customerId")), c = new JsonObject();
            c.addProperty("id", Store.str(u, "code"));
            c.addProperty("code", Store.str(u, "code"));
            c.addProperty("name", Store.str(u, "nickName"));
            c.addProperty("headPortrait", b.abs(Store.str(u, "filePath")));
            x.add("customerVO", c);
        }
        if (!x.has("operationVOList")) x.add("operationVOList", new JsonArray());
        if (!x.has("businessScope") || x.get("businessScope").isJsonNull()) x.addProperty("businessScope", "");
        List<JsonObject> progress = newest("progress", o);
        if (!progress.isEmpty()) {
            JsonObject p = progress.get(0);
            p.remove("detailVOList");
            x.add("orderProgressVO", p);
        }
        JsonObject retreat = openRetreat(o);
        if (retreat != null) {
            JsonObject v = new JsonObject();
            v.addProperty("retreatReason", Store.str(retreat, "retreatReason"));
            v.addProperty("sourceMembType", Store.str(retreat, "sourceMembType"));
            v.addProperty("isProcessed", retreat.get("isProcessed").getAsBoolean());
            v.addProperty("isMy", "4".equals(Store.str(retreat, "sourceMembType")));
            x.add("orderRetreatPageVO", v);
        }
        if (num(Store.str(o, "totalPrice")) > 0) {
            x.addProperty("lastPayAmount", money(Math.max(0, num(Store.str(o, "totalPrice")) - sum(o, "10"))));
        }
        return x;
    }

    // #27: the user's orders, statuses OR-ed (none: all), newest first, one page.
    private Object list(Req r) {
        List<String> statuses = r.all("orderStatus");
        List<JsonObject> rows = b.store.where("orders", o -> Store.str(r.user, "userId").equals(Store.str(o, "customerId"))
                && (statuses.isEmpty() || statuses.contains(String.valueOf(status(o)))));
        rows.sort(Comparator.comparing((JsonObject o) -> String.valueOf(Store.str(o, "createDate"))).reversed());
        rows.replaceAll(this::out);
        return Backend.page(rows, r);
    }

    // #30
    private Object offers(Req r) {
        return Backend.ok(Backend.array(newest("offers", mine(r, "orderId"))));
    }

    // #34: accept the first offer (status 2 -> 3); 25 while the member has not signed (§3.7).
    private Object placeOrder(Req r) {
        JsonObject o = mine(r, "orderId"), offer = b.store.find("offers", "id", r.str("offerId"));
        if (status(o) != 2) return Backend.fail(1, "订单当前状态不能下单");
        if (offer == null || !Store.str(o, "id").equals(Store.str(offer, "orderId"))) return Backend.fail(1, "报价不存在");
        if (!"2".equals(Store.str(r.user, "status"))) return Backend.fail(25, "您还未签约，请先签约");
        double total = 0;
        for (String k : new String[]{"productPrice", "mouldPrice", "tipPrice"}) {
            o.addProperty(k, Store.str(offer, k));
            total += num(Store.str(offer, k));
        }
        o.addProperty("totalPrice", money(total));
        for (String k : new String[]{"providerId", "providerName", "partnerId", "partnerName"}) o.addProperty(k, Store.str(offer, k));
        for (String k : new String[]{"providerVO", "partnerVO"}) if (offer.has(k)) o.add(k, offer.get(k).deepCopy());
        JsonArray files = r.body().has("fileList") ? r.body().getAsJsonArray("fileList") : new JsonArray();
        if (!o.has("fileList")) o.add("fileList", new JsonArray());
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject(), stored = new JsonObject();
            stored.addProperty("id", Backend.newId());
            stored.addProperty("fileName", Store.str(f, "fileName"));
            stored.addProperty("filePath", rel(Store.str(f, "filePath")));
            stored.addProperty("fileSize", Store.str(f, "fileSize"));
            o.getAsJsonArray("fileList").add(stored);
            record(r, o, Store.str(f, "manageTypeCode"), null, "", List.of(stored));
        }
        o.addProperty("receiveState", "1");
        o.addProperty("offerId", Store.str(offer, "id"));
        move(o, 3, 3);
        return Backend.ok(Store.str(o, "id"));
    }

    /** A URL this server made absolute, stored relative again. */
    private String rel(String url) {
        return url != null && url.startsWith(b.baseUrl()) ? url.substring(b.baseUrl().length()) : url;
    }

    /** A delivery's files, sent by the order's factory, kept once as the order's 物流信息 ("7") record: what 查看 opens. */
    private void fileDelivery(JsonObject d) {
        JsonObject o = b.store.find("orders", "id", Store.str(d, "orderId"));
        if (o == null) return;
        JsonObject factory = new JsonObject();
        factory.addProperty("code", Store.str(o, "providerId"));
        factory.addProperty("userId", Store.str(o, "providerId"));
        factory.addProperty("nickName", Store.str(o, "providerName"));
        List<JsonObject> files = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("submitFileList")) files.add(e.getAsJsonObject());
        String date = Store.str(d, "createDate");
        record(factory, "3", date, o, "7", null, "交付数量 " + Store.str(d, "quantity"), files);
    }

    // #37: cancel before acceptance (1-3 -> 21).
    private Object cancelOrder(Req r) {
        JsonObject o = mine(r, "orderId");
        if (status(o) > 3) return Backend.fail(1, "订单已接单，不能取消");
        move(o, 21, -5);
        return Backend.ok("");
    }

    // #44 payment (type "10" with amount) and #45 sendFile: one project record with one detail per file.
    private Object createRecord(Req r) {
        JsonObject body = r.body(), o = mine(r, "orderId");
        String type = r.str("type"), amount = r.str("amount");
        if (("9".equals(type) || "10".equals(type)) && num(amount) <= 0) return Backend.fail(1, "请输入正确的金额");
        JsonArray in = body.has("detailAddParamList") ? body.getAsJsonArray("detailAddParamList") : new JsonArray();
        List<JsonObject> files = new ArrayList<>();
        for (JsonElement e : in) files.add(e.getAsJsonObject());
        JsonObject rec = record(r, o, type, amount.isEmpty() ? null : money(num(amount)), r.str("description"), files);
        if (body.has("taxType")) rec.addProperty("taxType", r.str("taxType"));
        return Backend.ok(Store.str(rec, "id"));
    }

    private JsonObject record(Req r, JsonObject o, String type, String amount, String description, List<JsonObject> files) {
        return record(r.user, "4", Backend.now(), o, type, amount, description, files);
    }

    /** A record sent by a member of a type ("4" the user, "3" a factory; by: its code, userId and nickName). */
    private JsonObject record(JsonObject by, String membType, String now, JsonObject o, String type, String amount,
                              String description, List<JsonObject> files) {
        String id = Backend.newId(), uid = Store.str(by, "userId"), name = Store.str(by, "nickName");
        JsonObject rec = new JsonObject();
        rec.addProperty("id", id);
        rec.addProperty("orderId", Store.str(o, "id"));
        rec.addProperty("type", type);
        rec.addProperty("title", "");
        rec.addProperty("sourceMembId", Store.str(by, "code"));
        rec.addProperty("sourceMembName", name);
        rec.addProperty("sourceMembType", membType);
        if (amount != null) rec.addProperty("amount", amount);
        rec.addProperty("viewScope", "1,2,3,4");
        rec.addProperty("description", description);
        rec.addProperty("status", "0");
        long n = b.store.table("records").stream().filter(x -> Store.str(o, "id").equals(Store.str(x, "orderId")) && type.equals(Store.str(x, "type"))).count();
        rec.addProperty("versionNo", "V" + (n + 1));
        rec.addProperty("createUserId", uid);
        rec.addProperty("createUserName", name);
        rec.addProperty("createDate", now);
        JsonArray details = new JsonArray();
        for (JsonObject f : files) {
            JsonObject d = new JsonObject();
            d.addProperty("id", Backend.newId());
            d.addProperty("mainId", id);
            String url = rel(f.has("fileUrl") ? Store.str(f, "fileUrl") : Store.str(f, "filePath"));
            d.addProperty("fileName", fileName(f, url));
            d.addProperty("fileSize", Store.str(f, "fileSize"));
            d.addProperty("fileUrl", url);
            d.addProperty("downloadTimes", "0");
            d.addProperty("status", "0");
            d.addProperty("viewScope", f.has("viewScope") ? Store.str(f, "viewScope") : "1,2,3,4");
            d.addProperty("createUserId", uid);
            d.addProperty("createUserName", name);
            d.addProperty("createDate", now);
            details.add(d);
        }
        rec.add("detailVOList", details);
        b.store.table("records").add(rec);
        return rec;
    }

    /** The file's name as sent, or when none was (OrderFinanceAndTicketActivity), the name its upload was given. */
    private String fileName(JsonObject f, String url) {
        String name = Store.str(f, "fileName");
        if (name != null && !name.isEmpty() || url == null || !url.startsWith("upload/")) return name;
        JsonObject upload = b.store.find("uploads", "id", url.split("/")[1]);
        return upload == null ? name : Store.str(upload, "fileName");
    }

    // #31: receipt of a status-6 order; 55 with the amounts while unpaid or un-invoiced.
    private Object receipt(Req r) {
        JsonObject o = mine(r, "orderId");
        if (status(o) != 6) return Backend.fail(1, "订单当前状态不能收货");
        double total = num(Store.str(o, "totalPrice")), paid = sum(o, "10"), invoiced = sum(o, "9");
        if (paid >= total && invoiced >= total) {
            move(o, 7, 7);
            return Backend.flatOk("操作成功");
        }
        JsonObject out = Backend.fail(55, paid < total ? "订单尚未付清" : "发票尚未开齐");
        out.addProperty("orderAmount", money(total));
        out.addProperty("realPayAmount", money(paid));
        out.addProperty("realPayInvoice", money(invoiced));
        return out;
    }

    // #33: pass ("1") or fail ("2") a delivery; all passed and the quantity reached moves 5 -> 6.
    private Object inspection(Req r) {
        JsonObject d = b.store.find("deliveries", "id", r.str("id"));
        if (d == null) return Backend.fail(1, "交付记录不存在");
        JsonObject o = b.store.find("orders", "id", Store.str(d, "orderId"));
        if (o == null || !Store.str(r.user, "userId").equals(Store.str(o, "customerId"))) return Backend.fail(1, "订单不存在");
        if (!"0".equals(Store.str(d, "status"))) return Backend.fail(1, "该交付已验收");
        String result = r.str("status");
        if (!"1".equals(result) && !"2".equals(result)) return Backend.fail(1, "验收结果不正确");
        d.addProperty("status", result);
        d.addProperty("remark", r.str("remark"));
        if (r.body().has("fileList")) d.add("acceptFileList", r.body().get("fileList").deepCopy());
        List<JsonObject> all = b.store.where("deliveries", x -> Store.str(o, "id").equals(Store.str(x, "orderId")));
        boolean pending = all.stream().anyMatch(x -> "0".equals(Store.str(x, "status")));
        o.addProperty("deliverState", pending ? "2" : "3");
        double accepted = all.stream().filter(x -> "1".equals(Store.str(x, "status"))).mapToDouble(x -> num(Store.str(x, "quantity"))).sum();
        if (status(o) == 5 && !pending && all.stream().allMatch(x -> "1".equals(Store.str(x, "status")))
                && accepted >= num(Store.str(o, "quantity"))) {
            move(o, 6, 6);
        }
        return Backend.ok("");
    }

    // #36: the customer asks for a chargeback (4/5/6 -> 23).
    private Object requestChargeback(Req r) {
        JsonObject o = mine(r, "orderId");
        if (r.str("reason").isEmpty()) return Backend.fail(1, "请输入原因");
        if (status(o) < 4 || status(o) > 6) return Backend.fail(1, "订单当前状态不能退单");
        JsonObject x = new JsonObject();
        x.addProperty("id", Backend.newId());
        x.addProperty("orderId", Store.str(o, "id"));
        x.addProperty("retreatReason", r.str("reason"));
        x.addProperty("sourceMembType", "4");
        x.addProperty("sourceId", Store.str(r.user, "code"));
        x.addProperty("retreatStatus", "1");
        x.addProperty("isProcessed", false);
        x.addProperty("previousStatus", status(o));
        x.addProperty("createDate", Backend.now());
        JsonArray approvers = new JsonArray();
        for (String t : new String[]{"2", "3"}) {
            JsonObject a = new JsonObject();
            a.addProperty("targetMembType", t);
            a.addProperty("result", "0");
            a.addProperty("updateDate", "");
            approvers.add(a);
        }
        x.add("detailVOList", approvers);
        b.store.table("retreats").add(x);
        move(o, 23, 5);
        return Backend.ok("");
    }

    // #35: the order's open chargeback, else its latest.
    private Object chargebackReason(Req r) {
        JsonObject o = mine(r, "orderId"), x = openRetreat(o);
        if (x == null) {
            List<JsonObject> all = newest("retreats", o);
            if (all.isEmpty()) return Backend.fail(1, "暂无退单信息");
            x = all.get(0);
        }
        JsonObject out = x.deepCopy();
        out.addProperty("isMy", "4".equals(Store.str(x, "sourceMembType")));
        return Backend.ok(out);
    }

    // #39: the customer answers the other side's chargeback: all agreed -> 22, refused -> back.
    private Object approve(Req r) {
        JsonObject o = mine(r, "orderId"), x = openRetreat(o);
        if (x == null || "4".equals(Store.str(x, "sourceMembType"))) return Backend.fail(1, "没有待处理的退单申请");
        if (x.get("isProcessed").getAsBoolean()) return Backend.fail(1, "已处理");
        boolean agree = r.boolParam("status");
        boolean all = true;
        for (JsonElement e : x.getAsJsonArray("detailVOList")) {
            JsonObject a = e.getAsJsonObject();
            if ("4".equals(Store.str(a, "targetMembType"))) {
                a.addProperty("result", agree ? "1" : "2");
                a.addProperty("updateDate", Backend.now());
            }
            all &= "1".equals(Store.str(a, "result"));
        }
        x.addProperty("isProcessed", true);
        if (!agree) {
            x.addProperty("retreatStatus", "3");
            move(o, x.get("previousStatus").getAsInt(), x.get("previousStatus").getAsInt());
        } else if (all) {
            x.addProperty("retreatStatus", "2");
            move(o, 22, -8);
        }
        return Backend.ok("");
    }

    // #38: the applicant withdraws: the order goes back to its previous status.
    private Object cancelChargeback(Req r) {
        JsonObject o = mine(r, "orderId"), x = openRetreat(o);
        if (x == null || !"4".equals(Store.str(x, "sourceMembType"))) return Backend.fail(1, "没有可撤销的退单申请");
        x.addProperty("retreatStatus", "3");
        move(o, x.get("previousStatus").getAsInt(), x.get("previousStatus").getAsInt());
        return Backend.ok("");
    }

    // #74: both appraisals (factory "3", person "2"); they show on the order, which moves 7 -> 8.
    private Object evaluate(Req r) {
        JsonArray in = r.bodyArray();
        if (in.size() == 0) return Backend.fail(1, "请填写评价");
        JsonObject o = b.store.find("orders", "id", Store.str(in.get(0).getAsJsonObject(), "orderId"));
        if (o == null || !Store.str(r.user, "userId").equals(Store.str(o, "customerId"))) return Backend.fail(1, "订单不存在");
        if (status(o) != 7 && status(o) != 8) return Backend.fail(1, "订单当前状态不能评价");
        if (o.has("appraiseVOMap")) return Backend.fail(1, "订单已评价");
        for (JsonElement e : in) {
            for (JsonElement d : e.getAsJsonObject().getAsJsonArray("details")) {
                if (num(Store.str(d.getAsJsonObject(), "score")) <= 0) return Backend.fail(1, "请为每一项评分");
            }
        }
        JsonObject map = new JsonObject();
        for (JsonElement e : in) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            a.addProperty("id", Backend.newId());
            a.addProperty("sourceType", "4");
            a.addProperty("sourceId", Store.str(r.user, "code"));
            a.addProperty("sourceName", Store.str(r.user, "nickName"));
            a.addProperty("createUserId", Store.str(r.user, "userId"));
            a.addProperty("createDate", Backend.now());
            b.store.table("appraisals").add(a);
            map.add("3".equals(Store.str(a, "targetType")) ? "provider" : "partner", a);
        }
        o.add("appraiseVOMap", map);
        if (status(o) == 7) move(o, 8, 8);
        return Backend.ok("");
    }

    // #67: a complaint (status "1", pending), listed later by the complaint list (#66).
    private Object complaint(Req r) {
        if (r.str("type").isEmpty()) return Backend.fail(1, "请选择投诉原因");
        if (r.str("content").isEmpty()) return Backend.fail(1, "请输入原因");
        JsonObject c = new JsonObject();
        c.addProperty("id", Backend.newId());
        for (String k : new String[]{"type", "sourceType", "sourceId", "sourceName", "targetType", "targetId", "targetName",
                "orderId", "orderName", "orderCode", "content"}) {
            c.addProperty(k, r.str(k));
        }
        c.addProperty("status", "1");
        c.addProperty("createUserId", Store.str(r.user, "userId"));
        c.addProperty("createDate", Backend.now());
        c.add("details", new JsonArray());
        b.store.table("complaints").add(c);
        return Backend.ok(Store.str(c, "id"));
    }

    /** Wraps the handlers so that a Refused lookup becomes its error reply. */
    static Backend.Handler guard(Backend.Handler h) {
        return r -> {
            try {
                return h.handle(r);
            } catch (Refused e) {
                return Backend.fail(e.state, e.getMessage());
            }
        };
    }
}
