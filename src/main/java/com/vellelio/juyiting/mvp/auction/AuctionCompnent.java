/*
 * Dagger component that declares AuctionModule as its module and has an injection method for
 * AuctionActivity.
 */
package com.vellelio.juyiting.mvp.auction;

import com.vellelio.juyiting.activity.AuctionActivity;

import dagger.Component;

@Component(modules = AuctionModule.class)
public interface AuctionCompnent {
    void injects(AuctionActivity auctionActivity);
}
