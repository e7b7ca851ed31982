/*
 * Drives the second step of publishing an auction. The seller picks bright or dark bidding, a
 * category, a commission and an end time, and fills in prices; the screen then either publishes
 * the result or hands it back to the first step. onCreateView injects the routed title,
 * description and video key, reads image keys, source type and draft from the intent, and asks the
 * presenter for end-time options. It then restores draft values when the source is "draftbox" or
 * "auctionmanager". Category choices arrive over EventBus, so registering in onCreateView is
 * paired with unregistering in onDestroy. publish validates the fields and either routes to margin
 * payment or calls the presenter, whose newPublishRequest callback closes the screen; the back key
 * and the toolbar back both pack the fields into an AuctionDraftBean result.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.TimeSelectAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.AuctionDraftBean;
import com.vellelio.juyiting.bean.AuctionGoodsBean;
import com.vellelio.juyiting.bean.AuctionPostBean;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.ClipTimeListBean;
import com.vellelio.juyiting.bean.CommissionBean;
import com.vellelio.juyiting.bean.DraftBean;
import com.vellelio.juyiting.bean.PublishWithMarginMoneyBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.uploadAuction.NewUpLoadAuctionPresenter;
import com.vellelio.juyiting.mvp.uploadAuction.NewUpLoadAuctionView;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.CommissionSelectDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.StratifiedTipsDialog;
import com.vellelio.juyiting.widget.dialog.TimeSelectDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.popwindow.UploadAuctionSortPopwindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 拍卖发布第二步
 */
