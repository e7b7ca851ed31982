/*
 * Shows a paged, pull-to-refresh list of the logged-in user's goods and lets one be picked.
 * Confirming either opens the price-setting screen (flag 2) or closes and posts the choice on
 * EventBus. Pages are requested through CollagePresenter.requestGoods. The presenter answers
 * through setGoodsDataSuccess, which replaces the list, addGoodsDataSuccess, which appends to it,
 * or requestDataFail. The activity registers with EventBus in onCreateView, unregisters in
 * onDestroy, and closes when a SELECT_GOODS_FINISH event arrives. An empty list offers an upload
 * screen; returning from it reloads the list.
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
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.GoodsSelectAdapter;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CollageGoodsBean;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.collageSetting.CollagePresenter;
import com.vellelio.juyiting.mvp.collageSetting.CollageView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.HorizontalItemDecoration;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拼团添加任务 -商品选择
 */
@Route(path = "/root/select_collage_goods", extras = 800)
public class SelectGoodsActivity extends BaseMVPActivity<CollagePresenter> implements CollageView {

    /**
     * Request code for the upload screen. onActivityResult reloads the list when this code comes
     * back, whatever the result code.
     */
    public static int UPLOAD_BACK = 10000;

    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    /**
     * Filled by ARouter.inject from the "flag" extra. A value of 2 sends confirm to price setting
     * and search to type 2. A value of 3 is sent to the server as "2".
     */
    @Autowired(name = "flag")
    int flag;
    private GoodsSelectAdapter goodsSelectAdapter;
    /**
     * Next page to request. Each request uses the current value and then increments it, so after a
     * refresh it holds 2.
     */
    private int pageIndex = 1;
    /**
     * Stays an empty string when no user is logged in, and is still sent with every request.
     */
    private String userId = "";

