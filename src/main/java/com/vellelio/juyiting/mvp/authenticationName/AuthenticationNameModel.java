/*
 * Sends the real-name authentication request and routes its result back to the presenter. The
 * Retrofit API is created once per model instance against the configured host. authenticationName
 * wraps the API call in the shared HttpController service. Its callback forwards a parsed
 * MessageResponse to authenticationNameSuccess, or the HttpException to authenticationNameFailed.
 */
package com.vellelio.juyiting.mvp.authenticationName;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.AuthenticationNameAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.MessageResponse;

public class AuthenticationNameModel extends BaseModel<AuthenticationNamePresenter> implements AuthenticationNameContract.IAuthenticationNameModule {
    public AuthenticationNameModel(AuthenticationNamePresenter basePresenter) {
        super(basePresenter);
    }
    /**
     * Built as an instance field, so each model, one per presenter, holds its own API proxy.
     */
    private final AuthenticationNameAPI mAuthenticationNameAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST)
            .create(AuthenticationNameAPI.class);

    @Override
    public void authenticationName(String realName, String idNumber, String idType, String imgPath) {
        // All four values go straight into the API call; nothing here validates them.
        HttpController.getInstance().getService().setRequsetApi(mAuthenticationNameAPI.authentication(realName,idNumber,idType,imgPath))
                .call(new HttpResponseBodyCall<MessageResponse>() {
                    @Override
                    public void onSuccessBody(MessageResponse messageResponse) {
                        getPresent().authenticationNameSuccess(messageResponse);
                    }

                    @Override
                    public void onFailed(HttpException exception) {
                        getPresent().authenticationNameFailed(exception);
                    }
                });
    }
}
