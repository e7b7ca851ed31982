/*
 * Drives a form for creating or editing an auction item: title, four to eight photos plus an
 * optional video, a category, postage, floor price, raise step, two guarantee flags and a
 * rich-text description. Single auctions also carry start and end times, a buyer margin and an
 * optional seller deposit payment. Intent extras pick the mode in initTopBar, which may ask the
 * presenter for existing data, and its callbacks fill the form. Submitting runs toSure's checks,
 * then the deposit payment or the media step, then uploadRichData, which builds the HTML
 * description and calls postSingleAuction or postSpecialAuction. Fields such as title, des,
 * picKeys and videokey carry values across these steps, and EventBus delivers category and video
 * choices between register in onCreateView and unregister in onDestroy.
 */
package com.vellelio.juyiting.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CategoryAdapter;
import com.vellelio.juyiting.adapter.ImageVideoAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.AmountBean;
import com.vellelio.juyiting.bean.AuctionClass;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.EditDataBean;
import com.vellelio.juyiting.bean.MarginMoneyBean;
import com.vellelio.juyiting.bean.PaymentBean;
import com.vellelio.juyiting.bean.ProductionDetail;
import com.vellelio.juyiting.bean.SpecialAuctionBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.uploadAuction.UpLoadAuctionPresenter;
import com.vellelio.juyiting.mvp.uploadAuction.UpLoadAuctionView;
import com.vellelio.juyiting.utils.DownloadUtil;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.L;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.utils.richText.StringUtils;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.dialog.WalletPayDialog;
import com.vellelio.juyiting.widget.popwindow.GoodsClassPopwindow;
import com.vellelio.juyiting.widget.pswkeyboard.OnPasswordInputFinish;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.bean.Payment;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other screens open it by path and pass the intent
 * extras whose keys are declared below.
 */
