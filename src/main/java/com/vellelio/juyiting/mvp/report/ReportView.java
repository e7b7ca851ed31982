/*
 * View callbacks for the report screen: loading and appending topic list data, failure messages,
 * and removal of a post at a list position, plus status tips from IViewStatusTip.
 */
package com.vellelio.juyiting.mvp.report;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.TopicListsData;

public interface ReportView extends IView, IViewStatusTip {


    void requestFailed(String toastMsg);

    void requestDataSuccess(TopicListsData data);
    void addDataSuccess(TopicListsData data);

    void deletePostsSuccess(int position);
}
