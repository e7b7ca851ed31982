package com.vellelio.juyiting.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Common supertype of the list beans that one adapter shows side by side. The item type picks the
 * row layout in a multi-item adapter; it is 0 until set.
 */
public class BaseModel implements Serializable, MultiItemEntity {

    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
