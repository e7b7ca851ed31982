/*
 * Holds brand names as string constants whose casing differs from one to the next, for example
 * "samsung" and "LENOVO", so a comparison must use these exact values or ignore case.
 */
package com.vellelio.juyiting.badge;

public class MobileBrand {
    public static final String HUAWEI ="Huawei";
    public static final String LENOVO ="LENOVO";
    public static final String SAMSUNG = "samsung";
    public static final String MEIZU = "Meizu";
    public static final String LG = "LG";
    public static final String YULONG = "YuLong";
    public static final String XIAOMI = "Xiaomi";
    public static final String SONY = "Sony";
    public static final String ZTE = "ZTE";
    public static final String OPPO = "OPPO";
    public static final String LETV = "Letv"; //乐视
    public static final String VIVO = "vivo";
}
