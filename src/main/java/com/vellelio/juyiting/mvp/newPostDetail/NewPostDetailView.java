/*
 * Receives NewPostDetailPresenter results and also extends IViewStatusTip. Each paired set and add
 * method takes page 1 and the later pages of the same list. Position arguments return the row
 * index the caller passed in.
 */
package com.vellelio.juyiting.mvp.newPostDetail;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.ForwardUser;
import com.vellelio.juyiting.bean.LikeUser;
import com.vellelio.juyiting.bean.PostComment;
import com.vellelio.juyiting.bean.PostDetailBean;

import java.util.List;

public interface NewPostDetailView extends IView, IViewStatusTip {
    void likeSuccess();

    void commentSuccess(int position);

    void addLikesListSuccess(List<LikeUser> listResponseData);

    void setLikesListSuccess(List<LikeUser> listResponseData);

    void addCommentListSuccess(PostComment comment);

    void setCommentListSuccess(PostComment comment);

    void addForwardListSuccess(List<ForwardUser> listResponseData);

    void setForwardListSuccess(List<ForwardUser> listResponseData);

    /**
     * In the presenter, only a failed post-detail load calls this, passing the error message text.
     */
    void requestFailed(String msg);

    void requestDetailSuccess(CommunityBean communityBean);

    void setCommentInfo(int position, PostDetailBean bean);
}
