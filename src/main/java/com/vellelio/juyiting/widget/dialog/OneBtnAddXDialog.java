/*
 * Wraps a non-cancelable CustomDialog with one confirm button, a close icon, a title, optional
 * content and an image. Both the confirm button and the close icon dismiss the dialog by default.
 * setOnConfirmListener replaces the confirm button's default handler, so a custom listener must
 * call dismiss itself if the dialog should close. This class offers no setter for the close icon,
 * so within it the close icon only ever dismisses.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomDialog;

public class OneBtnAddXDialog {

    private final CustomDialog dialog;
    private TextView confirmTv;
    private TextView titleTv;
    private TextView contentTv;
    private ImageView dialogImage;
    private ImageView closeIv;

    public OneBtnAddXDialog(Context context) {
        View inflate = View.inflate(context, R.layout.dialog_one_btn_add_x, null);
        dialog = new CustomDialog(context, inflate, R.style.dialog);
        dialog.setCancelable(false);
        initView(inflate);
    }

    private void initView(View inflate) {
        closeIv = inflate.findViewById(R.id.close_iv);
        confirmTv = inflate.findViewById(R.id.tv_confirm);
        titleTv = inflate.findViewById(R.id.title_tips);
        contentTv = inflate.findViewById(R.id.content_tips);
        dialogImage = inflate.findViewById(R.id.dialog_image);
        // Content is hidden until setContent is called, which also makes it visible.
        contentTv.setVisibility(View.GONE);


        // Default confirm action; it is discarded once setOnConfirmListener installs another
        // listener.
        confirmTv.setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The close icon's only action is dismissal, because this class never replaces it.
        closeIv.setOnClickListener(v -> {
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
     * GONE rather than INVISIBLE, so a hidden title gives up its space in the layout.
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
     * Replaces the default dismiss-on-confirm handler set in initView.
     */
    public void setOnConfirmListener(View.OnClickListener onClickListener) {
        if (confirmTv != null) {
            confirmTv.setOnClickListener(onClickListener);
        }
    }


}
