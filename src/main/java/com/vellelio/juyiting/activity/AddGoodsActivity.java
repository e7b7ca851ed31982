/*
 * Lets the user pick goods on two tabs, all goods and selected goods, each an AddGoodsFragment
 * over a ViewPager, with both fed the same selection list from the launching intent. Confirm reads
 * the selection from the selected-goods fragment. When type equals LIVING_TYPE it sends the goods
 * ids to the server, broadcasts LIVE_GOODS_LIST_REFRESH and closes; otherwise it hands the list
 * back to the caller as an activity result. The toolbar's search icon opens a search screen with
 * the current selection, and goods picked there arrive as LIVE_SEARCH_GOODS events that are pushed
 * into both fragments. The activity registers with EventBus in initListener and unregisters in
 * onDestroy.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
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
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.add.AddGoodsFragment;
import com.vellelio.juyiting.widget.YFToolbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/live_add_goods", extras = 800)
public class AddGoodsActivity extends BaseMVPActivity {

    @BindView(R.id.toolbar)
    YFToolbar toolbar;
    @BindView(R.id.tabSegment)
    QMUITabSegment tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Compared with the "type" extra: when equal, confirm saves the selection to the server
     * instead of returning it to the caller.
     */
    public static int LIVING_TYPE = 1;
    /**
     * Request code that makes onActivityResult reload the all-goods tab.
     */
    public static int UPLOAD_BACK = 10000;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, indexed in the same order as fragments, so this array needs at least as many
     * entries as there are fragments.
     */
    private String[] titleName = {"全部","已选择"};

    private ImageView mIvRight;
    /**
     * Mode read from the intent (default 0); passed to both fragments and to the search screen as
     * liveType.
     */
    private int type = 0;
    private List<GoodsDetailModel> selectList;
    private boolean isSearch;


    /**
     * Order matters: the layout must exist before ButterKnife binds, and the bound views must
     * exist before initView configures them.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.live_add_goods);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initListener();
    }

    private AddGoodsFragment allFragment;
    private AddGoodsFragment selectFragment;

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        // Unchecked cast of the caller's list; a missing extra becomes an empty list so the
        // fragments never receive null.
        selectList = (List<GoodsDetailModel>) getIntent().getSerializableExtra("selectList");
        if (selectList == null) {
            selectList = new ArrayList<>();
        }
        toolbar.setTitleText("添加商品");
        toolbar.setBottomLineVis(false);
        toolbar.setRightImage(R.mipmap.home_icon_search);
        // Both fragments get the same list object, told apart only by the first argument (0 for
        // all goods, 1 for selected goods).
        allFragment = new AddGoodsFragment(0,type,selectList);
        selectFragment = new AddGoodsFragment(1,type,selectList);
        fragments.add(allFragment);
        fragments.add(selectFragment);
        MyOrderPagerAdapter pagerAdapter = new MyOrderPagerAdapter(getSupportFragmentManager(), fragments);
        // One tab per fragment, titled from titleName by position.
        for (int i = 0; i < fragments.size(); i++) {
            tabSegment.addTab(new QMUITabSegment.Tab(titleName[i]));
        }
        // 15 dp converted to pixels, used both as the space between tabs and as the strip's left
        // and right padding.
        int pagerPadding = QMUIDisplayHelper.dp2px(this, 15);
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(1);
        tabSegment.setItemSpaceInScrollMode(pagerPadding);
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setPadding(pagerPadding, 0, pagerPadding, 0);
        tabSegment.setTabTextSize(SizeUtils.sp2px(15));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.text_333333));
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.text_666666));
        tabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.shape_bottom_indicator));
        // The adapter is attached after tab setup, then page 0 and tab 0 are selected so both
        // start on the all-goods tab.
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        tabSegment.selectTab(0);
    }

    private void initListener() {
        // Registered once here, paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

        toolbar.setOnRightListener(() -> {
            // The current selection is read at tap time and sent to the search screen along with
            // GOODS_TYPE and this screen's mode as liveType.
            List<GoodsDetailModel> data = selectFragment.getSelectData();
            ARouter.getInstance()
                    .build("/root/live_search_goods")
                    .withSerializable("selectList", (Serializable) data)
                    .withInt("type", LiveSearchGoodsActivity.GOODS_TYPE)
                    .withInt("liveType", type)
                    .navigation();
        });
    }

    @OnClick({R.id.tv_confirm, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                List<GoodsDetailModel> data = selectFragment.getSelectData();
                // A null or empty selection only shows a toast and leaves the screen open.
                if (data != null && data.size() > 0) {
                    if (type == LIVING_TYPE) {
                        addGoods(data);
                    } else {
                        // In any other mode the list goes back under the "selectlist" key with
                        // result code 101, and the screen closes at once.
                        Intent intent = new Intent();
                        intent.putExtra("selectlist", (Serializable) data);
                        setResult(101, intent);
                        finish();
                    }
                } else {
                    ToastUtils.showShort("请选择商品");
                }
                break;
            case R.id.tv_cancel:
                // Cancel clears isSearch and shows the confirm button and toolbar again.
                isSearch = false;
                tvConfirm.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 新增商品
     */
    private void addGoods(List<GoodsDetailModel> data) {
        // Copies ids in list order; for three selected goods with ids a, b and c the body carries
        // ["a", "b", "c"].
        String[] strings = new String[data.size()];
        int i = 0;
        for (GoodsDetailModel next : data) {
            strings[i] = next.getId();
            i++;
        }
        LiveAPI liveAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(LiveAPI.class);
        AddPushBody pushBody = new AddPushBody("goods", strings);
        // On success, listeners refresh their live goods list before this screen finishes; on
        // failure the error message is shown and the screen stays open with the selection kept.
        HttpController.getInstance().getService().setRequsetApi(liveAPI.goodsUpdate(pushBody)).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String s) {
                EventBus.getDefault().post(new CommonEvent(EventConfig.LIVE_GOODS_LIST_REFRESH));
                finish();
            }

            @Override
            public void onFailed(HttpException exception) {
                ToastUtils.showShort(exception.getMessage());
            }
        });
    }

    /**
     * Public so other components can show or hide the confirm button.
     */
    public void setSureView(boolean show) {
        tvConfirm.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void notifySelectData(GoodsDetailModel goods) {
        // Fragments are created in initView; the null check makes an earlier call do nothing.
        if (selectFragment != null) {
            selectFragment.notifySelectData(goods);
        }
    }

    public void notifyAllData(GoodsDetailModel goods) {
        if (allFragment != null) {
            allFragment.notifyAllData(goods);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching the fragments after the activity is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * No presenter is created; the single network call is made directly in addGoods.
     */
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * Delivered on the main thread, so fragments are updated on the UI thread; events with other
     * messages, or with no goods attached, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent messageEvent) {
        String message = messageEvent.getMessage();
        // A goods item picked on the search screen is pushed into both tabs so they stay in sync.
        if (EventConfig.LIVE_SEARCH_GOODS.equals(message)) {
            GoodsDetailModel goodDataBean = messageEvent.getGoodDataBean();
            if (goodDataBean != null) {
                notifySelectData(goodDataBean);
                notifyAllData(goodDataBean);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with this request code reloads the all-goods tab, whatever resultCode it
        // carries.
        if (requestCode == UPLOAD_BACK) {
            if (allFragment != null) {
                allFragment.refreshData();
            }
        }
    }

}
