/*
 * Carries one address entry: contact name, phone, zip code, an AddressBean for the location, and a
 * default flag. The class is Serializable, which needs the AddressBean it holds to be Serializable
 * too.
 */
package com.vellelio.juyiting.bean.body;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddAdressBean implements Serializable {
    private AddressBean address;
    /**
     * default is a Java keyword, so the field is named default_ and Gson maps it to and from the
     * JSON key "default".
     */
    @SerializedName("default")
    private boolean default_;
    private String id;
    private String name;
    private String phone;
    private String zipCode;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public AddressBean getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isDefault() {
        return default_;
    }

    public void setDefault(boolean default_) {
        this.default_ = default_;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }
}
