/*
 * Wraps a CustomDialog built from an inflated two-button layout and exposes null-guarded setters
 * for the image, title, optional content line, button labels and button click handlers. The
 * constructor inflates the view, builds the dialog and caches the child views, so every setter
 * works before or after show(). The dialog starts non-cancelable and the content line starts
 * hidden. Button clicks only run the caller's listener, so closing the dialog is left to that
 * listener calling dismiss().
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomDialog;

public class TwoBtnDialog {
    private final CustomDialog dialog;
    private ImageView dialogImage;
    private TextView titleTv;
    private TextView contentTv;
    private TextView leftTv;
    private TextView rightTv;

    public TwoBtnDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_two_btn, null);
        dialog = new CustomDialog(context, view, R.style.dialog);
        // Non-cancelable by default so a back press won't close it; callers can change this
        // through setCancelable.
        dialog.setCancelable(false);
        initView(view);
    }

    private void initView(View view) {
        leftTv = view.findViewById(R.id.tv_left);
        rightTv = view.findViewById(R.id.tv_right);
        titleTv = view.findViewById(R.id.title_tips);
        contentTv = view.findViewById(R.id.content_tips);
        dialogImage = view.findViewById(R.id.dialog_image);
        // Hidden until setContent supplies text, so a title-only dialog shows no empty gap;
        // setContentGone hides it again.
        contentTv.setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        // The isShowing check keeps repeated show() calls from re-showing an already visible
        // dialog.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean b) {
        if (dialog != null)
            dialog.setCancelable(b);
    }
    public void setImage(int resid) {
        if (dialogImage != null)
            dialogImage.setImageResource(resid);
    }
    public void setImageVis(boolean b) {
        if (dialogImage != null)
            dialogImage.setVisibility(b?View.VISIBLE:View.GONE);
    }

    public void setContent(String content) {
        if (contentTv != null) {
            contentTv.setText(content);
            contentTv.setVisibility(View.VISIBLE);
        }
    }
    public void setContentGone() {
        if (contentTv != null) {
            contentTv.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        if (titleTv != null)
            titleTv.setText(title);
    }


    /**
     * 左侧按钮文字
     */
    public void setLeft(String confirm) {
        if (leftTv != null)
            leftTv.setText(confirm);
    }

    /**
     * 右侧按钮文字
     */
    public void setRight(String cancel) {
        if (rightTv != null)
            rightTv.setText(cancel);
    }

    /**
     * 左侧按钮点击事件
     */
    public void setOnLeftListent(View.OnClickListener listent) {
        if (leftTv != null)
            leftTv.setOnClickListener(listent);
    }

    /**
     * 右侧按钮点击事件
     */
    public void setOnRightListent(View.OnClickListener listent) {
        if (rightTv != null)
            rightTv.setOnClickListener(listent);
    }


}
