/*
 * Loads one artwork's detail for the detail screen. The constructor builds an ArtGalleryAPI client
 * against the configured host, and getArtistGoodsDetail sends its request through the shared
 * HttpController service, handing the response's data payload to the view on success.
 */
package com.vellelio.juyiting.mvp.artdetail;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ArtGalleryAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ProductionDetail;

/**说明:art Presenter层
 */
public class ArtDetailPresenter extends BasePresenter<ArtDetailView> {
    private ArtGalleryAPI api;

    public ArtDetailPresenter(ArtDetailView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ArtGalleryAPI.class);
    }
    /**
     * On failure only a short toast with the exception message is shown; the view gets no
     * callback, so any loading state it keeps is left as it was.
     */
    public void getArtistGoodsDetail(String artistGoodsId){
        HttpController.getInstance().getService().setRequsetApi(api.requestArtistGoodsDetailData(artistGoodsId)).call(new HttpResponseBodyCall<ResponseData<ProductionDetail>>() {
            @Override
            public void onSuccessBody(ResponseData<ProductionDetail> body) {
                getView().getArtistGoodsDetailSuccess(body.getData());
            }
            @Override
            public void onFailed(HttpException httpException) {
                ToastUtils.showShort(httpException.getMessage());
            }
        });
    }
}
