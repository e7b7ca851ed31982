package com.jalraZo.mvpbasemodule.dialog;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * Message dialog with a title, a text and its actions. setTitle returns this builder, so
 * setContent can follow it in a chain.
 */
public class IOSDialogBuilder extends QMUIDialog.MessageDialogBuilder {

    public IOSDialogBuilder(Context context) {
        super(context);
    }

    @Override
    public IOSDialogBuilder setTitle(String title) {
        super.setTitle(title);
        return this;
    }

    @Override
    public IOSDialogBuilder setTitle(int resId) {
        super.setTitle(resId);
        return this;
    }

    public IOSDialogBuilder setContent(CharSequence content) {
        setMessage(content);
        return this;
    }
}
