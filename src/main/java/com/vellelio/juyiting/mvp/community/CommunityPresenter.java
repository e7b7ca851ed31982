/*
 * Drives the community feed and the my-posts list. Between requests it keeps the paging index, the
 * filter values and a helpTime value taken from responses. Requests go through CommunityModel,
 * whose callbacks land in setCommunityItem or the success methods, which forward to the view.
 * request and requestPosts reset to page one. loadMore and loadPostsMore reuse the index that
 * setCommunityItem advances, so a load-more continues from the last page that actually arrived.
 */
package com.vellelio.juyiting.mvp.community;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.activity.PostDetailActivity;
import com.vellelio.juyiting.bean.AdminOperation;
import com.vellelio.juyiting.bean.CommunityRequestBody;
import com.vellelio.juyiting.bean.MessageNewModel;
import com.vellelio.juyiting.bean.pojo.CommunityItemBean;
import com.vellelio.juyiting.fragment.main.CommunityFragment;

public class CommunityPresenter extends BasePresenter<CommunityContract.ICommunityView> implements CommunityContract.ICommunityPresenter {

    private static final int START_PAGE = 1;
    /**
     * Page size for normal loads. setCommunityItem also uses it to tell a single page from a
     * multi-page refresh.
     */
    private static final int SIZE = 8;
    public static final int POST_DETIAL_ACITIVITY_REQUEST_CODE = 10001;
    /**
     * Next page to request. It starts at 1 and becomes the last received page index plus one.
     */
    private int mIndex = START_PAGE;
    private final CommunityModel communityModel;
    private String since = "";
    private String postClassCode = "";
    private String isAttention = "";
    private String isLike = "";
    /**
     * Value taken from the latest response that carried a non-empty one and sent back with feed
     * requests. It is null until then and after request().
     */
    private String helpTime;

    public CommunityPresenter(CommunityContract.ICommunityView view) {
        super(view);
        communityModel = new CommunityModel(this);
    }

    public void setPropertyValue(String since, String postClassCode, String isAttention, String isLike) {
        this.since = since;
        this.postClassCode = postClassCode;
        this.isAttention = isAttention;
        this.isLike = isLike;
    }

    @Override
    public void request() {
        mIndex = START_PAGE;
        // Clearing helpTime makes the first page go out without the previous listing's value.
        helpTime = null;
        loadMore();
    }

    @Override
    public void requestPosts() {
        mIndex = START_PAGE;
        communityModel.requestPostsData(mIndex, SIZE);
    }

    @Override
    public void loadMore() {
        communityModel.requestData(mIndex, SIZE, since, postClassCode,
                isAttention, isLike, helpTime);
    }

    @Override
    public void loadPostsMore() {
        communityModel.requestPostsData(mIndex, SIZE);
    }

    // Reloads every page loaded so far as one page starting from the first
    public void refresh(String since, String postClassCode, String isAttention, String isLike) {
        // Counts the pages loaded so far, since mIndex already points past the last one. With
        // mIndex 4 this gives 3, so page 1 is asked with 24 items. With mIndex 1 (nothing loaded)
        // one page of 8 is asked.
        int size = mIndex > 1 ? mIndex - 1 : mIndex;
        // The feed fragment uses the filters passed in, which are not stored. Any other view
        // reloads my posts.
        if (getView() instanceof CommunityFragment) {
            communityModel.requestData(START_PAGE, size * SIZE, since, postClassCode,
                    isAttention, isLike, helpTime);
        } else {
            communityModel.requestPostsData(START_PAGE, size * SIZE);
        }
    }

    @Override
    public void onRequestFailed(HttpException e) {
        getView().loadMoreFail();
        getView().stopRefreshing();
        ToastUtils.showShort(e.getMessage());
    }

    public void setCommunityItem(CommunityRequestBody requestBody) {
        // A missing body or item list returns before stopRefreshing is reached.
        if (requestBody == null || requestBody.getCommunityItems() == null) {
            return;
        }

        if (!TextUtils.isEmpty(requestBody.getHelpTime())) {
            helpTime = requestBody.getHelpTime();
        }

        // A reported page size of 8 or less is a normal page: page 1 replaces the list, later
        // pages append, and mIndex moves on. A larger size comes from a multi-page refresh, which
        // replaces the list and leaves mIndex and the load-more state alone. For example, a
        // refresh with mIndex 2 asks for 8 items, so the reply counts as page 1 and mIndex stays
        // 2.
        if (requestBody.getPageSize() <= SIZE) {
            if (requestBody.getPageIndex() != START_PAGE) {
                getView().addCommunityItem(requestBody.getCommunityItems());
            } else {
                getView().setCommunityItem(requestBody.getCommunityItems());
            }

            if (requestBody.isHasNext()) {
                getView().loadMoreComplete();
            } else {
                getView().loadMoreEnd();
            }
            mIndex = requestBody.getPageIndex() + 1;
        } else {
            getView().setCommunityItem(requestBody.getCommunityItems());
        }

        getView().stopRefreshing();
    }

    @Override
    public void like(String postId) {
        communityModel.like(postId);
    }

    @Override
    public void comment(String postId, String text) {
        communityModel.comment(postId, text);
    }

    /**
     * Starts the detail screen through the host activity so the result returns to this fragment
     * with request code 10001. Nothing happens if the fragment has no activity.
     */
    public void openDetailpage(Fragment fragment, String data, int position) {
        FragmentActivity fragmentActivity = fragment.getActivity();
        if (fragmentActivity != null) {
            Intent intent = new Intent(getContext(), PostDetailActivity.class);
            intent.putExtra("DATA", data);
            intent.putExtra("POSITION", position);
            fragmentActivity.startActivityFromFragment(fragment, intent, POST_DETIAL_ACITIVITY_REQUEST_CODE);
        }
    }

    public void stopUserAccount(String uid, AdminOperation adminOperation) {
        communityModel.stopUserAccount(uid, adminOperation);
    }

    public void stopUserComment(String uid, AdminOperation adminOperation) {
        communityModel.stopUserComment(uid, adminOperation);
    }

    public void deletePosts(int position, String postId) {
        communityModel.deletePosts(position, postId);
    }

    public void deletePost(String postId) {
        communityModel.deletePost(postId);
    }

    public void deletePostSuccess() {
        getView().deletePostSuccess();
    }

    public void deletePostFailed() {
        getView().deletePostFailed();
    }

    public void requestReadMessage() {
        communityModel.requestReadMessage();
    }

    public void getNewMessageSuccess(MessageNewModel messageNewModel) {
        getView().getNewMessageSuccess(messageNewModel);
    }

    public void getNewMessageFailed(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void postsDetail(String postId, int position) {
        communityModel.requestPostsDetail(postId, position);
    }

    public void postsDetailSuccess(CommunityItemBean bean, int position) {
        getView().refreshPostsSuccess(bean, position);
    }

    public void deletePostsSuccess(int position) {
        getView().deletePostsSuccess(position);
    }

    public void stopAccountSuccess() {
        getView().stopAccountSuccess();
    }

    public void stopUserCommentSuccess() {
        getView().stopUserCommentSuccess();
    }
}
