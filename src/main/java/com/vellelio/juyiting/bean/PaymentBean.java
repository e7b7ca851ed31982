/*
 * Holds a payment's double amount, channel string and an easypay Order, all read-only through
 * getters.
 */
package com.vellelio.juyiting.bean;

public class PaymentBean {
    private double amount;
    private String channel;
    private io.github.pridavia.easypay.bean.Order order;

    public String getChannel() {
        return channel;
    }

    public io.github.pridavia.easypay.bean.Order getOrder() {
        return order;
    }

    public double getAmount() {
        return amount;
    }
}
