package com.dalsadex.okwin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Project files, finance, tickets and complaints (BACKEND.md §2.4 #40-#43, §2.5 #46-#49, §2.8 #66,
 * #68, #69). Reads the tables "orders", "records" (MessageBean with detailVOList; type "10" payments,
 * "9" invoices) and "complaints". Files are created by OrderApi's manageMain/create.
 */
final class ProjectApi {

    private Backend b;

    void register(Backend b) {
        this.b = b;
        b.route("/api/projectManage/manageMain/page", this::messages);
        b.route("/api/projectManage/manageMain/delete", r -> detail(r, d -> {
            if ("1".equals(Store.str(d, "status"))) return Backend.fail(1, "文件已作废");
            d.addProperty("status", "1");
            return Backend.ok("");
        }));
        b.route("/api/projectManage/manageMain/viewScopeSetting", r -> detail(r, d -> {
            d.addProperty("viewScope", r.str("viewScope"));
            return Backend.ok("");
        }));
        b.route("/api/projectManage/manageMain/move", this::move);
        b.route("/api/order/orderFinance/queryFinanceStatistics", r -> totals(r, "10"));
        b.route("/api/order/orderFinance/financeDetailPage", r -> rows(r, "10"));
        b.route("/api/order/orderFinance/queryInvoiceStatistics", r -> totals(r, "9"));
        b.route("/api/order/orderFinance/invoiceDetailPage", r -> rows(r, "9"));
        b.route("/api/member/complain/page", this::complaints);
        b.route("/api/member/complain/updateStatus", this::agree);
        b.route("/api/member/complain/handlingOpinions", this::handle);
    }

    private boolean mine(Req r, JsonObject order) {
        return order != null && Store.str(r.user, "userId").equals(Store.str(order, "customerId"));
    }

    private static String str(JsonObject o, String k) {
        String v = Store.str(o, k);
        return v == null ? "" : v;
    }

