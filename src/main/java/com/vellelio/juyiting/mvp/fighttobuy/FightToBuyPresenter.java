/*
 * Loads one page of group-buy goods for a category and hands the result to the view. getDataList
 * adds the fixed page size to the caller's page and category id and sends the request through the
 * shared HttpController. The body's data list then goes to getDataSuccess, or the exception
 * message goes to requestDataFail.
 */
package com.vellelio.juyiting.mvp.fighttobuy;

import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.api.MallAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.GroupGoodsBean;

import java.util.List;

public class FightToBuyPresenter extends BasePresenter<FightToBuyView> {
    private MallAPI Api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MallAPI.class);

    /**
     * Fixed at 10 items per page; callers choose only the page number.
     */
    private int pageSize = 10;
    public FightToBuyPresenter(FightToBuyView view) {
        super(view);
    }
    public void getDataList(int page, String cateId) {
        HttpController.getInstance().getService().setRequsetApi(Api.requestGroupGoodsData(page, pageSize, cateId))
        .call(new HttpResponseBodyCall<ResponseData<List<GroupGoodsBean>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<GroupGoodsBean>> responseData) {
                // Passes on the body's data list as it is; the response code is not looked at
                // here.
                getView().getDataSuccess(responseData.getData());
            }

            @Override
            public void onFailed(HttpException e) {
                getView().requestDataFail(e.getMessage());
            }
        });
    }

}