@Route(path = "/root/auction_step_two", extras = 800)
public class AuctionStepTwoActivity extends BaseMVPActivity implements RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener, PopupWindow.OnDismissListener, NewUpLoadAuctionView {
    @BindView(R.id.topbar)
    YFToolbar topbar;
    private TextView titleTv, mRightTv;
    private String originTitle;//标题
    /**
     * Decides whether publish checks and sends the raise range, and whether the draft is marked
     * dark. onCheckedChanged and the draft restore in initView update it together with the enabled
     * state of the price fields.
     */
    private boolean isBrightShot = true;//是否是明拍，默认明拍
    @BindView(R.id.auction_way_description)
    TextView auctionWayDescription;//拍卖方式详述
    @BindView(R.id.rb_bright_shot)
    RadioButton rbBright;//明拍
    @BindView(R.id.rb_dark_shot)
    RadioButton rbDark;//暗拍
    @BindView(R.id.auction_way_rg)
    RadioGroup auctionWayRg;//拍卖方式rg
    @BindView(R.id.auction_switch)
    Switch auctionSwitch;//是否是无忧拍卖
    @BindView(R.id.auction_switch_view)
    View switchView;
    @BindView(R.id.auction_margin_tip)
    TextView marginTipTv;
    @BindView(R.id.auction_sort_rl)
    RelativeLayout auctionSortRl;
    @BindView(R.id.postage_et)
    EditText postageEt;
    @BindView(R.id.starting_price_ed)
    EditText startingPriceEd;
    @BindView(R.id.starting_price_tv)
    TextView startingPriceTv;
    @BindView(R.id.price_increase_tv)
    TextView priceIncreaseTv;
    @BindView(R.id.price_increase_ed)
    EditText priceIncreaseEd;
    @BindView(R.id.marginmoney_et)
    EditText marginmoneyEt;
    @BindView(R.id.clipping_time_tv)
    TextView clippingTimeTv;//剪拍时间选择
    @BindView(R.id.reference_price_ed)
    EditText referencePriceEd;//拍品参考价
    @BindView(R.id.freight_view)
    View freightView;//包邮关闭tip
    @BindView(R.id.freight_tv)
    TextView freightTv;//包邮关闭tip
    @BindView(R.id.margin_view)
    View marginView;//保证金tip
    //商品分类
    @BindView(R.id.class_tv)
    TextView classTv;
    private UploadAuctionSortPopwindow auctionClassPopwindow;//分类选择popwindow
    /**
     * Usable category margin. initView seeds it from the logged-in user, and each AUCTION_CLASS
     * event overwrites it. It is then sent to the pay-margin route when a chosen category needs
     * more than this amount.
     */
    private double mUserCategoryMargin;//新界面用来作为缓存的计算变量
    /**
     * This and the next two constants are suffixes added to the user id to form SPUtils keys; once
     * a key is stored as true, the matching tip stays hidden on later visits.
     */
    private static final String SWITCH = "switch";//文案是否展示tag
    private static final String FREIGHT = "freight";//包邮关闭文案切换tag
    private static final String MARGINTIP = "margintip";//保证金提示
    @BindView(R.id.commission_tv)
    TextView commissionTv;//佣金设置
    @BindView(R.id.commission_rl)
    RelativeLayout commissionRl;
    public static final String SELECTENDTIME = "selectEndTime";//关闭时间
    public static final String AUCTIONWAY = "auctionway";//暗拍明拍
    private NewUpLoadAuctionPresenter upLoadAuctionPresenter;//数据请求P
    /**
     * Image keys from the "imagepath" extra. Both publish and postInfoToUpStep call toArray on
     * this list, so the intent is expected to carry it.
     */
    private ArrayList<String> mImagepath;//图片key数组
    /**
     * Rebuilt from scratch by publish and by postInfoToUpStep. In publish it stays null when the
     * worry-free switch is off, while postInfoToUpStep always puts in exactly one entry, "2" or
     * "0".
     */
    private String[] assurances;//assurances保险
    @Autowired(name = "videokey")
    String videokey;//视频地址
    @Autowired(name = "auctionTitle")
    String auctionTitle;//标题
    @Autowired(name = "auctionDesciption")
    String auctionDesciption;//描述
    /**
     * An empty value means no category has been chosen. When the user's category margin is
     * positive, both publish and the commission picker refuse to go on with it empty.
     */
    private String categoryId = "";//分类id
    private String fromType;//来源类型
    private boolean isCategory = false;//分类是否已经选过
    private DraftBean mDraftBean;//草稿箱实体类
    private ClipTimeListBean clipTimeListBean;//截拍时间实体类
    /**
     * Raw UTC end time that is sent with the auction. requestClipTimeListSuccess fills it with a
     * default, the time dialog replaces it, and publish stops while it is still empty.
     */
    private String selectEndTime = "";//选中的截拍时间
    private AuctionDraftBean mAuctionDraftBean;//草稿箱试题类
    /**
     * Commission rate kept as text. publish turns it into a number with Integer.parseInt, so only
     * whole-number text parses. Any change of category clears it, because the commission picker is
     * opened per category.
     */
    private String mCurrentCommission = "";//当前佣金

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Swipe-back is turned off before the base setup runs; the back key and the toolbar back
        // still go through postInfoToUpStep.
        setSwipeBackEnable(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_auction_step_two);
        // With pan mode the window shifts up rather than resizing when the keyboard opens over the
        // price fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Fills videokey, auctionTitle and auctionDesciption from the intent extras through the
        // generated syringe.
        ARouter.getInstance().inject(this);
        // Order matters here. ButterKnife.bind must run before initView, which reads the bound
        // views. initView must run before initListener, because it looks up mRightTv from the
        // toolbar and initListener attaches the publish click to it.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        upLoadAuctionPresenter = new NewUpLoadAuctionPresenter(this);
        // The end-time options come back through requestClipTimeListSuccess, which also picks a
        // default end time.
        upLoadAuctionPresenter.requestClipTimeList();
        mImagepath = getIntent().getStringArrayListExtra("imagepath");
        fromType = getIntent().getStringExtra("fromType");
        // Only the "draftbox" and "auctionmanager" sources read this draft in initView and
        // publish. Other sources skip those paths even if it is null.
        mDraftBean = (DraftBean) getIntent().getSerializableExtra("draftBean");
    }

    private void initListener() {
        auctionWayRg.setOnCheckedChangeListener(this);
        // The switch listener is the CompoundButton overload of onCheckedChanged; the switch value
        // itself is read directly in publish and postInfoToUpStep.
        auctionSwitch.setOnCheckedChangeListener(this);
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                publish();
            }
        });
        // The toolbar back takes the same return path as the hardware back key in onKeyDown.
        topbar.setOnBackListener(() -> {
            postInfoToUpStep();
        });
    }

    private void initView() {
        // The popup is built once, and its dismiss listener is this activity, so closing it
        // restores the title and the publish button in onDismiss.
        if (auctionClassPopwindow == null) {
            auctionClassPopwindow = new UploadAuctionSortPopwindow(this, UploadAuctionSortPopwindow.AUCTION_TYPE);
            auctionClassPopwindow.setOnDismissListener(this);
        }
        topbar.setTitleText("拍卖设置");
        titleTv = topbar.findViewById(R.id.title);
        // The title is captured right after being set to "拍卖设置". onDismiss and the category events
        // restore it after the popup has replaced it with "选择分类".
        originTitle = titleTv.getText().toString();
        mRightTv = topbar.findViewById(R.id.right_tv);
        mRightTv.setText("发布");
        mRightTv.setVisibility(View.VISIBLE);
        UserData user_2 = APP.getInstance().getUser_2();
        if (user_2 != null) {
            double categoryMargin = user_2.getCategoryMargin();
            // Only shop users see the category row. The hint reads "必填" when their category margin
            // is above zero and "选填" otherwise.
            if ("shop".equals(user_2.getUser().getType())) {
                auctionSortRl.setVisibility(View.VISIBLE);
                if (categoryMargin > 0) {
                    //该分类需要缴纳消保金
                    classTv.setText("必填");
                } else {
                    // 该分类已经缴纳消保金
                    classTv.setText("选填");
                }
            } else {
                auctionSortRl.setVisibility(View.GONE);
            }
            mUserCategoryMargin = user_2.getCategoryMargin();
        }
        // Postage starts at "0"; the draft restore below may overwrite it.
        postageEt.setText("0");
        // Each tip stays visible until its confirm button in onViewClicked stores the per-user key
        // as true.
        boolean s1 = SPUtils.getInstance().getBoolean(APP.getInstance().getUser_2().getUser().getId() + MARGINTIP, false);
        marginTipTv.setVisibility(s1 ? View.GONE : View.VISIBLE);
        marginView.setVisibility(s1 ? View.GONE : View.VISIBLE);
        boolean s3 = SPUtils.getInstance().getBoolean(APP.getInstance().getUser_2().getUser().getId() + FREIGHT, false);
        freightTv.setVisibility(s3 ? View.GONE : View.VISIBLE);
        freightView.setVisibility(s3 ? View.GONE : View.VISIBLE);
        if ("draftbox".equals(fromType) || "auctionmanager".equals(fromType)) {
            //草稿箱从上一步回显数据
            if (mDraftBean.isIsDark()) {
                //暗拍
                rbDark.setChecked(true);
                auctionWayDescription.setText("拍卖出价时买家看不到相互的出价金额");
                //起拍价
                startingPriceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
                startingPriceEd.setEnabled(false);
                startingPriceEd.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
                //加价幅度
                priceIncreaseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
                priceIncreaseEd.setEnabled(false);
                priceIncreaseEd.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
                isBrightShot = false;
            } else {
                //明拍
                rbBright.setChecked(true);
                auctionWayDescription.setText("拍卖出价时买家可以相互查看对方的出价金额");
                //起拍价
                startingPriceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                startingPriceEd.setEnabled(true);
                startingPriceEd.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                //加价幅度
                priceIncreaseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                priceIncreaseEd.setEnabled(true);
                priceIncreaseEd.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                isBrightShot = true;
            }
            // A floor price of zero or less shows as "0". A raise range of zero or less leaves the
            // field empty, so its hint shows instead.
            int floorPrice = mDraftBean.getFloorPrice();
            if (floorPrice > 0) {
                startingPriceEd.setText(String.valueOf(floorPrice));
            } else {
                startingPriceEd.setText("0");
            }
            int raisePriceRange = mDraftBean.getRaisePriceRange();
            if (raisePriceRange > 0) {
                priceIncreaseEd.setText(String.valueOf(raisePriceRange));
            }
            if (user_2 != null) {
                // With a positive user margin, the draft's category is kept, and its name is shown
                // when present. Otherwise the category is cleared both here and in the draft.
                if (user_2.getCategoryMargin() > 0) {
                    //该分类需要缴纳消保金
                    String goodsCategoryName = mDraftBean.getAuctionGoodsCategoryName();
                    if (!TextUtils.isEmpty(goodsCategoryName)) {
                        classTv.setText(goodsCategoryName);
                    }
                    categoryId = mDraftBean.getAuctionGoodsCategory();
                } else {
                    // 该分类已经缴纳消保金
                    categoryId = "";
                    mDraftBean.setAuctionGoodsCategory(categoryId);
                }
            }
            // The switch is turned on only when the first assurance is 2. For example, [2, 0]
            // turns it on, while [0], an empty list or null turn it off.
            List<Integer> assurances = mDraftBean.getAssurances();
            if (assurances != null && assurances.size() > 0) {
                if (assurances.get(0) == 2) {
                    auctionSwitch.setChecked(true);
                } else {
                    auctionSwitch.setChecked(false);
                }
            } else {
                auctionSwitch.setChecked(false);
            }
            //无忧拍卖
            boolean s2 = SPUtils.getInstance().getBoolean(APP.getInstance().getUser_2().getUser().getId() + SWITCH, false);
            // The worry-free note is shown only when the SWITCH key was already stored for this
            // user and the restored switch is on.
            if (s2) {
                if (auctionSwitch.isChecked()) {
                    //开启则显示文案
                    switchView.setVisibility(View.VISIBLE);
                } else {
                    //关闭则隐藏文案
                    switchView.setVisibility(View.GONE);
                }
            } else {
                switchView.setVisibility(View.GONE);
            }
            //运费
            double postage = mDraftBean.getPostage();
            // String.valueOf on a double keeps the decimal point. For example, postage 12.5 shows
            // "12.5", 20 shows "20.0" and 0 shows "0.0", whereas a margin of 0 shows "0".
            if (postage != 0) {
                postageEt.setText(String.valueOf(postage));
            } else {
                postageEt.setText("0.0");
            }
            //保证金
            double marginMoney = mDraftBean.getMarginMoney();
            if (marginMoney != 0) {
                marginmoneyEt.setText(String.valueOf(marginMoney));
            } else {
                marginmoneyEt.setText("0");
            }
            //参考价
            int referPrice = mDraftBean.getReferPrice();
            if (referPrice != 0) {
                referencePriceEd.setText(String.valueOf(referPrice));
            } else {
                referencePriceEd.setText("0");
            }
            //佣金
            if (!TextUtils.isEmpty(mDraftBean.getRate())) {
                mCurrentCommission = mDraftBean.getRate();
                commissionTv.setText(mDraftBean.getRate() + "%");
            }
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Bright bidding enables the floor price and raise range fields; dark bidding greys them
        // out. publish only checks and sends the raise range when isBrightShot is true, so a dark
        // auction never sends one.
        switch (checkedId) {
            case R.id.rb_bright_shot:
                auctionWayDescription.setText("拍卖出价时买家可以相互查看对方的出价金额");
                //起拍价
                startingPriceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                startingPriceEd.setEnabled(true);
                startingPriceEd.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                //加价幅度
                priceIncreaseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                priceIncreaseEd.setEnabled(true);
                priceIncreaseEd.setTextColor(ContextCompat.getColor(getContext(), R.color.text_333333));
                priceIncreaseEd.setHintTextColor(ContextCompat.getColor(getContext(), R.color.text_999999));
                isBrightShot = true;
                break;
            case R.id.rb_dark_shot:
                auctionWayDescription.setText("拍卖出价时买家看不到相互的出价金额");
                //起拍价
                startingPriceTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
                startingPriceEd.setEnabled(false);
                startingPriceEd.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
                //加价幅度
                priceIncreaseTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
                priceIncreaseEd.setEnabled(false);
                priceIncreaseEd.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
                priceIncreaseEd.setHintTextColor(ContextCompat.getColor(getContext(), R.color.color_CCCCCC));
                isBrightShot = false;
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @OnClick({R.id.auction_sort_rl, R.id.auction_switch_view, R.id.clipping_time_rl, R.id.tv_marginmoney, R.id.auction_margin_tip, R.id.margin_view, R.id.freight_view, R.id.freight_tv, R.id.commission_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.auction_sort_rl:
                //分类
                if (auctionClassPopwindow != null) {
                    // The title is switched to "选择分类" only if the popup really opened; onDismiss
                    // switches it back.
                    auctionClassPopwindow.showDropDown(topbar, false);
                }
                if (auctionClassPopwindow != null && auctionClassPopwindow.isShowing()) {
                    titleTv.setText("选择分类");
                    mRightTv.setVisibility(View.GONE);
                }
                break;
            case R.id.auction_margin_tip:
            case R.id.margin_view:
                // Confirming hides both margin tip views and stores MARGINTIP for this user, so
                // the tip stays hidden next time.
                StratifiedTipsDialog s1 = new StratifiedTipsDialog(this, null, (view1) -> {
                    marginTipTv.setVisibility(View.GONE);
                    SPUtils.getInstance().put(APP.getInstance().getUser_2().getUser().getId() + MARGINTIP, true);
                    marginView.setVisibility(View.GONE);
                });
                s1.setmContent("买卖双方都缴纳保证金，如一方发生违约，\n将赔付给对方");
                s1.show();
                s1.setSureContent("确认", ContextCompat.getColor(APP.getContext(), R.color.default_text_corlor));
                s1.setTipImgVisiable(true);
                break;
            case R.id.tv_marginmoney:
                OneBtnDialog oneBtnDialog = new OneBtnDialog(this);
                oneBtnDialog.setContent("买卖双方都缴纳保证金，如一方\n发生违约，将赔付给对方");
                oneBtnDialog.setImageVis(false);
                oneBtnDialog.setTitleVis(false);
                oneBtnDialog.setConfirm("知道了");
                oneBtnDialog.show();
                break;
            case R.id.freight_view:
            case R.id.freight_tv:
                // Confirming hides the free-shipping note and stores FREIGHT, so it stays hidden
                // next time.
                StratifiedTipsDialog s3 = new StratifiedTipsDialog(this, null, (view1) -> {
                    freightView.setVisibility(View.GONE);
                    freightTv.setVisibility(View.GONE);
                    SPUtils.getInstance().put(APP.getInstance().getUser_2().getUser().getId() + FREIGHT, true);
                });
                s3.setmContent("取消包邮会降低商品的权重");
                s3.show();
                s3.setSureContent("确认", ContextCompat.getColor(APP.getContext(), R.color.default_text_corlor));
                s3.setTipImgVisiable(true);
                break;
            case R.id.auction_switch_view:
                // Confirming turns the worry-free switch off and hides its note.
                StratifiedTipsDialog s2 = new StratifiedTipsDialog(this, null, (view1) -> {
                    auctionSwitch.setChecked(false);
                    switchView.setVisibility(View.GONE);
                });
                s2.setmContent("关闭7天无理由退货会降低商品的权重");
                s2.show();
                s2.setSureContent("关闭", ContextCompat.getColor(APP.getContext(), R.color.default_text_corlor));
                s2.setTipImgVisiable(true);
                // SWITCH is stored as soon as the dialog opens, whether or not the user confirms.
                // After that, a restored draft with the switch on shows the note again.
                SPUtils.getInstance().put(APP.getInstance().getUser_2().getUser().getId() + SWITCH, true);
                break;
            case R.id.clipping_time_rl:
                TimeSelectDialog timeSelectDialog = new TimeSelectDialog(this);
                timeSelectDialog.show();
                // The current UTC selection is passed in, so the dialog can mark the end time
                // already chosen.
                timeSelectDialog.setData(clipTimeListBean, selectEndTime);
                timeSelectDialog.setSelectListener(new TimeSelectAdapter.TimeSelectListener() {
                    @Override
                    public void onTimeSelect(String time, String utcTime) {
                        // The label shows the readable time, while the UTC form is what publish
                        // sends.
                        clippingTimeTv.setText(time);
                        selectEndTime = utcTime;
                        timeSelectDialog.dismiss();
                    }
                });
                break;
            case R.id.commission_rl:
                UserData user = APP.getInstance().getUser_2();
                if (user != null) {
                    // A category must be chosen first only for shop users whose category margin is
                    // positive. Everyone else gets a picker with an empty category id. Nothing
                    // opens when there is no logged-in user.
                    boolean isNeedSetCatalog = false;
                    if ("shop".equals(user.getUser().getType())) {
                        if (user.getCategoryMargin() > 0) {
                            isNeedSetCatalog = true;
                        }
                    }
                    if (isNeedSetCatalog) {
                        if (TextUtils.isEmpty(categoryId)) {
                            ToastUtils.showShort("请先选择分类");
                        } else {
                            CommissionSelectDialog commissionSelectDialog = new CommissionSelectDialog(this, categoryId, mCurrentCommission);
                            commissionSelectDialog.show();
                            commissionSelectDialog.setSelectListener(new CommissionSelectDialog.CommissionSelectListener() {
                                @Override
                                public void onCommissionSelect(CommissionBean bean) {
                                    commissionTv.setText(bean.getCommissionText());
                                    mCurrentCommission = bean.getCommission();
                                }
                            });
                        }
                    } else {
                        CommissionSelectDialog commissionSelectDialog = new CommissionSelectDialog(this, "", mCurrentCommission);
                        commissionSelectDialog.show();
                        commissionSelectDialog.setSelectListener(new CommissionSelectDialog.CommissionSelectListener() {
                            @Override
                            public void onCommissionSelect(CommissionBean bean) {
                                commissionTv.setText(bean.getCommissionText());
                                mCurrentCommission = bean.getCommission();
                            }
                        });
                    }
                }
                break;
        }
    }

    //---------------------------------------------------发布-------------------------------------------

    /**
     * 发布
     */
    private void publish() {
        // Fields are checked in screen order. The first one that fails shows a toast and stops
        // publishing, so at most one message appears per tap.
        String startAuctionPrice = startingPriceEd.getText().toString().trim();
        //起拍价
        if (TextUtils.isEmpty(startAuctionPrice)) {
            ToastUtils.showShort("请输入起拍价格");
            return;
        }
        //加价幅度
        String rang = priceIncreaseEd.getText().toString().trim();
        if (isBrightShot) {
            if (TextUtils.isEmpty(rang)) {
                ToastUtils.showShort("请输入加价幅度");
                return;
            }
            // Sent as an int below, so only a whole number passes.
            int v;
            try {
                v = Integer.parseInt(rang);
            } catch (NumberFormatException e) {
                ToastUtils.showShort("加价幅度必须为整数");
                return;
            }
            // The raise range must be at least 1. For example, "0" is rejected, "5" passes and
            // "5.5" fails the parse above.
            if (v < 1) {
                ToastUtils.showShort("加价幅度必须大于等于1");
                return;
            }
        }
        //保证金
        String marginMoney = marginmoneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(marginMoney)) {
            ToastUtils.showShort("请输入买家参拍保证金");
            return;
        }
        //运费
        String postageEtText = postageEt.getText().toString().trim();
        if (TextUtils.isEmpty(postageEtText)) {
            ToastUtils.showShort("请输入运费");
            return;
        }
        //参考价
        String referencePrice = referencePriceEd.getText().toString().trim();
        if (TextUtils.isEmpty(referencePrice)) {
            ToastUtils.showShort("请输入参考价");
            return;
        }
        //截拍时间
        if (TextUtils.isEmpty(selectEndTime)) {
            ToastUtils.showShort("请选择截拍时间");
            return;
        }
        //选择类别
        UserData user_2 = APP.getInstance().getUser_2();
        // Unlike initView and the commission picker, this check does not look at the user type.
        // Any user with a positive category margin must choose a category.
        if (user_2 != null && user_2.getCategoryMargin() > 0) {
            if (TextUtils.isEmpty(categoryId)) {
                ToastUtils.showShort("请选择分类");
                return;
            }
        }
        String[] strings = mImagepath.toArray(new String[mImagepath.size()]);
        //保险项
        assurances = null;
        ArrayList<String> list = new ArrayList<>();
        if (auctionSwitch.isChecked()) {
            //无忧拍卖
            list.add("2");
        }
        if (list.size() > 0) {
            assurances = new String[list.size()];
            int index = 0;
            for (String s : list) {
                assurances[index] = s;
                index++;
            }
        }
        // Bright bidding is sent as an empty string and dark bidding as "1".
        String darkOrBright = isBrightShot ? "" : "1";
        if (TextUtils.isEmpty(mCurrentCommission)) {
            ToastUtils.showShort("请设置分佣比例");
            return;
        }
        AuctionPostBean auctionPostBean = new AuctionPostBean();
        auctionPostBean.setTitle(auctionTitle);
        auctionPostBean.setDescription(auctionDesciption);
        auctionPostBean.setAuctionCategory(categoryId);
        // Margin, floor price and postage are parsed as doubles, while the reference price and
        // rate go through Integer.parseInt, so only whole-number text parses for those two.
        auctionPostBean.setMarginMoney(Double.parseDouble(marginMoney));
        auctionPostBean.setFloorPrice(Double.parseDouble(startAuctionPrice));
        if (isBrightShot)
            auctionPostBean.setRaisePriceRange(Integer.parseInt(rang));
        auctionPostBean.setPostage(Double.parseDouble(postageEtText));
        auctionPostBean.setAuctionEndAt(selectEndTime);
        auctionPostBean.setTop(false);
        auctionPostBean.setKeys(strings);
        auctionPostBean.setAssurances(assurances);
        //拍品视频
        auctionPostBean.setVideokey(videokey);
        auctionPostBean.setIsDark(darkOrBright);
        auctionPostBean.setReferencePrice(Integer.parseInt(referencePrice));
        auctionPostBean.setRate(Integer.parseInt(mCurrentCommission));
        //草稿箱数据发布
        if ("auctionmanager".equals(fromType) && mDraftBean != null) {
            //如果是拍品管理传递拍品ID
            auctionPostBean.setOldAuctionGoodsId(mDraftBean.getGoodsId());
        } else if ("draftbox".equals(fromType) && mDraftBean != null) {
            //草稿箱
            auctionPostBean.setAuctionGoodsDraftId(mDraftBean.getId());
        }
        // A margin above zero hands the bean to the margin payment route, and publishing continues
        // from there. A margin of "0" or "0.0" publishes straight through the presenter behind a
        // loading dialog.
        if (Double.parseDouble(marginMoney) > 0) {
            //保证金大于0 跳转支付保证金
            ARouter.getInstance().build("/visitor/seller_pay_ensure_money")
                    .withSerializable("auctionPostBean", auctionPostBean)
                    .navigation();
        } else {
            showLoding("正在发布，请稍后", false);
            upLoadAuctionPresenter.newPublishSingleAuction(auctionPostBean);
        }
    }

    /**
     * 返回上一步并回传已填数据
     */
    private void postInfoToUpStep() {
        // Empty fields fall back to "0" so each parse has a value. The raise range is kept as a
        // double here, although publish insists on an integer.
        mAuctionDraftBean = new AuctionDraftBean();
        mAuctionDraftBean.setTitle(auctionTitle);
        mAuctionDraftBean.setDescription2(auctionDesciption);
        String marginMoney = marginmoneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(marginMoney)) {
            marginMoney = "0";
        }
        mAuctionDraftBean.setMarginMoney(Double.parseDouble(marginMoney));
        String startText = startingPriceEd.getText().toString().trim();
        if (TextUtils.isEmpty(startText)) {
            startText = "0";
        }
        mAuctionDraftBean.setFloorPrice(Double.parseDouble(startText));
        String increaseText = priceIncreaseEd.getText().toString().trim();
        if (TextUtils.isEmpty(increaseText)) {
            increaseText = "0";
        }
        mAuctionDraftBean.setRaisePriceRange(Double.parseDouble(increaseText));
        String postageEtText = postageEt.getText().toString().trim();
        if (TextUtils.isEmpty(postageEtText)) {
            postageEtText = "0";
        }
        mAuctionDraftBean.setPostage(Double.parseDouble(postageEtText));
        // Image keys are passed back unchanged so the first step keeps its photos.
        String[] keys = mImagepath.toArray(new String[mImagepath.size()]);
        mAuctionDraftBean.setPhotoKeys(keys);
        assurances = null;
        ArrayList<String> strings = new ArrayList<>();
        // Unlike publish, this always writes one assurance entry: "2" when the switch is on and
        // "0" when it is off.
        if (auctionSwitch.isChecked()) {
            //无忧拍卖
            strings.add("2");
        } else {
            strings.add("0");
        }
        if (strings.size() > 0) {
            assurances = new String[strings.size()];
            int index = 0;
            for (String s : strings) {
                assurances[index] = s;
                index++;
            }
        }
        mAuctionDraftBean.setAssurances(assurances);
        mAuctionDraftBean.setVideoKey(videokey);
        //参考价
        String referencePrice = referencePriceEd.getText().toString().trim();
        if (TextUtils.isEmpty(referencePrice)) {
            referencePrice = "0";
        }
        mAuctionDraftBean.setReferPrice(Integer.parseInt(referencePrice));
        String darkOrBright = isBrightShot ? "" : "1";
        mAuctionDraftBean.setIsDark(darkOrBright);
        mAuctionDraftBean.setAuctionGoodsCategory(categoryId);
        Intent intent = new Intent();
        intent.putExtra("auctiondraftBean", mAuctionDraftBean);
        // The first step's REQUEST_CODE_STEPTWO_DETAIL constant is used as the result code. finish
        // then returns the draft to that activity.
        setResult(AuctionStepOneActivity.REQUEST_CODE_STEPTWO_DETAIL, intent);
        finish();
    }

    @Override
    public void onDismiss() {
        //pop关闭 根据回调做处理
        titleTv.setText(originTitle);
        mRightTv.setVisibility(View.VISIBLE);
    }

    //-------------------------------------处理eventbus回来的分类信息-----------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent commonEvent) {
        String message = commonEvent.getMessage();
        if (EventConfig.AUCTION_CLASS.equals(message)) {
            //分类选择
            ChildrenClass childrenClass = commonEvent.getChildrenClass();
            if (childrenClass == null) {
                return;
            }
            double CategoryMargin = childrenClass.getCategoryMargin();
            mUserCategoryMargin = childrenClass.getUseableCategoryMargin();
            // Compares the category's required margin with the usable amount. For example, 500
            // required with 200 usable shows the top-up text, 500 with 0 usable shows the must-pay
            // text, and 200 with 500 usable accepts the category.
            if (CategoryMargin > mUserCategoryMargin) {
                //所需消保金大于用户缴纳的消保金
                TwoBtnDialog dialog = new TwoBtnDialog(this);
                String title = "";
                if (mUserCategoryMargin > 0) {
                    title = "账户消保金小于" + childrenClass.getName() + "的类目消保金，需支付剩余的消保金才可选择" + childrenClass.getName() + "类目";
                } else {
                    title = "缴纳消保金后才能选择该类目";
                }
                dialog.setTitle(title);
                dialog.setImageVis(false);
                dialog.setLeft("放弃支付");
                dialog.setRight("支付消保金");
                dialog.setOnLeftListent((view) -> {
                    dialog.dismiss();
                });
                dialog.setOnRightListent((view) -> {
                    // Passes both amounts, the name and the id so the payment screen can charge
                    // the difference. A successful payment comes back as
                    // AUCTION_CATEGORY_PAYSUCCESS.
                    ARouter.getInstance().build("/root/activity_pay_sort_margin")
                            .withDouble("UserCategoryMargin", mUserCategoryMargin)
                            .withDouble("SortCategoryMargin", CategoryMargin)
                            .withString("CategoryName", childrenClass.getName())
                            .withString("CategoryId", childrenClass.getId())
                            .navigation();
                    dialog.dismiss();
                });
                dialog.show();
            } else {
                //所需消保金小于用户的
                classTv.setText(childrenClass.getName());
                classTv.setHint("");
                categoryId = childrenClass.getId();
                // A new category clears the commission, because the commission picker is opened
                // per category.
                mCurrentCommission = "";
                commissionTv.setText("");
                isCategory = true;
                if (auctionClassPopwindow != null) {
                    auctionClassPopwindow.dismiss();
                    titleTv.setText(originTitle);
                }
                mRightTv.setVisibility(View.VISIBLE);
            }
        } else if (EventConfig.AUCTION_CATEGORY_PAYSUCCESS.equals(message)) {
            // After a successful payment, the category is accepted without comparing margins
            // again.
            ChildrenClass childrenClass = commonEvent.getChildrenClass();
            if (childrenClass == null) {
                return;
            }
            classTv.setText(childrenClass.getName());
            categoryId = childrenClass.getId();
            mCurrentCommission = "";
            commissionTv.setText("");
            if (auctionClassPopwindow != null) {
                auctionClassPopwindow.dismiss();
                titleTv.setText(originTitle);
            }
            mRightTv.setVisibility(View.VISIBLE);
        } else if (EventConfig.AUCTION_CATEGORY_PUBLISHSUCCESS.equals(message)) {
            //关闭自己
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so the bus stops delivering to a finished
        // activity.
        EventBus.getDefault().unregister(this);//移除EventBus注册
    }

    @Override
    public void requestClipTimeListSuccess(ClipTimeListBean clipTimeListBean) {
        this.clipTimeListBean = clipTimeListBean;
        // The default end time is the last slot of the latest day that has any. For example, with
        // no slots for the day after next and [a, b] for tomorrow, b is chosen. If every list is
        // empty, selectEndTime keeps its current value.
        if (clipTimeListBean != null) {
            List<String> today = clipTimeListBean.getToday();
            List<String> nextOneDay = clipTimeListBean.getNextOneDay();
            List<String> nextTwoDay = clipTimeListBean.getNextTwoDay();
            if (nextTwoDay != null && nextTwoDay.size() > 0) {
                String s = TimeUtils.UTCStringToAuctionTime(nextTwoDay.get(nextTwoDay.size() - 1));
                // The raw UTC value is stored for publishing, while the converted string is only
                // shown.
                selectEndTime = nextTwoDay.get(nextTwoDay.size() - 1);
                clippingTimeTv.setText(s);
            } else if (nextOneDay != null && nextOneDay.size() > 0) {
                String s = TimeUtils.UTCStringToAuctionTime(nextOneDay.get(nextOneDay.size() - 1));
                selectEndTime = nextOneDay.get(nextOneDay.size() - 1);
                clippingTimeTv.setText(s);
            } else if (today != null && today.size() > 0) {
                String s = TimeUtils.UTCStringToAuctionTime(today.get(today.size() - 1));
                selectEndTime = today.get(today.size() - 1);
                clippingTimeTv.setText(s);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the key, so the default back handling does not also run;
            // postInfoToUpStep finishes the activity itself.
            postInfoToUpStep();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void newPublishRequest(PublishWithMarginMoneyBean publishWithMarginMoneyBean) {
        // Except for items added during a live stream, a successful publish opens the item's
        // detail page, using the id returned in getData, and asks the auction management screen to
        // close.
        if (!"livenewpublish".equals(fromType)) {
            //直播新增的拍品 不需要跳转
            ARouter.getInstance().build("/visitor/auction_info_x5webview")
                    .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id="
                            + publishWithMarginMoneyBean.getData() + "&auctionShare=1")
                    .withBoolean("FromNewPublish", true)
                    .navigation(getContext());
            //关闭拍品管理
            EventBus.getDefault().post(new CommonEvent(EventConfig.AUCTION_CLOSE_AUCTIONMANAGER));
        }
        // These run for every source: the loading dialog from publish is dismissed, the server
        // message is shown, and the success event is broadcast before this screen closes.
        dismissLoging();
        ToastUtils.showShort(publishWithMarginMoneyBean.getMessage());
        EventBus.getDefault().post(new CommonEvent(EventConfig.AUCTION_CATEGORY_PUBLISHSUCCESS));
        finish();
    }

    @Override
    public void publishSuccess(String message) {

    }

    @Override
    public void postDraftBoxSuccess() {

    }

    @Override
    public void postDraftBoxFail() {

    }

    @Override
    public void getSingleDataSuccess(AuctionGoodsBean Bean) {

    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
