/*
 * Lets the user pick goods or auction items to link to a live stream, showing each list as a page
 * of a tab bar over a ViewPager. initView reads the preselected goods and auction ids from the
 * launching intent and gives them to the two page fragments. Shop users get both pages; other
 * users get only the auction page, and the tab bar is hidden. The activity is registered on the
 * EventBus from initListener until onDestroy. onActivityResult refreshes the matching fragment
 * when a result comes back with one of the two request codes.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyOrderPagerAdapter;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.select.AuctionsFragment;
import com.vellelio.juyiting.fragment.select.GoodsFragment;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 直播关联商品取拍品
 */
@Route(path = "/root/posts_add_goods", extras = 800)
public class AddGoodsAndAuctionActivity extends BaseMVPActivity {


    /**
     * A result arriving with this request code makes onActivityResult refresh the goods page.
     */
    public static int GOODS_UPLOAD_BACK=10000;//代表上传商品的requestCode=选择关联商品

    /**
     * A result arriving with this request code makes onActivityResult refresh the auction page.
     */
    public static int AUCTION_UPLOAD_BACK=10001;//代表上传拍品的requestCode=选择关联拍品

    @BindView(R.id.toolbar)
    YFToolbar toolbar;

    @BindView(R.id.tabSegment)
    QMUITabSegment tabSegment;

    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    /**
     * Tab labels, read by page position in initView; with two pages the tabs read "商品" then "拍品".
     */
    private String[] titleName={"商品","拍品"};

    private List<Fragment> fragments = new ArrayList<>();

    private AuctionsFragment auctionsFragment;

    private GoodsFragment goodsFragment;

    private UserData user;

    /**
     * Preselected ids taken from the "goodsId" and "auctionsId" intent extras; either is null when
     * its extra is absent, and each is handed to its fragment's constructor.
     */
    private String goodsSelectId,auctionSelectId;

    private ImageView mIvRight;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // ButterKnife binding must run before initView, which uses the bound toolbar, tab bar and
        // pager.
        setContentView(R.layout.live_add_goods);
        butterknife.ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initListener();
    }


    @Override
    public BasePresenter initDaggerPresenter() {
        // The screen uses no presenter.
        return null;
    }

    private void initView() {
        goodsSelectId=getIntent().getStringExtra("goodsId");
        auctionSelectId=getIntent().getStringExtra("auctionsId");
        toolbar.setTitleText("关联商品");
        toolbar.setTvCancleVis(true);
        user = APP.getInstance().getUser_2();
        // Without a logged-in user, no fragment is created and no adapter is set, so the pager
        // stays empty and both fragment fields stay null; onActivityResult checks for this.
        if (user==null){
            return;
        }

        goodsFragment=new GoodsFragment(goodsSelectId);
        auctionsFragment=new AuctionsFragment(auctionSelectId);

        // Only the user type "shop" gets a goods page, placed first so it is selected at index 0;
        // any other type, including a null type, gets just the auction page.
        if ("shop".equals(user.getUser().getType())) {
            fragments.add(goodsFragment);
            fragments.add(auctionsFragment);
        }else {
            tabSegment.setVisibility(View.GONE);
            fragments.add(auctionsFragment);
        }

        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(getSupportFragmentManager(),fragments);

        // Tabs are added by hand, one per page, so their count always matches the fragment list.
        for (int i = 0; i < fragments.size(); i++) {
            QMUITabSegment.Tab tab = new QMUITabSegment.Tab(titleName[i]);
            tabSegment.addTab(tab);
        }
        // 15 dp converted to pixels, used both as the space between tabs and as the bar's left and
        // right padding.
        int space = QMUIDisplayHelper.dp2px(this, 15);
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(1);
        tabSegment.setItemSpaceInScrollMode(space);
        // Passing false keeps the hand-made tabs instead of rebuilding them from adapter page
        // titles.
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setPadding(space,0,space,0);
        tabSegment.setTabTextSize(SizeUtils.sp2px(15));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this,R.color.text_333333));
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this,R.color.text_666666));
        tabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.shape_bottom_indicator));
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

        tabSegment.selectTab(0);
    }

    private void initListener() {
        // Registration happens even when initView returned early, so the unregister in onDestroy
        // always has a matching register.
        EventBus.getDefault().register(this);

        toolbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {

            }
        });
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are delivered on the main thread, so a handler here may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String msg = event.getMessage();
        if (EventConfig.LIVE_SEARCH_GOODS.equals(msg)) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The result code is not checked, so a cancelled upload still triggers a refresh; the null
        // checks cover the case where no user was logged in.
        if (requestCode==GOODS_UPLOAD_BACK){
            if (goodsFragment!=null)
            goodsFragment.refreshData();
        }else if (requestCode==AUCTION_UPLOAD_BACK){
            if (auctionsFragment!=null)
            auctionsFragment.refreshData();
        }
    }
}
