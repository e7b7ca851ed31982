/*
 * Loads activity messages and system or shop messages page by page for a SystemMessageView, and
 * marks single messages as read. Activity paging follows the caller's page index. The message list
 * keeps its own counter in mCurrentPage: getMessageData resets it to 1 and getMoreData advances
 * it. Every list request uses a page size of 10, and each failure hands only the exception message
 * to the view.
 */
package com.vellelio.juyiting.mvp.systemmessage;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.ActivityMessage;
import com.vellelio.juyiting.bean.SystemMessage;

public class SystemMessagePresenter extends BasePresenter<SystemMessageView> {

    /**
     * Only getMessageData and getMoreData change this counter. Because it starts at 1, calling
     * getMoreData before any getMessageData requests page 2.
     */
    private int mCurrentPage = 1;
    private MeAPI api;

    public SystemMessagePresenter(SystemMessageView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);
    }


    /**
     * 获取活动消息数据
     *
     * @param pageIndex 页码，1 为首页
     */
    public void getActivityMessageData(int pageIndex) {
        // Uses no presenter state. Page 1 goes to requestActivityMessageSuccess and any other
        // index goes to requestMoreActivityMessageSuccess, while failures on every page go to
        // requestDataFailed.
        HttpController.getInstance().getService().setRequsetApi(api.getActivityMessage(pageIndex, 10)).call(new HttpResponseBodyCall<ActivityMessage>() {
            @Override
            public void onSuccessBody(ActivityMessage data) {
                if (pageIndex == 1) {
                    getView().requestActivityMessageSuccess(data);
                } else {
                    getView().requestMoreActivityMessageSuccess(data);
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFailed(e.getMessage());
            }
        });
    }

    /**
     * 获取消息数据
     *
     * @param type 0：系统消息 其他：shop 消息
     */
    public void getMessageData(int type) {
        // Resetting here lets a refresh start again from page 1 even after several getMoreData
        // calls.
        mCurrentPage = 1;
        // The type filter is chosen per request and is not stored, so getMoreData must be given
        // the same type to continue the same list.
        HttpController.getInstance().getService().setRequsetApi(api.systemMessage(mCurrentPage, 10, type == 0 ? "" : "shop")).call(new HttpResponseBodyCall<SystemMessage>() {
            @Override
            public void onSuccessBody(SystemMessage data) {
                getView().requestDataSuccess(data);
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFailed(e.getMessage());
            }
        });
    }

    /**
     * 获取更多消息数据
     *
     * @param type 0：系统消息 其他：shop 消息
     */
    public void getMoreData(int type) {
        // The counter advances before the request is sent and goes back if the request fails, so
        // the next call asks for the same page again.
        mCurrentPage++;
        // Records which page this request asked for, so the failure handler can tell whether a
        // later call has moved the counter since.
        final int requestedPage = mCurrentPage;
        HttpController.getInstance().getService().setRequsetApi(api.systemMessage(mCurrentPage, 10, type == 0 ? "" : "shop")).call(new HttpResponseBodyCall<SystemMessage>() {
            @Override
            public void onSuccessBody(SystemMessage data) {
                getView().requestMoreDataSuccess(data);
            }

            @Override
            public void onFailed(HttpException e) {
                // Example: the counter is at 2 and two getMoreData calls ask for pages 3 and 4. If
                // the page-3 request fails after that, mCurrentPage is 4, not 3, so it is left
                // alone. A reset by getMessageData in the meantime also blocks the rollback.
                if (mCurrentPage == requestedPage) {
                    mCurrentPage--;
                }
                getView().requestMoreDataFailed(e.getMessage());
            }
        });
    }

    /**
     * The id is the only thing sent to the server. The body of the response is ignored, and
     * position is handed back unchanged to readMessageSuccess.
     */
    public void readMessage(String id, int position) {
        HttpController.getInstance().getService().setRequsetApi(api.readMessage(id)).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String data) {
                getView().readMessageSuccess(position);
            }

            @Override
            public void onFailed(HttpException e) {
                getView().readMessageFail(e.getMessage());
            }
        });
    }
}
