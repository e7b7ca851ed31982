/*
 * Callbacks through which UpLoadAuctionPresenter hands request results and failures to the screen.
 * dismissLoging, which the presenter also calls, comes from IView or IViewStatusTip.
 */
package com.vellelio.juyiting.mvp.uploadAuction;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AmountBean;
import com.vellelio.juyiting.bean.AuctionClass;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.ProductionDetail;
import com.vellelio.juyiting.bean.SpecialAuctionBean;

public interface UpLoadAuctionView extends IView, IViewStatusTip {
    void requestCatergorySuccess(AuctionClass data);

    void requestCatergoryFail(String message);

    /**
     * Receives the whole ResponseData; called by publishSingleAuction, publishSpecialData and
     * modifySpecialData.
     */
    void publishSuccess(ResponseData<String> bean);

    void toPayMarginMoney(MarginMoneyBean responseData);

    void uploadSuccess(String body);

    void requestSpecialEditSuccess(SpecialAuctionBean bean);

    void saveSuccess(String s);

    void getSingleDataSuccess(SpecialAuctionBean.AuctionGoodsBean data);

    void modifySuccess(String data);

    void getMarginMoneySuccess(AmountBean bean);

    void getSingleDataFail(String message);

    void soldSuccess(String data);

    void getTimeSuccess(String data);

    /**
     * Also called on failure by getArtProductionData, not only by getServeTime.
     */
    void getTimeFail();

    void getArtProductionDataSuccess(ProductionDetail data);

    void modifyProfileSuccess(String intro);

    void modifyNickNameSuccess(String name);
}
