/*
 * Holds one count per order state, all ints that stay 0 when a key is missing.
 */
package com.vellelio.juyiting.bean;

import com.google.gson.annotations.SerializedName;

public class OrderCount {

    private int nopay;
    @SerializedName("wait-shipping")
    private int waitshipping;
    @SerializedName("wait-receiving")
    private int waitreceiving;
    private int refunding;
    private int evaluating;
    private int completed;
    /**
     * Matched by the camelCase name myBid, unlike the hyphenated keys above.
     */
    private int myBid;

    public int getNopay() {
        return nopay;
    }

    public void setNopay(int nopay) {
        this.nopay = nopay;
    }

    public int getWaitshipping() {
        return waitshipping;
    }

    public void setWaitshipping(int waitshipping) {
        this.waitshipping = waitshipping;
    }

    public int getWaitreceiving() {
        return waitreceiving;
    }

    public void setWaitreceiving(int waitreceiving) {
        this.waitreceiving = waitreceiving;
    }

    public int getRefunding() {
        return refunding;
    }

    public void setRefunding(int refunding) {
        this.refunding = refunding;
    }

    public int getEvaluating() {
        return evaluating;
    }

    public void setEvaluating(int evaluating) {
        this.evaluating = evaluating;
    }

    public int getCompleted() {
        return completed;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public int getMyBid() {
        return myBid;
    }

    public void setMyBid(int myBid) {
        this.myBid = myBid;
    }
}
