/*
 * Presenter for the topic detail screen, with three independent requests: toggling follow on a
 * topic, loading the topic's details, and loading its paged post list in a given sort order. Each
 * request builds its call from a CommunityAPI client made in the constructor and reports back
 * through TopicDetailView. Every failure goes to the single requestFailed callback with the
 * exception's message, so the view cannot tell which request failed.
 */
package com.vellelio.juyiting.mvp.topicDetail;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.TopicDetail;
import com.vellelio.juyiting.bean.TopicListsData;

public class TopicDetailPresenter extends BasePresenter<TopicDetailView> {
    /**
     * Built once in the constructor against Contain.HTTPCONFIG.HOST and shared by all three
     * request methods.
     */
    private CommunityAPI api;

    public TopicDetailPresenter(TopicDetailView mView) {
        super(mView);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
    }

    /**
     * 关注/取消关注
     *
     * @param topicId 话题id
     */
    public void attentionTopic(String topicId) {
        HttpController.getInstance().getService()
                .setRequsetApi(api.attentionTopic(topicId))
                .call(new HttpResponseBodyCall<Object>() {

                    @Override
                    public void onFailed(HttpException exception) {
                        getView().requestFailed(exception.getMessage());
                    }

                    @Override
                    public void onSuccessBody(Object body) {
                        // The success callback carries no data, so the view must track the new
                        // follow state itself.
                        getView().attentionSuccess();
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
                        getView().requestFailed(exception.getMessage());
                    }

                    @Override
                    public void onSuccessBody(TopicDetail bean) {
                        getView().requestDataSuccess(bean);
                    }
                });
    }

    /**
     * @param topicId   话题id
     * @param score     排序方式
     * @param pageIndex 页数
     */
    public void getTopicList(String topicId, String score, int pageIndex) {
        // Page size is fixed at 10, and score is passed through to the API unchanged as the sort
        // mode.
        HttpController.getInstance().getService()
                .setRequsetApi(api.getTopicList(topicId, score, pageIndex, 10))
                .call(new HttpResponseBodyCall<TopicListsData>() {

                    @Override
                    public void onFailed(HttpException exception) {
                        getView().requestFailed(exception.getMessage());
                    }

                    @Override
                    public void onSuccessBody(TopicListsData bean) {
                        // pageIndex and score are effectively final, so the callback can capture
                        // them. Page 1 replaces the list and later pages append. score is handed
                        // back so the view can match the data to the sort order it asked for.
                        if (pageIndex == 1) {
                            getView().setListSuccess(bean, score);
                        } else {
                            getView().addListSuccess(bean, score);
                        }

                    }
                });
    }


}
