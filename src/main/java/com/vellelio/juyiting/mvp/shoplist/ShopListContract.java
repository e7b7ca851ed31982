/*
 * Contract between the hot-shop list screen and its data layer. The view receives a first page,
 * appended pages, and end-of-refresh and end-of-paging signals. The module requests pages by
 * number.
 */
package com.vellelio.juyiting.mvp.shoplist;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.ShopStore;

import java.util.List;

public class ShopListContract {

    public interface IShopListView extends IView {
        void setHotShopListData(List<ShopStore.HomeStoreBean> homeData);
        void onRefreshEnd();
        void loadMoreEnd();
        /**
         * No-op by default, so only views that react to failed paging override it.
         */
        default void loadMoreFail() {}
        void addHotShopListData(List<ShopStore.HomeStoreBean> moreHomeData);
    }

    public interface IShopListModule {
        void requestHotShopList(int pageNum);
        void requestMoreHotShopList(int pageNum);
    }
}
