/*
 * Drives the gallery screen's three lists: artwork categories, artworks within a category, and
 * artists by type. Each public method sends one request from the ArtGalleryAPI client built in the
 * constructor through the shared HttpController service, then passes the response's data list to
 * the matching view callback. The two paged requests share PAGESIZE. On failure they toast the
 * error and then call the view's failure hook, which by default does nothing in ArtGalleryView.
 */
package com.vellelio.juyiting.mvp.artgallery;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ArtGalleryAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ArtCategoryBean;
import com.vellelio.juyiting.bean.ArtistGoodsBean;
import com.vellelio.juyiting.bean.ArtistsBean;

import java.util.List;

/**说明:art Presenter层
 */
public class ArtGalleryPresenter extends BasePresenter<ArtGalleryView> {
    private ArtGalleryAPI api;
    /**
     * Page size sent with both paged requests; it is static, so every presenter instance reads the
     * same value.
     */
    private static int PAGESIZE = 10;

    public ArtGalleryPresenter(ArtGalleryView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ArtGalleryAPI.class);
    }

    public void getArtistCategory() {
        // The category list is requested with the fixed key "category"; a failure here only toasts
        // and calls nothing on the view.
        HttpController.getInstance().getService().setRequsetApi(api.requestCategoryData("category"))
                .call(new HttpResponseBodyCall<ResponseData<List<ArtCategoryBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<ArtCategoryBean>> body) {
                        getView().getArtistCategorySuccess(body.getData());
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        ToastUtils.showShort(httpException.getMessage());
                    }
                });
    }
    //根据分类ID获取作品
    public void getArtistGoods(int position, String categoryId) {
        // position is forwarded unchanged as the page argument, next to PAGESIZE and categoryId.
        HttpController.getInstance().getService().setRequsetApi(api.requestArtistGoodsData(position, PAGESIZE, categoryId))
                .call(new HttpResponseBodyCall<ResponseData<List<ArtistGoodsBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<ArtistGoodsBean>> body) {
                        getView().getArtistGoodsSuccess(body.getData());
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        ToastUtils.showShort(httpException.getMessage());
                        // Called after the toast so the view can react to the failure;
                        // ArtGalleryView's default for this hook is empty.
                        getView().getArtistGoodsFail();
                    }
                });
    }

    public void getArtist(int position, String type) {
        // Follows the same paging pattern as getArtistGoods, with type choosing the artists
        // instead of a category id.
        HttpController.getInstance().getService()
                .setRequsetApi(api.requestArtistData(position, PAGESIZE, type))
                .call(new HttpResponseBodyCall<ResponseData<List<ArtistsBean>>>() {
                    @Override
                    public void onSuccessBody(ResponseData<List<ArtistsBean>> body) {
                        getView().getArtistSuccess(body.getData());
                    }

                    @Override
                    public void onFailed(HttpException httpException) {
                        ToastUtils.showShort(httpException.getMessage());
                        getView().getArtistFail();
                    }
                });
    }

}
