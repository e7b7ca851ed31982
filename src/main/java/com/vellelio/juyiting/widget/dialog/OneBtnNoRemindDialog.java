/*
 * Same one-button notice dialog as the plain variant, plus a separate text view whose click
 * handler the caller supplies. The constructor inflates the layout, makes the dialog
 * non-cancelable and caches the views. By default the confirm button dismisses the dialog;
 * setOnConfirmListener replaces that behavior. The extra view does nothing until
 * setOnNoToastListener is called, and it never dismisses the dialog by itself. A listener that
 * should also close the dialog must call dismiss.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomDialog;

public class OneBtnNoRemindDialog {

    private final CustomDialog dialog;
    private TextView confirmTv;
    private TextView titleTv;
    private TextView contentTv;
    private ImageView dialogImage;
    /**
     * Extra clickable text with no default action; its behavior comes only from
     * setOnNoToastListener.
     */
    private TextView noToast;

    public OneBtnNoRemindDialog(Context context) {
        View inflate = View.inflate(context, R.layout.dialog_one_btn_no_remid, null);
        dialog = new CustomDialog(context, inflate, R.style.dialog);
        dialog.setCancelable(false);
        initView(inflate);
    }

    private void initView(View inflate) {
        confirmTv = inflate.findViewById(R.id.tv_confirm);
        titleTv = inflate.findViewById(R.id.title_tips);
        contentTv = inflate.findViewById(R.id.content_tips);
        dialogImage = inflate.findViewById(R.id.dialog_image);
        noToast = inflate.findViewById(R.id.tv_no_toast);
        // Content is hidden until setContent supplies text.
        contentTv.setVisibility(View.GONE);


        // Default confirm action, replaced if setOnConfirmListener is called.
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

    public void setOnConfirmListener(View.OnClickListener onClickListener) {
        if (confirmTv != null) {
            confirmTv.setOnClickListener(onClickListener);
        }
    }

    /**
     * The extra view does not close the dialog, so the listener should call dismiss if the tap
     * should end the dialog.
     */
    public void setOnNoToastListener(View.OnClickListener onClickListener) {
        if (noToast != null) {
            noToast.setOnClickListener(onClickListener);
        }
    }


}
