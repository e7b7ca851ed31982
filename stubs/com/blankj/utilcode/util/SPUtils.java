// Stand-in for utilcode (com.blankj.utilcode.util.SPUtils): key/value storage in the app's
// SharedPreferences file of the given name.
package com.blankj.utilcode.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

public final class SPUtils {

    private final String spName;

    private SPUtils(final String spName) {
        this.spName = spName;
    }

    public static SPUtils getInstance() {
        return getInstance("");
    }

    /** A blank name means the default file "spUtils". */
    public static SPUtils getInstance(String spName) {
        if (spName == null || spName.trim().length() == 0) {
            spName = "spUtils";
        }
        // A new object on each call, whereas utilcode caches one per name; both open the same
        // SharedPreferences file, so stored values agree.
        return new SPUtils(spName);
    }

    private SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public void put(@NonNull final String key, final String value) {
        sp().edit().putString(key, value).apply();
    }

    public void put(@NonNull final String key, final int value) {
        sp().edit().putInt(key, value).apply();
    }

    public void put(@NonNull final String key, final long value) {
        sp().edit().putLong(key, value).apply();
    }

    public void put(@NonNull final String key, final boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    public String getString(@NonNull final String key) {
        return getString(key, "");
    }

    public String getString(@NonNull final String key, final String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    public int getInt(@NonNull final String key, final int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    public long getLong(@NonNull final String key, final long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public boolean getBoolean(@NonNull final String key, final boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public boolean contains(@NonNull final String key) {
        return sp().contains(key);
    }

    public void clear() {
        sp().edit().clear().apply();
    }
}
