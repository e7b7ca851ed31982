/*
 * Groups a date and a day label with a list of TimeBean entries; after construction, only each
 * entry's select flag can change, which lets callers mark chosen times.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class DateTimeBean {
    private String date;
    private String day;
    private List<TimeBean> timeList;

    /**
     * Arguments arrive as date, timeList, day, not in field order; swapping the two strings still
     * compiles, so check each call site.
     */
    public DateTimeBean(String date, List<TimeBean> timeList, String day) {
        this.date = date;
        this.timeList = timeList;
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public List<TimeBean> getTimeList() {
        return timeList;
    }

    public static class TimeBean {
        private String time;
        private String urlTime;
        /**
         * select starts false and changes only through setSelect.
         */
        private boolean select;

        public TimeBean(String time, String urlTime) {
            this.time = time;
            this.urlTime = urlTime;
        }
    
        public String getTime() {
            return time;
        }
    
        public String getUrlTime() {
            return urlTime;
        }
    
        public boolean isSelect() {
            return select;
        }
    
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
