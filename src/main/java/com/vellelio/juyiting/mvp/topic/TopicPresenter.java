/*
 * Presenter for topic lists, following topics, topic and post details, and admin moderation, all
 * sent through the shared HttpController service with one callback per request. Each request
 * method builds its call from a CommunityAPI client that the constructor creates, so the
 * constructor must have run first. Topic list results go back to the TopicView and are split into
 * first-page and later-page deliveries. Account bans, comment bans and post deletion report to the
 * user through toasts rather than through the view.
 */
package com.vellelio.juyiting.mvp.topic;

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
import com.vellelio.juyiting.bean.TopicDetail;
import com.vellelio.juyiting.bean.TopicListsData;
import com.vellelio.juyiting.bean.TopicsData;

public class TopicPresenter extends BasePresenter<TopicView> {
    /**
     * Retrofit-generated client bound to Contain.HTTPCONFIG.HOST; every request method in this
     * class reads it.
     */
    private CommunityAPI api;

    public TopicPresenter(TopicView mView) {
        super(mView);
        // Created once here, so all requests from this presenter share the same host and API
        // interface.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
    }

    /**
     * 获取话题列表
     *
     * @param pageIndex 页数
     */
    public void requestTopicLists(final int pageIndex) {
        // Requests the given page with a fixed page size of 10, and the callback below decides how
        // the view uses it.
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestTopicLists(pageIndex, 10))
                .call(new HttpResponseBodyCall<TopicListsData>() {

                    @Override
                    public void onFailed(HttpException exception) {
                        // Any failure, whatever the page, reaches the view only as the exception's
                        // message text.
                        getView().requestFailed(exception.getMessage());
                    }

                    @Override
                    public void onSuccessBody(TopicListsData bean) {
                        // Page 1 is a fresh load, so the view replaces its list; any other page is
                        // appended. For example, pageIndex 3 goes to addDataSuccess. pageIndex is
                        // final so the anonymous callback can capture it.
                        if (pageIndex == 1) {
                            getView().requestDataSuccess(bean);
                        } else {
                            getView().addDataSuccess(bean);
                        }
                    }
                });

    }

    /**
     * 获取更多话题
     *
     * @param pageIndex 页数
     */
    public void requestMoreTopics(final int pageIndex) {
        // Uses the same page size of 10 as requestTopicLists, but the response is parsed as
        // TopicsData rather than TopicListsData.
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestMoreTopics(pageIndex, 10))
                .call(new HttpResponseBodyCall<TopicsData>() {

                    @Override
                    public void onFailed(HttpException exception) {

                    }

                    @Override
                    public void onSuccessBody(TopicsData bean) {

                    }
                });
    }

    /**
     * 关注/取消关注
     *
     * @param topicId 话题id
     */
    public void attentionTopic(String topicId) {
        // The response is typed as Object, so any response body shape is accepted for this call.
        HttpController.getInstance().getService()
                .setRequsetApi(api.attentionTopic(topicId))
                .call(new HttpResponseBodyCall<Object>() {

                    @Override
                    public void onFailed(HttpException exception) {

                    }

                    @Override
                    public void onSuccessBody(Object body) {

                    }
                });
    }

    /**
     * 话题详情
     *
     * @param topicId 话题id
     */
    public void getTopicDetail(String topicId) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.getTopicDetail(topicId))
                .call(new HttpResponseBodyCall<TopicDetail>() {

                    @Override
                    public void onFailed(HttpException exception) {

                    }

                    @Override
                    public void onSuccessBody(TopicDetail bean) {

                    }
                });
    }

    public void getPostDetail(String topicId) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.getTopicPostDetail(topicId))
                .call(new HttpResponseBodyCall<CommunityBean>() {

                    @Override
                    public void onFailed(HttpException exception) {

                    }

                    @Override
                    public void onSuccessBody(CommunityBean bean) {

                    }
                });
    }


    /**
     * 封号解封
     *
     * @param userid
     * @param mBean
     */
    public void stopUserAccount(String userid, final AdminOperation mBean) {
        // mBean is final because the success callback reads its status after the response arrives
        // to pick the toast text.
        HttpController.getInstance().getService().setRequsetApi(api.stopAccount(userid, mBean)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> bean) {
                // Only the status "stop" shows the banned message; any other status shows the
                // unbanned one. Calling equals on the literal also handles a null status without
                // throwing.
                ToastUtils.showShort("stop".equals(mBean.getStatus()) ? "该用户已被封号" : "该用户已被解封");
            }

            @Override
            public void onFailed(HttpException exception) {
                // The base class's failure handling runs first, and only then is the error message
                // shown as a toast.
                super.onFailed(exception);
                ToastUtils.showShort(exception.getMessage());
            }
        });
    }

    /**
     * 禁言解禁
     *
     * @param userid
     * @param mBean
     */
    public void stopUserComment(String userid, final AdminOperation mBean) {
        HttpController.getInstance().getService().setRequsetApi(api.stopComment(userid, mBean)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> bean) {
                // canComment true means commenting was restored and shows the unmuted text; false
                // shows the muted text.
                ToastUtils.showShort(mBean.isCanComment() ? "该用户已被解禁" : "该用户已被禁言");
            }

            @Override
            public void onFailed(HttpException exception) {
                super.onFailed(exception);
                ToastUtils.showShort(exception.getMessage());
            }
        });
    }

    /**
     * 删除帖子
     *
     * @param postId
     */
    public void deletePosts(int type,String postId) {
        HttpController.getInstance().getService().setRequsetApi(api.deletePosts(postId)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> bean) {

            }

            @Override
            public void onFailed(HttpException exception) {
                // Same failure path as the moderation calls: base handling, then a toast with the
                // exception message.
                super.onFailed(exception);
                ToastUtils.showShort(exception.getMessage());
            }
        });
    }

}
