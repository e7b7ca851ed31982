package com.vellelio.juyiting.bean.BeanVO;

public class CommentPayVO {
    private int code;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {
        private String id;
        private PaymentBean payment;

        public PaymentBean getPayment() {
            return payment;
        }

        public String getId() {
            return id;
        }

        public static class PaymentBean {
            private io.github.pridavia.easypay.bean.Order order;

            public io.github.pridavia.easypay.bean.Order getOrder() {
                return order;
            }
        }
    }
}
