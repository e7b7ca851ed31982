package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.body.AddAdressBean;
import com.vellelio.juyiting.bean.body.UserInfoBody;
import com.vellelio.juyiting.bean.user.UserInfoVO;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * Address writes take the id in the path and the AddAdressBean as the body. The address writes
 * return raw String bodies without the ResponseData envelope, so success is read from the Response
 * status.
 */
public interface UserInfoAPI {

    //修改用户信息
    @PUT("api/v2/auth/user")
    Observable<Response<ResponseData<Object>>> updateUserInfo(@Body UserInfoBody userInfoBody);

    //修改认证信息
    @FormUrlEncoded
    @POST("api/v2/auth/appraiser")
    Observable<Response<ResponseData<Object>>> updateAppraiserInfo(@Field("intro") String intro, @Field("honoraryname") String honoraryname, @Field("speintroduce") String speintroduce, @Field("acaresearch") String acaresearch, @Field("lifestyle") String[] lifestyle);

    //更新默认地址
    @PUT("api/v2/my/address-books/{id}/default")
    Observable<Response<String>> updateAddress(@Path("id")String id ,@Body AddAdressBean addAdressBean);

    //获取地址列表
    @GET("api/v2/my/address-books")
    Observable<Response<ResponseData<List<AddAdressBean>>>> getAddressList();

    //添加地址
    @POST("api/v2/my/address-books")
    Observable<Response<String>> addAddress(@Body AddAdressBean addAdressBean);

    //编辑地址
    @PUT("api/v2/my/address-books/{id}")
    Observable<Response<String>> editAddress(@Path("id") String id , @Body AddAdressBean addAdressBean);

    /**
     * Takes no arguments, and the result arrives inside the ResponseData envelope, unlike the
     * address writes.
     */
    @GET("api/v2/my")
    Observable<Response<ResponseData<UserInfoVO>>> myInfo();

    //删除地址
    @DELETE("api/v2/my/address-books/{id}")
    Observable<Response<AddAdressBean>> deleteAddress(@Path("id") String addressId);
}
