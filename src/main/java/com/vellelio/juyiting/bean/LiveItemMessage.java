/*
 * List item holding a message, a nickname and an item type; implementing MultiItemEntity lets a
 * multi-type adapter pick a layout from getItemType.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveItemMessage implements MultiItemEntity {
    private int itemType;
    private String message;
    private String nickName;

    public int getItemType() {
        return itemType;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMessage() {
        return message;
    }
}
