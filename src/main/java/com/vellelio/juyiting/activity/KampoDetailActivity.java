/*
 * Shows one appraisal request's detail screen: the submitted photos, the question, the appraiser,
 * a verdict icon, a text or audio explanation, and a comment thread with a reply input.
 * onCreateView binds the views and injects the route extras and the presenter. It then builds both
 * lists and their listeners and requests the detail and the comments by tradeId; the results
 * arrive through the contract callbacks below. hasPay is the shared flag that initView, onResume
 * and the click handlers read to show or hide paid content. The input text is kept as a draft per
 * tradeId.
 */
package com.vellelio.juyiting.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.view.CropImageView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ImageShowAdapter;
import com.vellelio.juyiting.adapter.KampoRecommentAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.CommentBean;
import com.vellelio.juyiting.bean.BeanVO.KampoDetailVO;
import com.vellelio.juyiting.bean.KampoRecomment;
import com.vellelio.juyiting.mvp.kampoDetail.DaggerKampoDetailCompnent;
import com.vellelio.juyiting.mvp.kampoDetail.KampoDetailContract;
import com.vellelio.juyiting.mvp.kampoDetail.KampoDetailModule;
import com.vellelio.juyiting.mvp.kampoDetail.KampoDetailPresenter;
import com.vellelio.juyiting.utils.APPTimeUtils;
import com.vellelio.juyiting.utils.MyGlideImageLoader;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 鉴宝详情
 */
@Route(path = "/visitor/kampoDetail")
public class KampoDetailActivity extends BaseMVPActivity<KampoDetailPresenter> implements KampoDetailContract.IKampoDetailView {
    public static final int IMAGE_ITEM_ADD = -1;
    public static int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 99;
    /**
     * Passed to the pay screen in showPayDialog and matched again in onActivityResult.
     */
    public static final int REQUEST_CODE_PAY = 101;
    @Inject
    public KampoDetailPresenter mPresenter;
    @BindView(R.id.arrow)
    ImageView arrow;
    @BindView(R.id.see_result_text)
    TextView see_result_text;

    @BindView(R.id.avatar_view)
    ImageView avatar_view;
    @BindView(R.id.name_view)
    TextView name_view;
    @BindView(R.id.date_view)
    TextView tvDate;
    @BindView(R.id.comment_view)
    TextView tvComment;
    @BindView(R.id.comment_imput_view)
    EditText etInput;
    @BindView(R.id.comment_buttom)
    Button comment_buttom;


    @BindView(R.id.see_comment_layout)
    ConstraintLayout see_comment_layout;
    @BindView(R.id.comment_layout)
    LinearLayout comment_layout;
    @BindView(R.id.result_image)
    ImageView result_image;

    @BindView(R.id.input_layout)
    LinearLayout input_layout;

    @BindView(R.id.result_text_view)
    TextView result_text_view;
    @BindView(R.id.result_text_layout)
    FrameLayout result_text_layout;
    @BindView(R.id.result_voice_layout)
    FrameLayout result_voice_layout;
    @BindView(R.id.voice_layout)
    FrameLayout voice_layout;
    @BindView(R.id.voice_button)
    ImageView voice_button;
    @BindView(R.id.voice_time)
    TextView mAudioRecTime;

    @BindView(R.id.professor_avatar_view)
    ImageView professor_avatar_view;
    @BindView(R.id.professor_name_view)
    TextView professor_name_view;
    @BindView(R.id.recomment_recycler)
    RecyclerView recomment_recycler;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    private KampoRecommentAdapter recommentAdapter;
    private InputMethodManager mInputMethodManager;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    /**
     * Filled from the "trade" extra by ARouter injection. It is the id for the detail and comment
     * requests and the key of the saved draft in mSpUtils.
     */
    @Autowired(name = "trade")
    String tradeId;
    /**
     * Starts as the intent extra but is overwritten by the server value in onDetailSucceed.
     */
    @Autowired(name = "isPay")
    boolean isPay;
    @Autowired(name = "H5")
    boolean isH5;
    @Autowired(name = "commentOrderId")
    String commentOrderId;
    private ImageShowAdapter imageAdapter;
    private ArrayList<ImageItem> selImageList;
    /**
     * Shared limit for the image adapter and the picker.
     */
    private int maxImgCount = 9;
    /**
     * Starts true, so the paid layout shows until the first detail arrives. Only onDetailSucceed
     * can set it false, and a 1001 pay result sets it true again.
     */
    private boolean hasPay = true;
    private String resultVoice;
    private AnimationDrawable anim;
    /**
     * The store named "KEY", holding one draft comment per tradeId.
     */
    private SPUtils mSpUtils;
    @BindView(R.id.detail_fresh_layout)
    SwipeRefreshLayout detailFreshLayout;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Filled only in onDetailSucceed and sent to the pay screen.
     */
    private String mTradeId;
    private String mUserId;
    /**
     * Target of the next comment. Both this and touserid stay empty for a top-level comment; both
     * are set from a CommentBean when replying to someone else.
     */
    private String belongId = "";
    private String touserid = "";
    private String mIntroAudio;
    private String mIntroString;

