/*
 * Wraps a non-cancelable two-button dialog with an optional image. Callers set the button texts,
 * image, image visibility and click handlers through setters that skip missing views. Neither
 * button dismisses the dialog by itself, so a handler must call dismiss.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomDialog;

/**
 * 自定义dialog
 */
public class SystemPushDialog {
    private final CustomDialog dialog;
    private TextView leftTv,rightTv;
    private ImageView dialogImage;

    public SystemPushDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_system_push, null);
        // This CustomDialog constructor takes no width ratio, unlike the share dialogs.
        dialog = new CustomDialog(context, view, R.style.dialog);
        // Since the dialog is non-cancelable, it closes only through dismiss, usually from one of
        // the button handlers.
        dialog.setCancelable(false);
        initView(view);
    }

    private void initView(View view) {
        leftTv = view.findViewById(R.id.tv_left);
        rightTv = view.findViewById(R.id.tv_right);
        dialogImage = view.findViewById(R.id.dialog_image);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean cancel) {
        if (dialog != null)
            dialog.setCancelable(cancel);
    }

    /**
     * The argument is a drawable resource id, handed to setImageResource.
     */
    public void setImage(int integer){
        if (dialogImage != null)
            dialogImage.setImageResource(integer);
    }

    /**
     * GONE removes the image from the layout instead of only hiding it, so the space it used is
     * taken back.
     */
    public void setImageVis(boolean show){
        if (dialogImage != null)
            dialogImage.setVisibility(show ? View.VISIBLE :View.GONE);
    }

    public void setLeft(String leftString){
        if (leftTv != null)
            leftTv.setText(leftString);
    }
    public void setRight(String rightString){
        if (rightTv != null)
            rightTv.setText(rightString);
    }

    /**
     * Setting a new handler replaces the earlier one, because a view keeps only one click
     * listener.
     */
    public void setOnLeftListent(View.OnClickListener click) {
        if (leftTv != null)
            leftTv.setOnClickListener(click);
    }

    public void setOnRightListent(View.OnClickListener click) {
        if (rightTv != null)
            rightTv.setOnClickListener(click);
    }

}
