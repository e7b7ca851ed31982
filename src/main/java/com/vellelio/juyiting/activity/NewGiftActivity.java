/*
 * Shows the coupons granted to a new user, nine to a page in a paged grid, with a row of grey dots
 * and a red marker below it. onCreateView binds the views, injects the route argument, sets up the
 * title bar, and asks Main2Presenter for the gift data. The presenter's answer comes back through
 * requestNewGiftSuccess, which fills the pager and, when there is more than one page, builds the
 * dot row. After layout the dot spacing is measured, and the page listener uses it to slide the
 * red marker as the user swipes. The activity also talks to other screens over EventBus.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.GVPAdapter;
import com.vellelio.juyiting.adapter.NewGiftAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.CheckGiftData;
import com.vellelio.juyiting.bean.GiftData;
import com.vellelio.juyiting.bean.HomeConfigBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.main2.Main2Presenter;
import com.vellelio.juyiting.mvp.main2.Main2View;
import com.vellelio.juyiting.mvp.updateApp.UpdateUtils;
import com.vellelio.juyiting.utils.DensityUtils;
import com.vellelio.juyiting.widget.GridViewPager;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/new_gift")
public class NewGiftActivity extends BaseMVPActivity implements Main2View {
    /**
     * Route argument filled by ARouter's inject. A value of 1 also shows the update tips when the
     * screen opens.
     */
    @Autowired(name = "type")
    int type;

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.gvp_gift)
    GridViewPager mGvpGift;
    @BindView(R.id.ll_point_group)
    LinearLayout mLlPointGroup;
    @BindView(R.id.view_red_point)
    View mViewRedPoint;
    @BindView(R.id.view_skip)
    View mViewSkip;


    private Main2Presenter main2Presenter;
    private NewGiftAdapter mAdapter;
    private List<String> mList = new ArrayList<>();
    /**
     * Distance in pixels between the left edges of two neighbouring dots. It stays 0 until the dot
     * row has been laid out.
     */
    private int mPointWidth;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_gift);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Must run before initTopBar, because initTopBar reads type.
        ARouter.getInstance().inject(this);
        initTopBar();
        initViews();
        initData();
        // Registered last and unregistered in onDestroy, so TO_MALL events reach this screen for
        // its whole lifetime.
        EventBus.getDefault().register(this);
    }

    private void initTopBar() {
        TextView centerView = topbar.findViewById(R.id.title);
        centerView.setText(getString(R.string.gift_success));
        topbar.setBottomLineVis(true);
        APPUser user = LoginManager.getInstance().getUser();
        if (user != null) {
            // Clears the gift list cached on the logged-in user once this screen shows the gifts.
            user.setGiftArr(null);
        }
        if (type == 1) {
            UpdateUtils.showTips(this);
        }
    }

    private void initViews() {
        main2Presenter = new Main2Presenter(this);
        // The result arrives through the Main2View callbacks, mainly requestNewGiftSuccess.
        main2Presenter.requestGiftData("");
    }


    private void initData() {


    }

    /*初始化引导页的小圆点*/
    private void initIndicator(int count) {
        for (int i = 0; i < count; i++) {// 循环加入点
            View point = new View(this);
            point.setBackgroundResource(R.drawable.shape_point_grey);
            // 初始化布局参数
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 7),
                    DensityUtils.dp2px(this, 7));
            if (i > 0) {// i = 0，不需要左边距
                // 指定圆点的左边距
                params.leftMargin = DensityUtils.dp2px(this, 10);
            }
            point.setLayoutParams(params);// 设置圆点的布局参数
            mLlPointGroup.addView(point);// 将圆点添加给线性布局
        }
        // 监听views是否执行了onMeasure方法,如果视图执行了onMeasure方法,那么里面的宽高,都是被测量过的
        mLlPointGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                System.out.println("layout 结束");
                // 当layout执行结束后回调此方法
                // 移除其监听,下次调用就不会进来了
                mLlPointGroup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // 计算两点间的距离
                try {
                    // With 7dp dots and a 10dp margin the spacing is 17dp, which is 51px at 3x
                    // density. If there is no second dot, getChildAt(1) returns null and the catch
                    // falls back to 8dp.
                    mPointWidth = mLlPointGroup.getChildAt(1).getLeft() - mLlPointGroup.getChildAt(0).getLeft();
                    System.out.println("圆点距离:" + mPointWidth);
                } catch (Exception e) {
                    mPointWidth = DensityUtils.dp2px(NewGiftActivity.this, 8);
                }

            }
        });

        // The listener is only added here, so the red marker moves only when there are more than
        // nine coupons.
        mGvpGift.addOnPageChangeListener(new GuidePageListener());
    }

    @Override
    public void requestNewGiftSuccess(GiftData data) {
        GiftData.DataBean dataBean = data.getData();
        if (dataBean != null) {
            List<GiftData.DataBean.CouponsTypeArrBean> typeList = dataBean.getCouponsTypeArr();
            mGvpGift.setGVPAdapter(new MyAdapter(R.layout.item_new_gift, typeList));
            // Indicator count is size / 9 rounded up, e.g. 20 coupons give 3 dots. With 9 or fewer the
            // dots are hidden but still take up their space.
            if (typeList.size() > 9) {
                initIndicator((typeList.size() + 8) / 9);
            } else {
                mLlPointGroup.setVisibility(View.INVISIBLE);
            }
        }

    }

    private class MyAdapter extends GVPAdapter<GiftData.DataBean.CouponsTypeArrBean> {

        public MyAdapter(int layoutId, List<GiftData.DataBean.CouponsTypeArrBean> datas) {
            super(layoutId, datas);
        }

        @Override
        public void bind(View view, int position, GiftData.DataBean.CouponsTypeArrBean m) {
            TextView tv_money = view.findViewById(R.id.tv_money);
            TextView tv_name = view.findViewById(R.id.tv_name);
            // Price is followed by the yuan sign, and a negative threshold is shown as 0. For
            // example, a threshold of -5 reads "满0可用".
            tv_money.setText(m.getPrice() + "元");
            tv_name.setText("满" + (m.getDoorPrice() < 0 ? 0 : m.getDoorPrice()) + "可用");
        }
    }

    @Override
    public void requestNewGiftFail(String message) {

    }

    @Override
    public void checkGiftDataSuccess(CheckGiftData data) {

    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestMineSuccess(UserData result) {

    }


    @OnClick(R.id.view_skip)
    public void onViewClicked() {
    }

    // 设置外边距
    public void setMargins(View v, int l, int t, int r, int b) {
        // Does nothing unless the view's layout params support margins. requestLayout makes the
        // new margins take effect.
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
            p.setMargins(l, t, r, b);
            v.requestLayout();
        }
    }


    @Override
    public void getConfigSuccess(HomeConfigBean data) {
    }

    public void toast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    //返回键
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Posts on every stop, including when another screen covers this one, not only when the
        // screen finishes.
        EventBus.getDefault().post(new CommonEvent(EventConfig.NEWGIFT_FINISH));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent msg) {
        String message = msg.getMessage();
        // Closes this screen when another part of the app sends TO_MALL.
        if (EventConfig.TO_MALL.equals(message)) {
            finish();
        }
    }


    /**
     * Moves the red marker in step with the swipe, so it tracks the dot of the page being shown.
     */
    class GuidePageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            // 更新小红点距离
            int leftMargin = (int) (mPointWidth * positionOffset) + position * mPointWidth;

            // 改变小红点的左边距
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mViewRedPoint.getLayoutParams();
            // The cast above requires the red marker's parent to be a RelativeLayout.
            params.leftMargin = leftMargin;

            // 重新设置布局参数
            mViewRedPoint.setLayoutParams(params);
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }
}
