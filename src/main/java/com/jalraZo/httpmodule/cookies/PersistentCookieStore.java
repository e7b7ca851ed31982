/*
 * Keeps OkHttp cookies in memory in a map from host to cookie token, and mirrors them in
 * SharedPreferences so the constructor can reload them. Each host key holds a comma-joined list of
 * tokens of the form name@domain. Each "cookie_"+token key holds the hex form of the serialized
 * cookie. add updates memory and preferences together, get filters by expiry and url match, and
 * removeAll wipes both.
 */
package com.jalraZo.httpmodule.cookies;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie store kept in memory per host and written to SharedPreferences ("CookiePrefsFile"), so a
 * login survives a restart. Each host keeps the names of its cookies under its own key, and each
 * cookie is stored as the hex of its SerializableOkHttpCookies form.
 */
public class PersistentCookieStore {
    private static final String LOG_TAG = "PersistentCookieStore";
    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    /**
     * The outer HashMap is guarded by the synchronized methods. The constructor fills it before
     * the object is handed out.
     */
    private final Map<String, ConcurrentHashMap<String, Cookie>> cookies = new HashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, 0);
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // Keys starting with "cookie_" hold encoded cookies rather than token lists, so only
            // the host keys are walked here.
            if (entry.getKey().startsWith(COOKIE_NAME_PREFIX) || !(entry.getValue() instanceof String)) {
                continue;
            }
            // TextUtils.split gives no names for an empty list, and add writes an empty list when
            // a host's last cookie expires.
            String[] names = TextUtils.split((String) entry.getValue(), ",");
            for (String name : names) {
                String encoded = cookiePrefs.getString(COOKIE_NAME_PREFIX + name, null);
                if (encoded == null) continue;
                Cookie decoded = decodeCookie(encoded);
                // A token whose cookie entry is missing or cannot be decoded is skipped. A host
                // gets an inner map only once one of its cookies loads.
                if (decoded == null) continue;
                if (!cookies.containsKey(entry.getKey())) {
                    cookies.put(entry.getKey(), new ConcurrentHashMap<String, Cookie>());
                }
                cookies.get(entry.getKey()).put(name, decoded);
            }
        }
    }

    private String getCookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    /**
     * Stores the cookie under the request's host, replacing one with the same name and domain. An
     * expired cookie removes the stored one instead.
     */
    public synchronized void add(HttpUrl url, Cookie cookie) {
        String host = url.host();
        String name = getCookieToken(cookie);
        if (!cookies.containsKey(host)) {
            cookies.put(host, new ConcurrentHashMap<String, Cookie>());
        }
        if (isExpired(cookie)) {
            cookies.get(host).remove(name);
        } else {
            cookies.get(host).put(name, cookie);
        }
        SharedPreferences.Editor editor = cookiePrefs.edit();
        editor.putString(host, TextUtils.join(",", cookies.get(host).keySet()));
        if (isExpired(cookie)) {
            editor.remove(COOKIE_NAME_PREFIX + name);
        } else {
            editor.putString(COOKIE_NAME_PREFIX + name, encodeCookie(new SerializableOkHttpCookies(cookie)));
        }
        editor.apply();
    }

    /**
     * The unexpired cookies stored for the url's host that match the url.
     */
    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        ConcurrentHashMap<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) return result;
        Iterator<Map.Entry<String, Cookie>> it = hostCookies.entrySet().iterator();
        while (it.hasNext()) {
            Cookie cookie = it.next().getValue();
            if (isExpired(cookie)) {
                // Expired cookies are dropped from memory only. Their preference entries stay, so
                // a restart before the next add for this host reloads them, and they are dropped
                // here again.
                it.remove();
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized boolean removeAll() {
        cookiePrefs.edit().clear().apply();
        cookies.clear();
        return true;
    }

    public synchronized List<Cookie> getCookies() {
        List<Cookie> result = new ArrayList<>();
        // Returns every cookie of every host, without the expiry check that get makes.
        for (ConcurrentHashMap<String, Cookie> each : cookies.values()) {
            result.addAll(each.values());
        }
        return result;
    }

    private static boolean isExpired(Cookie cookie) {
        // expiresAt is in epoch milliseconds. OkHttp gives cookies without an expiry a far-future
        // value, so those stay live.
        return cookie.expiresAt() < System.currentTimeMillis();
    }

    private String encodeCookie(SerializableOkHttpCookies cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            Log.d(LOG_TAG, "IOException in encodeCookie", e);
            return null;
        }
        return byteArrayToHexString(os.toByteArray());
    }

    private Cookie decodeCookie(String cookieString) {
        byte[] bytes = hexStringToByteArray(cookieString);
        try {
            ObjectInputStream objectInputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return ((SerializableOkHttpCookies) objectInputStream.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException e) {
            Log.d(LOG_TAG, "Failed to decode cookie", e);
            return null;
        }
    }

    private static String byteArrayToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte element : bytes) {
            // Masking with 0xff makes the byte unsigned, and the '0' pad keeps two digits per
            // byte: 0x0a gives "0a" and (byte) -1 gives "ff".
            int v = element & 0xff;
            if (v < 16) {
                sb.append('0');
            }
            sb.append(Integer.toHexString(v));
        }
        return sb.toString();
    }

    private static byte[] hexStringToByteArray(String hexString) {
        int len = hexString.length();
        byte[] data = new byte[len / 2];
        // Expects an even-length string of hex digits, as written by byteArrayToHexString. For
        // example, "0aff" becomes {0x0a, (byte) 0xff}.
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4)
                    + Character.digit(hexString.charAt(i + 1), 16));
        }
        return data;
    }
}
