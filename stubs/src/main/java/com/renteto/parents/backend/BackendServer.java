package com.renteto.parents.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stands in for the school's server (and its object store): an HTTP server on loopback, built on
 * okhttp's MockWebServer, answering the JSON paths of the app's ApiService from an in-memory store
 * seeded from the class-path file backend/seed.json. Every request body is JSON (or a multipart
 * form); fields inside "conditions" and "page_infos" are read as if they were top-level fields.
 * Replies are {"status":..,"msg":..,"code":..,"code_msg":..,"code_user_msg":..,"result":..}.
 * <p>
 * Log-in answers a token pair; a request carrying a token_val the server did not hand out (or one
 * replaced by a later log-in of the same parent) gets status false with code API_TOKEN_001.
 * Object-store uploads (PUT or POST to /bucket/key) are kept and served back by GET. The seed's
 * addresses under http://localhost/ are this server's own: replies give its real root, and each
 * image the seed names there is served as a placeholder.
 */
public final class BackendServer {
    public static final String CODE_KICKED = "API_TOKEN_001";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /** The root the seed writes this server's own addresses under; replies give the real one. */
    private static final String SEEDED_ROOT = "http://localhost/";
    /** A solid 16x16 PNG: the art of each image the seed names. */
    private static final byte[] PLACEHOLDER = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mPwmvCIJMQwqmFUw/DVAABy2bwQ2TJ7BgAAAABJRU5ErkJggg==");

    final Store store;
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Routes.Handler> routes = new HashMap<>();
    /** token_val -> parent id */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** phone -> last SMS code sent */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    /** "bucket/key" -> bytes */
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final Map<String, String> objectTypes = new ConcurrentHashMap<>();

    private BackendServer(Store store) {
        this.store = store;
        Routes.register(this, routes);
        JsonArray seeded = store.table("sessions");
        for (JsonElement e : seeded) {
            JsonObject s = e.getAsJsonObject();
            sessions.put(Store.str(s, "token_val"), Store.str(s, "parent_id"));
        }
        Matcher image = Pattern.compile(SEEDED_ROOT + "(img/[^\"]+)").matcher(store.seed.toString());
        while (image.find()) {
            objects.put(image.group(1), PLACEHOLDER);
            objectTypes.put(image.group(1), "image/png");
        }
    }

