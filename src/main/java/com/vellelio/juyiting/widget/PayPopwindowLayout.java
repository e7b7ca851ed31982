/*
 * Provides a full-screen payment chooser: the inflated pay_layout has two payment buttons. A click
 * on either turns it into a Payment carrying a channel string and the stored amount, and that
 * Payment is handed to the registered listener. Builder collects the context, listener and amount.
 * builde then creates the layout, copies both values into it and wraps it in a CustomPopWindow
 * sized to match its parent in both directions. onClick reads the amount at click time, so it has
 * to be set before a button is pressed.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vellelio.juyiting.R;

import io.github.pridavia.easypay.bean.Payment;

public class PayPopwindowLayout extends FrameLayout implements View.OnClickListener {
    private OnPlayClickListener onPlayCliackListener;
    // 支付金额
    private double payCament;

    public PayPopwindowLayout(@NonNull Context context) {
        this(context, null);
    }

    public PayPopwindowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayPopwindowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.pay_layout, this);
        findViewById(R.id.we_chat_pay).setOnClickListener(this);
        findViewById(R.id.ali_pay).setOnClickListener(this);
    }

    public void setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
        this.onPlayCliackListener = onPlayClickListener;
    }

    @Override
    public void onClick(View v) {
        // Stays null for any view id other than the two pay buttons, so the check below then skips
        // the listener.
        Payment payment = null;
        switch (v.getId()) {
            case R.id.we_chat_pay:
               // The amount is sent as Java's double-to-string form, e.g. 12.5 becomes "12.5" and
               // 10 becomes "10.0".
               payment = new Payment("wechat",""+payCament);
                break;
            case R.id.ali_pay:
                payment = new Payment("alipay",""+payCament);
                break;
        }
        if (onPlayCliackListener != null&&payment!=null) {
            onPlayCliackListener.pay(payment);
        }
    }


    public interface OnPlayClickListener {
        void pay(Payment payment);
    }

    public void setPayCament(double payCament) {
        this.payCament = payCament;
    }

    public static class Builder {
        private Context context;
        private OnPlayClickListener onPlayClickListener;
        private double amount;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnPlayClickListener(OnPlayClickListener onPlayClickListener) {
            this.onPlayClickListener = onPlayClickListener;
            return this;
        }

        public Builder setAmount(double amount) {
            this.amount = amount;
            return this;
        }

        /**
         * Only creates the popup and does not display it; in this package a showAtLocation call
         * follows create when a popup is shown.
         */
        public CustomPopWindow builde() {
            PayPopwindowLayout view = new PayPopwindowLayout(context);
            view.setOnPlayClickListener(onPlayClickListener);
            view.setPayCament(amount);
            return new CustomPopWindow.PopupWindowBuilder(context)
                    .setView(view)
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .create();
        }

    }
}
