/*
 * Drives the auction-management screen: loads paged lists of special and personal auctions, takes
 * them off sale, checks whether one may be edited, publishes an edit and marks a special auction
 * sold. Every method sends one asynchronous request through the shared HttpController service and
 * answers through the view. Most callbacks treat body code 200 as success and show the server
 * message otherwise, while transport failures are toasted or passed to requestDataFail. Publishing
 * and selling raise the app-wide fromSubmit flag for the duration of the request.
 */
package com.vellelio.juyiting.mvp.auctionManager;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.api.AuctionAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.PersonalManagerBean;
import com.vellelio.juyiting.bean.SpecialManagerBean;
import com.vellelio.juyiting.mvp.orderDetail.OrderDetailContract;

import java.util.List;

public class AuctionMangerPresenter extends BasePresenter<AuctionManagerView>
        implements OrderDetailContract.IOrderDetailPresenter {

    /**
     * Page length sent with every list request and also the threshold for detecting the last page.
     */
    private int pageSize = 10;
    private AuctionAPI Api;

    public AuctionMangerPresenter(AuctionManagerView view) {
        super(view);
        // Builds the Retrofit API against the configured host once per presenter; all methods
        // share it.
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionAPI.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取专场列表
     *
     * @param pageIndex
     * @param type
     */
    public void requestSpecialAuction(final int pageIndex, final String type) {
        // pageIndex is 1-based: page 1 replaces the list and later pages append to it.
        HttpController.getInstance().getService().setRequsetApi(Api.specialAuctionList(pageIndex, pageSize, type)).call(new HttpResponseBodyCall<ResponseData<List<SpecialManagerBean>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<SpecialManagerBean>> listResponseData) {
                // A short first page never triggers loadMoreEnd, even when it holds fewer than
                // pageSize items.
                if (pageIndex == 1) {
                    getView().getSpecialAuctionSuccess(listResponseData.getData(), type);
                } else {
                    getView().addSpecialAuctionSuccess(listResponseData.getData(), type);
                    // With pageSize 10, a page 2 of 7 items is appended and then ends loading. A
                    // full page of 10 does not end it, and the next request, returning 0 items or
                    // null, does.
                    if (listResponseData.getData() == null || listResponseData.getData().size() < pageSize) {
                        getView().loadMoreEnd(type);
                    }
                }
            }

            @Override
            public void onFailed(HttpException e) {
                // The body code is not checked on success; only a failed request reaches this view
                // error path.
                getView().requestDataFail(e.getMessage());
            }
        });
    }

    /**
     * 获取私人场列表
     *
     * @param pageIndex
     * @param type
     */
    public void requestPersonalAuction(final int pageIndex, final String type) {
        // Same paging rules as requestSpecialAuction, but for personal auctions and their own view
        // callbacks.
        HttpController.getInstance().getService().setRequsetApi(Api.personalAuctionList(pageIndex, pageSize, type)).call(new HttpResponseBodyCall<ResponseData<List<PersonalManagerBean>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<PersonalManagerBean>> listResponseData) {
                if (pageIndex == 1) {
                    getView().getPersonalAuctionSuccess(listResponseData.getData(), type);
                } else {
                    getView().addPersonalAuctionSuccess(listResponseData.getData(), type);
                    if (listResponseData.getData() == null || listResponseData.getData().size() < pageSize) {
                        getView().loadMoreEnd(type);
                    }
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }
        });
    }

    /**
     * 删除专场
     */
    public void delSpecialAuction(String id) {
        // On code 200 nothing further happens and the view is not told. Only a non-200 code or a
        // failed request shows a toast.
        HttpController.getInstance().getService().setRequsetApi(Api.delSpecialData(id)).call(new HttpResponseBodyCall<ResponseData<Object>>() {
            @Override
            public void onSuccessBody(ResponseData<Object> data) {
                if (data.getCode() != 200) {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 专场下架
     *
     * @param auctionId
     */
    public void doSpecialSoldOut(String auctionId, int position) {
        // As in doPersonalSoldOut, the body code must be 200; otherwise the server's message is
        // shown.
        HttpController.getInstance().getService().setRequsetApi(Api.doSpecialSoldOut(auctionId)).call(new HttpResponseBodyCall<ResponseData<Object>>() {
            @Override
            public void onSuccessBody(ResponseData<Object> data) {
                if (data.getCode() == 200) {
                    getView().soldoutSuccess(position);
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 私人场下架
     *
     * @param auctionId
     */
    public void doPersonalSoldOut(String auctionId, int position) {
        // Unlike the special variant, the response body is typed as a string, but only its code is
        // read.
        HttpController.getInstance().getService().setRequsetApi(Api.doPersonalSoldOut(auctionId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> data) {
                if (data.getCode() == 200) {
                    getView().soldoutSuccess(position);
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 查看专场是否可以编辑
     *
     * @param auctionId
     */
    public void getSpecialStatus(String auctionId, int position, SpecialManagerBean bean) {
        // No position or bean is looked up here; both are passed straight back so the view can act
        // on the row that was tapped.
        HttpController.getInstance().getService().setRequsetApi(Api.canSpecialEditStatus(auctionId)).call(new HttpResponseBodyCall<ResponseData<Boolean>>() {
            @Override
            public void onSuccessBody(ResponseData<Boolean> data) {
                // Boolean.TRUE.equals treats a null data field as false, so a missing answer shows
                // the server message. The body code itself is not checked.
                boolean result = Boolean.TRUE.equals(data.getData());
                if (result) {
                    getView().getSpecialStatusSuccess(position, result, bean);
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 查看私人场是否可以编辑
     *
     * @param auctionId
     */
    public void getPersonalStatus(String auctionId, int position, PersonalManagerBean bean) {
        HttpController.getInstance().getService().setRequsetApi(Api.canPersonalEditStatus(auctionId)).call(new HttpResponseBodyCall<ResponseData<Boolean>>() {
            @Override
            public void onSuccessBody(ResponseData<Boolean> data) {
                // Here the code must be 200 first. A code of 200 with data false still ends in the
                // server message rather than the view callback.
                if (data.getCode() == 200) {
                    boolean result = data.getData();
                    if (result) {
                        getView().getPersonalStatusSuccess(position, result, bean);
                    } else {
                        ToastUtils.showShort(data.getMessage());
                    }
                } else {
                    ToastUtils.showShort(data.getMessage());
                }

            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     * 专场页面发布
     *
     * @param auctionId
     */
    public void publishSpecialEdit(String auctionId) {
        // The flag is raised before the request and cleared in both callbacks, so it stays true
        // exactly while the publish request is outstanding.
        APP.getInstance().setFromSubmit(true);
        HttpController.getInstance().getService().setRequsetApi(Api.publishSpecialEdit(auctionId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> data) {
                if (data.getCode() == 200) {
                    getView().publishSuccess(data.getData());
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
                // Cleared after the view callback, so the view still sees the flag raised while
                // handling publishSuccess.
                APP.getInstance().setFromSubmit(false);
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
                APP.getInstance().setFromSubmit(false);
            }
        });
    }

    /**
     * 专场售罄
     *
     * @param auctionId
     */
    public void doSellSpecial(String auctionId) {
        // Same fromSubmit bracketing as publishSpecialEdit. On success the view receives the data
        // string from the response, not the body message.
        APP.getInstance().setFromSubmit(true);
        HttpController.getInstance().getService().setRequsetApi(Api.doSpecialSold(auctionId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> data) {
                if (data.getCode() == 200) {
                    getView().soldSuccess(data.getData());
                } else {
                    ToastUtils.showShort(data.getMessage());
                }
                APP.getInstance().setFromSubmit(false);
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
                APP.getInstance().setFromSubmit(false);
            }
        });
    }

}
