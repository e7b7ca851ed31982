/*
 * Carries a reply with an integer code, a message and three money amounts: total, waitRefund and
 * waitDeduct.
 */
package com.vellelio.juyiting.bean;

/**
 *      保证金里面的金额
 */
public class EnsureMoneyBean {

    private int code;
    private double total;
    private double waitRefund;
    private double waitDeduct;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public double getTotal() {
        return total;
    }

    /**
     * The amount setters take int, which widens to double, so values stored through them are whole
     * numbers even though the getters return double.
     */
    public void setTotal(int total) {
        this.total = total;
    }

    public double getWaitRefund() {
        return waitRefund;
    }

    public void setWaitRefund(int waitRefund) {
        this.waitRefund = waitRefund;
    }

    public double getWaitDeduct() {
        return waitDeduct;
    }

    public void setWaitDeduct(int waitDeduct) {
        this.waitDeduct = waitDeduct;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
