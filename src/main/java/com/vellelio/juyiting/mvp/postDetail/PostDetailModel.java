/*
 * Issues the post detail screen's requests through CommunityAPI on the shared HttpController and
 * reports back to PostDetailPresenter via getPresent(). It covers likes and likers, paged
 * comments, posting a comment, the post itself, deleting a post or comment, and two admin
 * moderation actions. Most successes call a presenter method, but the two moderation actions only
 * show a toast. Failure handling differs per request: some forward the message to the presenter,
 * some call the base onFailed and toast, and postsDetail only calls the base onFailed, so the
 * presenter hears nothing.
 */
package com.vellelio.juyiting.mvp.postDetail;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.AdminOperation;
import com.vellelio.juyiting.bean.PostDetailCommentBean;
import com.vellelio.juyiting.bean.pojo.CommunityItemBean;

import java.util.List;

public class PostDetailModel extends BaseModel<PostDetailPresenter> implements PostDetailContract.IPostDetailModule {
    private final CommunityAPI mCommunityAPI;

    public PostDetailModel(PostDetailPresenter present) {
        super(present);
        // One CommunityAPI proxy per model, built against the configured host and shared by all
        // requests.
        mCommunityAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
    }

    @Override
    public void liked(String productionId) {
        // The success body is ignored, so only the fact of success reaches the presenter. Failure
        // skips the base onFailed.
        HttpController.getInstance().getService().setRequsetApi(mCommunityAPI.like(productionId)).call(new HttpResponseBodyCall<Object>() {
            @Override
            public void onSuccessBody(Object o) {
                getPresent().likedSuccess();
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().onFailed(e.getMessage());
            }
        });

    }

    public void getliked(String productionId) {
        // The body is the liker list itself, not a ResponseData wrapper, and it goes to the
        // presenter unchanged.
        HttpController.getInstance().getService().setRequsetApi(mCommunityAPI.getlike(productionId)).call(new HttpResponseBodyCall<List<APPUser>>() {
            @Override
            public void onSuccessBody(List<APPUser> users) {
                getPresent().getlikedSuccess(users);
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().onFailed(e.getMessage());
            }
        });

    }


    /**
     * Arguments are passed to the API in swapped order, id first and page second. Failures go to
     * commentsFailed rather than onFailed.
     */
    public void getAllComments(int page, String id) {
        HttpController.getInstance().getService()
                .setRequsetApi(mCommunityAPI.getAllComments(id, page))
                .call(new HttpResponseBodyCall<PostDetailCommentBean>() {
                    @Override
                    public void onSuccessBody(PostDetailCommentBean result) {
                        getPresent().setComment(result);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().commentsFailed(e.getMessage());
                    }
                });
    }
    /**
     * position is never sent and is only echoed back to commentSuccess. Failures run the base
     * onFailed before forwarding the message to the presenter.
     */
    public void comment(int position, String postId, String content, String commentId,String commentUserId) {
        HttpController.getInstance().getService()
                .setRequsetApi(mCommunityAPI.comment(postId, content, commentId,commentUserId))
                .call(new HttpResponseBodyCall<Object>() {
                    @Override
                    public void onSuccessBody(Object o) {
                        getPresent().commentSuccess(position);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        getPresent().onFailed(e.getMessage());
                    }
                });
    }

    /**
     * The post arrives as a bare CommunityItemBean. On failure only the base onFailed runs, so the
     * presenter is not notified.
     */
    public void postsDetail(String postId) {
        HttpController.getInstance().getService()
                .setRequsetApi(mCommunityAPI.postDetail(postId))
                .call(new HttpResponseBodyCall<CommunityItemBean>() {
                    @Override
                    public void onSuccessBody(CommunityItemBean responseData) {
                        getPresent().postsDetailSuccess(responseData);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);

                    }
                });
    }

    /**
     * The same method serves both directions, and the success toast reads adminOperation's status
     * to word the result.
     */
    public void stopUserAccount(String userId, AdminOperation adminOperation) {
        HttpController.getInstance().getService()
                .setRequsetApi(mCommunityAPI.stopAccount(userId, adminOperation))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> responseData) {
                        // Exactly "stop" gives the banned message, and anything else, including
                        // null, gives the unbanned one. The presenter is not called.
                        ToastUtils.showShort("stop".equals(adminOperation.getStatus()) ? "该用户已被封号" : "该用户已被解封");
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void stopUserComment(String userId, AdminOperation adminOperation) {
        HttpController.getInstance().getService()
                .setRequsetApi(mCommunityAPI.stopComment(userId, adminOperation))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> responseData) {
                        // Here the choice follows isCanComment(): false gives the muted message
                        // and true gives the unmuted one.
                        ToastUtils.showShort(!adminOperation.isCanComment() ? "该用户已被禁言" : "该用户已被解禁");
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void deletePosts(String postId) {
        HttpController.getInstance().getService()
                .setRequsetApi(mCommunityAPI.deletePosts(postId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        // The response body is dropped, and the presenter is only told that
                        // deletion succeeded.
                        getPresent().deletePostSuccess();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    public void deletePostComment(int position, String commentId) {
        HttpController.getInstance().getService()
                .setRequsetApi(mCommunityAPI.deletePostsComment(commentId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        // Unlike deletePosts, this passes the response along with the captured
                        // position, which the API call itself never sees.
                        getPresent().deletePostCommentSuccess(position, data);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
