package com.dalsadex.okwin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Public reference data (BACKEND.md §2.2): the data dictionary ("dictionaries" rows
 * {dataType, dataKey, dataValue, extend, sort}), service guides ("serviceGuides": help questions
 * and agreements), app versions ("versions") and the area tree ("areas", flat rows joined by
 * parentAreaCode).
 */
final class DictionaryApi {

    private Backend b;

    void register(Backend b) {
        this.b = b;
        b.open("/api/user/datadic/page", this::dictionaryPage);
        b.open("/api/user/datadic/queryListBydataType", this::dictionaryByType);
        b.open("/api/door/serviceGuide/page", this::guidePage);
        b.openPrefix("/guide/", this::guideHtml);
        b.open("/api/door/doorOutApi/getAppNewest", this::newestVersion);
        b.open("/api/member/comArea/pageCountryTree", this::areaTree);
    }

    /** Enabled entries of a type in sort order (then seed order). */
    private List<JsonObject> entries(String dataType, Predicate<JsonObject> more) {
        List<JsonObject> rows = b.store.where("dictionaries", d -> dataType.equals(Store.str(d, "dataType"))
                && !"false".equals(Store.str(d, "enabled")) && more.test(d));
        rows.sort(Comparator.comparingInt(d -> d.has("sort") ? d.get("sort").getAsInt() : 0));
        rows.replaceAll(this::entryOut);
        return rows;
    }

    private JsonObject entryOut(JsonObject d) {
        JsonObject o = d.deepCopy();
        o.addProperty("dataValue", b.abs(Store.str(d, "dataValue")));
        if (!o.has("enabled")) o.addProperty("enabled", true);
        return o;
    }

    /** The dictionary name of a key, e.g. SERVICEGUIDEDETAILTYPE/7, or "". */
    String label(String dataType, String dataKey) {
        for (JsonObject d : b.store.table("dictionaries")) {
            if (dataType.equals(Store.str(d, "dataType")) && dataKey.equals(Store.str(d, "dataKey"))) return Store.str(d, "dataValue");
        }
        return "";
    }

    // #6, #7, #8: filter by dataType, dataKey (substring when autoLike) and extend.
    private Object dictionaryPage(Req r) {
        String key = r.str("dataKey"), extend = r.str("extend");
        boolean like = r.boolParam("autoLike");
        return Backend.page(entries(r.str("dataType"), d -> {
            String k = String.valueOf(Store.str(d, "dataKey"));
            return (key.isEmpty() || (like ? k.contains(key) : k.equals(key)))
                    && (extend.isEmpty() || extend.equals(Store.str(d, "extend")));
        }), r);
    }

    // #9, #10: every entry of the type, or the one with dataKey = key.
    private Object dictionaryByType(Req r) {
        String key = r.str("key");
        return Backend.ok(Backend.array(entries(r.str("dataType"), d -> key.isEmpty() || key.equals(Store.str(d, "dataKey")))));
    }

    // #11, #12, #13. Help questions (type "1") open in a web view by URL, so their content is the
    // URL of the page below; agreements (type "3") carry their HTML.
    private Object guidePage(Req r) {
        String type = r.str("serviceGuideType"), detail = r.str("serviceGuideDetailType"), title = r.str("title");
        boolean like = r.boolParam("autoLike");
        List<JsonObject> rows = b.store.where("serviceGuides", g -> !"false".equals(Store.str(g, "enabled"))
                && (type.isEmpty() || type.equals(Store.str(g, "serviceGuideType")))
                && (detail.isEmpty() || detail.equals(Store.str(g, "serviceGuideDetailType")))
                && (title.isEmpty() || (like ? Store.str(g, "title").contains(title) : title.equals(Store.str(g, "title")))));
        rows.replaceAll(g -> {
            JsonObject o = g.deepCopy();
            o.addProperty("serviceGuideTypeName", label("SERVICEGUIDETYPE", Store.str(g, "serviceGuideType")));
            o.addProperty("serviceGuideDetailTypeName", label("SERVICEGUIDEDETAILTYPE", Store.str(g, "serviceGuideDetailType")));
            if ("1".equals(Store.str(g, "serviceGuideType"))) o.addProperty("content", b.abs("guide/" + Store.str(g, "id")));
            return o;
        });
        return Backend.page(rows, r);
    }

    // GET /guide/<id>: a service guide as a page.
    private Object guideHtml(Req r) {
        JsonObject g = b.store.find("serviceGuides", "id", r.rest);
        if (g == null) return Backend.notFound();
        return Backend.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + Store.str(g, "title") + "</title></head><body><h3>" + Store.str(g, "title") + "</h3>"
                + Store.str(g, "content") + "</body></html>");
    }

    // #14: the highest enabled version of the appType.
    private Object newestVersion(Req r) {
        String appType = r.str("appType").isEmpty() ? "1" : r.str("appType");
        JsonObject best = null;
        for (JsonObject v : b.store.where("versions", v -> appType.equals(Store.str(v, "appType")) && !"false".equals(Store.str(v, "status")))) {
            if (best == null || compare(Store.str(v, "versionNo"), Store.str(best, "versionNo")) > 0) best = v;
        }
        if (best == null) return Backend.fail(1, "已是最新版本");
        JsonObject o = best.deepCopy();
        o.addProperty("fileUrl", b.abs(Store.str(best, "fileUrl")));
        o.addProperty("isNewest", true);
        return Backend.ok(o);
    }

    private static int compare(String a, String c) {
        String[] x = a.split("\\."), y = c.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    // #15: country -> province -> city -> district; every node has a children array.
    private Object areaTree(Req r) {
        return Backend.ok(children(null));
    }

    private JsonArray children(String parent) {
        List<JsonObject> rows = b.store.where("areas", a -> parent == null ? "0".equals(Store.str(a, "level"))
                : parent.equals(Store.str(a, "parentAreaCode")) && !"0".equals(Store.str(a, "level")));
        rows.sort(Comparator.comparing(a -> Store.str(a, "areaCode")));
        JsonArray out = new JsonArray();
        for (JsonObject a : rows) {
            JsonObject o = a.deepCopy();
            o.add("children", children(Store.str(a, "areaCode")));
            out.add(o);
        }
        return out;
    }
}
