/*
 * Entry for one information item with id, type, title, pv count, creation time, leaveMsgNum and
 * cover keys.
 */
package com.vellelio.juyiting.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * Implements MultiItemEntity; itemType is the only field with a setter, so code can assign the
 * view type after receipt, and it reads 0 until then.
 */
public class InformationData implements MultiItemEntity {
    private String id;
    private String type;
    private int itemType;
    /**
     * flag and the string type are separate fields, and this class does not relate either of them
     * to itemType.
     */
    private int flag;
    private String title;
    private int pv;
    private String createdAt;
    private int leaveMsgNum;
    private List<String> coverKeys;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public int getFlag() {
        return flag;
    }

    public String getTitle() {
        return title;
    }

    public int getPv() {
        return pv;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public int getLeaveMsgNum() {
        return leaveMsgNum;
    }

    public List<String> getCoverKeys() {
        return coverKeys;
    }
}