    /** Starts a server on a free loopback port, seeded from backend/seed.json. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on the given loopback port (0: any free port). */
    public static BackendServer start(int port) throws IOException {
        // one log line per request would drown a run's output
        java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
        final BackendServer backend = new BackendServer(Store.load());
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return backend.dispatch(request);
            }
        });
        backend.server.start(InetAddress.getLoopbackAddress(), port);
        return backend;
    }

    /** The server root, ending with "/"; pass it as the system property api.server. */
    public String url() {
        return server.url("/").toString();
    }

    public void shutdown() {
        try {
            server.shutdown();
        } catch (IOException ignored) {
        }
    }

    /** The last SMS code sent to the phone, or null. */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    /** An uploaded object's bytes, or null. */
    public byte[] object(String bucket, String key) {
        return objects.get(bucket + "/" + key);
    }

    /** Keeps an image sent inside a request and answers its address on this server. */
    String keep(String key, byte[] bytes, String type) {
        objects.put(key, bytes);
        objectTypes.put(key, type);
        return SEEDED_ROOT + key;
    }

    /** A copy of a table of the store (e.g. "orders"), as JSON text. */
    public String table(String name) {
        synchronized (store) {
            return store.table(name).toString();
        }
    }

    /** How many requests reached the server. */
    public int requestCount() {
        return server.getRequestCount();
    }

    String sendCode(String phone) {
        String code = store.seed.has("sms_code") ? Store.str(store.seed, "sms_code") : "123456";
        codes.put(phone, code);
        return code;
    }

    /** A new token for the parent; the parent's earlier tokens stop working (kicked). */
    JsonObject newSession(String parentId) {
        Iterator<Map.Entry<String, String>> it = sessions.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue().equals(parentId)) it.remove();
        }
        String val = UUID.randomUUID().toString().replace("-", "");
        sessions.put(val, parentId);
        JsonObject t = new JsonObject();
        t.addProperty("token_key", "parent_" + parentId);
        t.addProperty("token_val", val);
        return t;
    }

    private MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        int q = path.indexOf('?');
        if (q >= 0) path = path.substring(0, q);
        while (path.startsWith("/")) path = path.substring(1);
        String method = request.getMethod();
        try {
            if (path.endsWith("ali_index.php")) {
                return json(sts());
            }
            Routes.Handler handler = routes.get(path);
            if (handler == null && path.endsWith("/") && path.length() > 1) {
                handler = routes.get(path.substring(0, path.length() - 1));
            }
            String contentType = request.getHeader("Content-Type");
            if (handler == null && "POST".equals(method) && contentType != null
                    && (contentType.contains("json") || contentType.startsWith("multipart/"))) {
                return json(fail("API_COMM_404", "no such path: " + path, "接口不存在"));
            }
            if (handler == null || "PUT".equals(method) || "GET".equals(method)) {
                return objectStore(method, path, request);
            }
            Req req = parse(request);
            String tokenVal = req.s("token_val");
            if (!tokenVal.isEmpty()) {
                String parentId = sessions.get(tokenVal);
                if (parentId == null) {
                    return json(fail(CODE_KICKED, "token invalid", "您的账号已在其他设备登录，请重新登录"));
                }
                req.parentId = parentId;
            }
            JsonElement result;
            synchronized (store) {
                result = handler.handle(req);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("status", true);
            reply.addProperty("type", "");
            reply.addProperty("msg", "success");
            reply.addProperty("code", "API_COMM_001");
            reply.addProperty("code_msg", "success");
            reply.addProperty("code_user_msg", "操作成功");
            if (result != null) reply.add("result", result);
            return json(reply);
        } catch (Fail f) {
            return json(fail(f.code, f.getMessage(), f.userMsg));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return json(fail("API_COMM_500", String.valueOf(e), "服务器错误"));
        }
    }

    private static JsonObject fail(String code, String msg, String userMsg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", false);
        reply.addProperty("type", "");
        reply.addProperty("msg", msg);
        reply.addProperty("code", code);
        reply.addProperty("code_msg", msg);
        reply.addProperty("code_user_msg", userMsg);
        return reply;
    }

    private MockResponse json(JsonObject body) {
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body.toString().replace(SEEDED_ROOT, url()));
    }

    /** Temporary credentials in the shape the OSS SDK's auth provider reads. */
    private static JsonObject sts() {
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("AccessKeyId", "local-access-key");
        o.addProperty("AccessKeySecret", "local-access-secret");
        o.addProperty("SecurityToken", "local-security-token");
        o.addProperty("Expiration", "2099-12-31T00:00:00Z");
        return o;
    }

    private MockResponse objectStore(String method, String path, RecordedRequest request) {
        String host = request.getHeader("Host");
        String key = path;
        // virtual-host style: bucket.host:port/key
        if (host != null) {
            String h = host.contains(":") ? host.substring(0, host.indexOf(':')) : host;
            if (h.indexOf('.') > 0 && !Character.isDigit(h.charAt(h.length() - 1)) && h.endsWith("localhost")) {
                key = h.substring(0, h.indexOf('.')) + "/" + path;
            }
        }
        if ("PUT".equals(method) || "POST".equals(method)) {
            if (!key.contains("/")) return new MockResponse().setResponseCode(404);
            byte[] bytes = request.getBody().readByteArray();
            objects.put(key, bytes);
            String type = request.getHeader("Content-Type");
            if (type != null) objectTypes.put(key, type);
            return new MockResponse().setResponseCode(200)
                    .setHeader("ETag", "\"" + Integer.toHexString(java.util.Arrays.hashCode(bytes)).toUpperCase() + "\"")
                    .setHeader("x-oss-request-id", UUID.randomUUID().toString());
        }
        byte[] bytes = objects.get(key);
        if (bytes == null || !("GET".equals(method) || "HEAD".equals(method))) {
            return new MockResponse().setResponseCode(404).setBody("<Error><Code>NoSuchKey</Code></Error>");
        }
        String type = objectTypes.get(key);
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", type == null ? "application/octet-stream" : type)
                .setBody(new Buffer().write(bytes));
    }

    private static Req parse(RecordedRequest request) {
        String type = request.getHeader("Content-Type");
        String text = request.getBody().readString(UTF8);
        JsonObject args = new JsonObject();
        if (type != null && type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String headers = part.substring(0, split);
                int n = headers.indexOf("name=\"");
                if (n < 0 || headers.contains("filename=")) continue;
                String name = headers.substring(n + 6, headers.indexOf('"', n + 6));
                String value = part.substring(split + 4);
                if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
                int bracket = name.indexOf('[');
                if (bracket > 0) {
                    String base = name.substring(0, bracket);
                    if (!args.has(base) || !args.get(base).isJsonArray()) args.add(base, new JsonArray());
                    args.getAsJsonArray(base).add(value);
                } else {
                    args.addProperty(name, value);
                }
            }
        } else if (!text.trim().isEmpty()) {
            JsonElement body = new JsonParser().parse(text);
            if (body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                    if (("conditions".equals(e.getKey()) || "page_infos".equals(e.getKey())) && e.getValue().isJsonObject()) {
                        for (Map.Entry<String, JsonElement> c : e.getValue().getAsJsonObject().entrySet()) {
                            if (!args.has(c.getKey()) || Store.str(args, c.getKey()).isEmpty()) args.add(c.getKey(), c.getValue());
                        }
                    } else {
                        args.add(e.getKey(), e.getValue());
                    }
                }
            }
        }
        return new Req(args);
    }

    /** A request's fields. */
    static final class Req {
        final JsonObject args;
        /** From the token; null when the request carries none. */
        String parentId;

        Req(JsonObject args) {
            this.args = args;
        }

        /** The field as text, "" when absent or null. */
        String s(String key) {
            return Store.str(args, key);
        }

        boolean has(String key) {
            return !s(key).isEmpty();
        }

        /** The logged-in parent: from the token, else the request's parent_id. */
        String parent() {
            if (parentId != null) return parentId;
            return s("parent_id");
        }

        List<String> list(String key) {
            List<String> out = new ArrayList<>();
            JsonElement e = args.get(key);
            if (e == null || e.isJsonNull()) return out;
            if (e.isJsonArray()) {
                for (JsonElement x : e.getAsJsonArray()) out.add(x.isJsonPrimitive() ? x.getAsString() : x.toString());
            } else if (e.isJsonPrimitive()) {
                for (String x : e.getAsString().split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
            }
            return out;
        }

        int page() {
            return has("curr_page") ? Math.max(1, Integer.parseInt(s("curr_page"))) : 1;
        }

        int pageSize() {
            return has("page_size") ? Math.max(1, Integer.parseInt(s("page_size"))) : 1000;
        }

        void put(String key, String value) {
            args.add(key, new JsonPrimitive(value));
        }
    }

    /** A failed reply: status false with the code and its readable message. */
    static final class Fail extends RuntimeException {
        final String code;
        final String userMsg;

        Fail(String code, String userMsg) {
            super(userMsg);
            this.code = code;
            this.userMsg = userMsg;
        }
    }
}
