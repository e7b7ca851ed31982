/*
 * Wraps a CustomDialog that cannot be cancelled, holding two price fields and two action texts.
 * Callers set the action labels and click listeners, call show, and read the trimmed field text
 * from inside their handlers. Both fields get a MyWatcher(-1, 2) text filter.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.MyWatcher;

public class BatchCollageDialog {
    private final CustomDialog dialog;
    private TextView leftTv;
    private TextView rightTv;
    private EditText mGroudPrice;
    private EditText mSalePrice;

    public BatchCollageDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_batch_collage_edit, null);
        dialog = new CustomDialog(context, view, R.style.dialog);
        // Back and outside taps do not close it unless setCancelable(true) is called later.
        dialog.setCancelable(false);
        initView(view);
    }

    private void initView(View view) {
        leftTv = (TextView) view.findViewById(R.id.tv_left);
        rightTv = (TextView) view.findViewById(R.id.tv_right);
        mGroudPrice = view.findViewById(R.id.edt_price);
        mSalePrice = view.findViewById(R.id.edt_stock);
        // Input passes through MyWatcher as it is typed.
        mGroudPrice.addTextChangedListener(new MyWatcher(-1, 2));
        mSalePrice.addTextChangedListener(new MyWatcher(-1, 2));
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        // Checking isShowing keeps show and dismiss harmless when called twice.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setCancelable(boolean isCancelable) {
        if (dialog != null) {
            dialog.setCancelable(isCancelable);
        }
    }

    public void setLeft(String text) {
        if (leftTv != null) {
            leftTv.setText(text);
        }
    }

    public void setRight(String text) {
        if (rightTv != null) {
            rightTv.setText(text);
        }
    }

    public void setOnLeftListent(View.OnClickListener listent) {
        if (leftTv != null) {
            // The left and right texts act as buttons; the listeners must dismiss the dialog
            // themselves, since it cannot be cancelled.
            leftTv.setOnClickListener(listent);
        }
    }

    public void setOnRightListent(View.OnClickListener listent) {
        if (rightTv != null) {
            rightTv.setOnClickListener(listent);
        }
    }

    public String getGroudPrice() {
        // Returns the trimmed text, which may be empty; parsing and validation are left to the
        // caller.
        return mGroudPrice.getText().toString().trim();
    }

    public String getSalePrice() {
        return mSalePrice.getText().toString().trim();
    }
}
