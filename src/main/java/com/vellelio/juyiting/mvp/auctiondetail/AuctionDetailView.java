/*
 * Callbacks for the auction detail screen, receiving item or special auction data,
 * recommendations, reminder, bid and attention results, and request errors.
 */
package com.vellelio.juyiting.mvp.auctiondetail;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.SpecialDetailBean;
import com.vellelio.juyiting.bean.user.AttentionBean;

import java.util.List;

public interface AuctionDetailView extends IView {

    void requestGoodsDataSuccess(SingleAuctionDetailBean bean);

    void requestSpecialDataSuccess(SpecialDetailBean bean);

    void requestGoodsList(List<SpecialDetailBean.GoodsBean> data);

    void requestDataFail(String message);

    void remindSuccess();

    void bidSuccess();

    /**
     * Receives the full response wrapper, so the code and message are available to the
     * implementation.
     */
    void cancelAttentionSuccess(ResponseData<AttentionBean> bean);

}
