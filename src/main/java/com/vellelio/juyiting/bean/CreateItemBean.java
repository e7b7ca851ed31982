/*
 * Describes one item by key and price strings, with optional group and sale prices.
 */
package com.vellelio.juyiting.bean;

public class CreateItemBean {
    private String groupPrice;
    private String salePrice;
    private String key;
    private String price;

    public CreateItemBean() {
    }

    /**
     * key and price have no setters, so only this constructor fills them; groupPrice and salePrice
     * stay null until their setters run.
     */
    public CreateItemBean(String key, String price) {
        this.key = key;
        this.price = price;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getKey() {
        return key;
    }

    public String getPrice() {
        return price;
    }
}
