/*
 * Runs the report screen for a post, post comment, live stream, live message, goods or auction
 * item. It reads a ReportBean with the ids to send and a type-specific display object from the
 * launching intent, shows a preview of the reported item, and collects a reason, free text and up
 * to three photos. The reason comes from the radio group through onCheckedChanged, and photos flow
 * through the picker adapter and onActivityResult into selImageList. commit() packs everything
 * into a ReportData for NewReportPresenter, whose NewReportView callbacks report the outcome.
 * Views must be bound before initView, initData and initListener run, because all three use bound
 * fields.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.FeedbackImagePickerAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsReport;
import com.vellelio.juyiting.bean.LiveReportBean;
import com.vellelio.juyiting.bean.PostsOrCommentReport;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.bean.ReportData;
import com.vellelio.juyiting.mvp.newReport.NewReportPresenter;
import com.vellelio.juyiting.mvp.newReport.NewReportView;
import com.vellelio.juyiting.utils.GlideImageLoader;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.ImageToastUtil;
import com.vellelio.juyiting.view.MyRadioGroup;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.TopicTextView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报
 */
@Route(extras = 800, path = "/root/activity_report")
public class ReportActivity extends BaseMVPActivity implements FeedbackImagePickerAdapter.OnRecyclerViewItemClickListener,
        FeedbackImagePickerAdapter.OnRecyclerViewDeteteClickListener, TextWatcher, RadioGroup.OnCheckedChangeListener, NewReportView {

    /**
     * Type keys compared against ReportBean.getType(). initData switches on them to pick the
     * preview layout, and commit passes the same key in ReportData as the report type.
     */
    public static final String POSTS_TYPE = "post";//帖子
    public static final String COMMENT_TYPE = "postComment";//帖子评论
    public static final String LIVE_PERSON_TYPE = "lvs";//直播人
    public static final String LIVE_MESSAGE_TYPE = "lvsMsg";//直播评论
    public static final String AUCTION_TYPE = "auctionGoods";//预展
    public static final String GOODS_TYPE = "goods";//商品
    public static final String NEWS_TYPE = "news";//新闻

    @BindView(R.id.report_photo_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_auction_toolbar)
    YFToolbar toolbar;
    @BindView(R.id.report_img_count)
    TextView mImgCount;
    @BindView(R.id.report_edit)
    EditText mEditText;
    @BindView(R.id.report_edit_count)
    TextView mEditCount;
    @BindView(R.id.commit_report_btn)
    TextView mReportBtn;
    @BindView(R.id.report_circle_content)
    TopicTextView commentReportContent;
    @BindView(R.id.report_commodity_rl)
    RelativeLayout reportContentRl;
    @BindView(R.id.report_name)
    TextView reportUserName;
    @BindView(R.id.report_date)
    TextView reportDate;
    @BindView(R.id.report_content)
    TextView reportLiveContent;
    @BindView(R.id.report_goods_content)
    TextView reportGoodsContent;
    @BindView(R.id.report_commodity_img)
    ImageView reportGoodsImg;
    @BindView(R.id.report_radiogroup)
    MyRadioGroup reportRadioGroup;
    /**
     * Set in initData from the intent's ReportBean and reused by commit. A preview is only set up
     * when it equals one of the type constants.
     */
    private String mType;
    /**
     * Serves as the adapter's grid capacity and as the base for the remaining album picks. The
     * count label hardcodes the same 3.
     */
    private int maxImgCount = 3;//允许选择图片时最大数
    private ReportBean mReportBean;//举报时 需要传的信息

    private FeedbackImagePickerAdapter adapter;
    /**
     * The list handed to the adapter. The result and delete handlers change it and then call
     * setImages again so the grid matches.
     */
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    /**
     * Request codes that onActivityResult uses to tell camera capture from album picking or
     * preview. The album picker also reports under REQUEST_CODE_PREVIEW.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    private static final int REQUEST_CODE_PREVIEW = 101;
    private ImagePicker imagePicker;
    /**
     * Sent as its decimal string. commit refuses to go on while it is still 0.
     */
    private int reason = 0;//0表示没有选中举报原因 1到5表示选中理由  ["垃圾广告", "黄色信息", "诈骗信息", "人身攻击", "其他问题"]
    /**
     * Created in initView, which runs before initListener wires the submit button, so it exists
     * before the button can be tapped.
     */
    private NewReportPresenter mReportPresenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_report);
        QMUIStatusBarHelper.translucent(this);//设置状态栏透明
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Injection and view binding come before the init steps, because initView, initData and
        // initListener read the bound fields.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        // Pan instead of resize, so the keyboard shifts the window to keep the focused description
        // field visible without relayouting.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        initView();
        initData();
        initListener();
    }

    /**
     * Configures the process-wide ImagePicker singleton, so these settings also apply to later
     * picker use until something changes them.
     */
    private void init() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // Reset on every launch because take() lowers this limit to the remaining slots before
        // album picking.
        imagePicker.setSelectLimit(3);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    private void initListener() {
        mEditText.addTextChangedListener(this);
        // Submit goes through commit(), which checks login and reason before building the request.
        mReportBtn.setOnClickListener(v -> commit());
        reportRadioGroup.setOnCheckedChangeListener(this);

    }

    /**
     * Reads the api_data ReportBean and, per type, a show_data extra whose class depends on that
     * type, then toggles the preview views. Posts, comments and live messages get a single spanned
     * text line, while live streams and goods get the image card. mType must be non-null, because
     * a switch on a String dereferences it.
     */
    private void initData() {
        mReportBean = (ReportBean) getIntent().getSerializableExtra("api_data");
        mType = mReportBean.getType();
        switch (mType) {
            case POSTS_TYPE://帖子
            case COMMENT_TYPE://帖子评论
                PostsOrCommentReport postsOrCommentReport = (PostsOrCommentReport) getIntent().getSerializableExtra("show_data");
                reportContentRl.setVisibility(View.GONE);
                commentReportContent.setVisibility(View.VISIBLE);
                // Without a topic the prefix is the user name plus a colon. With user A and topic
                // B, the prefix becomes A:#B#.
                if (TextUtils.isEmpty(postsOrCommentReport.getTopicName())) {
                    commentReportContent.setSpanText(postsOrCommentReport.getUserName() + ":", postsOrCommentReport.getContent());
                } else {
                    commentReportContent.setSpanText(postsOrCommentReport.getUserName() + ":#" + postsOrCommentReport.getTopicName() + "#", postsOrCommentReport.getContent());
                }
                break;
            case LIVE_MESSAGE_TYPE://直播评论
                reportContentRl.setVisibility(View.GONE);
                commentReportContent.setVisibility(View.VISIBLE);
                LiveReportBean liveReportCommentBean = (LiveReportBean) getIntent().getSerializableExtra("show_data");
                // The live tag is the span prefix, and the body joins nickname and message, for
                // example nickname A and message B give "A: B".
                commentReportContent.setSpanText("直播 ", liveReportCommentBean.getNickName() + ": " + liveReportCommentBean.getLiveMessage());
                break;
            case LIVE_PERSON_TYPE://直播本人
                reportContentRl.setVisibility(View.VISIBLE);
                commentReportContent.setVisibility(View.GONE);
                reportGoodsContent.setVisibility(View.GONE);
                LiveReportBean liveReportBean = (LiveReportBean) getIntent().getSerializableExtra("show_data");
                // Contain.getImageUrl turns the cover key into a full URL before it is loaded into
                // the card image.
                ImageLoaderManager.loadImage(ReportActivity.this, Contain.getImageUrl(ReportActivity.this, liveReportBean.getCoverKey()), reportGoodsImg);
                reportUserName.setText(liveReportBean.getNickName());
                reportLiveContent.setText(liveReportBean.getLiveTitle());
                reportDate.setText(liveReportBean.getStartTime());
                break;
            case GOODS_TYPE://商品
            case AUCTION_TYPE://拍品
                // Goods and auction items share one layout showing only the name text and image.
                // The name, date and title rows used for live streams are hidden.
                GoodsReport goodsReport = (GoodsReport) getIntent().getSerializableExtra("show_data");
                commentReportContent.setVisibility(View.GONE);
                reportContentRl.setVisibility(View.VISIBLE);
                reportUserName.setVisibility(View.GONE);
                reportDate.setVisibility(View.GONE);
                reportLiveContent.setVisibility(View.GONE);
                reportGoodsContent.setVisibility(View.VISIBLE);
                reportGoodsContent.setText(goodsReport.getGoodsName());
                ImageLoaderManager.loadImage(ReportActivity.this, Contain.getImageUrl(ReportActivity.this, goodsReport.getGoodsImg()), reportGoodsImg);
                break;
            case NEWS_TYPE://新闻
                break;
        }
    }

    /**
     * 提交
     */
    private void commit() {
        // When not logged in, this opens the login screen and drops the attempt, so the user must
        // tap submit again after logging in.
        if (!LoginManager.getInstance().isLogin()) {
            startActivity(new Intent(getContext(), LoginActivity.class));
            return;
        }

        if (reason == 0) {
            ToastUtils.showShort("请选择举报原因");
            return;
        }

        // Only items with a path are collected. For example, three selected images where one has a
        // null path yield two paths.
        ArrayList<String> imgPaths = new ArrayList<>();
        if (selImageList.size() > 0) {
            for (int i = 0; i < selImageList.size(); i++) {
                if (null!=selImageList.get(i).path) imgPaths.add(selImageList.get(i).path);
            }
        }

        String description = mEditText.getText().toString();
        ReportData reportData = new ReportData();
        reportData.setReason(String.valueOf(reason));
        reportData.setType(mType);
        // Post comments are identified by commentId, and every other type sends the ReportBean's
        // general id.
        if (COMMENT_TYPE.equals(mType)) {//帖子评论取commentId
            reportData.setId(mReportBean.getCommentId());
        } else {
            reportData.setId(mReportBean.getId());
        }
        reportData.setDescription(description);
        reportData.setLvsMsgContent(mReportBean.getLvsMsgContent());
        reportData.setReportedUser(mReportBean.getReportedUser());
        // The presenter takes the report and the image paths and answers through the NewReportView
        // callbacks below.
        mReportPresenter.commit(reportData, imgPaths,1);

    }

    /**
     * Sets up the toolbar title, the three-column photo grid backed by selImageList with room for
     * maxImgCount images, and the presenter that commit uses.
     */
    private void initView() {
        TextView tv_title = (TextView) toolbar.findViewById(R.id.title);
        tv_title.setText("举报");
        selImageList = new ArrayList<ImageItem>();
        adapter = new FeedbackImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setImages(selImageList);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemDeleteListener(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(adapter);
        mReportPresenter = new NewReportPresenter(this);
    }

    @Override
    public void onItemClick(View view, ImageItem image, int position) {
        // A tile with no image or no path counts as the add tile and opens the chooser. A filled
        // tile opens the preview at its position.
        if (image == null || image.path == null) { //打开选择器
            take();
        } else {//打开预览
            preview(position);
        }
    }

    /**
     * Offers camera or album in a SelectDialog. The clicked position follows the order in which
     * the two labels are added.
     */
    private void take() {
        List<String> mList = new ArrayList<>();
        mList.add("拍照");
        mList.add("相册");

        showDialog(new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent;
                switch (position) {
                    // Camera results return under REQUEST_CODE_SELECT and are appended to the
                    // current list.
                    case 0://相机
                        intent = new Intent(ReportActivity.this, ImageGridActivity.class);
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        startActivityForResult(intent, REQUEST_CODE_SELECT);
                        break;
                    // For the album, one image already selected sets the picker limit to 3 - 1 =
                    // 2. Its result returns under REQUEST_CODE_PREVIEW, which onActivityResult
                    // also treats as an add.
                    case 1://相册
                        //打开选择,本次允许选择的数量
                        ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                        intent = new Intent(ReportActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
                        break;
                    default:
                        break;
                }
            }
        }, mList);
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> list) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle,
                listener, list);
        // Skips showing while the activity is finishing, since showing a dialog on a closing
        // window can raise a window error. The dialog is returned either way.
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 预览图片
     *
     * @param position
     */
    private void preview(int position) {
        // Only items with a path go into the preview list, so placeholder entries stay out.
        Intent intent = new Intent(ReportActivity.this, ImagePreviewDelActivity.class);
        ArrayList<ImageItem> images = new ArrayList<>();
        List<ImageItem> items = adapter.getImages();
        for (ImageItem imageItem : items) {
            if (imageItem.path != null) {
                images.add(imageItem);
            }
        }
        intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        // The preview screen can delete images. Its back result carries the remaining list, which
        // onActivityResult uses to replace selImageList.
        startActivityForResult(intent, REQUEST_CODE_PREVIEW);
    }

    @Override
    public void onDeleteClick(View view, ImageItem image, int position) {
        // Removes by grid position, so the position must match the index in selImageList. The
        // label is then refreshed as n/3.
        selImageList.remove(position);
        adapter.setImages(selImageList);
        mImgCount.setText(selImageList.size() + "/3");
    }

    /**
     * Holds the latest list returned by the picker or the preview, and only onActivityResult reads
     * or writes it.
     */
    ArrayList<ImageItem> images = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With null data the selection is left unchanged.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_SELECT:
                    //添加图片返回
                    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                        // New picks are appended, for example two existing images plus one
                        // captured give 3/3.
                        images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        if (selImageList != null) {
                            selImageList.addAll(images);
                            adapter.setImages(selImageList);
                            mImgCount.setText(selImageList.size() + "/3");
                        }
                    }
                    break;
                case REQUEST_CODE_PREVIEW:
                    //预览图片返回
                    if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                        // Album results add to the current list instead of replacing it.
                        images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        if (selImageList != null) {
                            selImageList.addAll(images);
                            adapter.setImages(selImageList);
                            mImgCount.setText(selImageList.size() + "/3");
                        }
                    } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
                        // Back from preview carries the full remaining set, so the list is cleared
                        // and refilled rather than appended. For example, deleting one of three
                        // leaves 2/3.
                        images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                        if (images != null && selImageList != null) {
                            selImageList.clear();
                            selImageList.addAll(images);
                            adapter.setImages(selImageList);
                            mImgCount.setText(selImageList.size() + "/3");
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the raw character count, using color_EE4747 once any text exists and text_999999
        // when the field is empty.
        mEditCount.setText(s.length() + "");
        if (s.length() > 0) {
            mEditCount.setTextColor(ContextCompat.getColor(this, R.color.color_EE4747));
        } else {
            mEditCount.setTextColor(ContextCompat.getColor(this, R.color.text_999999));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each radio button id to the reason code that commit sends. Any unlisted id leaves
        // the previous reason in place.
        switch (checkedId) {
            case R.id.report_spam_advertising:
                reason = 1;
                break;
            case R.id.report_yellow_information:
                reason = 2;
                break;
            case R.id.report_scam_information:
                reason = 3;
                break;
            case R.id.report_personal_attacks:
                reason = 4;
                break;
            case R.id.report_other:
                reason = 5;
                break;
        }
    }

    /**
     * 举报提交成功
     */
    @Override
    public void conmitSuccess(String message) {
        // Shows a confirmation toast carrying the presenter's message, then closes the screen.
        ImageToastUtil imageToastUtil = new ImageToastUtil(this);
        imageToastUtil.setToastImg(R.mipmap.icon_affirm);
        imageToastUtil.setToastTitle("提交成功");
        imageToastUtil.setToastContent(message);
        imageToastUtil.show();
        finish();
    }

    /**
     * 举报提交失败
     */
    @Override
    public void conmitFailed(String message) {
        // On failure the screen stays open, so the user can retry with the same inputs.
        ToastUtils.showShort(message);
    }

    @Override
    public void upLoadImgsSuccess() {

    }

    @Override
    public void upLoadImgsFail() {
        // On upload failure only a toast is shown, and the screen and selection stay as they are.
        ToastUtils.showShort("上传图片失败");
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // The presenter this screen uses is built in initView instead.
        return null;
    }

}
