/*
 * Shows one product appraisal with its photos, the linked goods and the replies under it, and lets
 * the user post a comment or a reply. onCreateView binds the views, reads appraiseId from the
 * intent, configures the ImagePicker, sets up the photo grid and the comment list, and then asks
 * the presenter for the details. The presenter answers through getCommentDataSuccess/Failed and
 * commentSuccess/Failed. Pull-to-refresh and a successful post both request the details again, and
 * both detail callbacks stop the refresh spinner. replyId is shared between the comment-row tap,
 * the send button and commentSuccess, while mModelData and goodsId are filled only by a successful
 * load.
 */
package com.vellelio.juyiting.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AppraiseCommentAdapter;
import com.vellelio.juyiting.adapter.ImageShowAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.CommentDetailModel;
import com.vellelio.juyiting.bean.pojo.CommentBean;
import com.vellelio.juyiting.mvp.appraiseDetail.AppraiseDetailPresenter;
import com.vellelio.juyiting.mvp.appraiseDetail.AppraiseDetailView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.MyGlideImageLoader;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.YFToolbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/appraise_detail_activity")
public class AppraiseDetailActivity extends BaseMVPActivity<AppraiseDetailPresenter> implements AppraiseDetailView, BaseQuickAdapter.OnItemChildClickListener, ImageShowAdapter.OnRecyclerViewItemClickListener {

    /**
     * Request code that preview passes to startActivityForResult, so the preview screen's result
     * can be matched to this call.
     */
    public static final int REQUEST_CODE_PREVIEW = 99;

