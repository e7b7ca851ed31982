/*
 * Dagger component built from AppraiserModule. Its injects method gives a SelectAppraiserActivity
 * the presenter that the module holds.
 */
package com.vellelio.juyiting.mvp.appraiser;

import com.vellelio.juyiting.activity.SelectAppraiserActivity;

import dagger.Component;

/** 注册Component */
@Component (
        modules = AppraiserModule.class
)
public interface AppraiserCompnent {
    void  injects(SelectAppraiserActivity onlineAuctionActivity);
}
