/*
 * Holds an id and a PaymentBean, both read-only through getters.
 */
package com.vellelio.juyiting.bean;

public class MarginMoneyBean {
    private String id;
    private PaymentBean payment;

    public PaymentBean getPayment() {
        return payment;
    }

    public String getId() {
        return id;
    }
}
