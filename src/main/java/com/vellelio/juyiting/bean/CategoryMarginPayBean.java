/*
 * Read-only pair of an id and a PaymentBean, held as the data of CategoryMarginBean.
 */
package com.vellelio.juyiting.bean;

public class CategoryMarginPayBean {
    private PaymentBean payment;
    private String id;

    public PaymentBean getPayment() {
        return payment;
    }

    public String getId() {
        return id;
    }
}
