/*
 * Category name and id, built either empty or from both values.
 */
package com.vellelio.juyiting.bean;

public class AuctionCatergoryBean {
    private String id;
    private String name;

    public AuctionCatergoryBean() {
    }

    /**
     * Takes name first and then id, the reverse of the field order, so swapped arguments still
     * compile.
     */
    public AuctionCatergoryBean(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
