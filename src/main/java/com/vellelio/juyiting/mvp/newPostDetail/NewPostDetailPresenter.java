/*
 * Backs a community post detail screen with requests to the community API, each started through
 * HttpController and answered from its callback. The three list loaders share one rule: page 1
 * goes to a set method that replaces the view's list, and any other page goes to an add method
 * that appends. Position arguments are captured by the callbacks and handed back so the view can
 * update the matching row. The admin, delete, like and comment actions report failure as a toast
 * after the base failure handling. The list and comment-info loaders leave the view unchanged when
 * a request fails.
 */
package com.vellelio.juyiting.mvp.newPostDetail;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AdminOperation;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.ForwardUser;
import com.vellelio.juyiting.bean.LikeUser;
import com.vellelio.juyiting.bean.PostComment;
import com.vellelio.juyiting.bean.PostDetailBean;

import java.util.List;

public class NewPostDetailPresenter extends BasePresenter<NewPostDetailView> {
    /**
     * Proxy created once against Contain.HTTPCONFIG.HOST and used by every method except
     * getCommentInfo.
     */
    private CommunityAPI api;

    public NewPostDetailPresenter(NewPostDetailView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
    }

    /**
     * Of all the loaders here, only this one reports errors to the view, through requestFailed
     * with the message text.
     */
    public void getPostDetail(String postId) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.getTopicPostDetail(postId))
                .call(new HttpResponseBodyCall<CommunityBean>() {
                    @Override
                    public void onSuccessBody(CommunityBean communityBean) {
                        getView().requestDetailSuccess(communityBean);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().requestFailed(e.getMessage());
                    }
                });
    }

    /**
     * pageIndex is final so the callback can still choose between replacing and appending after
     * the response arrives; each page holds 10 entries.
     */
    public void getLikeLists(String postId, final int pageIndex) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.getPostLikeLists(postId, pageIndex, 10))
                .call(new HttpResponseBodyCall<ResponseData<List<LikeUser>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<LikeUser>> listResponseData) {
                        // For example, pageIndex 1 calls setLikesListSuccess, which replaces the
                        // list, while pageIndex 2 calls addLikesListSuccess, which appends; the
                        // data list is passed on as it is.
                        if (pageIndex == 1) {
                            getView().setLikesListSuccess(listResponseData.getData());
                        } else {
                            getView().addLikesListSuccess(listResponseData.getData());
                        }
                    }

                    // On failure the view gets no callback and no toast is shown.
                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    /**
     * Paging works as in getLikeLists: 10 per page, page 1 replaces the list and other pages
     * append.
     */
    public void getPostForwardLists(String postId, final int pageIndex) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.getPostForwardLists(postId, pageIndex, 10))
                .call(new HttpResponseBodyCall<ResponseData<List<ForwardUser>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<ForwardUser>> listResponseData) {
                        if (pageIndex == 1) {
                            getView().setForwardListSuccess(listResponseData.getData());
                        } else {
                            getView().addForwardListSuccess(listResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    /**
     * Unlike the like and forward lists, the whole PostComment response goes to the view rather
     * than an unwrapped list.
     */
    public void getPostCommentLists(String postId, final int pageIndex) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.getPostCommentLists(postId, pageIndex, 10))
                .call(new HttpResponseBodyCall<PostComment>() {
                    @Override
                    public void onSuccessBody(PostComment comment) {
                        if (pageIndex == 1) {
                            getView().setCommentListSuccess(comment);
                        } else {
                            getView().addCommentListSuccess(comment);
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    /**
     * adminOperation is final and captured, so the toast reflects the requested action rather than
     * anything in the response.
     */
    public void stopUserAccount(String userId, final AdminOperation adminOperation) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.stopAccount(userId, adminOperation))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        // A status of exactly "stop" picks the first message; any other status,
                        // including null, picks the second, because the literal is the receiver of
                        // equals.
                        ToastUtils.showShort("stop".equals(adminOperation.getStatus()) ? "该用户已被封号" : "该用户已被解封");
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // The base failure handling runs first, then the error text is shown as a
                        // toast.
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * The callback captures adminOperation for the same reason as in stopUserAccount; nothing from
     * the response is read.
     */
    public void stopUserComment(String userId, final AdminOperation adminOperation) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.stopComment(userId, adminOperation))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                        // When isCanComment() is false the first message is shown; when it is
                        // true, the second.
                        ToastUtils.showShort(!adminOperation.isCanComment() ? "该用户已被禁言" : "该用户已被解禁");
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void deletePosts(final int index, String postId) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.deletePosts(postId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> stringResponseData) {
                    }

                    // Failure is reported as a toast after the base handling; the view is not
                    // called.
                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void like(String postId) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.like(postId))
                .call(new HttpResponseBodyCall<Object>() {
                    @Override
                    public void onSuccessBody(Object o) {
                        // likeSuccess carries no data; the body is typed as Object and not read.
                        getView().likeSuccess();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * position is not sent to the server; it comes back through commentSuccess so the view knows
     * which row the comment belongs to, while the other four arguments go straight to the API.
     */
    public void comment(final int position, String postId, String content, String relateImageId, String replyId) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.comment(postId, content, relateImageId, replyId))
                .call(new HttpResponseBodyCall<Object>() {
                    @Override
                    public void onSuccessBody(Object o) {
                        getView().commentSuccess(position);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Builds a local CommunityAPI proxy for the same host, which hides the api field within this
     * method.
     */
    public void getCommentInfo(final int position, String commentId) {
        CommunityAPI api =
                RetrofitClient
                        .getApi(Contain.HTTPCONFIG.HOST)
                        .create(CommunityAPI.class);
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.getCommentInfo(commentId))
                .call(new HttpResponseBodyCall<ResponseData<PostDetailBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<PostDetailBean> detailBeanResponseData) {
                        PostDetailBean bean = detailBeanResponseData.getData();
                        // The data field is unwrapped and returned with the caller's position so
                        // the view can refresh that comment row.
                        getView().setCommentInfo(position, bean);
                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }
}
