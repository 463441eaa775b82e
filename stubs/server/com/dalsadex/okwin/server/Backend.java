package com.dalsadex.okwin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

/**
 * Stand-in for the app's backend (BACKEND.md): a JDK HttpServer on a free loopback port that keeps
 * everything in memory, starting from /seed.json on the class path. Each area class (AccountApi,
 * DictionaryApi, ...) registers its own paths; this class routes, parses requests, checks the
 * {@code token} header and writes replies: HTTP 200, JSON, envelopes as BACKEND.md §1.2.
 */
public final class Backend {

    /** One endpoint. Returns a JsonObject (written as the JSON reply) or a {@link Raw} body. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A non-JSON reply: a served file or page. */
    public static final class Raw {
        final int status;
        final String type;
        final byte[] bytes;

        Raw(int status, String type, byte[] bytes) {
            this.status = status;
            this.type = type;
            this.bytes = bytes;
        }
    }

    static final String EXPIRED = "登录信息过期，请重新登录！";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long CODE_TTL_MS = 5 * 60 * 1000;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Handler> prefixRoutes = new HashMap<>();
    private final Map<String, Boolean> open = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();          // token -> userId
    private final Map<String, String[]> codes = new HashMap<>();         // purpose:target -> {code, expiry}
    private final Map<String, String> lastCodes = new HashMap<>();       // target -> last code sent
    private final Object lock = new Object();
    final Store store;
    final Path dataDir;
    private final HttpServer server;
    private final ExecutorService executor;
    private final String baseUrl;

    private Backend() throws IOException {
        try (InputStream in = Backend.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IOException("/seed.json is not on the class path");
            store = Store.load(in);
        }
        dataDir = Files.createTempDirectory("okwin-server");
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "okwin-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);

        // One line per area; each area registers its own paths.
        new AccountApi().register(this);
        new DictionaryApi().register(this);
        new FileApi().register(this);
        new MemberApi().register(this);
        new MessageApi().register(this);
        new HomeApi().register(this);
        new UserApi().register(this);
        new PointsApi().register(this);
        new OrderApi().register(this);
        new ProjectApi().register(this);
    }

    /** Loads the seed data and starts serving on a free loopback port. */
    public static Backend start() {
        try {
            Backend b = new Backend();
            b.server.start();
            System.out.println("[server] listening on " + b.baseUrl);
            return b;
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/", the value for Constant.BASE_URL. */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try (Stream<Path> s = Files.walk(dataDir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) {
        }
    }

    /** The last verification code "sent by SMS" (or mail) to this target, or null. */
    public String lastCode(String target) {
        synchronized (lock) {
            return lastCodes.get(target);
        }
    }

    /** The platform's review of a sign-up (no screen of the app does it): status "2" signed or "3" rejected, with its opinion. */
    public void review(String loginName, String status, String opinion) {
        synchronized (lock) {
            JsonObject u = store.find("users", "loginName", loginName);
            u.addProperty("status", status);
            u.addProperty("opinion", opinion);
        }
    }

    /** The live rows of a table, for tests to see what the server kept. */
    public List<JsonObject> rows(String table) {
        return store.table(table);
    }

    /** For tests: the live row of a table whose field equals value (changes stay), or null. */
    public JsonObject row(String table, String field, String value) {
        synchronized (lock) {
            return store.find(table, field, value);
        }
    }

    // ---- registration -------------------------------------------------------------------------

    /** A path that needs a known token. */
    public void route(String path, Handler h) {
        routes.put(norm(path), h);
    }

    /** A path that works without login. */
    public void open(String path, Handler h) {
        route(path, h);
        open.put(norm(path), true);
    }

    /** A public path prefix served by GET, e.g. "/files/". */
    public void openPrefix(String prefix, Handler h) {
        prefixRoutes.put(prefix, h);
    }

    private static String norm(String path) {
        String p = ("/" + path).replaceAll("/{2,}", "/");
        return p.length() > 1 && p.endsWith("/") ? p.substring(0, p.length() - 1) : p;
    }

    // ---- dispatch -----------------------------------------------------------------------------