@Route(path = "/root/auction_singgle", extras = 800)
public class SingleAuctionActivity extends BaseMVPActivity
        implements UpLoadAuctionView,
        View.OnClickListener,
        TextWatcher, PopupWindow.OnDismissListener, ImageVideoAdapter.OnRecyclerViewItemClickListener {

    public static final int REQUEST_CODE_ADD_CHILD_TYPE = 0x0de;

    /**
     * Keys of the intent extras read once in initTopBar; ID is the parent special auction's id,
     * later passed to addSpecialAuction and modifyAuctionData.
     */
    public static String ID = "id";
    public static String STATUS = "status";

    public static String TYPE = "type";
    /**
     * A type extra equal to SINGLE_TYPE selects the standalone single-auction form; any other
     * value is handled as adding an item to a special auction, which hides the time, margin, top
     * and payment sections.
     */
    public static int SINGLE_TYPE = 0;
    public static String GOODS_ID = "goods_id";
    public static String ARTGOODS_ID = "artgoods_id";
    /**
     * UNPUBLISH, PUBLISHED and SELLED are 100, 101 and 102 in decimal; status holds one of them
     * and decides which presenter call loads the item and which one submits it.
     */
    public static int UNPUBLISH = 0x064;
    public static int PUBLISHED = 0x065;
    public static int SELLED = 0x066;
    public static final int REQUEST_CODE_PREVIEW = 99;
    /**
     * Photo picks use REQUEST_CODE_SELECT plus the clicked adapter position as their request code,
     * so with positions 0 to 8 onActivityResult accepts codes 100 to 108.
     */
    public static final int REQUEST_CODE_SELECT = 100;

    /**
     * Request code of the rich-text detail editor opened by goDetail; its result replaces
     * mRichList in onActivityResult.
     */
    public static final int REQUEST_CODE_GOODS_DETAIL = 98;

    public static int AUCTION_TYPE = 1;
    @BindView(R.id.topbar)
    YFToolbar topbar;

    @BindView(R.id.detail_tv)
    TextView detailTv;

    @BindView(R.id.detail_rl)
    RelativeLayout detailRl;

    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.start_time)
    TextView startTime;

    @BindView(R.id.bottom_btn)
    TextView bottomBtn;

    @BindView(R.id.ensure_money)
    TextView ensureMoneyTv;

    @BindView(R.id.class_tv)
    TextView classTv;

    @BindView(R.id.class_rl)
    RelativeLayout classRl;

    @BindView(R.id.wallet_checkbox)
    CheckBox walletCheckbox;

    @BindView(R.id.iv_wallet)
    ImageView ivWallet;

    @BindView(R.id.noreason_checkbox)
    CheckBox noreasonCheckbox;

    @BindView(R.id.noreason_rl)
    RelativeLayout noreasonRl;

    @BindView(R.id.preview_checkbox)
    CheckBox previewCheckbox;

    @BindView(R.id.preview_rl)
    RelativeLayout previewRl;

    @BindView(R.id.wallet_rl)
    RelativeLayout walletRl;

    @BindView(R.id.zhifubao_checkbox)
    CheckBox zhifubaoCheckbox;

    @BindView(R.id.zhifubao_rl)
    RelativeLayout zhifubaoRl;

    @BindView(R.id.weixin_checkbox)
    CheckBox weixinCheckbox;

    @BindView(R.id.weixin_rl)
    RelativeLayout weixinRl;

    @BindView(R.id.end_layout)
    RelativeLayout endLayout;
    @BindView(R.id.start_layout)
    RelativeLayout startLayout;

    @BindView(R.id.marginmoney_rl)
    RelativeLayout marginmoneyRl;

    @BindView(R.id.marginmoney_line)
    View marginmoneyLine;

    @BindView(R.id.top_rl)
    RelativeLayout topRl;

    @BindView(R.id.pay_layout)
    LinearLayout payLayout;

    @BindView(R.id.top_iv)
    ImageView topIv;

    @BindView(R.id.photo_recyclerview)
    RecyclerView photoRecyclerview;

    @BindView(R.id.auction_title)
    EditText auctionTitle;

    @BindView(R.id.postage_et)
    EditText postageEt;

    @BindView(R.id.floorprice_et)
    EditText floorpriceEt;

    @BindView(R.id.floorprice_tip)
    TextView floorpriceTip;

    @BindView(R.id.raiseprice_et)
    EditText raisepriceEt;

    @BindView(R.id.marginmoney_et)
    EditText marginmoneyEt;

    @BindView(R.id.top_title)
    TextView topTitle;

    private ImagePicker imagePicker;
    /**
     * Last batch of items returned by the image picker; it is appended to the adapter's list, not
     * used on its own.
     */
    ArrayList<ImageItem> images = null;
    /**
     * Upper limit of photos, shared by the adapter, the picker's default select limit and the
     * remaining-slot count in take.
     */
    private int maxImgCount = 8;
    /**
     * type and status come from the intent extras and stay fixed for the life of the screen;
     * status defaults to UNPUBLISH.
     */
    private int type, status = UNPUBLISH;
    private APPUser user;
    private TextView titleTv;
    private GoodsClassPopwindow auctionClassPopwindow;
    private CategoryAdapter categoryAdapter;
    private ImageVideoAdapter imageVideoAdapter;
    /**
     * Photo list shown by the adapter; most methods re-read it from imageVideoAdapter before use,
     * and setLiftImage appends loaded items to it.
     */
    private ArrayList<ImageItem> selImageList;
    /**
     * The single video slot shown by the adapter; its path and urlPath are filled from loaded data
     * or from a VIDEO_BACK event.
     */
    private ImageItem videoItem;
    /**
     * isPicture and isCategory gate submission in toSure; isTop is toggled by the top image and
     * decides whether toTop opens the top-order screen after publishing.
     */
    private boolean isPicture = false, isCategory = false, isTop = false;
    /**
     * categoryId is the chosen child category id, id the parent special auction id, and goodsId
     * the auction item id, which publishSuccess and soldSuccess overwrite with the server's reply.
     */
    private String categoryId = "", id = "", goodsId = "";
    /**
     * True when either goods id extra is non-empty; in special-auction mode it chooses a load on
     * open and a modify call instead of addSpecialAuction.
     */
    private boolean isModify = false;

    /**
     * Snapshot of the form taken by toSure and read later by the post methods, after payment or
     * uploads have finished asynchronously.
     */
    private String title, des, postage, floorprice, raiseprice, marginmoney, start, end;
    private String videokey;
    private String[] picKeys;
    /**
     * Guarantee codes sent to the server: "1" for the no-reason row and "2" for the preview row,
     * or null when neither is checked.
     */
    private String[] assurances;
    private UpLoadAuctionPresenter upLoadAuctionPresenter;
    private String artgoodsId;
    private List<File> mlyfeCacheFile = new ArrayList<>();
    /**
     * Deposit amount used as the payment amount in pay(); it keeps this default until
     * getMarginMoneySuccess replaces it with the server value.
     */
    private String enSureMoney = "300";
    /**
     * Start date picked or loaded; showEndTime measures the allowed end range from it and falls
     * back to the device clock when it is null.
     */
    private Date firstDate;

    /**
     * Blocks of the rich-text description, each holding either text or an image; filled by the
     * detail editor's result or by setEditData from the server HTML.
     */
    private List<EditDataBean> mRichList = new ArrayList<>();
    /**
     * Toolbar title for the current mode, restored when the category popup closes.
     */
    private String originTitle;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

        setContentView(R.layout.activity_single_auction);
        // Views must be bound before initTopBar, which reads and configures them right away.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registers onMessageEvent for category and video events; onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
        initTopBar();
        initImagePicker();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        /*方法用于保存你的activity或fragment或其他数据类型在被异常杀死时。
         * 当activity异常被系统销毁时候，它会被执行。
        */
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) { //判断当前模式是横屏还是竖屏
            case Configuration.ORIENTATION_LANDSCAPE://横屏
                break;
            case Configuration.ORIENTATION_PORTRAIT://竖屏
                break;
        }
    }

    /**
     * Reads the intent extras, builds the adapters, sets the mode-specific texts and visibility,
     * starts the first presenter loads and attaches all click listeners.
     */
    private void initTopBar() {
        upLoadAuctionPresenter = new UpLoadAuctionPresenter(this);
        // Missing extras fall back to SINGLE_TYPE and UNPUBLISH; missing id strings stay null.
        type = getIntent().getIntExtra(TYPE, SINGLE_TYPE);
        id = getIntent().getStringExtra(ID);
        status = getIntent().getIntExtra(STATUS, UNPUBLISH);
        goodsId = getIntent().getStringExtra(GOODS_ID);
        artgoodsId = getIntent().getStringExtra(ARTGOODS_ID);
        isModify = !TextUtils.isEmpty(goodsId) || !TextUtils.isEmpty(artgoodsId);
        this.titleTv = topbar.findViewById(R.id.title);
        TextView rightTv = topbar.findViewById(R.id.right_tv);
        user = LoginManager.getInstance().getUser();

        // initView runs before the presenter requests below, so selImageList, videoItem and the
        // adapter already exist when the load callbacks fill the form.
        initView();
        // For an artwork, a PUBLISHED status loads the auction record and UNPUBLISH loads the
        // artwork itself; without an artwork, any status other than UNPUBLISH loads the auction
        // record. The deposit request is made in every single-auction case and its reply shows or
        // hides the payment block.
        if (type == SINGLE_TYPE) {
            this.titleTv.setText(TextUtils.isEmpty(artgoodsId) ? "发布拍品" : "作品拍卖");
            rightTv.setText("保证金说明");
            rightTv.setVisibility(View.VISIBLE);
            topTitle.setText("拍卖标题");
            rightTv.setOnClickListener(this);
            bottomBtn.setText("发布");
            if (!TextUtils.isEmpty(artgoodsId)) {
                if (status == PUBLISHED) {
                    upLoadAuctionPresenter.getPulishedSingleAuctionData(goodsId);
                } else if (status == UNPUBLISH) {
                    upLoadAuctionPresenter.getArtProductionData(artgoodsId);
                }
            } else if (status != UNPUBLISH) {
                upLoadAuctionPresenter.getPulishedSingleAuctionData(goodsId);
            }
            upLoadAuctionPresenter.requestMarginMoney();

        } else {
            this.titleTv.setText("添加拍品");
            topTitle.setText("拍品名称");
            startLayout.setVisibility(View.GONE);
            endLayout.setVisibility(View.GONE);
            marginmoneyRl.setVisibility(View.GONE);
            topRl.setVisibility(View.GONE);
            bottomBtn.setText("确认");
            payLayout.setVisibility(View.GONE);
            if (isModify) {
                if (status == UNPUBLISH) {
                    upLoadAuctionPresenter.getSingleAuctionData(goodsId);
                } else {
                    upLoadAuctionPresenter.getPulishedSingleAuctionData(goodsId);
                }
            }
        }
        // Taken after the branches above set the title, so onDismiss can restore the title of the
        // current mode.
        originTitle = this.titleTv.getText().toString();
        topIv.setOnClickListener(this);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        bottomBtn.setOnClickListener(this);
        classTv.setOnClickListener(this);
        detailTv.setOnClickListener(this);
        // The checkboxes ignore direct taps; their enclosing rows handle clicks in onClick, so one
        // tap changes the state exactly once.
        noreasonCheckbox.setClickable(false);
        previewCheckbox.setClickable(false);
        zhifubaoCheckbox.setClickable(false);
        weixinCheckbox.setClickable(false);
        walletCheckbox.setClickable(false);
        noreasonRl.setOnClickListener(this);
        previewRl.setOnClickListener(this);
        zhifubaoRl.setOnClickListener(this);
        weixinRl.setOnClickListener(this);
        walletRl.setOnClickListener(this);
        classRl.setOnClickListener(this);
        startLayout.setOnClickListener(this);
        endLayout.setOnClickListener(this);
        detailRl.setOnClickListener(this);
    }

    /**
     * Creates the category popup once, the photo and video adapter in a three-column grid, the
     * payment checkbox listeners and the floor-price watcher.
     */
    private void initView() {
        categoryAdapter = new CategoryAdapter(null);
        if (auctionClassPopwindow == null) {
            auctionClassPopwindow = new GoodsClassPopwindow(this, GoodsClassPopwindow.AUCTION_TYPE);
            auctionClassPopwindow.setOnDismissListener(this);
        }
        //数据显示相关
        selImageList = new ArrayList<>();
        // This is the object the adapter shows in its video slot; later code changes its path and
        // urlPath fields rather than replacing it.
        videoItem = new ImageItem(1);
        imageVideoAdapter = new ImageVideoAdapter(this, maxImgCount);
        imageVideoAdapter.setImages(selImageList, videoItem);
        imageVideoAdapter.setOnItemClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        photoRecyclerview.setLayoutManager(manager);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.setAdapter(imageVideoAdapter);

        // These three listeners keep the payment options exclusive: checking one clears the other
        // two, while unchecking one changes nothing else.
        weixinCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                zhifubaoCheckbox.setChecked(false);
                walletCheckbox.setChecked(false);
            }
        });
        zhifubaoCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                weixinCheckbox.setChecked(false);
                walletCheckbox.setChecked(false);
            }
        });
        walletCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                weixinCheckbox.setChecked(false);
                zhifubaoCheckbox.setChecked(false);
            }
        });
        // Only the floor-price field is watched; afterTextChanged reads that field directly,
        // whatever text changed.
        floorpriceEt.addTextChangedListener(this);
    }

    private void initImagePicker() {
        // The picker is a shared instance, so these settings apply to every later pick; take
        // overrides the select limit with the number of free slots each time.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                    //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                    //保存文件的高度。单位像素
    }

    /**
     * type 0 offers camera or gallery photos, type 1 recording or choosing a video; clickPosition
     * is the adapter slot that was tapped.
     */
    private void take(final int clickPosition, final int type) {
        List<String> strings = new ArrayList<>();
        strings.add(type == 0 ? "拍照" : "拍摄");
        strings.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selImageList = imageVideoAdapter.getImageLists();
                // Free photo slots: with five photos already chosen, maxImgCount 8 leaves a limit
                // of 3 for this pick.
                int selectedCount = maxImgCount - selImageList.size();
                switch (i) {
                    case 0: //拍照
                        if (type == 0) {
                            ImagePicker.getInstance().setSelectLimit(selectedCount);
                            ImagePicker.getInstance().setMultiMode(true);
                            Intent intent = new Intent(SingleAuctionActivity.this, NewImageGridActivity.class);
                            intent.putExtra("TAKE", true);              //设置标志位，直接跳转到拍照
                            // The request code is 100 plus the tapped position, which
                            // onActivityResult checks against the 100 to 108 range.
                            startActivityForResult(intent, clickPosition + REQUEST_CODE_SELECT);
                        } else {
                            // The video screens are opened without a result code; their choice
                            // comes back through the VIDEO_BACK event handled in onMessageEvent.
                            ARouter.getInstance().build("/root/video_record").navigation();
                        }
                        break;
                    case 1: //相册
                        if (type == 0) {//选照片
                            ImagePicker.getInstance().setSelectLimit(selectedCount);
                            ImagePicker.getInstance().setMultiMode(true);
                            Intent intent = new Intent(SingleAuctionActivity.this, NewImageGridActivity.class);
                            startActivityForResult(intent, clickPosition + REQUEST_CODE_SELECT);
                        } else {//选视频
                            ARouter.getInstance().build("/root/video_select").navigation();
                        }
                        break;
                }
            }
        }, strings);
    }

    /**
     * Collects only photo entries (type 0) that have a urlPath and opens the preview screen with
     * position as the start index.
     */
    private void preview(int position) {
        ArrayList<String> images = new ArrayList<>();
        List<ImageItem> list=imageVideoAdapter.getImageLists();
        for (ImageItem item : list) {
            if (item.urlPath != null&&item.type==0) {
                images.add(item.urlPath);
            }
        }
        ARouter.getInstance().build("/visitor/imagePreview").withStringArrayList("images",images).withInt("image_index",position).navigation(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null data intent, as when a picker or the editor is left without a result, is ignored
        // and the form stays unchanged.
        if (data != null) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    // Matches the codes built in take; the new batch is appended after the photos
                    // already in the adapter and the current video is kept.
                    if (requestCode >= REQUEST_CODE_SELECT && requestCode <= 108) {
                        images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                        if (images != null) {
                            selImageList = imageVideoAdapter.getImageLists();
                            videoItem = imageVideoAdapter.getVideoItem();
                            selImageList.addAll(images);
                            imageVideoAdapter.setImages(selImageList, videoItem);
                        }
                    }
                }
                // Recomputed after every picker result so the flag follows the adapter's list.
                isPicture = isPicture();
            } else if (requestCode == REQUEST_CODE_GOODS_DETAIL) {
                mRichList = (List<EditDataBean>) data.getSerializableExtra("graphicDetails");
                if (mRichList == null||mRichList.size()==0) {
                    detailTv.setHint("请填写");
                    detailTv.setText("");
                } else {
                    detailTv.setText("已编辑");
                    detailTv.setHint("");
                }
            }
        }
    }

    /**
     * The dialog is created in all cases but shown only while the activity is not finishing; it is
     * returned either way.
     */
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * True only when the adapter holds at least four items and each of the first four has a
     * non-null path; three photos give false, four loaded keys give true. The picker limit keeps
     * the count at eight or fewer.
     */
    public boolean isPicture() {
        selImageList = imageVideoAdapter.getImageLists();
        return selImageList.size() > 3 && selImageList.get(0).path != null && selImageList.get(1).path != null
                && selImageList.get(2).path != null && selImageList.get(3).path != null;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Shows the tip when the floor price is above 8000 (80 * 100) and hides it otherwise: 8000
     * hides it, 8000.5 shows it. Empty text leaves the tip as it was.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String price = floorpriceEt.getText().toString().trim();
        if (!TextUtils.isEmpty(price)) {
            if (Double.parseDouble(price) > 80 * 100) {
                floorpriceTip.setVisibility(View.VISIBLE);
            } else {
                floorpriceTip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns no presenter from this hook; the screen works through the UpLoadAuctionPresenter
     * built in initTopBar.
     */
    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * Searches every child of every top-level category for categoryId; the first match sets the
     * label and isCategory and stops. An empty categoryId or no match leaves the label and
     * isCategory as they were.
     */
    @Override
    public void requestCatergorySuccess(AuctionClass bean) {
        List<AuctionClass.DataBean> list = bean.getData();
        if (!TextUtils.isEmpty(categoryId)) {
            if (list.size() > 0) {
                for (AuctionClass.DataBean dataBean : list) {
                    List<ChildrenClass> children = dataBean.getChildren();
                    for (ChildrenClass childrenClass : children) {
                        if (categoryId.equals(childrenClass.getId())) {
                            classTv.setText(childrenClass.getName());
                            classTv.setHint("");
                            isCategory = true;
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * 上传成功
     *
     * @param s
     */
    @Override
    public void uploadSuccess(String s) {

        Intent in = new Intent();
        in.putExtra("result", "add callback");
        setResult(RESULT_OK, in);
        finish();
    }

    /**
     * 发布单品拍卖成功
     *
     * @param bean
     */
    @Override
    public void publishSuccess(ResponseData<String> bean) {
        ToastUtils.showShort(bean.getMessage());
        // For a sold item the existing goodsId is kept because doSellPersonal needs it; otherwise
        // the reply's data becomes the new goodsId used by toTop.
        if (status != SELLED)
            goodsId = bean.getData();
        // A single auction either continues to the personal-sell call (sold items) or to toTop; a
        // special-auction item returns RESULT_OK and closes.
        if (type == SINGLE_TYPE) {
            if (status == SELLED) {
                upLoadAuctionPresenter.doSellPersonal(goodsId);
            } else {
                toTop();
            }

        } else {
            Intent in = new Intent();
            in.putExtra("result", "add callback");
            setResult(RESULT_OK, in);
            finish();
        }
        // When X5WebActivity holds an instance in its static field, its loadH5Method is called
        // after the publish succeeds.
        X5WebActivity intanceWeb = X5WebActivity.webViewInstance;
        if (intanceWeb != null) {
            intanceWeb.loadH5Method();
        }
    }

    /**
     * Opens the top-order screen with type 1 and goodsId only when isTop is set and goodsId is
     * non-empty; in every case the screen then finishes.
     */
    public void toTop() {
        if (isTop) {
            if (!TextUtils.isEmpty(goodsId)) {
                ARouter.getInstance().build("/root/top_order").withInt("type", 1).withString("id", goodsId).navigation();
            }
            finish();

        } else {
            finish();
        }
    }

    @Override
    public void requestSpecialEditSuccess(SpecialAuctionBean bean) {

    }

    /**
     * 操作成功
     *
     * @param s
     */
    @Override
    public void saveSuccess(String s) {

    }

    @Override
    public void requestCatergoryFail(String s) {

    }

    /**
     * 修改拍品资料成功
     *
     * @param s
     */
    @Override
    public void modifySuccess(String s) {

    }

    /**
     * 修改昵称成功
     *
     * @param s
     */
    @Override
    public void modifyNickNameSuccess(String s) {

    }

    /**
     * 修改个人资料成功
     *
     * @param s
     */
    @Override
    public void modifyProfileSuccess(String s) {
    }

    /**
     * The reply string becomes goodsId before toTop, which uses it as the id for the top-order
     * screen.
     */
    @Override
    public void soldSuccess(String s) {
        goodsId = s;
        toTop();
    }

    /**
     * 联网请求时间成功
     *
     * @param s
     */
    @Override
    public void getTimeSuccess(String s) {
        // Converts the server's UTC time to a display string and back to a Date, which becomes the
        // earliest selectable start time.
        String date = TimeUtils.UTCStringToData(s);
        Date newDate = TimeUtils.getDateByStr(date);
        showStartTime(newDate);
    }

    /**
     * 联网请求时间失败
     */
    @Override
    public void getTimeFail() {
        // With null, showStartTime uses the device clock as the lower bound of the start range.
        showStartTime(null);
    }

    /**
     * 支付保证金
     *
     * @param marginMoneyBean
     */
    @Override
    public void toPayMarginMoney(MarginMoneyBean marginMoneyBean) {
        // The loading indicator from the deposit request is closed before any payment UI appears.
        dismissLoging();
        PaymentBean paymentBean = marginMoneyBean.getPayment();
        String channel = paymentBean.getChannel();
        // Channel "wallet" goes to the password dialog with the deposit order id, "alipay" to
        // Alipay, and any other value to WeChat Pay.
        if ("wallet".equals(channel)) {
            showPassWordDialog(this, marginMoneyBean.getId());
        } else {
            PayParams params;
            if ("alipay".equals(channel)) {
                params = new PayParams.Builder(this)
                        .payWay(PayWay.ALiPay)
                        .build();
            } else {
                params = new PayParams.Builder(this)
                        .payWay(PayWay.WechatPay)
                        .wechatAppID("YOUR_WECHAT_APP_ID")
                        .build();
            }

            EasyPay payinfo = EasyPay.newInstance(params);

            // The result listener is attached before PayInfo starts the payment; only a successful
            // payment continues to upLoadPic, so publishing waits for the deposit.
            payinfo.toPay(new OnPayResultListener() {
                @Override
                public void onPaySuccess(PayWay payWay) {
                    upLoadPic();
                }

                @Override
                public void onPayCancel(PayWay payWay) {
                    showErrorDialog("支付取消");
                }

                @Override
                public void onPayFailure(PayWay payWay, int i) {
                    showErrorDialog("支付失败");
                }
            });
            // The order from the deposit reply is wrapped by getPayInfo; the listener only drives
            // the loading text and closes it on failure.
            payinfo.PayInfo(getPayInfo(paymentBean.getOrder()), new OnPayInfoRequestListener() {
                @Override
                public void onPayInfoRequetStart() {
                    showLoding("发起支付", true);
                }

                @Override
                public void onPayInfoRequstSuccess() {
                    showLoding("跳转支付平台", true);
                }

                @Override
                public void onPayInfoRequestFailure() {
                    dismissLoging();
                }
            });
        }
    }

    /**
     * 获取拍品详情成功
     *
     * @param auctionGoodsBean
     */
    @Override
    public void getSingleDataSuccess(SpecialAuctionBean.AuctionGoodsBean auctionGoodsBean) {
        // When an artwork is involved, its data is loaded after the auction record, and
        // getArtProductionDataSuccess then adds its photos, because refreshData skips photos in
        // that case.
        refreshData(auctionGoodsBean);
        if (!TextUtils.isEmpty(artgoodsId)) {
            upLoadAuctionPresenter.getArtProductionData(artgoodsId);
        }
    }

    /**
     * 获取拍卖数据失败
     *
     * @param string
     */
    @Override
    public void getSingleDataFail(String string) {
        // Even when the auction record fails to load, the artwork's data is still requested so its
        // fields are filled.
        if (!TextUtils.isEmpty(artgoodsId)) {
            upLoadAuctionPresenter.getArtProductionData(artgoodsId);
        }

    }

    @Override
    public void getMarginMoneySuccess(AmountBean bean) {
        // The server amount replaces the default deposit and is what pay() charges; a true status
        // hides the payment block, so toSure skips pay() and goes straight to upLoadPic.
        enSureMoney = bean.getData();
        ensureMoneyTv.setText("￥ " + enSureMoney);
        int visibility;
        if (bean.isStatus()) {
            visibility = View.GONE;
        } else {
            visibility = View.VISIBLE;

        }
        payLayout.setVisibility(visibility);
    }

    @Override
    public void getArtProductionDataSuccess(ProductionDetail productionDetail) {
        // Fills only title, postage and photos; the photos are appended to whatever the adapter
        // already shows.
        auctionTitle.setText(productionDetail.getName());
        postageEt.setText(productionDetail.getPostage() + "");
        List<String> list = productionDetail.getPhotoKeys();
        setLiftImage(list);
    }

    /**
     * Copies a loaded auction record into the form fields and shared state, then asks for the
     * category list so the category label can be resolved.
     */
    private void refreshData(SpecialAuctionBean.AuctionGoodsBean auctionGoodsBean) {
        goodsId = auctionGoodsBean.getId();
        auctionTitle.setText(auctionGoodsBean.getTitle());
        // categoryId must be set before requestCatergory, because requestCatergorySuccess matches
        // the reply against it to set the label and isCategory.
        categoryId = auctionGoodsBean.getAuctionGoodsCategory();

        upLoadAuctionPresenter.requestCatergory();
        postageEt.setText(auctionGoodsBean.getPostage() + "");
        floorpriceEt.setText(auctionGoodsBean.getFloorPrice() + "");
        raisepriceEt.setText(auctionGoodsBean.getRaisePriceRange() + "");
        marginmoneyEt.setText(auctionGoodsBean.getMarginMoney() + "");
        // A non-empty description is parsed into mRichList by setEditData, which also fetches its
        // images, so the detail editor opens with the existing content.
        des = auctionGoodsBean.getDescription2();
        if (!TextUtils.isEmpty(des)) {
            detailTv.setText("已编辑");
            detailTv.setHint("");
            setEditData(des);
        } else {
            detailTv.setHint("请填写");
            detailTv.setText("");
        }
        // Guarantee codes "1" and "2" check the matching boxes; a null or empty list leaves both
        // boxes as they were.
        List<String> list = auctionGoodsBean.getAssurances();
        if (list != null && list.size() > 0) {
            noreasonCheckbox.setChecked(list.contains("1"));
            previewCheckbox.setChecked(list.contains("2"));
        }
        // Times exist only for single auctions; firstDate is rebuilt from the start text so
        // showEndTime measures its range from the loaded start.
        if (type == SINGLE_TYPE) {
            startTime.setText(TimeUtils.UTCStringToData(auctionGoodsBean.getAuctionStartAt()));
            endTime.setText(TimeUtils.UTCStringToData(auctionGoodsBean.getAuctionEndAt()));
            firstDate = TimeUtils.getDateByStr(startTime.getText().toString());
        }
        // The stored video key goes into both path and urlPath; upLoadPic sends urlPath and
        // upLoadSpecialPic treats a path containing "http" as already uploaded.
        String videoKey = auctionGoodsBean.getVideoKey();
        if (!TextUtils.isEmpty(videoKey)) {
            videoItem.path = videoKey;
            videoItem.urlPath = videoKey;
        }
        // Photos come from the auction record only when no artwork is involved; otherwise
        // getArtProductionDataSuccess supplies them.
        if (TextUtils.isEmpty(artgoodsId)) {
            List<String> urls = auctionGoodsBean.getPhotoKeys();
            setLiftImage(urls);
        }

    }

    /**
     * 获取支付信息
     *
     * @param order
     * @return
     */
    private PrePayInfo getPayInfo(Order order) {
        // Wraps the server order in the PrePayInfo shape that EasyPay.PayInfo expects.
        PrePayInfo prePayInfo = new PrePayInfo();
        PrePayInfo.PaymentBean paymentBean = new PrePayInfo.PaymentBean();
        prePayInfo.setPayment(paymentBean);
        paymentBean.setOrder(order);
        return prePayInfo;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.top_iv:
                // Flips the top-placement choice and swaps the icon; the value is read by toTop
                // and sent in postSingleAuction.
                isTop = !isTop;
                topIv.setImageResource(isTop ? R.mipmap.checkbox_select : R.mipmap.checkbox_normal);
                break;

            case R.id.start_time:
            case R.id.start_layout:

                // The start picker is not opened here; getNetworkTime opens it once the network
                // time or its fallback is known.
                getNetworkTime();
                break;
            case R.id.end_time:
            case R.id.end_layout:
                showEndTime();
                break;
            case R.id.bottom_btn:
                toSure();
                break;
            case R.id.noreason_rl:
                noreasonCheckbox.setChecked(!noreasonCheckbox.isChecked());
                break;
            case R.id.preview_rl:
                previewCheckbox.setChecked(!previewCheckbox.isChecked());
                break;
            // Each payment row checks its own box and clears the other two; the checkbox listeners
            // would clear them as well.
            case R.id.zhifubao_rl:
                zhifubaoCheckbox.setChecked(true);
                walletCheckbox.setChecked(false);
                weixinCheckbox.setChecked(false);
                break;
            case R.id.weixin_rl:
                zhifubaoCheckbox.setChecked(false);
                weixinCheckbox.setChecked(true);
                walletCheckbox.setChecked(false);
                break;
            case R.id.wallet_rl:
                zhifubaoCheckbox.setChecked(false);
                weixinCheckbox.setChecked(false);
                walletCheckbox.setChecked(true);
                break;
            case R.id.class_rl:
            case R.id.class_tv:
                // While the category popup is showing the toolbar title changes to the category
                // label; onDismiss and a category event restore originTitle.
                if (auctionClassPopwindow != null) {
                    auctionClassPopwindow.showDropDown(topbar, false);
                }
                if (auctionClassPopwindow != null && auctionClassPopwindow.isShowing()) {
                    titleTv.setText(R.string.auction_category);
                }
                break;
            case R.id.detail_rl:
            case R.id.detail_tv:
                goDetail();
                break;
            case R.id.right_tv:
                // Opens the margin rules page on the configured HTML host in the in-app web view.
                ARouter.getInstance().build("/visitor/x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/marginRuls.html").navigation(getContext());

                break;
        }
    }

    /**
     * Passes the current blocks to the detail editor; its result returns under
     * REQUEST_CODE_GOODS_DETAIL.
     */
    private void goDetail() {
        ARouter.getInstance().build("/root/graphic_details")
                .withSerializable("graphicDetails", (Serializable) mRichList)
                .navigation(this, REQUEST_CODE_GOODS_DETAIL);
    }


    /**
     * Checks the form in a fixed order and stops at the first missing or invalid value with a
     * toast; valid input continues to upLoadSpecialPic, pay or upLoadPic depending on mode and
     * deposit state.
     */
    private void toSure() {

        // Rebuilt from the checkboxes on every submit so an earlier choice never carries over; it
        // stays null when neither box is checked.
        assurances = null;
        List<String> list = new ArrayList<>();
        if (noreasonCheckbox.isChecked()) {
            list.add("1");
        }
        if (previewCheckbox.isChecked()) {
            list.add("2");
        }
        if (list.size() > 0) {
            assurances = new String[list.size()];
            int i = 0;
            for (String assurance : list) {
                assurances[i] = assurance;
                i++;
            }
        }
        title = auctionTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastUtils.showShort("请输入标题");
            return;
        }

        if (!isPicture()) {
            ToastUtils.showShort("请上传4-8张拍品图片");
            return;
        }
        if (!isCategory) {
            ToastUtils.showShort("请选择分类");
            return;
        }
        postage = postageEt.getText().toString().trim();
        if (TextUtils.isEmpty(postage)) {
            ToastUtils.showShort("请输入运费");
            return;
        }
        floorprice = floorpriceEt.getText().toString().trim();
        if (TextUtils.isEmpty(floorprice)) {
            ToastUtils.showShort("请输入起拍价格");
            return;
        }

        raiseprice = raisepriceEt.getText().toString().trim();
        if (TextUtils.isEmpty(raiseprice)) {
            ToastUtils.showShort("请输入加价幅度");
            return;
        }
        // Rejects zero and negatives: "0" or "-5" stop here, while "1" passes.
        if (Double.parseDouble(raiseprice) <= 0) {
            ToastUtils.showShort("加价幅度必须大于等于1");
            return;
        }
        // getEditData serves as an emptiness check here; uploadRichData later rebuilds des with
        // full image URLs before posting.
        des = getEditData();
        if (TextUtils.isEmpty(des)) {
            ToastUtils.showShort("请填写详情");
            return;
        }
        // A special-auction item skips the time, margin and payment checks and goes straight to
        // the media step.
        if (type != SINGLE_TYPE) {
            marginmoney = marginmoneyEt.getText().toString().trim();
            start = startTime.getText().toString();
            end = endTime.getText().toString();
            upLoadSpecialPic();
            return;
        }
        start = startTime.getText().toString();
        if (TextUtils.isEmpty(start)) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        end = endTime.getText().toString();
        if (TextUtils.isEmpty(end)) {
            ToastUtils.showShort("请选择截至时间");
            return;
        }
        long lStart = TimeUtils.StringToLong(start);
        long lEnd = TimeUtils.StringToLong(end);
        if (lEnd <= System.currentTimeMillis()) {
            ToastUtils.showShort("截至时间必须大于当前时间");
            return;
        }
        // The auction must last from exactly 1 day (86,400,000 ms) to exactly 7 days (604,800,000
        // ms); start at 10:00 on day 1 allows an end from 10:00 on day 2 to 10:00 on day 8.
        long offset = lEnd - lStart;
        if (offset < 1000 * 60 * 60 * 24) {
            ToastUtils.showShort("截至时间必须在开始时间的1天-7天以内");
            return;
        }
        if (offset > 1000 * 60 * 60 * 24 * 7) {
            ToastUtils.showShort("截至时间必须在开始时间的1天-7天以内");

            return;
        }

        marginmoney = marginmoneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(marginmoney)) {
            ToastUtils.showShort("请输入买家参拍保证金");
            return;
        }
        // A visible payment block means the deposit is still owed, so payment comes first and its
        // success callbacks call upLoadPic.
        if (payLayout.getVisibility() == View.VISIBLE) {
            pay();
            return;
        }
        upLoadPic();

    }

    /**
     * 将图文详情转为HTML字符串
     *
     * @return
     */
    private String getEditData() {
        StringBuffer content = new StringBuffer();
        List<EditDataBean> list = mRichList;
        for (EditDataBean itemData : list) {
            // A description that is a single block with neither text nor image yields an empty
            // string, which toSure treats as no description.
            if (list.size() == 1 && TextUtils.isEmpty(itemData.inputStr) && TextUtils.isEmpty(itemData.imagePath)) {
                break;
            }
            // Text blocks become paragraphs with newlines turned into line breaks; image blocks
            // use the local imagePath, unlike uploadRichData, which uses urlPath.
            if (itemData.inputStr != null) {
                content.append("<p>");
                content.append(itemData.inputStr.replace("\n", "<br>"));
                content.append("</p>");
                content.append("<br>");
            } else if (itemData.imagePath != null) {
                content.append("<img src=\"");
                content.append(itemData.imagePath);
                content.append("\"");
                content.append(" width=\"100%\"");
                content.append("/>");
                content.append("<br>");
            }
        }
        return content.toString();
    }

    /**
     * Requires one payment option; WeChat and Alipay send the deposit request at once, and the
     * presenter's reply arrives in toPayMarginMoney.
     */
    private void pay() {


        if (!weixinCheckbox.isChecked() && !zhifubaoCheckbox.isChecked() && !walletCheckbox.isChecked()) {
            ToastUtils.showShort("请选择支付方式");
            return;
        }
        Payment payment = null;

        if (weixinCheckbox.isChecked()) {
            payment = new Payment("wechat", enSureMoney);
            upLoadAuctionPresenter.payMarginMoney("1", "", payment, "");
            return;
        } else if (zhifubaoCheckbox.isChecked()) {
            payment = new Payment("alipay", enSureMoney);
            upLoadAuctionPresenter.payMarginMoney("1", "", payment, "");
            return;
        }
        if (walletCheckbox.isChecked()) {
            payment = new Payment("wallet", enSureMoney);
            // Wallet payment needs the cached user data; when it is absent the method returns
            // without any message.
            UserData userData = APP.getInstance().getUser_2();
            if (userData == null) {
                return;
            }
            // Without a payment password set, a dialog offers the safety management screen instead
            // of sending the deposit request.
            if (!userData.isPayPassWord()) {
                TwoBtnDialog dialog = new TwoBtnDialog(this);
                dialog.show();
                dialog.setImage(R.mipmap.wall_pay_explain);
                dialog.setTitle("身份验证");
                dialog.setContent("钱包支付需要先实名认证并设置安全密码");
                dialog.setLeft("取消");
                dialog.setRight("前往设置");
                dialog.setOnLeftListent(v -> dialog.dismiss());
                dialog.setOnRightListent(v1 -> {
                    dialog.dismiss();
                    //打开实名认证页面
                    ARouter.getInstance().build("/root/safety_management").navigation();
                });
                return;
            }
            upLoadAuctionPresenter.payMarginMoney("1", "", payment, "");

        }

    }

    public void showPassWordDialog(Activity activity, String id) {
        // Nothing is shown once the activity is finishing or destroyed: the payMarginMoney reply
        // that calls this can arrive after the user has left the screen.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            WalletPayDialog dialog = new WalletPayDialog(activity, id);
            dialog.show();

            // A correct password continues to upLoadPic and publishing; a failure shows its
            // message and nothing is posted.
            dialog.setOnPasswordInputListener(new OnPasswordInputFinish() {
                @Override
                public void walletPaySuccess(String id) {
                    upLoadPic();
                }

                @Override
                public void walletPayFail(String message) {
                    showErrorDialog(message);
                }

                @Override
                public void onDailogClose() {

                }
            });


        } else {
            TwoBtnDialog dialog = new TwoBtnDialog(activity);
            dialog.show();
            dialog.setImage(R.mipmap.wall_pay_explain);
            dialog.setTitle("身份验证");
            dialog.setContent("钱包支付需要先实名认证并设置安全密码");
            dialog.setLeft("取消");
            dialog.setRight("前往设置");
            dialog.setOnLeftListent(v -> dialog.dismiss());
            dialog.setOnRightListent(v -> {
                dialog.dismiss();
                //打开实名认证页面
                ARouter.getInstance().build("/root/safety_management").navigation();
            });
        }
    }

    //支付完成后发布拍品
    private void upLoadPic() {
        // The adapter's upload list becomes picKeys and the video's urlPath becomes videokey
        // without any upload here; the loading shown is closed in postSingleAuction or
        // postSpecialAuction.
        ArrayList<String> fileList = imageVideoAdapter.getNeedUploadFile();
        ImageItem videoItem = imageVideoAdapter.getVideoItem();
        showLoding("正在发布，请稍后", false);
        String[] images = fileList.toArray(new String[fileList.size()]);
        picKeys = images;
        videokey = videoItem.urlPath;

        //处理详情的图片
        uploadRichData(mRichList);

    }

    //处理详情的图片
    private void uploadRichData(List<EditDataBean> mRichList) {
        StringBuffer content = new StringBuffer();
        List<EditDataBean> list = mRichList;
        if (list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).inputStr != null) {
                    content.append("<p>");
                    content.append(list.get(i).inputStr.replace("\n", "<br>"));
                    content.append("</p>");
                    content.append("<br>");
                } else if (list.get(i).urlPath != null) {
                    content.append("<img src=\"");
                    content.append(Contain.getImageUrl(getContext(), list.get(i).urlPath));
                    content.append("\"");
                    content.append(" width=\"100%\"");
                    content.append("/>");
                    content.append("<br>");
                }
            }
            des = String.valueOf(content);
            if (type == SINGLE_TYPE)
                postSingleAuction();
            else
                postSpecialAuction();
        } else {
            des = "";
            if (type == SINGLE_TYPE)
                postSingleAuction();
            else
                postSpecialAuction();
        }

    }

    /**
     * UNPUBLISH publishes a new auction linked to artgoodsId; any other status modifies the
     * existing goodsId. Margin, floor price and raise step are parsed as int while postage is
     * parsed as double, so the first three must hold whole numbers.
     */
    private void postSingleAuction() {
        dismissLoging();
        if (status == UNPUBLISH) {
            upLoadAuctionPresenter.publishSingleAuction(title, des, categoryId, Integer.parseInt(marginmoney), Integer.parseInt(floorprice),
                    Integer.parseInt(raiseprice), Double.parseDouble(postage), start, end,
                    isTop, picKeys, artgoodsId, assurances, videokey);
        } else {
            upLoadAuctionPresenter.modifyPublishedSingleAuction(goodsId, title, des, categoryId, Integer.parseInt(marginmoney), Integer.parseInt(floorprice),
                    Integer.parseInt(raiseprice), Double.parseDouble(postage), start, end,
                    isTop, picKeys, assurances, videokey);
        }


    }

    /**
     * 上传拍品图片和视频
     */
    private void upLoadSpecialPic() {
        ArrayList<String> fileList = imageVideoAdapter.getNeedUploadFile();
        ImageItem videoItem = imageVideoAdapter.getVideoItem();
        showLoding("正在添加，请稍后", false);
        // The adapter's urlPath values already are storage keys (as upLoadPic sends them).
        UploadQiNiuUtils.OnUploadListener withPicKeys = picKeys -> {
            if (picKeys == null || TextUtils.isEmpty(picKeys[0])) {
                dismissLoging();
                return;
            }
            this.picKeys = picKeys;
            // A video with no path, or a path containing "http", counts as already stored and its
            // path is reused; a local file is uploaded first and its returned key is used.
            if (videoItem.path == null || videoItem.path.contains("http") || videoItem.path.contains("https")) {
                videokey = videoItem.path;
                uploadRichData(mRichList);
            } else {
                UploadQiNiuUtils.UploadFile(videoItem.path, UploadQiNiuUtils.TYPE_VIDEO, videoKeys -> {
                    if (videoKeys == null || TextUtils.isEmpty(videoKeys[0])) {
                        dismissLoging();
                        return;
                    }
                    videokey = videoKeys[0];
                    uploadRichData(mRichList);
                });
            }
        };
        withPicKeys.upload(fileList.toArray(new String[fileList.size()]));
    }

    /**
     * Editing a published item uses the single-auction modify call with goodsId, editing an
     * unpublished one uses modifyAuctionData with the parent id, and a new item is added with
     * addSpecialAuction.
     */
    private void postSpecialAuction() {
        dismissLoging();
        if (isModify) {
            if (status == PUBLISHED) {
                upLoadAuctionPresenter.modifyPublishedSingleAuction(goodsId, title, des, categoryId, Integer.parseInt(marginmoney), Integer.parseInt(floorprice),
                        Integer.parseInt(raiseprice), Double.parseDouble(postage), start, end,
                        isTop, picKeys, assurances, videokey);
            } else {
                upLoadAuctionPresenter.modifyAuctionData(goodsId, id, title, des, categoryId, Integer.parseInt(floorprice), Integer.parseInt(raiseprice), Double.parseDouble(postage), picKeys, assurances, videokey);
            }

        } else {
            upLoadAuctionPresenter.addSpecialAuction(id, title, des, categoryId, Integer.parseInt(floorprice), Integer.parseInt(raiseprice), Double.parseDouble(postage), picKeys, assurances, videokey);
        }
    }

    private void showStartTime(Date date) {
        Calendar start = Calendar.getInstance();
        start.setTime(date != null ? date : new Date());
        Calendar end = Calendar.getInstance();
        // Selectable start range runs from the given time, or the device clock, to five days later
        // (432,000,000 ms).
        end.setTime(new Date(1000 * 60 * 60 * 24 * 5 + (date != null ? date.getTime() : System.currentTimeMillis())));
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is kept in firstDate as well as shown, so showEndTime can bound
                // the end range without reparsing the text.
                firstDate = date;
                startTime.setText(TimeUtils.getTimeByDate(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(16).setTitleSize(18).setTitleText("开始时间").setOutSideCancelable(true)
                .isCyclic(false).setTitleColor(Color.BLACK).setSubmitColor(ContextCompat.getColor(this, R.color.blue)).setCancelColor(ContextCompat.getColor(this, R.color.blue))
                .setTitleBgColor(Color.WHITE).setBgColor(0xFFF5F5F5).setRangDate(start, end).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(false).build().show();
    }

    /**
     * 选结束时间
     */
    private void showEndTime() {
        String start = startTime.getText().toString();
        // The end picker needs a start time first, since its range is measured from that start.
        if (TextUtils.isEmpty(start)) {
            ToastUtils.showShort("请先选择开始时间");
            return;
        }
        Calendar startCa = Calendar.getInstance();
        // Range is one to seven days after firstDate, matching the checks in toSure; a start at
        // 10:00 on day 1 gives 10:00 on day 2 through 10:00 on day 8.
        Date sd = new Date((firstDate != null ? firstDate.getTime() : System.currentTimeMillis()) + 1000 * 60 * 60 * 24);
        startCa.setTime(sd);
        Calendar endCa = Calendar.getInstance();
        endCa.setTime(new Date((firstDate != null ? firstDate.getTime() : System.currentTimeMillis()) + 1000 * 60 * 60 * 24 * 7));
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                endTime.setText(TimeUtils.getTimeByDate(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, false}).setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(16).setTitleSize(18).setTitleText("截至时间").setOutSideCancelable(true)
                .isCyclic(false).setTitleColor(Color.BLACK).setSubmitColor(ContextCompat.getColor(this, R.color.blue)).setCancelColor(ContextCompat.getColor(this, R.color.blue))
                .setTitleBgColor(Color.WHITE).setBgColor(0xFFF5F5F5).setRangDate(startCa, endCa).setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false).isDialog(false).build().show();
    }

    /**
     * 加载图文详情
     *
     * @param graphicDetails
     */
    public void setEditData(String graphicDetails) {
        // Parses the server HTML into blocks, then downloads each image block into the cache
        // directory in the background and replaces its imagePath with the local file path.
        mRichList = StringUtils.getContentFromHtml(graphicDetails);
        for (int i = 0; i < mRichList.size(); i++) {
            EditDataBean itemData = mRichList.get(i);
            if (!TextUtils.isEmpty(itemData.imagePath)) {
                DownloadUtil.getInstance().download(Contain.getImageUrl(this, itemData.imagePath), getContext().getCacheDir().toString(), i, new DownloadUtil.OnDownloadWithPositionListener() {
                    @Override
                    public void onDownloadSuccess(String path, int position) {
                        // The position passed back selects the block, so out-of-order downloads
                        // still update the right entry; a failed download is only logged and keeps
                        // the server path.
                        mRichList.get(position).imagePath = path;
                    }

                    @Override
                    public void onDownloading(int progress) {

                    }

                    @Override
                    public void onDownloadFailed() {
                        L.e("下载图片错误");
                    }
                });
            }
        }
    }

    /**
     * 加载已有图片
     *
     * @param list
     */
    private void setLiftImage(List<String> list) {
        // Each key is stored as both urlPath and path, so isPicture counts these items and preview
        // can show them; they are appended to the existing list.
        for (int i = 0; i < list.size(); i++) {
            ImageItem item = new ImageItem();
            item.urlPath = list.get(i);
            item.path = list.get(i);
            selImageList.add(item);
        }
        imageVideoAdapter.setImages(selImageList, videoItem);
    }

    /**
     * Reads the Date header of an HTTP response from a fixed public address on an IO thread, then
     * opens the start picker on the main thread.
     */
    public void getNetworkTime() {
        Observable
                //创建被观察者：读取网络时间
                .create(new ObservableOnSubscribe<Date>() {
                    @Override
                    public void subscribe(ObservableEmitter<Date> emitter) throws Exception {
                        try {
                            URL url = new URL("http://www.baidu.com");
                            URLConnection uc = url.openConnection();
                            uc.connect();
                            long ld = uc.getDate();
                            Date date = new Date(ld);
                            emitter.onNext(date);
                        } catch (Exception e) {
                            e.printStackTrace();
                            emitter.onError(e);
                            return;
                        }
                        emitter.onComplete();
                    }
                })
                //在IO线程请求，主线程回调
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //订阅观察者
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
                        // Any network error opens the picker with the device clock as its lower
                        // bound.
                        showStartTime(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void onDismiss() {
        // Restores the mode title set in initTopBar after the category popup closes.
        titleTv.setText(originTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView, so no events reach this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent modifyBean) {
        String string = modifyBean.getMessage();
        // A category event sets the label, categoryId and isCategory, then closes the popup; an
        // event without a category changes nothing.
        if (EventConfig.AUCTION_CLASS.equals(string)) {
            ChildrenClass childrenClass = modifyBean.getChildrenClass();
            if (childrenClass != null) {
                classTv.setText(childrenClass.getName());
                classTv.setHint("");
                categoryId = childrenClass.getId();
                isCategory = true;
                if (auctionClassPopwindow != null) {
                    auctionClassPopwindow.dismiss();
                    titleTv.setText(originTitle);
                }
            }
        } else if (EventConfig.VIDEO_BACK.equals(string)) {
            // A video event copies the path and urlPath into the adapter's existing video item and
            // redraws only the video slot.
            videoItem = imageVideoAdapter.getVideoItem();
            ImageItem item = modifyBean.getImageItem();
            videoItem.path = item.path;
            videoItem.urlPath = item.urlPath;
            imageVideoAdapter.notifyVideoChanged();
        }
    }

    @Override
    public void onImageClick(View v, ImageItem item, int position) {
        // Tapping a photo opens the preview at that adapter position.
        preview(position);
    }

    @Override
    public void onVideoClick(View v, ImageItem item, int position) {
        // Plays the video from its path, which may be a local file or a stored key.
        ARouter.getInstance().build("/visitor/videoPlay").withString("DATA", item.path).withString("video_title", "视频").navigation();
    }

    @Override
    public void showImageDialog(int position) {
        // The adapter's add slots open the choice dialog for photos (type 0) or for video (type
        // 1).
        take(position, 0);
    }

    @Override
    public void showVideoDialog(int position) {
        take(position, 1);
    }
}
