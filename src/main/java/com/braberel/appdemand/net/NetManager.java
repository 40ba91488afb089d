package com.braberel.appdemand.net;

import android.content.Context;
import android.content.pm.PackageManager;

import com.braberel.appdemand.net.event.AutoLoginEvent;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Login, and the one HTTP helper of the network layer: JSON to the backend named by the manifest
 * meta-data API_BASE_URL, which answers {"code":0|1,"msg":...,"data":...}.
 */
public class NetManager {
    static final Gson GSON = new Gson();
    static final String NET_ERROR = "网络异常，请稍后重试";
    /** One worker thread: requests run in the order they are made. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "net");
        t.setDaemon(true);
        return t;
    });
    private static String baseUrl;

    /** Reply of login and config requests. */
    static class LoginVO {
        String token;
        Map<String, String> config;
    }

    /** Receives data (null for requests without data) and a null err on success, or the error message. */
    interface Done<T> {
        void done(T data, String err);
    }

    /** Logs in; on success caches the credentials, token and config. Posts AutoLoginEvent either way. */
    public static void logNet(String userName, String password) {
        call("api/login", body("userName", userName, "password", password), LoginVO.class, (vo, err) -> {
            if (err == null) {
                CacheUtils.saveLogin(userName, password, vo.token);
                CacheUtils.saveConfig(vo.config);
            } else if (!NET_ERROR.equals(err) && userName != null && userName.equals(CacheUtils.getUserPassword().getUserName())) {
                CacheUtils.exitLogin(); // the server no longer accepts the cached login
            }
            EventBus.getDefault().post(new AutoLoginEvent(err == null, err));
        });
    }

    static Map<String, String> body(String... keyValues) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put(keyValues[i], keyValues[i + 1]);
        return m;
    }

    /** On the worker thread: POSTs body as JSON (GET when null) with the login token, then calls done there. */
    static <T> void call(String path, Object body, Class<T> type, Done<T> done) {
        WORKER.execute(() -> {
            T data = null;
            String err;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
                c.setConnectTimeout(10000);
                c.setReadTimeout(15000);
                c.setRequestProperty("token", CacheUtils.token());
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
                    }
                }
                JsonObject reply;
                try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                    reply = JsonParser.parseReader(in).getAsJsonObject();
                }
                if (reply.get("code").getAsInt() == 0) {
                    err = null;
                    if (type != null) data = GSON.fromJson(reply.get("data"), type);
                } else {
                    err = reply.get("msg").getAsString();
                }
            } catch (Exception e) {
                err = NET_ERROR;
            }
            done.done(data, err);
        });
    }

    private static String baseUrl() throws PackageManager.NameNotFoundException {
        if (baseUrl == null) {
            Context c = NetApplication.context();
            String url = c.getPackageManager().getApplicationInfo(c.getPackageName(), PackageManager.GET_META_DATA)
                    .metaData.getString("API_BASE_URL");
            baseUrl = url.endsWith("/") ? url : url + "/";
        }
        return baseUrl;
    }
}
