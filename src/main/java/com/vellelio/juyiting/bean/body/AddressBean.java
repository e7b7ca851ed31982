/*
 * Mutable four-part location (province, city, region, street) that can be built empty, with three
 * parts, or with all four.
 */
package com.vellelio.juyiting.bean.body;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String city;
    private String province;
    private String region;
    private String street;

    public AddressBean() {
    }
    
    /**
     * Argument order is city, province, region, not the province-first order of the getters;
     * swapping arguments stores values under the wrong fields. street stays null.
     */
    public AddressBean(String city, String province, String region) {
        this.city = city;
        this.province = province;
        this.region = region;
    }
    
    /**
     * Delegates to the three-argument constructor, then sets street.
     */
    public AddressBean(String city, String province, String region, String street) {
        this(city, province, region);
        this.street = street;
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

    public String getStreet() {
        return street;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
