/*
 * Serializable holder that carries a Payment together with a count, a money amount, an agreement
 * value kept as a string, an appraiser id and a remark. It has no logic beyond getters and
 * setters.
 */
package io.github.pridavia.easypay.bean;

import java.io.Serializable;

public class SendIdentification implements Serializable {

    private Payment payment;
    /**
     * Primitive int, so unlike money it always holds a number.
     */
    private int num;
    /**
     * A boxed Double, so it can be null. getMoney then returns null, and unboxing that into a
     * double throws a NullPointerException.
     */
    private Double money;
    /**
     * Kept as a String, not a boolean, and nothing here checks its contents.
     */
    private String isAgree;
    private String appraiserId;
    private String remark;

    public SendIdentification(Payment payment, int num, Double money, String isAgree, String appraiserId, String remark) {
        this.payment = payment;
        this.num = num;
        this.money = money;
        this.isAgree = isAgree;
        this.appraiserId = appraiserId;
        this.remark = remark;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getIsAgree() {
        return isAgree;
    }

    public void setIsAgree(String isAgree) {
        this.isAgree = isAgree;
    }

    public String getAppraiserId() {
        return appraiserId;
    }

    public void setAppraiserId(String appraiserId) {
        this.appraiserId = appraiserId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
