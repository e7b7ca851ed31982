/*
 * Lists the callbacks MeFragmentPresenter uses to deliver personal centre results; only mine data
 * and artist status have failure callbacks.
 */
package com.vellelio.juyiting.mvp.me;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.CheckInRecordData;
import com.vellelio.juyiting.bean.ShopStatusBean;
import com.vellelio.juyiting.bean.UnionInfoData;
import com.vellelio.juyiting.bean.UserData;

public interface MeFragmentView extends IView {
    void requestMineDataSuccess(UserData data);
    /**
     * Gets either the server message for a non-200 code or the HttpException message.
     */
    void requestMineDataFail(String msg);
    void requestUnionInfoDataSuccess(UnionInfoData data);
    void requestCheckInDataSuccess(CheckInRecordData data);
    void requestContactNumDataSuccess(String data);
    /**
     * Both shop and artist statuses arrive as ShopStatusBean from the same applyShopStatus
     * endpoint.
     */
    void requestShopStatusSuccess(ShopStatusBean data);
    void requestArtistStatusSuccess(ShopStatusBean data);
    void requestArtistStatusFail(String fail);

}
