package com.vellelio.juyiting.utils;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.api.ArtValueAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;

/**
 * Reports actions that earn art value (shares, mostly) to the server. The type tells the action;
 * the answer is not used.
 */
public class ArtValueUtils {
    private static final ArtValueUtils INSTANCE = new ArtValueUtils();

    private ArtValueUtils() {
    }

    public static ArtValueUtils getInstance() {
        return INSTANCE;
    }

    /** Posts the type to api/v2/p/artval. */
    public void addArtValue(int type) {
        ArtValueAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(ArtValueAPI.class);
        HttpController.getInstance().getService().setRequsetApi(api.addArtValue(type))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> body) {
                    }
                });
    }
}
