/*
 * Keeps app settings in the private SharedPreferences file named by PREF_NAME, and each setter
 * writes through commit() so the value is on disk before it returns. Getters return the given
 * default when the key is absent. The login info is kept in the same file as one JSON string under
 * "loginInfo", found through APP's context. String arrays go to a separate file, "data", as a
 * single '#'-joined string.
 */
package com.vellelio.juyiting.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.vellelio.juyiting.APP;

/**
 * 在APP.getContext()中存储配置
 */

public class PrefUtil {
    /**
     * Shared by the boolean, string and login-info methods; the array methods use the file "data"
     * instead.
     */
    public static final String PREF_NAME = "config";

    public static boolean getBoolean(Context ctx, String key, boolean defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }

    public static void setBoolean(Context ctx, String key, boolean value
    ) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        settings.edit().putBoolean(key, value).commit();
    }

    public static String getString(Context ctx, String key, String defaultValue) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        return settings.getString(key, defaultValue);
    }

    public static void setString(Context ctx, String key, String value) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        settings.edit().putString(key, value).commit();
    }

    /**
     * 清除数据
     */
    public static void clearData(Context ctx, String key) {
        SharedPreferences settings = ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        settings.edit().remove(key).commit();
    }

    /**
     * 缓存云信的登录信息
     */
    public static void saveLoginInfo(LoginInfo loginInfo) {
        // Written with fastjson but read back with Gson in getLoginInfo, so the stored text must
        // be plain JSON that both can parse.
        String loginInfoStr = JSON.toJSONString(loginInfo);
        PrefUtil.setString(APP.getContext(), "loginInfo", loginInfoStr);
    }

    /**
     * 获取云信缓存的登录信息
     */
    public static LoginInfo getLoginInfo() {
        String loginInfoStr = PrefUtil.getString(APP.getContext(), "loginInfo", null);
        // A missing key (null default) and the empty string written by clearLoginInfo both mean no
        // cached login, so callers get null.
        if (TextUtils.isEmpty(loginInfoStr)) {
            return null;
        }
        return new Gson().fromJson(loginInfoStr, LoginInfo.class);
    }

    /**
     * 删除登录信息
     */
    public static void clearLoginInfo() {
        // Stores an empty string rather than removing the key; getLoginInfo treats that as absent.
        PrefUtil.setString(APP.getContext(), "loginInfo", "");
    }

    public static void setStringArray(String name, String[] value) {// 保存String数组
        // Each element is followed by '#', so {"a","b"} is stored as "a#b#"; a null or empty array
        // stores "".
        String tempValue = "";
        SharedPreferences sharedPreferences = APP.getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        if (value != null && value.length > 0) {
            for (String s : value) {
                tempValue += s;
                tempValue += "#";
            }

        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(name, tempValue);
        editor.commit();
    }

    public static String[] getStringArray(String name) {// 读取String数组
        SharedPreferences preferences = APP.getContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        String tempValue = preferences.getString(name, "");
        // split drops trailing empty strings, so "a#b#" comes back as {"a","b"}. An empty or
        // missing value returns {""}, and an element that contained '#' comes back as two
        // elements.
        return tempValue.split("#");
    }

}
