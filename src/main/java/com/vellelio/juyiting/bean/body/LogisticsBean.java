/*
 * Read-only logistics event with context, status and time strings, none of which this class sets
 * or parses.
 */
package com.vellelio.juyiting.bean.body;

public class LogisticsBean {
    private String context;
    private String status;
    private String time;

    public String getContext() {
        return context;
    }

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }
}
