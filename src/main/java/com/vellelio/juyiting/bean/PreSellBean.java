/*
 * Records a two-stage payment: each stage has a paid flag, a price and a time string, and the
 * second stage also has start and end time strings. Times stay as raw strings, so any parsing or
 * comparison happens in callers. Prices are double and carry binary rounding, for example 0.1 +
 * 0.2 gives 0.30000000000000004, so callers round before showing or comparing amounts. Unset flags
 * read false and unset prices 0.0.
 */
package com.vellelio.juyiting.bean;

public class PreSellBean {

    private boolean firstPay;
    private double firstPrice;
    private String firstPayTime;
    private boolean secondPay;
    private double secondPrice;
    private String secondPayTime;
    private String secondStartTime;
    private String secondEndTime;

    public boolean isFirstPay() {
        return firstPay;
    }

    public void setFirstPay(boolean firstPay) {
        this.firstPay = firstPay;
    }

    public double getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(double firstPrice) {
        this.firstPrice = firstPrice;
    }

    public String getFirstPayTime() {
        return firstPayTime;
    }

    public void setFirstPayTime(String firstPayTime) {
        this.firstPayTime = firstPayTime;
    }

    public boolean isSecondPay() {
        return secondPay;
    }

    public void setSecondPay(boolean secondPay) {
        this.secondPay = secondPay;
    }

    public double getSecondPrice() {
        return secondPrice;
    }

    public void setSecondPrice(double secondPrice) {
        this.secondPrice = secondPrice;
    }

    public String getSecondPayTime() {
        return secondPayTime;
    }

    public void setSecondPayTime(String secondPayTime) {
        this.secondPayTime = secondPayTime;
    }

    public String getSecondStartTime() {
        return secondStartTime;
    }

    public void setSecondStartTime(String secondStartTime) {
        this.secondStartTime = secondStartTime;
    }

    public String getSecondEndTime() {
        return secondEndTime;
    }

    public void setSecondEndTime(String secondEndTime) {
        this.secondEndTime = secondEndTime;
    }
}
