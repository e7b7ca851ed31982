/*
 * Groups the three interfaces of the post detail screen. They cover the model's like request, the
 * presenter's results for a name-authentication call, and the many callbacks the view receives for
 * the post, comments, likes, photos, moderation actions and paging.
 */
package com.vellelio.juyiting.mvp.postDetail;

import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.jalraZo.mvpbasemodule.mvp.viewStatus.IViewStatusTip;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.PostDetailBean;
import com.vellelio.juyiting.bean.VideoShopListResponse;
import com.vellelio.juyiting.bean.pojo.CommunityItemBean;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;

import java.util.List;

public class PostDetailContract {

    /**
     * Only liking is declared here; PostDetailModel's other requests are plain public methods
     * outside this interface.
     */
    public interface IPostDetailModule {
        void liked(String productionId);
    }

    public interface IPostDetailPresenter {
        void authenticationNameSuccess(VideoShopListResponse response);

        void authenticationNameFailed(HttpException e);
    }

    /**
     * Also extends IViewStatusTip, so implementers must supply its status methods as well as
     * IView's.
     */
    public interface IPostDetailView extends IView, IViewStatusTip {
        void setHeaderData(CommunityItemBean bean);

        void setItemData(List<PostDetailBean> commentBean);


        void setCommentInfo(int position, PostDetailBean bean);

        void setPhotos(List<ImageCardFile> path, int area);

        void getLikeSuccess(List<APPUser> bean);

        void setLikes(int likes, boolean status);
        void showShareDialog(String postsId, boolean isHotpost);

        void addComment(PostDetailBean bean);

        void deletePostSuccess();

        void deletePostCommentSuccess(int position);

        void stopAccountSuccess();

        void stopUserCommentSuccess();

        void addComment(List<PostDetailBean> list);

        void loadMoreComplete();

        void loadMoreEnd();

        void loadMoreFail();

        void commentSuccess(int position);
        void finish();
    }
}
