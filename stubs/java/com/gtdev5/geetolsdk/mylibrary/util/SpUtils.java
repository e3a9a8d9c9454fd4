// Replacement for the gtdev5 SDK class SpUtils, written from the app's calls (ConstansDao, HuiBenApplication):
// a SharedPreferences wrapper; getString(key) gives "" when the key is absent.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.SharedPreferences;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

public final class SpUtils {
    private static final SpUtils INSTANCE = new SpUtils();

    private SpUtils() {
    }

    public static SpUtils getInstance() {
        return INSTANCE;
    }

    /** Looked up on every call, so a new GeetolSDK.init (a new application) gets its own file. */
    private SharedPreferences prefs() {
        return GeetolSDK.getContext().getSharedPreferences("gt_sdk", 0);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs().getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs().getInt(key, def);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public long getLong(String key, long def) {
        return prefs().getLong(key, def);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        String v = prefs().getString(key, "");
        return v == null ? "" : v;
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value == null ? "" : value).apply();
    }
}
