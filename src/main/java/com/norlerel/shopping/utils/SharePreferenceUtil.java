/*
 * Static access to one SharedPreferences file opened in private mode. init must run first: it
 * stores the context and opens the named file, and every getter and putter then reads or writes a
 * single key through sp. Calling a getter or putter before init throws a NullPointerException, and
 * getContext returns null until then. A missing key reads as an empty string, false or 0.
 */
package com.norlerel.shopping.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences的读写，使用前先init
 */
public class SharePreferenceUtil {
    private static Context context;
    private static SharedPreferences sp;

    public static void init(Context context, String name) {
        SharePreferenceUtil.context = context;
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(String key) {
        return sp.getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply queues the write to disk without waiting for it, but the new value can be read
        // back at once from the same SharedPreferences.
        sp.edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        return sp.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
