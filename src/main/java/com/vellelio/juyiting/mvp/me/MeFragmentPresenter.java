/*
 * Loads the personal centre's data: the user profile, union info, check-in record, contact number,
 * and the application status for the shop and artist roles. The constructor builds one MeAPI
 * service for Contain.HTTPCONFIG.HOST, and each method sends one request through HttpController
 * and reports through a MeFragmentView callback. Responses wrapped in ResponseData succeed only on
 * code 200, while bare beans and strings go straight to the view. requestShopStatus and
 * requestArtistStatus call the same endpoint and differ only in the type string and the callback.
 */
package com.vellelio.juyiting.mvp.me;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CheckInRecordData;
import com.vellelio.juyiting.bean.ShopStatusBean;
import com.vellelio.juyiting.bean.UnionInfoData;
import com.vellelio.juyiting.bean.UserData;

public class MeFragmentPresenter extends BasePresenter<MeFragmentView> {
    /**
     * The MeAPI service built in the constructor; every request here goes through it.
     */
    private MeAPI Api;

    public MeFragmentPresenter(MeFragmentView meFragmentView) {
        super(meFragmentView);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);
    }

    /**
     * 请求个人中心数据
     */
    public void requestMineData() {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestMineData())
                .call(new HttpResponseBodyCall<ResponseData<UserData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UserData> data) {
                        // As in requestUnionInfoData, only code 200 counts as success. Any other
                        // code passes the server message to the failure callback.
                        if (data.getCode() == 200) {
                            getView().requestMineDataSuccess(data.getData());
                        } else {
                            getView().requestMineDataFail(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestMineDataFail(e.getMessage());
                    }
                });
    }

    /**
     * 请求公会信息
     */
    public void requestUnionInfoData() {
        // Success needs code 200. Both a non-200 server message and a transport error are shown as
        // toasts, because the view has no failure callback for union info.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestUnionInfoData())
                .call(new HttpResponseBodyCall<ResponseData<UnionInfoData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UnionInfoData> data) {
                        if (data.getCode() == 200) {
                            getView().requestUnionInfoDataSuccess(data.getData());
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
     * 获取签到相关数据
     */
    public void requestCheckInRecord() {
        // The body is a bare CheckInRecordData, so it goes to the view without any code check.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.requestCheckInRecord())
                .call(new HttpResponseBodyCall<CheckInRecordData>() {
                    @Override
                    public void onSuccessBody(CheckInRecordData data) {
                        getView().requestCheckInDataSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    /**
     * 获取联系电话
     */
    public void requestContactNumData() {
        // contactNumber returns a plain String, which is passed to the view as is.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.contactNumber())
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String data) {
                        getView().requestContactNumDataSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    /**
     * 申请店铺状态
     */
    public void requestShopStatus() {
        // Sends applyShopStatus with the type "shop". requestArtistStatus uses the same endpoint
        // with "artist", and both parse into ShopStatusBean.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.applyShopStatus("shop"))
                .call(new HttpResponseBodyCall<ShopStatusBean>() {
                    @Override
                    public void onSuccessBody(ShopStatusBean data) {
                        getView().requestShopStatusSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    /**
     * 申请艺术家状态
     */
    public void requestArtistStatus() {
        // Same endpoint as requestShopStatus, but with "artist"; a failure goes to
        // requestArtistStatusFail with the exception message.
        HttpController.getInstance().getService()
                .setRequsetApi(Api.applyShopStatus("artist"))
                .call(new HttpResponseBodyCall<ShopStatusBean>() {
                    @Override
                    public void onSuccessBody(ShopStatusBean data) {
                        getView().requestArtistStatusSuccess(data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestArtistStatusFail(e.getMessage());
                    }
                });
    }

}
