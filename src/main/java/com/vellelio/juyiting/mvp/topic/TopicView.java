/*
 * Callbacks that TopicPresenter invokes after a topic list request: page one replaces the list,
 * later pages append, and a failure passes only the error message.
 */
package com.vellelio.juyiting.mvp.topic;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.TopicListsData;

public interface TopicView extends IView, IViewStatusTip {
    /**
     * 下拉请求数据
     * @param data
     */
    void requestDataSuccess(TopicListsData data);

    /**
     * 请求失败
     * @param message
     */
    void requestFailed(String message);

    /**
     * 上拉加载成功
     * @param data
     */
    void addDataSuccess(TopicListsData data);

}
