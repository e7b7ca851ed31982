/*
 * Issues each community network call through the shared HttpController service and routes the
 * result back to the presenter or to a toast. Feed and my-posts responses both go to the
 * presenter's setCommunityItem, and their failures go to onRequestFailed. Like and comment only
 * toast on failure, and the admin actions toast their outcome. Deletions, the new-message count
 * and a single post's detail call back into the presenter. Calls are asynchronous, so results
 * arrive only through the anonymous callbacks, never as return values.
 */
package com.vellelio.juyiting.mvp.community;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AdminOperation;
import com.vellelio.juyiting.bean.CommunityRequestBody;
import com.vellelio.juyiting.bean.MessageNewModel;
import com.vellelio.juyiting.bean.pojo.CommunityItemBean;

public class CommunityModel extends BaseModel<CommunityPresenter> implements CommunityContract.ICommunityModule {

    /**
     * Retrofit service for CommunityAPI, built once per model against the configured host.
     */
    private CommunityAPI api;

    public CommunityModel(CommunityPresenter present) {
        super(present);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
    }

    /**
     * Fetches one page of the filtered feed, passing helpTime through as given (null on a fresh
     * request). Normal paging and the presenter's refresh share this path, so setCommunityItem has
     * to tell a single page from a combined refresh by the page size it reports.
     */
    public void requestData(int index, int size, String since, String postClassCode,
                            String isAttention, String isLike, String helpTime) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestData(index, size, since, postClassCode,
                        isAttention, isLike, helpTime))
                .call(new HttpResponseBodyCall<CommunityRequestBody>() {
                    @Override
                    public void onSuccessBody(CommunityRequestBody requestBody) {
                        // Passes the whole body, including page index, page size and hasNext, so
                        // the presenter can choose between replacing and appending.
                        getPresent().setCommunityItem(requestBody);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // The base handler runs first. The presenter then stops the load-more and
                        // refresh indicators and shows the message.
                        super.onFailed(e);
                        getPresent().onRequestFailed(e);
                    }
                });
    }

    /**
     * Same flow as requestData but for the requestMyPostsData endpoint, with no filter arguments.
     */
    public void requestPostsData(int index, int size) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestMyPostsData(index, size))
                .call(new HttpResponseBodyCall<CommunityRequestBody>() {
                    @Override
                    public void onSuccessBody(CommunityRequestBody requestBody) {
                        getPresent().setCommunityItem(requestBody);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        getPresent().onRequestFailed(e);
                    }
                });
    }

    public void like(String postId) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.like(postId))
                .call(new HttpResponseBodyCall<Object>() {
                    @Override
                    public void onSuccessBody(Object o) {
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        // A failed like is only reported as a toast; the list state is untouched.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * As with like, success is ignored and failure is shown as a toast.
     */
    public void comment(String postId, String text) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.comment(postId, text))
                .call(new HttpResponseBodyCall<Object>() {
                    @Override
                    public void onSuccessBody(Object o) {

                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }

    /**
     * The success toast depends on the operation's status: the value "stop" selects one message
     * and any other value selects the other. The presenter is not called back.
     */
    public void stopUserAccount(String uid, AdminOperation adminOperation) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.stopAccount(uid, adminOperation))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> requestBody) {
                        ToastUtils.showShort("stop".equals(adminOperation.getStatus())
                                ? "该用户已被封号"
                                : "该用户已被解封");
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Here the toast is chosen by isCanComment rather than by a status string: true shows one
     * message and false shows the other.
     */
    public void stopUserComment(String uid, AdminOperation adminOperation) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.stopComment(uid, adminOperation))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        ToastUtils.showShort(adminOperation.isCanComment()
                                ? "该用户已被解禁"
                                : "该用户已被禁言");
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * The position captured at call time is handed back unchanged on success so the view can
     * remove that row. A failure only shows a toast.
     */
    public void deletePosts(int position, String postId) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.deletePosts(postId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        getPresent().deletePostsSuccess(position);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Unlike deletePosts, both outcomes go to the presenter, and the base failure handler is not
     * called.
     */
    public void deletePost(String postId) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.deletePost(postId))
                .call(new HttpResponseBodyCall<Object>() {
                    @Override
                    public void onSuccessBody(Object o) {
                        getPresent().deletePostSuccess();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // No toast is shown here; the presenter forwards the failure to the view's
                        // deletePostFailed.
                        getPresent().deletePostFailed();
                    }
                });
    }

    /**
     * Fetches the new-message data. On failure the presenter shows the error text as a toast.
     */
    public void requestReadMessage() {
        HttpController.getInstance().getService()
                .setRequsetApi(api.newsCount())
                .call(new HttpResponseBodyCall<MessageNewModel>() {
                    @Override
                    public void onSuccessBody(MessageNewModel messageNewModel) {
                        getPresent().getNewMessageSuccess(messageNewModel);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getPresent().getNewMessageFailed(e.getMessage());
                    }
                });

    }

    /**
     * Reloads one post and returns it with its list position so the view can replace that row. On
     * failure only the base handler runs, and the presenter is not told.
     */
    public void requestPostsDetail(String postId, int i) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.postDetail(postId))
                .call(new HttpResponseBodyCall<CommunityItemBean>() {
                    @Override
                    public void onSuccessBody(CommunityItemBean bean) {
                        getPresent().postsDetailSuccess(bean, i);
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                    }
                });

    }
}
