package com.vellelio.juyiting.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times of posts and comments ("3分钟" ago) and audio lengths in seconds ("01:05").
 */
public class APPTimeUtils {

    /** Parses a UTC string such as "2018-03-06T02:08:28.124Z"; null when empty or unreadable. */
    public static Date getPostDate(String utc) {
        if (TextUtils.isEmpty(utc)) return null;
        String s = utc.trim();
        if (s.endsWith("Z")) s = s.substring(0, s.length() - 1);
        if (!s.contains(".")) s = s + ".000";
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return format.parse(s);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The span from date to now in its largest units, at most precision of them (1 to 5: days,
     * hours, minutes, seconds, milliseconds), e.g. "2天3小时" for precision 2. Units that are zero
     * are left out; under a second gives "刚刚". Callers append "前".
     */
    public static String getFitTimeSpanByNow(Date date, int precision) {
        if (date == null) return "";
        long span = Math.abs(System.currentTimeMillis() - date.getTime());
        if (span < 1000) return "刚刚";
        precision = Math.max(1, Math.min(precision, 5));
        String[] units = {"天", "小时", "分钟", "秒", "毫秒"};
        long[] unitLen = {86400000L, 3600000L, 60000L, 1000L, 1L};
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < unitLen.length && precision > 0; i++) {
            if (span >= unitLen[i]) {
                long count = span / unitLen[i];
                span -= count * unitLen[i];
                sb.append(count).append(units[i]);
                precision--;
            }
        }
        return sb.length() == 0 ? "刚刚" : sb.toString();
    }

    /** Seconds as "mm:ss" (minutes may pass 59); negatives give "00:00". */
    public static String generateText(long seconds) {
        seconds = Math.max(0, seconds);
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
