/*
 * Holds nine values, all Strings including price and number, set only through the constructor and
 * with no accessors.
 */
package com.vellelio.juyiting.bean;

/**
 * @describe 支付跳转到支付界面的bean
 */
public class PayMessageBean {

    private String price;
    private String goodsId;
    private String orderId;
    private String title;
    private String imageUrl;
    private String number;
    private String specifications;
    private String viewType;
    private String imAccount;

    /**
     * All nine parameters are Strings, so passing them in the wrong order still compiles; the
     * order is price, goodsId, orderId, title, imageUrl, number, specifications, viewType,
     * imAccount.
     */
    public PayMessageBean(String price, String goodsId, String orderId, String title, String imageUrl, String number, String specifications,String viewType,String imAccount) {
        this.price = price;
        this.goodsId = goodsId;
        this.orderId = orderId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.number = number;
        this.specifications = specifications;
        this.viewType = viewType;
        this.imAccount = imAccount;
    }
}
