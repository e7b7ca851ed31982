/*
 * First step of publishing an auction item. It collects up to eight photos, one video slot, a
 * title and a description, then hands them to the second step. Intent extras decide the starting
 * content: a draft bean fills the form at once, while the auction-manager source with a goods id
 * asks the presenter for the published item and fills the form in getSingleDataSuccess. Picked
 * photos come back through onActivityResult and videos through an EventBus event, and both are
 * merged into the adapter, which holds the current lists. Leaving through the toolbar back or the
 * back key runs postInfoToDraftBox, which may post the form as a draft before finishing.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ImageVideoAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.AuctionDraftBean;
import com.vellelio.juyiting.bean.AuctionGoodsBean;
import com.vellelio.juyiting.bean.ClipTimeListBean;
import com.vellelio.juyiting.bean.DraftBean;
import com.vellelio.juyiting.bean.PublishWithMarginMoneyBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.uploadAuction.NewUpLoadAuctionPresenter;
import com.vellelio.juyiting.mvp.uploadAuction.NewUpLoadAuctionView;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.ValidateUtil;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布拍品第一步
 */
@Route(path = "/root/auction_step_one", extras = 800)
public class AuctionStepOneActivity extends BaseMVPActivity implements ImageVideoAdapter.OnRecyclerViewItemClickListener, NewUpLoadAuctionView {

