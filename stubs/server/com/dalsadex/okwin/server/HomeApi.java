package com.dalsadex.okwin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Home shows and publishes (BACKEND.md §2.3, §2.4 #26, §2.8 #70, #71, #75, #76): the door
 * content (tables "partners", "providers", "rentals", "news": door rows each holding its partner,
 * provider or financeMain object), appraisals ("appraisals": {targetType, targetId, customer,
 * description, createDate, details[{dimensionName, score}]}), the providers on the map, and a new
 * order in "orders" (fields named as OrderDetailBean / OrderListBean).
 */
final class HomeApi {

    /** Stored relative URLs that replies carry absolute, wherever they sit in a row. */
    private static final Set<String> URL_FIELDS = Set.of("headPortrait", "fileUrl", "filePath", "filepath", "imagePath");

    private Backend b;
    /** Per user: rentals opened (queryById) whose view click has not come yet, and clicks that came first. */
    private final Map<String, ArrayDeque<JsonObject>> openedRentals = new HashMap<>();
    private final Map<String, Integer> earlyClicks = new HashMap<>();

    void register(Backend b) {
        this.b = b;
        b.open("/api/door/partner/page", r -> Backend.page(enabled("partners"), r));
        b.open("/api/door/partner/queryById", r -> detail("partners", "partner", r.str("id"), false));
        b.open("/api/door/provider/page", r -> Backend.page(enabled("providers"), r));
        b.open("/api/door/provider/queryById", r -> detail("providers", "provider", r.str("id"), true));
        b.open("/api/door/provider/queryByProviderId", r -> detail("providers", "provider", r.str("providerId"), false));
        b.open("/api/door/rentFinance/page", this::rentPage);
        b.open("/api/door/rentFinance/queryById", this::rentDetail);
        b.open("/api/door/rentFinance/updateViewingTimesByClick", this::rentClick);
        b.open("/api/door/news/page", this::newsPage);
        b.open("/api/door/news/queryById", r -> {
            JsonObject n = b.store.find("news", "id", r.str("id"));
            return n == null ? Backend.fail(1, "资讯不存在") : Backend.ok(out(n));
        });
        b.route("/api/member/provider/providerProcessList", this::markers);
        b.route("/api/member/appraiseHistory/pageMainAndDetail", this::appraisals);
        b.route("/api/member/customer/pageByParnerIdOrProviderId", this::customers);
        b.route("/api/member/provider/pageProviderByPartner", this::providersOfPartner);
        b.route("/api/order/order/create", this::createOrder);
    }

    /** Enabled rows of a door table, by sort, as replies. */
    private List<JsonObject> enabled(String table) {
        List<JsonObject> rows = b.store.where(table, t -> !"false".equals(Store.str(t, "enable")));
        rows.sort(Comparator.comparingInt(t -> t.has("sort") ? t.get("sort").getAsInt() : 0));
        rows.replaceAll(this::out);
        return rows;
    }

    /** A door row found by its own id or by its member's id (markers and rentals name providers by theirs). */
    private JsonObject door(String table, String member, String id) {
        for (JsonObject row : b.store.table(table)) {
            if (id.equals(Store.str(row, "id")) || id.equals(Store.str(row.getAsJsonObject(member), "id"))) return row;
        }
        return null;
    }

    // #21 (counts the view), #22, #24
    private Object detail(String table, String member, String id, boolean countView) {
        JsonObject row = door(table, member, id);
        if (row == null) return Backend.fail(1, "信息不存在");
        if (countView) row.addProperty("viewingTimes", String.valueOf(row.get("viewingTimes").getAsInt() + 1));
        return Backend.ok(out(row));
    }

    // #16: newest listing first within the sort order, filtered by purpose (type) when given.
    private Object rentPage(Req r) {
        String type = r.str("type");
        List<JsonObject> rows = enabled("rentals");
        rows.removeIf(t -> !type.isEmpty() && !type.equals(Store.str(t.getAsJsonObject("financeMain"), "type")));
        return Backend.page(rows, r);
    }

    // #17 and #18 arrive together and carry no common id: a click counts for the user's opened
    // listing, whichever of the two requests comes first.
    private Object rentDetail(Req r) {
        JsonObject row = b.store.find("rentals", "id", r.str("id"));
        if (row == null) return Backend.fail(1, "信息不存在");
        JsonObject reply = out(row);
        String user = Store.str(r.user, "userId") + "";
        int early = earlyClicks.getOrDefault(user, 0);
        if (early > 0) {
            earlyClicks.put(user, early - 1);
            countView(row);
        } else {
            openedRentals.computeIfAbsent(user, k -> new ArrayDeque<>()).add(row);
        }
        return Backend.ok(reply);
    }

    private Object rentClick(Req r) {
        String user = Store.str(r.user, "userId") + "";
        ArrayDeque<JsonObject> opened = openedRentals.get(user);
        if (opened != null && !opened.isEmpty()) countView(opened.poll());
        else earlyClicks.merge(user, 1, Integer::sum);
        return Backend.ok("");
    }

    private static void countView(JsonObject row) {
        row.addProperty("viewingTimes", String.valueOf(row.get("viewingTimes").getAsInt() + 1));
    }

    // #20: published items of the type, newest first.
    private Object newsPage(Req r) {
        String type = r.str("type");
        List<JsonObject> rows = b.store.where("news", n -> (type.isEmpty() || type.equals(Store.str(n, "type")))
                && !"false".equals(Store.str(n, "status")));
        rows.sort(Comparator.comparing((JsonObject n) -> Store.str(n, "createDate")).reversed());
        rows.replaceAll(this::out);
        return Backend.page(rows, r);
    }

    // #76: providers with coordinates that take the business scope (businessType) and every
    // demand type asked for (processType, comma separated).
    private Object markers(Req r) {
        String scope = r.str("businessType");
        List<String> types = r.str("processType").isEmpty() ? List.of() : Arrays.asList(r.str("processType").split(","));
        JsonArray data = new JsonArray();
        for (JsonObject row : enabled("providers")) {
            JsonObject p = row.getAsJsonObject("provider");
            List<String> scopes = Arrays.asList(String.valueOf(Store.str(row, "businessScope")).split(","));
            List<String> offered = Arrays.asList(String.valueOf(Store.str(row, "demandScope")).split(","));
            if (Store.str(p, "latitude") == null || (!scope.isEmpty() && !scopes.contains(scope)) || !offered.containsAll(types)) {
                continue;
            }
            JsonObject m = new JsonObject();
            for (String k : new String[]{"id", "name", "code", "level", "headPortrait", "latitude", "longitude", "provinceName",
                    "cityName", "districName", "description", "partnerId", "contactsName", "contactsMobile"}) {
                if (p.has(k)) m.add(k, p.get(k));
            }
            m.addProperty("origin", "3");
            m.addProperty("status", "1");
            data.add(m);
        }
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("总记录数", String.valueOf(data.size()));
        count.put("当前页数", "1");
        count.put("每页显示条数", String.valueOf(data.size()));
        count.put("关键词", r.str("processType"));
        count.put("总页数", "1");
        JsonObject o = new JsonObject();
        o.add("countList", Backend.GSON.toJsonTree(List.of(count)));
        o.add("data", data);
        return Backend.ok(o);
    }

    // #75: the target's appraisals, newest first, each dimension's score (0-10) as a percent.
    private Object appraisals(Req r) {
        List<JsonObject> rows = b.store.where("appraisals", a -> r.str("targetId").equals(Store.str(a, "targetId"))
                && (r.str("targetType").isEmpty() || r.str("targetType").equals(Store.str(a, "targetType"))));
        rows.sort(Comparator.comparing((JsonObject a) -> Store.str(a, "createDate")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) {
            JsonObject o = out(a);
            JsonArray percents = new JsonArray();
            for (JsonElement d : a.has("details") ? a.getAsJsonArray("details") : new JsonArray()) {
                JsonObject p = new JsonObject();
                p.addProperty("dimensionName", Store.str(d.getAsJsonObject(), "dimensionName"));
                p.addProperty("percent", String.valueOf(Math.round(Double.parseDouble(Store.str(d.getAsJsonObject(), "score")) * 10)));
                percents.add(p);
            }
            o.add("percents", percents);
            out.add(o);
        }
        return Backend.page(out, r);
    }

    // #70: the customers who appraised that partner or provider, once each.
    private Object customers(Req r) {
        Map<String, JsonObject> seen = new LinkedHashMap<>();
        for (JsonObject a : b.store.where("appraisals", a -> r.str("membId").equals(Store.str(a, "targetId")))) {
            seen.putIfAbsent(Store.str(a, "sourceId"), out(a.getAsJsonObject("customer")));
        }
        return Backend.okList(new ArrayList<>(seen.values()), seen.size());
    }

    // #71: the providers a partner works with.
    private Object providersOfPartner(Req r) {
        List<JsonObject> rows = enabled("providers");
        rows.removeIf(t -> !r.str("membId").equals(Store.str(t.getAsJsonObject("provider"), "partnerId")));
        return Backend.okList(rows, rows.size());
    }

    // #26: the token user's new order, waiting for quotes (status 1).
    private Object createOrder(Req r) {
        JsonObject body = r.body(), u = r.user;
        JsonArray files = body.has("fileList") && body.get("fileList").isJsonArray() ? body.getAsJsonArray("fileList") : new JsonArray();
        if (Store.str(body, "name") == null || Store.str(body, "name").isBlank()) return Backend.fail(1, "请输入项目名称");
        if (files.size() == 0) return Backend.fail(1, "请上传文件");
        String now = Backend.now(), id = Backend.newId();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("code", "OK" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (b.store.table("orders").size() + 1));
        for (String k : new String[]{"name", "unitCode", "description", "outOrderCode", "longitude", "latitude",
                "deliveryAddress", "demandScope", "contactsName", "contactsMobile"}) {
            o.addProperty(k, Store.str(body, k));
        }
        o.addProperty("quantity", Store.str(body, "quantity"));
        o.addProperty("businessScope", String.valueOf(Store.str(body, "businessScope")));
        String time = String.valueOf(Store.str(body, "deliveryTime"));
        o.addProperty("deliveryTime", time.length() == 10 ? time + " 00:00:00" : time);
        o.addProperty("orderStatus", 1);
        o.addProperty("retreatStatus", 0);
        o.addProperty("progress", "0");
        o.addProperty("deliverState", "1");
        o.addProperty("isMy", true);
        o.addProperty("createDate", now);
        o.addProperty("customerId", Store.str(u, "userId"));
        o.addProperty("customerName", Store.str(u, "nickName"));
        o.addProperty("createUserId", Store.str(u, "userId"));
        o.addProperty("createUserName", Store.str(u, "nickName"));
        JsonArray fileList = new JsonArray(), fileDetailList = new JsonArray();
        for (JsonElement e : files) {
            JsonObject f = e.getAsJsonObject(), stored = f.deepCopy(), listed = new JsonObject();
            stored.addProperty("id", Backend.newId());
            stored.addProperty("filePath", rel(Store.str(f, "filePath")));
            fileList.add(stored);
            listed.addProperty("id", Store.str(stored, "id"));
            listed.addProperty("fileName", Store.str(f, "fileName"));
            listed.addProperty("fileUrl", Store.str(stored, "filePath"));
            listed.addProperty("fileSize", Store.str(f, "fileSize"));
            listed.addProperty("status", 0);
            listed.addProperty("createUserId", Store.str(u, "userId"));
            listed.addProperty("createDate", now);
            fileDetailList.add(listed);
        }
        o.add("fileList", fileList);
        o.add("fileDetailList", fileDetailList);
        o.addProperty("imagePath", fileList.size() > 0 ? Store.str(fileList.get(0).getAsJsonObject(), "filePath") : "");
        JsonObject step = new JsonObject();
        step.addProperty("operationType", 1);
        step.addProperty("createDate", now);
        JsonArray steps = new JsonArray();
        steps.add(step);
        o.add("operationVOList", steps);
        JsonObject customer = new JsonObject();
        customer.addProperty("id", Store.str(u, "code"));
        customer.addProperty("code", Store.str(u, "code"));
        customer.addProperty("name", Store.str(u, "nickName"));
        customer.addProperty("headPortrait", String.valueOf(Store.str(u, "filePath")));
        o.add("customerVO", customer);
        b.store.table("orders").add(0, o);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", id);
        return Backend.ok(reply);
    }

    /** An uploaded file's URL as stored: relative to this server. */
    private String rel(String url) {
        return url != null && url.startsWith(b.baseUrl()) ? url.substring(b.baseUrl().length()) : url;
    }

    /** A reply copy: stored URLs made absolute; an equipment's filePaths given as JSON text, as the app reads it. */
    private JsonObject out(JsonObject row) {
        JsonObject o = row.deepCopy();
        absolute(o);
        return o;
    }

    private void absolute(JsonElement e) {
        if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::absolute);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : new ArrayList<>(o.keySet())) {
                JsonElement v = o.get(k);
                if (URL_FIELDS.contains(k) && v.isJsonPrimitive()) o.addProperty(k, b.abs(v.getAsString()));
                else absolute(v);
                if (k.equals("filePaths") && v.isJsonArray()) o.addProperty(k, Backend.GSON.toJson(v));
            }
        }
    }
}
