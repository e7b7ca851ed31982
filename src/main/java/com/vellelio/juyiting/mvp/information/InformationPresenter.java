/*
 * Loads pages of news items, ten per page, either as a plain list or filtered by keywords, and
 * hands them to an InformationView. Both methods tag each item with a layout type before delivery.
 * Page 1 is then treated as a refresh and later pages as appends. A null list or a page shorter
 * than ten items tells the view there is nothing more to load. The presenter stores no page state,
 * so the caller must track and advance pageIndex.
 */
package com.vellelio.juyiting.mvp.information;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.InformationAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.InformationData;

import java.util.List;

public class InformationPresenter extends BasePresenter<InformationView> {

    private InformationAPI api;

    public InformationPresenter(InformationView provider) {
        super(provider);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(InformationAPI.class);
    }

    /**
     * 获取列表
     */
    public void getInformationList(int pageIndex){

        // The 10 sent as page size is the same threshold the end-of-list check below compares
        // against.
        HttpController.getInstance().getService()
                .setRequsetApi(api.getNewsList(pageIndex,10))
                .call(new HttpResponseBodyCall<ResponseData<List<InformationData>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<InformationData>> informationDataResponseData) {
                        List<InformationData> data = informationDataResponseData.getData();
                        if (data != null && data.size() > 0) {
                            for (InformationData informationData : data){
                                // Article with flag 1 becomes type 2, any other article type 0,
                                // and video type 1; other types keep the item type they already
                                // had. For example, "article" with flag 0 gives 0.
                                if ("article".equals(informationData.getType())){
                                    informationData.setItemType(informationData.getFlag()==1? 2:0);
                                }else if ("video".equals(informationData.getType())){
                                    informationData.setItemType(1);
                                }
                            }
                        }
                        // Page 1 replaces the list and returns before the end check, so a first
                        // page with fewer than ten items never triggers loadMoreEnd.
                        if (pageIndex == 1){
                            //刷新数据
                            getView().getListSuccess(informationDataResponseData);
                            return;
                        }
                        //加载更多
                        getView().loadMoreListSuccess(informationDataResponseData);
                        // For example, a second page of 7 items is appended and then loadMoreEnd
                        // is called. A full page of 10 leaves loading open, and a following empty
                        // page is caught here on that later call.
                        if (data == null || data.size()<10){
                            //加载完成
                            getView().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // Failures on every page go to the same getListFail callback, so the
                        // callback alone does not say whether a refresh or a load-more failed.
                        getView().getListFail(e.getMessage());
                    }
                });
    }

    /**
     * 获取列表
     */
    public void searchInformationList(int pageIndex, String keywords){

        // Processing is identical to getInformationList; only the request differs, passing
        // keywords to the search endpoint.
        HttpController.getInstance().getService()
                .setRequsetApi(api.searchList(pageIndex,10, keywords))
                .call(new HttpResponseBodyCall<ResponseData<List<InformationData>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<InformationData>> informationDataResponseData) {
                        List<InformationData> data = informationDataResponseData.getData();
                        if (data != null && data.size() > 0) {
                            for (InformationData informationData : data){
                                if ("article".equals(informationData.getType())){
                                    informationData.setItemType(informationData.getFlag()==1? 2:0);
                                }else if ("video".equals(informationData.getType())){
                                    informationData.setItemType(1);
                                }
                            }
                        }
                        if (pageIndex == 1){
                            //刷新数据
                            getView().getListSuccess(informationDataResponseData);
                            return;
                        }
                        //加载更多
                        getView().loadMoreListSuccess(informationDataResponseData);
                        if (data == null || data.size()<10){
                            //加载完成
                            getView().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().getListFail(e.getMessage());
                    }
                });
    }




}
