/*
 * Lets the user pick auction items in two tabs, one listing all items and one listing the chosen
 * ones, then either sends the chosen ids to the server or hands the list back to the caller.
 * onCreateView binds the views and builds both AddAuctionsFragment pages over one selection list
 * taken from the intent. It also registers for EventBus events, and onDestroy unregisters. The
 * toolbar search button opens a search screen seeded with the current selection, and its picks
 * come back as LIVE_SEARCH_GOODS events that are pushed into both pages. The intent's "type" picks
 * the confirm path: LIVING_TYPE posts to the server, and any other value returns a result.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyOrderPagerAdapter;
import com.vellelio.juyiting.api.LiveAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.AddPushBody;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.add.AddAuctionsFragment;
import com.vellelio.juyiting.widget.YFToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe ：添加拍品
 */
@Route(path = "/root/live_add_auctions", extras = 800)
public class AddAuctionsActivity extends BaseMVPActivity {

    @BindView(R.id.toolbar)
    YFToolbar toolbar;
    @BindView(R.id.tabSegment)
    QMUITabSegment tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Order matters: index 0 is the all page and index 1 the selected page, and the tab loop reads
     * titleName by the same index, so a third fragment would overrun the two-entry title array.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String[] titleName = new String[]{"全部", "已选择"};

    /**
     * Compared with type when confirming; only an exact match sends the selection to the server
     * instead of returning it to the caller.
     */
    public static int LIVING_TYPE = 1;
    public static int UPLOAD_BACK = 10000;
    /**
     * Filled from the "type" intent extra with a default of 0, so a caller that sets nothing gets
     * the return-result path on confirm.
     */
    private int type = 0;

    private List<SingleAuctionDetailBean> selectList;

    private AddAuctionsFragment selectFragment;
    private AddAuctionsFragment allFragment;

    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.live_add_goods);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initListener();
    }

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        // Unchecked cast of the "selectList" extra; a missing extra becomes an empty list so both
        // pages always receive a non-null list.
        selectList = (List<SingleAuctionDetailBean>) getIntent().getSerializableExtra("selectList");
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        toolbar.setTitleText("添加拍品");
        toolbar.setBottomLineVis(false);
        toolbar.setRightImage(R.mipmap.home_icon_search);
        // The first argument tells the two pages apart (0 all, 1 selected); both receive the same
        // selectList reference as their starting selection.
        allFragment = new AddAuctionsFragment(0, type, selectList);
        selectFragment = new AddAuctionsFragment(1, type, selectList);
        fragments.add(allFragment);
        fragments.add(selectFragment);
        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(getSupportFragmentManager(), fragments);
        for (int i = 0; i < fragments.size(); i++) {
            QMUITabSegment.Tab tabItem = new QMUITabSegment.Tab(titleName[i]);
            tabSegment.addTab(tabItem);
        }
        // 15dp converted to pixels once and used for both the tab item spacing and the segment's
        // left and right padding.
        int space = QMUIDisplayHelper.dp2px(this, 15);
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(1);
        tabSegment.setItemSpaceInScrollMode(space);
        // Passing false keeps the tabs added above rather than taking titles from the pager
        // adapter.
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setPadding(space, 0, space, 0);
        tabSegment.setTabTextSize(SizeUtils.sp2px(15));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.text_333333));
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.text_666666));
        tabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.shape_bottom_indicator));
        // Both the pager and the tabs are set to page 0 so they start in step.
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);
        tabSegment.selectTab(0);
    }

    private void initListener() {
        // Paired with the unregister in onDestroy, so events only reach this screen while it is
        // alive.
        EventBus.getDefault().register(this);
        toolbar.setOnRightListener(() -> {
            // The search screen gets the selected page's current data plus the live type; its
            // picks return through LIVE_SEARCH_GOODS events, not an activity result.
            List<SingleAuctionDetailBean> data = selectFragment.getSelectData();
            ARouter.getInstance().build("/root/live_search_goods")
                    .withSerializable("selectList", (Serializable) data)
                    .withInt("type", LiveSearchGoodsActivity.AUCTIONS_TYPE)
                    .withInt("liveType",type).navigation();
        });

    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                // The selection is read from the selected page; a null or empty list only shows a
                // toast and the screen stays open.
                List<SingleAuctionDetailBean> selectData = selectFragment.getSelectData();
                if (selectData != null && selectData.size() > 0) {
                    if(type == LIVING_TYPE){
                        addAuctions(selectData);
                    }else {
                        Intent intent = new Intent();
                        intent.putExtra("selectlist", (Serializable) selectData);
                        // Non-live callers receive result code 101 with the list stored under the
                        // "selectlist" key.
                        setResult(101, intent);
                        finish();
                    }
                }else {
                    ToastUtils.showShort("请选择拍品");
                }
                break;
            case R.id.tv_cancel:
                // Cancel only shows the confirm button and toolbar again; it neither clears the
                // selection nor closes the screen.
                tvConfirm.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void addAuctions(List<SingleAuctionDetailBean> selectData) {
        // Ids are copied in list order; for example, three selected beans give a three-element
        // array with the first bean's id at index 0.
        String[] ids = new String[selectData.size()];
        int index = 0;
        for (SingleAuctionDetailBean bean : selectData) {
            ids[index] = bean.getId();
            index++;
        }
        LiveAPI liveAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        // Sends the ids under "auctionGoods". On success it broadcasts LIVE_GOODS_LIST_REFRESH so
        // listening screens reload, then closes. On failure it shows the error message and stays
        // open so the user can try again.
        HttpController.getInstance().getService().setRequsetApi(liveAPI.goodsUpdate(new AddPushBody("auctionGoods", ids)))
                .call(new HttpResponseBodyCall<String>() {
                    @Override
                    public void onSuccessBody(String data) {
                        EventBus.getDefault().post(new CommonEvent(EventConfig.LIVE_GOODS_LIST_REFRESH));
                        AddAuctionsActivity.this.finish();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    public void setSureView(boolean isEdit) {
        // GONE rather than INVISIBLE, so a hidden confirm button takes up no layout space.
        tvConfirm.setVisibility(isEdit ? View.VISIBLE : View.GONE);
    }

    public void notifySelectData(SingleAuctionDetailBean bean) {
        // The null checks cover calls that arrive before initView has created the pages.
        if (selectFragment != null) {
            selectFragment.notifySelectData(bean);
        }
    }

    public void notifyAllData(SingleAuctionDetailBean bean) {
        if (allFragment != null) {
            allFragment.notifyAllData(bean);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because the handler updates fragment views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent message) {
        // 搜索回来
        if (EventConfig.LIVE_SEARCH_GOODS.equals(message.getMessage())) {
            SingleAuctionDetailBean bean = message.getAuctionsBean();
            if(bean != null){
                notifySelectData(bean);
                notifyAllData(bean);
            }
        }else if(EventConfig.AUCTION_CATEGORY_PUBLISHSUCCESS.equals(message.getMessage())){
            // A successful category publish reloads only the all page; the selected page is left
            // as it is.
            if(allFragment != null){
                allFragment.refreshData();
            }
        }
    }
}
