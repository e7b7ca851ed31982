/*
 * Shows the user's participation records in three swipeable tabs: passed, under review and not
 * passed. The starting tab comes from the pageIndex intent extra, and an EventBus event can later
 * switch to the under-review tab. On creation the presenter fetches the user's data, and a
 * non-null result is stored on the application instance. The toolbar's right text opens the
 * publish screen, guarded against rapid repeat taps.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ViewPagerFgAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.newCommerRecord.NoPassFrag;
import com.vellelio.juyiting.fragment.newCommerRecord.PassedFrag;
import com.vellelio.juyiting.fragment.newCommerRecord.UnderReviewFrag;
import com.vellelio.juyiting.mvp.myKampo.MyKampoPresenter;
import com.vellelio.juyiting.mvp.myKampo.MyKampoView;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.TabLayoutUtil;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.StratifiedTipsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/newcommer_join_record",extras = 800)
public class NewCommerJoinRecordActivity extends BaseMVPActivity<MyKampoPresenter> implements MyKampoView {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    private ArrayList fragments;
    private ViewPagerFgAdapter pagerAdapter;
    /**
     * Matched by index to the fragments added in initView. Reordering one without the other
     * mislabels the tabs.
     */
    private String[] tabTitles = new String[]{"已通过", "审核中","未通过"};

    /**
     * Intent extra key that initView reads to choose the starting tab.
     */
    public static final String PAGEINDEX = "pageIndex";
    /**
     * Starting tab index. It defaults to 0, the passed tab.
     */
    private int pageIndex = 0;

    @Override
    public MyKampoPresenter initDaggerPresenter() {
        // Builds a new presenter; the activity reaches it later through getPresenter.
        return new MyKampoPresenter(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_newcommer_join_record);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registered before the views are built and unregistered in onDestroy. onMessageEvent can
        // fire between the two.
        EventBus.getDefault().register(this);
        initTopBar();
        initView();
    }

    private void initTopBar() {
        TextView tvTilte = topbar.findViewById(R.id.title);
        TextView tvRight = topbar.findViewById(R.id.right_tv);
        tvTilte.setText("参加记录");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发布");
        tvRight.setOnClickListener(v -> {
            //防止连点
            if (!CommonUtils.isFastClick()) {
                    ARouter.getInstance().build("/root/newcommergoods").navigation(getContext());
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initView() {

        // A missing extra falls back to 0, the passed tab. ViewPager clamps values outside 0 to 2.
        pageIndex = getIntent().getIntExtra(PAGEINDEX,0);
        //获取用户信息
        getPresenter().requestMineData();

        fragments = new ArrayList<>();
        PassedFrag passedFrag = PassedFrag.newInstance();
        UnderReviewFrag underReviewFrag = UnderReviewFrag.newInstance();
        NoPassFrag noPassFrag = NoPassFrag.newInstance();
        fragments.add(passedFrag);
        fragments.add(underReviewFrag);
        fragments.add(noPassFrag);

        // Queued with post, so it runs after initView returns and setupWithViewPager has created
        // the tabs it styles.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtil.setIndicator(tabLayout, 16, 16);
            }
        });
        pagerAdapter = new ViewPagerFgAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // With three pages, a limit of 2 keeps all three fragments alive whichever tab is shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        // Set before setupWithViewPager, so the tab layout selects the matching tab when it is
        // linked.
        viewPager.setCurrentItem(pageIndex);
        tabLayout.setupWithViewPager(viewPager);


    }


    /**
     * Offers two routes in one dialog: choosing existing goods with flag 2, or uploading new
     * goods. The content text and the sure-button text and colour are set after show.
     */
    private void take() {
        StratifiedTipsDialog dialog = new StratifiedTipsDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/root/select_collage_goods").withInt("flag", 2).navigation();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    ARouter.getInstance().build("/root/uploadgoods").navigation(getContext());
            }
        });
        dialog.show();
        dialog.setmContent("店铺选择商品");
        dialog.setSureContent("新建商品",ContextCompat.getColor(APP.getContext(),R.color.default_text_corlor));
    }


    /**
     * Shows the dialog only while the activity is not finishing. It returns the dialog either way
     * so the caller can keep a handle to it.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle
                , listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final CommonEvent event) {
        String message = event.getMessage();
        // Only the under-review message is handled, moving the pager to index 1, the under-review
        // tab. Any other message is ignored.
        if (EventConfig.TO_UNDER_REVIEW.equals(message)) {
            viewPager.setCurrentItem(1);
        }
    }


    @Override
    public void requestMineDataSuccess(UserData bean) {
        // A null body keeps the user already stored on the application instance.
        if (bean==null){
            return;
        }
        APP.getInstance().setUser(bean);
    }

    /**
     * Failures are ignored, and the stored user stays as it was.
     */
    @Override
    public void requestMineDataFail(String err) {

    }
}
