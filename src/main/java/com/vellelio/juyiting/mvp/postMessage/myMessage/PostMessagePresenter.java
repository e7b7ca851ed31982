/*
 * Loads a paged message list for the view. getMessageData restarts at page 1, while getMoreData
 * and getHistoryData advance one shared page counter and step it back when their own request
 * fails. Each request reports results and errors to a matching PostMessageView callback.
 */
package com.vellelio.juyiting.mvp.postMessage.myMessage;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.PostMessageModel;
import com.vellelio.juyiting.bean.pojo.PostMessageBean;

import java.util.List;

public class PostMessagePresenter extends BasePresenter<PostMessageView> {

    private CommunityAPI api;
    /**
     * Page last requested; the page number is sent to the API as a string.
     */
    private int mCurrentPage;

    public PostMessagePresenter(PostMessageView view) {
        super(view);
        mCurrentPage = 1;
        // One API client is built per presenter and reused by all three requests.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
    }

    public void getMessageData( String subscribe,String searchType) {
        // A fresh load always resets to page 1 and sends an empty page size.
        mCurrentPage = 1;

        HttpController.getInstance().getService()
                .setRequsetApi(api.postMessage(subscribe,mCurrentPage + "",
                        "", searchType))
                .call(new HttpResponseBodyCall<PostMessageModel>() {

                    @Override
                    public void onSuccessBody(PostMessageModel responseData) {
                        List<PostMessageBean> list = responseData.getObjects();
                        getView().requestDataSuccess(list);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestDataFailed(e.getMessage());
                    }
                });
    }

    public void getMoreData(String subscribe,String searchType) {
        // The counter is advanced before the request is sent. page captures this call's number for
        // the failure check, and "10" is sent as the page size.
        mCurrentPage = mCurrentPage + 1;
        final int page = mCurrentPage;
        HttpController.getInstance().getService()
                .setRequsetApi(api.postMessage(subscribe,mCurrentPage + "",
                        "10", searchType))
                .call(new HttpResponseBodyCall<PostMessageModel>() {

                    @Override
                    public void onSuccessBody(PostMessageModel responseData) {
                        List<PostMessageBean> list = responseData.getObjects();
                        getView().requestMoreDataSuccess(list);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Rolls back only if no later call has moved the counter. If page 3 fails
                        // while the counter is still 3, it returns to 2; if another call has
                        // already made it 4, it stays at 4.
                        if (mCurrentPage == page) mCurrentPage = page - 1;
                        getView().requestMoreDataFailed(e.getMessage());
                    }
                });
    }

    public void getHistoryData(int i) {
        // Shares mCurrentPage with the other loads. i is sent as the page size, with an empty
        // subscribe value and search type, and failures are reported through requestDataFailed
        // rather than requestMoreDataFailed.
        mCurrentPage = mCurrentPage + 1;
        final int page = mCurrentPage;
        HttpController.getInstance().getService()
                .setRequsetApi(api.postMessage("",mCurrentPage + "",
                        i +"", ""))
                .call(new HttpResponseBodyCall<PostMessageModel>() {

                    @Override
                    public void onSuccessBody(PostMessageModel responseData) {
                        List<PostMessageBean> list = responseData.getObjects();
                        getView().getHistoryDataSuccess(list);                    }

                    @Override
                    public void onFailed(HttpException e) {
                        if (mCurrentPage == page) mCurrentPage = page - 1;
                        getView().requestDataFailed(e.getMessage());
                    }
                });
    }

}
