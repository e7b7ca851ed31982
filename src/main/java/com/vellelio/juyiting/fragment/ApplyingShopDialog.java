package com.vellelio.juyiting.fragment;

/**
 * Tells the user the shop application is under review.
 */
public class ApplyingShopDialog extends OneTipsDialog {

    public ApplyingShopDialog() {
        setTitle("审核中");
        setContent("您已提交开店申请，请耐心等候1-3个工作日审核。");
    }
}
