package com.vellelio.juyiting.fragment;

/**
 * Tells the user a withdrawal failed; the reason is set with setContent.
 */
public class WithDrawFailDialog extends OneTipsDialog {

    public WithDrawFailDialog() {
        setTitle("提现失败");
    }
}
