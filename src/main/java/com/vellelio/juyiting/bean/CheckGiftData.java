/*
 * Holds an auctionGift string and an untyped giftArr list whose elements callers must cast
 * themselves.
 */
package com.vellelio.juyiting.bean;

import java.util.List;

public class CheckGiftData {
    private String auctionGift;
    private List<Object> giftArr;

    public String getAuctionGift() {
        return auctionGift;
    }

    public List<Object> getGiftArr() {
        return giftArr;
    }
}
