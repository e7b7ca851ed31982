/*
 * Auction screen interfaces; only the view interface declares members, and it also serves as a
 * BaseQuickAdapter item click listener.
 */
package com.vellelio.juyiting.mvp.auction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.mvp.IView;
import com.vellelio.juyiting.bean.AuctionBean;

import java.util.List;

public class AuctionContract {
    public  interface IAuctionView extends IView,BaseQuickAdapter.OnItemClickListener{
        /**
         * onSetItemNewData receives the whole first-page bean, while onLoadItemData receives only
         * a later page's items.
         */
        void onSetItemNewData(AuctionBean bean);
        void onLoadItemData(List<AuctionBean.ObjectsBean> items);
        void loadMoreEnd();
        void loadMoreComplete();
        void requestDataFail();
    }
    public interface IAuctionPresenter{
    }
    public interface IAuctionModule{
    }
}
