package com.vellelio.juyiting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.fragment.PageItem;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.HomeMenuAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Constants;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.MessageNewModel;
import com.vellelio.juyiting.bean.ShopStatusBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.ApplyShopDialog;
import com.vellelio.juyiting.fragment.ApplyShopRefuseDialog;
import com.vellelio.juyiting.fragment.ApplyingShopDialog;
import com.vellelio.juyiting.fragment.MFragmentPagerAdapter;
import com.vellelio.juyiting.fragment.OneTipsDialog;
import com.vellelio.juyiting.fragment.TwoSelectDialog;
import com.vellelio.juyiting.im.DemoCache;
import com.vellelio.juyiting.im.SessionHelper;
import com.vellelio.juyiting.mvp.main.DaggerMainCompnent;
import com.vellelio.juyiting.mvp.main.MainContract;
import com.vellelio.juyiting.mvp.main.MainModule;
import com.vellelio.juyiting.mvp.main.MainPresenter;
import com.vellelio.juyiting.widget.popwindow.MainMenuPopwindow;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/visitor/main")
public class MainActivity extends BaseMVPActivity<MainPresenter> implements MainContract.IMainView {

    @Inject
    MainPresenter mPresenter;
    private MFragmentPagerAdapter mMainActivityPageAdapter;
    private ViewPager mViewPage;
    private SPUtils mSpUtils;
    private int mOpenMenuCount = 0;
    public static ImageView mOpemMenuImage;
    @BindView(R.id.iv_home)
    ImageView ivHome;
    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.iv_kampo)
    ImageView ivKampo;
    @BindView(R.id.tv_kampo)
    TextView tvKampo;
    @BindView(R.id.rl_kampo)
    RelativeLayout rlKampo;
    @BindView(R.id.community_unread_tv)
    TextView communityUnreadTv;
    @BindView(R.id.community_unread_ll)
    LinearLayout communityUnreadLl;
    @BindView(R.id.iv_community)
    ImageView ivCommunity;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.rl_community)
    RelativeLayout rlCommunity;
    @BindView(R.id.iv_me)
    ImageView ivMe;
    @BindView(R.id.tv_me)
    TextView tvMe;
    @BindView(R.id.mine_unread_tv)
    TextView mineUnreadTv;
    @BindView(R.id.mine_unread_ll)
    LinearLayout mineUnreadLl;
    @BindView(R.id.rl_me)
    RelativeLayout rlMe;
    @BindView(R.id.rl_post)
    RelativeLayout rlPost;
    private MainMenuPopwindow mainMenuPopwindow;
    /**
     * 接收进入主界面位置的值
     */
    private int position;
    @BindView(R.id.view_tip_kampo)
    View viewTipKampo;
    @BindView(R.id.view_tip_home)
    View viewTipHome;


    private int shopStatus = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        mSpUtils = SPUtils.getInstance("KEY");
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @NonNull
    @Override
    public MainPresenter initDaggerPresenter() {
        DaggerMainCompnent.builder().mainModule(new MainModule(this)).build().injects(this);
        return mPresenter;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);//disable slide back

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        //设置状态栏透明
        QMUIStatusBarHelper.translucent(this);
        //设置状态栏文字颜色
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initView();

        initListener();

        /**
         * 注册用户登录状态的监听
         */
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onParseIntent();
    }

    private void onParseIntent() {
        if (TextUtils.isEmpty(DemoCache.getAccount())) { // 若还未登录，不处理
            return;
        }

        if (!LoginManager.getInstance().isLogin()) {
            return;
        }
        Intent intent = getIntent();
        if (intent == null || !intent.hasExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT")) {
            return;
        }
        ArrayList<IMMessage> messages = (ArrayList<IMMessage>) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        if (messages == null) {
            return;
        }
        if (messages.size() > 1) {
            return;
        }
        //先判断是不是处于后台
        if (Constants.IS_BACKGROUD) {
            IMMessage message = messages.get(0);
            switch (message.getSessionType()) {
                case P2P:
                    SessionHelper.startP2PSession(this, message.getSessionId(), 0);
                    break;
                default:
                    break;
            }
        } else {
            //消息列表
            ARouter.getInstance().build("/root/dialoglist").navigation();
        }

    }

    private void kidout() {
        LoginManager.getInstance().loginOut();
        NIMClient.getService(AuthService.class).logout();

        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.QQ, null);
        LoginActivity.start(this, true);
    }

    Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code.wontAutoLogin()) {
                if (LoginManager.getInstance().isLogin()) {
                    kidout();
                }

            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);
        EventBus.getDefault().unregister(this);
    }

    private void initListener() {
        mViewPage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                setTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private long firstTime = 0;

    private void initView() {
        mOpemMenuImage = (ImageView) findViewById(R.id.iv_home_add);
        mViewPage = (ViewPager) findViewById(R.id.main_page);
        mMainActivityPageAdapter = new MFragmentPagerAdapter(getSupportFragmentManager());
        mViewPage.setAdapter(mMainActivityPageAdapter);
        setTabUI(0);

        LogUtils.e("MMAA", "DASDA");
    }

    @Override
    public void setBottomTabs(List<PageItem> list) {
        PagerAdapter adapter = mViewPage.getAdapter();
        if (adapter != null && mMainActivityPageAdapter != null) {
            mMainActivityPageAdapter.setList(list);
            mViewPage.setOffscreenPageLimit(list.size());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setCommunityUnReadMessage(MessageNewModel count) {
        if (count != null)
            setCommunityUnReadView(count.getCount());
    }

    @Override
    public void getMyInfoSuccess(UserData userData) {
        APP.getInstance().setUser(userData);
        if (userData.getUser() != null) {
            LoginManager.getInstance().getUser().setType(userData.getUser().getType());
            LoginManager.getInstance().getUser().setArtist(userData.getArtist());
        }
        openMenu(rlPost);
    }

    @Override
    public void getMyInfoFail() {
        openMenu(rlPost);
    }

    @Override
    public void getApplyStatusSuccess(ShopStatusBean statusBean, String mApplyType) {


    }


    private void openMenu(View popView) {

        mainMenuPopwindow = new MainMenuPopwindow(MainActivity.this);
        mainMenuPopwindow.setOnDismissListener(() -> mOpemMenuImage.setImageResource(R.mipmap.icon_add_home));
        mainMenuPopwindow.showPopupWindow(popView);
        mOpemMenuImage.setImageResource(R.mipmap.icon_close);
        mainMenuPopwindow.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mainMenuPopwindow.dismiss();
            }
        });
        mainMenuPopwindow.setItemCliclListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (adapter instanceof HomeMenuAdapter) {
                    if (!LoginManager.getInstance().isLogin()) {
                        LoginManager.getInstance().toLogin(getContext());
                        return;
                    }
                    String path = ((HomeMenuAdapter.Menu) adapter.getData().get(position)).getPath();
                    UserData userData = APP.getInstance().getUser_2();
                    switch (path) {
                        case "/root/liveStart":
                            if ( userData != null && userData.getAllApply() != null) {
                                String shop = userData.getAllApply().getShop();
                                //先判断是否已经是商户
                                if ("agree".equalsIgnoreCase(shop)) {
                                    ARouter.getInstance().build(path).navigation();
                                    mainMenuPopwindow.dismiss();
                                }else {
                                    showLiveDialog(shop);
                                }

                            }
                            break;
                        case "/root/publish_productiob":
                            if (userData != null && userData.getAllApply() != null) {
                                String artist = userData.getAllApply().getArtist();
                                if ("agree".equalsIgnoreCase(artist)) {
                                    ARouter.getInstance().build(path).navigation();
                                    mainMenuPopwindow.dismiss();
                                }else {
                                    showProductionDialog(artist);
                                }
                            }
                            break;
                        case "/root/uploadgoods":
                            if ( userData != null && userData.getAllApply() != null) {
                                String shop = userData.getAllApply().getShop();
                                //先判断是否已经是商户
                                if ("agree".equalsIgnoreCase(shop)) {
                                    ARouter.getInstance().build(path).navigation();
                                    mainMenuPopwindow.dismiss();
                                }else {
                                    showGoodsDialog(shop);
                                }

                            }
                            break;

                        default:
                            if (!TextUtils.isEmpty(path)) {
                                ARouter.getInstance().build(path).navigation();
                            }
                            mainMenuPopwindow.dismiss();
                            break;

                    }

                }

            }
        });
        if (mOpenMenuCount <= 0) {
            popView.postDelayed(() -> mOpenMenuCount = 0, 5000);
        } else if (mOpenMenuCount >= 8) {
            mOpenMenuCount = 0;
            APP.setIsTest(!APP.mIsTest);
        }
        LogUtils.d(mOpenMenuCount);
        mOpenMenuCount++;

    }

    private void showProductionDialog(String status) {
        if ("noapply".equalsIgnoreCase(status)) {
            TwoSelectDialog applyDialog = new TwoSelectDialog();
            applyDialog.show(getSupportFragmentManager(), "ApplyDialog");
            applyDialog.setTitle("资格验证");
            applyDialog.setImageResId(R.mipmap.login_icon_unregist);
            applyDialog.setContent("发作品需要验证艺术家的身份信息，您还没申请验证，是否申请？");
            applyDialog.setLeftText("算了");
            applyDialog.setRightText("去申请");
            applyDialog.setOnSelectListener(new TwoSelectDialog.OnSelectListener() {
                @Override
                public void onLeftSelect() {
                    applyDialog.dismiss();
                }

                @Override
                public void onRightSelect() {
                    applyDialog.dismiss();
                    ARouter.getInstance().build("/root/apply_artist").navigation();
                }
            });
        } else if ("reviewed".equalsIgnoreCase(status)) {
            OneTipsDialog tipsDialog = new OneTipsDialog();
            tipsDialog.show(getSupportFragmentManager(), "");
            tipsDialog.setTitle("审核中");
            tipsDialog.setContent("您已提交资格申请，请耐心等候1-3个工作日审核。");
        } else if ("refuse".equalsIgnoreCase(status)) {
            TwoSelectDialog refuseDialog = new TwoSelectDialog();
            refuseDialog.show(getSupportFragmentManager(), "");
            refuseDialog.setTitle("您的申请已被拒绝");
            refuseDialog.setImageResId(R.mipmap.login_icon_unregist);
            refuseDialog.setContent("是否重新上传资料提交申请？");
            refuseDialog.setLeftText("取消");
            refuseDialog.setRightText("重新申请");
            refuseDialog.setOnSelectListener(new TwoSelectDialog.OnSelectListener() {
                @Override
                public void onLeftSelect() {
                    refuseDialog.dismiss();
                }

                @Override
                public void onRightSelect() {
                    refuseDialog.dismiss();
                    ARouter.getInstance().build("/root/apply_artist").navigation();
                }
            });
        }
        mainMenuPopwindow.dismiss();
    }

    private void showGoodsDialog(String status) {
        if ("noapply".equalsIgnoreCase(status)) {
            ApplyShopDialog applyDialog = new ApplyShopDialog();
            applyDialog.show(getSupportFragmentManager(), "ApplyShopDialog");
        } else if ("reviewed".equalsIgnoreCase(status)) {
            ApplyingShopDialog tipsDialog = new ApplyingShopDialog();
            tipsDialog.show(getSupportFragmentManager(), "ApplyingShopDialog");
        } else if ("refuse".equalsIgnoreCase(status)) {
            ApplyShopRefuseDialog refuseDialog = new ApplyShopRefuseDialog();
            refuseDialog.show(getSupportFragmentManager(), "ApplyingShopDialog");
        }
        mainMenuPopwindow.dismiss();
    }

    private void showLiveDialog(String status) {
        if ("noapply".equalsIgnoreCase(status)) {
            TwoSelectDialog applyDialog = new TwoSelectDialog();
            applyDialog.show(getSupportFragmentManager(), "");
            applyDialog.setTitle("资格验证");
            applyDialog.setImageResId(R.mipmap.login_icon_unregist);
            applyDialog.setContent("直播需要验证商户身份信息，您还没申请验证，是否申请？");
            applyDialog.setLeftText("算了");
            applyDialog.setRightText("去申请");
            applyDialog.setOnSelectListener(new TwoSelectDialog.OnSelectListener() {
                @Override
                public void onLeftSelect() {
                    applyDialog.dismiss();
                }

                @Override
                public void onRightSelect() {
                    applyDialog.dismiss();
                    ARouter.getInstance().build("/root/my_shop_regist").navigation();
                }
            });
        } else if ("reviewed".equalsIgnoreCase(status)) {
            OneTipsDialog tipsDialog = new OneTipsDialog();
            tipsDialog.show(getSupportFragmentManager(), "");
            tipsDialog.setTitle("审核中");
            tipsDialog.setContent("您已提交资格申请，请耐心等候1-3个工作日审核。");
        } else if ("refuse".equalsIgnoreCase(status)) {
            TwoSelectDialog refuseDialog = new TwoSelectDialog();
            refuseDialog.show(getSupportFragmentManager(), "ApplyDialog");
            refuseDialog.setTitle("您的商户申请已被拒绝");
            refuseDialog.setImageResId(R.mipmap.login_icon_unregist);
            refuseDialog.setContent("是否重新上传资料提交申请？");
            refuseDialog.setLeftText("取消");
            refuseDialog.setRightText("重新申请");
            refuseDialog.setOnSelectListener(new TwoSelectDialog.OnSelectListener() {
                @Override
                public void onLeftSelect() {
                    refuseDialog.dismiss();
                }

                @Override
                public void onRightSelect() {
                    refuseDialog.dismiss();
                    ARouter.getInstance().build("/root/my_shop_regist").navigation();
                }
            });
        }
        mainMenuPopwindow.dismiss();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        position = savedInstanceState.getInt("position");
        if (mViewPage != null) {
            mViewPage.setCurrentItem(position);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mViewPage != null) {
            outState.putInt("position", mViewPage.getCurrentItem());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - firstTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                firstTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public static void toTop(Context context) {
        ARouter.getInstance().build("/visitor/main")
                .navigation(context);
    }

    @OnClick({R.id.rl_home, R.id.rl_kampo, R.id.rl_community, R.id.rl_me, R.id.rl_post})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                setTabUI(0);
                break;
            case R.id.rl_kampo:
                setTabUI(1);
                break;
            case R.id.rl_community:
                setTabUI(2);
                break;
            case R.id.rl_me:
                setTabUI(3);
                break;
            case R.id.rl_post:
                //判断是否登陆
                if (LoginManager.getInstance().isLogin()) {
                    getPresenter().getMyInfo();
                } else {
                    openMenu(view);
                }
                break;
        }
    }

    private void setTabUI(int position) {
        ivHome.setImageDrawable(getResources().getDrawable(R.drawable.ic_home));
        ivKampo.setImageDrawable(getResources().getDrawable(R.drawable.ic_kampo));
        ivCommunity.setImageDrawable(getResources().getDrawable(R.drawable.ic_community));
        ivMe.setImageDrawable(getResources().getDrawable(R.drawable.ic_me));

        tvHome.setTextColor(Color.GRAY);
        tvKampo.setTextColor(Color.GRAY);
        tvCommunity.setTextColor(Color.GRAY);
        tvMe.setTextColor(Color.GRAY);

        if (position == 0) {
            ivHome.setImageDrawable(getResources().getDrawable(R.drawable.ic_home_select));
            tvHome.setTextColor(getResources().getColor(R.color.home_tab_select_color));
        } else if (position == 1) {
            ivKampo.setImageDrawable(getResources().getDrawable(R.drawable.ic_kampo_select));
            tvKampo.setTextColor(getResources().getColor(R.color.home_tab_select_color));
        } else if (position == 2) {
            ivCommunity.setImageDrawable(getResources().getDrawable(R.drawable.ic_community_select));
            tvCommunity.setTextColor(getResources().getColor(R.color.home_tab_select_color));
            EventBus.getDefault().post(new CommonEvent(EventConfig.LIKE_REFRENSH));
        } else if (position == 3) {
            ivMe.setImageDrawable(getResources().getDrawable(R.drawable.ic_me_select));
            tvMe.setTextColor(getResources().getColor(R.color.home_tab_select_color));
        }
        mViewPage.setCurrentItem(position);
    }

    public void setCommunityUnReadView(int count) {
        if (LoginManager.getInstance().isLogin()) {
            communityUnreadLl.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            communityUnreadTv.setText(count > 99 ? "99" : count + "");
        } else {
            communityUnreadLl.setVisibility(View.GONE);
        }

    }

    public void setMineUnReadView(int count) {
        if (LoginManager.getInstance().isLogin()) {
            mineUnreadLl.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
            mineUnreadTv.setText(count > 99 ? "99" : count + "");
        } else {
            mineUnreadLl.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String s = event.getMessage();
        if (EventConfig.COMMUNITY_MESSAGE_REFRENSH.equals(s)) {
            setCommunityUnReadView(event.getPosition());
        } else if (EventConfig.MINE_MESSAGE_REFRENSH.equals(s)) {
            setMineUnReadView(event.getPosition());
        } else if (EventConfig.LOGOUT_REFRENSH.equals(s)) {
            setCommunityUnReadView(event.getPosition());
            setMineUnReadView(event.getPosition());
        } else if (EventConfig.LOGIN_REFRENSH.equals(s)) {
            APP.getInstance().loginIm();
        }
    }


}
