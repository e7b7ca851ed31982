/*
 * Gathers the parameters for one payment request: a Payment choice plus whichever order details
 * the flow needs. Each constructor fills a different subset of fields. The subsets are a trade id
 * with a user; an address with goods, coupons and art coins; the same with group-buy fields;
 * artist goods; an auction goods id with a type; appraisal questions with photo keys; and a
 * num-and-money request with an appraiser. Fields a constructor skips keep their defaults of null
 * or zero. Getters and setters exist for only some fields, so the rest are set only through a
 * constructor.
 */
package com.vellelio.juyiting.bean.BeanVO;

import io.github.pridavia.easypay.bean.Payment;

public class payParmBean {
    String tradeId;
    Payment payment;
    String addressBook;
    String goods;
    int quantity;
    String userId;
    String artistGoods;
    String type;
    String auctionGoodsId;
    String category;
    String questions;
    String appraiser;
    String auctionGoods;
    String[] photoKeys;
    /**
     * Private with no setter, so every instance carries "android".
     */
    private String system = "android";
    String agree;
    String appraiserId;
    String remark;
    private String leaveWord;//留言
    private String key;//优惠券id
    private String coupons;//优惠券信息
    private double artCoin;//艺币数量
    private String flag;//是否是团购商品
    private String groupGoods;//团购id
    private String groupGoodsList;//团购单id

    /**
     * Only tradeId, userId and payment are set; every other field keeps its default.
     */
    public payParmBean(String tradeId, String userId, Payment payment) {
        this.tradeId = tradeId;
        this.userId = userId;
        this.payment = payment;
    }

    public payParmBean(Payment payment, String addressBook) {
        this.payment = payment;
        this.addressBook = addressBook;
    }

    /**
     * quantity and artCoin are stored as given, with no range checks; flag and the group fields
     * stay null.
     */
    public payParmBean(Payment payment, String addressBook, String goods, int quantity, String leaveWord, String key, String coupons, double artCoin) {
        this.payment = payment;
        this.addressBook = addressBook;
        this.goods = goods;
        this.quantity = quantity;
        this.leaveWord = leaveWord;
        this.key = key;
        this.coupons = coupons;
        this.artCoin = artCoin;
    }

    /**
     * Same fields as the eight-argument constructor plus flag, groupGoods and groupGoodsList;
     * artCoin moves to the last position, so the argument order differs between the two.
     */
    public payParmBean(Payment payment, String addressBook, String goods, int quantity, String leaveWord, String key, String coupons, String flag, String groupGoods, String groupGoodsList, double artCoin) {
        this.payment = payment;
        this.addressBook = addressBook;
        this.goods = goods;
        this.quantity = quantity;
        this.leaveWord = leaveWord;
        this.key = key;
        this.coupons = coupons;
        this.flag = flag;
        this.groupGoods = groupGoods;
        this.groupGoodsList = groupGoodsList;
        this.artCoin = artCoin;
    }


    public payParmBean(String addressBook, String artistGoods, Payment payment, int i) {
        this.addressBook = addressBook;
        this.artistGoods = artistGoods;
        this.payment = payment;
    }

    /**
     * Sets type, auctionGoodsId, addressBook and payment; vipMargin stays null here, unlike in the
     * five-argument overload.
     */
    public payParmBean(String type, String auctionGoodsId, String addressBook, Payment payment) {
        this.type = type;
        this.auctionGoodsId = auctionGoodsId;
        this.addressBook = addressBook;
        this.payment = payment;
    }
    String vipMargin;
    public payParmBean(String type, String auctionGoodsId, String addressBook, Payment payment,String vipMargin) {
        this.type = type;
        this.auctionGoodsId = auctionGoodsId;
        this.addressBook = addressBook;
        this.payment = payment;
        this.vipMargin = vipMargin;
    }

    /**
     * photoKeys keeps the caller's array reference, so changing that array afterwards changes this
     * request.
     */
    public payParmBean(String category, String questions, String appraiser, String auctionGoods, String[] photoKeys, Payment payment) {
        this.category = category;
        this.questions = questions;
        this.appraiser = appraiser;
        this.auctionGoods = auctionGoods;
        this.photoKeys = photoKeys;
        this.payment = payment;
    }

    /**
     * Declared beside the constructor that sets them; both stay zero for every other constructor.
     */
    int num;
    double money;

    /**
     * Sets num, money, agree, appraiserId, remark and payment; money is a double kept as given.
     */
    public payParmBean(int num, double money, String agree, String appraiserId, String remark, Payment payment) {
        this.num = num;
        this.money = money;
        this.agree = agree;
        this.appraiserId = appraiserId;
        this.remark = remark;
        this.payment = payment;
    }

    public String getAddressBook() {
        return addressBook;
    }

    public void setAddressBook(String addressBook) {
        this.addressBook = addressBook;
    }

    public String getGoods() {
        return goods;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getAppraiserId() {
        return appraiserId;
    }

    public void setAppraiserId(String appraiserId) {
        this.appraiserId = appraiserId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Payment getPayment() {
        return payment;
    }

    public void setPayment(Payment payment) {
        this.payment = payment;
    }

    public String getArtistGoods() {
        return artistGoods;
    }

    public void setArtistGoods(String artistGoods) {
        this.artistGoods = artistGoods;
    }
}
