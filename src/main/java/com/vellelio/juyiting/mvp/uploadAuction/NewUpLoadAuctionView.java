/*
 * Callbacks that the upload-auction presenter makes on its screen once network replies arrive, on
 * top of the base view and status-tip contracts.
 */
package com.vellelio.juyiting.mvp.uploadAuction;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.AuctionGoodsBean;
import com.vellelio.juyiting.bean.ClipTimeListBean;
import com.vellelio.juyiting.bean.PublishWithMarginMoneyBean;

public interface NewUpLoadAuctionView extends IView, IViewStatusTip {

    void publishSuccess(String successMessag);

    void getSingleDataSuccess(AuctionGoodsBean auctionGoodsBean);

    void postDraftBoxSuccess();

    void postDraftBoxFail();

    void requestClipTimeListSuccess(ClipTimeListBean clipTimeListBean);

    /**
     * Receives the whole response bean rather than just its data, and only when its code is 200.
     */
    void newPublishRequest(PublishWithMarginMoneyBean publishWithMarginMoneyBean);

}
