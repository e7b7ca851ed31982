/*
 * Wraps a non-cancelable CustomDialog showing a reward amount, with a close icon and a receive
 * button. Neither button has a default action, so the dialog stays open until a caller's listener
 * or code calls dismiss. The constructor registers one dismiss listener. On every dismissal,
 * whether it starts from dismiss() or from the dialog itself, that listener calls the optional
 * OnDismissListener. It reads the field when the dismissal happens, so the callback may be set
 * after construction.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomDialog;

public class ReceiveAwardDialog {

    private final CustomDialog dialog;
    private ImageView cloaseIv;
    private TextView receive_tv;
    private TextView mRewardAmount;
    private Context context;
    public ReceiveAwardDialog(Context context) {
        this.context = context;
        View inflate = View.inflate(context, R.layout.dialog_receive_award, null);
        dialog = new CustomDialog(context, inflate, R.style.dialog, 0.85f);
        dialog.setCancelable(false);
        initView(inflate);
        // Registered once here; setOnDismissListner only swaps the callback this listener calls.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {

                // If no callback is set, dismissal simply does nothing extra.
                if (onDismissListener != null) {
                    onDismissListener.onDismissListener();
                }
            }
        });
    }

    private void initView(View inflate) {
        cloaseIv = inflate.findViewById(R.id.close_iv);
        receive_tv = inflate.findViewById(R.id.receive_tv);
        mRewardAmount = inflate.findViewById(R.id.reward_amount_tv);

    }

    /**
     * The text is shown exactly as given, with no formatting or unit added.
     */
    public void setRewardAmount( String rewardAmount){
        mRewardAmount.setText(rewardAmount);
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


    /**
     * Without this listener, tapping the close icon does not close the dialog.
     */
    public void setCloseListent(View.OnClickListener onClickListener) {
        if (cloaseIv != null) {
            cloaseIv.setOnClickListener(onClickListener);
        }
    }

    /**
     * Like the close icon, the receive button has no default action, so its listener decides
     * whether to dismiss.
     */
    public void setGoListent(View.OnClickListener onClickListener) {
        if (receive_tv != null) {
            receive_tv.setOnClickListener(onClickListener);
        }
    }



    /**
     * Called after the dialog has been dismissed, however the dismissal was started.
     */
    public interface OnDismissListener{
        void onDismissListener();
    }

    /**
     * Optional; null means no callback on dismissal.
     */
    private OnDismissListener onDismissListener;

    public void setOnDismissListner (OnDismissListener onDismissListener){
        this.onDismissListener = onDismissListener;
    }
}
