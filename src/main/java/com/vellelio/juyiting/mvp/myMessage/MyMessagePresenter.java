/*
 * Loads the user's message list in pages of ten, looks up order status and marks messages as read,
 * reporting results to a MyMessageView. getMessageData and getMoreData share one page counter. The
 * first resets it to 1; the second advances it before each request and rolls it back when that
 * request fails.
 */
package com.vellelio.juyiting.mvp.myMessage;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.MeMessageModel;
import com.vellelio.juyiting.bean.pojo.MessageBean;

import java.util.List;

public class MyMessagePresenter extends BasePresenter<MyMessageView> {

    private MeAPI api;

    /**
     * Starts at 1 and holds the page number last requested.
     */
    private int mCurrentPage = 1;

    public MyMessagePresenter(MyMessageView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);
    }

    public void getMessageData() {
        // Resetting the counter lets a refresh restart paging, so the next getMoreData asks for
        // page 2.
        mCurrentPage = 1;
        HttpController.getInstance().getService().setRequsetApi(api.meMessage(mCurrentPage, 10)).call(new HttpResponseBodyCall<MeMessageModel>() {
            @Override
            public void onSuccessBody(MeMessageModel response) {
                List<MessageBean> objects = response.getObjects();
                getView().requestDataSuccess(objects);
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFailed(e.getMessage());
            }
        });
    }


    public void getMoreData() {
        mCurrentPage++;
        // The page this call asked for is captured so the failure handler can tell whether another
        // load-more call has moved the counter since.
        final int requestedPage = mCurrentPage;
        HttpController.getInstance().getService().setRequsetApi(api.meMessage(mCurrentPage, 10)).call(new HttpResponseBodyCall<MeMessageModel>() {
            @Override
            public void onSuccessBody(MeMessageModel response) {
                List<MessageBean> objects = response.getObjects();
                getView().requestMoreDataSuccess(objects);
            }

            @Override
            public void onFailed(HttpException e) {
                // The counter is rolled back only if it still equals this request's page. For
                // example, with pages 2 and 3 both in flight and page 2 failing, the counter is 3,
                // not 2, so it stays at 3.
                if (mCurrentPage == requestedPage) {
                    mCurrentPage--;
                }
                getView().requestMoreDataFailed(e.getMessage());
            }
        });
    }

    public void getOrderStatus(String orderId) {
        HttpController.getInstance().getService().setRequsetApi(api.orderStatus(orderId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> response) {
                // The data field is passed on without checking the response code.
                getView().getOrderStatusSuccess(response.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().getOrderStatusFailed(e.getMessage());
            }
        });
    }

    public void markHasReadMessage(String  messageId){
        HttpController.getInstance().getService().setRequsetApi(api.markHasRead(messageId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> response) {

                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }
}
