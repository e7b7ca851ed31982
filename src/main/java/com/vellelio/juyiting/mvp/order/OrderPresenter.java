/*
 * Builds the tab list of the order screen when the presenter is created. onCreate first runs the
 * base class's onCreate and then initTopTable. initTopTable assembles five PageItem entries in
 * display order and passes them to the view's setBottomTabs. The first two tabs use native order
 * routes, while the last three share the web page route and differ only in the URL each carries.
 */
package com.vellelio.juyiting.mvp.order;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalraZo.mvpbasemodule.fragment.PageItem;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.base.Contain;

import java.util.ArrayList;
import java.util.List;

public class OrderPresenter extends BasePresenter<OrderContract.IOrderView> implements OrderContract.IOrderPresenter {
    public OrderPresenter(OrderContract.IOrderView view) {
        super(view);
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        initTopTable();
    }

    private void initTopTable(){
        List<PageItem> data=new ArrayList<>();
        // Each URL is HTML_HOST followed by a fixed page path, so changing HTML_HOST moves all
        // three pages together.
        String auctionUrl=Contain.HTTPCONFIG.HTML_HOST+"yftdwap/auction.html";
        String mineUrl=Contain.HTTPCONFIG.HTML_HOST+"yftdwap/mine.html";
        String kampoUrl=Contain.HTTPCONFIG.HTML_HOST+"yftdwap/kampo.html";
        data.add(new PageItem("代付款","/order/payment","order"));
        data.add(new PageItem("代发货","/order/delivery","order"));
        data.add(new PageItem("待收货","/default/webPage/web","default").setUrl(auctionUrl));
        data.add(new PageItem("退货/退款","/default/webPage/web","default").setUrl(mineUrl));
        data.add(new PageItem("已完成","/default/webPage/web","default").setUrl(kampoUrl));
        getView().setBottomTabs(data);
    }
}
