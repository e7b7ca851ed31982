/*
 * Runs the appraiser picker. On create it reads the SELECT_ID extra, builds the model with it, and
 * loads the first page. Later list calls page through results using the index field, which
 * commitSucess moves to one past the page the server returned. A separate onCommit overload
 * uploads images, then starts an EasyPay payment whose listeners drive the loading text and
 * dialogs. onCreate must run before onCommit or refreshItemData, because the model is only created
 * there.
 */
package com.vellelio.juyiting.mvp.appraiser;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.activity.Main2Activity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.AppraiserRespons;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Payment;
import io.github.pridavia.easypay.bean.PublishIndentificationRequestData;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.HttpType;
import io.github.pridavia.easypay.enums.NetworkClientType;
import io.github.pridavia.easypay.enums.PayWay;

import java.util.List;

public class AppraiserPresenter extends BasePresenter<AppraiserContract.IAppraiserView>
        implements AppraiserContract.IAppraiserPresenter {
    private AppraiserModel mAppraiserModel;
    private String mSelectId;

    public AppraiserPresenter(AppraiserContract.IAppraiserView view) {
        super(view);
    }

    /**
     * index starts at 1 and, after each successful page, becomes one past the returned page index.
     * A failed request leaves it unchanged, so the same page is requested again.
     */
    private int index =1;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSelectId = getIntent().getStringExtra("SELECT_ID");
        mAppraiserModel = new AppraiserModel(this, mSelectId);
        onCommit();
    }

    /**
     * Loads the page at index behind a loading dialog; the call from onCreate fetches page 1.
     */
    public void onCommit() {
        getView().showLoding("请求列表", true);
        onCommit(index);
    }

    /**
     * Requests page 1 without a loading dialog and without resetting index; commitSucess sets
     * index to 2 once the reply arrives.
     */
    public void refreshItemData() {
        onCommit(1);
    }

    private void onCommit(int index) {
        mAppraiserModel.onCommitApplyAuction(index);
    }

    /**
     * Payment starts inside the upload callback, so the order request carries the uploaded strings
     * rather than the local paths.
     */
    public void onCommit(Payment payment, String username, String title,
                         String techniques, List<String> images) {

        getView().showLoding("生成订单中", false);

        UploadQiNiuUtils.UploadImage(images, (String[] strings) -> {
            // getContext() is cast to Activity for the pay builder, so the presenter's context
            // must be an Activity here.
            EasyPay.newInstance(
                    new PayParams.Builder((Activity) getContext())
                            .wechatAppID("WECHAT_APP_ID_PLACEHOLDER")
                            .setPublishIndentificationRequestData(new PublishIndentificationRequestData(payment, username, title,
                                    techniques, strings))
                            .httpType(HttpType.Post)
                            .httpClientType(NetworkClientType.Retrofit)
                            .payWay(payment.getPayWay())
                            .requestBaseUrl(Contain.HTTPCONFIG.HOST)
                            .build())
                    .requestPayInfo(new OnPayInfoRequestListener() {
                        @Override
                        public void onPayInfoRequetStart() {
                            getView().showLoding("发起支付", true);
                        }

                        @Override
                        public void onPayInfoRequstSuccess() {
                            getView().showLoding("跳转支付平台", true);
                        }

                        @Override
                        public void onPayInfoRequestFailure() {
                            // A failed pay-info request only closes the loading dialog and shows
                            // no message.
                            getView().dismissLoging();
                        }

                    })
                    .toPay(new OnPayResultListener() {
                        @Override
                        public void onPaySuccess(PayWay payWay) {
                            // The view finishes and Main2Activity.toTop runs only once the success
                            // dialog is dismissed, not as soon as payment succeeds.
                            getView().showSuccessDialog("支付成功").setOnDismissListener((dialog) -> {
                                getView().finish();
                                Main2Activity.toTop(getContext());
                            });
                        }

                        @Override
                        public void onPayCancel(PayWay payWay) {
                            getView().showErrorDialog( "支付取消");
                        }

                        @Override
                        public void onPayFailure(PayWay payWay, int i) {
                            getView().showErrorDialog("支付失败");
                        }

                    });
        });
    }

    @Override
    public void commitSucess(AppraiserRespons message) {
        getView().dismissLoging();
        // Page 1 replaces the displayed list and any other page is appended, so a refresh drops
        // earlier pages.
        if (message.getPageIndex() == 1){
            getView().setData(message.getObjects());
        }else{
            getView().addData(message.getObjects());
        }
        // When hasNext is false the list switches to its end state; otherwise loadCompater leaves
        // room for another page to load.
        if (!message.isHasNext()){
            getView().loadEnd();
        }else{
            getView().loadCompater();
        }
        // Example: a reply for page 3 sets index to 4, which is the page the next onCommit()
        // requests.
        index = message.getPageIndex() + 1;
        getView().stopRefreshing();
    }

    @Override
    public void commitFailed(String message) {
        // A failure shows a long toast, closes the loading dialog and stops the refresh indicator,
        // while index keeps its value.
        ToastUtils.showLong(message);
        getView().dismissLoging();
        getView().stopRefreshing();
    }

}
