/*
 * Shows QMUI tip dialogs for one Context. The indefinite loading dialog is kept in tipDialog,
 * while error, success and message tips are kept in loadingDialog and close themselves one second
 * after showing. Every show call first dismisses any loading dialog, and nothing is shown unless
 * the context is an Activity that is not finishing.
 */
package com.jalraZo.mvpbasemodule.mvp.viewStatus;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public class ViewStatusTipPresenter implements IViewStatusTip {
    private Context context;
    private Dialog loadingDialog;
    private Dialog tipDialog;
    /**
     * Bound to the main looper, so the delayed auto-dismiss runs on the UI thread whichever thread
     * scheduled it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public ViewStatusTipPresenter(Context context) {
        this.context = context;
    }

    public void showLoding(final String tipWord, final boolean cancelable) {
        dismissLoging();
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            tipDialog = new QMUITipDialog.Builder(context)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(tipWord)
                    .create();
            // cancelable controls only dismissal by touching outside the dialog.
            tipDialog.setCanceledOnTouchOutside(cancelable);
            tipDialog.show();
        }
    }

    public ViewStatusTipPresenter showErrorDialog(final String tipWord) {
        return showDialog(tipWord, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    public ViewStatusTipPresenter showSuccessDialog(final String tipWord) {
        return showDialog(tipWord, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    public ViewStatusTipPresenter showMessageDialog(String tipWord) {
        return showDialog(tipWord, QMUITipDialog.Builder.ICON_TYPE_NOTHING);
    }

    private ViewStatusTipPresenter showDialog(final String tipWord, int icon) {
        dismissLoging();
        // While an earlier tip is still visible, a new tip is dropped rather than stacked; for
        // example, two error tips 500 ms apart show only the first.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            return this;
        }
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            loadingDialog = new QMUITipDialog.Builder(context)
                    .setIconType(icon)
                    .setTipWord(tipWord)
                    .create();
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.show();
            // Captured so the delayed task closes this dialog even if loadingDialog is later
            // replaced.
            final Dialog shownDialog = loadingDialog;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (shownDialog.isShowing()) {
                        shownDialog.dismiss();
                    }
                }
            }, 1000);
            return this;
        }
        // Cleared when nothing could be shown, so setOnDismissListener then does nothing.
        loadingDialog = null;
        return this;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        // Attaches only while the tip is showing; once the one-second auto-dismiss has run, the
        // listener is ignored.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.setOnDismissListener(listener);
        }
    }

    public void dismissLoging() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }
}
