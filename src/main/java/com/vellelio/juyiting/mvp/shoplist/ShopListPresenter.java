/*
 * Sits between the shop list view and ShopListModel. Request methods forward the page number to
 * the model, and the model calls back into the methods below to update the view. Both success and
 * failure paths end the view's refresh or paging state.
 */
package com.vellelio.juyiting.mvp.shoplist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.ShopStore;
import com.vellelio.juyiting.utils.T;

import java.util.List;

public class ShopListPresenter extends BasePresenter<ShopListContract.IShopListView> {

    /**
     * The model keeps this presenter so its network callbacks can reach back here.
     */
    private ShopListModel mShopModel = new ShopListModel(this);

    public ShopListPresenter(ShopListContract.IShopListView shopListView) {
        super(shopListView);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void requestHotShopList(int pageNum) {
        mShopModel.requestHotShopList(pageNum);
    }

    public void requestMoreHotShopList(int pageNum) {
        mShopModel.requestMoreHotShopList(pageNum);
    }

    public void setHotShopListData(List<ShopStore.HomeStoreBean> onSaleGoods) {
        getView().setHotShopListData(onSaleGoods);
        getView().onRefreshEnd();
    }

    /**
     * Shows the message as a short toast and still ends the refresh, so the view does not stay in
     * a loading state.
     */
    public void requestHotShopListFail(String error) {
        T.show(getContext(), error, Toast.LENGTH_SHORT);
        getView().onRefreshEnd();
    }

    /**
     * Reuses the refresh failure path, so the toast appears and onRefreshEnd also runs before
     * loadMoreFail.
     */
    public void requestMoreHotShopListFail(String error) {
        requestHotShopListFail(error);
        getView().loadMoreFail();
    }

    public void addHotShopListData(List<ShopStore.HomeStoreBean> moreHomeData) {
        getView().addHotShopListData(moreHomeData);
    }

    public void loadMoreEnd() {
        getView().loadMoreEnd();
    }
}
