/*
 * Provides Retrofit endpoints for the community feature: posts, comments, likes, forwards,
 * collections, topics, paid top placement for posts and auction goods, message counts and admin
 * account actions. Each method yields a cold RxJava Observable whose subscription sends one HTTP
 * request and delivers the raw Response. Several paths are reached through more than one method
 * with different result types, so the same reply is parsed into whichever bean the chosen method
 * names. Paths written with a leading slash resolve from the host root, dropping any path segments
 * of the base URL, while the others resolve under the base URL's path.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.AdminOperation;
import com.vellelio.juyiting.bean.BeanVO.TopOrderPayModel;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.CommunityRequestBody;
import com.vellelio.juyiting.bean.ForwardUser;
import com.vellelio.juyiting.bean.LikeUser;
import com.vellelio.juyiting.bean.MessageNewModel;
import com.vellelio.juyiting.bean.PostComment;
import com.vellelio.juyiting.bean.PostDetailBean;
import com.vellelio.juyiting.bean.PostDetailCommentBean;
import com.vellelio.juyiting.bean.PostMessageModel;
import com.vellelio.juyiting.bean.PostTopModel;
import com.vellelio.juyiting.bean.SharePostBean;
import com.vellelio.juyiting.bean.TopicDetail;
import com.vellelio.juyiting.bean.TopicListsData;
import com.vellelio.juyiting.bean.TopicsData;
import com.vellelio.juyiting.bean.UserStatus;
import com.vellelio.juyiting.bean.pojo.CommunityItemBean;
import com.vellelio.juyiting.bean.pojo.PostSelectBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CommunityAPI {


    /**
     * Returns PostSelectBean parsed directly, without the ResponseData wrapper that myAuctionList
     * uses around the same bean.
     */
    @GET("api/auctionGoodsTop/topInfo")
    Observable<Response<PostSelectBean>> auctionDetailNew(
            @Query("id") String id

    );

    /**
     * Creates a paid top-placement order for auction goods. amount is sent as an int, and
     * paymentChannel and timeItems are sent as plain strings in whatever format the server
     * expects.
     */
    @FormUrlEncoded
    @POST("api/auctionGoodsTop/topOrder")
    Observable<Response<ResponseData<TopOrderPayModel>>> auctionOrder(
            @Field("amount") int amount,
            @Field("from") String from,
            @Field("paymentChannel") String paymentChannel,
            @Field("auctionGoodsTypeId") String auctionGoodsTypeId,
            @Field("timeItems") String timeItems
    );

    @GET("api/auctionGoodsTop/myList")
    Observable<Response<ResponseData<List<PostSelectBean>>>> myAuctionList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );


    /**
     * Takes no parameters at all; because of the leading slash, the path resolves from the host
     * root.
     */
    @GET("/api/posts/newsCount")
    Observable<Response<MessageNewModel>> newsCount(

    );


    @GET("/api/postTop/list")
    Observable<Response<ResponseData<List<PostTopModel>>>> postTopList(
            @Query("timeType") String timeType
    );

    /**
     * Retrofit leaves any null query value out of the URL, so a null since or postClassCode simply
     * removes that filter from the request.
     */
    @GET("/api/posts/myPost")
    Observable<Response<ResponseData<List<PostSelectBean>>>> myPostList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("since") String since,
            @Query("postClassCode") String postClassCode
    );

    @GET("/api/postTop/myTop")
    Observable<Response<ResponseData<List<PostTopModel>>>> postMyTop(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("timeType") String timeType
    );

    @GET("/api/posts/user/list")
    Observable<Response<ResponseData<List<CommunityBean>>>> userCircleList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("user") String userId
    );

    /**
     * This uses the same /api/posts/myPost path as myPostList and only adds userId. Passing a null
     * userId therefore sends exactly the query that myPostList would send.
     */
    @GET("/api/posts/myPost")
    Observable<Response<ResponseData<List<PostSelectBean>>>> userPostList(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("since") String since,
            @Query("postClassCode") String postClassCode,
            @Query("userId") String userId
    );


    /**
     * Unlike the other list calls, pageIndex and pageSize are Strings here, so the caller formats
     * them and Retrofit sends them as given.
     */
    @GET("/api/posts/allNews")
    Observable<Response<PostMessageModel>> postMessage(
            @Query("read") String read,
            @Query("pageIndex") String pageIndex,
            @Query("pageSize") String pageSize,
            @Query("since") String since

    );

    /**
     * postDetailNew, postDetail and getTopicPostDetail all fetch a post by id, parsing it into
     * PostSelectBean, CommunityItemBean or CommunityBean respectively. The first two use a leading
     * slash and the third does not, which changes the resolved URL only when the base URL has a
     * path.
     */
    @GET("/api/posts/{id}")
    Observable<Response<PostSelectBean>> postDetailNew(
            @Path("id") String id

    );


    /**
     * Takes the same form fields and returns the same TopOrderPayModel as auctionOrder, with post
     * in place of auctionGoodsTypeId.
     */
    @FormUrlEncoded
    @POST("/api/postTop/postOrder")
    Observable<Response<ResponseData<TopOrderPayModel>>> postOrder(
            @Field("amount") int amount,
            @Field("from") String from,
            @Field("paymentChannel") String paymentChannel,
            @Field("post") String post,
            @Field("timeItems") String timeItems
    );

    @GET("/api/posts/{id}")
    Observable<Response<CommunityItemBean>> postDetail(
            @Path("id") String id
    );

    /**
     * Any of the string filters may be null to leave it out of the URL, while pageIndex and
     * pageSize are primitives and are always sent.
     */
    @GET("api/posts/new")
    Observable<Response<CommunityRequestBody>> requestData(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize,
            @Query("since") String since,
            @Query("postClassCode") String classCode,
            @Query("isAttention") String isAttention,
            @Query("isLike") String isLike,
            @Query("helpTime") String helpTime

    );

    /**
     * requestMyPostsData and requestMyCircle call the same api/my/post path with the same paging.
     * They differ only in whether the body is read as CommunityRequestBody or as
     * ResponseData<List<CommunityBean>>.
     */
    @GET("api/my/post")
    Observable<Response<CommunityRequestBody>> requestMyPostsData(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    @GET("api/posts/{id}")
    Observable<Response<CommunityBean>> getTopicPostDetail(
            @Path("id") String id
    );

    @GET("api/my/post")
    Observable<Response<ResponseData<List<CommunityBean>>>> requestMyCircle(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    /**
     * getAllComments and getPostCommentLists share this path. The first sends only pageIndex,
     * leaving the page size to the server, while the second sends both values.
     */
    @GET("api/posts/{id}/comments")
    Observable<Response<PostDetailCommentBean>> getAllComments(
            @Path("id") String id,
            @Query("pageIndex") int pageIndex

    );

    @GET("api/posts/comments/{id}")
    Observable<Response<ResponseData<PostDetailBean>>> getCommentInfo(
            @Path("id") String commentId);

    @GET("api/posts/{postId}/comments")
    Observable<Response<PostComment>> getPostCommentLists(
            @Path("postId") String postId,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    @GET("api/posts/list")
    Observable<Response<TopicListsData>> requestTopicLists(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    @GET("api/posts/topic/{id}")
    Observable<Response<TopicDetail>> getTopicDetail(
            @Path("id") String topicId);

    @GET("api/posts/list/topic")
    Observable<Response<TopicListsData>> getTopicList(
            @Query("id") String id,
            @Query("type") String type,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    @GET("api/posts/topic/more")
    Observable<Response<TopicsData>> requestMoreTopics(
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize
    );

    /**
     * like sends a POST to the likes path that getlike and getPostLikeLists read with GET. The
     * Object result type lets the converter accept whatever body shape it can read.
     */
    @POST("api/posts/{id}/likes")
    Observable<Response<Object>> like(@Path("id") String postId);

    @DELETE("api/posts/{postId}/delete")
    Observable<Response<ResponseData<String>>> deletePosts(
            @Path("postId") String postId
    );

    @DELETE("api/my/post/{id}")
    Observable<Response<Object>> deletePost(@Path("id") String postId);

    @POST("api/posts/{post}/top")
    Observable<Response<ResponseData<String>>> topPost(@Path("post") String postId);

    @DELETE("api/posts/comments/{id}")
    Observable<Response<ResponseData<String>>> deletePostsComment(
            @Path("id") String id
    );

    @GET("api/posts/{id}/likes")
    Observable<Response<List<APPUser>>> getlike(@Path("id") String id);

    /**
     * comment is overloaded: this two-field form and the four-field form below post to the same
     * path, and Java picks the overload by argument count.
     */
    @POST("api/posts/{id}/comments")
    @FormUrlEncoded
    Observable<Response<Object>> comment(
            @Path("id") String id,
            @Field("content") String text);

    @GET("api/posts/{postId}/forwards")
    Observable<Response<ResponseData<List<ForwardUser>>>> getPostForwardLists(
            @Path("postId") String id,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    @GET("api/posts/{postId}/likes")
    Observable<Response<ResponseData<List<LikeUser>>>> getPostLikeLists(
            @Path("postId") String id,
            @Query("pageIndex") int pageIndex,
            @Query("pageSize") int pageSize);

    /**
     * userId travels in the path and postId as the query key post; a null postId is left out of
     * the query.
     */
    @GET("api/posts/userStatus/{userId}")
    Observable<Response<ResponseData<UserStatus>>> getUserStatus(
            @Path("userId") String userId,
            @Query("post") String postId);

    /**
     * Takes a raw OkHttp RequestBody, which Retrofit sends without conversion, so the caller
     * builds both the content and its media type.
     */
    @POST("api/posts/sharePost")
    Observable<Response<ResponseData<SharePostBean>>> sharePost(@Body RequestBody Id);

    /**
     * Each id becomes its own collectionIdArr entry, so ["a","b"] is sent as
     * collectionIdArr=a&collectionIdArr=b; unlike photoKeys[] in CommentAPI, the name has no
     * brackets.
     */
    @FormUrlEncoded
    @POST("api/posts/del_collection")
    Observable<Response<ResponseData<Object>>> cancleCollectionPost(
            @Field("collectionIdArr") String[] postIds
    );

    /**
     * Collecting is a POST with no body for one post id, while removal takes a batch of ids
     * through cancleCollectionPost.
     */
    @POST("api/posts/{post}/collection")
    Observable<Response<ResponseData<String>>> collectionPost(
            @Path("post") String postId
    );

    @POST("api/posts/topic/{id}/attention")
    Observable<Response<ResponseData<Object>>> attentionTopic(@Path("id") String topicId);


    /**
     * This overload adds belongTo and to. Retrofit drops any null field, so passing null for both
     * sends the same form as the two-argument overload.
     */
    @FormUrlEncoded
    @POST("api/posts/{id}/comments")
    Observable<Response<Object>> comment(
            @Path("id") String id,
            @Field("content") String text,
            @Field("belongTo") String belongTo,
            @Field("to") String to);


    /**
     * stopAccount and stopComment both send an AdminOperation body by PUT under a user-id path;
     * they differ only in the status or comment segment.
     */
    @PUT("api/auth/status/{id}")
    Observable<Response<ResponseData<String>>> stopAccount(
            @Path("id") String userId,
            @Body AdminOperation adminOperation
    );

    @PUT("api/auth/comment/{id}")
    Observable<Response<ResponseData<String>>> stopComment(
            @Path("id") String userId,
            @Body AdminOperation adminOperation
    );

}
