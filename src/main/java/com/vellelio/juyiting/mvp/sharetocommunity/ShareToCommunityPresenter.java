/*
 * Posts a share to the community. sharePost builds a JSON body by hand, wraps it as an
 * application/json RequestBody and sends it through CommunityAPI. A successful answer toasts the
 * server message and hands the post data to the view, while a failure is only toasted and the view
 * gets no callback.
 */
package com.vellelio.juyiting.mvp.sharetocommunity;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.SharePostBean;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareToCommunityPresenter extends BasePresenter<ShareToCommunityView> {
    private CommunityAPI api;

    public ShareToCommunityPresenter(ShareToCommunityView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(CommunityAPI.class);
    }

    /**
     * 分享帖子
     *
     * @param miyu        分享的内容
     * @param photoKey    分享的照片
     * @param postClassid 帖子类型
     * @param shareId     分享数据的id
     * @param type        分享数据的类型
     * @param hasPhoto    是否含共享图片
     */
    public void sharePost(String miyu, ArrayList<String> photoKey, String postClassid, String shareId, String type, boolean hasPhoto) {
        // The body always carries content, type "photo", postClassCode and a nested shareInfo
        // object with id and type; photoKeys is its only optional field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", miyu);
            jsonObject.put("type", "photo");
            // photoKeys is added only when the list is non-null and non-empty and hasPhoto is
            // true; for example, two keys with hasPhoto false send no photoKeys at all, while type
            // stays "photo".
            if (photoKey != null && photoKey.size() != 0 && hasPhoto) {
                JSONArray array = new JSONArray();
                for (int i = 0; i < photoKey.size(); i++) {
                    array.put(photoKey.get(i));
                }
                jsonObject.put("photoKeys", array);
            }
            jsonObject.put("postClassCode", postClassid);
            JSONObject jo = new JSONObject();
            jo.put("id", shareId);
            jo.put("type", type);
            jsonObject.put("shareInfo", jo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        HttpController.getInstance().getService()
                .setRequsetApi(api.sharePost(requestBody))
                .call(new HttpResponseBodyCall<ResponseData<SharePostBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<SharePostBean> sharePostBeanResponseData) {
                        // The message is toasted without checking the response code, and the data
                        // is passed on as received.
                        ToastUtils.showShort(sharePostBeanResponseData.getMessage());
                        getView().sharePostSuccess(sharePostBeanResponseData.getData());
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        ToastUtils.showShort(httpException.getMessage());

                    }
                });

    }
}
