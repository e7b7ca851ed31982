package com.vellelio.juyiting.im;

/**
 * The IM account of the logged-in user, set when the IM login succeeds.
 */
public class DemoCache {
    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
