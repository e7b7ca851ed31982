// Stand-in for the payment library io.github.pridavia.easypay: the pay info handed to
// EasyPay.PayInfo, i.e. payment.order as the server returned it.
package io.github.pridavia.easypay.pay;

import io.github.pridavia.easypay.bean.Order;

import java.io.Serializable;

public class PrePayInfo implements Serializable {

    private PaymentBean payment;

    public PaymentBean getPayment() {
        return payment;
    }

    public void setPayment(PaymentBean payment) {
        this.payment = payment;
    }

    public static class PaymentBean implements Serializable {
        private Order order;

        public Order getOrder() {
            return order;
        }

        public void setOrder(Order order) {
            this.order = order;
        }
    }
}