    @NonNull
    @Override
    public KampoDetailPresenter initDaggerPresenter() {
        // Building the component with a module that holds this view, then calling injects, fills
        // mPresenter, which is returned afterwards.
        DaggerKampoDetailCompnent.builder()
                .kampoDetailModule(new KampoDetailModule(this)).build().injects(this);
        return mPresenter;
    }


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, and ARouter injection must run
        // before tradeId is read by the presenter calls below.
        setContentView(R.layout.activity_kampo_detail);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        topbar.setTitleText("鉴定详情");
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.detail_fresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.home_card_color);
        // Pull-to-refresh reruns the whole setup: new, empty image and comment adapters, rebound
        // listeners, and then both requests again. Only the detail callbacks stop the spinner,
        // through onRefreshEnd.
        mSwipeRefreshLayout.setOnRefreshListener(() ->
        {
            initData();
            initImagePicker();
            initCommentUI();
            initListener();
            initView();
            mPresenter.getServerData(tradeId);
            mPresenter.requestComment(tradeId);

        });
        initData();
        initImagePicker();
        initCommentUI();
        initListener();
        initView();
        // The detail and the comments load as two separate requests keyed by the same tradeId.
        mPresenter.getServerData(tradeId);
        mPresenter.requestComment(tradeId);
    }

    /**
     * Called from onDetailSucceed and onDetailFiled.
     */
    public void onRefreshEnd() {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Creates a fresh, empty image list and adapter on each call. The photos arrive later through
     * imageAdapter.setImages in onDetailSucceed.
     */
    private void initData() {
        mSpUtils = SPUtils.getInstance("KEY");
        // 需要根据服务器数据填充到界面
        RecyclerView view = (RecyclerView) findViewById(R.id.recyclerView);
        selImageList = new ArrayList<>();
        imageAdapter = new ImageShowAdapter(this, selImageList, maxImgCount);
        imageAdapter.setOnItemClickListener(this);
        // Three columns with a limit of nine images gives at most three rows. Nested scrolling is
        // off so the grid scrolls with the page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        view.setLayoutManager(gridLayoutManager);
        view.setHasFixedSize(true);
        view.setNestedScrollingEnabled(false);
        view.setAdapter(imageAdapter);
    }

    /**
     * Makes two passes over hasPay. The first swaps the comment area against the "see result"
     * prompt, and the second picks the form of the explanation. When paid with no intro text, the
     * audio block shows only if mIntroAudio is non-empty, and its full URL is prepared. When intro
     * text exists, the text block shows and audio stays hidden.
     */
    private void initView() {
        if (hasPay) {
            comment_layout.setVisibility(View.VISIBLE);
            input_layout.setVisibility(View.VISIBLE);
            see_result_text.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            result_image.setVisibility(View.VISIBLE);
        } else {
            comment_layout.setVisibility(View.GONE);
            input_layout.setVisibility(View.GONE);
            see_result_text.setVisibility(View.VISIBLE);
            arrow.setVisibility(View.VISIBLE);
            result_image.setVisibility(View.GONE);
        }
        if (hasPay) {
            if (TextUtils.isEmpty(mIntroString)) {
                result_text_layout.setVisibility(View.GONE);
                result_voice_layout.setVisibility(TextUtils.isEmpty(mIntroAudio) ? View.GONE : View.VISIBLE);
                mAudioRecTime.setVisibility(View.INVISIBLE);
                // resultVoice is what the voice_layout click hands to the presenter for download.
                resultVoice = Contain.getImageUrlPrefix(this) + mIntroAudio;
            } else {
                result_text_layout.setVisibility(View.VISIBLE);
                result_text_view.setText(mIntroString);
                result_voice_layout.setVisibility(View.GONE);
            }
        } else {
            result_text_layout.setVisibility(View.GONE);
            result_voice_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Only reachable while hasPay is false, which needs onDetailSucceed to have run, so mTradeId
     * and mUserId are set by then. The pay screen's result comes back to onActivityResult under
     * REQUEST_CODE_PAY.
     */
    private void showPayDialog() {
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(this);
        twoBtnDialog.show();
        twoBtnDialog.setTitle(getString(R.string.kampo_title));
        twoBtnDialog.setImage(R.drawable.icon_zhifu);
        twoBtnDialog.setLeft(getString(R.string.cancel));
        twoBtnDialog.setRight(getString(R.string.go_pay));
        twoBtnDialog.setOnLeftListent(v -> {
            twoBtnDialog.dismiss();
        });
        twoBtnDialog.setOnRightListent(v -> {
            twoBtnDialog.dismiss();
            ARouter.getInstance().build("/root/pay")
                    .withDouble("money", 0.99)
                    .withString("tradeId", mTradeId)
                    .withString("userId", mUserId)
                    .withString("type", "comment_pay")
                    .navigation(this, REQUEST_CODE_PAY);
        });
    }

    /**
     * Dereferences recommentAdapter, so initCommentUI must run first. Both list listeners choose
     * the reply target the same way. Picking one's own comment clears the target and shows a
     * toast. Otherwise the hint names the author, the saved draft for this tradeId is restored
     * with the cursor at its end, the keyboard opens, and belongId and touserid take that
     * comment's ids.
     */
    private void initListener() {
        //所有栏点击事件（回复评论）
        recommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommentBean bean = recommentAdapter.getData().get(position);
                if (bean.isIsSelf()) {
                    etInput.setHint("");
                    belongId = "";
                    touserid = "";
                    ToastUtils.showShort("不能回复自己");
                } else {
                    String editStr = "回复 @" + bean.getFromName() + " ";
                    etInput.setHint(editStr);
                    String text = mSpUtils.getString(tradeId);
                    if (!TextUtils.isEmpty(text)) {
                        etInput.setText(text);
                        etInput.setSelection(text.length());
                    }
                    etInput.requestFocus();
                    mInputMethodManager.showSoftInput(etInput, 0);
                    belongId = bean.getCommentId();
                    touserid = bean.getUserId();
                }
            }
        });
        // Replaces the activity listener set in initCommentUI. Only taps on the recommenttv or
        // recommentiv children act.
        recommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.recommenttv || view.getId() == R.id.recommentiv) {
                    CommentBean bean = recommentAdapter.getData().get(position);
                    if (bean.isIsSelf()) {
                        etInput.setHint("");
                        belongId = "";
                        touserid = "";
                        ToastUtils.showShort("不能回复自己");
                    } else {
                        String editStr = "回复 @" + bean.getFromName() + " ";
                        etInput.setHint(editStr);
                        String text = mSpUtils.getString(tradeId);
                        if (!TextUtils.isEmpty(text)) {
                            etInput.setText(text);
                            etInput.setSelection(text.length());
                        }
                        etInput.requestFocus();
                        mInputMethodManager.showSoftInput(etInput, 0);
                        belongId = bean.getCommentId();
                        touserid = bean.getUserId();
                    }
                }
            }
        });
        // Tapping the locked result area offers payment only while unpaid; once paid, the tap does
        // nothing.
        see_comment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasPay) showPayDialog();
            }
        });
        // Shows the time label, then asks the presenter to fetch resultVoice. Playback progress
        // comes back through startPlayRecord, runnableUi and recordPlayEnd.
        voice_layout.setOnClickListener(v -> {
            mAudioRecTime.setVisibility(View.VISIBLE);
            mPresenter.downLoadVoice(resultVoice);
        });
        comment_buttom.setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty, so "  " shows the toast and
            // sends nothing.
            String replyContent = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(replyContent)) {
                T.showShort(this, "评论内容不能为空");

                return;
            }
            //touserid是被回复人,若是面对评论主页.则空
            mPresenter.comment(replyContent, belongId, tradeId, touserid);

        });
        // Switches back to a top-level comment: the hint and the reply target are cleared, while
        // the saved draft text is put back.
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回复他人评论变为回复自己评论
                etInput.setHint("");
                String text = mSpUtils.getString(tradeId);
                if (!TextUtils.isEmpty(text)) {
                    etInput.setText(text);
                    etInput.setSelection(text.length());
                }
                belongId = "";
                touserid = "";
            }
        });

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change rewrites the draft stored under tradeId, so an unsent comment
                // survives leaving the screen and is restored when a reply target is picked.
                mSpUtils.put(tradeId, s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initCommentUI() {
        recomment_recycler.setHasFixedSize(true);
        recomment_recycler.setLayoutManager(new LinearLayoutManager(this));
        recomment_recycler.setNestedScrollingEnabled(false);
        // Starts with null data, and onCommentSucceed fills it with setNewData. bindToRecyclerView
        // also installs this adapter on the list.
        recommentAdapter = new KampoRecommentAdapter(null);
        recommentAdapter.setOnItemChildClickListener(this);
        recommentAdapter.bindToRecyclerView(recomment_recycler);
    }

    @Override
    public void pausePlayRecord() {

    }

    @Override
    public void playVoiceAnim() {
        // Casts voice_button's background to an AnimationDrawable. The reference is kept so
        // stopVoiceAnim can reset it.
        anim = (AnimationDrawable) voice_button.getBackground();
        anim.start();
    }

    @Override
    public void stopVoiceAnim() {
        if (anim != null) {
            // Selecting frame 0 before stopping leaves the icon on its first frame instead of
            // wherever playback ended.
            anim.selectDrawable(0);
            anim.stop();
        }
    }

    private void initImagePicker() {
        // Configures the shared picker singleton. Its select limit equals maxImgCount (9); crops
        // use an 800 by 800 px frame with 1000 by 1000 px output.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new MyGlideImageLoader());
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                            //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    @Override
    public void onItemClick(View view, ImageItem imageItem, int position) {
        preview(position);
    }

    /**
     * Casts the item to KampoRecomment and, for the comment_layout child only, fills the input
     * with a reply prefix and puts the cursor after it.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.comment_layout) {
            String editStr = "回复 @" + ((KampoRecomment) adapter.getItem(position)).getName() + " ";
            etInput.setText(editStr);
            etInput.requestFocus();
            mInputMethodManager.showSoftInput(etInput, 0);
            etInput.setSelection(editStr.length());
        }
    }

    /**
     * 图片预览
     * @param currentPosition 当前图片位置
     */
    private void preview(int currentPosition) {
        // Items with a null path are left out of the list sent to the preview screen, and the
        // tapped position is passed as the start index.
        ArrayList<String> images = new ArrayList<>();
        for (ImageItem imageItem : imageAdapter.getImages()) {
            if(imageItem.path != null)
                images.add(imageItem.path);
        }
        ARouter.getInstance().build("/visitor/imagePreview")
                .withStringArrayList("images", images)
                .withInt("image_index", currentPosition)
                .navigation(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //重新刷新评论信息
        if (hasPay) {
            mPresenter.requestComment(tradeId);
            comment_layout.setVisibility(View.VISIBLE);
            result_image.setVisibility(View.VISIBLE);
            see_result_text.setVisibility(View.GONE);
            arrow.setVisibility(View.GONE);
            input_layout.setVisibility(View.VISIBLE);

        } else {
            comment_layout.setVisibility(View.GONE);
            result_image.setVisibility(View.GONE);
        }


    }

    @OnClick({R.id.back_button})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                // The presenter drops the view before the activity finishes.
                mPresenter.destroyView();
                finish();
                break;
        }
    }

    @Override
    public void onCommentFailed() {
        T.showShort(this, "评论失败");
    }

    @Override
    public void onCommentSucceed(List<CommentBean> mCommentBeans) {
        recommentAdapter.setNewData(mCommentBeans);
    }

    @Override
    public void onDetailSucceed(KampoDetailVO kampoDetailVO) {
        // The server value overrides the intent extra and drives hasPay for every later initView
        // and onResume.
        isPay = kampoDetailVO.isPay();
        hasPay = isPay;
        List<ImageItem> imageItems = new ArrayList<>();
        List<String> keys = kampoDetailVO.getPhotoKeys();
        // Each photo key becomes a full URL by prefixing Contain.getImageUrlPrefix. With no keys,
        // the grid is emptied.
        for (int i = 0; i < keys.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = Contain.getImageUrlPrefix(this) + keys.get(i);
            imageItems.add(imageItem);
        }
        imageAdapter.setImages(imageItems);
        Picasso.with(this).load(Contain.getImageUrl(this, kampoDetailVO.getUser_avatarKey())).placeholder(R.drawable.ic_community_default).into(avatar_view);
        name_view.setText(kampoDetailVO.getUser_nickname());
        tvDate.setText(TimeUtils.UTCStringtODefaultString(kampoDetailVO.getResultAt()));
        tvComment.setText(kampoDetailVO.getQuestions());
        Picasso.with(this).load(Contain.getImageUrl(this, kampoDetailVO.getAppraiser_avatar())).into(professor_avatar_view);
        professor_name_view.setText(kampoDetailVO.getAppraiser_nickname());
        // "真" is checked first, so a result containing both "真" and "假" shows icon_kanzhen. A
        // result with neither shows icon_qita.
        if (kampoDetailVO.getResult().contains("真")) {
            result_image.setImageDrawable(getResources().getDrawable(R.drawable.icon_kanzhen));
        } else if (kampoDetailVO.getResult().contains("假")) {
            result_image.setImageDrawable(getResources().getDrawable(R.drawable.icon_kanjia));
        } else {
            result_image.setImageDrawable(getResources().getDrawable(R.drawable.icon_qita));
        }
        mTradeId = kampoDetailVO.getTradeid();
        mUserId = LoginManager.getInstance().getUser().getId();
        mIntroString = kampoDetailVO.getResultIntro();
        mIntroAudio = kampoDetailVO.getResultAudio();
        // Reruns initView with the new hasPay and explanation fields, then stops the refresh
        // spinner.
        initView();
        onRefreshEnd();
    }

    @Override
    public void onDetailFiled() {
        T.showShort(this, "获取数据失败");
        onRefreshEnd();
    }

    @Override
    public void commendSucceed(CommentBean commentId) {
        // Puts the new comment at the top without reloading the list. Clearing the input also
        // fires onTextChanged, and the draft is then cleared explicitly as well.
        recommentAdapter.addData(0, commentId);//0表示显示的第一条
        recommentAdapter.notifyDataSetChanged();
        etInput.setText("");
        mSpUtils.put(tradeId, "");
        T.showShort(this, "已参与评论");
    }

    @Override
    public void commendFailed() {
        T.showShort(this, "评论失败");
    }

    @Override
    public void recordPlayEnd(int duration) {
        mAudioRecTime.setText(APPTimeUtils.generateText(duration));
    }

    @Override
    public void startPlayRecord(int duration) {
        mAudioRecTime.setText(APPTimeUtils.generateText(duration));
    }

    @Override
    public void pauseView(int duration) {
        mAudioRecTime.setText(APPTimeUtils.generateText(duration));
    }

    @Override
    public void runnableUi(int curTime, int currentPosition) {
        // Shows the time left: with curTime 30 and currentPosition 12, generateText receives 18.
        mAudioRecTime.setText(APPTimeUtils.generateText(curTime - currentPosition));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter's destroyView runs on pause, on destroy, and before finish on the back
        // button.
        mPresenter.destroyView();
    }

    @Override
    protected void onDestroy() {
        mPresenter.destroyView();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolean isH5 = this.isH5;
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PAY) {
            // Only result code 1001 counts as paid. Any other code, including the default cancel
            // after backing out of the pay screen, shows the cancel toast and leaves the layout
            // unchanged.
            if (resultCode != 1001) {
                ToastUtils.showShort("已取消支付");
            } else {
                isPay = true;
                hasPay = true;
                initView();
            }
        }
    }
}
