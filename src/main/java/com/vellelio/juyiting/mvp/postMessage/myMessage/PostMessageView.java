package com.vellelio.juyiting.mvp.postMessage.myMessage;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.pojo.PostMessageBean;

import java.util.List;

/**
 * Callbacks the message presenter uses for first-page and more-page results and their failures,
 * plus history results. History failures arrive through requestDataFailed.
 */
public interface PostMessageView extends IView {

    void requestDataSuccess(List<PostMessageBean> list);

    void requestDataFailed(String message);

    void requestMoreDataSuccess(List<PostMessageBean> list);

    void requestMoreDataFailed(String message);

    void getHistoryDataSuccess(List<PostMessageBean> list);
}
