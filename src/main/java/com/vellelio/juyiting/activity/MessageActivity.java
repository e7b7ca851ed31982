/*
 * Shows a paged list of trade messages that MyMessagePresenter loads and reports back through the
 * MyMessageView callbacks. Pull-to-refresh reloads the first page, and reaching the list end asks
 * the presenter for the next page. Tapping a message picks a destination from its numeric flag.
 * requestOrderPay separately queries an order's status over HTTP and opens a refund or delivery
 * screen. In onCreateView the order matters: views are bound before initView builds the adapter,
 * initView runs before initListener attaches to that adapter, and only then is the first load
 * started.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.BusinessMessageAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.pojo.MessageBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.myMessage.MyMessagePresenter;
import com.vellelio.juyiting.mvp.myMessage.MyMessageView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

@Route(path = "/root/shop_order_message", extras = 800)
public class MessageActivity extends BaseMVPActivity<MyMessagePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, MyMessageView {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_pull)
    SwipeRefreshLayout refreshPull;
    private BusinessMessageAdapter businessMessageAdapter;
    private String mMsgId, orderId;
    /**
     * Rebuilt on every requestOrderPay call from the configured host.
     */
    private SystemMessageActivity.API api;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initListener();
        // Initial load; its result arrives in requestDataSuccess or requestDataFailed.
        getPresenter().getMessageData();
    }

    private void initListener() {
        businessMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data holds the MessageBean list set in requestDataSuccess and
                // requestMoreDataSuccess.
                MessageBean message = (MessageBean) adapter.getData().get(position);
                // Flags 1 and 2 both open the main screen and post TO_MINE; they differ only in
                // the mine_tab value stored first (0 or 1), so the stored tab is in place when the
                // event is handled.
                if (message.getFlag() == 1) {
                    SPUtils.getInstance("KEY").put("mine_tab", 0);
                    ARouter.getInstance().build("/visitor/main2").navigation(MessageActivity.this);
                    EventBus.getDefault().post(new CommonEvent(EventConfig.TO_MINE));
                } else if (message.getFlag() == 2) {
                    SPUtils.getInstance("KEY").put("mine_tab", 1);
                    ARouter.getInstance().build("/visitor/main2").navigation(MessageActivity.this);
                    EventBus.getDefault().post(new CommonEvent(EventConfig.TO_MINE));
                } else {
                    // Flags 11, 12 and 13 open MyOrderActivity at index 1, 3 and 0. Flags 21, 22
                    // and 23 open ShopOrderActivity at 1, 2 and 0. Flag 24 routes to the order
                    // status detail. Any other flag does nothing.
                    Intent intent = null;
                    if (message.getFlag() == 11) {
                        intent = new Intent(MessageActivity.this, MyOrderActivity.class);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    } else if (message.getFlag() == 12) {
                        intent = new Intent(MessageActivity.this, MyOrderActivity.class);
                        intent.putExtra("index", 3);
                        startActivity(intent);
                    } else if (message.getFlag() == 13) {
                        intent = new Intent(MessageActivity.this, MyOrderActivity.class);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    } else if (message.getFlag() == 21) {
                        intent = new Intent(MessageActivity.this, ShopOrderActivity.class);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                    } else if (message.getFlag() == 22) {
                        intent = new Intent(MessageActivity.this, ShopOrderActivity.class);
                        intent.putExtra("index", 2);
                        startActivity(intent);
                    } else if (message.getFlag() == 23) {
                        intent = new Intent(MessageActivity.this, ShopOrderActivity.class);
                        intent.putExtra("index", 0);
                        startActivity(intent);
                    } else if (message.getFlag() == 24) {
                        ARouter.getInstance().build("/root/order_status_detail").withString("orderId", message.getOrderId()).navigation();
                    }
                }
            }
        });
    }

    /**
     * Looks up the order's status, then picks a screen: for example "refunding" goes to return
     * info and "paid" falls through to the pay/delivery detail.
     */
    public void requestOrderPay(String orderId) {
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST)
                .create(SystemMessageActivity.API.class);

        HttpController.getInstance().getService().setRequsetApi(api.getOrderStatus(orderId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {

            @Override
            public void onSuccessBody(ResponseData<String> stringResponseData) {

                String status = stringResponseData.getData();
                // "closed" is matched ignoring case and stops before any navigation; "refunding"
                // below must match exactly.
                if ("closed".equalsIgnoreCase(status)){
                    ToastUtils.showShort("该订单已关闭");
                    return;
                }
                if ("refunding".equals(status)) {
                    ARouter.getInstance().build("/root/my_order_return_info")
                            .withString("orderId", orderId)
                            .navigation();
                } else {
                    // This route takes the id under "order_id", while the refund route above uses
                    // "orderId".
                    ARouter.getInstance().build("/root/my_order_pay_delivery_detail")
                            .withString("order_id", orderId)
                            .navigation();
                }
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort("获取订单信息失败！");
            }
        });
    }

    private void initView() {
        TextView title = topbar.findViewById(R.id.title);
        title.setText("交易消息");
        // Starts with no data; the empty view shows until the first page arrives.
        businessMessageAdapter = new BusinessMessageAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        businessMessageAdapter.bindToRecyclerView(recyclerView);
        businessMessageAdapter.setEnableLoadMore(true);
        // Passing the RecyclerView lets the adapter fire onLoadMoreRequested when the list is
        // scrolled to its end.
        businessMessageAdapter.setOnLoadMoreListener(this, recyclerView);
        businessMessageAdapter.setEmptyView(R.layout.layout_empty);
        // A refresh goes through the same presenter call as the first load, and both result
        // callbacks stop the spinner.
        refreshPull.setOnRefreshListener(()->{
            getPresenter().getMessageData();
        });
    }

    @Override
    public MyMessagePresenter initDaggerPresenter() {
        return new MyMessagePresenter(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getPresenter().getMoreData();
    }

    @Override
    public void requestDataSuccess(List<MessageBean> data) {
        // Replaces the whole list. Load-more is enabled only for more than 9 items: 10 items
        // enable it, and 9 or fewer leave it off.
        businessMessageAdapter.setNewData(data);
        refreshPull.setRefreshing(false);
        businessMessageAdapter.setEnableLoadMore(data.size() > 9);
    }

    @Override
    public void requestDataFailed(String message) {
        T.showShort(this, message);
        refreshPull.setRefreshing(false);
    }

    @Override
    public void requestMoreDataSuccess(List<MessageBean> data) {
        // An empty page marks the end of the list; otherwise the items are appended and load-more
        // is re-armed for the next page.
        if (data.size() == 0) {
            businessMessageAdapter.loadMoreEnd();
        } else {
            businessMessageAdapter.addData(data);
            businessMessageAdapter.loadMoreComplete();
        }
    }

    @Override
    public void requestMoreDataFailed(String message) {
        T.showShort(this, message);
        // After a failure load-more stays ended until a refresh returns more than 9 items and
        // re-enables it.
        businessMessageAdapter.loadMoreEnd();
    }

    @Override
    public void getOrderStatusSuccess(String status) {
        // "refunding" opens the return detail and any other status opens the store order screen;
        // both use orderId, and the message is then marked read through the presenter.
        if (status.equals("refunding")) {
            Intent intent = new Intent(MessageActivity.this, ReturnStoreOrderDetail.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(MessageActivity.this, StoreOrderActivity.class);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        }
        getPresenter().markHasReadMessage(mMsgId);
    }

    @Override
    public void getOrderStatusFailed(String message) {
        T.showShort(this, message);
    }

    /**
     * Retrofit substitutes the order id into the path and wraps the status string in ResponseData
     * inside the raw Response.
     */
    interface API {
        @GET("api/v2/my/order/{order}/status")
        Observable<Response<ResponseData<String>>> getOrderStatus(@Path("order") String order);
    }

}
