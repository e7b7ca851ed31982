/*
 * Read-only goods summary with a name, a single price, a min/max price range, photo keys, and item
 * lists typed by GoodsDetailModel's nested classes.
 */
package com.vellelio.juyiting.bean.live;

import com.vellelio.juyiting.bean.GoodsDetailModel;

import java.io.Serializable;
import java.util.List;

public class GoodsArrayBean implements Serializable {
    private List<GoodsDetailModel.AllItemsBean> allItems;
    private boolean explain;
    /**
     * The field and its getter use the spelling goosdId, and any code that matches fields by name
     * must use it too.
     */
    private String goosdId;
    private List<GoodsDetailModel.ItemsBean> items;
    /**
     * Prices are strings, so comparing minPrice and maxPrice needs parsing first.
     */
    private String maxPrice;
    private String minPrice;
    private String name;
    private List<String> photoKeys;
    private String price;

    public String getName() {
        return name;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public List<String> getPhotoKeys() {
        return photoKeys;
    }

    public List<GoodsDetailModel.AllItemsBean> getAllItems() {
        return allItems;
    }

    public String getGoosdId() {
        return goosdId;
    }

    public String getPrice() {
        return price;
    }

    public List<GoodsDetailModel.ItemsBean> getItems() {
        return items;
    }

    public boolean isExplain() {
        return explain;
    }
}
