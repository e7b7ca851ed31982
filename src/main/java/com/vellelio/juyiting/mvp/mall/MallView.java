/*
 * Lists the callbacks through which MallPresenter hands mall results to the screen: success
 * callbacks carry beans or lists, and fail callbacks carry message strings.
 */
package com.vellelio.juyiting.mvp.mall;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.HomeConfigBean;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.HomeStore;
import com.vellelio.juyiting.bean.MallPreSellBean;
import com.vellelio.juyiting.bean.MallSearchBean;
import com.vellelio.juyiting.bean.OnePriceGoodsBean;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.bean.SortItemBean;
import com.vellelio.juyiting.bean.UserData;

import java.util.List;

public interface MallView extends IView {
    void getMallSearchSuccess(MallSearchBean mallSearchBean);

    void getHomeConfigSuccess(HomeConfigBean mallSearchBean);

    void requestMineDataSuccess(UserData user);

    /**
     * Gets either the server message for a non-200 code or the HttpException message.
     */
    void requestMineDataFail(String msg);

    /**
     * Called for recommendation page 1; its data replaces what is shown.
     */
    void setRecommendData(RecommendBean recommendData);

    /**
     * Called for recommendation pages after the first; its data is appended.
     */
    void addRecommendData(RecommendBean recommendData);

    /**
     * Gets the HttpException message for a failed recommendation request on any page.
     */
    void getRecommendDataFail(String msg);

    /**
     * Called after an appended page whose isHasNext() is false, to signal there are no more pages.
     */
    void loadMoreEnd();

    void getSortSuccess(List<SortItemBean.DataBean> list);

    void getGoodsListSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> list);

    /**
     * Receives the goods list from getGoodsList.
     */
    void getOnePriceGoodsListSuccess(List<OnePriceGoodsBean.HomeGoodsSearchBean> list);

    void getShopRecomSuccess(HomeStore mHomeStoreBean);

    void getShopRecomFail(String fail);

    void getPreSellSuccess(MallPreSellBean mallPreSellBean);

    /**
     * Receives the HttpException message when getGoodsList fails.
     */
    void getGoodsListFail(String msg);

    /**
     * Receives the recommended goods list from getGoodsRecommend.
     */
    void getGoodsRecommendSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> list);


}
