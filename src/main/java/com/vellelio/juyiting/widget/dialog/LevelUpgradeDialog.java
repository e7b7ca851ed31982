/*
 * Shows a non-cancelable level-upgrade dialog with a text and a large label image, which the
 * caller fills through setContent and setBiglabel. It also has close and invite views whose click
 * handlers the caller supplies. The constructor loads nothing, so the dialog shows the layout's
 * defaults until the setters run.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.CustomDialog;

public class LevelUpgradeDialog {

    private final CustomDialog dialog;
    private TextView inviteTv;
    private ImageView cloaseIv;
    private Context context;
    private TextView mContentIv;
    private ImageView mBiglabel;

    public LevelUpgradeDialog(Context context) {
        this.context = context;
        View dialogView = View.inflate(context, R.layout.dialog_level_upgrade, null);
        dialog = new CustomDialog(context, dialogView, R.style.dialog, 0.85f);
        dialog.setCancelable(false);
        initView(dialogView);
    }

    private void initView(View dialogView) {
        cloaseIv = (ImageView) dialogView.findViewById(R.id.close_iv);
        inviteTv = (TextView) dialogView.findViewById(R.id.invite_tv);
        mContentIv = (TextView) dialogView.findViewById(R.id.level_upgrade_content);
        mBiglabel = (ImageView) dialogView.findViewById(R.id.level_upgrade_biglabel);
    }

    /**
     * The view is looked up in initView, which the constructor always runs, so this can be called
     * any time after construction.
     */
    public void setContent(String content) {
        mContentIv.setText(content);
    }

    /**
     * The url goes through Contain.getImageUrl before loading, the same helper used for avatar
     * keys.
     */
    public void setBiglabel(String url) {
        ImageLoaderManager.loadImage(context, Contain.getImageUrl(context,url),mBiglabel);
    }

    /**
     * dialog is assigned in the constructor, so it is non-null in these methods and isShowing
     * reflects the dialog's own state.
     */
    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    /**
     * Does nothing if the dialog is already visible, so repeated calls are harmless.
     */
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

    /**
     * Overrides the non-cancelable default set in the constructor.
     */
    public void setCancelable(boolean bo) {
        if (dialog != null) {
            dialog.setCancelable(bo);
        }
    }

    /**
     * Each call replaces any handler set before on the close view.
     */
    public void setCloseListent(View.OnClickListener listent) {
        if (cloaseIv != null) {
            cloaseIv.setOnClickListener(listent);
        }
    }

    /**
     * The invite view's handler is likewise replaced on each call; the caller decides what a tap
     * does.
     */
    public void setGoListent(View.OnClickListener listent) {
        if (inviteTv != null) {
            inviteTv.setOnClickListener(listent);
        }
    }
}
