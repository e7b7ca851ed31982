/*
 * Shows a full-width dialog pinned to the bottom of the screen that names a bank card and offers
 * to confirm or cancel unbinding it. The caller passes the card text and list position through
 * setBankNameAndNumber, and sets a listener with setOnConfirmUntiedListener. The views are
 * inflated in onCreate, which applies any text that was set earlier. Cancel dismisses the dialog.
 * Confirm hands the stored position to the listener and does not dismiss, so the dialog stays open
 * unless the listener closes it.
 */
package com.vellelio.juyiting.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.vellelio.juyiting.R;

public class BottomStyleDialog  extends Dialog implements View.OnClickListener {
    private TextView mBankName;
    private TextView mSureUntied;
    private TextView mCancelUntied;
    private Context mContext;
    private OnConfirmUntiedListener confirmUntiedListener;
    private int position;
    private String mBankText;

    public BottomStyleDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        mContext = context;
        Window w = getWindow();
        // Clears the decor padding so that the MATCH_PARENT width reaches both screen edges.
        w.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        w.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(mContext, R.layout.bottom_dailog, null);
        setContentView(view);
        initView(view);
        // Applies text that was set before the first show, while mBankName was still null.
        if (mBankText != null) {
            mBankName.setText(mBankText);
        }
        initListener();
    }

    private void initListener() {
        mCancelUntied.setOnClickListener(this);
        mSureUntied.setOnClickListener(this);
    }

    private void initView(View view) {
        mBankName = (TextView) view.findViewById(R.id.dailog_bank_name);
        mSureUntied = (TextView) view.findViewById(R.id.dailog_sure_untied);
        mCancelUntied = (TextView) view.findViewById(R.id.dailog_cancel_untied);
    }

    /**
     * 初始化dailog的内容
     *
     * @param bankName
     * @param cardNumber
     */
    public void setBankNameAndNumber(String bankName, String cardNumber, int Position) {
        // Kept so that confirm can report which card in the caller's list it refers to.
        this.position = Position;
        // For example, bankName X and cardNumber 1234 give "X：尾号1234".
        this.mBankText = bankName + "：尾号" + cardNumber;
        // mBankName is only assigned in onCreate. A call made before the dialog is first shown
        // keeps the text until onCreate applies it.
        if (mBankName != null) {
            mBankName.setText(mBankText);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //取消解绑
            case R.id.dailog_cancel_untied:
                // Cancel only dismisses the dialog. The listener is not told.
                dismiss();
                break;

            //确定解绑
            case R.id.dailog_sure_untied:
          // With no listener set, confirm does nothing and the dialog stays open.
          if (confirmUntiedListener != null) {
                    confirmUntiedListener.confirmUntied(position);
                }
                break;
        }
    }

    public void setOnConfirmUntiedListener(OnConfirmUntiedListener onConfirmUntiedListener) {
        this.confirmUntiedListener = onConfirmUntiedListener;
    }
    /**
     * 确定解绑银行卡的接口
     */
    public interface OnConfirmUntiedListener {
        /**
         * Receives the position last passed to setBankNameAndNumber, or 0 if it was never called.
         */
        void confirmUntied(int position);
    }
}
