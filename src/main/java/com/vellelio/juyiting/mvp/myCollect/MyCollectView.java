/*
 * Callbacks MyCollectPresenter uses to deliver saved items and posts, split into first-page and
 * load-more variants, plus shared callbacks for fetch errors and deletions.
 */
package com.vellelio.juyiting.mvp.myCollect;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.CollectionData;
import com.vellelio.juyiting.bean.CommunityBean;

import java.util.List;

public interface MyCollectView extends IView {
    /**
     * Receives the first page; loadMoreDataSuccess receives each later one.
     */
    void getCollectDataSuccess(List<CollectionData> collectionData);

    void getCollectDataFailed(String message);

    void loadMoreDataSuccess(List<CollectionData> collectionData);

    void getDeleteCollectSuccess(String message);

    void getDeleteCollectFailed(String message);

    void loadMoreEnd();

    //帖子收藏查询请求回来
    void getCollectPostSuccess(List<CommunityBean> collectionData);

    void loadMorePostSuccess(List<CommunityBean> collectionData);


}
