/*
 * Payment answer with payment at the top level, unlike SendPayBeanVO, which nests it under data;
 * the order is an easypay Order.
 */
package com.vellelio.juyiting.bean.BeanVO;

public class TopOrderPayModel {
    private PaymentBean payment;

    public PaymentBean getPayment() {
        return payment;
    }

    public static class PaymentBean {
        private io.github.pridavia.easypay.bean.Order order;

        public io.github.pridavia.easypay.bean.Order getOrder() {
            return order;
        }
    }
}
