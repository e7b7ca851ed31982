/*
 * Shows a paged list of system messages and turns a tap on one into navigation chosen by the
 * message's flag. onCreateView reads a message type from the intent, builds the adapter, then asks
 * the presenter for the first page. The presenter answers through the SystemMessageView callbacks,
 * which fill the adapter, stop the refresh spinner and switch load-more on or off by hasNext.
 * Tapping an unread message also asks the presenter to mark it read, and the success callback
 * updates that row. For flag 13 the activity itself queries the order status and routes on the
 * answer, and an EventBus subscription closes the screen on certain app-wide events.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.SystemMessageAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.ActivityMessage;
import com.vellelio.juyiting.bean.SystemMessage;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.systemmessage.SystemMessagePresenter;
import com.vellelio.juyiting.mvp.systemmessage.SystemMessageView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 系统信息
 */
@Route(extras = 800, path = "/root/system_message")
public class SystemMessageActivity extends BaseMVPActivity<SystemMessagePresenter> implements BaseQuickAdapter.RequestLoadMoreListener, SystemMessageView {
    /**
     * Rebuilt on every order-status request and read nowhere else.
     */
    private API api;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_pull)
    SwipeRefreshLayout refreshPull;
    /**
     * Message category from the intent's "type" extra, 0 when absent; it is sent unchanged with
     * both first-page and next-page requests, so refresh and paging stay on one category.
     */
    private int type;
    /**
     * Created in initView; the click listener, the load-more hookup and every presenter callback
     * use it, so initView must run before any of them.
     */
    private SystemMessageAdapter systemMessageAdapter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The content view must be set first because ButterKnife.bind needs the inflated views and
        // fails if any bound id is missing.
        setContentView(R.layout.activity_system_message);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        type = getIntent().getIntExtra("type", 0);

        // Registration requires a Subscribe method on this class, which onMessageEvent provides;
        // it is undone in onDestroy.
        EventBus.getDefault().register(this);

        // initView must come before initListener, which attaches the click listener to the adapter
        // initView creates, and before the first data request, whose callbacks write into that
        // adapter.
        initView();
        initListener();
        getPresenter().getMessageData(type);
    }

    private void initListener() {
        systemMessageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position comes from the adapter, so it indexes the data currently shown.
                SystemMessage.DataBean dataBean = systemMessageAdapter.getData().get(position);
                int flag = dataBean.getFlag();
                SystemMessage.DataBean.FlagData flagData = dataBean.getFlagData();

                // A flag with no branch below, for example 1, leads nowhere, but the read marking
                // after the chain still runs.
                if (flag == 4) { // 4：跳转至URL;
                    // An empty or null uri skips navigation here without any message.
                    if (!TextUtils.isEmpty(dataBean.getUri())) {
                        ARouter.getInstance()
                                .build("/visitor/x5webview")
                                .withString("url", dataBean.getUri())
                                .navigation(getContext());
                    }
                } else if (flag == 5 || flag == 14) {// 5：跳转商品详情；
                    // The message's uri is used as the id parameter of the goods detail page; the
                    // appended millisecond time makes each opened URL different.
                    ARouter.getInstance()
                            .build("/visitor/auction_info_x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + dataBean.getUri() + "&time=" + System.currentTimeMillis())
                            .navigation();
                } else if (flag == 6 || flag == 8 || flag == 9) {// 6、8、9：跳转买家评级说明页
                    ARouter.getInstance()
                            .build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/buyerRatingSystem/buyerRatingSystem.html?time=" + System.currentTimeMillis())
                            .navigation(getContext());
                } else if (flag == 7) {//7：跳转卖家评级说明页
                    ARouter.getInstance()
                            .build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/seller/sellerRatingSystem.html?time=" + System.currentTimeMillis())
                            .navigation(getContext());
                } else if (flag == 10) {// 10：店铺认证
                    ARouter.getInstance()
                            .build("/root/shop_certification")
                            .navigation(getContext());
                } else if (flag == 11) {// 11：申请艺人入驻
                    ARouter.getInstance()
                            .build("/visitor/professorApplyFirst")
                            .navigation();
                } else if (flag == 12) {// 12：高额保障金
                    ARouter.getInstance()
                            .build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/conProtection/conProtection.html?fromApp=true&time=" + System.currentTimeMillis())
                            .navigation(getContext());
                } else if (flag == 13) {// 13：去支付订单
                    // Without flag data there is no order id, so the tap shows a toast and returns
                    // before the read marking below, leaving the message unread.
                    if (flagData == null) {
                        ToastUtils.showShort("订单数据获取失败！");
                        return;
                    }
                    requestOrderPay(flagData.getOrderId());
                } else if (flag == 15) {
                    // Flag data type 1 opens shop management and any other type opens the
                    // join-record screen at page index 2; with no flag data nothing happens.
                    if (dataBean.getFlagData() != null) {
                        if (dataBean.getFlagData().getType() == 1) {
                            ARouter.getInstance().build("/root/shopmanager").navigation();
                        } else {
                            ARouter.getInstance().build("/root/newcommer_join_record").withInt("pageIndex", 2).navigation();
                        }
                    }
                } else if (flag == 16) {// 16: 我的钱包
                    ARouter.getInstance().build("/root/mywallet").navigation();
                } else if (flag == 17) { // 17: 专场管理
                    ARouter.getInstance().build("/root/seller_auction_manager_new").navigation();
                } else if (flag == 18) { // 18: 用户主页
                    // Opens the signed-in user's own page with the id from the app's stored user,
                    // not from the message; if no user is stored the tap does nothing.
                    if (APP.getInstance().getUser_2() != null && APP.getInstance().getUser_2().getUser() != null) {
                        ARouter.getInstance().
                                build("/visitor/userCenter")
                                .withString("user_id", APP.getInstance().getUser_2().getUser().getId())
                                .navigation(getContext());
                    }
                } else if (flag == 19) { // 19: 邀请好友推送
                    ARouter.getInstance()
                            .build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/activity/inviteFriends.html?time=" + System.currentTimeMillis())
                            .navigation(getContext());
                } else if (flag == 20) { // 20: 切换到"我的"页第一个标签
                    // Stores tab index 0 under mine_tab in the KEY preferences, posts TO_MINE on
                    // the bus, then closes this screen; flag 21 does the same with index 1.
                    SPUtils.getInstance("KEY").put("mine_tab", 0);
                    EventBus.getDefault().post(new CommonEvent(EventConfig.TO_MINE));
                    finish();
                } else if (flag == 21) { // 21: 切换到"我的"页第二个标签
                    SPUtils.getInstance("KEY").put("mine_tab", 1);
                    EventBus.getDefault().post(new CommonEvent(EventConfig.TO_MINE));
                    finish();
                } else if (flag == 22) { // 22: 预展
                    if (dataBean.getFlagData() != null) {
                        // Type 3 opens the live list at position 1; any other type opens the
                        // preview detail web page with the flag data id.
                        if (dataBean.getFlagData().getType() == 3) {// 预展直播列表
                            ARouter.getInstance().build("/visitor/liveList").withInt("position", 1).navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/visitor/x5webview")
                                    .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/live/livePreviewDetail.html?fromApp=true&time=" + System.currentTimeMillis() + "&id=" + dataBean.getFlagData().getId())
                                    .navigation(getContext());
                        }
                    }
                }
                // Runs after whichever branch was taken, even one that called finish;
                // readMessageSuccess then clears the unread mark at this same position.
                if (dataBean.isNew()) {//如果是未读消息，则调用已读消息接口
                    getPresenter().readMessage(dataBean.getId(), position);
                }
            }
        });
    }

    private void initView() {
        TextView tv = topbar.findViewById(R.id.title);
        tv.setText(getString(R.string.system_message));
        topbar.setBottomLineVis(true);

        // Starts with no items, so the empty layout set below shows until the first page arrives.
        systemMessageAdapter = new SystemMessageAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        systemMessageAdapter.bindToRecyclerView(recyclerView);
        // Paging starts enabled and is then set from hasNext after each full load.
        systemMessageAdapter.setEnableLoadMore(true);
        systemMessageAdapter.setOnLoadMoreListener(this, recyclerView);
        systemMessageAdapter.setEmptyView(R.layout.layout_empty);

        // Pull-to-refresh reloads the first page of the same type; requestDataSuccess replaces the
        // list and stops the spinner, while requestDataFailed only stops it.
        refreshPull.setOnRefreshListener(() -> getPresenter().getMessageData(type));
    }

    @Override
    public SystemMessagePresenter initDaggerPresenter() {
        return new SystemMessagePresenter(this);
    }

    @Override
    public void onLoadMoreRequested() {
        getPresenter().getMoreData(type);
    }

    @Override
    public void requestDataSuccess(SystemMessage systemMessage) {
        // Replaces all rows, which also drops any pages appended earlier.
        systemMessageAdapter.setNewData(systemMessage.getData());
        refreshPull.setRefreshing(false);
        systemMessageAdapter.setEnableLoadMore(systemMessage.isHasNext());
    }

    @Override
    public void requestDataFailed(String errorMsg) {
        T.showShort(this, errorMsg);
        refreshPull.setRefreshing(false);
    }

    @Override
    public void requestMoreDataSuccess(SystemMessage systemMessage) {
        // Appends the page and ends the loading state; when hasNext is false, paging is marked
        // finished so no further requests fire.
        systemMessageAdapter.addData(systemMessage.getData());
        systemMessageAdapter.loadMoreComplete();
        if (!systemMessage.isHasNext()) {
            systemMessageAdapter.loadMoreEnd();
        }
    }

    @Override
    public void requestMoreDataFailed(String errorMsg) {
        // A failed page ends paging until a pull-to-refresh turns it back on through
        // requestDataSuccess.
        systemMessageAdapter.loadMoreEnd();
    }

    @Override
    public void readMessageSuccess(int position) {
        // Updates only the local row, at the position recorded when the message was tapped.
        systemMessageAdapter.getData().get(position).setNew(false);//设置成已读消息
        systemMessageAdapter.notifyItemChanged(position);
    }

    @Override
    public void readMessageFail(String msg) {

    }

    @Override
    public void requestActivityMessageSuccess(ActivityMessage activityMessage) {

    }

    @Override
    public void requestMoreActivityMessageSuccess(ActivityMessage activityMessage) {

    }

    /**
     * Looks up the order's status and routes on it. "closed" in any letter case only shows a
     * toast, exactly "refunding" opens the return info screen, and anything else, including a null
     * status, opens the pay and delivery detail. Example: "CLOSED" shows the toast, but
     * "Refunding" falls through to the detail screen.
     */
    public void requestOrderPay(String orderId) {
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(SystemMessageActivity.API.class);
        Observable<Response<ResponseData<String>>> observable = api.getOrderStatus(orderId);
        // The request goes through HttpController; success hands over the parsed body, and any
        // failure shows a toast without navigating.
        HttpController.getInstance().getService().setRequsetApi(observable).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> data) {
                String status = data.getData();
                if ("closed".equalsIgnoreCase(status)) {
                    ToastUtils.showShort("该订单已关闭");
                } else if ("refunding".equals(status)) {
                    // The return screen takes the id under orderId while the detail screen below
                    // expects order_id; each key must match its target screen.
                    ARouter.getInstance().build("/root/my_order_return_info").withString("orderId", orderId).navigation();
                } else {
                    ARouter.getInstance().build("/root/my_order_pay_delivery_detail").withString("order_id", orderId).navigation();
                }
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort("获取订单信息失败！");
            }
        });
    }

    /**
     * Retrofit interface for the status call; the order id fills the {order} path segment and the
     * body's data is the status string.
     */
    interface API {
        //获取订单状态
        @GET("api/v2/my/order/{order}/status")
        Observable<Response<ResponseData<String>>> getOrderStatus(@Path("order") String order);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus keeps a reference to the destroyed activity and keeps delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//此方法执行的时候所在的线程
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        // Events arriving while the screen is already finishing are ignored, so finish is not
        // repeated.
        if (isFinishing()) {
            return;
        }
        // Only these three messages close the screen; TO_MINE, which this screen posts for flags
        // 20 and 21, is not among them and is ignored here.
        if (EventConfig.TO_MALL.equals(message) ||
                EventConfig.TO_CIRCLE.equals(message) ||
                EventConfig.CLOSE_SYSTEM_MESSAGE.equals(message)) {
            finish();
        }
    }
}
