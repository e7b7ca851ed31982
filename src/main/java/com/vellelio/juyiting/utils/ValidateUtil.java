package com.vellelio.juyiting.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Input checks for phone numbers, ID cards, shop names, titles and passwords.
 */
public class ValidateUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern PHONE_IN_TEXT = Pattern.compile("(?<!\\d)(1[3-9]\\d)(\\d{4})(\\d{4})(?!\\d)");
    private static final Pattern SHOP_NAME = Pattern.compile("^[\\u4e00-\\u9fa5a-zA-Z0-9]+$");
    private static final Pattern SPECIAL = Pattern.compile(
            "[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\\"！@#￥%…&*（）—+|{}【】‘；：”“’。，、？《》]");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECKS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** An 11-digit mainland mobile number starting 13 to 19. */
    public static boolean isMobile(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * Masks each mobile number inside the text, keeping the first three and last four digits:
     * "13812345678" gives "138****5678". Other text is kept; null gives "".
     */
    public static String getPhoneNumFromStr(String str) {
        if (str == null) return "";
        Matcher m = PHONE_IN_TEXT.matcher(str);
        return m.replaceAll("$1****$3");
    }

    /**
     * A mainland ID card number: 18 characters (17 digits and a check digit or X, with a real
     * birth date and a matching check digit) or the old 15-digit form.
     */
    public static boolean isIDCard(String id) {
        if (TextUtils.isEmpty(id)) return false;
        id = id.trim().toUpperCase(Locale.US);
        if (id.matches("^\\d{15}$")) {
            return isDate("19" + id.substring(6, 12));
        }
        if (!id.matches("^\\d{17}[0-9X]$")) return false;
        if (!isDate(id.substring(6, 14))) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return ID_CHECKS[sum % 11] == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        format.setLenient(false);
        try {
            return format.parse(yyyyMMdd).getTime() <= System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /** Only Chinese characters, letters and digits. */
    public static boolean isShopName(String name) {
        return !TextUtils.isEmpty(name) && SHOP_NAME.matcher(name).matches();
    }

    /** True when the text holds no special symbol (punctuation in either width). */
    public static boolean isSpecialCharacters(String text) {
        return text != null && !SPECIAL.matcher(text).find();
    }

    /** A password of 6 to 16 characters. */
    public static boolean passwordLength(String password) {
        return password != null && password.length() >= 6 && password.length() <= 16;
    }
}
