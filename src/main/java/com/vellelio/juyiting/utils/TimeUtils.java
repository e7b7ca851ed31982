package com.vellelio.juyiting.utils;

import android.text.TextUtils;

import com.vellelio.juyiting.APP;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Time helpers. The server sends times as UTC strings like "2018-03-06T02:08:28.124Z"; they are
 * shown in the device's zone. Remaining times are measured against the server-adjusted clock
 * (local now plus APP's difference time).
 */
public class TimeUtils {
    private static final long SECOND = 1000L;
    private static final long MINUTE = 60 * SECOND;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** Picker and edit text format, parsed back by StringToLong and getDateByStr. */
    private static final String DATA_FORMAT = "yyyy-MM-dd HH:mm";

    private static SimpleDateFormat utcFormat() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format;
    }

    /**
     * Parses a UTC string. The milliseconds are optional. Returns null for an empty or unreadable
     * string.
     */
    private static Date parseUTC(String utc) {
        if (TextUtils.isEmpty(utc)) return null;
        String s = utc.trim();
        if (s.endsWith("Z")) s = s.substring(0, s.length() - 1);
        if (!s.contains(".")) s = s + ".000";
        try {
            return utcFormat().parse(s + "Z");
        } catch (ParseException e) {
            return null;
        }
    }

    private static String formatUTC(String utc, String pattern) {
        Date date = parseUTC(utc);
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /** Server-adjusted now. */
    private static long now() {
        APP app = APP.getInstance();
        return System.currentTimeMillis() + (app == null ? 0 : app.getDifferenceTime());
    }

    /** Epoch milliseconds of a UTC string, 0 when it is empty or unreadable. */
    public static long UTCStringToLong(String utc) {
        Date date = parseUTC(utc);
        return date == null ? 0 : date.getTime();
    }

    /** "yyyy-MM-dd HH:mm", the form the time pickers show and StringToLong reads. */
    public static String UTCStringToData(String utc) {
        return formatUTC(utc, DATA_FORMAT);
    }

    /** "MM月dd日 HH:mm", as auction start and end times are shown. */
    public static String UTCStringToAuctionTime(String utc) {
        return formatUTC(utc, "MM月dd日 HH:mm");
    }

    /** "MM-dd HH:mm"; the time of day starts at index 6. */
    public static String UTCStringToCashTime(String utc) {
        return formatUTC(utc, "MM-dd HH:mm");
    }

    /** "yyyy.MM.dd", as coupon validity ranges are shown. */
    public static String UTCStringToPointDate(String utc) {
        return formatUTC(utc, "yyyy.MM.dd");
    }

    /** "yyyy-MM-dd". */
    public static String UTCStringtODate(String utc) {
        return formatUTC(utc, "yyyy-MM-dd");
    }

    /** "yyyy年MM月dd日". */
    public static String UTCStringtoDate(String utc) {
        return formatUTC(utc, "yyyy年MM月dd日");
    }

    /** The default display form "yyyy-MM-dd HH:mm:ss". */
    public static String UTCStringtODefaultString(String utc) {
        return formatUTC(utc, "yyyy-MM-dd HH:mm:ss");
    }

    /** "MM月dd日", the header of a day in the time lists. */
    public static String UTCStringtOnlyDay(String utc) {
        return formatUTC(utc, "MM月dd日");
    }

    /** "HH:mm". */
    public static String UTCStringtOnlyTime(String utc) {
        return formatUTC(utc, "HH:mm");
    }

    /** Formats a picked date as "yyyy-MM-dd HH:mm". */
    public static String getTimeByDate(Date date) {
        return new SimpleDateFormat(DATA_FORMAT, Locale.CHINA).format(date);
    }

    /** A picked date as "MM月dd日 HH:mm", the form UTCStringToAuctionTime shows. */
    public static String getTimeByDate1(Date date) {
        return new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA).format(date);
    }

    /** A picked date as the UTC string the server takes. */
    public static String getTimeByDate2(Date date) {
        return longToDateStr(date.getTime());
    }

    /** Parses "yyyy-MM-dd HH:mm" to epoch milliseconds, 0 when unreadable. */
    public static long StringToLong(String time) {
        Date date = getDateByStr(time);
        return date == null ? 0 : date.getTime();
    }

    /** Parses "yyyy-MM-dd HH:mm", null when unreadable. */
    public static Date getDateByStr(String time) {
        if (TextUtils.isEmpty(time)) return null;
        try {
            return new SimpleDateFormat(DATA_FORMAT, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd" of epoch milliseconds. */
    public static String longToDate(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** The UTC string of epoch milliseconds, in the form the server sends. */
    public static String longToDateStr(long time) {
        return utcFormat().format(new Date(time));
    }

    /** Seconds as "HH:mm:ss"; negative counts give "00:00:00". */
    public static String longToTime(long seconds) {
        if (seconds < 0) seconds = 0;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /** Time left until endTime as "HH:mm:ss" (hours may pass 24); "00:00:00" once passed. */
    public static String getSecondTime(long endTime) {
        return longToTime((endTime - now()) / SECOND);
    }

    /** Whole days left until time plus days. */
    public static long getDayRemain(long time, int days) {
        long remain = time + days * DAY - now();
        return remain <= 0 ? 0 : remain / DAY;
    }

    /** Time left until time plus days, as "X天X小时X分"; leading zero units are left out. */
    public static String getDayRemaintime(long time, int days) {
        long remain = Math.max(0, time + days * DAY - now());
        long d = remain / DAY;
        long h = remain % DAY / HOUR;
        long m = remain % HOUR / MINUTE;
        StringBuilder sb = new StringBuilder();
        if (d > 0) sb.append(d).append("天");
        if (d > 0 || h > 0) sb.append(h).append("小时");
        sb.append(m).append("分");
        return sb.toString();
    }

    /** Time left until time plus days, as "X天X小时"; no days part under one day. */
    public static String getDayHoursRemaintime(long time, int days) {
        long remain = Math.max(0, time + days * DAY - now());
        long d = remain / DAY;
        long h = remain % DAY / HOUR;
        return (d > 0 ? d + "天" : "") + h + "小时";
    }

    /** Time left until time plus hours, as "X小时X分". */
    public static String getHoursRemaintime(long time, int hours) {
        long remain = Math.max(0, time + hours * HOUR - now());
        return remain / HOUR + "小时" + remain % HOUR / MINUTE + "分";
    }

    /** Time left until time plus days, to the second, as "X天X小时X分X秒"; no days part under a day. */
    public static String getSecondRemaintime(long time, int days) {
        long remain = Math.max(0, time + days * DAY - now());
        long d = remain / DAY;
        return (d > 0 ? d + "天" : "") + remain % DAY / HOUR + "小时" + remain % HOUR / MINUTE + "分"
                + remain % MINUTE / SECOND + "秒";
    }

    /** Time left in a live auction ending at the UTC string, as "mm:ss" (minutes may pass 59). */
    public static String getLiveAuctionTime(String utcEnd) {
        long remain = Math.max(0, UTCStringToLong(utcEnd) - now()) / SECOND;
        return String.format(Locale.CHINA, "%02d:%02d", remain / 60, remain % 60);
    }

    /** "yyyy-MM" (or a UTC string) to "M月"; the text is returned as is when unreadable. */
    public static String getMonth(String month) {
        if (TextUtils.isEmpty(month)) return "";
        String[] parts = month.split("[-/T]");
        if (parts.length >= 2) {
            try {
                return Integer.parseInt(parts[1]) + "月";
            } catch (NumberFormatException ignored) {
            }
        }
        return month;
    }
}