    /**
     * Views below are filled by ButterKnife.bind in onCreateView and are null before that.
     */
    @BindView(R.id.photo_recyclerview)
    RecyclerView photoRecyclerview;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.auction_title_ed)
    EditText auctionTitleEd;
    @BindView(R.id.auction_desciption_ed)
    EditText auctionDesciptionEd;
    @BindView(R.id.protocol_tv)
    TextView protocolTv;
    /**
     * Cached result of isPicture() after a picker result; the Next button calls the method itself
     * rather than reading this flag.
     */
    private boolean isPicture = false;
    private ImagePicker imagePicker;
    ArrayList<ImageItem> images = null;
    /**
     * Reassigned from imageVideoAdapter.getImageLists() before most reads, so the adapter's list
     * is the one that counts.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片
    /**
     * Shared cap for the adapter and the picker; take() passes maxImgCount minus the current
     * count, so 3 photos leave 5 selectable.
     */
    private int maxImgCount = 8;               //允许选择图片最大数
    /**
     * Base request code: the picker is started with this plus the clicked position, so
     * onActivityResult accepts 100 to 108.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    /**
     * Matched against the result code, not the request code, when step two returns an
     * AuctionDraftBean.
     */
    public static final int REQUEST_CODE_STEPTWO_DETAIL = 98;
    public static final int REQUEST_CODE_PREVIEW = 99;
    public static final int REQUEST_CODE_ADD_CHILD_TYPE = 222;
    private ImageVideoAdapter imageVideoAdapter;
    private ImageItem videoItem;
    /**
     * urlPath of the adapter's video item, read when moving to step two.
     */
    private String videokey;

    /**
     * Comes from the intent, or is built in getSingleDataSuccess when editing a published item; it
     * is forwarded to step two and its id is reused as the draft id.
     */
    private DraftBean mDraftBean;
    private boolean isNoUploadDraft = false;//收到不保存草稿的事件时为true,返回时直接关闭
    /**
     * Holds one of the FROM* values; only FROMAUCTIONMANAGER changes behaviour here, by loading
     * the item and blocking draft saving.
     */
    private String mFromType;

    private NewUpLoadAuctionPresenter mNewUpLoadAuctionPresenter;

    /**
     * Intent extra keys, also reused when forwarding to step two.
     */
    public static final String DRAFTBEAN = "draftBean";
    public static final String FROMTYPE = "fromType";
    public static final String FROMAUCTIONMANAGER = "auctionmanager";
    public static final String FROMDRAFTBOX = "draftbox";
    public static final String FROMNEWPUBLISH = "newpublish";
    public static final String FROMLIVENEWPUBLISH = "livenewpublish";
    public static final String GOODS_ID = "goods_id";
    private String mGoodsId;
    /**
     * Draft returned from step two; postInfoToDraftBox reuses it, so fields it already carries are
     * kept while title, description, photos and video are overwritten.
     */
    private AuctionDraftBean mAuctiondraftBean;

    /**
     * The layout must be set before ButterKnife.bind, and initView reads the bound views, so this
     * order is required; the EventBus registration is undone in onDestroy.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_auction_step_one);

        // The keyboard pans the window instead of resizing it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //注册广播
        EventBus.getDefault().register(this);
        initView();
        initImagePicker();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Swipe-back is turned off before the base onCreate runs.
        setSwipeBackEnable(false);
        super.onCreate(savedInstanceState);
    }

    /**
     * The adapter is attached before the draft prefill because setLiftImage pushes its images into
     * that adapter.
     */
    private void initView() {
        APP.getInstance().refreshMine();
        mNewUpLoadAuctionPresenter = new NewUpLoadAuctionPresenter(this);
        topbar.setTitleText("发布拍品");
        TextView tv = (TextView) topbar.findViewById(R.id.right_tv);
        tv.setText("下一步");
        tv.setVisibility(View.VISIBLE);
        //图片
        selImageList = new ArrayList<>();
        // Empty video slot; its path stays null until a draft, a loaded item or a VIDEO_BACK event
        // fills it.
        videoItem = new ImageItem(1);

        imageVideoAdapter = new ImageVideoAdapter(this, maxImgCount);
        //初始化数据
        imageVideoAdapter.setImages(selImageList, videoItem);
        imageVideoAdapter.setOnItemClickListener(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        photoRecyclerview.setLayoutManager(manager);
        photoRecyclerview.setHasFixedSize(true);
        photoRecyclerview.setNestedScrollingEnabled(false);
        photoRecyclerview.setAdapter(imageVideoAdapter);

        // Null for a fresh publish, which skips the prefill below.
        mDraftBean = (DraftBean) getIntent().getSerializableExtra(DRAFTBEAN);
        mFromType = getIntent().getStringExtra(FROMTYPE);

        mGoodsId = getIntent().getStringExtra(GOODS_ID);
        // The item is loaded only for the auction-manager source with a non-empty goods id; the
        // answer arrives in getSingleDataSuccess.
        if (FROMAUCTIONMANAGER.equals(mFromType)) {
            if (!TextUtils.isEmpty(mGoodsId)) {
                mNewUpLoadAuctionPresenter.getPulishedSingleAuctionData(mGoodsId);
            }
        }

        // Only the first video key is used; the photo keys are appended to the adapter list.
        if (mDraftBean != null) {
            auctionTitleEd.setText(mDraftBean.getTitle());
            if (!TextUtils.isEmpty(mDraftBean.getDescription2())) {
                auctionDesciptionEd.setText(mDraftBean.getDescription2());
            }
            List<String> videoKey = mDraftBean.getVideoKey();
            if (videoKey != null && videoKey.size() > 0) {
                videoItem.path = videoKey.get(0);
                videoItem.urlPath = videoKey.get(0);
            }
            List<String> photoKeys = mDraftBean.getPhotoKeys();
            setLiftImage(photoKeys);
        }

        // Checks run in order (pictures, title, symbols, description), and the first failure picks
        // the toast; the success path returns early, so no toast is shown.
        tv.setOnClickListener(v -> {
            String toastMsg = "";

            if (!isPicture()) {
                toastMsg = "请上传1-8张拍品图片";
            } else {
                String auctionTitle = auctionTitleEd.getText().toString().trim();

                if (TextUtils.isEmpty(auctionTitle)) {

                    toastMsg = "请输入标题";
                } else {
                    // A false result from ValidateUtil.isSpecialCharacters is treated as the title
                    // containing forbidden symbols.
                    if (!ValidateUtil.isSpecialCharacters(auctionTitle)) {
                        toastMsg = "标题不能包含特殊符号";
                    } else {
                        String auctionDesciption = auctionDesciptionEd.getText().toString().trim();
                        if (TextUtils.isEmpty(auctionDesciption)) {
                            toastMsg = "请填写详情";
                        } else {

                            ArrayList<String> imagepath = imageVideoAdapter.getNeedUploadFile();

                            // This local shadows the field, so the field videoItem is not
                            // reassigned here.
                            ImageItem videoItem = imageVideoAdapter.getVideoItem();
                            videokey = videoItem.urlPath;

                            Intent mIntent = new Intent(AuctionStepOneActivity.this, AuctionStepTwoActivity.class);
                            mIntent.putStringArrayListExtra("imagepath", imagepath);
                            mIntent.putExtra("videokey", videokey);
                            mIntent.putExtra("auctionTitle", auctionTitle);
                            mIntent.putExtra("auctionDesciption", auctionDesciption);
                            mIntent.putExtra(FROMTYPE, mFromType);
                            mIntent.putExtra(DRAFTBEAN, mDraftBean);
                            // The returned draft is recognised in onActivityResult by the result
                            // code REQUEST_CODE_STEPTWO_DETAIL, not by this request code.
                            startActivityForResult(mIntent, 1);
                            return;
                        }
                    }
                }
            }
            ToastUtils.showShort(toastMsg);
        });
        // The toolbar back takes the same draft-saving path as the hardware back key.
        topbar.setOnBackListener(() -> postInfoToDraftBox());

        //跳转用户协议
        protocolTv.setOnClickListener(view -> ARouter.getInstance()
                .build("/visitor/x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/protocol/transaction_service_protocol.html?time=" + System.currentTimeMillis())
                .navigation(getContext()));
    }

    /**
     * Appends each key as both path and urlPath to the existing list and pushes the list to the
     * adapter; it expects a non-null list, and calling it twice adds the keys twice.
     */
    private void setLiftImage(List<String> photoKeys) {
        for (int i = 0; i < photoKeys.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.urlPath = photoKeys.get(i);
            imageItem.path = photoKeys.get(i);
            selImageList.add(imageItem);
        }
        imageVideoAdapter.setImages(selImageList, videoItem);
    }

    /**
     * Configures the shared ImagePicker singleton; take() later overwrites the select limit with
     * the remaining count.
     */
    private void initImagePicker() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(false);                           //不进行裁剪
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素

    }

    /**
     * 用于添加图片、视频
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                //添加图片返回
                if (data != null && requestCode >= REQUEST_CODE_SELECT && requestCode <= REQUEST_CODE_SELECT + 8) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null) {
                        // The adapter's current images and video are read first, so earlier picks
                        // and the chosen video survive the append.
                        selImageList = imageVideoAdapter.getImageLists();   //当前添加的图片
                        videoItem = imageVideoAdapter.getVideoItem();       //当前视频
                        selImageList.addAll(images);                        //添加图片到集合
                        imageVideoAdapter.setImages(selImageList, videoItem);//设置数据
                    }

                }
                //检查是否已选图片
                isPicture = isPicture();
            } else if (resultCode == REQUEST_CODE_STEPTWO_DETAIL) {
                mAuctiondraftBean = (AuctionDraftBean) data.getSerializableExtra("auctiondraftBean");
            }
        }
    }

    /**
     * True only when the adapter holds at least one image and the first has a path; it also
     * resyncs selImageList as a side effect.
     */
    public boolean isPicture() {
        selImageList = imageVideoAdapter.getImageLists();
        return selImageList.size() > 0 && selImageList.get(0).path != null;
    }

    @Override
    public void onImageClick(View view, ImageItem item, int position) {
        preview(position);
    }

    @Override
    public void onVideoClick(View view, ImageItem item, int position) {
        ARouter.getInstance()
                .build("/visitor/videoPlay")
                .withString("DATA", item.path)
                .withString("video_title", "视频")
                .navigation();
    }

    @Override
    public void showImageDialog(int position) {
        take(position, 0);//0代表图片
    }

    @Override
    public void showVideoDialog(int position) {
        take(position, 1);//1代表视频
    }


    /**
     * Passes only type-0 items that have a urlPath to the preview, with the clicked position as
     * the start index.
     */
    private void preview(int position) {
        ArrayList<ImageItem> items = imageVideoAdapter.getImageLists();

        ArrayList<String> urlPaths = new ArrayList<>();
        for (ImageItem image : items) {
            if (image.urlPath != null && image.type == 0) {
                urlPaths.add(image.urlPath);
            }
        }
        ARouter.getInstance()
                .build("/visitor/imagePreview")
                .withStringArrayList("images", urlPaths)
                .withInt("image_index", position)
                .navigation(this);
    }

    /**
     * Label 0 is camera (photo) or record (video) and label 1 is the album; photos return through
     * onActivityResult, while the video routes report back through the VIDEO_BACK event.
     */
    private void take(final int position, final int type) {
        List<String> labels = new ArrayList<>();
        labels.add(type == 0 ? "拍照" : "拍摄");
        labels.add("相册");
        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int which, long id) {
                selImageList = imageVideoAdapter.getImageLists();
                // The remaining room limits the picker; with 5 images already chosen, 8 - 5 allows
                // 3 more.
                int selectable = maxImgCount - selImageList.size();
                Intent intent = null;
                switch (which) {
                    case 0:
                        if (type == 0) {
                            ImagePicker.getInstance().setSelectLimit(selectable);
                            ImagePicker.getInstance().setMultiMode(true);
                            intent = new Intent(AuctionStepOneActivity.this, NewImageGridActivity.class);
                            // The TAKE extra separates the camera entry from the album entry,
                            // which opens the same grid activity.
                            intent.putExtra("TAKE", true);
                            startActivityForResult(intent, REQUEST_CODE_SELECT + position);
                        } else {
                            ARouter.getInstance()
                                    .build("/root/video_record")
                                    .navigation();
                        }
                        break;
                    case 1:
                        if (type == 0) {
                            ImagePicker.getInstance().setSelectLimit(selectable);
                            ImagePicker.getInstance().setMultiMode(true);
                            intent = new Intent(AuctionStepOneActivity.this, NewImageGridActivity.class);
                            startActivityForResult(intent, REQUEST_CODE_SELECT + position);
                        } else {
                            ARouter.getInstance()
                                    .build("/root/video_select")
                                    .navigation();
                        }
                        break;
                    default:
                        break;
                }
            }
        }, labels);
    }

    //创建并显示对话框
    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Runs on the main thread. VIDEO_BACK copies the new path into the adapter's own video item in
     * place before notifying it; publish success closes this step; the no-draft event only sets
     * the flag read on exit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent commonEvent) {
        String msg = commonEvent.getMessage();
        if (EventConfig.VIDEO_BACK.equals(msg)) {
            videoItem = imageVideoAdapter.getVideoItem();
            ImageItem imageItem1 = commonEvent.getImageItem();
            videoItem.path = imageItem1.path;
            videoItem.urlPath = imageItem1.urlPath;
            imageVideoAdapter.notifyVideoChanged();
        } else if (EventConfig.AUCTION_CATEGORY_PUBLISHSUCCESS.equals(msg)) {
            finish();
        } else if (EventConfig.AUCTION_NO_UPLOAD_DRAF.equals(msg)) {
            isNoUploadDraft = true;
        }
    }

    /**
     * Back is consumed and sent through the draft path; other keys keep the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                postInfoToDraftBox();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A pending no-draft flag is cleared and the screen closes without saving. Otherwise a draft
     * is posted only when there is at least one upload file, a non-empty title and a source other
     * than the auction manager. The screen finishes right after posting, and the presenter
     * callbacks call finish as well.
     */
    private void postInfoToDraftBox() {
        if (isNoUploadDraft) {
            isNoUploadDraft = false;
            finish();
            return;
        }
        ArrayList<String> imagepath = imageVideoAdapter.getNeedUploadFile();
        String title = auctionTitleEd.getText().toString().trim();
        if (imagepath != null && imagepath.size() > 0 && !TextUtils.isEmpty(title) && !FROMAUCTIONMANAGER.equals(mFromType)) {
            if (mAuctiondraftBean == null) {
                mAuctiondraftBean = new AuctionDraftBean();
            }
            mAuctiondraftBean.setTitle(title);
            String detailIntroduces = auctionDesciptionEd.getText().toString().trim();
            mAuctiondraftBean.setDescription2(detailIntroduces);
            // The upload paths become the draft's photo keys in their adapter order.
            String[] photoKeys = imagepath.toArray(new String[imagepath.size()]);
            mAuctiondraftBean.setPhotoKeys(photoKeys);
            ImageItem videoItem = imageVideoAdapter.getVideoItem();
            if (videoItem != null) {
                mAuctiondraftBean.setVideoKey(videoItem.urlPath);
            }
            // The opened draft's id is reused, so the posted draft carries that id.
            if (mDraftBean != null) {
                String id = mDraftBean.getId();
                if (!TextUtils.isEmpty(id)) {
                    mAuctiondraftBean.setDraftId(id);
                }
            }
            mNewUpLoadAuctionPresenter.postToDraftBox(mAuctiondraftBean);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    /**
     * This step takes no action on these presenter callbacks.
     */
    @Override
    public void requestClipTimeListSuccess(ClipTimeListBean clipTimeListBean) {

    }

    @Override
    public void publishSuccess(String msg) {
    }

    @Override
    public void newPublishRequest(PublishWithMarginMoneyBean object) {
    }

    /**
     * Both draft outcomes close the screen.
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
     * Fills the form the same way as the draft prefill, then builds a DraftBean from the item's
     * pricing, category, postage, margin and assurance data only when no draft was passed in, so
     * step two receives those values.
     */
    @Override
    public void getSingleDataSuccess(AuctionGoodsBean goodsBean) {
        if (goodsBean != null) {
            auctionTitleEd.setText(goodsBean.getTitle());
            if (!TextUtils.isEmpty(goodsBean.getDescription2())) {
                auctionDesciptionEd.setText(goodsBean.getDescription2());
            }
            List<String> videoKey = goodsBean.getVideoKey();
            if (videoKey != null && videoKey.size() > 0) {
                videoItem.path = videoKey.get(0);
                videoItem.urlPath = videoKey.get(0);
            }
            List<String> photoKeys = goodsBean.getPhotoKeys();
            setLiftImage(photoKeys);
            if (mDraftBean == null) {
                mDraftBean = new DraftBean();
                mDraftBean.setGoodsId(mGoodsId);
                mDraftBean.setIsDark(goodsBean.isDark());
                mDraftBean.setFloorPrice(goodsBean.getFloorPrice());
                mDraftBean.setRaisePriceRange(goodsBean.getRaisePriceRange());
                mDraftBean.setAuctionGoodsCategory(goodsBean.getAuctionGoodsCategory());
                mDraftBean.setPostage(goodsBean.getPostage());
                mDraftBean.setMarginMoney(goodsBean.getMarginMoney());
                List<String> assurances = goodsBean.getAssurances();
                List<Integer> assurancesList = new ArrayList<>();
                // Only a first entry of "2" is kept: ["2","5"] gives [2], while ["5","2"] gives an
                // empty list.
                if (assurances != null && assurances.size() > 0 && "2".equals(assurances.get(0))) {
                    assurancesList.add(2);
                }
                mDraftBean.setAssurances(assurancesList);

                mDraftBean.setAuctionGoodsCategoryName(goodsBean.getAuctionGoodsCategoryName());
                mDraftBean.setReferPrice(goodsBean.getReferPrice());
                mDraftBean.setRate(goodsBean.getRate());
            }
        }
    }

}
