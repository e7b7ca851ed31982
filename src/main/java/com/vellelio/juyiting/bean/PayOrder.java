/*
 * Holds an order id, status, a groupGoodsList string and a nested PaymentBean carrying its own
 * status and an easypay Order. Inside this class the name PaymentBean refers to the nested type,
 * not the top-level PaymentBean class in the same package.
 */
package com.vellelio.juyiting.bean;

public class PayOrder {
    private String groupGoodsList;
    private String id;
    private PaymentBean payment;
    private String status;

    public String getId() {
        return id;
    }

    public String getGroupGoodsList() {
        return groupGoodsList;
    }

    public String getStatus() {
        return status;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public static class PaymentBean {
        private io.github.pridavia.easypay.bean.Order order;
        private String status;

        public String getStatus() {
            return status;
        }

        public io.github.pridavia.easypay.bean.Order getOrder() {
            return order;
        }
    }
}
