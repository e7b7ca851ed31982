/*
 * Wraps a single PaymentBean, returned as-is by getPayment, or null if unset.
 */
package com.vellelio.juyiting.bean;

public class ProductionSure {
    private PaymentBean payment;

    public PaymentBean getPayment() {
        return payment;
    }
}
