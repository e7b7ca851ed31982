/*
 * Subcategory record with a name, an id, two related category ids, an icon key and two margin
 * amounts. The two-argument constructor sets only name and id, leaving both margins at 0.0 and the
 * other strings null. Afterwards only useableCategoryMargin and pos can be changed.
 */
package com.vellelio.juyiting.bean;

public class ChildrenClass {
    /**
     * Margins are doubles, so a value such as 0.1 is not stored exactly and repeated sums can
     * drift.
     */
    private double categoryMargin;
    private double useableCategoryMargin;
    private String name;
    private String id;
    /**
     * Neither constructor sets this, so it stays 0 until setPos is called.
     */
    private int pos;
    private String goodCategoryId;
    private String auctionCategoryId;
    private String iconKey;

    public ChildrenClass() {
    }

    public ChildrenClass(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public double getCategoryMargin() {
        return categoryMargin;
    }

    public double getUseableCategoryMargin() {
        return useableCategoryMargin;
    }

    public void setUseableCategoryMargin(double useableCategoryMargin) {
        this.useableCategoryMargin = useableCategoryMargin;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getGoodCategoryId() {
        return goodCategoryId;
    }

    public String getAuctionCategoryId() {
        return auctionCategoryId;
    }

    public String getIconKey() {
        return iconKey;
    }
}
