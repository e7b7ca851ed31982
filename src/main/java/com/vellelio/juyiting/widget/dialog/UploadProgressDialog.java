/*
 * Shows a non-cancelable dialog holding a QMUI progress bar with a maximum of 100, driven by
 * callers through setProgress and closed with dismiss().
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomDialog;

public class UploadProgressDialog {
    private final CustomDialog dialog;
    private QMUIProgressBar mProgressBar;

    public UploadProgressDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_upload_progress, null);
        dialog = new CustomDialog(context, view, R.style.dialog);
        dialog.setCancelable(false);
        initView(view);
    }

    private void initView(View view) {
        mProgressBar = view.findViewById(R.id.dialog_qmuipb);
        // Fixed at 100 so the value passed to setProgress reads directly as a percentage.
        mProgressBar.setMaxValue(100);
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

    public void setCancelable(boolean b) {
        if (dialog != null)
            dialog.setCancelable(b);
    }

    public void setProgress(int progress) {
        mProgressBar.setProgress(progress);
        // The text generator is installed again on every call; it turns the bar's value into a
        // percentage label.
        mProgressBar.setQMUIProgressBarTextGenerator(new QMUIProgressBar.QMUIProgressBarTextGenerator() {
            @Override
            public String generateText(QMUIProgressBar progressBar, int value, int maxValue) {
                // Integer math truncates: value 37 with maxValue 100 gives 3700 / 100 = 37, shown
                // as "37%", while 2 of 3 would give 66, not 67.
                return value * 100 / maxValue + "%";
            }
        });
    }
}
