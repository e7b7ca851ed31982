/*
 * Builds the text as one spannable string, symbol first and amount after, each in its own
 * relative-size span so the two parts scale apart from a single text size. setMoneyText stores the
 * amount and renders. The symbol and rate setters render only once an amount has been set, because
 * money stays null until then.
 */
package com.vellelio.juyiting.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

/**
 * A price: the currency symbol ("￥" unless set) followed by the amount, each scaled relative to
 * the text size (symbol 0.8, amount 1.0 unless set). setMoneyText shows an amount.
 */
public class MoneyTextView extends AppCompatTextView {
    private String symbol = "￥";
    private float symbolRate = 0.8f;
    private float moneyRate = 1f;
    private String money;

    public MoneyTextView(Context context) {
        super(context);
    }

    public MoneyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoneyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMoneyText(String money) {
        // A null amount is stored as "". This still marks the amount as set, so later symbol or
        // rate changes re-render.
        this.money = money == null ? "" : money;
        render();
    }

    public void setMoneyText(int money) {
        setMoneyText(String.valueOf(money));
    }

    /** The symbol before the amount; "" shows the amount alone. */
    public void setSymbol(String symbol) {
        this.symbol = symbol == null ? "" : symbol;
        if (money != null) render();
    }

    public void setSymbolRate(float symbolRate) {
        this.symbolRate = symbolRate;
        if (money != null) render();
    }

    public void setMoneyRate(float moneyRate) {
        this.moneyRate = moneyRate;
        if (money != null) render();
    }

    private void render() {
        SpannableStringBuilder text = new SpannableStringBuilder();
        text.append(symbol);
        // An empty symbol gets no span, since there are no characters to scale.
        if (symbol.length() > 0) {
            text.setSpan(new RelativeSizeSpan(symbolRate), 0, symbol.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The amount's span starts where the symbol ends, e.g. at index 1 after "￥".
        int start = text.length();
        text.append(money);
        if (money.length() > 0) {
            text.setSpan(new RelativeSizeSpan(moneyRate), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // setText replaces all earlier text, so symbol and amount always change together.
        setText(text);
    }
}
