/*
 * Collects an appraisal application as a mutable form: every field has a setter and a getter, and
 * a nested AddressBean holds province, city and region. Values are stored exactly as passed, with
 * no checks, so null or empty strings pass straight through. Both classes are Serializable, so the
 * filled form can be passed on as one serialized object.
 */
package com.vellelio.juyiting.bean.BeanVO;

import java.io.Serializable;

public class ApplicationAppraisalBean implements Serializable {
    /**
     * Null until setAddress is called. AddressBean implements Serializable too; without that,
     * serializing this object with a non-null address would throw NotSerializableException.
     */
    private ApplicationAppraisalBean.AddressBean address;
    private String cardNumber;
    private String cardNumberImg;
    private String id;
    private String idImg;
    /**
     * Uses an underscore name, so its accessors are getLogo_img and setLogo_img.
     */
    private String logo_img;
    private String name;
    private String phone;

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardNumberImg(String cardNumberImg) {
        this.cardNumberImg = cardNumberImg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setLogo_img(String logo_img) {
        this.logo_img = logo_img;
    }

    public String getCardNumberImg() {
        return cardNumberImg;
    }

    public String getLogo_img() {
        return logo_img;
    }

    public void setIdImg(String idImg) {
        this.idImg = idImg;
    }

    public String getIdImg() {
        return idImg;
    }

    public ApplicationAppraisalBean.AddressBean getAddress() {
        return address;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getId() {
        return id;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAddress(ApplicationAppraisalBean.AddressBean address) {
        this.address = address;
    }

    /**
     * Province, city and region are independent: setting one leaves the others as they were, or
     * null.
     */
    public static class AddressBean implements Serializable {
        private String city;
        private String province;
        private String region;

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }
    }
}
