/*
 * Wraps a HotAuction data object with a message string; either is null if unset.
 */
package com.vellelio.juyiting.bean;

public class HotAuctionBean {
    private String message;
    private HotAuction data;

    public String getMessage() {
        return message;
    }

    public HotAuction getData() {
        return data;
    }
}
