/*
 * Requests one page from MeAPI.myFocusArtCircle and forwards the TopicsData result unchanged to a
 * MyForcusArtCircleView. Paging is left to the caller, which supplies both page index and size,
 * and failures reach the view only as the exception message.
 */
package com.vellelio.juyiting.mvp.myAttention;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.TopicsData;

public class MyFocusArtCirclePresenter extends BasePresenter<MyForcusArtCircleView> {

    private MeAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);

    public MyFocusArtCirclePresenter(MyForcusArtCircleView view) {
        super(view);
    }

    /**
     * Both arguments go to the API as given; unlike MyCollectPresenter, no page size is fixed and
     * first and later pages are not told apart.
     */
    public void getArtCircleData(int pageIndex, int PageSize) {

        HttpController.getInstance().getService().setRequsetApi(Api.myFocusArtCircle(pageIndex, PageSize))
                .call(new HttpResponseBodyCall<TopicsData>() {
                    @Override
                    public void onSuccessBody(TopicsData response) {
                        // The whole response object is passed through, so unpacking the topics is
                        // the view's job.
                        getView().requestArtCircleSuccess(response);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestArtCircleFailed(e.getMessage());
                    }
                });
    }
}
