/*
 * Wraps a non-cancelable success dialog that has a close icon and two text actions. initView only
 * looks up the three views, so every click behaviour comes from setCloseListent, setGoListent and
 * setShareListent. None of these handlers dismisses the dialog for the caller.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomDialog;

public class ShareSuccessDialog {
    private final CustomDialog dialog;
    private Context context;
    private ImageView cloaseIv;
    private TextView goTv, shareTv;


    public ShareSuccessDialog(Context context) {
        this.context = context;
        View view = View.inflate(context, R.layout.dialog_share_success, null);
        dialog = new CustomDialog(context, view, R.style.dialog, 0.85f);
        // Because the dialog is non-cancelable, the close handler or a caller's dismiss is the
        // only way out. Callers should set it before show.
        dialog.setCancelable(false);
        initView(view);
    }

    private void initView(View view) {
        cloaseIv = view.findViewById(R.id.close_iv);
        goTv = view.findViewById(R.id.go_tv);
        shareTv = view.findViewById(R.id.share_tv);

    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        // show and dismiss check the current state first, so calling either one twice in a row
        // does nothing the second time.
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


    public void setCloseListent(View.OnClickListener click) {
        if (cloaseIv != null)
            cloaseIv.setOnClickListener(click);
    }

    public void setGoListent(View.OnClickListener click) {
        if (goTv != null)
            goTv.setOnClickListener(click);
    }

    public void setShareListent(View.OnClickListener click) {
        if (shareTv != null)
            shareTv.setOnClickListener(click);
    }

}
