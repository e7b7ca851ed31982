/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the 32-byte digest as 64 lowercase hex
 * characters, or null for null input.
 */
package com.vellelio.juyiting.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-256 digest of a string, as lowercase hex.
 */
public class ShaEncryptionUtil {

    public static String shaEncrypt(String str) {
        if (str == null) return null;
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xff makes the byte unsigned: byte -1 gives "ff", not "ffffffff".
                String hex = Integer.toHexString(b & 0xff);
                // Pads single-digit values so each byte takes two characters, e.g. 0x0a becomes
                // "0a".
                if (hex.length() == 1) sb.append('0');
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
