/*
 * Write-only holder: amountPv, timeType and type can be set, but this class has no getters for
 * them.
 */
package com.vellelio.juyiting.bean.pojo;

public class TopTimeItemBean {
    private int amountPv;
    private String timeType;
    private String type;

    public void setAmountPv(int amountPv) {
        this.amountPv = amountPv;
    }

    public void setTimeType(String timeType) {
        this.timeType = timeType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
