/*
 * One history record as a multi-type list row: item type, ids, a pay flag, photo keys, question
 * text, result time and status.
 */
package com.vellelio.juyiting.bean.BeanVO;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class HistoryRecordBean implements MultiItemEntity {
    private String commentOrderId;
    private String id;
    private int itemType;
    private boolean pay;
    private List<String> photoKeys;
    private String questions;
    private String resultAt;
    private String status;

    /**
     * The only constructor, so every instance needs an item type up front. With no setter, that
     * type stays fixed, and the other fields stay null or false unless filled reflectively.
     */
    public HistoryRecordBean(int itemType) {
        this.itemType = itemType;
    }

    public String getCommentOrderId() {
        return commentOrderId;
    }

    public boolean isPay() {
        return pay;
    }

    public String getId() {
        return id;
    }

    public int getItemType() {
        return itemType;
    }

    public String getResultAt() {
        return resultAt;
    }

    public List<String> getPhotoKeys() {
        return photoKeys;
    }

    public String getQuestions() {
        return questions;
    }

    public String getStatus() {
        return status;
    }
}