    @Override
    public CollagePresenter initDaggerPresenter() {
        return new CollagePresenter(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_goods);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Must run before initView, because refreshData and the listeners set up there read flag.
        ARouter.getInstance().inject(this);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        mToolbar.setTitleText("选择商品");
        mToolbar.setRightImage(R.mipmap.home_icon_search);
        userId = LoginManager.getInstance().getUser()==null?"":LoginManager.getInstance().getUser().getId();
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContent.addItemDecoration(new HorizontalItemDecoration(SizeUtils.dp2px(10)));
        goodsSelectAdapter = new GoodsSelectAdapter(null);
        goodsSelectAdapter.bindToRecyclerView(rvContent);
        goodsSelectAdapter.setEnableLoadMore(true);
        View emptyView = View.inflate(getContext(), R.layout.layout_add_empty, null);
        // The empty view's add button opens the upload screen for a result under UPLOAD_BACK, so
        // onActivityResult can reload afterwards.
        emptyView.findViewById(R.id.add_tv).setOnClickListener(v -> {
            ARouter.getInstance().build("/root/uploadgoods").navigation(SelectGoodsActivity.this, UPLOAD_BACK);
        });
        goodsSelectAdapter.setEmptyView(emptyView);
        refreshData();
        mToolbar.setOnRightListener(() -> {
            // Search gets type 2 when flag is 2, and type 1 for any other flag.
            ARouter.getInstance()
                    .build("/root/activity_search_goods")
                    .withSerializable("type", flag == 2 ? 2 : 1)
                    .navigation();
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });
        goodsSelectAdapter.setOnLoadMoreListener(() -> {
            // Requests pageIndex and then increments it. After a refresh asked for page 1, the
            // first load-more asks for page 2 and leaves pageIndex at 3. The type argument is flag
            // as text, except that 3 becomes "2".
            getPresenter().requestGoods(pageIndex++, userId, (flag==3?2:flag)+"");
        }, rvContent);
        goodsSelectAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter keeps the single selected position. The whole list is redrawn so
                // every row shows the new selection.
                goodsSelectAdapter.setSelectPosition(position);
                goodsSelectAdapter.notifyDataSetChanged();
            }
        });
    }

    public void refreshData() {
        // Resets to page 1 and requests it, which leaves pageIndex at 2 for the next load-more.
        pageIndex = 1;
        getPresenter().requestGoods(pageIndex++, userId, (flag==3?2:flag)+"");
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // Returns null when nothing is selected; the user is then asked to pick a goods
                // item and the screen stays open.
                GoodsArrayBean bean = goodsSelectAdapter.getSelectedData();
                if (bean == null) {
                    T.showShort(this, "请选择商品");
                    return;
                }
                // With flag 2 the bean goes to the price-setting screen. Otherwise the screen
                // closes and the bean is posted as a SELECT_GOODS event for whichever subscriber
                // waits for it.
                if (flag == 2) {
                    ARouter.getInstance()
                            .build("/root/newcomer_price_setting")
                            .withSerializable("goodsBean", bean)
                            .navigation();
                    finish();
                }else{
                    finish();
                    EventBus.getDefault().post(new CommonEvent(EventConfig.SELECT_GOODS, bean));
                }
                break;
        }
    }

    /**
     * 查询商品成功
     *
     * @param goodsBeanResponseData
     */
    @Override
    public void setGoodsDataSuccess(ResponseData<List<GoodsArrayBean>> goodsBeanResponseData) {
        swipeRefreshLayout.setRefreshing(false);
        // A null response or null data leaves the current list and load-more state untouched.
        if (goodsBeanResponseData != null && goodsBeanResponseData.getData() != null) {
            goodsSelectAdapter.setNewData(goodsBeanResponseData.getData());
            // Load-more stays on only for a full page: 10 or more items enable it, while 7 items
            // disable it.
            goodsSelectAdapter.setEnableLoadMore(goodsBeanResponseData.getData().size() > 9);
        }
    }

    /**
     * 查询商品成功
     *
     * @param goodsBeanResponseData
     */
    @Override
    public void addGoodsDataSuccess(ResponseData<List<GoodsArrayBean>> goodsBeanResponseData) {
        // Ends the loading state first, so the adapter leaves it even when the data is null.
        goodsSelectAdapter.loadMoreComplete();
        if (goodsBeanResponseData != null && goodsBeanResponseData.getData() != null) {
            goodsSelectAdapter.addData(goodsBeanResponseData.getData());
            // A short page marks the end. For example, 6 items stop further load-more, while
            // exactly 10 keep it on.
            if (goodsBeanResponseData.getData().size() < 10) {
                goodsSelectAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * 请求失败
     *
     * @param msg
     */
    @Override
    public void requestDataFail(String msg) {
        // Stops the refresh spinner and shows the presenter's message as given. A failed
        // load-more is marked failed and its page is requested again on retry.
        swipeRefreshLayout.setRefreshing(false);
        // Only a pending load-more is undone. If page 3 failed, pageIndex drops from 4 to 3, so
        // the retry asks for page 3 again. A failed refresh leaves pageIndex as set by
        // refreshData.
        if (goodsSelectAdapter.isLoading()) {
            pageIndex--;
            goodsSelectAdapter.loadMoreFail();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register call in onCreateView, so the finished activity receives no more
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理eventbus回传消息
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String msg = event.getMessage();
        // Any other event message is ignored here.
        if (EventConfig.SELECT_GOODS_FINISH.equals(msg)) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the upload screen, including a cancel, reloads from page 1.
        if (requestCode==UPLOAD_BACK){
            refreshData();
        }
    }

    /**
     * The CollageView callbacks from here on have empty bodies in this screen.
     */
    @Override
    public void setDataSuccess(CollageGoodsBean goodsBean) {

    }

    @Override
    public void requestEditStatusSuccess(ResponseData<Boolean> booleanResponseData) {

    }

    @Override
    public void requestEditStatusFail(String msg) {

    }

    @Override
    public void addDataSuccess(CollageGoodsBean goodsBean) {

    }

    @Override
    public void deleteCollageSuccess(ResponseData<String> booleanResponseData, int code) {
    }

    @Override
    public void invalidCollageSuccess(ResponseData<String> booleanResponseData, int staus) {

    }

}
