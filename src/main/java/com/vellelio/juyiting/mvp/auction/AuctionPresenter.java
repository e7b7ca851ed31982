/*
 * Mediates between the auction view and AuctionModel. Requests go straight to the model, which
 * calls back requestDataSuccess or requestDataFail with the result.
 */
package com.vellelio.juyiting.mvp.auction;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.bean.AuctionBean;

public class AuctionPresenter extends BasePresenter<AuctionContract.IAuctionView> implements AuctionContract.IAuctionPresenter{
    //每一页请求的个数
    private static final int SIZE = 10;
    //起始页
    private static final int START_PAGE=1;
    private int mIndex = START_PAGE;
    private final AuctionModel mAuctionModel;

    public AuctionPresenter(AuctionContract.IAuctionView view) {
        super(view);
        mAuctionModel = new AuctionModel(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void requestAuctionData(int pageIndex,String keyword,String category,String sortType,String startTime,String endTime){
        mAuctionModel.requestAuctionData(pageIndex,keyword,category,sortType,startTime,endTime);
    }

    /**
     * A response with pageIndex 1 replaces the list with the whole bean, and any other page
     * appends only its data items. Either way, a hasNext of false then ends load-more, so a
     * single-page result both resets the list and closes it.
     */
    public void requestDataSuccess(AuctionBean bean){
        //第一页，直接设置新数据

        if (bean.getPageIndex()==START_PAGE){
            getView().onSetItemNewData(bean);
        }else {
            //加载更多，追加数据

            getView().onLoadItemData(bean.getData());
        }
        //如果为最后一页，则关闭加载更多
        if (!bean.isHasNext()){
            getView().loadMoreEnd();
        }
    }

    public void requestDataFail(String message){
        // Toasts the model's exception message, then notifies the view.
        ToastUtils.showShort(message);
        getView().requestDataFail();
    }
}
