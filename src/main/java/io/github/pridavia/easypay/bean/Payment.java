/*
 * Gson-mapped payment choice holding a channel name and an amount, both as strings. getPayWay
 * turns the channel into a PayWay.
 */
package io.github.pridavia.easypay.bean;

import com.google.gson.annotations.SerializedName;

import io.github.pridavia.easypay.enums.PayWay;

public class Payment {

    @SerializedName("channel")
    private String mChannel;
    @SerializedName("amount")
    private String mAmount;

    public Payment(String mChannel, String mAmount) {
        this.mChannel = mChannel;
        this.mAmount = mAmount;
    }

    /**
     * Leaves the amount null, so toString prints amount='null'.
     */
    public Payment(String mChannel) {
        this.mChannel = mChannel;
    }

    public String getMChannel() {
        return mChannel;
    }

    public void setMChannel(String mChannel) {
        this.mChannel = mChannel;
    }

    public String getMAmount() {
        return mAmount;
    }

    public void setMAmount(String mAmount) {
        this.mAmount = mAmount;
    }

    public PayWay getPayWay() {
        // Only the exact, case-sensitive channel "wechat" maps to WechatPay. Any other value,
        // including null, falls back to ALiPay.
        if ("wechat".equals(getMChannel())) {
            return PayWay.WechatPay;
        }
        return PayWay.ALiPay;
    }

    @Override
    public String toString() {
        return "{" +
                "channel='" + mChannel + '\'' +
                ", amount='" + mAmount + '\'' +
                '}';
    }
}
