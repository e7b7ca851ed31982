/*
 * Loads one page of a merchant's works and deletes a chosen set of works through the art-gallery
 * API, reporting results to MyWorksView. Each method queues one request through the shared
 * HttpController and answers the view from the request's callback. A page load ends in
 * getMyWorksSuccess, or in a short toast followed by getMyWorksFail. A delete sends the ids as a
 * JSON body and passes the server's message to the view. The API proxy is built once in the
 * constructor and reused by both methods.
 */
package com.vellelio.juyiting.mvp.myworks;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ArtGalleryAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.MyWorksBean;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyWorksPresenter extends BasePresenter<MyWorksView> {
    /**
     * Retrofit proxy for ArtGalleryAPI, created against Contain.HTTPCONFIG.HOST when the presenter
     * is built.
     */
    private ArtGalleryAPI api ;

    public MyWorksPresenter(MyWorksView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ArtGalleryAPI.class);
    }

    /**
     * The page size is fixed at 10 in the request and pageIndex is passed through unchanged, so
     * paging rules belong to the caller and the server.
     */
    public void getMyWorks(int pageIndex,String merchantId) {
        HttpController.getInstance()
                .getService()
                .setRequsetApi(api.requestMyWorksData(pageIndex,10,merchantId))
                .call(new HttpResponseBodyCall<ResponseData<List<MyWorksBean>>>() {

                    @Override
                    public void onSuccessBody(ResponseData<List<MyWorksBean>> data) {
                        // The page's list goes straight to the view, so whatever the server puts
                        // in the data field reaches getMyWorksSuccess as it is.
                        getView().getMyWorksSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // The error text is shown as a toast before the view is told, and
                        // getMyWorksFail does nothing unless the view overrides it.
                        ToastUtils.showShort(e.getMessage());
                        getView().getMyWorksFail();
                    }
                });
    }

    /**
     * Every id in mWorksId goes out in one request, in list order; for ids "a" and "b" the body is
     * {"artistGoodsIdArr":["a","b"]}.
     */
    public void deleteMyWorks(List<String> mWorksId){
        JSONObject jsonObject = new JSONObject();
        JSONArray workIds = new JSONArray();
        for (int i = 0; i < mWorksId.size(); i++) {
            workIds.put(mWorksId.get(i));
        }
        try {
            jsonObject.put("artistGoodsIdArr",workIds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON text is sent as the raw request body with content type application/json.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),jsonObject.toString());
        HttpController.getInstance().getService().setRequsetApi(api.requestDeleteMyWorksData(requestBody)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> data) {
                // The view receives the response's message text, not its data field.
                getView().deleteMyWorksSuccess(data.getMessage());
            }

            @Override
            public void onFailed(HttpException e) {
                // On failure only a toast is shown and the view is not called.
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
