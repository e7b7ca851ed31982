/*
 * Carries the outcome of a margin payment: a result flag, a breach-margin flag, a message and two
 * amounts.
 */
package com.vellelio.juyiting.bean;

/**
 * @describe 提交保证金返回数据
 */
public class MarginPayBean {

    private boolean data;
    private boolean is_pay_breach_margin;
    private String msg;
    private double pay_money;
    private double vip_margin;

    public double getVipMargin() {
        return vip_margin;
    }

    public void setVipMargin(double vip_margin) {
        this.vip_margin = vip_margin;
    }

    public double getPayMoney() {
        return pay_money;
    }

    public void setPayMoney(double pay_money) {
        this.pay_money = pay_money;
    }

    /**
     * data, is_pay_breach_margin and msg have getters only, so they can be set only through
     * reflection or by code inside this class; getMessage reads msg.
     */
    public boolean isData() {
        return data;
    }

    public boolean isPayBreachMargin() {
        return is_pay_breach_margin;
    }

    public String getMessage() {
        return msg;
    }
}
