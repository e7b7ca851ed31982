/*
 * Hosts the post composer in one of three modes held in type: a plain post, a post under a topic,
 * or a forward of another post. Text, picked images and the chosen topic go into a draft in the
 * "KEY" SPUtils store as they change, and initView reads that draft back on the next launch until
 * reSetSp empties it. The image grid is backed by selImageList, whose trailing path-less ImageItem
 * is the add tile; picker and preview results rebuild that list. toSure uploads local image paths
 * through UploadQiNiuUtils, then hands the returned keys, text, topic, forward target and linked
 * goods or auction to PostCardPresenter, whose callbacks arrive in postSuccess and
 * getPostDetailSuccess.
 */
package com.vellelio.juyiting.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ForwardPicAdapter;
import com.vellelio.juyiting.adapter.ImageAddAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.BeanVO.postPublishModel;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.postcart.PostCardContract;
import com.vellelio.juyiting.mvp.postcart.PostCardPresenter;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.SelectDialog;
import com.vellelio.juyiting.widget.TopicTextView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/root/publish_post")
public class PublishPostActivity extends BaseMVPActivity implements ImageAddAdapter.OnRecyclerViewItemClickListener, ImageAddAdapter.OnRecyclerViewDeteteClickListener, PostCardContract.IPostCardView {


    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * 普通发布动态，无话题，只有内容和图片
     */
    public static final int NORMAL_TYPE = 0;
    /**
     * 话题发布动态
     */
    public static final int TOPIC_TYPE = 1;
    /**
     * 转发动态
     */
    public static final int FORWARD_TYPE = 2;