    private void dispatch(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String rawPath = ex.getRequestURI().getRawPath();
        Object out;
        try {
            Req req = Req.parse(ex);
            synchronized (lock) {
                out = handle(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
            out = fail(-1, "服务器繁忙，请稍后重试（" + e + "）");
        }
        String outcome;
        if (out instanceof Raw) {
            Raw raw = (Raw) out;
            ex.getResponseHeaders().set("Content-Type", raw.type);
            send(ex, raw.status, raw.bytes);
            outcome = raw.status + " " + raw.type + " (" + raw.bytes.length + " bytes)";
        } else {
            JsonObject json = (JsonObject) out;
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, 200, GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
            outcome = "state " + json.get("state").getAsInt();
        }
        System.out.println("[server] " + method + " " + rawPath + " -> " + outcome);
    }

    private static void send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) os.write(bytes);
        }
    }

    private Object handle(Req req) throws Exception {
        String path = norm(req.path);
        Handler h = routes.get(path);
        if (h == null) {
            String best = null;
            for (String prefix : prefixRoutes.keySet()) {
                if ((req.path + "/").startsWith(prefix) && (best == null || prefix.length() > best.length())) best = prefix;
            }
            if (best == null) return fail(404, "接口不存在：" + req.path);
            req.rest = req.path.length() > best.length() ? req.path.substring(best.length()) : "";
            return prefixRoutes.get(best).handle(req);
        }
        req.token = req.header("token");
        String userId = req.token == null ? null : tokens.get(req.token.trim());
        req.user = userId == null ? null : store.find("users", "userId", userId);
        if (req.user == null && !open.containsKey(path)) return fail(97, EXPIRED);
        return h.handle(req);
    }

    // ---- auth and codes ------------------------------------------------------------------------

    /** Issues a fresh token for the user. */
    String issueToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, Store.str(user, "userId"));
        return token;
    }

    /** Sends (logs) a random 6-digit code for a purpose ("register", "reset", ...) and target. */
    String issueCode(String purpose, String target) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(purpose + ":" + target, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        lastCodes.put(target, code);
        System.out.println("[server] SMS code for " + target + ": " + code);
        return code;
    }

    /** True if the code matches the last one issued for purpose and target and has not expired; consumes it. */
    boolean checkCode(String purpose, String target, String code) {
        String[] c = codes.get(purpose + ":" + target);
        if (c == null || code == null || !c[0].equals(code.trim()) || System.currentTimeMillis() > Long.parseLong(c[1])) {
            return false;
        }
        codes.remove(purpose + ":" + target);
        return true;
    }

    // ---- envelopes (BACKEND.md §1.2) ------------------------------------------------------------

    /** {state:0, msg, success:true} with no aaData: the flat LoginBean/ReceiptBean/FinanceBean base. */
    static JsonObject flatOk(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", 0);
        o.addProperty("msg", msg);
        o.addProperty("success", true);
        return o;
    }

    /** BaseResult success; aaData must not be null (a String, bean, or list). */
    static JsonObject ok(Object aaData) {
        JsonObject o = flatOk("操作成功");
        o.add("aaData", aaData instanceof JsonElement ? (JsonElement) aaData : GSON.toJsonTree(aaData));
        return o;
    }

    /** BaseResultList success: the rows plus the total number of matching rows. */
    static JsonObject okList(List<JsonObject> rows, int dataCount) {
        JsonObject o = ok(array(rows));
        o.addProperty("dataCount", dataCount);
        return o;
    }

    /** BaseResultList of one page (pageNum from 1, pageSize) of rows; all rows when pageNum is absent. */
    static JsonObject page(List<JsonObject> rows, Req req) {
        int size = req.intParam("pageSize", rows.size());
        int num = req.intParam("pageNum", 1);
        int from = Math.max(0, (num - 1) * Math.max(size, 0));
        int to = Math.min(rows.size(), from + Math.max(size, 0));
        return okList(from >= rows.size() ? List.of() : rows.subList(from, to), rows.size());
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    static JsonObject fail(int state, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("msg", msg == null ? "" : msg);
        o.addProperty("success", false);
        return o;
    }

    // ---- shared helpers ---------------------------------------------------------------------------

    /** A new 32-hex id, like the real server's. */
    static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * The stored form of a URL this server serves is relative ("files/logo.png",
     * "upload/&lt;id&gt;/a.pdf", "guide/&lt;id&gt;"); replies carry it absolute. Other text is returned as is.
     */
    String abs(String value) {
        if (value == null) return null;
        for (String p : new String[]{"files/", "upload/", "guide/", "app/"}) {
            if (value.startsWith(p)) return baseUrl + value;
        }
        return value;
    }

    static Raw html(String html) {
        return new Raw(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    static Raw notFound() {
        return new Raw(404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** Content-Type for a file name, by its extension. */
    static String mime(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "pdf": return "application/pdf";
            case "doc": return "application/msword";
            case "docx": return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
            case "xls": return "application/vnd.ms-excel";
            case "xlsx": return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
            case "mp4": return "video/mp4";
            case "apk": return "application/vnd.android.package-archive";
            case "txt": return "text/plain; charset=utf-8";
            case "html": return "text/html; charset=utf-8";
            default:
                String t = URLConnection.guessContentTypeFromName(name);
                return t != null ? t : "application/octet-stream";
        }
    }
}
