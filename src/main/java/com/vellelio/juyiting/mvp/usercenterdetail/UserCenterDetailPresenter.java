/*
 * Fetches a user's detail data and name-change status, and submits a new background cover,
 * forwarding results to a UserCenterDetailView. Each method sends one request through
 * HttpController with a UserCenterAPI built once per presenter. No reply code is checked: any body
 * that arrives is passed on. Failures are shown as toasts or dropped.
 */
package com.vellelio.juyiting.mvp.usercenterdetail;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.UserCenterAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ModifyNameStatusBean;
import com.vellelio.juyiting.bean.body.EditShopBody;
import com.vellelio.juyiting.bean.user.UserCenterDetailBean;
import com.vellelio.juyiting.utils.T;

public class UserCenterDetailPresenter extends BasePresenter<UserCenterDetailView> {
    private UserCenterAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);

    public UserCenterDetailPresenter(UserCenterDetailView view) {
        super(view);
    }

    /**
     * 获取用户详细信息
     *
     * @param userId
     */
    public void getUserInfoDetail(String userId) {
        HttpController.getInstance().getService().setRequsetApi(api.getUserInfoDetailData(userId)).call(new HttpResponseBodyCall<ResponseData<UserCenterDetailBean>>() {
            @Override
            public void onSuccessBody(ResponseData<UserCenterDetailBean> responseData) {
                // The response code is not checked; whatever getData returns goes straight to the
                // view.
                getView().getUserCenterDetailSuccess(responseData.getData());
            }
            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    /**
     *     查询用户名称修改记录
     */
    public void getModifyNameStaus(){
        // The reply is a ModifyNameStatusBean itself rather than a ResponseData, and only its data
        // part is forwarded; on failure the view receives no callback.
        HttpController.getInstance().getService().setRequsetApi(api.getModifyNameStatus()).call(new HttpResponseBodyCall<ModifyNameStatusBean>() {
            @Override
            public void onSuccessBody(ModifyNameStatusBean responseData) {
                getView().getModifyNameStatusSuccess(responseData.getData());
            }

            @Override
            public void onFailed(HttpException e) {

            }
        });
    }

    /**
     * 提交背景照片
     *
     * @param coverKey
     */
    public void submitBackGroud(String coverKey) {
        // Only the cover key is set on the body before it is sent.
        EditShopBody body = new EditShopBody();
        body.setCoverKey(coverKey);
        HttpController.getInstance().getService().setRequsetApi(api.editShopData(body)).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String responseData) {
                // The toast is shown before the view is told, and the plain String body is not
                // inspected.
                ToastUtils.showShort("修改成功");
                getView().modifyBackGroudSuccess();
            }
            @Override
            public void onFailed(HttpException e) {
                // Uses the T helper with the presenter's context, then notifies the view through
                // modifyBackGroudFail.
                T.showShort(getContext(),e.getMessage());
                getView().modifyBackGroudFail();
            }
        });
    }
}
