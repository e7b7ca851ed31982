/*
 * Shows a swipeable onboarding pager whose pages come either from guide image URLs fetched from
 * the server or, on failure or an empty reply, from four bundled layouts. onCreate starts two
 * requests: requestEnv, which fills mViewList, and postChanel, which reports device details. Once
 * mViewList is filled, setData builds the adapter and the dot row and wires the page listener.
 * That listener slides the highlighted dot and, on the last page, swaps the dots for the two exit
 * buttons. Both exit buttons store is_guide = true in the "KEY" preferences before leaving.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.GuideViewPagerAdatper;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GuideBean;
import com.vellelio.juyiting.utils.AppUtil;
import com.vellelio.juyiting.utils.DensityUtils;
import com.vellelio.juyiting.widget.DepthPageTransformer;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.in_viewpager)
    ViewPager mInViewpager;
    @BindView(R.id.bt_login)
    TextView mBtLogin;
    @BindView(R.id.bt_next)
    Button mBtNext;
    /**
     * Row of small dots, one per page, filled by addDots; child spacing here is what mDistance is
     * measured from.
     */
    @BindView(R.id.in_ll)
    LinearLayout mInLl;
    /**
     * Highlighted dot drawn over the gray row; its leftMargin is rewritten on every scroll to
     * track the pager.
     */
    @BindView(R.id.iv_light_dots)
    ImageView mIvLightDots;
    @BindView(R.id.rl_dots)
    RelativeLayout mRlDots;
    @BindView(R.id.activity_guide)
    RelativeLayout mActivityGuide;

    /**
     * Holds inflated Views for the bundled pages or image URL Strings for server pages, hence
     * Object; its size drives dot count and last-page detection, so it must be filled before
     * setData.
     */
    private List<Object> mViewList = new ArrayList<>();

    /**
     * Pixel step between neighbouring dots, measured after first layout; stays 0 until then, which
     * pins the indicator at the left edge.
     */
    private int mDistance;

    private boolean isVivoCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, or the bound views would not exist
        // yet.
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        // Page content arrives asynchronously; setData runs only from the request callback or the
        // default fallback.
        requestEnv();
        postChanel();
    }

    /**
     * Sends the device UUID, model, system version and channel to the server; the reply body is
     * ignored and failures are only passed to the base handler.
     */
    private void postChanel() {
        MeAPI meAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);
        HttpController.getInstance().getService().setRequsetApi(meAPI.postChanel(
                AppUtil.getUUID(),
                AppUtil.getDeviceModel(),
                AppUtil.getSystemVersion(),
                AppUtil.getChannel()
        )).call(new HttpResponseBodyCall<String>() {
            @Override
            public void onSuccessBody(String body) {

            }

            @Override
            public void onFailed(HttpException exception) {
                super.onFailed(exception);

            }
        });
    }

    @OnClick({R.id.in_viewpager, R.id.bt_login, R.id.bt_next, R.id.in_ll, R.id.iv_light_dots, R.id.rl_dots, R.id.activity_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.in_viewpager:
                break;
            // Opens the login route tagged with type "guide", marks is_guide and closes this
            // screen.
            case R.id.bt_login:
                ARouter.getInstance().build("/visitor/login")
                        .withString("type", "guide")
                        .navigation(getApplication());
                // is_guide is written before finish so it is stored whichever route follows.
                SPUtils.getInstance("KEY").put("is_guide", true);
                finish();
                break;

            // Any other clicked id, including the pager and dot row, falls through with no action.
            case R.id.bt_next:
                Intent intent = new Intent(getApplicationContext(), Main2Activity.class);
                startActivity(intent);
                SPUtils.getInstance("KEY").put("is_guide", true);
                // Called right after startActivity so the custom enter and exit animations apply
                // to this transition.
                overridePendingTransition(R.anim.ad_activity_ent_animation, R.anim.ad_activity_exit_animation);
                finish();
                break;
        }
    }

    private void moveDots() {

        // Child positions are only valid after layout, so the step is read in a one-shot global
        // layout callback.
        mIvLightDots.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mInLl.getChildCount() > 1) {
                    // Equals the first dot's width plus the second dot's left margin; if dp2px
                    // yields 32 for 16dp and 4 for 2dp, mDistance is 36.
                    mDistance = mInLl.getChildAt(1).getLeft() - mInLl.getChildAt(0).getLeft();
                }
                // Removing itself keeps the measurement to the first layout pass.
                mIvLightDots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });

        mInViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Whole pages plus the fraction being swiped: position 1, offset 0.5, mDistance 36
                // gives 36 + 18 = 54.
                int const_leftMargin = position * mDistance + (int) (positionOffset * mDistance);


                // Cast relies on the indicator sitting inside a RelativeLayout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvLightDots.getLayoutParams();
                params.leftMargin = const_leftMargin;
                mIvLightDots.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // With four pages the last index is 3; reaching it swaps the dot row for the two
                // exit buttons.
                if (position == mViewList.size() - 1) {

                    mBtNext.setVisibility(View.VISIBLE);
                    mBtLogin.setVisibility(View.VISIBLE);
                    mRlDots.setVisibility(View.GONE);
                }
                if (position != mViewList.size() - 1) {
                    // Restores the dots only if the buttons were showing, that is after leaving
                    // the last page.
                    if (mBtNext.getVisibility() == View.VISIBLE) {
                        mBtNext.setVisibility(View.GONE);
                        mBtLogin.setVisibility(View.GONE);
                        mRlDots.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //添加引导页下的小灰点
    private void addDots() {
        // Builds one 16dp by 2dp gray bar per entry in mViewList.
        for (int i = 0; i < mViewList.size(); i++) {
            View dot = new View(this);
            dot.setBackgroundResource(R.drawable.gray_rectangle);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 16.0F), DensityUtils.dp2px(this, 2.0F));
            // Only bars after the first get the 2dp gap, so spacing appears between bars and not
            // before the first.
            if (i > 0) {
                params.leftMargin = DensityUtils.dp2px(this, 2.0F);
            }
            dot.setLayoutParams(params);
            mInLl.addView(dot);
        }
    }

    //设置点击事件，点击小灰点进入相应界面
    private void setClickListener() {
        // Expects mInLl to hold at least four dots; getChildAt returns null for a missing index.
        mInLl.getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInViewpager.setCurrentItem(0);
            }
        });
        mInLl.getChildAt(1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInViewpager.setCurrentItem(1);
            }
        });
        mInLl.getChildAt(2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mInViewpager.setCurrentItem(2);
            }
        });

        mInLl.getChildAt(3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mInViewpager.setCurrentItem(3);
            }
        });
    }

    /**
     * Fallback content: inflates bundled layouts and adds guide0 to guide3, in that order, as four
     * pages.
     */
    private void initDefaultData() {
        LayoutInflater inflater = getLayoutInflater();

        inflater = LayoutInflater.from(this);
        View vivoView = inflater.inflate(R.layout.guide_vivo, null);
        View guide0View = inflater.inflate(R.layout.guide0, null);
        View guide1View = inflater.inflate(R.layout.guide1, null);
        View guide2View = inflater.inflate(R.layout.guide2, null);
        View guide3View = inflater.inflate(R.layout.guide3, null);
        mViewList.add(guide0View);
        mViewList.add(guide1View);
        mViewList.add(guide2View);
        mViewList.add(guide3View);
        setData();
    }

    /**
     * Fetches the guide image list; a null bean, a null or empty list, or a failure all fall back
     * to initDefaultData.
     */
    public void requestEnv() {

       MeAPI mRes = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);
        HttpController.getInstance().getService().setRequsetApi(mRes.requestGuide()).call(new HttpResponseBodyCall<GuideBean>() {
            @Override
            public void onSuccessBody(GuideBean bean) {
                if (bean == null) {
                    initDefaultData();
                    return;
                }
                List<String> guideImgUrls = bean.getGuideImg();
                if (guideImgUrls == null || guideImgUrls.size() == 0) {
                    initDefaultData();
                    return;
                }
                for (int i = 0; i < guideImgUrls.size(); i++) {
                    // Each URL is rewritten in place through Contain.getImageUrl before the pager
                    // sees it.
                    guideImgUrls.set(i, Contain.getImageUrl(getApplicationContext(), guideImgUrls.get(i)));
                }
                // Server pages are appended as Strings, so the adapter receives URLs instead of
                // Views.
                mViewList.addAll(guideImgUrls);
                setData();
            }

            @Override
            public void onFailed(HttpException exception) {
                super.onFailed(exception);
                initDefaultData();
            }
        });
    }

    /**
     * Adapter, dots, then page listener; addDots must run before moveDots so the layout callback
     * finds the dots to measure.
     */
    public void setData() {
        mInViewpager.setAdapter(new GuideViewPagerAdatper(this, mViewList));
        addDots();
        moveDots();
        mInViewpager.setPageTransformer(true, new DepthPageTransformer());
    }

    /**
     * Left empty so Back does nothing; the guide is left only through the two buttons.
     */
    @Override
    public void onBackPressed() {
    }
}
