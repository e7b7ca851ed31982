/*
 * Drives the start-live screen: it uploads the cover image, sends the start request through
 * StartLiveModel, and turns the result into navigation. Type 2 sets up a preview and may open a
 * web page for it; any other type opens the push screen once a success dialog closes. It also
 * relays the background string and loads live details with its own API call. The model exists only
 * after onCreate, so onCommit must not run before it.
 */
package com.vellelio.juyiting.mvp.startLive;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vincent.filepicker.liveSteam.PublishParam;
import com.vellelio.juyiting.api.StartLiveaAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.LiveRespons;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.helper.nimsdk.NimSDK;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

public class StartLivePresenter extends BasePresenter<StartLiveContract.IStartLiveView> implements StartLiveContract.IApplyAuctionPresenter {

    /**
     * Assigned only in onCreate; the upload callback in onCommit dereferences it.
     */
    private StartLiveModel mStartLiveModel;

    public StartLivePresenter(StartLiveContract.IStartLiveView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mStartLiveModel = new StartLiveModel(this);
    }

    /**
     * Shows loading, with a message that differs for type 1, then uploads the cover. The request
     * is sent only from the upload callback, so the form goes out after the upload finishes and
     * uses the uploaded url when strings[0] is non-empty.
     */
    public void onCommit(final int qualityFlag, final String title, String cover, final String[] show_goods, final String[] auction_goods, final int type, final String start_at, final String liveId) {
        getView().showLoding(type == 1 ? "发起直播" : "请稍候", false);
        UploadQiNiuUtils.UploadImage(cover, new UploadQiNiuUtils.OnUploadListener() {
            @Override
            public void upload(String[] strings) {
                // fall back to the original cover when the upload returned no url
                if (TextUtils.isEmpty(strings[0])) {
                    mStartLiveModel.onCommitStartLive(qualityFlag, title, cover, show_goods, auction_goods, type, start_at, liveId);
                } else {
                    mStartLiveModel.onCommitStartLive(qualityFlag, title, strings[0], show_goods, auction_goods, type, start_at, liveId);
                }
            }
        });
    }

    @Override
    public void commitSucess(LiveRespons response, int qualityFlag, int type, String liveId) {
        //预览
        if (type == 2) {
            //跳转预览
            getView().dismissLoging();
            // Loading is dismissed and the view finished before the response is checked, so even a
            // failed preview closes the screen and leaves only a toast.
            getView().finish();

            if(response==null||TextUtils.isEmpty(response.getId())){
                ToastUtils.showShort("直播预展设置失败！");
                return;
            }

            // The web preview opens only when liveId is empty; when liveId is set nothing is
            // opened. The url carries the current time in milliseconds and the returned id, so id
            // 42 gives a url ending in &id=42.
            if (TextUtils.isEmpty(liveId))
                ARouter.getInstance().build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/live/livePreviewDetail.html?fromApp=true&time=" + System.currentTimeMillis()
                                + "&id=" + response.getId())
                        .navigation(getContext());
        } else {
            // A start counts as successful only with a non-null response carrying a non-empty push
            // url; otherwise an error dialog is shown.
            if (response != null && !TextUtils.isEmpty(response.getPush_url())) {
                //去提示界面
                getView().showSuccessDialog("直播发起成功")
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                // Navigation waits until the success dialog is dismissed. The push
                                // screen then gets HD definition with video, audio, filter and
                                // beauty turned on, plus the room id, live id, quality flag and
                                // the whole response.
                                PublishParam mPublishParam=new PublishParam();
                                mPublishParam.pushUrl =response.getPush_url();
                                mPublishParam.definition ="HD";
                                mPublishParam.openVideo =true;
                                mPublishParam.openAudio =true;
                                mPublishParam.useFilter =true;
                                mPublishParam.faceBeauty =true;

                                ARouter.getInstance()
                                        .build("/root/txlivePush")
                                        .withSerializable("extra_params", mPublishParam)
                                        .withString("IM_ROOM_ID", response.getRoom_id())
                                        .withString("KEY_LIVE_ID",response.getId())
                                        .withInt("KEY_LIVE_QUALITYFLAG",qualityFlag)
                                        .withSerializable("KEY_LIVE_DATA",response)
                                        .navigation(getContext());
                                // Finishing after navigation leaves the push screen in place of
                                // the start screen.
                                getView().finish();
                            }
                        });
            } else {
                getView().showErrorDialog("发起直播失败");
            }
        }
    }

    /**
     * Enters the chat room first and opens the same push screen with the same extras only on
     * success. A failure code or exception only shows toasts and leaves the screen open.
     */
    private void enterChatRoom(String mImRoomId, String id, PublishParam publishParam, int qualityFlag, LiveRespons resoult) {
        NimSDK.enterChartRoom(new RequestCallback<EnterChatRoomResultData>() {
             @Override
             public void onSuccess(EnterChatRoomResultData data) {
                   ARouter.getInstance()
                          .build("/root/txlivePush")
                          .withSerializable("extra_params", publishParam)
                          .withString("IM_ROOM_ID", mImRoomId)
                           .withString("KEY_LIVE_ID",id)
                          .withInt("KEY_LIVE_QUALITYFLAG",qualityFlag)
                          .withSerializable("KEY_LIVE_DATA",resoult)
                          .navigation(getContext());
                     getView().finish();
             }

            @Override
            public void onFailed(int errorCode) {
                ToastUtils.showShort("加入聊天室失败，错误码："+ errorCode);
                ToastUtils.showShort("如有异常，请重新开启直播间");
            }

            @Override
            public void onException(Throwable exception) {
                ToastUtils.showShort("如有异常，请重新开启直播间");
            }
        },mImRoomId);
    }

    @Override
    public void commitFailed(String msg) {
        // Mirrors the model's failure path: the HttpException message is toasted and loading is
        // cleared.
        ToastUtils.showShort(msg);
        getView().dismissLoging();
    }


    /**
     * Called by StartLiveModel.getBg on success; passes the string straight to the view.
     */
    public void setBackground(String background) {
        getView().setBackground(background);
    }

    public void getLiveDetail(String id) {

        // Creates its own API instance instead of using the model's, so this call does not depend
        // on onCreate having run.
        StartLiveaAPI api=RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(StartLiveaAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.requestLiveDetail(id)).call(new HttpResponseBodyCall<LivingDetail>() {
            @Override
            public void onSuccessBody(LivingDetail response) {
                getView().getLiveDetailSuccess(response);
            }

            @Override
            public void onFailed(HttpException e) {
                // On failure only a toast appears; getLiveDetailSuccess is not called.
                ToastUtils.showShort(e.getMessage());
            }
        });

    }
}
