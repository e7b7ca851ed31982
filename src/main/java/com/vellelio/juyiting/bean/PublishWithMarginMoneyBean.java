/*
 * Holds a response with a numeric code, a message, a plain data string and payment details in
 * payData.
 */
package com.vellelio.juyiting.bean;

public class PublishWithMarginMoneyBean {
    private int code;
    private String data;
    private String message;
    private PayDataBean payData;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PayDataBean getPayData() {
        return payData;
    }

    public String getData() {
        return data;
    }

    /**
     * Pairs an id with a package-level PaymentBean; payData and its payment may each be null.
     */
    public static class PayDataBean {
        private String id;
        private PaymentBean payment;

        public PaymentBean getPayment() {
            return payment;
        }

        public String getId() {
            return id;
        }
    }
}
