/*
 * Lets a seller create or edit a goods listing that carries a new-customer special price. It
 * collects a title, photos and an optional video, a category, postage, either a single price and
 * stock or a list of specification rows, attributes, a rich-text description, a commission rate
 * and the seven-day no-reason return switch, then hands them to UpLoadGoodsPresenter. A goodsID
 * extra loads the saved goods through GoodsDetailPresenter into the form, and a draft-box extra
 * prefills the form from that draft. Sub-screens return through onActivityResult, keyed by the
 * REQUEST_CODE constants, while category picks, paid category margin and recorded videos arrive as
 * EventBus CommonEvents. Fields such as category, childDatas, mRichList, selImageList and
 * videoItem are shared by these paths and read again at commit, and isMultiple decides whether
 * single price and stock or per-specification data is sent.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CategoryAdapter;
import com.vellelio.juyiting.adapter.GoodsAddDetailAdapter;
import com.vellelio.juyiting.adapter.ImageVideoAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.ChildrenClass;
import com.vellelio.juyiting.bean.CommissionBean;
import com.vellelio.juyiting.bean.DiscountBean;
import com.vellelio.juyiting.bean.EditDataBean;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.GoodsDraftBoxData;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.UpLoadData;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.goodsDetailNew.GoodsDetailPresenter;
import com.vellelio.juyiting.mvp.goodsDetailNew.GoodsDetailView;
import com.vellelio.juyiting.mvp.uploadGoods.UpLoadGoodsPresenter;
import com.vellelio.juyiting.mvp.uploadGoods.UpLoadGoodsView;
import com.vellelio.juyiting.richText.RichTextEditor;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.DownloadUtil;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.L;
import com.vellelio.juyiting.utils.PrefUtil;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.utils.richText.StringUtils;
import com.vellelio.juyiting.widget.MyWatcher;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.CommissionSelectDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.StratifiedTipsDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.popwindow.UploadAuctionSortPopwindow;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Reachable through ARouter at this path. ARouter.inject in onCreateView fills goodsId from the
 * route's goodsID extra.
 */
