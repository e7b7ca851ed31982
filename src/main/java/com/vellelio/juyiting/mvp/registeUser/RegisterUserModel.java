/*
 * Sends the profile form to the registration API and, after a successful reply, fetches the user's
 * data and stores it on the APP singleton. Results go back to the owning presenter through
 * getPresent. A flag on APP marks that a registration request is outstanding.
 */
package com.vellelio.juyiting.mvp.registeUser;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.api.RegisterAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.UserData;

public class RegisterUserModel extends BaseModel<RegisterUserPresenter> implements RegisterUserContract.IRegisterUserModule {
    /**
     * One API proxy built from the configured host, shared by both requests of this model.
     */
    private final RegisterAPI mRegisterAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(RegisterAPI.class);

    public RegisterUserModel(RegisterUserPresenter present) {
        super(present);
    }

    @Override
    public void setPassword(String password, String rePassword, String invitePhone, String inviteCode, String email,String avatorImg) {
        // Raised before the request and cleared in both callbacks, so it stays set only until a
        // reply or failure arrives.
        APP.getInstance().setIsFromRegist(true);
        HttpController.getInstance()
                .getService(false)
                .setRequsetApi(mRegisterAPI.userInfo(password, rePassword, invitePhone, inviteCode, email,avatorImg))
                .call(new HttpResponseBodyCall<ResponseData<APPUser>>() {
                    @Override
                    public void onSuccessBody(ResponseData<APPUser> user) {
                        // The presenter is told first; the follow-up user-data request is started
                        // only on this success path.
                        getPresent().setPasswordSuccess(user.getData());
                        getMineData();
                        APP.getInstance().setIsFromRegist(false);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().setPasswordFailed(e);
                        APP.getInstance().setIsFromRegist(false);
                    }
                });
    }

    //获取用户数据
    public void getMineData() {
        HttpController.getInstance()
                .getService(false)
                .setRequsetApi(mRegisterAPI.requestMineData())
                .call(new HttpResponseBodyCall<ResponseData<UserData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UserData> data) {
                        // Only a reply with code 200 replaces the stored user; any other code, or
                        // a failure, leaves it unchanged.
                        if (data.getCode() == 200) {
                            APP.getInstance().setUser(data.getData());
                        }
                    }
                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }
}
