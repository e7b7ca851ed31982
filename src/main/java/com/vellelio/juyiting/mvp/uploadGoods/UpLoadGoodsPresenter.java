/*
 * Turns an edited listing into an upload request and relays the outcome to UpLoadGoodsView.
 * onCommit shows a blocking loading dialog, stores the goods id and copies the photo and video
 * keys onto the UpLoadData. uploadRichData then turns the edit blocks into an HTML description,
 * and requestUploadGoods picks the endpoint from the category, modify and new-commer flags. Each
 * upload result path closes the loading dialog and reports either the returned data string or an
 * error message. requestCategories is a separate lookup that reports a non-empty category list or
 * a failure.
 */
package com.vellelio.juyiting.mvp.uploadGoods;

import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.UpLoadGoodsAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.EditDataBean;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.UpLoadData;
import com.vellelio.juyiting.bean.body.UpLoadGoodsBody;
import com.vellelio.juyiting.utils.LogUtil;

import java.util.List;

public class UpLoadGoodsPresenter extends BasePresenter<UpLoadGoodsView> {

    /**
     * Retrofit service for the host in Contain.HTTPCONFIG.HOST; it is built once in the
     * constructor and shared by every request.
     */
    private UpLoadGoodsAPI Api;

    /**
     * Id of the goods being modified. Only onCommit writes it and requestUploadGoods reads it, so
     * modify requests depend on onCommit having run first.
     */
    private String goodsId;

