/*
 * Sends the post-card screen's network requests through a Retrofit API bound to the app host and
 * reports each outcome to the owning presenter. Both publishing methods post form fields to the
 * same posts endpoint and share the commitSucess and commitFailed callbacks. The detail fetch has
 * its own pair of callbacks. Results arrive asynchronously through HttpController, so callers only
 * learn the outcome through the presenter.
 */
package com.vellelio.juyiting.mvp.postcart;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.postPublishModel;
import com.vellelio.juyiting.bean.CommunityBean;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public class PostCardModel extends BaseModel<PostCardPresenter> implements PostCardContract.IPostCardModule {
    /**
     * Created once in the constructor from the base URL in Contain.HTTPCONFIG.HOST.
     */
    final private API api;
    
    public PostCardModel(PostCardPresenter present) {
        super(present);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
    }
    
    /**
     * 发帖的接口
     */
    public void commitPosts(String title, String content, String type, String videoKey, String[] photoKeys, String postClassCode) {
        // The API interface builds the request and the shared HttpController runs it. On success
        // the parsed body goes to commitSucess. On failure the base handler runs first, then the
        // message goes to commitFailed.
        HttpController.getInstance().getService().setRequsetApi(api.commitPosts(title, content, type, videoKey, photoKeys, postClassCode))
                .call(new HttpResponseBodyCall<postPublishModel>() {
                    @Override
                    public void onSuccessBody(postPublishModel publishModel) {
                        getPresent().commitSucess(publishModel);
                    }
        
                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        getPresent().commitFailed(e.getMessage());
                    }
                });
    }
    
    /**
     * 帖子发布接口
     * @param topic 所属话题ID
     */
    public void publishPosts(String title, String content, String type, String videoKey, String[] photoKeys,
                             String topic, String flag, String postKeys, String goodsIds, String auctionGoodsIds) {
        // Same flow as commitPosts with topic, flag and extra ids. postKeys, goodsIds and
        // auctionGoodsIds are sent under the form names post, goods and auctionGoods.
        HttpController.getInstance().getService().setRequsetApi(api.publishPosts(title, content, type, videoKey, photoKeys, topic, flag, postKeys, goodsIds, auctionGoodsIds))
                .call(new HttpResponseBodyCall<postPublishModel>() {
                    @Override
                    public void onSuccessBody(postPublishModel publishModel) {
                        getPresent().commitSucess(publishModel);
                    }
                    
                    @Override
                    public void onFailed(HttpException e) {
                        super.onFailed(e);
                        getPresent().commitFailed(e.getMessage());
                    }
                });
    }
    
    public void getPostDetail(String id){
        HttpController.getInstance().getService().setRequsetApi(api.getTopicPostDetail(id))
                .call(new HttpResponseBodyCall<CommunityBean>() {
                    @Override
                    public void onSuccessBody(CommunityBean communityBean) {
                        getPresent().getPostDetailSuccess(communityBean);
                    }
                    
                    @Override
                    public void onFailed(HttpException e) {
                        // Unlike the publish calls, this failure path does not call the base
                        // onFailed and passes only the message on.
                        getPresent().getPostDetailFail(e.getMessage());
                    }
                });
    }
    
    interface API {
        /**
         * The id argument replaces {id} in the path after URL encoding.
         */
        @GET("api/posts/{id}")
        Observable<Response<CommunityBean>> getTopicPostDetail(@Path("id") String id);
        @FormUrlEncoded
        @POST("api/posts")
        Observable<Response<postPublishModel>> commitPosts(@Field("title") String title,
                                                           @Field("content") String content,
                                                           @Field("type") String type,
                                                           @Field("videoKey") String videoKey,
                                                           @Field("photoKeys") String[] photoKeys,
                                                           @Field("postClassCode") String postClassCode);
        
        @FormUrlEncoded
        @POST("api/posts")
        Observable<Response<postPublishModel>> publishPosts(@Field("title") String title,
                                                           @Field("content") String content,
                                                           @Field("type") String type,
                                                           @Field("videoKey") String videoKey,
                                                           @Field("photoKeys") String[] photoKeys,
                                                           @Field("topic") String topic,
                                                           @Field("flag") String flag,
                                                           @Field("post") String postKeys,
                                                           @Field("goods") String goodsIds,
                                                           @Field("auctionGoods") String auctionGoodsIds);
    }
}
