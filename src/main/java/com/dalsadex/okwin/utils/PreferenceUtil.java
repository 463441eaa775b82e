package com.dalsadex.okwin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dalsadex.okwin.MyApplication;

/**
 * The app's preferences (file "okwin"): token, user id, bound mobile/email, button rights, ...
 */
public class PreferenceUtil {

    private static final String FILE_NAME = "okwin";

    private static SharedPreferences sp() {
        return MyApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored value whatever its type (String, Boolean, ...), or defaultValue when the key is
     * not stored. Callers use get(key, "").toString().
     */
    public static Object get(String key, Object defaultValue) {
        Object value = sp().getAll().get(key);
        return value == null ? defaultValue : value;
    }

    public static void put(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    public static void put(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
