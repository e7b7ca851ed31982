/*
 * Submits an artist application. The constructor builds an ArtAPI client for the configured host.
 * applyArtist gathers the local image paths, uploads them through UploadQiNiuUtils, and only once
 * that upload returns does it post an ApplyArtistBody holding the returned strings. Each of the
 * three result branches closes the loading dialog before it reports to the view through
 * applySuccess or applyFail.
 */
package com.vellelio.juyiting.mvp.applyArtist;

import android.text.TextUtils;

import com.lzy.imagepicker.bean.ImageItem;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.ArtAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ApplyArtistBody;
import com.vellelio.juyiting.bean.body.AddressBean;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyArtistPresenter extends BasePresenter<ApplyArtistView> {

    private ArtAPI api;

    public ApplyArtistPresenter(ApplyArtistView view) {
        super(view);
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ArtAPI.class);
    }

    /**
     * 成为艺术家
     */
    public void applyArtist(String name, String sex, String phone, String email, String age,
                            String job, String works, String intro, String introduction,
                            String fansDossier, String socialPosition,
                            AddressBean address, String title, List<ImageItem> list) {
        // The loop stops one short of list.size(), so the final entry of list is never uploaded.
        // Entries with an empty path are dropped, and with zero or one entries imgs stays empty.
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < list.size() - 1; i++) {
            String path = list.get(i).path;
            if (!TextUtils.isEmpty(path)) {
                imgs.add(path);
            }
        }


        // The dialog opens before the upload starts, and each of the three result branches below
        // dismisses it.
        getView().showLoding("正在发布，请稍后", false);
        UploadQiNiuUtils.UploadFile(imgs, UploadQiNiuUtils.TYPE_IMAGE, (String[] list1) -> {
            // A null result, or an empty first string, counts as a failed upload, and no
            // application request is sent.
            if (list1 == null || TextUtils.isEmpty(list1[0])) {
                getView().dismissLoging();
                getView().applyFail("上传图片失败！");
                return;
            }
            // The body gets the uploaded strings in list1, not the local paths gathered above.
            ApplyArtistBody body = new ApplyArtistBody(name, sex, phone, email, age, job, works, intro,
                    introduction, fansDossier, socialPosition, address, title, list1);
            HttpController.getInstance().getService()
                    .setRequsetApi(api.applyArtist(body))
                    .call(new HttpResponseBodyCall<ResponseData<String>>() {
                        @Override
                        public void onSuccessBody(ResponseData<String> r) {
                            getView().dismissLoging();
                            // The view receives the response's data field, not its message.
                            getView().applySuccess(r.getData());
                        }

                        @Override
                        public void onFailed(HttpException e) {
                            getView().dismissLoging();
                            getView().applyFail(e.getMessage());
                        }
                    });
        });

    }
}
