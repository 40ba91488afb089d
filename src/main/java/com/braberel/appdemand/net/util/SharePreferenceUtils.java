package com.braberel.appdemand.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.braberel.appdemand.net.NetApplication;

/** Key/value store of the app in SharedPreferences; survives restarts. */
public class SharePreferenceUtils {

    private static SharedPreferences sp() {
        return NetApplication.context().getSharedPreferences("appdemand", Context.MODE_PRIVATE);
    }

    /** Stores a Boolean, Integer, Long, Float or (any other value's) String; null removes the key. */
    public static void put(String key, Object value) {
        SharedPreferences.Editor e = sp().edit();
        if (value == null) e.remove(key);
        else if (value instanceof Boolean) e.putBoolean(key, (Boolean) value);
        else if (value instanceof Integer) e.putInt(key, (Integer) value);
        else if (value instanceof Long) e.putLong(key, (Long) value);
        else if (value instanceof Float) e.putFloat(key, (Float) value);
        else e.putString(key, value.toString());
        e.apply();
    }

    /** The stored value, or def when the key is absent. */
    public static Object get(String key, Object def) {
        Object v = sp().getAll().get(key);
        return v != null ? v : def;
    }
}
