package com.vellelio.juyiting.widget.popwindow.auction;

/**
 * Each method receives the selection's filter code or id first, then its display label.
 */
public interface AuctionPopupCallBack {

    void onCategoryItemClick(String value, String key);

    void onStatusItemClick(String value, String key);

    void onTimeItemClick(String value, String key);

    void onAllItemClick(String value, String key);
}
