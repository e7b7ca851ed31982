/*
 * Declares the wallet, payment-password, real-name and bank-card HTTP endpoints as a Retrofit
 * interface, so Retrofit builds the implementation and each method becomes one request. Every
 * method returns an RxJava Observable of retrofit2.Response, which lets a subscriber read the HTTP
 * status and error body as well as the parsed body. Methods marked FormUrlEncoded send their
 * @Field arguments as a form body, while @Query arguments are appended to the URL. Paths under
 * api/v2 wrap their payload in ResponseData, while the older api/my paths return the bean
 * directly. With the RxJava call adapter, the request is made only when the Observable is
 * subscribed.
 */
package com.vellelio.juyiting.api;

import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BankCardInfoBean;
import com.vellelio.juyiting.bean.BankCodeBean;
import com.vellelio.juyiting.bean.UserAuthBean;
import com.vellelio.juyiting.bean.WalletData;
import com.vellelio.juyiting.bean.WalletDetailData;
import com.vellelio.juyiting.bean.WithDrawBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

/**
 * All paths are relative and have no leading slash, so Retrofit resolves them against the base URL
 * of the Retrofit instance it was built with. Changing that base URL moves every endpoint at once.
 * Turning each body into its bean or ResponseData type depends on the converter registered on that
 * instance.
 */
public interface WalletAPI {
    //鉴定钱包
    @GET("api/my/wallet/appraisal")
    Observable<Response<WalletData>> requestAppraisalWallet();

    // 支持银行列表
    @GET("api/my/receipts-account/support-banks")
    Observable<Response<List<BankCodeBean>>> requestBankCode();

    /**
     * Binds a receiving bank account with five form fields and gets back a bare String body. This
     * differs from requestAddBankCard, which posts only name, phone and cardNo to a v2 path and
     * gets a ResponseData envelope. Retrofit leaves a field out of the form when its argument is
     * null.
     */
    @POST("api/my/receipts-account/bank")
    @FormUrlEncoded
    Observable<Response<String>> requestBingdingBank(@Field("name") String name, @Field("phone") String phone, @Field("cardNo") String cardNo, @Field("openingBank") String openingBank, @Field("openingBankCode") String openingBankCode);

    //提现记录
    @GET("api/my/wallet/withdraw/record")
    Observable<Response<WithDrawBean>> requestWithdrawRecord(@Query("pageIndex") int pageIndex,@Query("pageSize") int pageSize);

    //收益明细
    @GET("api/my/wallet/detail")
    Observable<Response<WalletDetailData>> requestWalletDetail(@Query("date") String date);

    //设置交易密码
    @POST("api/v2/my/userRealAuth/payPassWord")
    @FormUrlEncoded
    Observable<Response<ResponseData<String>>> setPayPassWord(@Field("payPassWord") String payPassWord);

    //与证件号码绑定设置交易密码
    @PUT("api/v2/my/userRealAuth/payPassWord/byIdNo")
    @FormUrlEncoded
    Observable<Response<ResponseData<String>>> setPayPassWordByIdNo(@Field("payPassWord") String payPassWord);

    //修改交易密码
    @PUT("api/v2/my/userRealAuth/payPassWord")
    @FormUrlEncoded
    Observable<Response<ResponseData<String>>> changePayPassWord(@Field("oldPayPassWord") String oldPayPassWord, @Field("newPayPassWord") String newPayPassWord);

    //提交实名认证
    @POST("api/v2/my/userRealAuth/idNo")
    @FormUrlEncoded
    Observable<Response<ResponseData<String>>> requestUserRealAuth(@Field("name") String name, @Field("idNo") String idNo);

    //获取用户实名认证信息
    @GET("api/v2/my/userRealAuth/info")
    Observable<Response<ResponseData<UserAuthBean>>> requestUserRealAuthInfo();

    //添加银行卡时 获取银行卡信息
    @GET("api/v2/my/userRealAuth/bankCardInfo")
    Observable<Response<ResponseData<BankCardInfoBean>>> requestBankCardInfo(@Query("cardNo") String cardNo);

    //验证身份证
    @POST("api/v2/my/userRealAuth/verifyIdNo")
    @FormUrlEncoded
    Observable<Response<ResponseData<String>>> requestVerifyIdNo(@Field("name") String name, @Field("idNo") String idNo);

    //修改实名信息
    @PUT("api/v2/my/userRealAuth/idNo")
    @FormUrlEncoded
    Observable<Response<ResponseData<String>>> changeUserRealAuth(@Field("name") String name, @Field("idNo") String idNo);

    //添加银行卡
    @POST("api/v2/my/userRealAuth/addBankCard")
    @FormUrlEncoded
    Observable<Response<ResponseData<String>>> requestAddBankCard(@Field("name") String name, @Field("phone") String phone, @Field("cardNo") String cardNo);

    //解绑银行卡
    @POST("api/v2/my/userRealAuth/removeBankCard")
    @FormUrlEncoded
    Observable<Response<ResponseData<String>>> requestUntiedBankCard(@Field("bankId") String bankId);

    //验证支付密码
    @GET("api/v2/my/userRealAuth/checkPayPassWord")
    Observable<Response<ResponseData<String>>> checkPayPassWord(@Query("payPassWord") String payPassWord);

    //销售钱包
    @GET("api/v2/my/wallet/info")
    Observable<Response<ResponseData<WalletData>>> requestSaleWallet();

    //提现
    @POST("api/v2/my/wallet/newWithdraw")
    @FormUrlEncoded
    Observable<Response<ResponseData<String>>> requestWithdraw(@Field("category") String category, @Field("amount") String amount, @Field("receiptsAccountType") String receiptsAccountType, @Field("poundage") String poundage, @Field("payPassWord") String payPassWord, @Field("bankId") String bankId);

    //退保证金
    @POST("api/v2/categoryMargin/withdraw")
    @FormUrlEncoded
    Observable<Response<ResponseData<String>>> requestReturnDeposit(@Field("receiptsAccountType") String receiptsAccountType, @Field("payPassWord") String payPassWord, @Field("bankId") String bankId);

}
