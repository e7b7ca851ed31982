/*
 * Collects shop registration input through setters. Only the two photo-key getters read values
 * back, so the other fields are visible only through reflection.
 */
package com.vellelio.juyiting.bean.body;

public class ShopRegistBean {
    private String applyChannel;
    private String businessLicensePhotoKey;
    private String companyName;
    private String creditCode;
    private String idCard;
    private String idCardPhotoKey;
    /**
     * isPersonal is a String, not a boolean, so the caller decides its exact text.
     */
    private String isPersonal;
    private String phone;
    /**
     * Identity-card fields and company fields sit side by side. Nothing here requires either set
     * or checks them against isPersonal.
     */
    private String realname;
    private String shopname;

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }

    public void setIdCardPhotoKey(String idCardPhotoKey) {
        this.idCardPhotoKey = idCardPhotoKey;
    }

    public void setApplyChannel(String applyChannel) {
        this.applyChannel = applyChannel;
    }

    public void setIsPersonal(String isPersonal) {
        this.isPersonal = isPersonal;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public void setBusinessLicensePhotoKey(String businessLicensePhotoKey) {
        this.businessLicensePhotoKey = businessLicensePhotoKey;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    /**
     * Lets callers check whether an upload key has been set; an unset key returns null.
     */
    public String getIdCardPhotoKey() {
        return idCardPhotoKey;
    }

    public String getBusinessLicensePhotoKey() {
        return businessLicensePhotoKey;
    }
}
