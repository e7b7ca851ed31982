/*
 * Holds a list of SingleAuctionDetailBean with a hasNext flag; both have getters only and no
 * setters.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class AddAuctionsData {
    private boolean hasNext;
    private List<SingleAuctionDetailBean> data;

    public boolean isHasNext() {
        return hasNext;
    }

    public List<SingleAuctionDetailBean> getData() {
        return data;
    }
}
