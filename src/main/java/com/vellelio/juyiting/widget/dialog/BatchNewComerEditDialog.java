/*
 * Same structure as the batch edit dialog, but it uses its own layout and always shows the
 * new-comer field, with no way to hide it. It is a CustomDialog that cannot be cancelled, with
 * price, stock and new-comer fields, and only the new-comer field gets MyWatcher(-1, 2). Callers
 * set the action labels and listeners, then read the trimmed values.
 */
package com.vellelio.juyiting.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.MyWatcher;

public class BatchNewComerEditDialog {
    private final CustomDialog dialog;
    private TextView leftTv;
    private TextView rightTv;
    private EditText mPrice;
    private EditText mStock;
    private EditText mNewComer;

    public BatchNewComerEditDialog(Context context) {
        View view = View.inflate(context, R.layout.dialog_batch_new_comer_edit, null);
        dialog = new CustomDialog(context, view, R.style.dialog);
        // Back press does not close it until setCancelable(true) is called.
        dialog.setCancelable(false);
        initView(view);
    }

    private void initView(View view) {
        leftTv = (TextView) view.findViewById(R.id.tv_left);
        rightTv = (TextView) view.findViewById(R.id.tv_right);
        mPrice = view.findViewById(R.id.edt_price);
        mStock = view.findViewById(R.id.edt_stock);
        mNewComer = view.findViewById(R.id.edt_new_comer);
        mNewComer.addTextChangedListener(new MyWatcher(-1, 2));
    }

    public boolean isShowing() {
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        // Checking isShowing keeps repeated show and dismiss calls harmless.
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
            leftTv.setOnClickListener(listent);
        }
    }

    public void setOnRightListent(View.OnClickListener listent) {
        // The listeners must dismiss the dialog themselves.
        if (rightTv != null) {
            rightTv.setOnClickListener(listent);
        }
    }

    public String getPrice() {
        // Returns trimmed text that may be empty; the caller parses it.
        return mPrice.getText().toString().trim();
    }

    public String getStock() {
        return mStock.getText().toString().trim();
    }

    public String getNewComer() {
        return mNewComer.getText().toString().trim();
    }
}
