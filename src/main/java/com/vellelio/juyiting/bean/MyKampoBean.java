/*
 * Flat record with amount, appraiser id, avatar, category, comment count, creation time, mode,
 * nickname, order id, payment, photos, questions and three result fields, plus two flags. Only
 * isAssess and isSend have setters, so those two flags can be flipped locally while all other
 * fields stay read-only.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class MyKampoBean {
    /**
     * amount and commentTotalNum are Strings, so numeric use requires parsing first.
     */
    private String amount;
    private String appraiserId;
    private String avatar;
    private String category;
    private String commentTotalNum;
    private String createdAt;
    private boolean isAssess;
    private boolean isSend;
    private String mode;
    private String nickname;
    private String orderId;
    private PaymentBean payment;
    private List<String> photos;
    private String questions;
    private String result;
    private String resultAudio;
    private String resultIntro;

    public String getNickname() {
        return nickname;
    }

    public String getQuestions() {
        return questions;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getAmount() {
        return amount;
    }

    public String getCommentTotalNum() {
        return commentTotalNum;
    }

    public String getResult() {
        return result;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getPhotos() {
        return photos;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Accessor names keep the field's is prefix, so isIsAssess reads isAssess and setIsAssess
     * writes it; isIsSend and setIsSend follow the same pattern.
     */
    public boolean isIsAssess() {
        return isAssess;
    }

    public String getAppraiserId() {
        return appraiserId;
    }

    public String getResultAudio() {
        return resultAudio;
    }

    public String getResultIntro() {
        return resultIntro;
    }

    public boolean isIsSend() {
        return isSend;
    }

    public PaymentBean getPayment() {
        return payment;
    }

    public void setIsAssess(boolean isAssess) {
        this.isAssess = isAssess;
    }

    public String getCategory() {
        return category;
    }

    public String getMode() {
        return mode;
    }

    public void setIsSend(boolean isSend) {
        this.isSend = isSend;
    }
}
