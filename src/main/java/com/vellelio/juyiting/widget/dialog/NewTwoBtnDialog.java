/*
 * Wraps a CustomDialog built from a two-button layout and exposes setters for its title, optional
 * content, image, and the two button labels and click handlers. The constructor inflates the
 * layout, creates a non-cancelable dialog and looks up every child view once. All setters then
 * work on those cached views, so they may be called before or after show. Neither button dismisses
 * the dialog on its own; the listeners passed in must call dismiss if the dialog should close.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomDialog;

public class NewTwoBtnDialog {

    private final CustomDialog dialog;
    private TextView leftTv;
    private TextView rightTv;
    private TextView titleTv;
    private TextView contentTv;
    private ImageView dialogImage;

    public NewTwoBtnDialog(Context context) {
        View inflate = View.inflate(context, R.layout.dialog_two_btn_new, null);
        dialog = new CustomDialog(context, inflate, R.style.dialog);
        // Starts non-cancelable so back presses and outside taps do not close it; setCancelable
        // can change this later.
        dialog.setCancelable(false);
        initView(inflate);
    }

    private void initView(View inflate) {
        leftTv = inflate.findViewById(R.id.tv_left);
        rightTv = inflate.findViewById(R.id.tv_right);
        titleTv = inflate.findViewById(R.id.title_tips);
        contentTv = inflate.findViewById(R.id.content_tips);
        dialogImage = inflate.findViewById(R.id.dialog_image);
        // Content stays hidden until setContent supplies text, so a title-only dialog shows just
        // the title.
        contentTv.setVisibility(View.GONE);


    }


    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        // The isShowing check makes repeated show calls harmless instead of showing the same
        // window again.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean flag) {
        if (dialog != null) {
            dialog.setCancelable(flag);
        }
    }

    public void setImage(int arg) {
        if (dialogImage != null) {
            dialogImage.setImageResource(arg);
        }
    }

    public void setImageVis(boolean arg) {
        if (dialogImage != null) {
            dialogImage.setVisibility(arg ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Setting content also makes the line visible; setContentGone hides it again but keeps the
     * text.
     */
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
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }


    public void setLeft(String msg) {
        if (leftTv != null) {
            leftTv.setText(msg);
        }
    }

    public void setRight(String msg) {
        if (rightTv != null) {
            rightTv.setText(msg);
        }
    }

    /**
     * No listener is set in initView, so tapping the left button does nothing until this is
     * called; a later call replaces the earlier listener.
     */
    public void setOnLeftListent(View.OnClickListener onClickListener) {
        if (leftTv != null) {
            leftTv.setOnClickListener(onClickListener);
        }
    }

    public void setOnRightListent(View.OnClickListener onClickListener) {
        if (rightTv != null) {
            rightTv.setOnClickListener(onClickListener);
        }
    }



}
