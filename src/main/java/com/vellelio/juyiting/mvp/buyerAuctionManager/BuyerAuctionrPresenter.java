/*
 * Loads the buyer's auction list page by page and sends two update requests: one changes an
 * intention order's status and one clears the new-bid reminder. List results go to
 * BuyerAuctionView, which can tell a first page from an appended page and learns when no further
 * pages remain.
 */
package com.vellelio.juyiting.mvp.buyerAuctionManager;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.AuctionAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BuyerAuctionBean;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;
import com.vellelio.juyiting.utils.LogUtil;

import java.util.List;

public class BuyerAuctionrPresenter extends BasePresenter<BuyerAuctionView> implements OrderDetailContract.IOrderDetailPresenter{

    private AuctionAPI Api;
    /**
     * Page size sent with every list request, and also the threshold for detecting the last page.
     */
    private int pageSize = 10;
    public BuyerAuctionrPresenter(BuyerAuctionView iView) {
        super(iView);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionAPI.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);

    }

    /**
     * 获取买的商品拍卖列表
     * @param pageIndex 页码
     * @param status 状态
     */
    public void requestBuyerAuction(int pageIndex,String status){
        HttpController.getInstance().getService().setRequsetApi(Api.buyerAuctionList(pageIndex,pageSize,status))
                .call(new HttpResponseBodyCall<ResponseData<List<BuyerAuctionBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<BuyerAuctionBean>> data) {
                        // Page 1 replaces the list and never triggers loadMoreEnd, even when it
                        // holds fewer than pageSize items.
                        if (pageIndex == 1)
                        {
                            getView().getDataSuccess(data.getData());
                        }else {
                            getView().addDataSuccess(data.getData());
                            // A later page that is shorter than pageSize, or has no data, counts
                            // as the last one. With pageSize 10, page 3 returning 7 items appends
                            // them and then calls loadMoreEnd, while a full 10 items leaves
                            // loading open.
                            if (data.getData()==null||data.getData().size()<pageSize)
                            {
                                getView().loadMoreEnd();
                            }
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Errors are reported the same way for the first page and for later pages.
                        getView().requestDataFail(e.getMessage());
                    }
                });
    }

    /**
     * 修改拍卖订单状态
     * @param intension_order_id 意向人订单ID
     */
    public void modifyOrder(String intension_order_id){
        HttpController.getInstance().getService().setRequsetApi(Api.modifyOrder(intension_order_id))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Errors go to the same requestDataFail callback that the list request
                        // uses.
                        getView().requestDataFail(e.getMessage());
                    }
                });
    }
    /**
     * 清除新出价提醒标识
     */
    public void bidRead(){
        HttpController.getInstance().getService().setRequsetApi(Api.bidRead())
                .call(new HttpResponseBodyCall<Object>() {
                    @Override
                    public void onSuccessBody(Object data) {
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // A failure here is only logged; the view is not told.
                        LogUtil.e(e.getMessage());
                    }
                });
    }
}
