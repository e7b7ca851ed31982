// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.common.util.sys.TimeUtil): the time
// label of a chat row or session: HH:mm today, "昨天" yesterday, otherwise the date.
package com.netease.nim.uikit.common.util.sys;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Any day before yesterday shows its date here, where the kit's version names the day before
 * yesterday and this week's weekdays.
 */
public class TimeUtil {

    public static String getTimeShowString(long milliseconds, boolean abbreviate) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(milliseconds);
        Date date = new Date(milliseconds);
        String hm = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        boolean sameYear = now.get(Calendar.YEAR) == then.get(Calendar.YEAR);
        int dayDiff = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (sameYear && dayDiff == 0) {
            return hm;
        }
        String day;
        if (sameYear && dayDiff == 1) {
            day = "昨天";
        } else if (sameYear) {
            day = new SimpleDateFormat("M月d日", Locale.CHINA).format(date);
        } else {
            day = new SimpleDateFormat("yyyy/M/d", Locale.CHINA).format(date);
        }
        return abbreviate ? day : day + " " + hm;
    }
}
