/*
 * Pairs a String key with a new-comer price held as a double, with plain getters and setters.
 */
package com.vellelio.juyiting.bean;

public class NewComerItemBean {
    private String key;
    private double newComerPrice;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public double getNewComerPrice() {
        return newComerPrice;
    }

    public void setNewComerPrice(double newComerPrice) {
        this.newComerPrice = newComerPrice;
    }
}