    /**
     * 发布动态类型
     */
    @Autowired(name = "type")
    int type;
    /**
     * Target of a forward. getPostDetailSuccess replaces it with the id of the inner post when the
     * fetched post is itself a forward, so the new post points at that inner post and not at the
     * intermediate one.
     */
    @Autowired(name = "postId")
    String postId;
    @BindView(R.id.iv_topic_delete)
    ImageView ivTopicDelete;
    @BindView(R.id.tv_forward_content)
    TopicTextView tvForwardContent;
    @BindView(R.id.forward_recyclerview)
    RecyclerView forwardRecyclerview;
    @BindView(R.id.ll_forward)
    LinearLayout llForward;
    @BindView(R.id.tv_select_topic)
    TextView tvSelectTopic;
    @BindView(R.id.rl_topic)
    RelativeLayout rlTopic;
    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_money)
    MoneyTextView tvGoodsMoney;
    @BindView(R.id.iv_goods_delete)
    ImageView ivGoodsDelete;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    private ImageAddAdapter picAdapter;
    /**
     * Picked images followed by a path-less ImageItem that acts as the add tile. Every rebuild
     * appends the tile only while the list has fewer than nine entries.
     */
    private ArrayList<ImageItem> selImageList = new ArrayList<>(); //当前选择的所有图片
    private int maxImgCount = 9;               //允许选择图片最大数
    /**
     * The picker opened from grid slot n uses request code 100 + n. Slots 0 to 8 therefore map to
     * codes 100 to 108, the range that onActivityResult accepts.
     */
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 99;
    /**
     * Draft store, read in initView. Keys: "img" (JSON of selImageList), "content", "topic_id" and
     * "topic_name".
     */
    private SPUtils mSpUtils;
    private PostCardPresenter postCardPresenter;
    private ForwardPicAdapter forwardPicAdapter;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    public static final int REQUEST_ADD_TOPIC_CODE = 1;
    public static final int REQUEST_ADD_COVEY_CODE = 98;

    /**
     * 话题ｉｄ
     */
    @Autowired(name = "id")
    String topicId;
    @Autowired(name = "topicName")
    String topicName;
    private UserData user;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_post);
        // Binding and ARouter injection must come before initView, which reads the bound views and
        // branches on the injected type. EventBus registration here is paired with unregistration
        // in onDestroy.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initView();
        initData();
        initListener();
    }

    /**
     * Sets up both grids, restores the draft, and then picks the layout for the current type;
     * several branches return early once nothing further is left to restore.
     */
    private void initView() {
        user = APP.getInstance().getUser_2();
        topbar.setTitleText("发帖子");
        topbar.setTvCancleVis(true);

        forwardPicAdapter = new ForwardPicAdapter(null);
        forwardRecyclerview.setLayoutManager(new GridLayoutManager(this, 4));
        forwardRecyclerview.setHasFixedSize(true);
        forwardRecyclerview.setNestedScrollingEnabled(false);
        forwardRecyclerview.setAdapter(forwardPicAdapter);

        mSpUtils = SPUtils.getInstance("KEY");
        String img = mSpUtils.getString("img", "");
        String content = mSpUtils.getString("content", "");

        //图片
        if (!TextUtils.isEmpty(img)) {
            // The saved JSON is a snapshot of selImageList, so it already contains the trailing
            // add tile whenever one was present. A fresh tile is added only when nothing parseable
            // was saved.
            images = (ArrayList<ImageItem>) JSON.parseArray(img, ImageItem.class);
            if (images != null) {
                selImageList.addAll(images);
            } else {
                selImageList.add(0, new ImageItem());
            }
        } else {
            selImageList.add(0, new ImageItem());
        }

        ImagePicker.getInstance().setImageLoader(new com.vellelio.juyiting.utils.GlideImageLoader());
        picAdapter = new ImageAddAdapter(this, selImageList, maxImgCount);
        picAdapter.setOnItemClickListener(this);
        picAdapter.setOnItemDeleteListener(this);
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        recycleView.setHasFixedSize(true);
        recycleView.setNestedScrollingEnabled(false);
        recycleView.setAdapter(picAdapter);

        // A plain post reloads the draft topic, but keeps it only when there is also saved text.
        // Example: empty content with topic_id "12" resets topicId to null and leaves the topic
        // row hidden. Content "hi" with topic_id "12" shows the row and switches type to
        // TOPIC_TYPE, so publish sends "topic".
        if (type == NORMAL_TYPE) {
            topicId = mSpUtils.getString("topic_id", "");
            topicName = mSpUtils.getString("topic_name", "");
            rlTopic.setVisibility(View.GONE);
            topbar.setRightText("关联商品");
            tvSelectTopic.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(content)) {
                topicId = null;
                return;
            }

            etContent.setText(content);
            // Places the cursor at the end of the restored text.
            etContent.setSelection(content.length());
            if (TextUtils.isEmpty(topicId)) {
                return;
            }

            rlTopic.setVisibility(View.VISIBLE);
            tvTopic.setText("#" + topicName + "#");
            type = TOPIC_TYPE;

        } else {
            // In topic mode the topic comes from the route extras, not the draft. Only the draft
            // text is restored.
            if (type == TOPIC_TYPE) {
                topbar.setRightText("关联商品");
                rlTopic.setVisibility(View.VISIBLE);
                tvTopic.setText("#" + topicName + "#");
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                etContent.setText(content);
                etContent.setSelection(content.length());

            } else if (type == FORWARD_TYPE) {
                // Forward mode hides the image grid. The forwarded post's text and pictures arrive
                // later in getPostDetailSuccess, after the request that initData makes.
                etContent.setMinHeight(SizeUtils.dp2px(100f));
                rlTopic.setVisibility(View.GONE);
                topbar.setTitleText("转发");
                recycleView.setVisibility(View.GONE);
                llForward.setVisibility(View.VISIBLE);
            }
        }
    }

    private void initData() {
        // The presenter is created here, after initView has settled type, so a forward fetches the
        // target post only when FORWARD_TYPE came in from the route.
        postCardPresenter = new PostCardPresenter(this);
        if (type == FORWARD_TYPE) {
            postCardPresenter.getPostDetail(postId);
        }
    }

    private void initListener() {
        // The text is saved to the draft on every edit. The watcher is attached after initView's
        // setText, so the restored text is not written back. The programmatic setText in
        // getPostDetailSuccess does fire it, so the prefilled forward chain goes into the draft.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mSpUtils.put("content", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //关联商品
        topbar.setOnRightListener(() -> {
            // Passes the current link ids to the goods picker. onMessageEvent updates them when a
            // POSTS_GOODS_REFRESH event arrives.
            ARouter.getInstance().build("/root/posts_add_goods")
                    .withString("goodsId", goodsId)
                    .withString("auctionsId", auctionsId)
                    .navigation();
        });

        topbar.setOnBackListener(() -> {
            // A size above 1 means at least one real image sits beside the tile, because a lone
            // tile gives size 1. Typed text or a visible linked-item card also triggers the
            // prompt.
            if (selImageList.size() > 1 || !TextUtils.isEmpty(etContent.getText().toString()) || rlGoods.getVisibility() == View.VISIBLE) {
                TwoBtnDialog twoBtnDialog = new TwoBtnDialog(PublishPostActivity.this);
                twoBtnDialog.show();
                twoBtnDialog.setImageVis(false);
                twoBtnDialog.setTitle("退出编辑，是否保存当前内容？");
                twoBtnDialog.setRight("保存");
                twoBtnDialog.setLeft("否");
                // Declining ("否") wipes the draft before finishing, so the next launch starts
                // empty.
                twoBtnDialog.setOnLeftListent(v1 -> {
                    twoBtnDialog.dismiss();
                    reSetSp();
                    finish();
                });
                // Saving ("保存") only finishes. Text, images and topic were already written to the
                // draft as they changed.
                twoBtnDialog.setOnRightListent(v1 -> {
                    twoBtnDialog.dismiss();
                    finish();
                });
            } else {
                finish();
            }
        });
    }

    @OnClick({R.id.iv_topic_delete, R.id.tv_publish, R.id.tv_select_topic, R.id.iv_goods_delete})
    public void onViewClicked(View view) {
        // Ignores the click when CommonUtils.isFastClick reports it came too soon after the
        // previous one.
        if (CommonUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_topic_delete:
                // Reverts to a plain post and blanks the draft topic, so initView will not restore
                // it next time.
                type = NORMAL_TYPE;
                topicId = null;
                tvTopic.setText("");
                rlTopic.setVisibility(View.GONE);
                mSpUtils.put("topic_id", "");
                mSpUtils.put("topic_name", "");
                break;
            case R.id.tv_publish:
                toSure();
                break;
            case R.id.tv_select_topic:
                // The chosen topic comes back through onActivityResult under
                // REQUEST_ADD_TOPIC_CODE.
                ARouter.getInstance().build("/visitor/more_topic")
                        .withInt("type", 1)
                        .navigation(this, REQUEST_ADD_TOPIC_CODE);
                break;
            case R.id.iv_goods_delete:
                rlGoods.setVisibility(View.GONE);
                break;
        }
    }


    /**
     * 确定提交参数
     */
    private void toSure() {
        // Collects the trimmed text and the local paths of real images, checks that something is
        // there, fills in default text, and then publishes, uploading first if there are images.
        String content = etContent.getText().toString().trim();
        List<String> list = new ArrayList<>();
        // Skips the placeholder, whose path is null. A forward takes no images.
        for (ImageItem item : picAdapter.getImages()) {
            if (item.path != null && type != FORWARD_TYPE) {
                list.add(item.path);
            }
        }

        if (this.type != PublishPostActivity.FORWARD_TYPE) {
            // Only plain and topic posts need text or an image. A forward may be sent empty.
            if (TextUtils.isEmpty(content) && list.size() == 0) {
                ToastUtils.showShort("请输入发帖内容或者选择发帖图片");
                return;
            }
        }
        // Example: an empty forward is sent with the text "转发", and an empty post that has images
        // is sent with "分享".
        if (TextUtils.isEmpty(content)) {
            if (type==FORWARD_TYPE){
                content = "转发";
            }else{
                content = "分享";
            }
        }
        String finalContent = content;
        // The loading dialog stays up until postSuccess or an upload failure dismisses it.
        if (list.size() > 0) {
            showLoding("正在发布", false);
            UploadQiNiuUtils.UploadFile(list, UploadQiNiuUtils.TYPE_IMAGE, datas -> {
                // The upload counts as successful only when it returns a non-empty key array whose
                // first key is non-null.
                if (datas != null && datas.length > 0 && datas[0] != null) {
                    // The post kind is "topic" only for TOPIC_TYPE; forwards and plain posts both
                    // send "photo". "forward" is passed only in forward mode, and postId, goodsId
                    // and auctionsId go through whatever their current values are.
                    postCardPresenter.publish(null
                            , finalContent
                            , type == TOPIC_TYPE ? "topic" : "photo"
                            , ""
                            , datas
                            , topicId
                            , type == FORWARD_TYPE ? "forward" : null
                            , postId, goodsId, auctionsId);
                } else {
                    dismissLoging();
                    ToastUtils.showShort("图片上传失败");
                }
            });
        } else {
            showLoding("正在发布", false);
            // Without images there is nothing to upload, so the presenter is called at once with
            // null keys.
            postCardPresenter.publish(null
                    , finalContent
                    , type == TOPIC_TYPE ? "topic" : "photo"
                    , ""
                    , null
                    , topicId
                    , type == FORWARD_TYPE ? "forward" : null
                    , postId, goodsId, auctionsId);
        }
    }

    /**
     * Tapping a real image opens the preview, and tapping the add tile (null path) opens the
     * camera/album chooser.
     */
    @Override
    public void onItemClick(View view, ImageItem data, int position) {
        //打开预览
        if (data != null && data.path != null) {
            preview(position);
        } else {
            take(position, 0);
        }
    }

    @Override
    public void onDeleteClick(View view, ImageItem data, int position) {
        // Example: nine real images with no tile; deleting one leaves eight, the last has a path,
        // so a tile is appended. With three images plus a tile, deleting one leaves two plus the
        // tile, and the last entry is the path-less tile, so nothing is added.
        selImageList.remove(position);

        if (selImageList.size() < 9) {
            if (selImageList.get(selImageList.size() - 1).path != null) {
                selImageList.add(new ImageItem());
            }

            // The draft is rewritten so the deletion survives a restart.
            String json = JSON.toJSONString(selImageList);
            mSpUtils.put("img", json);
        }

        picAdapter.setImages(selImageList);
        picAdapter.notifyDataSetChanged();
    }

    private void take(final int clickPosition, int notPickCount) {

        List<String> optionData = new ArrayList<>();
        optionData.add("拍照");
        optionData.add("相册");
        SelectDialog.SelectDialogListener listener = new SelectDialog.SelectDialogListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // Counts only entries with a path, so the add tile does not use up a slot.
                int imgCount = 0;
                for (int i = 0; i < selImageList.size(); i++) {
                    if (selImageList.get(i).path != null) {
                        imgCount++;
                    }
                }

                // Remaining capacity. Example: three images picked gives 9 - 3 = 6 as the picker's
                // limit.
                int mCurrentNumber = maxImgCount - imgCount;

                switch (pos) {
                    case 0:
                        ImagePicker.getInstance().setSelectLimit(mCurrentNumber);
                        ImagePicker.getInstance().setMultiMode(true);
                        Intent intent = new Intent(PublishPostActivity.this, ImageGridActivity.class);
                        // Option 0 opens the picker straight into the camera; option 1 (the album)
                        // skips this extra.
                        intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开相机
                        // Encodes the tapped slot in the request code, e.g. slot 3 gives 103,
                        // which stays within the 100–108 range checked on return.
                        startActivityForResult(intent, clickPosition + REQUEST_CODE_SELECT);
                        break;
                    case 1:
                        ImagePicker.getInstance().setSelectLimit(mCurrentNumber);
                        ImagePicker.getInstance().setMultiMode(true);
                        Intent intent1 = new Intent(PublishPostActivity.this, ImageGridActivity.class);
                        startActivityForResult(intent1, clickPosition + REQUEST_CODE_SELECT);
                        break;
                }
            }
        };

        showDialog(listener, optionData);
    }

    /**
     * 预览
     */
    private void preview(int position) {
        // Passes only real images. The tile is always last, so an image's grid position equals its
        // index in newList.
        Intent intentPreview = new Intent(this, ImagePreviewDelActivity.class);
        ArrayList<ImageItem> newList = new ArrayList<>();
        for (ImageItem item : picAdapter.getImages()) {
            if (item.path != null) {
                newList.add(item);
            }
        }
        intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, newList);
        intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
        intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
        startActivityForResult(intentPreview, REQUEST_CODE_PREVIEW);
    }

    ArrayList<ImageItem> images = null;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //添加图片返回
        if (intent != null) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                // Accepts any slot code from 100 through 108, which is 100 plus the nine possible
                // positions.
                if (requestCode >= REQUEST_CODE_SELECT && requestCode <= 108) {
                    images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images != null) {
                        // Drops the trailing tile before appending the new picks, then re-adds it
                        // if there is room. Example: two images plus a tile (3); picking four
                        // removes the tile (2), adds four (6), and adds a tile back (7).
                        selImageList.remove(selImageList.size() - 1);
                        selImageList.addAll(images);
                        if (selImageList.size() < 9) {
                            selImageList.add(new ImageItem());
                        }
                        picAdapter.setImages(selImageList);
                        String json = JSON.toJSONString(selImageList);
                        mSpUtils.put("img", json);
                    }
                }
            } else if (resultCode == ImagePicker.RESULT_CODE_BACK && requestCode == REQUEST_CODE_PREVIEW) {
                images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    // The preview can delete images, so its returned list replaces the grid
                    // completely instead of being merged.
                    selImageList.clear();
                    selImageList.addAll(images);
                    if (selImageList.size() < 9) {
                        selImageList.add(new ImageItem());
                    }
                    picAdapter.setImages(selImageList);
                    String json = JSON.toJSONString(selImageList);
                    mSpUtils.put("img", json);
                }
            } else if (requestCode == REQUEST_ADD_TOPIC_CODE) {
                //话题
                type = TOPIC_TYPE;
                // This is reached only when neither image result code matched. The picked topic
                // switches the post to topic mode and is saved to the draft.
                topicId = intent.getStringExtra("id");
                topicName = intent.getStringExtra("topicName");
                rlTopic.setVisibility(View.VISIBLE);
                tvTopic.setText("#" + topicName + "#");
                mSpUtils.put("topic_id", topicId);
                mSpUtils.put("topic_name", topicName);

            }
        }
    }

    private SelectDialog showDialog(SelectDialog.SelectDialogListener listener, List<String> names) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, listener, names);
        // Shows the dialog only while the activity is not finishing; the dialog is returned either
        // way.
        if (!isFinishing()) {
            dialog.show();
        }
        return dialog;
    }


    /**
     * After each POSTS_GOODS_REFRESH event at most one of these is non-null: each branch sets one
     * and nulls the other, or nulls both.
     */
    private String auctionsId;
    private String goodsId;

    /**
     * 关联商品刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        final String msg = event.getMessage();
        // Messages other than POSTS_GOODS_REFRESH are ignored.
        if (EventConfig.POSTS_GOODS_REFRESH.equals(msg)) {
            GoodsArrayBean goodsArrayBean = event.getGoodsArrayBean();
            SingleAuctionDetailBean auctionsBean = event.getAuctionsBean();
            if (goodsArrayBean != null) {
                auctionsId = null;
                goodsId = goodsArrayBean.getGoosdId();
                rlGoods.setVisibility(View.VISIBLE);

                // The first photo key serves as the card thumbnail.
                ImageLoaderManager.loadImage(this, getImageUrl(goodsArrayBean.getPhotoKeys().get(0)), ivGoodsImage);
                tvGoodsName.setText(goodsArrayBean.getName());
                tvGoodsMoney.setMoneyText(goodsArrayBean.getPrice() + "");

                tvGoodsMoney.setSymbol("￥");

            } else if (auctionsBean != null) {
                goodsId = null;
                auctionsId = auctionsBean.getId();
                rlGoods.setVisibility(View.VISIBLE);

                ImageLoaderManager.loadImage(this, getImageUrl(auctionsBean.getPhotoKeys().get(0)), ivGoodsImage);
                tvGoodsName.setText(auctionsBean.getTitle());
                tvGoodsMoney.setMoneyText(auctionsBean.getFloorPrice() + "");
                // An auction shows its floor price with a "起拍价" prefix, while a goods item shows
                // its price with only "￥".
                tvGoodsMoney.setSymbol("起拍价￥");

            } else {
                // An event that carries neither goods nor an auction clears the link and hides the
                // card.
                goodsId = null;
                auctionsId = null;
                rlGoods.setVisibility(View.GONE);
            }
            return;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void postSuccess(postPublishModel model) {
        // Finishes, broadcasts LOGIN_REFRENSH, toasts the server message, and asks an open
        // X5WebActivity page to reload. After that the draft is cleared so the next composer opens
        // empty.
        dismissLoging();
        finish();
        EventBus.getDefault().post(new CommonEvent(EventConfig.LOGIN_REFRENSH));
        ToastUtils.showShort(model.getMessage());
        if (X5WebActivity.webViewInstance != null) {
            X5WebActivity.webViewInstance.loadH5Method();
        }
        reSetSp();
    }

    /**
     * Stores empty strings instead of removing the keys. initView treats these as absent through
     * TextUtils.isEmpty.
     */
    private void reSetSp() {
        mSpUtils.put("topic_id", "");
        mSpUtils.put("topic_name", "");
        mSpUtils.put("content", "");
        mSpUtils.put("img", "");
    }

    @Override
    public void getPostDetailSuccess(CommunityBean communityBean) {
        // Shows the author, optional topic, text and photos of the post being forwarded. The photo
        // grid is hidden when there are no photo keys.
        llForward.setVisibility(View.VISIBLE);

        if (communityBean != null && communityBean.getUser() != null) {
            CommunityBean.ForwardPostBean forwardPost = communityBean.getForwardPost();
            // With no inner forwardPost, the fetched post is the original and is shown as it is.
            if (forwardPost == null) {
                if (communityBean.getTopic() != null) {
                    tvForwardContent.setSpanText(communityBean.getUser().getNickname() + ":", "#" + communityBean.getTopic().getTitle() + "#", communityBean.getContent());
                } else {
                    tvForwardContent.setSpanText(communityBean.getUser().getNickname() + ":", "", communityBean.getContent());
                }

                List<String> url = communityBean.getPhotoKeys();
                if (url != null && url.size() > 0) {
                    forwardRecyclerview.setVisibility(View.VISIBLE);
                    forwardPicAdapter.setNewData(url);
                } else {
                    forwardRecyclerview.setVisibility(View.GONE);
                }
            } else {
                // The fetched post is itself a forward, so its inner post is displayed and becomes
                // the new target, and the intermediate post's text is prefilled as a chain.
                if (forwardPost.getTopic() != null) {
                    tvForwardContent.setSpanText(forwardPost.getUser().getNickname() + ":", "#" + forwardPost.getTopic().getTitle() + "#", forwardPost.getContent());
                } else {
                    tvForwardContent.setSpanText(forwardPost.getUser().getNickname() + ":", "", forwardPost.getContent());
                }

                List<String> url = forwardPost.getPhotoKeys();
                if (url != null && url.size() > 0) {
                    forwardRecyclerview.setVisibility(View.VISIBLE);
                    forwardPicAdapter.setNewData(url);
                } else {
                    forwardRecyclerview.setVisibility(View.GONE);
                }
                postId = forwardPost.getId();

                String content = communityBean.getContent();
                // Example: a user "A" who wrote "nice" gives "//A:nice". The cursor goes to 0 so
                // the new comment is typed before the chain, and the keyboard is opened on the
                // field.
                etContent.setText("//" + communityBean.getUser().getNickname() + ":" + content);
                etContent.setSelection(0);
                etContent.setFocusable(true);
                etContent.setFocusableInTouchMode(true);
                etContent.requestFocus(); //获取焦点 光标出现
                //打开软键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etContent, 0);
            }
        }
    }


    @Override
    public void getPostDetailFail(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 账户状态
     *
     * @param applyStatus 账户状态
     * @param tipsInfo    提示信息
     */
    private void showStatusDialog(String applyStatus, String tipsInfo) {
        // Maps an application status to a dialog: "noapply" and "refuse" offer to open shop
        // certification with that status, "reviewed" shows a one-button notice, and any other
        // value shows nothing.
        if ("noapply".equalsIgnoreCase(applyStatus)) {
            TwoBtnDialog unreg = new TwoBtnDialog(this);
            unreg.show();
            unreg.setTitle(getString(R.string.live_qualification));

            unreg.setImage(R.mipmap.login_icon_unregist);
            unreg.setContent(tipsInfo);
            unreg.setLeft(getString(R.string.cancel));
            unreg.setRight(getString(R.string.to_go));
            unreg.setOnLeftListent(v -> unreg.dismiss());
            unreg.setOnRightListent(v -> {
                unreg.dismiss();
                ARouter.getInstance().build("/root/shop_certification").withString("applyStatus", "noapply").navigation();
            });
        } else if ("reviewed".equalsIgnoreCase(applyStatus)) {
            OneBtnDialog unreg = new OneBtnDialog(this);
            unreg.show();
            unreg.setTitle(getString(R.string.applying));
            unreg.setContent(getString(R.string.live_applying_tips));
        } else if ("refuse".equalsIgnoreCase(applyStatus)) { // 驳回
            TwoBtnDialog unreg = new TwoBtnDialog(this);
            unreg.show();
            unreg.setTitle(getString(R.string.live_refuse_title));

            unreg.setImage(R.mipmap.login_icon_unregist);
            unreg.setContent(getString(R.string.live_refuse_tips));
            unreg.setLeft(getString(R.string.cancel));
            unreg.setRight(getString(R.string.again_apply));
            unreg.setOnLeftListent(v -> unreg.dismiss());
            unreg.setOnRightListent(v -> {
                unreg.dismiss();
                ARouter.getInstance().build("/root/shop_certification").withString("applyStatus", "refuse").navigation();
            });
        }
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // This activity builds its PostCardPresenter itself in initData instead of supplying one
        // here.
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
