/*
 * Loads and deletes two kinds of saved items: CollectionData entries through MeAPI, and
 * CommunityBean posts, whose deletion goes through CommunityAPI. Both list fetches request pages
 * of 10 and decide by page number whether the view replaces or appends. Deletions copy a string
 * list into an array for the API and report through shared delete callbacks, so the view cannot
 * tell which kind was removed.
 */
package com.vellelio.juyiting.mvp.myCollect;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CollectionData;
import com.vellelio.juyiting.bean.CommunityBean;

import java.util.List;

public class MyCollectPresenter extends BasePresenter<MyCollectView> {

    /**
     * Used by both fetches and cancelCollect; cancelPostsCollect builds its own CommunityAPI
     * instead.
     */
    private MeAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);


    public MyCollectPresenter(MyCollectView view) {
        super(view);
    }


    /**
     * Page size is fixed at 10. pageIndex 1 counts as a fresh load and any other value as
     * load-more, so a refresh must pass 1; pageIndex 3, for example, goes to loadMoreDataSuccess.
     */
    public void getMyCollectData(int pageIndex) {

        HttpController.getInstance().getService().setRequsetApi(Api.myCollectData(pageIndex, 10))
                .call(new HttpResponseBodyCall<ResponseData<List<CollectionData>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<CollectionData>> response) {

                        List<CollectionData> collectionDataList = response.getData();

                        if (pageIndex == 1) {

                            getView().getCollectDataSuccess(collectionDataList);

                        } else {

                            getView().loadMoreDataSuccess(collectionDataList);

                        }

                    }

                    @Override
                    public void onFailed(HttpException e) {

                        // Failures of both list fetches land on this one callback, with no sign of
                        // which list or page failed.
                        getView().getCollectDataFailed(e.getMessage());

                    }
                });
    }


    //查询帖子收藏
    public void getMyCollectPost(int pageIndex) {

        HttpController.getInstance().getService().setRequsetApi(Api.myCollectPost(pageIndex, 10))
                .call(new HttpResponseBodyCall<ResponseData<List<CommunityBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<CommunityBean>> response) {

                        List<CommunityBean> postList = response.getData();

                        if (pageIndex == 1) {
                            getView().getCollectPostSuccess(postList);
                        } else {
                            getView().loadMorePostSuccess(postList);
                        }

                    }

                    @Override
                    public void onFailed(HttpException e) {

                        getView().getCollectDataFailed(e.getMessage());

                    }
                });
    }


    //删除我的收藏
    public void cancelCollect(List<String> deleteArrs) {

        // The array is sized to the list so toArray fills it in place; an empty list still sends
        // an empty array.
        String arr[] = new String[deleteArrs.size()];

        deleteArrs.toArray(arr);

        HttpController.getInstance().getService().setRequsetApi(Api.deleteCollect(arr))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> response) {

                        // The server's message is shown and no response code is checked, unlike
                        // cancelPostsCollect.
                        getView().getDeleteCollectSuccess(response.getMessage());

                    }

                    @Override
                    public void onFailed(HttpException e) {

                        getView().getDeleteCollectFailed(e.getMessage());

                    }
                });

    }


    //删除我的帖子收藏
    public void cancelPostsCollect(List<String> deleteArrs) {
        // This local shadows the MeAPI field, so here Api is a CommunityAPI built on each call.
        CommunityAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);

        String arr[] = new String[deleteArrs.size()];

        deleteArrs.toArray(arr);

        HttpController.getInstance().getService().setRequsetApi(Api.cancleCollectionPost(arr))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> response) {

                        // Only code 200 counts as success; any other code goes to the failure
                        // callback with fixed text.
                        if (response.getCode() == 200) {
                            getView().getDeleteCollectSuccess("帖子收藏删除成功");
                        } else {
                            getView().getDeleteCollectFailed("帖子收藏删除失败");

                        }

                    }

                    @Override
                    public void onFailed(HttpException e) {

                        getView().getDeleteCollectFailed(e.getMessage());

                    }
                });

    }
}
