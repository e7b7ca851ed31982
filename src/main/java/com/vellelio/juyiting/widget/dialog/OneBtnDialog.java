/*
 * Wraps a non-cancelable CustomDialog with a single confirm button, a title, optional content and
 * an image. The constructor inflates the layout and caches the child views. By default the confirm
 * button dismisses the dialog, so it works as a simple notice without any setup.
 * setOnConfirmListener swaps in a caller's handler, and that handler then owns closing the dialog.
 * Show and dismiss check the current state, so calling either one twice is harmless.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomDialog;

public class OneBtnDialog {

    private final CustomDialog dialog;
    private TextView confirmTv;
    private TextView titleTv;
    private TextView contentTv;
    private ImageView dialogImage;

    public OneBtnDialog(Context context) {
        View inflate = View.inflate(context, R.layout.dialog_one_btn, null);
        dialog = new CustomDialog(context, inflate, R.style.dialog);
        dialog.setCancelable(false);
        initView(inflate);
    }

    private void initView(View inflate) {
        confirmTv = inflate.findViewById(R.id.tv_confirm);
        titleTv = inflate.findViewById(R.id.title_tips);
        contentTv = inflate.findViewById(R.id.content_tips);
        dialogImage = inflate.findViewById(R.id.dialog_image);
        // Content is hidden until setContent supplies text and makes it visible.
        contentTv.setVisibility(View.GONE);


        // Default handler, kept only until setOnConfirmListener replaces it.
        confirmTv.setOnClickListener(v -> {
            dialog.dismiss();
        });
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
     * GONE collapses the title's space; passing true shows it again with whatever text it last
     * had.
     */
    public void setTitleVis(boolean arg) {
        if (titleTv != null) {
            titleTv.setVisibility(arg ? View.VISIBLE : View.GONE);
        }
    }

    public void setContent(String content) {
        if (contentTv != null) {
            contentTv.setText(content);
            contentTv.setVisibility(View.VISIBLE);
        }
    }

    public void setTitle(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }


    public void setConfirm(String msg) {
        if (confirmTv != null) {
            confirmTv.setText(msg);
        }
    }

    /**
     * A view holds one click listener, so this drops the default dismiss; the new listener must
     * call dismiss to close the dialog.
     */
    public void setOnConfirmListener(View.OnClickListener onClickListener) {
        if (confirmTv != null) {
            confirmTv.setOnClickListener(onClickListener);
        }
    }


}
