/*
 * Saves newcomer prices for a list of items for one user through the shop management API.
 * setNewComer turns each bean's key and newComerPrice into an entry of an items array, wraps the
 * result as an application/json body and posts it. On success the server message is toasted and
 * the response data goes to setNewComerSuccess. Failures are only toasted.
 */
package com.vellelio.juyiting.mvp.newcomer;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ShopManageApi;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.NewComerItemBean;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewComerPresenter extends BasePresenter<NewComerView> {
    private ShopManageApi api;
    public NewComerPresenter(NewComerView view) {
        super(view);
        api= RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ShopManageApi.class);
    }

    /**
     * beans must be non-null, and an empty list sends {"items":[]}. Example: two beans give
     * {"items":[{"key":k1,"newComerPrice":p1},{"key":k2,"newComerPrice":p2}]}.
     */
    public void setNewComer(final String userId,final List<NewComerItemBean> beans){
        JSONObject obj=new JSONObject();
        JSONArray mJsonArray = new JSONArray();
        try {
            for(int i=0;i<beans.size();i++){
                JSONObject obj1=new JSONObject();
                obj1.put("key",beans.get(i).getKey());
                obj1.put("newComerPrice",beans.get(i).getNewComerPrice());
                mJsonArray.put(obj1);
            }
            obj.put("items",mJsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON text becomes the request body, while userId is passed separately as the call's
        // first argument.
        RequestBody body=RequestBody.create(MediaType.parse("application/json"),obj.toString());
        HttpController.getInstance().getService().setRequsetApi(api.newComerSetting(userId,body))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        ToastUtils.showShort(data.getMessage());
                        getView().setNewComerSuccess(data.getData());
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });

    }

}