@Route(path = "/root/newcommergoods", extras = 800)
public class UploadNewCommerGoodsActivity extends BaseMVPActivity<UpLoadGoodsPresenter>
        implements BaseQuickAdapter.OnItemClickListener, UpLoadGoodsView, PopupWindow.OnDismissListener, ImageVideoAdapter.OnRecyclerViewItemClickListener, GoodsDetailView, CompoundButton.OnCheckedChangeListener {
    /**
     * Boolean intent extra read in initData. A draft is posted on leaving only when it is true and
     * a title and an uploadable photo also exist.
     */
    public static final String NEED_POST_TO_DRAFTBOX = "need_post_to_draftbox";
    /**
     * Intent extra holding a GoodsDraftBoxData that initView copies into the form. Its id becomes
     * mGoodsDraftId and is sent back with both a draft save and a commit.
     */
    public static final String GOODS_FROM_DRAFTBOX = "goods_from_draftbox";

    /**
     * Boolean intent extra. When true, a successful upload shows a one-button dialog and posts the
     * under-review event only on confirm. Otherwise it posts and finishes at once.
     */
    public static final String IS_FROM_NOPASS = "is_from_nopass";
    /**
     * Boolean intent extra that initData reads into mIsJumpToDetail.
     */
    public static final String NEED_JUMP_TO_DETAIL = "need_jump_to_detail";
    /*新人商品开关*/
    private static final String SWITCH = "newcommerswitch";
    /*新人商品包邮*/
    private static final String FREIGHT = "newcommerFreight";

    /**
     * Set by ARouter.inject from the goodsID extra. A non-empty value switches the screen to edit
     * mode: isModify becomes true, the title changes and the goods details are requested.
     */
    @Autowired(name = "goodsID")
    String goodsId;

    /**
     * Result of GoodsAddDetailActivity when an existing specification row is edited. The returned
     * childData replaces the adapter row at editPosition.
     */
    public static final int REQUEST_CODE_EDIT_CHILD_TYPE = 223;
    /**
     * Result of GoodsAddDetailActivity for a new specification row. The row is appended to
     * childTypeAdapter's data.
     */
    public static final int REQUEST_CODE_ADD_CHILD_TYPE = 222;
    /**
     * Result of the graphic_details route. Its graphicDetails extra replaces mRichList wholesale.
     */
    public static final int REQUEST_CODE_GOODS_DETAIL = 3;

    /**
     * Result of the specification route. Its specification extra replaces childDatas, and the
     * label and mode are then recomputed.
     */
    public static final int REQUEST_CODE_SPECIFICATION = 2;
    /**
     * Result of the attributes route. Its attributes extra replaces mAttributesList.
     */
    public static final int REQUEST_CODE_ATTRIBUTES = 1;
    /**
     * Result of ImagePreviewDelActivity. The returned list replaces every selected image, so
     * deletions made in the preview carry over.
     */
    public static final int REQUEST_CODE_PREVIEW = 99;
    /**
     * Base code for image picks. The clicked grid position is added to it, so positions 0 to 8
     * give codes 100 to 108, which is the range onActivityResult accepts.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_RICH_TEXT_IMAGE = 224;
    /*7天无理由退货开关*/
    @BindView(R.id.auction_switch_view)
    View switchView;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    /**
     * 标题
     */
    private TextView mTitle;
    /**
     * 子规格列表适配器
     */
    private GoodsAddDetailAdapter childTypeAdapter;
    /*7天无理由退货开关*/
    private boolean isChecked;
    /**
     * Seven-day no-reason return switch. onCheckedChanged mirrors its state into isChecked, and
     * commit turns that into the isNoReason value.
     */
    @BindView(R.id.newcommer_switch)
    Switch auctionSwitch;
    /**
     * <p>底部提交按钮</p>
     */
    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    /**
     * <p>规格名称</p>
     */
    @BindView(R.id.et_type_category)
    EditText etTypeCategory;
    /**
     * Opens the category popup. mTvSelectType inside it shows required, optional or the chosen
     * category name.
     */
    @BindView(R.id.select_type_rl)
    RelativeLayout mSelectTypeRl;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.rl_add_child_category)
    RelativeLayout rlAddChildCategory;
    @BindView(R.id.rv_child_type)
    RecyclerView rvChildType;
    /**
     * Index of the specification row being edited. It is recorded before GoodsAddDetailActivity
     * starts and used when that activity's result returns.
     */
    private int editPosition;
    /**
     * Free-shipping notice. After the user confirms cancelling free shipping, it is hidden through
     * a per-user preference and postageEt is shown in its place.
     */
    @BindView(R.id.freight_view_rl)
    RelativeLayout freightViewRl;
    /**
     * <p>运费输入框</p>
     */
    @BindView(R.id.postage_et)
    EditText postageEt;
    /**
     * <p>单规格</p>
     */
    @BindView(R.id.ll_single)
    LinearLayout mLlSingle;
    /**
     * <p>7天无理由退货</p>
     */
    @BindView(R.id.noreason_rl)
    RelativeLayout mNoreasonRl;
    @BindView(R.id.stock_et)
    EditText stockEt;
    /**
     * <p>商品属性名称</p>
     */
    @BindView(R.id.property_name_et1)
    EditText propertyNameEt1;
    /**
     * <p>商品属性值</p>
     */
    @BindView(R.id.property_val_et1)
    EditText propertyValEt1;
    /**
     * <p>商品属性名称</p>
     */
    @BindView(R.id.property_name_et2)
    EditText propertyNameEt2;
    /**
     * <p>商品属性值</p>
     */
    @BindView(R.id.property_val_et2)
    EditText propertyValEt2;
    /**
     * <p>商品属性名称</p>
     */
    @BindView(R.id.property_name_et3)
    EditText propertyNameEt3;
    /**
     * <p>商品属性值</p>
     */
    @BindView(R.id.property_val_et3)
    EditText propertyValEt3;
    /**
     * <p>商品属性名称</p>
     */
    @BindView(R.id.property_name_et4)
    EditText propertyNameEt4;
    /**
     * <p>商品属性值</p>
     */
    @BindView(R.id.property_val_et4)
    EditText propertyValEt4;
    /**
     * Opens the PC shop-manager route.
     */
    @BindView(R.id.tv_to_computer)
    TextView tvToComputer;
    @BindView(R.id.classice_title)
    TextView classiceTitle;
    /**
     * 分类列表
     */
    @BindView(R.id.classice_recyclerview)
    RecyclerView classiceRecyclerview;
    /**
     * classice_layout 显示隐藏
     */
    @BindView(R.id.classice_layout)
    FrameLayout classiceLayout;
    /**
     * 图片
     */
    @BindView(R.id.photo_recyclerview)
    RecyclerView photoRecyclerview;
    /**
     * <p>价格</p>
     */
    @BindView(R.id.price_et)
    EditText priceEt;
    /**
     * Shows "已编辑" when specification rows exist and "选填" otherwise. isHasMultiple reads this text
     * to pick single or multiple specification mode, so the label also holds state.
     */
    @BindView(R.id.tv_specification)
    TextView mTvSpecification;
    /**
     * Shows "已编辑" when attributes were returned and "选填" otherwise. Tapping it opens the
     * attributes screen.
     */
    @BindView(R.id.tv_attributes)
    TextView mTvAttributes;
    /**
     * New-customer special price. commit requires it to be present and above zero, and in
     * single-specification mode it must also be below the sale price.
     */
    @BindView(R.id.edt_new_comer)
    EditText mEdtNewComer;
    /**
     * Sale price used in single-specification mode only. commit rejects values below 0.01.
     */
    @BindView(R.id.edt_goods_price)
    EditText mEdtGoodsPrice;
    /**
     * Stock used in single-specification mode only. commit parses it as an int and rejects zero or
     * less.
     */
    @BindView(R.id.edt_goods_stock)
    EditText mEdtGoodsStock;
    /**
     * <p>多规格</p>
     */
    @BindView(R.id.ll_multiple)
    LinearLayout mLlMultiple;

    /**
     * 插入图片
     */
    @BindView(R.id.rl_insert_image)
    RelativeLayout rlInsertImage;

    /**
     * <p>是否有规格</p>
     */
    @BindView(R.id.rg_specification)
    RadioGroup mRgSpecification;
    @BindView(R.id.rb_specification_yes)
    RadioButton mRbSpecificationYes;
    @BindView(R.id.rb_specification_no)
    RadioButton mRbSpecificationNo;
    /**
     * Shows "已编辑" or "请填写" depending on whether description content is present.
     */
    @BindView(R.id.tv_goods_detail)
    TextView mTvGoodsDetail;
    @BindView(R.id.goods_title)
    EditText goodsTitle;
    /**
     * Opens CommissionSelectDialog through onViewClicked. The dialog's choice fills commissionTv
     * and mCurrentCommission.
     */
    @BindView(R.id.commission_rl)
    RelativeLayout commissionRl;
    @BindView(R.id.commission_tv)
    TextView commissionTv;
    @BindView(R.id.et_rich)
    RichTextEditor etRich;

    /**
     * Re-fetched from imageVideoAdapter.getImageLists before most uses, so the adapter's list is
     * the one that counts.
     */
    private ArrayList<ImageItem> selImageList;//当前选择的所有图片
    /**
     * Cap of nine images. take subtracts the current count to set the picker limit; for example, 4
     * chosen leaves 5.
     */
    private int maxImgCount = 9;//允许选择图片最大数
    private boolean isCategory = false;
    /**
     * Cached result of isPicture(), refreshed after each image result. commit calls isPicture()
     * itself rather than reading this field.
     */
    private boolean isPicture = false;
    /**
     * Selected category id, sent with both a commit and a draft save. An empty value is rejected
     * by commit only when the user has category margin.
     */
    String category = "";
    /**
     * Grid of categories filled by requestCategories. Its layout is hidden in initTopBar, and
     * tapping an item sets category directly.
     */
    private CategoryAdapter categoryAdapter;
    /**
     * Created in initView. Besides committing, it loads categories, uploads drafts and serialises
     * mRichList for drafts.
     */
    private UpLoadGoodsPresenter upLoadGoodsPresenter;
    /**
     * Rebuilt on each commit or draft save in multi-specification mode as one "规格" group that
     * lists every row's key.
     */
    List<GoodsDetailModel.AllItemsBean> allItems = new ArrayList<>();
    /**
     * Set only by isHasMultiple. When true, childDatas is sent and the single price and stock
     * fields are skipped.
     */
    private boolean isMultiple = false;


    /**
     * Product attributes returned by the attributes screen and sent as props.
     */
    private List<UpLoadData.Props> mAttributesList = new ArrayList<>();
    /**
     * Specification rows sent with the goods. It is replaced by the specification screen's result
     * or refilled from a draft. Rows added or edited through childTypeAdapter live in the
     * adapter's own data.
     */
    private List<GoodsDetailModel.ItemsBean> childDatas = new ArrayList<>();
    /**
     * Description blocks, each holding text or an image path. getEditData turns them into HTML,
     * and setEditData rebuilds them from HTML.
     */
    private List<EditDataBean> mRichList = new ArrayList<>();
    private List<File> mlyfeCacheFile = new ArrayList<>();
    /**
     * True when goodsId is non-empty. It is passed to onCommit together with goodsId.
     */
    private boolean isModify = false;
    /**
     * Category popup shown under the toolbar. Closing it calls onDismiss, which restores the
     * title.
     */
    private UploadAuctionSortPopwindow goodsClassPopwindow;
    /**
     * Copied from IS_FROM_NOPASS in initData and read in upLoadGoodsSuccess.
     */
    private boolean isFromNoPass;
    private boolean mIsJumpToDetail = false;
    /**
     * Copied from NEED_POST_TO_DRAFTBOX in initData. When false, leaving the screen never saves a
     * draft.
     */
    private boolean mNeedPostToDraftBox;
    /**
     * Non-null only when opened from the draft box. Its id is attached to a draft save so that the
     * same draft is updated.
     */
    private GoodsDraftBoxData mGoodsDraftBoxBean;
    /**
     * Empty unless the screen was opened from a draft. It is sent as goodsDraftId on commit.
     */
    private String mGoodsDraftId = "";
    /**
     * Commission rate string chosen in CommissionSelectDialog. commit refuses an empty value and
     * parses it with Integer.parseInt for the rate.
     */
    private String mCurrentCommission = "";

    /**
     * Views are bound first. Route extras are injected and the details presenter is built before
     * the init steps, because initData reads goodsId and calls mGoodsDetailPresenter. initTopBar
     * runs before initData because initData may retitle mTitle.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        //设置布局内容
        setContentView(R.layout.activity_upload_newcommer_goods);
        // Must run before any init step touches a bound view.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);// 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Registers for CommonEvent delivery to onMessageEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ARouter.getInstance().inject(this);
        mGoodsDetailPresenter = new GoodsDetailPresenter(this);

        initTopBar();
        initImagePicker();
        initView();
        initData();
        initListenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //禁用右滑页面回退功能
        setSwipeBackEnable(false);
        super.onCreate(savedInstanceState);
    }

    /**
     * Configures the shared ImagePicker singleton: Glide loading, camera button shown, no cropping
     * and a limit of nine. take later lowers the limit to the slots that are still free.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
    }

    /**
     * Also hides the inline category grid and sends the toolbar back arrow through
     * postInfoToDraftBox, the same path as the back key.
     */
    private void initTopBar() {
        mTitle = topbar.findViewById(R.id.title);
        mTitle.setText("新建商品");
        classiceLayout.setVisibility(View.GONE);
        topbar.setOnBackListener(() -> {
            postInfoToDraftBox();
        });
    }

    /**
     * Builds the category and photo grids and reads per-user preferences for the freight and
     * return-switch notices. It sets the defaults, then overwrites the form from a draft if one
     * was passed.
     */
    private void initView() {

        PrefUtil.getBoolean(this, "stop_reading_the_computer_tips", false);
        // 分类第一次初始化
        categoryAdapter = new CategoryAdapter(null);
        categoryAdapter.setOnItemClickListener(this);
        classiceRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        classiceRecyclerview.setHasFixedSize(true);
        classiceRecyclerview.setNestedScrollingEnabled(false);
        classiceRecyclerview.setAdapter(categoryAdapter);

        // 图片选择第一次初始化
        selImageList = new ArrayList<>();
        // The single video slot, shared with the adapter. Later code writes path and urlPath into
        // this same object, and the adapter is notified afterwards.
        videoItem = new ImageItem(1);
        // The adapter owns the image list and the video item. The rest of this class reads both
        // back through getImageLists and getVideoItem.
        imageVideoAdapter = new ImageVideoAdapter(this, maxImgCount);
        imageVideoAdapter.setImages(selImageList, videoItem);
        imageVideoAdapter.setOnItemClickListener(this);
        photoRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.setAdapter(imageVideoAdapter);

        upLoadGoodsPresenter = new UpLoadGoodsPresenter(this);
        // The categories arrive asynchronously in onCategoryLoadSucceed.
        upLoadGoodsPresenter.requestCategories();
        // The per-user key is the user id plus "newcommerFreight". It is true once the user has
        // confirmed cancelling free shipping, which swaps the notice for the postage field.
        boolean isDone = SPUtils.getInstance().getBoolean(APP.getInstance().getUser_2().getUser().getId() + FREIGHT, false);
        freightViewRl.setVisibility(isDone ? View.GONE : View.VISIBLE);
        postageEt.setVisibility(isDone ? View.VISIBLE : View.GONE);
        // Same per-user pattern with "newcommerSwitch". It is true once the user has confirmed
        // turning off the no-reason return switch, which hides that notice.
        boolean isDone1 = SPUtils.getInstance().getBoolean(APP.getInstance().getUser_2().getUser().getId() + SWITCH, false);
        switchView.setVisibility(isDone1 ? View.GONE : View.VISIBLE);
        // 有消保金时分类必填
        UserData user_2 = APP.getInstance().getUser_2();
        // A margin above zero makes the category required: the label reads "必填" and commit blocks
        // an empty category.
        if (user_2 != null) {
            mTvSelectType.setText(user_2.getCategoryMargin() > 0 ? "必填" : "选填");
            mUserCategoryMargin = user_2.getCategoryMargin();
        }
        //默认包邮
        postageEt.setText("0");

        // Created once. The same popup is reused for every category pick.
        if (goodsClassPopwindow == null) {
            goodsClassPopwindow = new UploadAuctionSortPopwindow(this, UploadAuctionSortPopwindow.GOODS_TYPE);
            //监听dissmiss关闭
            goodsClassPopwindow.setOnDismissListener(this);
        }

        //草稿箱信息
        mGoodsDraftBoxBean = (GoodsDraftBoxData) getIntent().getSerializableExtra(GOODS_FROM_DRAFTBOX);
        // Prefill from the draft. Only the first video key is used, and photos are appended
        // through setLiftImage.
        if (mGoodsDraftBoxBean != null) {
            mGoodsDraftId = mGoodsDraftBoxBean.getId();
            goodsTitle.setText(mGoodsDraftBoxBean.getName());
            if (mGoodsDraftBoxBean.getVideoKeys() != null && mGoodsDraftBoxBean.getVideoKeys().size() > 0) {
                String videoPath = mGoodsDraftBoxBean.getVideoKeys().get(0);
                if (!TextUtils.isEmpty(videoPath)) {
                    videoItem.path = videoPath;
                    videoItem.urlPath = videoPath;
                }
            }
            setLiftImage(mGoodsDraftBoxBean.getPhotoKeys());
            childDatas.clear();
            // Draft items replace any existing rows. The label is then set from the row count and
            // isHasMultiple reads it, so a draft that has items switches to multi-specification
            // mode.
            childDatas.addAll(mGoodsDraftBoxBean.getItems());
            mTvSpecification.setText((childDatas == null || childDatas.size() == 0) ? "选填" : "已编辑");
            isHasMultiple();
            postageEt.setText("" + mGoodsDraftBoxBean.getPostage());
            mEdtGoodsPrice.setText(mGoodsDraftBoxBean.getPrice());
            mEdtGoodsStock.setText(mGoodsDraftBoxBean.getStock() + "");
            // A price of zero or less leaves the field empty, so commit asks for one.
            if (mGoodsDraftBoxBean.getNewComerPrice() > 0) {
                mEdtNewComer.setText(mGoodsDraftBoxBean.getNewComerPrice() + "");
            }

            // The stored description HTML is parsed back into mRichList by setEditData.
            richContent = mGoodsDraftBoxBean.getDescription();
            if (!TextUtils.isEmpty(richContent)) {
                mTvGoodsDetail.setText("已编辑");
                setEditData(richContent);
            } else {
                mTvGoodsDetail.setText("请填写");
            }
            // The draft's category is kept only when the user has category margin. Otherwise
            // category is reset to an empty string.
            if (user_2 != null) {
                String category = "";
                if (user_2.getCategoryMargin() > 0) {
                    String categoryName = mGoodsDraftBoxBean.getCategoryName();
                    if (!TextUtils.isEmpty(categoryName)) {
                        mTvSelectType.setText(categoryName);
                    }
                    category = mGoodsDraftBoxBean.getCategory();
                }
                this.category = category;
            }

        }
        //选择分类
        mSelectTypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title changes only if the popup is actually showing after showDropDown.
                // onDismiss changes it back.
                if (goodsClassPopwindow != null) {
                    goodsClassPopwindow.showDropDown(topbar, false);
                }
                if (goodsClassPopwindow != null && goodsClassPopwindow.isShowing()) {
                    mTitle.setText("选择分类");
                }
            }

        });
        //包邮
        freightViewRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs only when the user confirms. It then hides the notice, shows
                // postage entry and persists the choice for this user.
                StratifiedTipsDialog dialog = new StratifiedTipsDialog(UploadNewCommerGoodsActivity.this, null, v1 -> {
                    freightViewRl.setVisibility(View.GONE);
                    postageEt.setVisibility(View.VISIBLE);
                    SPUtils.getInstance().put(APP.getInstance().getUser_2().getUser().getId() + FREIGHT, true);
                });
                dialog.setmContent("取消包邮会降低商品的权重");
                dialog.show();
                dialog.setSureContent("确认", ContextCompat.getColor(APP.getContext(), R.color.default_text_corlor));
                dialog.setTipImgVisiable(true);
            }
        });
    }

    /**
     * Starts as the user's category margin and is replaced by the usable margin carried in each
     * GOODS_CLASS event. It is compared with a category's margin and passed to the pay route.
     */
    private double mUserCategoryMargin;//用户可用消保金

    /**
     * Back handler. Without an uploadable file from the adapter, a non-empty title and the draft
     * flag, it just finishes. Otherwise it builds UpLoadData from the form like commit but without
     * validation, posts it as a draft and finishes at once rather than waiting for the draft
     * callbacks.
     */
    private void postInfoToDraftBox() {
        //判断有图片和title
        ArrayList<String> needUploadFile = imageVideoAdapter.getNeedUploadFile();
        String title = goodsTitle.getText().toString().trim();
        if (needUploadFile == null || needUploadFile.size() <= 0 || TextUtils.isEmpty(title) || !mNeedPostToDraftBox) {
            finish();
            return;
        }
        UpLoadData data = new UpLoadData();
        data.setName(title);
        data.setPostage(postageEt.getText().toString().trim());
        data.setCategory(category);
        data.setProps(mAttributesList);
        data.setItems(childDatas);
        // In multi-specification mode, the rows and a single "规格" group of their keys are sent.
        // The new-customer flag follows the first row's new-customer price.
        if (isMultiple) {
            List<String> list = new ArrayList<>();
            for (int i = 0; i < childDatas.size(); i++) {
                list.add(childDatas.get(i).getKey());
            }
            GoodsDetailModel.AllItemsBean allItemsBean = new GoodsDetailModel.AllItemsBean();
            allItemsBean.setName("规格");
            allItemsBean.setVal(list);
            allItems.clear();
            allItems.add(allItemsBean);
            data.setAllItems(allItems);
            //新人特价
            data.setNewComer(childDatas.get(0).getNewComerPrice() > 0);
        } else {
            // In single mode, the new-customer flag is true whenever the field has any text, and
            // the price is then sent as entered.
            String s3 = mEdtNewComer.getText().toString();
            //新人特价
            data.setNewComer(!android.text.TextUtils.isEmpty(s3));

            if (!android.text.TextUtils.isEmpty(s3)) {
                data.setNewComerPrice(s3);
            }
            data.setPrice(mEdtGoodsPrice.getText().toString().trim());
            data.setStock(mEdtGoodsStock.getText().toString().trim());
        }
        // The description is serialised by the presenter here, whereas commit passes mRichList to
        // onCommit.
        data.setDescription(upLoadGoodsPresenter.getRichData(mRichList));
        data.setPhotoKey(needUploadFile.toArray(new String[needUploadFile.size()]));
        // Re-read from the adapter because the adapter may hold a different video item.
        videoItem = imageVideoAdapter.getVideoItem();
        if (videoItem != null) {
            data.setVideoKeys(new String[]{videoItem.urlPath});
        }
        if (mGoodsDraftBoxBean != null) {
            data.setDraftId(mGoodsDraftBoxBean.getId());
        }
        // The draft callbacks also call finish, so finishing here does not depend on their
        // outcome.
        upLoadGoodsPresenter.uploadGoodsToDraftBox(data);
        finish();
    }

    /**
     * Reads the three intent flags and sets up the specification row adapter. In edit mode it
     * shows a non-cancelable loading dialog that requestDataSuccess or requestDataFailed
     * dismisses.
     */
    private void initData() {
        isFromNoPass = getIntent().getBooleanExtra(IS_FROM_NOPASS, false);
        mIsJumpToDetail = getIntent().getBooleanExtra(NEED_JUMP_TO_DETAIL, false);
        mNeedPostToDraftBox = getIntent().getBooleanExtra(NEED_POST_TO_DRAFTBOX, false);

        childTypeAdapter = new GoodsAddDetailAdapter(null);
        rvChildType.setAdapter(childTypeAdapter);

        isModify = !TextUtils.isEmpty(goodsId);
        if (!TextUtils.isEmpty(goodsId)) {
            mTitle.setText(R.string.edit_goods);
            //需访问接口获取数据。
            showLoding("加载中", false);
            mGoodsDetailPresenter.getUploadDetailData(goodsId);
        }
    }

    private GoodsDetailPresenter mGoodsDetailPresenter;

    /**
     * Wires the switch, notices, submit, insert-image, PC link and specification row controls.
     * Price, postage and new-customer price share the same MyWatcher settings.
     */
    private void initListenter() {
        auctionSwitch.setOnCheckedChangeListener(this);
        switchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On confirm, the switch is turned off, the notice is hidden and the choice is
                // persisted per user, so the notice does not return for this user.
                StratifiedTipsDialog dialog = new StratifiedTipsDialog(UploadNewCommerGoodsActivity.this, null, v1 -> {
                    auctionSwitch.setChecked(false);
                    switchView.setVisibility(View.GONE);
                    SPUtils.getInstance().put(APP.getInstance().getUser_2().getUser().getId() + SWITCH, true);
                });
                dialog.setmContent("关闭7天无理由退货会降低商品的权重");
                dialog.show();
                dialog.setSureContent("关闭", ContextCompat.getColor(APP.getContext(), R.color.default_text_corlor));
                dialog.setTipImgVisiable(true);
            }
        });
        bottomBtn.setOnClickListener(v -> {
            commit();
        });
        rlInsertImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UploadNewCommerGoodsActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_RICH_TEXT_IMAGE);
            }
        });
        tvToComputer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/root/shopmanagerpc").navigation();
            }
        });
        // A specification name must be entered before any row can be added.
        rlAddChildCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(etTypeCategory.getText().toString().trim())) {
                    ToastUtils.showShort("请先填写规格名称");
                    return;
                }
                Intent intent = new Intent(UploadNewCommerGoodsActivity.this, GoodsAddDetailActivity.class);
                startActivityForResult(intent, REQUEST_CODE_ADD_CHILD_TYPE);
            }
        });

        childTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Editing stores the position for the result handler. Deleting removes the row
                // from the adapter data and redraws immediately.
                GoodsDetailModel.ItemsBean itemsBean = childTypeAdapter.getData().get(position);
                if (view.getId() == R.id.ll_edit) {
                    editPosition = position;
                    Intent intent = new Intent(UploadNewCommerGoodsActivity.this, GoodsAddDetailActivity.class);
                    intent.putExtra("beanData", itemsBean);
                    startActivityForResult(intent, REQUEST_CODE_EDIT_CHILD_TYPE);
                } else if (view.getId() == R.id.ll_delete) {
                    childTypeAdapter.getData().remove(position);
                    childTypeAdapter.notifyDataSetChanged();
                }
            }
        });
        mEdtGoodsPrice.addTextChangedListener(new MyWatcher(-1, 2));
        postageEt.addTextChangedListener(new MyWatcher(-1, 2));
        mEdtNewComer.addTextChangedListener(new MyWatcher(-1, 2));
    }

    /**
     * Tap on the inline category grid. clearButton clears isCategory, and it is set true again
     * here once the id is stored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        clearButton(position);
        isCategory = true;
        category = categoryAdapter.getItem(position).getId();
    }

    /**
     * Marks only item i as selected. For example, with 5 items and i = 2, items 0, 1, 3 and 4
     * become unselected and item 2 becomes selected.
     */
    private void clearButton(int i) {
        isCategory = false;
        List<KampoCategory> data = categoryAdapter.getData();
        for (int j = 0; j < data.size(); j++) {
            KampoCategory mKampoCategory = data.get(j);
            mKampoCategory.setSelected(j == i);
        }
        categoryAdapter.setNewData(data);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCategoryLoadSucceed(List<KampoCategory> list) {
        categoryAdapter.setNewData(list);
    }

    /**
     * In the no-pass flow, the under-review event and finish wait for the dialog's confirm. In
     * both flows, the goods-manager refresh event is posted immediately.
     */
    @Override
    public void upLoadGoodsSuccess(String content) {
        if (isFromNoPass) {
            OneBtnDialog dialog = new OneBtnDialog(this);
            dialog.setImageVis(false);
            dialog.setTitle("发布成功，审核中...");
            dialog.setContent("审核通过后可在首页新人专区展示");
            dialog.setConfirm("知道了");
            dialog.setOnConfirmListener(v -> {
                // 审核中通知
                EventBus.getDefault().post(new CommonEvent(EventConfig.TO_UNDER_REVIEW));
                finish();
            });
            dialog.show();
        } else {
            // 审核中通知
            EventBus.getDefault().post(new CommonEvent(EventConfig.TO_UNDER_REVIEW));
            finish();
        }
        //刷新商品管理界面
        EventBus.getDefault().post(new CommonEvent(EventConfig.AUCTION_REFRESH_GOODSMANAGER));
    }

    @Override
    public void upLoadGoodsFail(String content) {
        ToastUtils.showShort(content);
    }

    /**
     * Reached after a draft post. postInfoToDraftBox has already called finish.
     */
    @Override
    public void postDraftBoxSuccess() {
        finish();
    }

    @Override
    public void postDraftBoxFail() {
        finish();
    }

    /**
     * Checks the form in a fixed order and stops at the first failure with a toast. The order is
     * title, allowed characters, photo, category when margin is above zero, new-customer price,
     * commission, then single-mode price and stock. It then builds UpLoadData and passes it with
     * the image URLs and rich blocks to onCommit.
     */
    private void commit() {
        // Repeated taps within the fast-click window are ignored.
        if (CommonUtils.isFastClick()) {
            return;
        }
        // The first four checks only set this message and fall through to the toast at the end.
        // The later checks show their own toast and return.
        String errorMsg = "";

        String title = goodsTitle.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            errorMsg = "请输入商品标题";
        } else if (!ValidateUtil.isSpecialCharacters(title)) {
            errorMsg = "标题不能包含特殊符号";
        } else if (!isPicture()) {
            errorMsg = "至少上传1张商品图片";
        } else if (APP.getInstance().getUser_2() != null && APP.getInstance().getUser_2().getCategoryMargin() > 0 && TextUtils.isEmpty(category)) {
            errorMsg = "请选择商品分类";
        } else {
            String s3 = mEdtNewComer.getText().toString();
            if (TextUtils.isEmpty(s3)) {
                errorMsg = "请输入新人特价";
                ToastUtils.showShort(errorMsg);
                return;
            }
            // For example, "0" or "0.00" is rejected and "9.9" passes.
            if (Double.parseDouble(s3) <= 0.0) {
                errorMsg = "新人特价必须大于0元";
                ToastUtils.showShort(errorMsg);
                return;
            }

            if (TextUtils.isEmpty(mCurrentCommission)) {
                errorMsg = "请设置分佣比例";
                ToastUtils.showShort(errorMsg);
                return;
            }
            // An empty postage is sent as "0", which matches the free-shipping default.
            String postage = postageEt.getText().toString().trim();
            if (TextUtils.isEmpty(postage)) {
                postage = "0";
            }
            // In single mode, presence is checked here. The values are checked again further down,
            // after the rate has been parsed.
            if (!isMultiple) {
                if (TextUtils.isEmpty(mEdtGoodsPrice.getText().toString().trim())) {
                    errorMsg = "请输入商品售价";
                    ToastUtils.showShort(errorMsg);
                    return;
                }

                if (TextUtils.isEmpty(mEdtGoodsStock.getText().toString().trim())) {
                    errorMsg = "请输入商品库存";
                    ToastUtils.showShort(errorMsg);
                    return;
                }
            }

            //添加图片
            ArrayList<String> list = new ArrayList<>();
            // Only images that have a urlPath are sent. Images that lack one are skipped.
            for (int i = 0; i < selImageList.size(); i++) {
                if (selImageList.get(i).urlPath != null) {
                    list.add(selImageList.get(i).urlPath);
                }
            }

            UpLoadData data = new UpLoadData();
            data.setName(title);
            data.setPostage(postage);
            data.setNewComerPrice(s3);
            data.setCategory(category);
            data.setProps(mAttributesList);
            data.setGoodsDraftId(mGoodsDraftId);
            // For example, a chosen commission of "10" becomes rate 10.
            data.setRate(Integer.parseInt(mCurrentCommission));
            if (isMultiple) {
                // Multi-specification mode needs at least one row in childDatas.
                if (childDatas == null || childDatas.size() == 0) {
                    errorMsg = "请添加规格参数";
                    ToastUtils.showShort(errorMsg);
                    return;
                }
                data.setItems(childDatas);
                List<String> list1 = new ArrayList<>();
                for (int i = 0; i < childDatas.size(); i++) {
                    list1.add(childDatas.get(i).getKey());
                }

                GoodsDetailModel.AllItemsBean allItemsBean = new GoodsDetailModel.AllItemsBean();
                allItemsBean.setName("规格");
                allItemsBean.setVal(list1);
                allItems.clear();
                allItems.add(allItemsBean);
                data.setAllItems(allItems);

                //新人特价
                data.setNewComer(childDatas.get(0).getNewComerPrice() > 0);
            } else {
                // This is the same text as s3 and is already known to be non-empty, so the
                // new-customer flag is true here.
                String s = mEdtNewComer.getText().toString();
                //新人特价
                data.setNewComer(!android.text.TextUtils.isEmpty(s));

                if (!android.text.TextUtils.isEmpty(s)) {
                    data.setNewComerPrice(s);
                }

                String price = mEdtGoodsPrice.getText().toString().trim();

                if (TextUtils.isEmpty(price)) {
                    errorMsg = "请输入单价";
                    ToastUtils.showShort(errorMsg);
                    return;
                }

                // For example, 0.005 is rejected and 0.01 passes.
                if (Double.parseDouble(price) < 0.01) {
                    errorMsg = "商品单价必须大于0.01元";
                    ToastUtils.showShort(errorMsg);
                    return;
                }

                // For example, price 19.9 with new-customer price 9.9 passes, while 9.9 with 9.9
                // is rejected because the two are equal.
                if (!TextUtils.isEmpty(s) && Double.parseDouble(price) <= Double.parseDouble(s)) {
                    errorMsg = "新人特价必须小于原价";
                    ToastUtils.showShort(errorMsg);
                    return;
                }

                String stock = mEdtGoodsStock.getText().toString().trim();

                if (TextUtils.isEmpty(stock)) {
                    errorMsg = "请输入库存";
                    ToastUtils.showShort(errorMsg);
                    return;
                }
                // For example, "0" is rejected and "5" passes.
                if (Integer.parseInt(stock) <= 0) {
                    errorMsg = "库存必须大于0";
                    ToastUtils.showShort(errorMsg);
                    return;
                }

                data.setPrice(mEdtGoodsPrice.getText().toString().trim());
                data.setStock(mEdtGoodsStock.getText().toString().trim());
            }

            // Builds the HTML from mRichList. An empty result means no description, which blocks
            // the commit.
            richContent = getEditData();
            if (TextUtils.isEmpty(richContent)) {
                errorMsg = "请填写商品详情信息";
                ToastUtils.showShort(errorMsg);
                return;
            }
            // The value is "2" when the switch is on and an empty string when it is off.
            data.setIsNoReason(isChecked ? "2" : "");
            videoItem = imageVideoAdapter.getVideoItem();
            // The video URL comes from the adapter's current video item together with the modify
            // flag and goodsId.
            upLoadGoodsPresenter.onCommit(data, list, 1, mRichList, videoItem.urlPath, isMultiple, isModify, goodsId, true);
            return;
        }
        ToastUtils.showShort(errorMsg);
    }

    private ImagePicker imagePicker;
    ArrayList<ImageItem> images = null;
    private String richContent;
    private ImageVideoAdapter imageVideoAdapter;
    private ImageItem videoItem;

    /**
     * type 0 is for images and 1 is for video. Option 0 is camera or record, and option 1 is album
     * or select. For images, the picker limit becomes 9 minus the current count (3 chosen leaves
     * 6) and the request code is 100 plus the clicked position. The video routes do not return a
     * result; their video comes back as a VIDEO_BACK event.
     */
    private void take(final int clickPosition, final int type) {
        List<String> list = new ArrayList<String>();
        list.add(type == 0 ? "拍照" : "拍摄");
        list.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int p, long id) {
                selImageList = imageVideoAdapter.getImageLists();
                int count = maxImgCount - selImageList.size();
                switch (p) {
                    case 0:
                        Intent intent;
                        if (type == 0) {
                            ImagePicker.getInstance().setSelectLimit(count);
                            ImagePicker.getInstance().setMultiMode(true);
                            intent = new Intent(UploadNewCommerGoodsActivity.this, NewImageGridActivity.class);
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, clickPosition + REQUEST_CODE_SELECT);
                        } else {
                            ARouter.getInstance().build("/root/video_record")
                                    .navigation();
                        }
                        break;
                    case 1:
                        if (type == 0) {
                            ImagePicker.getInstance().setSelectLimit(count);
                            ImagePicker.getInstance().setMultiMode(true);
                            intent = new Intent(UploadNewCommerGoodsActivity.this, NewImageGridActivity.class);
                            startActivityForResult(intent, clickPosition + REQUEST_CODE_SELECT);
                        } else {
                            ARouter.getInstance().build("/root/video_select")
                                    .navigation();
                        }
                        break;
                }
            }
        }, list);
    }

    /**
     * The dialog is shown only while the activity is not finishing, but it is returned either way.
     */
    private SelectDialog showDialog(
            SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this,
                R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Opens the preview for the tapped image.
     */
    @Override
    public void onImageClick(View view, ImageItem image, int position) {
        preview(position);
    }

    @Override
    public void onVideoClick(View view, ImageItem image, int position) {
        ARouter.getInstance().build("/visitor/videoPlay")
                .withString("DATA", image.path)
                .withString("video_title", "视频")
                .navigation();
    }

    @Override
    public void showImageDialog(int position) {
        take(position, 0);
    }

    @Override
    public void showVideoDialog(int position) {
        take(position, 1);
    }

    /**
     * 启动图片预览界面
     */
    private void preview(int position) {
        Intent intent = new Intent(this, ImagePreviewDelActivity.class);

        ArrayList<ImageItem> itemArrayList = new ArrayList<>();
        List<ImageItem> imageLists = imageVideoAdapter.getImageLists();
        for (ImageItem item : imageLists) {
            if (item.path != null && item.type == 0) {
                itemArrayList.add(item);
            }
        }
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, itemArrayList);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    /**
     * Any null Intent returns at once, so cancelled sub-screens change nothing. The specification
     * row codes are checked first. Picker results are then matched by result code, and the
     * remaining codes by request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADD_CHILD_TYPE) {
            //添加规格
            GoodsDetailModel.ItemsBean bean = (GoodsDetailModel.ItemsBean) data.getSerializableExtra("childData");
            childTypeAdapter.addData(bean);
            return;
        }

        if (requestCode == REQUEST_CODE_EDIT_CHILD_TYPE) {
            //修改规格
            GoodsDetailModel.ItemsBean bean = (GoodsDetailModel.ItemsBean) data.getSerializableExtra("childData");
            // Replaces the row at the position recorded when editing started.
            childTypeAdapter.setData(editPosition, bean);

            return;
        }

        //添加图片返回
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Codes 100 to 108 come from take. Picked images are appended to the adapter's list,
            // and the adapter keeps the same video item.
            if (data != null && requestCode >= REQUEST_CODE_SELECT && requestCode <= 108) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList = imageVideoAdapter.getImageLists();
                    videoItem = imageVideoAdapter.getVideoItem();
                    selImageList.addAll(images);
                    imageVideoAdapter.setImages(selImageList, videoItem);
                }
            }
            // Recomputed even when the request code is outside the pick range.
            isPicture = isPicture();
            return;
        }

        // The preview returns the full remaining list, so the list is cleared and refilled rather
        // than appended to.
        if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == REQUEST_CODE_PREVIEW) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            if (images != null) {
                selImageList = imageVideoAdapter.getImageLists();
                videoItem = imageVideoAdapter.getVideoItem();
                selImageList.clear();
                selImageList.addAll(images);
                imageVideoAdapter.setImages(selImageList, videoItem);
            }
            isPicture = isPicture();
            return;
        }

        if (requestCode == REQUEST_CODE_ATTRIBUTES) {
            //商品属性
            mAttributesList = (List<UpLoadData.Props>) data.getSerializableExtra("attributes");
            mTvAttributes.setText((mAttributesList == null || mAttributesList.size() == 0) ? "选填" : "已编辑");
            // Recomputes the mode from the specification label, which this result does not change.
            isHasMultiple();
            return;
        }
        if (requestCode == REQUEST_CODE_SPECIFICATION) {
            //规格
            childDatas = (List<GoodsDetailModel.ItemsBean>) data.getSerializableExtra("specification");
            mTvSpecification.setText((childDatas == null || childDatas.size() == 0) ? "选填" : "已编辑");
            isHasMultiple();
            return;
        }
        if (requestCode == REQUEST_CODE_GOODS_DETAIL) {
            //图文详情
            mRichList = (ArrayList<EditDataBean>) data.getSerializableExtra("graphicDetails");
            mTvGoodsDetail.setText((mRichList == null || mRichList.size() == 0) ? "请填写" : "已编辑");
            return;
        }
    }

    /**
     * "已编辑".endsWith(label) is true when the label equals "已编辑", and also for any label that is a
     * suffix of it, including an empty one. "选填" gives false, which shows the single block again.
     */
    public void isHasMultiple() {
        if ("已编辑".endsWith(mTvSpecification.getText().toString())) {
            mLlSingle.setVisibility(View.GONE);
            isMultiple = true;
        } else {
            mLlSingle.setVisibility(View.VISIBLE);
            isMultiple = false;
        }
    }

    /**
     * True when the adapter's list is non-empty and its first item has a path. It also refreshes
     * selImageList as a side effect.
     */
    public boolean isPicture() {
        selImageList = imageVideoAdapter.getImageLists();
        if (selImageList.size() > 0 && selImageList.get(0).path != null) {
            return true;
        } else {
            return false;
        }

    }


    /**
     * Text blocks become <p> elements with newlines turned into <br>. Image blocks become <img>
     * tags at 100% width, each followed by <br>, and a block with neither is skipped. Text wins
     * when a block has both. A single empty block gives an empty string. For example, "Hi\nthere"
     * followed by image a.jpg yields <p>Hi<br>there</p><br><img src="a.jpg" width="100%"/><br>.
     */
    private String getEditData() {
        List<EditDataBean> editList = mRichList;
        StringBuffer content = new StringBuffer();
        for (EditDataBean itemData : editList) {
            if (editList.size() == 1 && TextUtils.isEmpty(itemData.inputStr) && TextUtils.isEmpty(itemData.imagePath)) {
                break;
            } else {
                if (itemData.inputStr != null) {
                    content.append("<p>").append(itemData.inputStr.replace("\n", "<br>")).append("</p>");
                } else if (itemData.imagePath != null) {
                    content.append("<img src=\"").append(itemData.imagePath).append("\"").append(" width=\"100%\"").append("/>");
                } else {
                    continue;
                }
                content.append("<br>");
            }
        }
        return content.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PrefUtil.getBoolean(this, "stop_reading_the_computer_tips", false);

    }

    /**
     * Paired with the register call in onCreateView.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }


    /**
     * The back key takes the same path as the toolbar arrow, so it saves a draft when allowed and
     * then finishes.
     */
    @Override
    public void onBackPressed() {
        postInfoToDraftBox();
    }

    /**
     * Restores the title after the category popup closes.
     */
    @Override
    public void onDismiss() {
        mTitle.setText(R.string.upload_goods);
    }

    /**
     * Runs on the main thread. It handles three messages: a category pick, a recorded or selected
     * video, and a category margin payment success.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        if (EventConfig.GOODS_CLASS.equals(message)) {
            /*分类*/
            ChildrenClass childrenClass = event.getChildrenClass();
            if (childrenClass == null) return;
            //需和用户可使用保证金比较
            double currentCategory = childrenClass.getCategoryMargin();
            mUserCategoryMargin = childrenClass.getUseableCategoryMargin();
            if (currentCategory > mUserCategoryMargin) {
                TwoBtnDialog dialog = new TwoBtnDialog(this);
                //没有消保金
                String title = mUserCategoryMargin <= 0 ? "缴纳消保金后才能选择该类目" : "账户消保金小于" + childrenClass.getName() + "的类目消保金，需支付剩余的消保金才可选择" + childrenClass.getName() + "类目";
                dialog.setTitle(title);
                dialog.setImageVis(false);
                dialog.setLeft("放弃支付");
                dialog.setRight("支付消保金");
                dialog.setOnLeftListent(v -> {
                    dialog.dismiss();
                });
                dialog.setOnRightListent(v -> {
                    // Both margins and the category go to the pay screen. Success comes back as
                    // AUCTION_CATEGORY_PAYSUCCESS.
                    ARouter.getInstance().build("/root/activity_pay_sort_margin")
                            .withDouble("UserCategoryMargin", mUserCategoryMargin)
                            .withDouble("SortCategoryMargin", currentCategory)
                            .withString("CategoryName", childrenClass.getName())
                            .withString("CategoryId", childrenClass.getId())
                            .navigation();
                    dialog.dismiss();
                });
                dialog.show();
                return;
            }
            // Accepted: the name is shown, the id is stored, and the popup is closed if it exists.
            mTvSelectType.setText(childrenClass.getName());
            mTvSelectType.setHint("");
            category = childrenClass.getId();
            isCategory = true;
            if (goodsClassPopwindow == null) {
                return;
            }

            goodsClassPopwindow.dismiss();
            mTitle.setText(R.string.upload_goods);
        } else if (EventConfig.VIDEO_BACK.equals(message)) {
            //record回调，
            videoItem = imageVideoAdapter.getVideoItem();
            ImageItem imageItem = event.getImageItem();
            videoItem.path = imageItem.path;
            videoItem.urlPath = imageItem.urlPath;
            imageVideoAdapter.notifyVideoChanged();
        } else if (EventConfig.AUCTION_CATEGORY_PAYSUCCESS.equals(message)) {
            /*类目消保金支付成功*/
            ChildrenClass childrenClass = event.getChildrenClass();
            if (childrenClass == null) return;
            mTvSelectType.setText(childrenClass.getName());

            category = childrenClass.getId();
            if (goodsClassPopwindow == null) {
                return;
            }
            goodsClassPopwindow.dismiss();
            mTitle.setText(R.string.upload_goods);
        }
    }


    /**
     * Commission is handled in place and returns early. The other three build a Postcard carrying
     * the current data and open it for a result with the matching request code.
     */
    @OnClick({R.id.tv_attributes, R.id.rl_specification, R.id.rl_goods_detail, R.id.commission_rl})
    public void onViewClicked(View view) {
        Postcard pc;
        int requestCode;
        switch (view.getId()) {
            case R.id.commission_rl://分佣比例
                UserData user_2 = APP.getInstance().getUser_2();
                final CommissionSelectDialog dialog;
                if (user_2 != null) {
                    // Shop users with category margin must pick a category first, and that
                    // category id goes to the dialog. Other users get an empty category. Without a
                    // user, nothing opens.
                    if ("shop".equals(user_2.getUser().getType()) && user_2.getCategoryMargin() > 0) {
                        if (TextUtils.isEmpty(category)) {
                            ToastUtils.showShort("请先选择分类");
                            return;
                        }
                        dialog = new CommissionSelectDialog(this, category, mCurrentCommission);
                        dialog.show();
                        dialog.setSelectListener(new CommissionSelectDialog.CommissionSelectListener() {
                            @Override
                            public void onCommissionSelect(CommissionBean bean) {
                                commissionTv.setText(bean.getCommissionText());
                                mCurrentCommission = bean.getCommission();
                            }
                        });
                    } else {
                        dialog = new CommissionSelectDialog(this, "", mCurrentCommission);
                        dialog.show();
                        dialog.setSelectListener(new CommissionSelectDialog.CommissionSelectListener() {
                            @Override
                            public void onCommissionSelect(CommissionBean bean) {
                                commissionTv.setText(bean.getCommissionText());
                                mCurrentCommission = bean.getCommission();
                            }
                        });
                    }
                }

                return;
            case R.id.tv_attributes:
                pc = ARouter.getInstance().build("/root/attributes")
                        .withSerializable("attributes", (Serializable) mAttributesList);
                requestCode = REQUEST_CODE_ATTRIBUTES;
                break;
            case R.id.rl_specification:
                pc = ARouter.getInstance().build("/root/specification")
                        .withSerializable("specification", (Serializable) childDatas);
                requestCode = REQUEST_CODE_SPECIFICATION;
                break;
            case R.id.rl_goods_detail:
                pc = ARouter.getInstance().build("/root/graphic_details")
                        .withSerializable("graphicDetails", (Serializable) mRichList);
                requestCode = REQUEST_CODE_GOODS_DETAIL;
                break;

            default:
                return;
        }
        // Starts the routed screen for a result, which onActivityResult handles by requestCode.
        pc.navigation(this, requestCode);
    }

    @Override
    public void requestRecommentSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> list) {

    }

    @Override
    public void requestRecommentFailed(String content) {

    }

    /**
     * Parses the HTML into mRichList. Each image is downloaded into the cache directory, and on
     * success the block's imagePath is swapped for the local path by position. A failure only
     * logs, so that block keeps its remote path.
     */
    public void setEditData(String richContent) {
        mRichList = StringUtils.getContentFromHtml(richContent);
        for (int i = 0; i < mRichList.size(); i++) {
            final EditDataBean itemData = mRichList.get(i);
            if (!TextUtils.isEmpty(itemData.imagePath)) {
                DownloadUtil.getInstance().download(Contain.getImageUrl(this, itemData.imagePath), getContext().getCacheDir().toString(), i, new DownloadUtil.OnDownloadWithPositionListener() {
                    @Override
                    public void onDownloadSuccess(String path, int position) {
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


    @Override
    public void requestDiscountSuccess(DiscountBean discountBean) {

    }

    /**
     * Each key becomes an ImageItem whose path, urlPath and name are all that key. The items are
     * appended to the current list before the adapter is refreshed.
     */
    private void setLiftImage(List<String> imgList) {
        for (int i = 0; i < imgList.size(); i++) {
            ImageItem item = new ImageItem();
            item.path = imgList.get(i);
            item.urlPath = imgList.get(i);
            item.name = imgList.get(i);
            selImageList.add(item);

        }
        imageVideoAdapter.setImages(selImageList, videoItem);
        isPicture = isPicture();
    }

    /**
     * Fills the form from the loaded goods. The category is shown only when the user has margin,
     * the first video key and all photo keys are loaded, and the description is parsed.
     */
    @Override
    public void requestDataSuccess(GoodsDetailModel data) {
        goodsTitle.setText(data.getName());
        isHasMultiple();
        // 有消保金时显示分类
        UserData user_2 = APP.getInstance().getUser_2();
        if (user_2 != null) {
            String category = "";
            if (user_2.getCategoryMargin() > 0) {
                String categoryName = data.getCategoryName();
                if (!TextUtils.isEmpty(categoryName)) {
                    mTvSelectType.setText(categoryName);
                }
                category = data.getCategory();
            } else {
                mTvSelectType.setText("选填");
            }
            this.category = category;
        }
        postageEt.setText("" + data.getPostage());

        mEdtGoodsPrice.setText(data.getPrice());
        mEdtGoodsStock.setText(data.getStock() + "");
        mEdtNewComer.setText(data.getNewComerPrice() + "");

        //初始化视频和图片
        if (data.getVideoKeys() != null && data.getVideoKeys().size() > 0) {
            String videoPath = data.getVideoKeys().get(0);
            if (!TextUtils.isEmpty(videoPath)) {
                videoItem.path = videoPath;
                videoItem.urlPath = videoPath;
            }
        }

        // The loading dialog is dismissed whether or not photo keys exist.
        if (data.getPhotoKeys() != null) {
            dismissLoging();
            setLiftImage(data.getPhotoKeys());
        } else {
            dismissLoging();
        }
        richContent = data.getDescription();
        if (!TextUtils.isEmpty(richContent)) {
            mTvGoodsDetail.setText("已编辑");
            //绘制对应数据。
            setEditData(richContent);
        } else {
            mTvGoodsDetail.setText("请填写");
        }
        // When the saved goods has no-reason returns off, the switch is unchecked and its notice
        // hidden.
        if (data.isNoReason()) {
            auctionSwitch.setChecked(true);
        } else {
            auctionSwitch.setChecked(false);
            switchView.setVisibility(View.GONE);
        }
    }

    /**
     * Only dismisses the loading dialog. The form keeps its defaults.
     */
    @Override
    public void requestDataFailed(String message) {
        dismissLoging();
    }

    /**
     * The only writer of isChecked, which commit reads.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        isChecked = b;
    }

    @Override
    public void collectGoodsSuccess(String json) {

    }

    @Override
    public void collectGoodsFailed(String json) {

    }

    @Override
    public void getDeleteCollectSuccess(String content) {

    }

    @Override
    public void getDeleteCollectFailed(String message) {

    }

    @NonNull
    @Override
    public UpLoadGoodsPresenter initDaggerPresenter() {
        return null;
    }


    @Override
    public void nCategoryLoadFailed() {

    }
}
