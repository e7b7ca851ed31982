/*
 * Issues the user center's network requests and reports each result back to the presenter given at
 * construction. Every request follows one pattern. A parsed body with code 200 calls the
 * presenter's success method with the response data, and any other code or a transport failure
 * calls the matching failure method. Profile loading forwards the server or exception message on
 * failure, while the two star requests report failure without detail. The presenter keeps the
 * starred state, so this class only sends requests and never tracks whether a user is starred.
 */
package com.vellelio.juyiting.mvp.userCenter;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.UserCenterAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.bean.user.UserHomeBean;

/**
 * 主页面 {@link UserCenterModel}
 */
public class UserCenterModel extends BaseModel<UserCenterPresenter> implements
        UserCenterContract.IUserCenterModule {

    /**
     * Retrofit service built once in the constructor for the host in Contain.HTTPCONFIG.HOST.
     */
    private UserCenterAPI API;

    public UserCenterModel(UserCenterPresenter present) {
        super(present);
        API = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).
                create(UserCenterAPI.class);
    }

    public void requestUserInfoData(String userId) {
        HttpController
                .getInstance()
                .getService().setRequsetApi(API.getUserInfoData(userId))
                .call(new HttpResponseBodyCall<ResponseData<UserHomeBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UserHomeBean> data) {
                        if (data.getCode() == 200) {
                            getPresent().requestUserDataSuccess(data.getData());
                        } else {
                            // A non-200 response passes the server message, so the view can show
                            // why the profile failed to load.
                            getPresent().requestUserDataFailed(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().requestUserDataFailed(e.getMessage());
                    }
                });

    }

    /**
     * Cancels by the id of the star record, not by the starred user's id; the presenter supplies
     * it as starCancelId.
     */
    public void cancelStar(String userStarId) {
        HttpController
                .getInstance()
                .getService().setRequsetApi(API.toCancelAttention(userStarId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        if (data.getCode() == 200) {
                            getPresent().onCancelStarSucceed();
                        } else {
                            getPresent().onCancelStarFailed();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().onCancelStarFailed();
                    }
                });
    }

    /**
     * Stars starId on behalf of myId; on code 200 the returned AttentionBean is handed to the
     * presenter.
     */
    public void requestStar(String myId, String starId) {
        HttpController
                .getInstance()
                .getService().setRequsetApi(API.toAttention(myId , starId))
                .call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<AttentionBean> data) {
                        if (data.getCode() == 200) {
                            getPresent().onRequestStarSucceed(data.getData());
                        } else {
                            getPresent().onRequestStarFailed();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().onRequestStarFailed();
                    }
                });
    }

}
