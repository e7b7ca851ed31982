/*
 * Masks the middle of strings for display, reads required text from a TextView, and hashes
 * passwords. hideString keeps a given number of leading and trailing characters and puts one star
 * for each character between them. hideStringAccount puts exactly four stars in the middle,
 * however long it is. getText throws CustomEditLayout.EditTextEmptException when the view is
 * empty, and encryptedPassword passes the string to ShaEncryptionUtil.shaEncrypt.
 */
package com.vellelio.juyiting.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.vellelio.juyiting.widget.CustomEditLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 隐藏字符串的段字符
 */
public class SafeString {
    private static final String KEY_HEX = "KEY_PLACEHOLDER_";
    private static final String KEY_HEX_VI = "IV_PLACEHOLDER__";

    public static String hideString(String source) {
        return hideString(source, 3);
    }

    public static String hideString(String source, int n) {
        return hideString(source, n, n);
    }

    public static String hideString(String source, int before, int after) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // Greedy groups: the middle group gives characters back until the last group can take
        // exactly after of them, so "13812345678" with 3 and 3 gives "138*****678". A source
        // shorter than before + after does not match and yields null.
        Pattern pattern = Pattern.compile("(.{" + before + "})(.*)(.{" + after + "})");
        Matcher matcher = pattern.matcher(source);
        if (matcher.find()) {
            String beforeStr = matcher.group(1);
            String centerStr = matcher.group(2);
            String afterStr = matcher.group(3);
            String before_psw = "";
            before_psw += beforeStr;
            for (int i = 0; i < centerStr.length(); i++) {
                before_psw += "*";
            }
            before_psw += afterStr;
            return before_psw;
        }
        return null;
    }


    public static String hideStringAccount(String source, int n) {
        return hideStringAccount(source, n, n);
    }

    public static String hideStringAccount(String source, int before, int after) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        Pattern pattern = Pattern.compile("(.{" + before + "})(.*)(.{" + after + "})");
        Matcher matcher = pattern.matcher(source);
        if (matcher.find()) {
            String beforeStr = matcher.group(1);
            String centerStr = matcher.group(2);
            String afterStr = matcher.group(3);
            String before_psw = "";
            before_psw += beforeStr;
            // Always four stars: "6222021234567890" with 4 and 4 gives "6222****7890", which hides
            // how long the middle was.
            before_psw = before_psw + "****";
            before_psw += afterStr;
            return before_psw;
        }
        return null;
    }

    public static CharSequence getText(TextView textView) throws CustomEditLayout.EditTextEmptException {

        CharSequence text = textView.getText();

        if (TextUtils.isEmpty(text)) {

            // The view's hint, or "" when there is none, becomes the exception message.
            throw new CustomEditLayout.EditTextEmptException(textView.getHint() == null ? "" : textView.getHint().toString());

        }

        return text;

    }

    /**
     * 对字符串加密
     */
    public static String encryptedPassword(String str) {
        return ShaEncryptionUtil.shaEncrypt(str);
    }
}
