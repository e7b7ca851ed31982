/*
 * Collects a shop application: personal or company identity, ID card and licence photo references,
 * shop name and info, phone, status, channel, a personal-or-company marker and a time value. Most
 * fields have both a getter and a setter. status, applyChannel and time can only be set, so status
 * and applyChannel are read back only through field-level access such as serialization. It
 * implements Serializable and every field is a String or a long, so an application in progress can
 * be serialized whole.
 */
package com.vellelio.juyiting.bean;

public class ShopApplyBean implements java.io.Serializable {
    private String applyChannel;
    private String businessLicensePhotoKey;
    private String companyName;
    private String companyOwner;
    private String creditCode;
    /**
     * The ID card, licence and foodsPhoto fields hold whatever String the caller sets; nothing
     * here checks that they are present together or consistent with isPersonal.
     */
    private String foodsPhoto;
    private String idCard;
    private String idCardBack;
    private String idCardFront;
    private String idCardHand;
    /**
     * isPersonal is a String rather than a boolean, so callers compare text values, and a missing
     * value is null, not false.
     */
    private String isPersonal;
    private String phone;
    private String realname;
    private String shopInfo;
    private String shopname;
    private String status;
    /**
     * time is the only constructor argument and can be replaced later through setTime.
     */
    private long time;

    public ShopApplyBean(long time) {
        this.time = time;
    }

    public String getRealname() {
        return realname;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public String getShopname() {
        return shopname;
    }

    public String getPhone() {
        return phone;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setApplyChannel(String applyChannel) {
        this.applyChannel = applyChannel;
    }

    public void setIsPersonal(String isPersonal) {
        this.isPersonal = isPersonal;
    }

    public String getShopInfo() {
        return shopInfo;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setShopInfo(String shopInfo) {
        this.shopInfo = shopInfo;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public String getIdCardHand() {
        return idCardHand;
    }

    public String getIdCardFront() {
        return idCardFront;
    }

    public String getIdCardBack() {
        return idCardBack;
    }

    public String getBusinessLicensePhotoKey() {
        return businessLicensePhotoKey;
    }

    public String getFoodsPhoto() {
        return foodsPhoto;
    }

    public String getCompanyOwner() {
        return companyOwner;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setCompanyOwner(String companyOwner) {
        this.companyOwner = companyOwner;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdCardFront(String idCardFront) {
        this.idCardFront = idCardFront;
    }

    public void setIdCardBack(String idCardBack) {
        this.idCardBack = idCardBack;
    }

    public void setIdCardHand(String idCardHand) {
        this.idCardHand = idCardHand;
    }

    public void setFoodsPhoto(String foodsPhoto) {
        this.foodsPhoto = foodsPhoto;
    }

    public void setBusinessLicensePhotoKey(String businessLicensePhotoKey) {
        this.businessLicensePhotoKey = businessLicensePhotoKey;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getIsPersonal() {
        return isPersonal;
    }
}
