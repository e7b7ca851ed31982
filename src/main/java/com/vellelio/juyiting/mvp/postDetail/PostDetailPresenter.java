/*
 * Drives the post detail screen. It loads one post by the id from the launching intent, then loads
 * that post's liked users and paged comments, and it relays admin actions, deletions, likes and
 * new comments. Most requests are delegated to a PostDetailModel that is handed this presenter,
 * and the presenter's ...Success and ...Failed methods forward results to the view. Comment info
 * and user status are fetched directly through CommunityAPI. mCommunityItem is the shared post
 * state: commenting and liking do nothing until postsDetailSuccess has set it, and mPageIndex
 * holds the next comment page to ask for.
 */
package com.vellelio.juyiting.mvp.postDetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.AdminOperation;
import com.vellelio.juyiting.bean.PostDetailBean;
import com.vellelio.juyiting.bean.PostDetailCommentBean;
import com.vellelio.juyiting.bean.UserStatus;
import com.vellelio.juyiting.bean.VideoShopListResponse;
import com.vellelio.juyiting.bean.pojo.CommunityItemBean;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 发表在论坛上的帖子
 */
public class PostDetailPresenter extends BasePresenter<PostDetailContract.IPostDetailView>
        implements PostDetailContract.IPostDetailPresenter {

    /**
     * 第一页
     */
    private static final int START_INDEX = 1;
    /**
     * 当前加载页数
     */
    public int mPageIndex = START_INDEX;

    /**
     * Created in the constructor around this presenter; every request except comment info and user
     * status goes through it.
     */
    private final PostDetailModel mPostDetailModel;

    /**
     * 点赞或者评论时，帖子若改变了，更新状态
     */
    private boolean mHaveChanged;

    /**
     * 帖子详情
     */
    public CommunityItemBean mCommunityItem;

    /**
     * 该帖子id
     */
    private String postId;

    public PostDetailPresenter(PostDetailContract.IPostDetailView view) {
        super(view);
        mPostDetailModel = new PostDetailModel(this);
        // The changed flag starts false and becomes true only after a successful like or comment;
        // callers read it through dataChanged.
        mHaveChanged = false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The post id comes from the intent extra "DATA". If that extra is absent the id is null,
        // and the detail request is sent with null.
        postId = getIntent().getStringExtra("DATA");
        // Only the detail load starts here; postsDetailSuccess follows up with the liked users,
        // and comments wait for an explicit request.
        requestPostsDetail(postId);
    }

    /**
     * 获取该帖子信息（请求帖子的详情
     */
    public void requestPostsDetail(String postId) {
        mPostDetailModel.postsDetail(postId);
    }

    /**
     * 获取所有评论 第一次获取
     */
    public void requestAllComments() {
        // Uses the stored page, which is 1 before any page has arrived and afterwards the page
        // after the last one loaded.
        requestAllComments(mPageIndex);
    }

    /**
     * 获取所有评论 上拉加载
     */
    public void requestAllComments(int pageIndex) {
        // Comments are fetched for the post id read in onCreate, not for any id later passed to
        // requestPostsDetail.
        mPostDetailModel.getAllComments(pageIndex, postId);
    }

    /**
     * 管理帖子->账号封停/解封
     */
    public void stopUserAccount(String userId, AdminOperation adminOperation) {
        mPostDetailModel.stopUserAccount(userId, adminOperation);
    }

    /**
     * 管理帖子->禁言/解除禁言
     */
    public void stopUserComment(String userId, AdminOperation adminOperation) {
        mPostDetailModel.stopUserComment(userId, adminOperation);
    }

    /**
     * 通知服务端删除帖子
     */
    public void deletePost(String postId) {
        mPostDetailModel.deletePosts(postId);
    }

    /**
     * 通知服务端删除对应评论
     */
    public void deletePostComment(int position, String commentId) {
        mPostDetailModel.deletePostComment(position, commentId);
    }

    /**
     * 根据评论id反查评论详情
     */
    public void getCommentInfo(int position, String commentId) {
        // This request bypasses the model and builds a CommunityAPI client on each call.
        CommunityAPI communityAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST)
                .create(CommunityAPI.class);

        HttpController.getInstance().getService()
                .setRequsetApi(communityAPI.getCommentInfo(commentId))
                .call(new HttpResponseBodyCall<ResponseData<PostDetailBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<PostDetailBean> bean) {
                        PostDetailBean commentInfoBean = bean.getData();
                        // position is passed through unchanged, so the view can update the comment
                        // row that asked for the info.
                        getView().setCommentInfo(position, commentInfoBean);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                    }
                });
    }

    /**
     * 设置视频，图集
     */
    private void setPhotos(CommunityItemBean bean) {
        int itemType = bean.getItemType();

        List<ImageCardFile> list = new ArrayList<>();
        switch (itemType) {
            case 1:
                List<String> photos = bean.getPhotos();
                for (String p : photos) {
                    ImageCardFile file = new ImageCardFile();
                    file.setMediaType(1);
                    file.setPath(p);
                    list.add(file);
                }
                break;
            case 2:
                ImageCardFile file = new ImageCardFile();
                file.setMediaType(2);
                file.setPath(bean.getVideo());
                file.setTitle(bean.getTitle());
                list.add(file);
                break;
            default:
                break;
        }

        getView().setPhotos(list, itemType);
    }

    /**
     * 获取点赞对象
     */
    private PostDetailBean getLike(CommunityItemBean itemBean) {
        // The entry is built with 3 and carries the liked users and whether the current user liked
        // the post. postsDetailSuccess puts it alone in the item list.
        PostDetailBean bean = new PostDetailBean(3);
        bean.setLikes(itemBean.getLikes());
        bean.setLike(itemBean.isLiked());
        return bean;
    }

    /**
     * 获取帖子文字内容
     */
    private PostDetailBean getDetail(CommunityItemBean itemBean) {
        PostDetailBean bean = new PostDetailBean(2);
        bean.setTitle(itemBean.getTitle());
        bean.setDetail(itemBean.getContent());
        return bean;
    }

    /**
     * 发表评论
     */
    public void comment(int position, String content, String commentId, String commentUserId) {
        // The post id comes from mCommunityItem, so nothing is sent before the detail has loaded.
        // position and the reply target ids go to the model unchanged.
        if (mCommunityItem != null) {
            mPostDetailModel.comment(position, mCommunityItem.getId(), content, commentId, commentUserId);
        }
    }

    /**
     * 点赞
     */
    public void liked() {
        if (mCommunityItem != null) {
            mPostDetailModel.liked(mCommunityItem.getId());
            // The request is sent and the local state is flipped at once, without waiting for the
            // reply. For example, a liked post with 5 likes becomes unliked with 4, and an unliked
            // post with 5 becomes liked with 6. The view then gets the new count and state.
            boolean islike = mCommunityItem.isLiked();
            mCommunityItem.setLiked(!islike);
            int likeCount;
            if (islike) {
                likeCount = (mCommunityItem.getLikeCount() - 1);
            } else {
                likeCount = mCommunityItem.getLikeCount() + 1;
            }
            mCommunityItem.setLikeCount(likeCount);
            getView().setLikes(likeCount, !islike);
        }
    }

    /**
     * 更新点赞用户列表
     */
    private void changeLikeUser(boolean like) {
        APPUser user = LoginManager.getInstance().getUser();
        List<APPUser> likes = mCommunityItem.getLikes();
        if (!like) {
            Iterator<APPUser> iterator = likes.iterator();
            while (iterator.hasNext()) {
                APPUser model = iterator.next();
                if (user != null && !TextUtils.isEmpty(model.getNickname()) && model.getId()
                        .equalsIgnoreCase(user.getId())) {
                    iterator.remove();
                }
            }
        } else {
            if (user != null) {
                user.setId(user.getId());
                mCommunityItem.getLikes().add(0, user);
            }
        }
    }

    public void setComment(PostDetailCommentBean bean) {
        // Appends the page to the view. The footer is re-enabled for more when the server reports
        // another page, and shows the end state otherwise.
        getView().addComment(bean.getObjects());
        if (bean.isHasNext()) {
            getView().loadMoreComplete();
        } else {
            getView().loadMoreEnd();
        }
        // The next page follows the page the server says it returned, not the one requested; for
        // example, a reply for page 2 sets 3. Failures leave this untouched, so the retry offered
        // by commentsFailed asks for the same page again.
        mPageIndex = bean.getPageIndex() + 1;
    }

    /**
     * 预览图片
     */
    public void previewPhoto(int position) {
        // The gallery opens only for item type 1. position selects the first photo shown, and the
        // photo paths are copied into a new list and shown non-checkable, with empty result and
        // cancel callbacks.
        if (mCommunityItem.getItemType() == 1) {
            Album.gallery(getContext()).requestCode(1001).widget(getConfig())
                    .currentPosition(position)
                    .checkedList(new ArrayList<>(mCommunityItem.getPhotos()))
                    .navigationAlpha(255).checkable(false)
                    .onResult((requestCode, result) -> {
                    })
                    .onCancel((requestCode, message) -> {
                    })
                    .start();
        }
    }

    private Widget getConfig() {
        // Light album theme with a blank title and the album_ colours for the bars, check
        // selectors and buttons. The colours are resolved from the current context on every call.
        return Widget
                .newLightBuilder(getContext())
                .title(" ")
                .statusBarColor(ContextCompat.getColor(getContext(), R.color.album_ColorPrimaryDark))
                .toolBarColor(ContextCompat.getColor(getContext(), R.color.album_ColorPrimary))
                .navigationBarColor(ContextCompat.getColor(getContext(), R.color.album_ColorPrimaryBlack))
                .mediaItemCheckSelector(ContextCompat.getColor(getContext(), R.color.album_WhiteGray),
                        ContextCompat.getColor(getContext(), R.color.album_ColorPrimary))
                .bucketItemCheckSelector(ContextCompat.getColor(getContext(), R.color.album_WhiteGray),
                        ContextCompat.getColor(getContext(), R.color.album_ColorPrimary))
                .buttonStyle(Widget.ButtonStyle.newDarkBuilder(getContext())
                        .setButtonSelector(ContextCompat.getColor(getContext(), R.color.album_ColorPrimary),
                                ContextCompat.getColor(getContext(), R.color.album_ColorPrimaryDark)).build())
                .build();
    }

    public void onFailed(String message) {
        // Shows the message as a short toast; commentsFailed also reports through here before
        // switching the footer.
        ToastUtils.showShort(message);
    }

    /**
     * A comment page that failed is offered again from the load-more footer; mPageIndex still
     * points at it.
     */
    void commentsFailed(String message) {
        onFailed(message);
        getView().loadMoreFail();
    }

    void likedSuccess() {
        // Marks the post changed and fetches the liked users again, so the list shown matches the
        // server after the toggle.
        mHaveChanged = true;
        mPostDetailModel.getliked(postId);
    }

    void commentSuccess(int position) {
        // Marks the post changed; position is handed back to the view unchanged.
        mHaveChanged = true;
        getView().commentSuccess(position);
    }

    public boolean dataChanged() {
        // True once any like or comment has succeeded during this presenter's life; nothing in
        // this class resets it.
        return mHaveChanged;
    }

    public void getlikedSuccess(List<APPUser> objects) {
        getView().getLikeSuccess(objects);
    }

    /**
     * 获取帖子详情成功
     */
    public void postsDetailSuccess(CommunityItemBean item) {
        mCommunityItem = item;
        // The header is set before the null check, so with no item the view receives null.
        // mCommunityItem then stays null, and the actions guarded on it do nothing.
        getView().setHeaderData(mCommunityItem);
        if (mCommunityItem == null) {
            return;
        }

        // At this point the item list holds only the like row. The count and liked state are
        // pushed separately, then the liked users are fetched for postId.
        List<PostDetailBean> list = new ArrayList<>();
        list.add(getLike(mCommunityItem));
        getView().setItemData(list);
        getView().setLikes(mCommunityItem.getLikeCount(), mCommunityItem.isLiked());

        mPostDetailModel.getliked(postId);
    }

    /**
     * 删除帖子成功
     */
    public void deletePostSuccess() {
        getView().deletePostSuccess();
    }

    /**
     * 账号封停或者解封成功   后续逻辑处理
     */
    public void stopAccountSuccess() {
        getView().stopAccountSuccess();
    }

    /**
     * 禁言账号或者 解除禁言 成功   后续逻辑处理
     */
    public void stopUserCommentSuccess() {
        getView().stopUserCommentSuccess();
    }

    public void deletePostCommentSuccess(int position, ResponseData<String> responseData) {
        getView().deletePostCommentSuccess(position);
    }

    @Override
    public void authenticationNameSuccess(VideoShopListResponse response) {

    }

    @Override
    public void authenticationNameFailed(HttpException e) {

    }

    /**
     * 获取用户状态后显示分享弹窗，失败时使用传入的状态
     */
    public void getUserStatus(String status, boolean canComment, String id, String jwt) {
        // Like getCommentInfo, this builds its client directly instead of using the model.
        CommunityAPI communityAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);

        HttpController.getInstance().getService()
                .setRequsetApi(communityAPI.getUserStatus(id, jwt))
                .call(new HttpResponseBodyCall<ResponseData<UserStatus>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UserStatus> responseData) {
                        UserStatus data = responseData.getData();
                        // On success the dialog uses the server's status and comment permission.
                        getView().showShareDialog(data.getStatus(), data.isCanComment());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // On failure the dialog still opens, using the status and permission the
                        // caller passed in.
                        getView().showShareDialog(status, canComment);
                    }
                });
    }
}
