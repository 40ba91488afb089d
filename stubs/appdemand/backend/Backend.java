// Stand-in for the maker's backend, which can't be had: accounts, login tokens, the app config, requirements per
// user, the OSS info and temporary OSS tokens, in memory on http://127.0.0.1:18090/. start() also starts the
// object-store stand-in (OssStore). Protocol: JSON POST (GET without a body) to /api/..., header "token" = login
// token; every reply is 200 {"code":0,"msg":"ok","data":...} or {"code":1,"msg":"<reason>"}.
package appdemand.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend {
    static final int PORT = 18090;
    private static final Gson GSON = new Gson();
    private static final Map<String, String> accounts = new HashMap<>();          // name -> password
    private static final Map<String, String> tokens = new HashMap<>();            // login token -> name
    private static final Map<String, List<JsonObject>> requirements = new HashMap<>(); // name -> newest first
    /** Temporary OSS credentials by AccessKeyId: {AccessKeySecret, SecurityToken, expiry ms}; read by OssStore. */
    static final Map<String, String[]> stsTokens = new ConcurrentHashMap<>();
    private static boolean started;

    /** Starts the backend and the object store; a no-op when they already run (in this JVM or on the ports). */
    public static synchronized void start() {
        if (started) return;
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
            server.createContext("/api/", Backend::handle);
            server.start();
            OssStore.start();
        } catch (BindException e) {
            // a stand-in already listens there
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        started = true;
    }

    public static void main(String[] args) {
        start();
        System.out.println("backend http://127.0.0.1:" + PORT + "/  object store " + OssStore.ENDPOINT);
    }

    private static void handle(HttpExchange x) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonObject in = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
            Object data = route(x.getRequestURI().getPath(), in, tokens.get(String.valueOf(x.getRequestHeaders().getFirst("token"))));
            reply.addProperty("code", 0);
            reply.addProperty("msg", "ok");
            reply.add("data", GSON.toJsonTree(data));
        } catch (IllegalStateException | IllegalArgumentException e) {
            reply.addProperty("code", 1);
            reply.addProperty("msg", e.getMessage());
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        x.sendResponseHeaders(200, out.length);
        try (OutputStream o = x.getResponseBody()) {
            o.write(out);
        }
    }

    /** Answers one request; a refusal is an IllegalStateException carrying the message. */
    private static Object route(String path, JsonObject in, String user) {
        String name = str(in, "userName"), password = str(in, "password");
        switch (path) {
            case "/api/register":
                check(!name.isEmpty() && !password.isEmpty(), "用户名和密码不能为空");
                check(!accounts.containsKey(name), "用户名已存在");
                accounts.put(name, password);
                return null;
            case "/api/login": {
                checkPassword(name, password);
                String token = UUID.randomUUID().toString();
                tokens.put(token, name);
                Map<String, Object> data = new HashMap<>();
                data.put("token", token);
                data.put("config", config());
                return data;
            }
            case "/api/config":
                return Map.of("config", config());
            case "/api/account/delete":
                checkPassword(name, password);
                accounts.remove(name);
                tokens.values().removeIf(name::equals);
                requirements.remove(name);
                return null;
            case "/api/requirement/list": {
                check(user != null, "请先登录");
                List<JsonObject> all = requirements.getOrDefault(user, List.of());
                int size = Math.max(1, num(in, "pageSize", 10)), from = Math.max(0, num(in, "pageIndex", 0)) * size;
                Map<String, Object> page = new HashMap<>();
                page.put("content", all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
                page.put("totalElements", all.size());
                return page;
            }
            case "/api/requirement/add":
                check(user != null, "请先登录");
                in.addProperty("createTime", System.currentTimeMillis());
                requirements.computeIfAbsent(user, k -> new ArrayList<>()).add(0, in);
                return null;
            case "/api/oss/info":
                return Map.of("endPoint", OssStore.ENDPOINT, "bucketName", OssStore.BUCKET, "fileDir", "requirement");
            case "/api/oss/token": {
                // Aliyun STS also gives temporary AccessKeyIds that begin with "STS." and by
                // default last one hour, but these three values are random hex strings that only
                // OssStore accepts.
                String id = "STS." + random(), secret = random(), securityToken = random();
                long expiry = System.currentTimeMillis() + 3600_000;
                stsTokens.put(id, new String[] {secret, securityToken, String.valueOf(expiry)});
                return Map.of("AccessKeyId", id, "AccessKeySecret", secret, "SecurityToken", securityToken,
                        "Expiration", Instant.ofEpochMilli(expiry).toString());
            }
            default:
                throw new IllegalStateException("未知接口 " + path);
        }
    }

    /** app_download_url comes from the system property backend.app_download_url, read per request. */
    private static Map<String, String> config() {
        Map<String, String> config = new HashMap<>();
        String url = System.getProperty("backend.app_download_url");
        if (url != null) config.put("app_download_url", url);
        return config;
    }

    private static void checkPassword(String name, String password) {
        check(accounts.containsKey(name), "用户不存在");
        check(accounts.get(name).equals(password), "密码错误");
    }

    private static void check(boolean ok, String msg) {
        if (!ok) throw new IllegalStateException(msg);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? def : e.getAsInt();
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