    // #46: the order's records of a category; mine, or others' with a file visible to a customer ("4").
    private Object messages(Req r) {
        JsonObject order = b.store.find("orders", "id", r.str("orderId"));
        if (!mine(r, order)) return Backend.fail(1, "订单不存在");
        String uid = Store.str(r.user, "userId");
        boolean isMy = r.boolParam("isMy");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject x : b.store.where("records", x -> r.str("orderId").equals(str(x, "orderId")) && r.str("type").equals(str(x, "type")))) {
            if (isMy != uid.equals(str(x, "createUserId"))) continue;
            JsonObject out = x.deepCopy();
            JsonArray files = new JsonArray();
            for (JsonElement e : out.getAsJsonArray("detailVOList")) {
                JsonObject d = e.getAsJsonObject();
                if (!isMy && !("," + str(d, "viewScope") + ",").contains(",4,")) continue;
                d.addProperty("fileUrl", b.abs(str(d, "fileUrl")));
                files.add(d);
            }
            if (!isMy && files.size() == 0) continue;
            out.add("detailVOList", files);
            rows.add(out);
        }
        rows.sort(Comparator.comparing((JsonObject x) -> str(x, "createDate")).reversed());
        return Backend.page(rows, r);
    }

    private interface Act {
        Object on(JsonObject detail);
    }

    /** The file (detail) named by detailId on one of the user's orders, and the user may act on it. */
    private Object detail(Req r, Act act) {
        for (JsonObject rec : b.store.table("records")) {
            for (JsonElement e : rec.getAsJsonArray("detailVOList")) {
                JsonObject d = e.getAsJsonObject();
                if (!r.str("detailId").equals(str(d, "id"))) continue;
                if (!mine(r, b.store.find("orders", "id", str(rec, "orderId")))) break;
                if (!"main".equals(Store.str(r.user, "extend")) && !Store.str(r.user, "userId").equals(str(d, "createUserId"))) {
                    return Backend.fail(1, "无权操作该文件");
                }
                return act.on(d);
            }
        }
        return Backend.fail(1, "文件不存在");
    }

    // #47: the file leaves its record for a new record of the target category on the same order.
    private Object move(Req r) {
        String to = r.str("manageType");
        if (to.isEmpty()) return Backend.fail(1, "请选择移动到什么类型下");
        return detail(r, d -> {
            JsonObject from = b.store.where("records", x -> x.getAsJsonArray("detailVOList").contains(d)).get(0);
            from.getAsJsonArray("detailVOList").remove(d);
            JsonObject rec = from.deepCopy();
            rec.addProperty("id", Backend.newId());
            rec.addProperty("type", to);
            rec.remove("amount");
            long n = b.store.where("records", x -> str(from, "orderId").equals(str(x, "orderId")) && to.equals(str(x, "type"))).size();
            rec.addProperty("versionNo", "V" + (n + 1));
            rec.addProperty("createDate", Backend.now());
            JsonArray files = new JsonArray();
            d.addProperty("mainId", str(rec, "id"));
            files.add(d);
            rec.add("detailVOList", files);
            b.store.table("records").add(rec);
            return Backend.ok("");
        });
    }

    private static double num(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The user's priced orders the filters keep; none for the collecting side (isPay=false). */
    private List<JsonObject> orders(Req r, boolean pays) {
        String name = r.str("name"), code = r.str("code"), start = r.str("startTime"), end = r.str("endTime");
        String[] delivery = (r.str("deliveryTime") + " ").split("~");
        String dStart = delivery[0].trim(), dEnd = delivery.length > 1 ? delivery[1].trim() : "";
        List<String> statuses = r.all("orderStatus");
        List<JsonObject> rows = b.store.where("orders", o -> pays && mine(r, o) && num(str(o, "totalPrice")) > 0
                && str(o, "name").contains(name) && str(o, "code").contains(code)
                && in(str(o, "createDate"), start, end) && in(str(o, "deliveryTime"), dStart, dEnd)
                && (statuses.isEmpty() || statuses.contains(str(o, "orderStatus"))));
        rows.sort(Comparator.comparing((JsonObject o) -> str(o, "createDate")).reversed());
        return rows;
    }

    private static boolean in(String date, String start, String end) {
        String day = date.length() >= 10 ? date.substring(0, 10) : date;
        return (start.isEmpty() || day.compareTo(start) >= 0) && (end.isEmpty() || day.compareTo(end) <= 0);
    }

    private List<JsonObject> records(JsonObject order, String type) {
        List<JsonObject> rows = b.store.where("records", x -> str(order, "id").equals(str(x, "orderId")) && type.equals(str(x, "type")));
        rows.sort(Comparator.comparing((JsonObject x) -> str(x, "createDate")));
        return rows;
    }

    private double happened(JsonObject order, String type) {
        return records(order, type).stream().mapToDouble(x -> num(str(x, "amount"))).sum();
    }

    // #40 / #42: totals over the filtered orders; happened = payments ("10") or invoices ("9").
    private Object totals(Req r, String type) {
        boolean pays = "10".equals(type) == r.boolParam("isPay");
        double total = 0, happened = 0;
        for (JsonObject o : orders(r, pays)) {
            total += num(str(o, "totalPrice"));
            happened += happened(o, type);
        }
        JsonObject out = Backend.flatOk("");
        out.addProperty("totalAmount", String.format("%.2f", total));
        out.addProperty("happenedAmount", String.format("%.2f", happened));
        out.addProperty("notYetAmount", String.format("%.2f", total - happened));
        return out;
    }

    // #41 / #43: one row per order, with what is still open and the latest amount.
    private Object rows(Req r, String type) {
        boolean pays = "10".equals(type) == r.boolParam("isPay");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : orders(r, pays)) {
            JsonObject x = new JsonObject();
            for (String k : new String[]{"id", "name", "code", "totalPrice", "tipPrice", "businessScope"}) x.addProperty(k, str(o, k));
            x.addProperty("notYetAmount", String.format("%.2f", num(str(o, "totalPrice")) - happened(o, type)));
            List<JsonObject> recs = records(o, type);
            if (!recs.isEmpty()) x.addProperty("newestAmount", str(recs.get(recs.size() - 1), "amount"));
            rows.add(x);
        }
        return Backend.page(rows, r);
    }

    private List<JsonObject> myComplaints(Req r) {
        List<JsonObject> rows = b.store.where("complaints", c -> Store.str(r.user, "userId").equals(str(c, "createUserId")));
        rows.sort(Comparator.comparing((JsonObject c) -> str(c, "createDate")).reversed());
        return rows;
    }

    // #66: the user's complaints, by status when given.
    private Object complaints(Req r) {
        List<JsonObject> rows = myComplaints(r);
        rows.removeIf(c -> !r.str("status").isEmpty() && !r.str("status").equals(str(c, "status")));
        return Backend.page(rows, r);
    }

    // #68: accept the handling result of a pending complaint.
    private Object agree(Req r) {
        for (JsonObject c : myComplaints(r)) {
            if (!r.str("id").equals(str(c, "id"))) continue;
            if (!"1".equals(str(c, "status"))) return Backend.fail(1, "投诉已处理完成");
            c.addProperty("status", "2");
            return Backend.ok("");
        }
        return Backend.fail(1, "投诉不存在");
    }

    // #69: a handling opinion on the user's latest pending complaint.
    private Object handle(Req r) {
        if (r.str("handlingOpinions").isEmpty()) return Backend.fail(1, "请输入处理意见");
        for (JsonObject c : myComplaints(r)) {
            if (!"1".equals(str(c, "status"))) continue;
            JsonObject d = new JsonObject();
            d.addProperty("handlingOpinions", r.str("handlingOpinions"));
            d.addProperty("createDate", Backend.now());
            if (!c.has("details") || !c.get("details").isJsonArray()) c.add("details", new JsonArray());
            c.getAsJsonArray("details").add(d);
            return Backend.ok("");
        }
        return Backend.fail(1, "没有待处理的投诉");
    }
}