    public UpLoadGoodsPresenter(UpLoadGoodsView view) {
        super(view);
        Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).
                create(UpLoadGoodsAPI.class);
    }


    /**
     * 查询种类
     */
    public void requestCategories() {
        HttpController.getInstance().getService().setRequsetApi(Api.getGoodsCategoryData())
                .call(new HttpResponseBodyCall<List<KampoCategory>>() {
                    @Override
                    public void onSuccessBody(List<KampoCategory> data) {
                        // A null or empty list is reported the same way as a network failure.
                        if (data != null && data.size() != 0) {
                            getView().onCategoryLoadSucceed(data);
                        } else {
                            getView().nCategoryLoadFailed();
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        getView().nCategoryLoadFailed();
                    }
                });

    }

    /**
     * Entry point for submitting a listing. hasCategory selects the request shape, and isModify
     * and isNewCommer select the endpoint, as traced in requestUploadGoods.
     */
    public void onCommit(UpLoadData data, List<String> picKeyList, int videoPosition, List<EditDataBean> editDataBeanList, String videoKeyList, boolean hasCategory, boolean isModify, String goodsId, boolean isNewCommer) {
        getView().showLoding("商品上传中，请稍后", false);
        this.goodsId = goodsId;
        // picKeyList must be non-null. Its keys are copied in order into a String array, so an
        // empty list gives an empty photo array rather than null.
        data.setPhotoKey(picKeyList.toArray(new String[picKeyList.size()]));
        // Only one video key is handled. A non-empty string becomes a one-element array, while
        // null or empty leaves whatever video keys data already held.
        if (!TextUtils.isEmpty(videoKeyList)) {
            data.setVideoKeys(new String[]{videoKeyList});
        }
        uploadRichData(data, editDataBeanList, hasCategory, isModify, isNewCommer);
    }

    /**
     * Returns the HTML description for the blocks without sending anything; null or empty input
     * gives an empty string.
     */
    public String getRichData(List<EditDataBean> editDataBeanList) {
        if (editDataBeanList != null && editDataBeanList.size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();

            for (int i = 0; i < editDataBeanList.size(); i++) {
                // A block with text is rendered as a paragraph even if it also has an image path,
                // and a block with neither adds nothing.
                if (editDataBeanList.get(i).inputStr != null) {
                    stringBuffer.append("<p>");
                    // Escaping runs before the newline replacement so the inserted br tags stay as
                    // markup. For example, text a<b, newline, c becomes <p>a&lt;b<br>c</p><br>.
                    stringBuffer.append(TextUtils.htmlEncode(editDataBeanList.get(i).inputStr).replace("\n", "<br>"));
                    stringBuffer.append("</p>");
                    stringBuffer.append("<br>");

                } else if (editDataBeanList.get(i).urlPath != null) {
                    // Image blocks become full-width <img> tags. The path goes through
                    // Contain.getImageUrl before it is inserted.
                    stringBuffer
                            .append("<img src=\"")
                            .append(Contain.getImageUrl(getContext(), editDataBeanList.get(i).urlPath))
                            .append("\"")
                            .append(" width=\"100%\"")
                            .append("/>");
                    stringBuffer.append("<br>");
                }

            }
            return String.valueOf(stringBuffer);
        }
        return "";
    }

    public void uploadGoodsToDraftBox(UpLoadData data) {
        HttpController.getInstance().getService()
                .setRequsetApi(Api.uploadGoodsToDraftBox(data))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String data) {

                    }

                    @Override
                    public void onFailed(HttpException e) {

                    }
                });
    }

    /**
     * Builds the same markup as getRichData, stores it as data's description and sends it. The
     * isApp argument receives onCommit's hasCategory flag. editDataBeanList must not be null here,
     * because size() is called without a check.
     */
    private void uploadRichData(UpLoadData data, List<EditDataBean> editDataBeanList, boolean isApp, boolean isModify, boolean isNewCommer) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < editDataBeanList.size(); i++) {
            if (editDataBeanList.get(i).inputStr != null) {
                stringBuffer.append("<p>");
                stringBuffer.append(TextUtils.htmlEncode(editDataBeanList.get(i).inputStr).replace("\n", "<br>"));
                stringBuffer.append("</p>");
                stringBuffer.append("<br>");

            } else if (editDataBeanList.get(i).urlPath != null) {
                stringBuffer
                        .append("<img src=\"")
                        .append(Contain.getImageUrl(getContext(), editDataBeanList.get(i).urlPath))
                        .append("\"")
                        .append(" width=\"100%\"")
                        .append("/>");
                stringBuffer.append("<br>");
            }

        }
        // An empty block list sets the description to an empty string.
        data.setDescription(String.valueOf(stringBuffer));
        requestUploadGoods(data, isApp, isModify, isNewCommer);

    }

    private void requestUploadGoods(UpLoadData data, boolean isHasCategory, boolean isModify, boolean isNewCommer) {
        if (isHasCategory) {
            // With a category, the whole UpLoadData is serialized to JSON and wrapped in
            // UpLoadGoodsBody. A modify sends the body's combined data, goodsId and the literal
            // "app"; a new upload sends the body itself.
            UpLoadGoodsBody body = new UpLoadGoodsBody(new Gson().toJson(data));
            HttpController.getInstance().getService()
                    .setRequsetApi(isModify ? Api.modifyGoods(goodsId, body.getAllData(), "app") : Api.uploadGoods(body))
                    .call(new HttpResponseBodyCall<ResponseData<String>>() {
                        @Override
                        public void onSuccessBody(ResponseData<String> data) {
                            // Only code 200 counts as success; any other code passes the server
                            // message to upLoadGoodsFail.
                            if (data.getCode() == 200) {
                                getView().dismissLoging();
                                getView().upLoadGoodsSuccess(data.getData());
                            } else {
                                getView().upLoadGoodsFail(data.getMessage());
                                getView().dismissLoging();
                            }
                        }

                        @Override
                        public void onFailed(HttpException e) {
                            // Only this branch also shows the transport error as a toast before
                            // reporting it.
                            ToastUtils.showShort(e.getMessage());
                            getView().upLoadGoodsFail(e.getMessage());
                            getView().dismissLoging();
                        }
                    });
        } else {
            // Logs the JSON form of the request at error level; the request below sends the
            // UpLoadData object directly.
            LogUtil.e(new UpLoadGoodsBody(new Gson().toJson(data)).getAllData());
            // Without a category, a modify goes to modifyNewCommerGoods when isNewCommer is true
            // and to requestDoSellGoods otherwise, both keyed by goodsId. A new upload ignores
            // isNewCommer.
            HttpController.getInstance().getService().setRequsetApi(isModify ? isNewCommer ? Api.modifyNewCommerGoods(goodsId, data) :
                    Api.requestDoSellGoods(goodsId, data) : Api.uploadGoods(data))
                    .call(new HttpResponseBodyCall<ResponseData<String>>() {
                        @Override
                        public void onSuccessBody(ResponseData<String> data) {
                            if (data.getCode() == 200) {
                                getView().dismissLoging();
                                getView().upLoadGoodsSuccess(data.getData());
                            } else {
                                getView().upLoadGoodsFail(data.getMessage());
                                getView().dismissLoging();
                            }

                        }

                        @Override
                        public void onFailed(HttpException e) {
                            getView().upLoadGoodsFail(e.getMessage());
                            getView().dismissLoging();

                        }
                    });
        }

    }
}
