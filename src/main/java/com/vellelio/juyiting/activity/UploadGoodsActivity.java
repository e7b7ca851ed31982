/*
 * Screen for creating or editing a goods listing: it collects title, photos and one video,
 * category, commission rate, postage, either one price and stock or a list of specification
 * entries, attributes and a rich-text description, then hands them to UpLoadGoodsPresenter.
 * Start-up in onCreateView binds views, injects goodsId, then pre-fills the form from a draft in
 * the intent or, when goodsId is set, from GoodsDetailPresenter's reply in requestDataSuccess.
 * Sub-screens answer through onActivityResult keyed by the REQUEST_CODE constants, while category
 * choices, margin payments and videos arrive as EventBus CommonEvents in onMessageEvent.
 * Submitting runs commit; going back runs postInfoToDraftBox, which may save a draft first. Fields
 * such as category, mCurrentCommission, isMultiple, childDatas and mRichList are written by these
 * paths and read at submit time.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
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
 * 上传商品
 */
@Route(path = "/root/uploadgoods", extras = 800)
public class UploadGoodsActivity extends BaseMVPActivity<UpLoadGoodsPresenter> implements
    BaseQuickAdapter.OnItemClickListener, UpLoadGoodsView, PopupWindow.OnDismissListener,
    ImageVideoAdapter.OnRecyclerViewItemClickListener, GoodsDetailView {
    @BindView(R.id.topbar)
    YFToolbar topbar;

    /**
     * Title view inside the toolbar; it shows a category prompt while the class popup is open, the
     * edit title when goodsId is set, and is restored in onDismiss.
     */
    private TextView mTitle;
    @BindView(R.id.classice_recyclerview)
    RecyclerView classiceRecyclerview;
    @BindView(R.id.classice_title)
    TextView classiceTitle;
    @BindView(R.id.classice_layout)
    FrameLayout classiceLayout;

    private CategoryAdapter categoryAdapter;
    private ImageVideoAdapter imageVideoAdapter;
    private UpLoadGoodsPresenter upLoadGoodsPresenter;
    private boolean isCategory = false;
    /**
     * Cached result of isPicture(), refreshed after every change to the photo list.
     */
    private boolean isPicture = false;

    /**
     * Id of the chosen category; empty means none, and commit rejects empty when the user's
     * category margin is above zero.
     */
    String category = "";

    /**
     * Photo list shared with imageVideoAdapter; it is re-read from getImageLists() before each
     * change so that changes made through the adapter are kept.
     */
    private ArrayList<ImageItem> selImageList;
    private int maxImgCount = 9;              //允许选择图片最大数
    private ImagePicker imagePicker;
    /**
     * Previews come back with 99; photo picks use REQUEST_CODE_SELECT plus the tapped cell index,
     * so nine cells give codes 100 to 108.
     */
    public static final int REQUEST_CODE_PREVIEW = 99;
    public static final int REQUEST_CODE_SELECT = 100;
    //视频添加选项
    private ImageItem videoItem;
    @BindView(R.id.photo_recyclerview)
    RecyclerView photoRecyclerview;
    @BindView(R.id.goods_title)
    EditText goodsTitle;
    @BindView(R.id.price_et)
    EditText priceEt;
    @BindView(R.id.stock_et)
    EditText stockEt;
    /**
     * True when editing an existing goods item, that is when goodsId was non-empty in initData; it
     * is passed to onCommit.
     */
    private boolean isModify = false;

    /**
     * Filled by the ARouter injector from the "goodsID" intent extra during ARouter.inject in
     * onCreateView.
     */
    @Autowired(name = "goodsID")
    String goodsId;
    /**
     * Holder for the single 规格 dimension built from the specification keys; it is cleared before
     * each rebuild so repeated submits or draft saves don't add duplicate dimensions.
     */
    List<GoodsDetailModel.AllItemsBean> allItems = new ArrayList<>();

    @BindView(R.id.bottom_btn)
    TextView bottomBtn;
    @BindView(R.id.tv_attributes)
    TextView mTvAttributes;
    @BindView(R.id.tv_specification)
    TextView mTvSpecification;
    @BindView(R.id.tv_goods_detail)
    TextView mTvGoodsDetail;
    @BindView(R.id.tv_select_type)
    TextView mTvSelectType;
    @BindView(R.id.ll_single)
    LinearLayout mLlSingle;
    @BindView(R.id.ll_multiple)
    LinearLayout mLlMultiple;

    @BindView(R.id.postage_et)
    EditText postageEt;
    @BindView(R.id.property_name_et1)
    EditText propertyNameEt1;
    @BindView(R.id.property_name_et2)
    EditText propertyNameEt2;
    @BindView(R.id.property_name_et3)
    EditText propertyNameEt3;
    @BindView(R.id.property_name_et4)
    EditText propertyNameEt4;
    @BindView(R.id.property_val_et1)
    EditText propertyValEt1;
    @BindView(R.id.property_val_et2)
    EditText propertyValEt2;
    @BindView(R.id.property_val_et3)
    EditText propertyValEt3;
    @BindView(R.id.property_val_et4)
    EditText propertyValEt4;
    /**
     * Mirrors whether the specification label reads as edited; it switches the form between one
     * price and stock pair and a list of specification entries.
     */
    private boolean isMultiple = false;
    @BindView(R.id.rl_insert_image)
    RelativeLayout rlInsertImage;
    @BindView(R.id.et_rich)
    RichTextEditor etRich;
    @BindView(R.id.tv_to_computer)
    TextView tvToComputer;
    /**
     * Attributes returned by the attributes screen and sent as props.
     */
    private List<UpLoadData.Props> mAttributesList = new ArrayList<>();
    /**
     * Specification entries returned by the specification screen; multiple mode requires at least
     * one.
     */
    private List<GoodsDetailModel.ItemsBean> childDatas = new ArrayList<>();
    /**
     * Description blocks, each holding text or an image; commit turns them into HTML with
     * getEditData, while drafts go through the presenter's getRichData.
     */
    private List<EditDataBean> mRichList = new ArrayList<>();
    private List<File> mlyfeCacheFile = new ArrayList<>();
    /**
     * Latest description HTML, taken from a draft, from the loaded goods or from getEditData.
     */
    private String richContent;
    private GoodsDetailPresenter mGoodsDetailPresenter;
    /**
     * Draft passed in via GOODS_FROM_DRAFTBOX; when present the form is pre-filled from it and its
     * id goes with later draft saves.
     */
    private GoodsDraftBoxData mGoodsDraftBoxBean;

    @BindView(R.id.cb_no_reason)
    CheckBox mCbNoReason;
    @BindView(R.id.edt_goods_price)
    EditText mEdtGoodsPrice;
    @BindView(R.id.edt_goods_stock)
    EditText mEdtGoodsStock;
    @BindView(R.id.edt_new_comer)
    EditText mEdtNewComer;

    private UploadAuctionSortPopwindow goodsClassPopwindow;

    /**
     * Replaced by the chosen category's usable margin whenever a GOODS_CLASS event arrives.
     */
    private double mUserCategoryMargin;//用户消保金额

    /**
     * Request codes for sub-screens; 1 to 3 are started through ARouter navigation, 222 to 224
     * through startActivityForResult.
     */
    public static final int REQUEST_CODE_ATTRIBUTES = 1;
    public static final int REQUEST_CODE_SPECIFICATION = 2;
    public static final int REQUEST_CODE_GOODS_DETAIL = 3;
    public static final int REQUEST_CODE_ADD_CHILD_TYPE = 222;
    public static final int REQUEST_CODE_EDIT_CHILD_TYPE = 223;
    public static final int REQUEST_CODE_RICH_TEXT_IMAGE = 224;
    @BindView(R.id.select_type_rl)
    RelativeLayout mSelectTypeRl;

    /**
     * Intent extra keys: a serialized draft, whether to jump to a detail screen afterwards, and
     * whether leaving should save a draft.
     */
    public static final String GOODS_FROM_DRAFTBOX = "goods_from_draftbox";
    public static final String NEED_JUMP_TO_DETAIL = "need_jump_to_detail";
    public static final String NEED_POST_TO_DRAFTBOX = "need_post_to_draftbox";
    private boolean mIsJumpToDetail = false;
    /**
     * Only when true does leaving the screen save the form as a draft.
     */
    private boolean mNeedPostToDraftBox;
    @BindView(R.id.noreason_rl)
    RelativeLayout mNoreasonRl;

    /**
     * Id of the draft being edited, empty for a fresh form; commit sends it as goodsDraftId.
     */
    private String mGoodsDraftId = "";
    /**
     * Commission rate chosen in CommissionSelectDialog or loaded from the goods' rate; empty
     * blocks commit, it is cleared whenever the category changes, and commit parses it with
     * Integer.parseInt.
     */
    private String mCurrentCommission = "";
    @BindView(R.id.et_type_category)
    EditText etTypeCategory;
    @BindView(R.id.commission_rl)
    RelativeLayout commissionRl;
    private GoodsAddDetailAdapter childTypeAdapter;
    @BindView(R.id.rl_add_child_category)
    RelativeLayout rlAddChildCategory;
    @BindView(R.id.rv_child_type)
    RecyclerView rvChildType;
    /**
     * Index of the specification entry opened for editing; it is read back when
     * REQUEST_CODE_EDIT_CHILD_TYPE returns.
     */
    private int editPosition;
    @BindView(R.id.rg_specification)
    RadioGroup mRgSpecification;
    @BindView(R.id.rb_specification_yes)
    RadioButton mRbSpecificationYes;
    @BindView(R.id.rb_specification_no)
    RadioButton mRbSpecificationNo;
    @BindView(R.id.commission_tv)
    TextView commissionTv;
    /**
     * Last batch returned by the picker or the preview screen.
     */
    ArrayList<ImageItem> images = null;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_goods);
        // Views must be bound before any init method below touches them.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);  // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registered here and unregistered in onDestroy so that onMessageEvent receives category,
        // payment and video events.
        EventBus.getDefault().register(this);
        // Fills goodsId through the injector; this has to run before initData checks it.
        ARouter.getInstance().inject(this);

        // Created before initData, which uses it to load an existing goods item.
        mGoodsDetailPresenter = new GoodsDetailPresenter(this);
        // Order matters: initTopBar sets mTitle, which initData overwrites in edit mode; initView
        // creates selImageList, the adapters and upLoadGoodsPresenter; and initData creates
        // childTypeAdapter, which initListenter then hooks up.
        initTopBar();
        initImagePicker();
        initView();
        initData();
        initListenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Swipe-back is turned off before super.onCreate runs, so leaving goes through the back
        // key and toolbar handlers that may save a draft.
        setSwipeBackEnable(false);
        super.onCreate(savedInstanceState);
    }

    /**
     * Configures the shared ImagePicker singleton; take() narrows the limit to the remaining slots
     * before each pick.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不裁剪
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
    }

    private void initTopBar() {
        mTitle = topbar.findViewById(R.id.title);
        mTitle.setText(R.string.upload_goods);
        // The category grid is hidden, so categories are picked through the class popup instead.
        classiceLayout.setVisibility(View.GONE);
    }

    private void initView() {
        //是否要显示电脑上传商品提示
        PrefUtil.getBoolean(UploadGoodsActivity.this, "stop_reading_the_computer_tips", false);

        // Category grid; its items come from requestCategories through onCategoryLoadSucceed.
        categoryAdapter = new CategoryAdapter(null);
        categoryAdapter.setOnItemClickListener(this);
        classiceRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        classiceRecyclerview.setHasFixedSize(true);
        classiceRecyclerview.setNestedScrollingEnabled(false);
        classiceRecyclerview.setAdapter(categoryAdapter);

        // The adapter receives this list and videoItem; later code reads both back from the
        // adapter before changing them.
        selImageList = new ArrayList<>();
        videoItem = new ImageItem(1);
        imageVideoAdapter = new ImageVideoAdapter(this, maxImgCount);
        imageVideoAdapter.setImages(selImageList, videoItem);
        imageVideoAdapter.setOnItemClickListener(this);
        photoRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.setAdapter(imageVideoAdapter);
        // Created before the draft branch and any commit, and it starts loading categories at
        // once.
        upLoadGoodsPresenter = new UpLoadGoodsPresenter(this);
        upLoadGoodsPresenter.requestCategories();

        //运费默认为0
        postageEt.setText("0");
        UserData user = APP.getInstance().getUser_2();
        if (user != null) {
            // A positive category margin makes the category required (必填), which matches the check
            // in commit; otherwise it is optional (选填).
            mTvSelectType.setText(user.getCategoryMargin() > 0 ? "必填" : "选填");
            mUserCategoryMargin = user.getCategoryMargin();
        }
        if (goodsClassPopwindow == null) {
            goodsClassPopwindow = new UploadAuctionSortPopwindow(this,
                UploadAuctionSortPopwindow.GOODS_TYPE);
            // Dismissing the popup calls onDismiss, which restores the title.
            goodsClassPopwindow.setOnDismissListener(this);
        }
        mGoodsDraftBoxBean = (GoodsDraftBoxData) this.getIntent()
            .getSerializableExtra(GOODS_FROM_DRAFTBOX);
        // Draft restore: title, video, photos, postage, price, stock, newcomer price and
        // description are copied into the form, and videoItem is filled before setLiftImage so the
        // adapter refresh shows the video too.
        if (mGoodsDraftBoxBean != null) {
            mGoodsDraftId = mGoodsDraftBoxBean.getId();
            goodsTitle.setText(mGoodsDraftBoxBean.getName());
            if (mGoodsDraftBoxBean.getVideoKeys() != null
                && mGoodsDraftBoxBean.getVideoKeys().size() > 0) {
                String videoPath = mGoodsDraftBoxBean.getVideoKeys().get(0);
                if (!TextUtils.isEmpty(videoPath)) {
                    videoItem.path = videoPath;
                    videoItem.urlPath = videoPath;
                }
            }
            setLiftImage(mGoodsDraftBoxBean.getPhotoKeys());
            isHasMultiple();
            postageEt.setText(mGoodsDraftBoxBean.getPostage() + "");
            mEdtGoodsPrice.setText(mGoodsDraftBoxBean.getPrice());
            mEdtGoodsStock.setText(mGoodsDraftBoxBean.getStock() + "");

            // A newcomer price of 0 or less leaves the field empty, which commit reads as no
            // newcomer offer.
            if (mGoodsDraftBoxBean.getNewComerPrice() > 0) {
                mEdtNewComer.setText(mGoodsDraftBoxBean.getNewComerPrice() + "");
            }

            richContent = mGoodsDraftBoxBean.getDescription();
            if (!TextUtils.isEmpty(richContent)) {
                mTvGoodsDetail.setText("已编辑");
                // Rebuilds mRichList from the HTML and downloads its images locally.
                setEditData(richContent);
            } else {
                mTvGoodsDetail.setText("请填写");
            }
            if (user != null) {
                // The draft's category is kept only for users with a positive margin; everyone
                // else gets an empty category.
                category = user.getCategoryMargin() > 0 ? mGoodsDraftBoxBean.getCategory() : "";
                if (user.getCategoryMargin() > 0) {
                    String categoryName = mGoodsDraftBoxBean.getCategoryName();
                    if (!TextUtils.isEmpty(categoryName)) {
                        mTvSelectType.setText(categoryName);
                    }
                }
            }

        }
        // Opens the class popup below the toolbar and, if it is then showing, changes the title
        // until onDismiss restores it.
        mSelectTypeRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodsClassPopwindow != null) {
                    goodsClassPopwindow.showDropDown(topbar, false);
                }
                if (goodsClassPopwindow != null && goodsClassPopwindow.isShowing()) {
                    mTitle.setText("选择分类");
                }
            }
        });
    }

    /**
     * 存入到草稿箱
     */
    private void postInfoToDraftBox() {
        // Nothing is saved and the screen simply closes when there are no photo files to upload,
        // the title is empty, or NEED_POST_TO_DRAFTBOX was not set.
        ArrayList<String> needUplodaFile = imageVideoAdapter.getNeedUploadFile();
        String title = goodsTitle.getText().toString().trim();
        if (needUplodaFile == null || needUplodaFile.size() <= 0
            || TextUtils.isEmpty(title) || !mNeedPostToDraftBox) {
            finish();
        } else {
            UpLoadData upLoadData = new UpLoadData();
            upLoadData.setName(title);
            String postage = postageEt.getText().toString().trim();
            upLoadData.setPostage(postage);
            upLoadData.setCategory(category);
            upLoadData.setProps(mAttributesList);
            upLoadData.setItems(childDatas);
            // Multiple mode: the keys of all entries become one 规格 dimension, so keys 红 and 蓝 give
            // val [红, 蓝]; the newcomer flag follows the first entry's newcomer price.
            if (isMultiple) {
                List<String> allStrings = new ArrayList<>();
                for (int i = 0; i < childDatas.size(); i++) {
                    String key = childDatas.get(i).getKey();
                    allStrings.add(key);
                }
                GoodsDetailModel.AllItemsBean allItemsBean = new GoodsDetailModel.AllItemsBean();
                allItemsBean.setName("规格");
                allItemsBean.setVal(allStrings);
                allItems.clear();
                allItems.add(allItemsBean);
                upLoadData.setAllItems(allItems);
                upLoadData.setNewComer(childDatas.get(0).getNewComerPrice() > 0);

            } else {
                // Single mode: any non-empty newcomer text sets both the flag and the newcomer
                // price.
                String newComer = mEdtNewComer.getText().toString();
                upLoadData.setNewComer(!TextUtils.isEmpty(newComer));
                if (!TextUtils.isEmpty(newComer)) {
                    upLoadData.setNewComerPrice(newComer);
                }
                upLoadData.setPrice(mEdtGoodsPrice.getText().toString().trim());
                upLoadData.setStock(mEdtGoodsStock.getText().toString().trim());
            }
            // Drafts keep the description as the presenter's getRichData result, unlike commit,
            // which builds HTML with getEditData.
            upLoadData.setDescription(upLoadGoodsPresenter
                .getRichData(mRichList));

            String[] fileUrls = needUplodaFile.toArray(new String[needUplodaFile.size()]);
            upLoadData.setPhotoKey(fileUrls);
            videoItem = imageVideoAdapter.getVideoItem();
            if (videoItem != null) {
                upLoadData.setVideoKeys(new String[]{videoItem.urlPath});
            }
            // When editing a draft, its id is sent with the save.
            if (mGoodsDraftBoxBean != null) {
                upLoadData.setDraftId(mGoodsDraftBoxBean.getId());
            }
            // finish() follows at once; postDraftBoxSuccess and postDraftBoxFail also call finish
            // when the result arrives.
            upLoadGoodsPresenter.uploadGoodsToDraftBox(upLoadData);
            finish();
        }
    }

    private void initData() {
        // Both flags come from the launching intent and default to false.
        mIsJumpToDetail = this.getIntent().getBooleanExtra(NEED_JUMP_TO_DETAIL, false);
        mNeedPostToDraftBox = this.getIntent().getBooleanExtra(NEED_POST_TO_DRAFTBOX, false);
        // Starts empty; entries arrive as REQUEST_CODE_ADD_CHILD_TYPE results.
        childTypeAdapter = new GoodsAddDetailAdapter(null);
        rvChildType.setAdapter(childTypeAdapter);
        // Edit mode depends only on goodsId being non-empty; then the title changes, a loading
        // dialog shows, and the reply lands in requestDataSuccess or requestDataFailed, both of
        // which hide the dialog.
        isModify = !TextUtils.isEmpty(goodsId);
        if (!TextUtils.isEmpty(goodsId)) {
            mTitle.setText(R.string.edit_goods);
            showLoding("加载中", false);
            mGoodsDetailPresenter.getUploadDetailData(goodsId);
        }
    }

    private void initListenter() {
        bottomBtn.setOnClickListener(v -> {
            commit();
        });
        // Picks an image for the rich text, using REQUEST_CODE_RICH_TEXT_IMAGE.
        rlInsertImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UploadGoodsActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, REQUEST_CODE_RICH_TEXT_IMAGE);
            }
        });
        tvToComputer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/root/shopmanagerpc").navigation();
            }
        });
        rlAddChildCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A specification name must be typed first; the new entry comes back as
                // "childData" in onActivityResult.
                if (TextUtils.isEmpty(etTypeCategory.getText().toString().trim())) {
                    ToastUtils.showShort("请先填写规格名称");
                } else {
                    Intent intent = new Intent(UploadGoodsActivity.this,
                        GoodsAddDetailActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_ADD_CHILD_TYPE);
                }
            }
        });
        childTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Edit stores the position for the returning result; delete removes the entry
                // straight from the adapter's list and redraws.
                GoodsDetailModel.ItemsBean itemsBean = childTypeAdapter.getData().get(position);
                if (view.getId() == R.id.ll_edit) {
                    editPosition = position;
                    Intent intent = new Intent(UploadGoodsActivity.this,
                        GoodsAddDetailActivity.class);
                    intent.putExtra("beanData", itemsBean);
                    startActivityForResult(intent, REQUEST_CODE_EDIT_CHILD_TYPE);
                } else if (view.getId() == R.id.ll_delete) {
                    childTypeAdapter.getData().remove(position);
                    childTypeAdapter.notifyDataSetChanged();
                }
            }
        });
        // The checkbox itself ignores taps; tapping the whole row toggles it instead.
        mCbNoReason.setClickable(false);
        mNoreasonRl.setOnClickListener(v -> {
            mCbNoReason.setChecked(!mCbNoReason.isChecked());
        });
        mEdtGoodsPrice.addTextChangedListener(new MyWatcher(-1, 2));
        postageEt.addTextChangedListener(new MyWatcher(-1, 2));
        mEdtNewComer.addTextChangedListener(new MyWatcher(-1, 2));
        // The toolbar back button and the hardware back key both go through postInfoToDraftBox.
        topbar.setOnBackListener(() -> {
            postInfoToDraftBox();
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            postInfoToDraftBox();
            // Returning true consumes back, so the default finish doesn't bypass the draft logic.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 分类rv 选项被点击的时候
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // clearButton marks only the tapped item as selected, then that item's id becomes the
        // current category.
        clearButton(position);
        isCategory = true;//选择分类表示
        category = categoryAdapter.getItem(position).getId();
    }

    /**
     * Single selection: item i is selected exactly when i equals position, so position 2 among
     * five items leaves only index 2 selected.
     */
    private void clearButton(int position) {
        isCategory = false;//选择分类表示
        List<KampoCategory> data = categoryAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            KampoCategory dataBean = data.get(i);
            dataBean.setSelected(i == position);
        }
        categoryAdapter.setNewData(data);
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCategoryLoadSucceed(List<KampoCategory> categories) {
        categoryAdapter.setNewData(categories);
    }

    @Override
    public void nCategoryLoadFailed() {

    }

    @Override
    public void upLoadGoodsSuccess(String message) {
        // Tells goods-management screens to refresh through EventBus, then closes.
        EventBus.getDefault().post(new CommonEvent(EventConfig.AUCTION_REFRESH_GOODSMANAGER));
        finish();
    }

    @Override
    public void upLoadGoodsFail(String messsage) {
        ToastUtils.showShort(messsage);
    }

    @Override
    public void postDraftBoxSuccess() {
        // The screen closes whether the draft save succeeds or fails.
        finish();
    }

    @Override
    public void postDraftBoxFail() {
        finish();
    }

    /**
     * 上传商品被点击
     */
    private void commit() {
        // The rules run in order and the first one that fails sets msg, which is shown at the end;
        // checks inside the final branch show their own toast and return, and only a successful
        // hand-off returns without a message.
        String title = goodsTitle.getText().toString().trim();
        String postage = postageEt.getText().toString().trim();
        String price = mEdtGoodsPrice.getText().toString().trim();
        String stock = mEdtGoodsStock.getText().toString().trim();
        String msg;
        if (TextUtils.isEmpty(title)) {
            msg = "请输入商品标题";
        } else if (!ValidateUtil.isSpecialCharacters(title)) {
            msg = "标题不能包含特殊符号";
        } else if (!isPicture()) {
            msg = "至少上传1张商品图片";
        } else if ((APP.getInstance().getUser_2() != null && APP.getInstance().getUser_2()
            .getCategoryMargin() > 0) && TextUtils.isEmpty(category)) {
            msg = "请选择商品分类";
        } else if (TextUtils.isEmpty(mCurrentCommission)) {
            msg = "请设置分佣比例";
        } else if (TextUtils.isEmpty(postage)) {
            msg = "请输入运费";
        } else if (!isMultiple && TextUtils.isEmpty(price)) {
            msg = "请输入商品售价";
        } else if (!isMultiple && TextUtils.isEmpty(stock)) {
            msg = "请输入商品库存";
        } else {
            // Only photos with a non-null urlPath are sent as upload urls.
            ArrayList<String> uploadUrl = new ArrayList<>();
            String filePath;
            for (int i = 0; i < selImageList.size(); i++) {
                filePath = selImageList.get(i).urlPath;
                if (filePath != null) {
                    uploadUrl.add(filePath);
                }
            }
            UpLoadData upLoadData = new UpLoadData();
            upLoadData.setName(title);
            upLoadData.setPostage(postage);
            // An empty category is left unset on the payload.
            if (!TextUtils.isEmpty(category)) {
                upLoadData.setCategory(category);
            }
            upLoadData.setProps(mAttributesList);
            upLoadData.setGoodsDraftId(mGoodsDraftId);
            upLoadData.setRate(Integer.parseInt(mCurrentCommission));
            if (isMultiple) {
                // Multiple mode needs at least one entry; the 规格 dimension is built the same way
                // as in postInfoToDraftBox.
                if (childDatas == null || childDatas.size() == 0) {
                    ToastUtils.showShort("请添加规格参数");
                    return;
                }
                upLoadData.setItems(childDatas);
                List<String> allStrings = new ArrayList<>();
                for (int i = 0; i < childDatas.size(); i++) {
                    String key = childDatas.get(i).getKey();
                    allStrings.add(key);
                }
                GoodsDetailModel.AllItemsBean allItemsBean = new GoodsDetailModel.AllItemsBean();
                allItemsBean.setName("规格");
                allItemsBean.setVal(allStrings);
                allItems.clear();
                allItems.add(allItemsBean);
                upLoadData.setAllItems(allItems);
                upLoadData.setNewComer(childDatas.get(0).getNewComerPrice() > 0);
            } else {
                // oldPrice holds the text of the newcomer price field.
                String oldPrice = mEdtNewComer.getText().toString();
                upLoadData.setNewComer(!TextUtils.isEmpty(oldPrice));
                if (!TextUtils.isEmpty(oldPrice)) {
                    upLoadData.setNewComerPrice(oldPrice);
                }
                String goodsprice = mEdtGoodsPrice.getText().toString().trim();
                if (TextUtils.isEmpty(goodsprice)) {
                    ToastUtils.showShort("请输入单价");
                    return;
                }
                // The price must be at least 0.01; for example 0.005 is rejected and 0.01 passes.
                if (Double.parseDouble(goodsprice) < 0.01) {
                    ToastUtils.showShort("商品单价必须大于0.01元");
                    return;
                }
                // The newcomer price must be below the sale price: a price of 10 with newcomer 12
                // or 10 is rejected, and newcomer 8 passes.
                if (!TextUtils.isEmpty(oldPrice) && Double.parseDouble(goodsprice) <= Double
                    .parseDouble(oldPrice)) {
                    ToastUtils.showShort("新人特价必须小于原价");
                    return;
                }
                String goodsStock = mEdtGoodsStock.getText().toString().trim();
                if (TextUtils.isEmpty(goodsStock)) {
                    ToastUtils.showShort("请输入库存");
                    return;
                }
                // Stock must be a positive integer; 0 is rejected.
                if (Integer.parseInt(goodsStock) <= 0) {
                    ToastUtils.showShort("库存必须大于0");
                    return;
                }
                upLoadData.setPrice(mEdtGoodsPrice.getText().toString().trim());
                upLoadData.setStock(mEdtGoodsStock.getText().toString().trim());
            }
            // The description is rebuilt from mRichList; an empty result falls through to the
            // 请填写商品详情信息 message.
            richContent = getEditData();     //富文本的所有内容
            if (!TextUtils.isEmpty(richContent)) {
                // A checked no-reason box is sent as "2", an unchecked one as an empty string.
                upLoadData.setIsNoReason(mCbNoReason.isChecked() ? "2" : "");
                videoItem = imageVideoAdapter.getVideoItem();
                // Hands off to the presenter with the photo urls, the description blocks, the
                // video's urlPath, the mode, the edit flag and goodsId; results come back through
                // upLoadGoodsSuccess or upLoadGoodsFail.
                upLoadGoodsPresenter.onCommit(upLoadData, uploadUrl, 1, mRichList, videoItem.urlPath, isMultiple, isModify, goodsId, false);
                return;
            } else {
                msg = "请填写商品详情信息";
            }
        }
        ToastUtils.showShort(msg);
    }

    /**
     * 拍照or视频
     *
     * @param clickPosition
     * @param type 0 图片 1视频
     */
    private void take(final int clickPosition, int type) {
        // type 0 offers photo capture or the gallery for images. type 1 offers recording
        // or picking a video, and that result comes back through the VIDEO_BACK event, not
        // onActivityResult.
        final List<String> list = new ArrayList<>();
        list.add(type == 0 ? "拍照" : "拍摄");
        list.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // 图片
                Intent intent;
                selImageList = imageVideoAdapter.getImageLists();
                // The remaining slot count bounds the picker; with 4 of 9 photos chosen, 5 more
                // may be picked.
                int imageRemainNumber = maxImgCount - selImageList.size();
                switch (position) {
                    case 0://拍照
                        if (type == 0) {
                            imagePicker.setSelectLimit(imageRemainNumber);  //最大可选图片数
                            imagePicker.setMultiMode(true);
                            intent = new Intent(UploadGoodsActivity.this, NewImageGridActivity.class);
                            intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true);
                            // The tapped cell's index is added to the request code, so cell 3
                            // requests 103; onActivityResult accepts 100 to 108.
                            startActivityForResult(intent, REQUEST_CODE_SELECT + clickPosition);
                        } else {
                            // Video recording and selection start without a request code; their
                            // result arrives as a VIDEO_BACK event.
                            ARouter.getInstance().build("/root/video_record").navigation();
                        }
                        break;
                    case 1://相册
                        if (type == 0) {
                            imagePicker.setSelectLimit(imageRemainNumber);  //最大可选图片数
                            imagePicker.setMultiMode(true);
                            intent = new Intent(UploadGoodsActivity.this, NewImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT + clickPosition);
                        } else {
                            //从视频
                            ARouter.getInstance().build("/root/video_select").navigation();
                        }
                        break;
                }
            }
        }, list);
    }

    private void preview(int position) {
        Intent intent = new Intent(UploadGoodsActivity.this, ImagePreviewDelActivity.class);
        //小图预览上传的全部图片
        ArrayList<ImageItem> allImgs = new ArrayList<>();
        // Only images that have a path and type 0 are previewed; empty slots and other items are
        // skipped.
        for (ImageItem imageItem : imageVideoAdapter.getImageLists()) {
            if (imageItem.path == null) {
                continue;
            }
            if (imageItem.type == 0) {
                allImgs.add(imageItem);
            }
        }
        intent.putExtra("extra_image_items", allImgs);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra("extra_from_items", true);
        // Changes made in the preview replace the whole photo list when it returns.
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A sub-screen that returns no data is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_ADD_CHILD_TYPE) {
            GoodsDetailModel.ItemsBean itemsBean = (GoodsDetailModel.ItemsBean) data
                .getSerializableExtra("childData");
            // Appends the new specification entry to the adapter.
            childTypeAdapter.addData(itemsBean);
            return;
        }
        if (requestCode == REQUEST_CODE_EDIT_CHILD_TYPE) {
            GoodsDetailModel.ItemsBean itemsBean = (GoodsDetailModel.ItemsBean) data
                .getSerializableExtra("childData");
            // Replaces the entry at the stored editPosition.
            childTypeAdapter.setData(editPosition, itemsBean);
            return;
        }
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Picker results are appended to the current list, and the adapter's current video is
            // kept.
            if (data != null && requestCode >= REQUEST_CODE_SELECT && requestCode <= REQUEST_CODE_SELECT + 8) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null) {
                    selImageList = imageVideoAdapter.getImageLists();
                    videoItem = imageVideoAdapter.getVideoItem();
                    selImageList.addAll(images);
                    imageVideoAdapter.setImages(selImageList, videoItem);
                }
            }
            isPicture = isPicture();
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == REQUEST_CODE_PREVIEW) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            if (images != null) {
                selImageList = imageVideoAdapter.getImageLists();
                videoItem = imageVideoAdapter.getVideoItem();
                // Preview results replace the list, so photos deleted in the preview disappear
                // here too.
                selImageList.clear();
                selImageList.addAll(images);
                imageVideoAdapter.setImages(selImageList, videoItem);
            }
            isPicture = isPicture();
        } else if (requestCode == REQUEST_CODE_ATTRIBUTES) {
            mAttributesList = (List<UpLoadData.Props>) data.getSerializableExtra("attributes");
            // An empty or missing list shows 选填, anything else 已编辑.
            mTvAttributes.setText(mAttributesList == null || mAttributesList.size() == 0 ? "选填" : "已编辑");
            isHasMultiple();
        } else if (requestCode == REQUEST_CODE_SPECIFICATION) {
            childDatas = (List<GoodsDetailModel.ItemsBean>) data.getSerializableExtra("specification");
            // The label is set before isHasMultiple reads it, so a non-empty list switches the
            // form into multiple mode and an empty one switches it back.
            mTvSpecification.setText(childDatas == null || childDatas.size() == 0 ? "选填" : "已编辑");
            isHasMultiple();
        } else if (requestCode == REQUEST_CODE_GOODS_DETAIL) {
            mRichList = (ArrayList<EditDataBean>) data.getSerializableExtra("graphicDetails");
            // An empty or missing block list shows 请填写, anything else 已编辑.
            mTvGoodsDetail.setText(mRichList == null || mRichList.size() == 0 ? "请填写" : "已编辑");
        }
    }

    public void isHasMultiple() {
        // The specification label's text decides the mode: when it reads 已编辑 the single price and
        // stock block hides and isMultiple becomes true.
        if ("已编辑".endsWith(mTvSpecification.getText().toString())) {
            mLlSingle.setVisibility(View.GONE);
            isMultiple = true;
        } else {
            mLlSingle.setVisibility(View.VISIBLE);
            isMultiple = false;
        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
            listener, names);
        // While the activity is finishing, the dialog is still built and returned but not shown.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 判断是否有商品图片
     */
    public boolean isPicture() {
        selImageList = imageVideoAdapter.getImageLists();
        // Only the first slot is checked: there must be at least one item and its path must be
        // set.
        return selImageList.size() > 0 && selImageList.get(0).path != null;
    }

    /**
     * 将编辑器内容转换为html
     *
     * @return
     */
    private String getEditData() {
        List<EditDataBean> datalist = mRichList;
        StringBuffer content = new StringBuffer();
        for (EditDataBean itemData : datalist) {
            // A lone block with neither text nor image yields an empty string.
            if (datalist.size() == 1 && TextUtils.isEmpty(itemData.inputStr) && TextUtils
                .isEmpty(itemData.imagePath)) {
                break;
            } else {
                // Text becomes a paragraph with newlines turned into <br>, so "a\nb" gives
                // <p>a<br>b</p><br>; a block with text is not also written as an image, and images
                // are full-width img tags.
                if (itemData.inputStr != null) {
                    content.append("<p>").append(itemData.inputStr.replace("\n", "<br>")).append
                        ("</p>").append("<br>");
                } else if (itemData.imagePath != null) {
                    content.append("<img src=\"").append(itemData.imagePath).append("\"")
                        .append(" width=\"100%\"").append("/>").append("<br>");
                }
            }
        }
        return content.toString();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PrefUtil.getBoolean(UploadGoodsActivity.this, "stop_reading_the_computer_tips", false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDismiss() {
        // Restores the upload title after the class popup closes.
        mTitle.setText(R.string.upload_goods);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        // A category picked in the popup is applied only if the user's usable margin covers the
        // category's margin.
        if (EventConfig.GOODS_CLASS.equals(message)) {
            ChildrenClass childrenClass = event.getChildrenClass();
            if (childrenClass == null) {
                return;
            }
            // This local holds the category's own margin, while mUserCategoryMargin is replaced
            // with the category's usable margin.
            double useableCategoryMargin = childrenClass.getCategoryMargin();
            mUserCategoryMargin = childrenClass.getUseableCategoryMargin();
            // When the category needs more than is usable, for example 500 against 200, a dialog
            // offers payment and passes both numbers on; with 0 usable the title just asks for
            // payment first; otherwise the category is applied.
            if (useableCategoryMargin > mUserCategoryMargin) {
                TwoBtnDialog dialog2 = new TwoBtnDialog(this);
                dialog2.setTitle(
                    mUserCategoryMargin > 0
                        ? "账户消保金小于" + childrenClass.getName() + "的类目消保金，需支付剩余的消保金才可选择" + childrenClass
                        .getName() + "类目"
                        : "缴纳消保金后才能选择该类目");
                dialog2.setImageVis(false);
                dialog2.setLeft("放弃支付");
                dialog2.setRight("支付消保金");
                dialog2.setOnLeftListent(view -> dialog2.dismiss());
                dialog2.setOnRightListent(view -> {
                    ARouter.getInstance().build("/root/activity_pay_sort_margin")
                        .withDouble("UserCategoryMargin", mUserCategoryMargin)
                        .withDouble("SortCategoryMargin", useableCategoryMargin)
                        .withString("CategoryName", childrenClass.getName())
                        .withString("CategoryId", childrenClass.getId())
                        .navigation();
                    dialog2.dismiss();
                });
                dialog2.show();
            } else {
                mTvSelectType.setText(childrenClass.getName());
                mTvSelectType.setHint("");
                category = childrenClass.getId();
                // The commission dialog is opened with the category as its key, so the previous
                // choice is cleared and must be picked again for the new category.
                mCurrentCommission = "";
                commissionTv.setText("");
                isCategory = true;
                if (goodsClassPopwindow == null) {
                    // Without a popup there is nothing to dismiss and the title stays as it is.
                    return;
                }
                goodsClassPopwindow.dismiss();
                mTitle.setText(R.string.upload_goods);
            }
        } else if (EventConfig.VIDEO_BACK.equals(message)) {
            // Copies the recorded or chosen video's path and urlPath into the adapter's video
            // slot, then redraws that slot.
            videoItem = imageVideoAdapter.getVideoItem();
            ImageItem imageItemTemp = event.getImageItem();
            videoItem.path = imageItemTemp.path;
            videoItem.urlPath = imageItemTemp.urlPath;
            imageVideoAdapter.notifyVideoChanged();
        } else if (EventConfig.AUCTION_CATEGORY_PAYSUCCESS.equals(message)) {
            ChildrenClass childrenClass = event.getChildrenClass();
            if (childrenClass == null) {
                return;
            }
            mTvSelectType.setText(childrenClass.getName());
            category = childrenClass.getId();
            mCurrentCommission = "";
            commissionTv.setText("");
            if (goodsClassPopwindow == null) {
                return;
            }
            goodsClassPopwindow.dismiss();
            mTitle.setText(R.string.upload_goods);
        }
    }

    @OnClick({R.id.tv_attributes, R.id.rl_specification, R.id.rl_goods_detail, R
        .id.commission_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_attributes:
                // Each sub-screen gets the current list and answers through onActivityResult with
                // the matching request code.
                ARouter.getInstance().build("/root/attributes").withSerializable("attributes", (Serializable) mAttributesList).navigation(this, REQUEST_CODE_ATTRIBUTES);
                break;
            case R.id.rl_specification:
                ARouter.getInstance().build("/root/specification").withSerializable("specification", (Serializable) childDatas).navigation(this, REQUEST_CODE_SPECIFICATION);
                break;
            case R.id.rl_goods_detail:
                ARouter.getInstance().build("/root/graphic_details").withSerializable("graphicDetails", (Serializable) mRichList).navigation(this, REQUEST_CODE_GOODS_DETAIL);
                break;
            case R.id.commission_rl:
                UserData user = APP.getInstance()
                    .getUser_2();
                if (user != null) {
                    // Shop users with a positive margin must pick a category first, because the
                    // dialog is keyed by it; all other users get the dialog with an empty key.
                    if ("shop".equals(user.getUser()
                        .getType()) && user.getCategoryMargin() > 0) { //店铺用户
                        String categoryKey = "";
                        if (!TextUtils.isEmpty(category)) {
                            categoryKey = category;
                        } else {
                            ToastUtils.showShort("请先选择分类");
                            return;
                        }
                        CommissionSelectDialog dialog = new CommissionSelectDialog(
                            UploadGoodsActivity.this, categoryKey, mCurrentCommission);
                        dialog.show();
                        dialog.setSelectListener(new CommissionSelectDialog.CommissionSelectListener() {
                            @Override
                            public void onCommissionSelect(CommissionBean commissionBean) {
                                // Shows the dialog's display text but stores its commission value,
                                // which commit parses as an integer.
                                commissionTv.setText(commissionBean.getCommissionText());
                                mCurrentCommission = commissionBean.getCommission();
                            }
                        });
                    } else {
                        String categoryKey = "";
                        CommissionSelectDialog dialog = new CommissionSelectDialog(
                            UploadGoodsActivity.this, categoryKey, mCurrentCommission);
                        dialog.show();
                        dialog.setSelectListener(new CommissionSelectDialog.CommissionSelectListener() {
                            @Override
                            public void onCommissionSelect(CommissionBean commissionBean) {
                                commissionTv.setText(commissionBean.getCommissionText());
                                mCurrentCommission = commissionBean.getCommission();
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 图片预览
     *
     * @param view
     * @param imageItem
     * @param position
     */
    @Override
    public void onImageClick(View view, ImageItem imageItem, int position) {
        preview(position);
    }

    /**
     * 查看视频
     *
     * @param view
     * @param imageItem
     * @param position
     */
    @Override
    public void onVideoClick(View view, ImageItem imageItem, int position) {
        // Plays the video from the item's path.
        ARouter.getInstance().build("/visitor/videoPlay").withString("DATA", imageItem.path)
            .withString("video_title", "视频").navigation();
    }

    /**
     * 显示图片选择对话框
     *
     * @param position
     */
    @Override
    public void showImageDialog(int position) {
        // Type 0 offers photo capture or the gallery.
        take(position, 0);
    }

    /**
     * 显示视频录制对话框
     *
     * @param position
     */
    @Override
    public void showVideoDialog(int position) {
        // Type 1 offers recording or picking a video.
        take(position, 1);

    }

    public void setEditData(String html) {
        // Parses the HTML into blocks; each block with an image is downloaded into the cache dir,
        // and its index goes with the request so the success callback writes the local path back
        // into the same block.
        mRichList = StringUtils.getContentFromHtml(html);
        // richList keeps the list these indexes refer to, even if mRichList is replaced later.
        final List<EditDataBean> richList = mRichList;
        for (int i = 0; i < mRichList.size(); i++) {
            EditDataBean itemBean = mRichList.get(i);
            if (!TextUtils.isEmpty(itemBean.imagePath)) {
                DownloadUtil downloadUtil = DownloadUtil.getInstance();
                downloadUtil.download(Contain.getImageUrl(this, itemBean.imagePath),
                    getContext().getCacheDir().toString(), i, new DownloadUtil
                        .OnDownloadWithPositionListener() {
                        @Override
                        public void onDownloading(int progress) {

                        }

                        @Override
                        public void onDownloadSuccess(String cachePath, int position) {
                            EditDataBean editDataBean = richList.get(position);
                            editDataBean.imagePath = cachePath;
                        }

                        @Override
                        public void onDownloadFailed() {
                            // A failed download leaves the block's original image path in place.
                            L.e("下载图片错误");
                        }
                    });
            }
        }
    }

    //显示商品图片
    private void setLiftImage(List<String> imageUrl) {
        ImageItem imageItem;
        // Each url fills path, urlPath and name, so restored photos pass commit's urlPath filter
        // and are sent again.
        for (int i = 0; i < imageUrl.size(); i++) {
            imageItem = new ImageItem();
            imageItem.path = imageUrl.get(i);
            imageItem.urlPath = imageUrl.get(i);
            imageItem.name = imageUrl.get(i);
            selImageList.add(imageItem);
        }
        imageVideoAdapter.setImages(selImageList, videoItem);
        // Refreshes the cached photo flag after the list grows.
        isPicture = isPicture();
    }

    @Override
    public void requestDataSuccess(GoodsDetailModel model) {
        goodsTitle.setText(model.getName());
        // Runs before any specification label change, so the mode follows the label's current
        // text.
        isHasMultiple();
        UserData user = APP.getInstance()
            .getUser_2();
        if (user != null) {
            // The loaded category and its name are used only for users with a positive margin;
            // others see 选填.
            category = user.getCategoryMargin() > 0 ? model.getCategory() : "";
            if (user.getCategoryMargin() > 0) {
                String categoryName = model.getCategoryName();
                if (!TextUtils.isEmpty(categoryName)) {
                    mTvSelectType.setText(categoryName);
                }
            } else {
                mTvSelectType.setText("选填");
            }
        }
        if (!TextUtils.isEmpty(model.getRate())) {
            mCurrentCommission = model.getRate();
            // A rate of "10" is stored as is and shown as 10%.
            commissionTv.setText(model.getRate() + "%");
        }
        postageEt.setText(model.getPostage() + "");
        mEdtGoodsPrice.setText(model.getPrice());
        mEdtGoodsStock.setText(model.getStock() + "");
        if (model.getNewComerPrice() > 0) {
            mEdtNewComer.setText(model.getNewComerPrice() + "");
        }
        if (model.getVideoKeys() != null
            && model.getVideoKeys().size() > 0) {
            String videoPath = model.getVideoKeys().get(0);
            if (!TextUtils.isEmpty(videoPath)) {
                videoItem.path = videoPath;
                videoItem.urlPath = videoPath;
            }
        }
        if (model.getPhotoKeys() != null) {
            // The loading dialog is hidden in both branches, before any photos are restored.
            dismissLoging();
            setLiftImage(model.getPhotoKeys());
        } else {
            dismissLoging();
        }

        richContent = model.getDescription();
        if (!TextUtils.isEmpty(richContent)) {
            mTvGoodsDetail.setText("已编辑");
            setEditData(richContent);
        } else {
            mTvGoodsDetail.setText("请填写");
        }
        // Mirrors the loaded no-reason flag on the checkbox.
        if (model.isNoReason()) {
            mCbNoReason.setChecked(true);
        } else {
            mCbNoReason.setChecked(false);
        }
    }

    @Override
    public void requestDataFailed(String message) {
        // The loading dialog is hidden on failure as well; the form stays empty.
        dismissLoging();
    }

    @Override
    public void collectGoodsSuccess(String message) {
    }

    @Override
    public void collectGoodsFailed(String message) {
    }

    @Override
    public void getDeleteCollectFailed(String message) {
    }

    @Override
    public void getDeleteCollectSuccess(String message) {
    }

    @Override
    public void requestRecommentSuccess(List<HomeGoodsSearch.HomeGoodsSearchBean> list) {

    }

    @Override
    public void requestRecommentFailed(String error) {

    }

    @Override
    public void requestDiscountSuccess(DiscountBean discountBean) {

    }

    @NonNull
    @Override
    public UpLoadGoodsPresenter initDaggerPresenter() {
        return null;
    }
}
