/*
 * Lists the callbacks Main2Presenter uses to hand results to the main screen; only the gift detail
 * request has a failure callback.
 */
package com.vellelio.juyiting.mvp.main2;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.CheckGiftData;
import com.vellelio.juyiting.bean.GiftData;
import com.vellelio.juyiting.bean.HomeConfigBean;
import com.vellelio.juyiting.bean.UserData;

public interface Main2View extends IView {
    void requestNewGiftSuccess(GiftData bean);
    /**
     * Receives the HttpException message when requestGiftData fails.
     */
    void requestNewGiftFail(String fail);
    /**
     * Called only when the gift check response carries code 200.
     */
    void checkGiftDataSuccess(CheckGiftData data);
    void requestMineSuccess(UserData user);
    void getConfigSuccess(HomeConfigBean bean);
}
