/*
 * Callbacks TopicDetailPresenter uses to deliver topic details, follow success, and list pages.
 * setListSuccess receives page one and addListSuccess later pages, each together with the sort
 * style the request was made with. Any request failure arrives through requestFailed as a message.
 */
package com.vellelio.juyiting.mvp.topicDetail;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.TopicDetail;
import com.vellelio.juyiting.bean.TopicListsData;

public interface TopicDetailView extends IView, IViewStatusTip {
    /**
     * 话题详情请求成功
     *
     * @param data
     */
    void requestDataSuccess(TopicDetail data);

    /**
     * 请求失败
     *
     * @param message
     */
    void requestFailed(String message);

    /**
     * 上拉加载成功
     *
     * @param data
     */
    void addListSuccess(TopicListsData data, String style);

    /**
     * 关注成功
     */
    void attentionSuccess();

    /**
     * 第一页数据加载成功
     *
     * @param data
     */
    void setListSuccess(TopicListsData data, String style);
}
