package com.dalsadex.okwin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request. Parameters come from the query string and from the body, whatever its encoding:
 * a form (repeated keys give lists), JSON (its top-level scalars and scalar arrays become
 * parameters too; the whole body stays in {@link #json}), or multipart (text parts become
 * parameters, file parts go to {@link #files}).
 */
public final class Req {

    /** One uploaded file part. */
    public static final class Part {
        public String name, fileName, contentType;
        public byte[] data;
    }

    public final String method;
    /** The decoded path as sent, e.g. "/login/". */
    public final String path;
    public final Map<String, List<String>> params = new LinkedHashMap<>();
    public final Map<String, Part> files = new LinkedHashMap<>();
    /** The JSON body, or null. */
    public JsonElement json;
    /** The token user, or null on public paths without a known token. */
    public JsonObject user;
    public String token;
    /** For prefix routes: the path after the prefix. */
    public String rest = "";
    private final HttpExchange ex;

    private Req(HttpExchange ex) {
        this.ex = ex;
        this.method = ex.getRequestMethod();
        this.path = ex.getRequestURI().getPath();
    }

    static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req(ex);
        r.addForm(ex.getRequestURI().getRawQuery());
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (body.length == 0) return r;
        if (type.toLowerCase().startsWith("multipart/")) {
            r.addMultipart(body, boundary(type));
        } else if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            r.json = JsonParser.parseString(text);
            if (r.json.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : r.json.getAsJsonObject().entrySet()) {
                    JsonElement v = e.getValue();
                    if (v.isJsonPrimitive()) r.add(e.getKey(), v.getAsString());
                    else if (v.isJsonArray()) {
                        for (JsonElement x : v.getAsJsonArray()) if (x.isJsonPrimitive()) r.add(e.getKey(), x.getAsString());
                    }
                }
            }
        } else {
            r.addForm(text);
        }
        return r;
    }

    // ---- reading ------------------------------------------------------------------------------

    /** First value of a parameter, or null. */
    public String param(String name) {
        List<String> v = params.get(name);
        return v == null || v.isEmpty() ? null : v.get(0);
    }

    /** First value trimmed, or "" when absent. */
    public String str(String name) {
        String v = param(name);
        return v == null ? "" : v.trim();
    }

    /** Every value of a repeated parameter (never null). */
    public List<String> all(String name) {
        return params.getOrDefault(name, List.of());
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public boolean boolParam(String name) {
        return "true".equalsIgnoreCase(str(name));
    }

    /** The JSON body as an object ({} when none). */
    public JsonObject body() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    /** The JSON body as an array ([] when none). */
    public JsonArray bodyArray() {
        return json != null && json.isJsonArray() ? json.getAsJsonArray() : new JsonArray();
    }

    public String header(String name) {
        return ex.getRequestHeaders().getFirst(name);
    }

    // ---- parsing ------------------------------------------------------------------------------

    private void add(String k, String v) {
        params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
    }

    private void addForm(String s) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            add(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String boundary(String type) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!m.find()) throw new IllegalArgumentException("multipart without boundary");
        return m.group(1);
    }

    private static final Pattern NAME = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(.+)$");

    private void addMultipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String disposition = head.lines().filter(l -> l.toLowerCase().startsWith("content-disposition")).findFirst().orElse("");
            Matcher n = NAME.matcher(disposition.substring(disposition.indexOf(':') + 1));
            Matcher f = FILENAME.matcher(disposition);
            Matcher t = TYPE.matcher(head);
            String name = n.find() ? n.group(1) : "";
            if (f.find()) {
                Part p = new Part();
                p.name = name;
                p.fileName = f.group(1);
                p.contentType = t.find() ? t.group(1).trim() : "application/octet-stream";
                p.data = data;
                files.put(name, p);
            } else {
                add(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
