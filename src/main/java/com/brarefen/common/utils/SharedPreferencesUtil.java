/*
 * Reads and writes strings in a single private preferences file, "basics", shared by every caller.
 */
package com.brarefen.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Strings kept in the app's preferences.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("basics", Context.MODE_PRIVATE);
    }

    /** The stored value, or null. */
    public static String getString(Context context, String key) {
        return getString(context, key, null);
    }

    public static String getString(Context context, String key, String defValue) {
        return preferences(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk asynchronously, but a following getString already sees the new
        // value.
        preferences(context).edit().putString(key, value).apply();
    }
}
