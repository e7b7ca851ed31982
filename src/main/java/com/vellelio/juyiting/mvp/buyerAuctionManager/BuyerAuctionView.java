/*
 * Callbacks for the paged buyer auction list: the first page replaces the list, later pages append
 * to it, and loadMoreEnd marks the last page.
 */
package com.vellelio.juyiting.mvp.buyerAuctionManager;

import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.BuyerAuctionBean;

import java.util.List;

public interface BuyerAuctionView extends IView {
    void getDataSuccess(List<BuyerAuctionBean> data);
    void addDataSuccess(List<BuyerAuctionBean> data);
    void requestDataFail(String info);
    /**
     * 加载更多结束
     */
    void loadMoreEnd();



}
