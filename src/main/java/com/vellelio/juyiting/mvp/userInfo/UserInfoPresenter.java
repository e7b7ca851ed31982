/*
 * Loads the signed-in user's profile and saves edits to it, reporting every outcome to a
 * UserInfoView. Reads send one myInfo request. Saves first upload images through UploadQiNiuUtils,
 * then post the returned URLs. When the logged-in user's type is "appraiser", the appraiser text
 * and images go in a separate request alongside the nickname/gender/avatar update, so one save can
 * produce two success or failure callbacks. After the server accepts the basic update, the
 * nickname and avatar are also pushed to the NIM user service.
 */
package com.vellelio.juyiting.mvp.userInfo;

import android.text.TextUtils;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.api.UserInfoAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.body.UserInfoBody;
import com.vellelio.juyiting.bean.user.UserInfoVO;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserInfoPresenter extends BasePresenter<UserInfoView> {
    private int number;
    /**
     * Built once per presenter and shared by the read request and both update requests.
     */
    private UserInfoAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserInfoAPI.class);

    public UserInfoPresenter(UserInfoView view) {
        super(view);
    }

    public void getUserData() {
        HttpController.getInstance().getService().setRequsetApi(api.myInfo()).call(new HttpResponseBodyCall<ResponseData<UserInfoVO>>() {
            @Override
            public void onSuccessBody(ResponseData<UserInfoVO> responseData) {
                // A reply that arrives with any code other than 200 still counts as a failure, and
                // the server's message is passed to the view.
                if (responseData.getCode() == 200) {
                    getView().getUserInfoSuccess(responseData.getData());
                } else {
                    getView().getUserInfoFailed(responseData.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getView().getUserInfoFailed(e.getMessage());
            }
        });
    }

    /**
     * Entry point for saving. An empty avater skips the avatar upload and sends an empty avatar
     * string. Paths are used only when the user is an appraiser.
     */
    public void updateUserIndo(final String nickName, final String gender, final String describe,
                               final String honraryName, final String spcialInfo,
                               final String acaDesc, String avater, final List<String> paths) {


        // Assigned exactly once in each branch that reaches the single-image upload at the end.
        final UploadQiNiuUtils.OnUploadListener listener;
        //专家用户
        if ("appraiser".equals(LoginManager.getInstance().getUser().getType())) {
            // Starts before the avatar check, so the appraiser update goes out even when no avatar
            // was chosen, and it runs independently of the basic update.
            UploadQiNiuUtils.UploadImage(paths, new UploadQiNiuUtils.OnUploadListener() {
                @Override
                public void upload(String[] url) {
                    // A null or empty upload result becomes an empty array, so the appraiser
                    // update is still sent, just with no images.
                    if (url == null || url.length == 0) {
                        url = new String[0];
                    }
                    updateAppraiseData(describe, honraryName, spcialInfo, acaDesc, url);
                }
            });

            // Returning here skips the avatar upload only; the appraiser upload started above
            // keeps running.
            if (TextUtils.isEmpty(avater)) {
                updateUserInfo(nickName, gender, "");
                return;
            }

            listener = new UploadQiNiuUtils.OnUploadListener() {
                @Override
                public void upload(String[] url) {
                    // Takes the first URL, relying on the single-image upload returning at least
                    // one.
                    updateUserInfo(nickName, gender, url[0]);
                }
            };

        } else {
            if (TextUtils.isEmpty(avater)) {
                updateUserInfo(nickName, gender, "");
                return;
            }

            listener = new UploadQiNiuUtils.OnUploadListener() {
                @Override
                public void upload(String[] url) {
                    updateUserInfo(nickName, gender, url[0]);
                }
            };
        }

        // Reached only with a non-empty avater; the listener then starts updateUserInfo with the
        // uploaded URL.
        UploadQiNiuUtils.UploadImage(avater, listener);


    }

    /**
     * Its result goes through the same updateUserInfoSuccess/Failed callbacks as the basic update,
     * so the view cannot tell which of the two requests reported.
     */
    private void updateAppraiseData(String personInfo, String honraryName, String speciaInfo, String acaDesc, String[] paths) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.updateAppraiserInfo(personInfo, honraryName, speciaInfo, acaDesc, paths))
                .call(new HttpResponseBodyCall<ResponseData<Object>>() {
                    @Override
                    public void onSuccessBody(ResponseData<Object> responseData) {
                        if (responseData.getCode() == 200) {
                            getView().updateUserInfoSuccess();
                        } else {
                            getView().updateUserInfoFailed(responseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().updateUserInfoFailed(e.getMessage());
                    }
                });
    }

    private void updateUserInfo(final String nickName, final String gender, final String avater) {
        UserInfoBody bean = new UserInfoBody();
        // The avatar is an empty string when no new image was picked.
        bean.setAvatar(avater);
        bean.setNickname(nickName);
        bean.setGender(gender);

        HttpController.getInstance().getService()
                .setRequsetApi(api.updateUserInfo(bean))
                .call(new HttpResponseBodyCall<ResponseData<Object>>() {
                    @Override
                    public void onSuccessBody(ResponseData<Object> responseData) {
                        // Returning on failure means NIM is only updated after the server has
                        // accepted the change.
                        if (responseData.getCode() != 200) {
                            getView().updateUserInfoFailed(responseData.getMessage());
                            return;
                        }
                        getView().updateUserInfoSuccess();

                        // Keeps the NIM profile's name and avatar in step with the server; an
                        // empty avatar string is pushed as well.
                        Map<UserInfoFieldEnum, Object> fields = new HashMap<>(1);
                        fields.put(UserInfoFieldEnum.Name, nickName);
                        fields.put(UserInfoFieldEnum.AVATAR, avater);
                        NIMClient.getService(UserService.class).updateUserInfo(fields)
                                .setCallback(new RequestCallbackWrapper<Void>() {
                                    @Override
                                    public void onResult(int i, Void aVoid, Throwable throwable) {

                                    }
                                });
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().updateUserInfoFailed(e.getMessage());
                    }
                });
    }
}
