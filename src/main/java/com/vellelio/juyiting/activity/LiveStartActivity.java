/*
 * Collects the settings for starting a live stream and submits them through the injected
 * presenter. The settings are a title, a cover image, a picture quality, a stream type (immediate
 * or scheduled preview), an optional preview time, and two lists of goods and auction items.
 * Dagger injection must finish before initData runs, because initData may already call the
 * presenter to load an existing stream's details when a liveId extra is present. The two item
 * lists live in their adapters, which share one add button and one clear bar; the tab whose
 * RecyclerView is visible decides which list those controls act on. Other screens return their
 * results through onActivityResult, keyed by the request codes declared here. commit then reads
 * all of this state, validates it, and passes it to the presenter.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.LiveAddAuctionsAdapter;
import com.vellelio.juyiting.adapter.LiveAddGoodsAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.mvp.startLive.DaggerStartLiveCompnent;
import com.vellelio.juyiting.mvp.startLive.StartLiveContract;
import com.vellelio.juyiting.mvp.startLive.StartLiveModule;
import com.vellelio.juyiting.mvp.startLive.StartLivePresenter;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

@Route(path = "/root/liveStart", extras = 1000)
public class LiveStartActivity extends BaseMVPActivity<StartLivePresenter> implements StartLiveContract.IStartLiveView, YFToolbar.OnRightListener {
    /**
     * Request codes for startActivityForResult and ARouter navigation; onActivityResult switches
     * on ADD_GOODS_CODE, ADD_AUCTION_CODE and REQUEST_CODE_SELECT to tell the returning screens
     * apart.
     */
    public static final int ADD_GOODS_CODE = 100;
    public static final int ADD_GOODS_RESULT_CODE = 101;
    public static final int ADD_AUCTION_CODE = 102;
    public static final int ADD_AUCTION_RESULT_CODE = 103;
    public static final int REQUEST_CODE_SELECT = 110;
    /**
     * Intent extra key read in initData; when its value is non-empty, the screen edits that
     * existing stream instead of creating a new one.
     */
    public static String LIVE_ID = "liveId";
    /**
     * Null or empty for a new stream; it is passed unchanged as the last argument of onCommit.
     */
    private String liveId;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.cover_tv)
    TextView coverTv;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.rb_hight)
    RadioButton rbHight;
    @BindView(R.id.rb_super)
    RadioButton rbSuper;
    @BindView(R.id.tv_add_goods)
    TextView tvAddGoods;
    @BindView(R.id.tv_clean_all_goods)
    TextView tvCleanAllGoods;
    @BindView(R.id.tv_start_live)
    TextView tvStartLive;
    @BindView(R.id.clean_ll)
    LinearLayout cleanLl;
    @BindView(R.id.auction_recyclerView)
    RecyclerView auctionRecyclerView;
    @BindView(R.id.goods_recyclerView)
    RecyclerView goodsRecyclerView;
    @BindView(R.id.live_type)
    TextView liveTypeTxt;
    @BindView(R.id.live_time_select)
    RelativeLayout liveTimeRl;
    @BindView(R.id.live_time)
    TextView liveTimeText;
    @BindView(R.id.live_bottom)
    LinearLayout liveBottom;
    @BindView(R.id.live_set_good_tip)
    TextView liveSetGoodTip;
    @BindView(R.id.live_set_good_ll)
    LinearLayout liveSetGoodLl;
    @BindView(R.id.start_preview)
    TextView startPreview;
    @BindView(R.id.goods_title_tv)
    TextView goodsTitleTv;
    @BindView(R.id.auction_title_tv)
    TextView auctionTitleTv;
    @BindView(R.id.goods_line)
    View goodsLine;
    @BindView(R.id.auction_line)
    View auctionLine;

    /**
     * Filled by DaggerStartLiveCompnent inside initDaggerPresenter; it is null until that call
     * returns.
     */
    @Inject
    StartLivePresenter mPresenter;
    /**
     * Cover reference sent with the commit: either the local path of the image picked in
     * onActivityResult, or the server cover key copied from an existing preview in
     * getLiveDetailSuccess. Empty blocks commit.
     */
    private String filePath;
    private ImagePicker imagePicker;

    /**
     * Builds the component with a module wrapping this view, injects into this activity, and only
     * then returns mPresenter. Returning the field before injects would hand back null.
     */
    @NonNull
    @Override
    public StartLivePresenter initDaggerPresenter() {
        DaggerStartLiveCompnent.builder()
                .startLiveModule(new StartLiveModule(this))
                .build()
                .injects(this);
        return mPresenter;
    }

    /**
     * These fields hold the last lists returned by the add screens. onActivityResult reads their
     * sizes even when no result data came back, so they start as empty lists rather than null.
     */
    private List<GoodsDetailModel> mGoodsData = new ArrayList<>();
    private List<SingleAuctionDetailBean> mAuctionsData = new ArrayList<>();
    private LiveAddGoodsAdapter goodsAdapter;
    private LiveAddAuctionsAdapter auctionsAdapter;
    private ArrayList<String> liveTypeList;
    /**
     * Index into liveTypeList: 0 for immediate, 1 for preview. commit sends it plus one, and
     * selectLiveType uses it to preselect the wheel.
     */
    private int currentSellectType = 0;
    /**
     * Server-format time of a scheduled preview. The empty string means none chosen, which commit
     * rejects when the type is preview.
     */
    private String livePreviewTime = "";

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run right after setContentView and before the init methods,
        // because they all touch the bound views.
        setContentView(R.layout.activity_live_start);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // ADJUST_PAN pans the window instead of resizing it when the keyboard opens over the title
        // field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initData();
        initView();
        initListener();
    }

    /**
     * Only loads details when an id was passed. The reply arrives in getLiveDetailSuccess, which
     * overwrites the defaults that initView sets.
     */
    private void initData() {
        liveId = getIntent().getStringExtra(LIVE_ID);
        if (!TextUtils.isEmpty(liveId)) {
            mPresenter.getLiveDetail(liveId);
        }
    }

    /**
     * The picker configuration is applied on every resume because ImagePicker is a shared
     * singleton, and another screen may have changed its settings while this one was paused.
     */
    @Override
    protected void onResume() {
        super.onResume();
        initImagePicker();
    }

    /**
     * Builds the two-entry type list whose indices match currentSellectType, and sets up both
     * tabs. Only the goods list is hidden here, so the auction list shows first unless the layout
     * says otherwise.
     */
    private void initView() {
        liveTypeTxt.setText("马上直播");
        liveTypeList = new ArrayList<>();
        liveTypeList.add("马上直播");
        liveTypeList.add("直播预展");
        topbar.setTitleText("开播设置");
        topbar.setRightText("直播规则");
        topbar.setOnRightListener(this);

        // Both adapters start with null data. getData is still sized and iterated later in commit
        // and in the tab handlers, so the adapter library is relied on to expose a non-null list.
        goodsAdapter = new LiveAddGoodsAdapter(null, false, true);
        goodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter.bindToRecyclerView(goodsRecyclerView);
        goodsAdapter.setEmptyView(R.layout.layout_empty_add);

        auctionsAdapter = new LiveAddAuctionsAdapter(null, false, true);
        auctionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        auctionsAdapter.bindToRecyclerView(auctionRecyclerView);
        auctionsAdapter.setEmptyView(R.layout.layout_empty_add);

        goodsRecyclerView.setVisibility(View.GONE);
        // Switching tabs also relabels the shared add and clear controls, and shows the clear bar
        // only when the newly visible list has items.
        goodsTitleTv.setOnClickListener(v -> {
            setTitleView(goodsTitleTv, goodsLine);
            tvAddGoods.setText("添加商品");
            auctionRecyclerView.setVisibility(View.GONE);
            goodsRecyclerView.setVisibility(View.VISIBLE);
            cleanLl.setVisibility(goodsAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            tvCleanAllGoods.setText("清空所有商品（长按删除单个）");
        });
        auctionTitleTv.setOnClickListener(v -> {
            setTitleView(auctionTitleTv, auctionLine);
            tvAddGoods.setText("添加拍品");
            auctionRecyclerView.setVisibility(View.VISIBLE);
            goodsRecyclerView.setVisibility(View.GONE);
            cleanLl.setVisibility(auctionsAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
            tvCleanAllGoods.setText("清空所有拍品（长按删除单个）");
        });
    }

    /**
     * Greys out both tabs and both underlines first, then highlights only the chosen pair, so
     * exactly one tab stays highlighted whichever one is tapped.
     */
    private void setTitleView(TextView tabView, View tabLine) {
        goodsTitleTv.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
        auctionTitleTv.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
        goodsLine.setBackgroundColor(ContextCompat.getColor(this, R.color.text_999999));
        auctionLine.setBackgroundColor(ContextCompat.getColor(this, R.color.text_999999));

        tabView.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
        tabLine.setVisibility(View.VISIBLE);
        tabLine.setBackgroundColor(ContextCompat.getColor(this, R.color.theme_color));
    }

    /**
     * Single selection with cropping. The crop box width and height are both the screen width, so
     * the crop is a square; on a 1080-pixel-wide screen it is 1080 by 1080.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);//显示拍照按钮
        imagePicker.setMultiMode(false);
        imagePicker.setCrop(true);//允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);//是否按矩形区域保存
        imagePicker.setSelectLimit(1);//选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        imagePicker.setFocusWidth(dm.widthPixels);//裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(dm.widthPixels);//裁剪框的高度。单位像素（圆形自动取宽高最小值）
    }

    private void initListener() {
        // Request code 1001 matches the check in onPermissionsDenied, so refusing any of these
        // permissions closes the screen.
        requestPermissions("直播需要申请权限", 1001,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE);
        // Confirmation dialog before deleting one item. The position is captured at long-press
        // time and removed only when the right button is pressed.
        goodsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final TwoBtnDialog dialog = new TwoBtnDialog(LiveStartActivity.this);
                dialog.show();
                dialog.setTitle("温馨提示!");
                dialog.setImageVis(false);
                dialog.setContent("是否删除此商品?");
                dialog.setLeft(getString(R.string.no));
                dialog.setRight(getString(R.string.yes));
                dialog.setOnLeftListent(v -> dialog.dismiss());
                dialog.setOnRightListent(v -> {
                    dialog.dismiss();
                    goodsAdapter.remove(position);
                    goodsAdapter.notifyDataSetChanged();
                    // After a removal, the clear bar hides once the list becomes empty.
                    cleanLl.setVisibility(goodsAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
                });
                // Returning false reports the long press as unconsumed.
                return false;
            }
        });
        auctionsAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final TwoBtnDialog dialog = new TwoBtnDialog(LiveStartActivity.this);
                dialog.show();
                dialog.setTitle("温馨提示!");
                dialog.setImageVis(false);
                dialog.setContent("是否删除此拍品?");
                dialog.setLeft(getString(R.string.no));
                dialog.setRight(getString(R.string.yes));
                dialog.setOnLeftListent(v -> dialog.dismiss());
                dialog.setOnRightListent(v -> {
                    dialog.dismiss();
                    auctionsAdapter.remove(position);
                    auctionsAdapter.notifyDataSetChanged();
                    cleanLl.setVisibility(auctionsAdapter.getData().size() > 0 ? View.VISIBLE : View.GONE);
                });
                return false;
            }
        });
    }

    /**
     * One handler for all bound clicks; both the preview button and the start button go through
     * the same commit path.
     */
    @OnClick({R.id.iv_image, R.id.live_time_select, R.id.tv_start_live, R.id.tv_add_goods, R.id.tv_clean_all_goods, R.id.start_preview, R.id.live_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_image:
                take();
                break;
            case R.id.live_type:
                selectLiveType();
                break;
            case R.id.live_time_select:
                getNetworkTime();
                break;
            case R.id.start_preview:
            case R.id.tv_start_live:
                commit();
                break;
            case R.id.tv_add_goods:
                // The visible RecyclerView picks which add screen opens. The current selection is
                // passed as "selectList" so that screen can show it preselected, and a fresh list
                // is sent if the adapter has none.
                if (goodsRecyclerView.getVisibility() == View.VISIBLE) {
                    List<GoodsDetailModel> data = goodsAdapter.getData();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    ARouter.getInstance()
                            .build("/root/live_add_goods")
                            .withSerializable("selectList", (Serializable) data)
                            .navigation(this, ADD_GOODS_CODE);
                } else {
                    List<SingleAuctionDetailBean> data = auctionsAdapter.getData();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    ARouter.getInstance()
                            .build("/root/live_add_auctions")
                            .withSerializable("selectList", (Serializable) data)
                            .navigation(this, ADD_AUCTION_CODE);
                }
                break;
            // Clears only the list on the visible tab; the other tab keeps its items.
            case R.id.tv_clean_all_goods:
                cleanLl.setVisibility(View.GONE);
                if (goodsRecyclerView.getVisibility() == View.VISIBLE) {
                    goodsAdapter.setNewData(null);
                } else {
                    auctionsAdapter.setNewData(null);
                }
                break;
        }
    }

    public void getNetworkTime() {
        // Reads the Date header of a public site's response on an IO thread and delivers it on the
        // main thread. Any failure is caught and sent as a null date, which arrives in onError,
        // and the picker still opens on the local clock.
        Observable.create(new ObservableOnSubscribe<Date>() {
            @Override
            public void subscribe(ObservableEmitter<Date> emitter) throws Exception {
                URLConnection uc = null;
                try {
                    URL url = new URL("http://www.baidu.com");
                    uc = url.openConnection();//生成连接对象
                    uc.connect();//发出连接
                    long ld = uc.getDate();//取得网站日期时间
                    Date date = new Date(ld);//转换为标准时间对象
                    emitter.onNext(date);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(null);
                } finally {
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Date>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Date date) {
                        showStartTime(date);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showStartTime(null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Allowed range for the picker: from 30 minutes after the base time to two days after it
     * (60*60*1000*24*2 = 172,800,000 ms). For example, with a base of 10:00 the range runs from
     * 10:30 today to 10:00 two days later. The base is the network date when available, otherwise
     * the device clock.
     */
    private void showStartTime(Date date) {//当前时间延迟30分钟
        Calendar startDate = Calendar.getInstance();
        long time = date != null ? date.getTime() : System.currentTimeMillis();
        startDate.setTime(new Date(time + 30 * 60 * 1000));
        Calendar endDate = Calendar.getInstance();
        endDate.setTime(new Date(time + 60 * 60 * 1000 * 24 * 2));
        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Checks the chosen time against the same lower bound as the range. Display text
                // and the stored server value come from two different TimeUtils formats.
                if (date.getTime() >= startDate.getTime().getTime()) {
                    liveTimeText.setText(TimeUtils.getTimeByDate1(date));
                    liveTimeText.setTextColor(ContextCompat.getColor(LiveStartActivity.this, R.color.text_333333));
                    livePreviewTime = TimeUtils.getTimeByDate2(date);
                } else {
                    ToastUtils.showShort("直播时间必须为当前时间的30分钟后");
                }
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{false, true, true, true, true, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleSize(15)//标题文字大小
                .setTitleSize(15)
                .setSubCalSize(15)
                .setTitleText("选择直播时间")//标题文字
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(ContextCompat.getColor(LiveStartActivity.this, R.color.text_333333))//标题文字颜色
                .setCancelColor(ContextCompat.getColor(LiveStartActivity.this, R.color.text_999999))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(LiveStartActivity.this, R.color.color_EE4747))//确定按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.show();
    }


    /**
     * Wheel for the two stream types. Picking either one clears any chosen preview time, so a time
     * picked under one type never carries over to the other.
     */
    private void selectLiveType() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                currentSellectType = options1;
                liveTypeTxt.setText(liveTypeList.get(options1));
                livePreviewTime = "";
                liveTimeText.setText("请选择");
                liveTimeText.setTextColor(ContextCompat.getColor(LiveStartActivity.this, R.color.text_999999));
                // Preview shows the time row and the preview button and hides the start bar and
                // the item sections. Immediate does the opposite.
                if (options1 == 1) {//预展
                    liveTimeRl.setVisibility(View.VISIBLE);
                    startPreview.setVisibility(View.VISIBLE);
                    liveBottom.setVisibility(View.GONE);
                    liveSetGoodTip.setVisibility(View.GONE);
                    liveSetGoodLl.setVisibility(View.GONE);
                } else {
                    liveTimeRl.setVisibility(View.GONE);
                    startPreview.setVisibility(View.GONE);
                    liveBottom.setVisibility(View.VISIBLE);
                    liveSetGoodTip.setVisibility(View.VISIBLE);
                    liveSetGoodLl.setVisibility(View.VISIBLE);
                }

            }
        })
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setTitleText("选择直播类型")
                .setTitleBgColor(ContextCompat.getColor(this, R.color.white))
                .setTitleSize(15)
                .setSubCalSize(15)
                .setLineSpacingMultiplier(2.0f)
                .setTitleColor(ContextCompat.getColor(LiveStartActivity.this, R.color.text_333333))//标题文字颜色
                .setTextColorCenter(ContextCompat.getColor(LiveStartActivity.this, R.color.text_333333))
                .setContentTextSize(18)//滚轮文字大小
                .setCancelColor(ContextCompat.getColor(LiveStartActivity.this, R.color.text_999999))//取消按钮文字颜色
                .setSubmitColor(ContextCompat.getColor(LiveStartActivity.this, R.color.color_EE4747))//确定按钮文字颜色
                .build();
        // The list must be set before setSelectOptions, so that the current type's index points
        // into loaded items.
        pvOptions.setPicker(liveTypeList);//一级选择器
        pvOptions.setSelectOptions(currentSellectType);
        pvOptions.show();
    }

    /**
     * Position 0 opens the picker grid with the "TAKE" extra to go straight to the camera.
     * Position 1 opens the album grid. Both return under REQUEST_CODE_SELECT.
     */
    private void take() {
        List<String> items = new ArrayList<>();
        items.add("拍照");
        items.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        Intent intent = new Intent(LiveStartActivity.this, ImageGridActivity.class);
                        intent.putExtra("TAKE", true);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        intent = new Intent(LiveStartActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                }
            }
        }, items);
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, names);
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
    }

    /**
     * Only the permission request made in initListener ends the screen on denial; other request
     * codes just fall through to the base handler.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == 1001) {
            finish();
        }
    }

    /**
     * Only a stream whose status is "preview" is loaded into the form. It switches the form to
     * preview mode in the same way as choosing type 1 in selectLiveType, and fills the title, time
     * and cover. Any other status leaves the defaults untouched.
     */
    @Override
    public void getLiveDetailSuccess(LivingDetail data) {
        if (data != null) {
            LivingDetail.DataBean bean = data.getData();
            if ("preview".equals(bean.getStatus())) {
                liveTimeRl.setVisibility(View.VISIBLE);
                startPreview.setVisibility(View.VISIBLE);
                liveBottom.setVisibility(View.GONE);
                liveSetGoodTip.setVisibility(View.GONE);
                liveSetGoodLl.setVisibility(View.GONE);
                currentSellectType = 1;
                liveTypeTxt.setText("直播预展");
                etTitle.setText(bean.getTitle());
                liveTimeText.setText(TimeUtils.UTCStringToAuctionTime(bean.getStartAt()));
                // Stores the raw server start time, so a commit without picking a new time resends
                // the original value unchanged.
                livePreviewTime = bean.getStartAt();

                ImageLoaderManager.loadImage(APP.getContext(), Contain.getImageUrl(APP.getContext(), bean.getCoverKey()), ivImage);
                // The cover key takes the place of a local path here, so commit passes the check
                // for an empty cover without a new pick.
                filePath = bean.getCoverKey();
            }
        }
    }

    @Override
    public void setBackground(String data) {
    }

    /**
     * Turns both adapter lists into id arrays that stay null when a list is empty, then validates
     * in order: title, cover, chat account, and the preview time (only for type 1). The first
     * failure shows a toast and returns without calling the presenter.
     */
    private void commit() {
        String title = etTitle.getText().toString().trim();
        List<GoodsDetailModel> goodsList = goodsAdapter.getData();
        List<SingleAuctionDetailBean> auctionsList = auctionsAdapter.getData();
        String[] goodsArray = null;
        String[] auctionsArray = null;
        if (goodsList.size() > 0) {
            goodsArray = new String[goodsList.size()];
            int j = 0;
            for (GoodsDetailModel item : goodsList) {
                goodsArray[j] = item.getId();
                j++;
            }
        }
        if (auctionsList.size() > 0) {
            auctionsArray = new String[auctionsList.size()];
            int j = 0;
            for (SingleAuctionDetailBean bean : auctionsList) {
                auctionsArray[j] = bean.getId();
                j++;
            }
        }
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(filePath)) {
            ToastUtils.showShort("请选择封面");
            return;
        }
        // A null chat account on the logged-in user stops the commit before anything is sent.
        if (LoginManager.getInstance().getUser().getImAccount() == null) {
            ToastUtils.showShort("登陆直播室失败");
            return;
        }
        if (currentSellectType == 1 && TextUtils.isEmpty(livePreviewTime)){
            ToastUtils.showShort("请选择直播时间");
            return;
        }

        // Quality is 0 when the high option is checked and 1 otherwise. The type is sent as 1 for
        // immediate and 2 for preview. For example, a preview stream with the super option sends
        // (1, title, cover, ids..., 2, time, liveId).
        getPresenter().onCommit(rbHight.isChecked() ? 0 : 1, title, filePath, goodsArray, auctionsArray, currentSellectType + 1, livePreviewTime, liveId);
    }

    /**
     * The add screens return their full updated selection under the "selectlist" extra, which
     * replaces the adapter's list. If no data comes back, the previous list is kept and only the
     * clear bar is refreshed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADD_GOODS_CODE:
                if (data != null) {
                    mGoodsData = (List<GoodsDetailModel>) data.getSerializableExtra("selectlist");
                    goodsAdapter.setNewData(mGoodsData);
                }
                // The clear bar is updated only when this list's tab is visible, because the bar
                // belongs to whichever tab is showing.
                if (goodsRecyclerView.getVisibility() == View.VISIBLE) {
                    cleanLl.setVisibility(mGoodsData.size() > 0 ? View.VISIBLE : View.GONE);
                }
                break;
            case ADD_AUCTION_CODE:
                if (data != null) {
                    mAuctionsData = (List<SingleAuctionDetailBean>) data.getSerializableExtra("selectlist");
                    auctionsAdapter.setNewData(mAuctionsData);
                }
                if (auctionRecyclerView.getVisibility() == View.VISIBLE) {
                    cleanLl.setVisibility(mAuctionsData.size() > 0 ? View.VISIBLE : View.GONE);
                }
                break;
            // Takes the first picked image as the cover. The selection limit of 1 set in
            // initImagePicker means there is at most one, and the label is switched to show that a
            // cover can now be replaced.
            case REQUEST_CODE_SELECT:
                if (data != null) {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null && images.size() > 0) {
                        Glide.with(getContext()).load(images.get(0).path).into(ivImage);
                        filePath = images.get(0).path;
                        coverTv.setVisibility(View.VISIBLE);
                        coverTv.setText("更换封面");
                    }
                }
                break;

        }
    }

    /**
     * The toolbar's right button opens the rules page in the web-view route, with the page path
     * appended to the configured HTML host.
     */
    @Override
    public void onRightClick() {
        ARouter
                .getInstance()
                .build("/visitor/x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/liveRuls.html")
                .navigation(getContext());
    }
}
