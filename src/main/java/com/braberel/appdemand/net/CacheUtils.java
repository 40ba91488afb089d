/*
 * Keeps the login state in SharePreferenceUtils under the keys userName, password, token and
 * config, and keeps the config in memory as well. init loads the stored JSON into loginData, and
 * saveConfig replaces and persists it. saveLogin writes the three login keys that getUserPassword,
 * token and canUse read back on each call; exitLogin is saveLogin with nulls.
 */
package com.braberel.appdemand.net;

import android.content.Context;
import android.text.TextUtils;

import com.braberel.appdemand.net.constants.FeatureEnum;
import com.braberel.appdemand.net.util.SharePreferenceUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/** The cached login (user, password, server token) and server config, kept in SharedPreferences. */
public class CacheUtils {
    /**
     * Starts as an empty config, so getLoginData() returns a usable object even before init()
     * runs.
     */
    private static LoginData loginData = new LoginData(null);

    /** Loads the cached server config. */
    public static void init(Context context) {
        // With nothing stored, the default "{}" parses to an empty map.
        Map<String, String> config = NetManager.GSON.fromJson((String) SharePreferenceUtils.get("config", "{}"),
                new TypeToken<Map<String, String>>() {}.getType());
        loginData = new LoginData(config);
    }

    /** The cached credentials; empty user name when logged out. */
    public static UserPassword getUserPassword() {
        return new UserPassword((String) SharePreferenceUtils.get("userName", ""), (String) SharePreferenceUtils.get("password", ""));
    }

    public static LoginData getLoginData() {
        return loginData;
    }

    /** Every feature is open to a logged-in user. */
    public static boolean canUse(FeatureEnum feature) {
        // The result depends only on the stored user name: true when it is non-empty.
        return !TextUtils.isEmpty(getUserPassword().getUserName());
    }

    /** Forgets the cached login. */
    public static void exitLogin() {
        saveLogin(null, null, null);
    }

    static void saveLogin(String userName, String password, String token) {
        SharePreferenceUtils.put("userName", userName);
        SharePreferenceUtils.put("password", password);
        SharePreferenceUtils.put("token", token);
    }

    static String token() {
        return (String) SharePreferenceUtils.get("token", "");
    }

    static void saveConfig(Map<String, String> config) {
        loginData = new LoginData(config);
        // Persists loginData.config rather than the argument, so a null argument is stored as {}.
        SharePreferenceUtils.put("config", NetManager.GSON.toJson(loginData.config));
    }

    public static class UserPassword {
        private final String userName;
        private final String password;

        UserPassword(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }

    /** The server config (e.g. app_download_url). */
    public static class LoginData {
        private final Map<String, String> config;

        LoginData(Map<String, String> config) {
            // A null map becomes an empty one, so getConfig can call get without a null check.
            this.config = config != null ? config : new HashMap<>();
        }

        public String getConfig(String key, String def) {
            String v = config.get(key);
            // A missing key, or one mapped to null, yields def.
            return v != null ? v : def;
        }
    }
}
