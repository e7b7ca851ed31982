package com.vellelio.juyiting.mvp.professorApply;

import com.alibaba.fastjson.JSON;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BeanVO.ApplicationAppraisalBean;
import com.vellelio.juyiting.bean.KampoCategory;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Loads the category list and submits the appraiser application form.
 */
public class ProfessorApplyModel extends BaseModel<ProfessorApplyPresenter> implements ProfessorApplyContract.IProfessorModule {
    private API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);

    public ProfessorApplyModel(ProfessorApplyPresenter present) {
        super(present);
    }

    /**
     * area and lifestyle are arrays. Retrofit sends each element as a repeated form field under
     * the same name.
     */
    interface API {
        /**
         * 获取品类数据
         *
         * @return
         */
        @GET("api/categories/all")
        Observable<Response<ResponseData<List<KampoCategory>>>> getAllCategoryData();

        /**
         * 申请鉴定师
         *
         * @param realname
         * @param avatarKey
         * @param phone
         * @param idCard
         * @param idCardPhotoKey
         * @param address
         * @param certification
         * @param certificationPhotoKey
         * @param area
         * @param intro
         * @param honoraryname
         * @param speintroduce
         * @param acaresearch
         * @param lifestyle
         * @return
         */
        @FormUrlEncoded
        @POST("api/appraiser/apply")
        Observable<Response<String>> apply(@Field("realname") String realname, @Field("avatarKey") String avatarKey, @Field("phone") String phone, @Field("idCard") String idCard, @Field("idCardPhotoKey") String idCardPhotoKey, @Field("address") String address, @Field("certification") String certification, @Field("certificationPhotoKey") String certificationPhotoKey, @Field("area") String[] area, @Field("intro") String intro, @Field("honoraryname") String honoraryname, @Field("speintroduce") String speintroduce, @Field("acaresearch") String acaresearch, @Field("lifestyle") String[] lifestyle);
    }

    /**
     * 获取品类相关的数据
     */
    public void requestCateGoryData() {
        HttpController.getInstance().getService().setRequsetApi(api.getAllCategoryData()).call(new HttpResponseBodyCall<ResponseData<List<KampoCategory>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<KampoCategory>> data) {
                // A null or empty category list is reported as a failure whatever the response
                // code, and the code itself is not checked.
                if (data.getData() != null && data.getData().size() != 0) {
                    getPresent().onRequestCategorySucceed(data.getData());
                } else {
                    getPresent().onRequestCategoryFailed();
                }
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().onRequestCategoryFailed();
            }
        });
    }

    /**
     * 请求提交申请鉴定师
     * @param applicationAppraisalBean
     * @param title
     * @param specialty
     * @param bg
     * @param research
     * @param categoryIds
     * @param lifeStyleList
     */
    public void requestCommit(ApplicationAppraisalBean applicationAppraisalBean, String title, String specialty, String bg, String research, String[] categoryIds, String[] lifeStyleList) {
        // The address value is serialised to a JSON string and sent as the "address" field.
        String areaList = JSON.toJSONString(applicationAppraisalBean.getAddress());
        // The argument order maps bean values onto differently named fields. getId goes to idCard,
        // getCardNumber to certification, and categoryIds to area. bg goes to intro, title to
        // honoraryname, specialty to speintroduce, and research to acaresearch. Keep this order in
        // step with the apply signature.
        HttpController.getInstance().getService().setRequsetApi(api.apply(applicationAppraisalBean.getName(), applicationAppraisalBean.getLogo_img(), applicationAppraisalBean.getPhone(), applicationAppraisalBean.getId(), applicationAppraisalBean.getIdImg(), areaList, applicationAppraisalBean.getCardNumber(), applicationAppraisalBean.getCardNumberImg(), categoryIds, bg, title, specialty, research, lifeStyleList)).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String data) {
                // Any body that arrives counts as success, and its content is not inspected.
                getPresent().commitSuccess();
            }

            @Override
            public void onFailed(HttpException e) {
                getPresent().commitFailed();
            }
        });
    }
}