    @BindView(R.id.toolbar)
    YFToolbar toolbar;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rating_star)
    RatingBar ratingStar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.tv_color)
    TextView tvColor;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.iv_goods_link_image)
    ImageView ivGoodsLinkImage;
    @BindView(R.id.tv_goods_link_name)
    TextView tvGoodsLinkName;
    @BindView(R.id.tv_goods_link_price)
    TextView tvGoodsLinkPrice;
    @BindView(R.id.rl_goods_link)
    RelativeLayout rlGoodsLink;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.fresh_layout)
    SwipeRefreshLayout freshLayout;
    @BindView(R.id.et_input)
    CleanEditText etInput;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_all_comment_num)
    TextView tvAllCommentNum;

    /**
     * Read from the "appraiseId" intent extra in initView; if the extra is absent it stays null
     * and is still sent to the presenter.
     */
    private String appraiseId;
    /**
     * Filled only by getCommentDataSuccess; it stays null when the response has no goods, and then
     * a tap on the goods link does nothing.
     */
    private String goodsId;
    private CommentDetailModel mModelData;                  //商品评价的实体
    private AppraiseCommentAdapter commentAdapter;          //评论的adapter
    /**
     * Stays null until another user's comment row is tapped, is sent with every commentAppraise
     * call, and is set to "" after a successful post.
     */
    private String replyId;                                 //回复的ID
    private InputMethodManager mInputMethodManager;         //输入法管理
    private ImageShowAdapter imageAdapter;
    /**
     * The list given to ImageShowAdapter at construction; the photos shown later come from
     * setImages, not from this list.
     */
    private ArrayList imagesList;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_detail);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this); // 沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this);    //状态栏亮色模式
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        // The order matters: initView sets appraiseId before the request at the end, and initData
        // creates commentAdapter before initListener attaches listeners to it.
        initView();
        initImagePicker();
        initData();
        initListener();
        getPresenter().getDetailData(appraiseId);    // 请求评价详情
    }

    @NonNull
    @Override
    public AppraiseDetailPresenter initDaggerPresenter() {
        return new AppraiseDetailPresenter(this);
    }

    /**
     * Changes the shared instance returned by getInstance: camera shown, up to 9 images,
     * rectangular crop with an 800x800 focus box, saved at 1000x1000.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new MyGlideImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true);        //设置是否按矩形区域保存
        imagePicker.setSelectLimit(9);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);        //裁剪框的形状
        imagePicker.setFocusWidth(800);
        imagePicker.setFocusHeight(800);
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    private void initData() {
        imagesList = new ArrayList();
        // 9 is the maximum number of images the adapter is given, the same as the picker's select
        // limit.
        imageAdapter = new ImageShowAdapter(AppraiseDetailActivity.this, imagesList,9);
        rvImage.setLayoutManager(new GridLayoutManager(AppraiseDetailActivity.this, 3));
        imageAdapter.setOnItemClickListener(this);
        rvImage.setHasFixedSize(true);
        rvImage.setNestedScrollingEnabled(false);
        rvImage.setAdapter(imageAdapter);
        rvComment.setHasFixedSize(true);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setNestedScrollingEnabled(false);
        // Starts with no data; getCommentDataSuccess fills it through setNewData, and the empty
        // layout shows until then.
        commentAdapter = new AppraiseCommentAdapter(null);
        commentAdapter.setOnItemChildClickListener(this);
        // setEmptyView with a layout id inflates into the bound RecyclerView, so the adapter has
        // to be bound to it first.
        commentAdapter.bindToRecyclerView(rvComment);
        commentAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void initListener() {
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentBean commentBean = commentAdapter.getData().get(position);
                String selfId = LoginManager.getInstance().getUser().getId();
                // A tap on the user's own comment is ignored. For anyone else, the input hint
                // becomes "回复 @nickname " and replyId takes that comment's id, so the next send is
                // a reply to it.
                if (commentBean.getUser().getId().equals(selfId)) {
                    return;
                }
                String content = "回复 @" + commentBean.getUser().getNickname() + " ";
                etInput.setHint(content);
                etInput.requestFocus();
                replyId = commentBean.getId();
            }
        });
        // The spinner is stopped by either detail callback, so a failed reload does not leave it
        // turning.
        freshLayout.setOnRefreshListener(() -> {
            getPresenter().getDetailData(appraiseId);
        });
    }

    private void initView() {
        appraiseId = getIntent().getStringExtra("appraiseId");
        toolbar.setTitleText("评价详情");
    }

    /**
     * The ViewBinding class routes the clicks for these four ids here through debouncing
     * listeners.
     */
    @OnClick({R.id.back_button, R.id.tv_send, R.id.rl_goods_link, R.id.iv_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.tv_send:
                // The text is trimmed first, so input made only of whitespace is rejected like
                // empty input.
                String comment = etInput.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    T.showShort(this, "评论内容不能为空");
                    break;
                }
                getPresenter().commentAppraise(appraiseId, comment, replyId); //请求评论
                break;
            case R.id.rl_goods_link:
                if (!TextUtils.isEmpty(goodsId)) {
                    // FLAG_ACTIVITY_CLEAR_TOP: if the goods detail screen is already on the back
                    // stack, the activities above it are closed instead of a new copy being
                    // stacked.
                    ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", goodsId).withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
                }
                break;
            case R.id.iv_photo:
                try {
                    // Before the first successful load mModelData is null, and the resulting
                    // exception is caught below. Anonymous appraisals never open a profile. A
                    // buyer of type "professor" opens the professor page, and any other type opens
                    // the user center.
                    CommentDetailModel.GoodsAppraisalBean.BuyerBean buyer = mModelData.getGoodsAppraisal().getBuyer();
                    if (mModelData.getGoodsAppraisal().isIsHide()){
                        break;
                    }
                    if ("professor".equals(buyer.getType())){
                        ARouter.getInstance().build("/visitor/professor")
                                .withString("professorId", buyer.getId()).navigation(this);
                    } else {
                        ARouter.getInstance().build("/visitor/userCenter")
                                .withString("user_id",buyer.getId())
                                .navigation(this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }



    @SuppressLint("SetTextI18n")
    @Override
    public void getCommentDataSuccess(CommentDetailModel data) {
        mModelData = data;
        // Kept so that the goods-link click can check it.
        goodsId = data.getGoods() != null ? data.getGoods().getId() : null;
        CommentDetailModel.GoodsAppraisalBean.BuyerBean buyer = data.getGoodsAppraisal().getBuyer();
        // For a hidden appraisal the buyer's avatar and nickname are replaced by the default image
        // and "匿名用户".
        if (data.getGoodsAppraisal().isIsHide()) {
            ivPhoto.setImageResource(R.drawable.ic_community_default);
            tvName.setText("匿名用户");
        } else {
            ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, buyer.getAvatarKey()), ivPhoto);
            tvName.setText(buyer.getNickname());
        }
        tvTime.setText(TimeUtils.UTCStringtODefaultString(data.getGoodsAppraisal().getCreatedAt()));
        ratingStar.setRating(data.getGoodsAppraisal().getStar());
        tvContent.setText(data.getGoodsAppraisal().getContent());
        // The count is the size of the comment list in data.getData(), so it changes after every
        // reload.
        tvAllCommentNum.setText("全部评论  (" + data.getData().size() + ")");
        // 商品信息
        if (data.getGoods() != null){
            // Uses the first goods photo, or "" when the photo list is null or empty; either value
            // goes through Contain.getImageUrl.
            ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, data.getGoods().getPhotos() != null && data.getGoods().getPhotos().size() > 0 ? data.getGoods().getPhotos().get(0) : ""), ivGoodsLinkImage);
            tvGoodsLinkName.setText(data.getGoods().getName());
            tvGoodsLinkPrice.setText("￥ " + data.getGoods().getPrice());
        }
        // Replaces the whole comment list, so a refresh never adds duplicate rows.
        commentAdapter.setNewData(data.getData());
        // 图片
        List<ImageItem> list = new ArrayList<>();
        List<String> photos = data.getGoodsAppraisal().getPhotos();
        // Each photo key is turned into a loadable path through Contain.getImageUrl before
        // display.
        for (int i = 0; i < photos.size(); i++) {
            ImageItem image = new ImageItem();
            image.path = Contain.getImageUrl(this, photos.get(i));
            list.add(image);
        }

        // Replaces the grid's images with this list, so a reload never adds to the photos already
        // shown.
        imageAdapter.setImages(list);
        freshLayout.setRefreshing(false);
    }

    @Override
    public void getCommentDataFailed(String msg) {
        T.showShort(this, msg);
        freshLayout.setRefreshing(false);
    }

    @Override
    public void commentSuccess(String msg) {
        T.showShort(this, msg);
        etInput.setText("");
        // The next send is a top-level comment again, with "" sent rather than null.
        replyId = "";
        // The reload brings in the new comment and updates the count in tvAllCommentNum.
        getPresenter().getDetailData(appraiseId);     // 重新加载数据
    }

    @Override
    public void commentFailed(String msg) {
        T.showShort(this, msg);
    }

    /**
     * Copies only the adapter images whose path is not null, then starts the preview at the tapped
     * position with the "extra_from_items" flag set to true.
     */
    private void preview(int position) {
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        ArrayList<ImageItem> previewImages = new ArrayList<>();
        List<ImageItem> images = imageAdapter.getImages();
        for (ImageItem image :images) {
            if (image.path != null) {
                previewImages.add(image);
            }
        }
        intentPreview.putExtra("extra_image_items", previewImages);
        intentPreview.putExtra("selected_image_position", position);
        intentPreview.putExtra("extra_from_items", true);
        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
    }

    /**
     * RecyclerView子条目的点击事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // 点击评论条目
            case R.id.comment_layout:
                // Fills the input with "回复 @" and the nickname of the user in the tapped comment's
                // toReply, opens the keyboard and moves the cursor to the end. Unlike the row tap,
                // this leaves replyId unchanged.
                String content = "回复 @" + ((CommentBean) adapter.getItem(position)).getToReply().getUser().getNickname() + " ";
                etInput.setText(content);
                etInput.requestFocus();
                mInputMethodManager.showSoftInput(etInput, 0); //弹出键盘
                etInput.setSelection(content.length());
                break;

            default:
                break;

        }
    }

    /**
     * Called by ImageShowAdapter when a photo in the grid is tapped.
     */
    @Override
    public void onItemClick(View view, ImageItem item, int position) {
        preview(position);
    }
}
