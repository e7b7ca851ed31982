/*
 * Groups the MVP roles for the community feed. The view interface lists the callbacks the
 * presenter drives after each request. The module interface is an empty marker. The presenter
 * interface holds the actions the view triggers.
 */
package com.vellelio.juyiting.mvp.community;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.adapter.CommunityAdapter;
import com.vellelio.juyiting.bean.MessageNewModel;
import com.vellelio.juyiting.bean.pojo.CommunityItemBean;

import java.util.List;

public class CommunityContract {

    /**
     * Besides its own callbacks, the view also acts as the adapter's load-more listener and
     * implements CommunityAdapter.ICommunityView, so the screen itself receives those events.
     */
    public interface ICommunityView extends IView, BaseQuickAdapter.RequestLoadMoreListener,
            CommunityAdapter.ICommunityView {

        void setCommunityItem(List<CommunityItemBean> list);

        void addCommunityItem(List<CommunityItemBean> list);

        void stopRefreshing();

        void loadMoreComplete();

        void loadMoreEnd();

        void loadMoreFail();

        void refreshPostsSuccess(CommunityItemBean bean, int position);

        void deletePostsSuccess(int position);

        void stopAccountSuccess();

        void stopUserCommentSuccess();

        void deletePostSuccess();

        void deletePostFailed();

        void getNewMessageSuccess(MessageNewModel messageNewModel);
    }

    public interface ICommunityModule {
    }

    /**
     * request and requestPosts start again from the first page, while loadMore and loadPostsMore
     * continue from the stored page index.
     */
    public interface ICommunityPresenter {
        void request();

        void requestPosts();

        void loadMore();

        void loadPostsMore();

        void onRequestFailed(HttpException e);

        void like(String postId);

        void comment(String postId, String content);
    }
}
