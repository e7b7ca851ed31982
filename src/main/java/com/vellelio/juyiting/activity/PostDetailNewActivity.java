/*
 * Shows one community post with its author, text, media, linked goods and three tabs listing
 * forwards, comments and likes. onCreateView injects the router arguments, binds views and
 * registers for EventBus events before it builds the tab pager and loads the post, and results
 * come back through the NewPostDetailView callbacks implemented here. The loaded post is kept in
 * mData, which drives rendering and every click handler; clicks are ignored while it is null. A
 * single input bar (rlReplay) serves both new comments and replies: isReply, commentId, toId and
 * commentPosition hold the reply target until commentSuccess resets them. Draft text is saved per
 * post id in shared preferences as it is typed, and follow or unfollow requests go straight
 * through Retrofit and reload the detail when they succeed.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.MyOrderPagerAdapter;
import com.vellelio.juyiting.adapter.postDetail.CommentsAdapter;
import com.vellelio.juyiting.adapter.postDetail.ForwardAdapter;
import com.vellelio.juyiting.adapter.postDetail.LikeAdapter;
import com.vellelio.juyiting.api.UserCenterAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.BuyerAuctionBean;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.ForwardUser;
import com.vellelio.juyiting.bean.LikeUser;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.PostComment;
import com.vellelio.juyiting.bean.PostDetailBean;
import com.vellelio.juyiting.bean.PostsOrCommentReport;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.bean.user.AttentionBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.fragment.postDetail.CommentFrag;
import com.vellelio.juyiting.fragment.postDetail.ForwardFrag;
import com.vellelio.juyiting.fragment.postDetail.LikeFrag;
import com.vellelio.juyiting.mvp.newPostDetail.NewPostDetailPresenter;
import com.vellelio.juyiting.mvp.newPostDetail.NewPostDetailView;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;
import com.vellelio.juyiting.utils.APPTimeUtils;
import com.vellelio.juyiting.utils.ArtValueUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.view.SoftKeyBroadManager;
import com.vellelio.juyiting.widget.CleanEditText;
import com.vellelio.juyiting.widget.ForwardImageView;
import com.vellelio.juyiting.widget.MoneyTextView;
import com.vellelio.juyiting.widget.MultitypeImageView;
import com.vellelio.juyiting.widget.TopicTextView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.popwindow.InputMethodUtils;
import com.vellelio.juyiting.widget.popwindow.MorePopupwindow;
import com.vellelio.juyiting.widget.share.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 帖子详情
 */
@Route(path = "/visitor/post_detail_new")
public class PostDetailNewActivity extends BaseMVPActivity implements NewPostDetailView {


    /**
     * Router argument "id". It is the key for the detail and list requests, and it is also the
     * shared-preferences key under which the draft comment text is stored.
     */
    @Autowired(name = "id")
    String postId;

    /**
     * Router argument "position". In this class it is only passed on to MorePopupwindow.
     */
    @Autowired(name = "position")
    int position;

    /**
     * Router argument "from". A tap on the topic name opens the topic page when this is 0 and
     * closes this screen when it is 2; any other value makes the tap do nothing.
     */
    @Autowired(name = "from")
    int from;

    /**
     * Router argument "comment". When true, initData opens the input bar as soon as the screen
     * starts, after checking that the user is logged in.
     */
    @Autowired(name = "comment")
    boolean isComment;   //是否需要评论

    /**
     * Set whenever the input bar is opened. While it is set, the app-bar offset listener does not
     * call hideInput, so the offset changes that follow the opening do not close the bar straight
     * away. The listener clears it again after a run of offset changes.
     */
    private boolean isFirstOpen = false;
    /**
     * Tab titles in the same order as the fragments list: index 0 is forwards, 1 is comments and 2
     * is likes. setTabView and the tab click cases use these indices.
     */
    private String[] titleName = new String[]{"转发", "评论", "点赞"};
    private NewPostDetailPresenter mPresenter;
    private List<Fragment> fragments;
    private ForwardFrag forwardFrag;
    private CommentFrag commentFrag;
    private LikeFrag likeFrag;
    /**
     * Last tab index passed to setTabView.
     */
    private int selectIndex;
    private CommunityBean mData;
    /**
     * The list callbacks below only touch these adapters when they are non-null.
     */
    private CommentsAdapter commentsAdapter;
    private ForwardAdapter forwardAdapter;
    private LikeAdapter likeAdapter;
    /**
     * Target of a reply. It is set by replayInput or onMessageEvent and cleared by commentSuccess.
     * hideInput clears toId and isReply but leaves this value in place.
     */
    private String commentId;
    private String toId;
    /**
     * Views inflated on demand from the two ViewStubs. A null value means the stub has not been
     * inflated yet, and setData checks this because a ViewStub can only be inflated once.
     */
    private MultitypeImageView multiImage;
    private ImageView videoIV, videoPlay;
    private ForwardImageView forwardImageView;
    private ImageView forwardVideoView, forwardVideoPlay;
    /**
     * commentIndex is the page number for comment list requests. count counts the app-bar offset
     * changes seen by the listener in initListener.
     */
    private int commentIndex, forwardIndex, likeIndex, count;
    private int commentPosition;
    private boolean isReply;
    /**
     * Shared-preferences store named "KEY". It holds the draft comment text for each post id.
     */
    private SPUtils mSpUtils;


    @BindView(R.id.community_item_head)
    QMUIRadiusImageView communityItemHead;
    @BindView(R.id.community_item_name)
    TextView communityItemName;
    @BindView(R.id.community_item_time)
    TextView communityItemTime;
    @BindView(R.id.community_item_like)
    CheckBox communityItemLike;
    @BindView(R.id.community_item_comment)
    TextView communityItemComment;
    @BindView(R.id.community_item_share)
    TextView communityItemShare;
    @BindView(R.id.viewStub)
    ViewStub viewStub;
    @BindView(R.id.tv_topic_name)
    TopicTextView tvTopicName;
    @BindView(R.id.tv_post_attention)
    TextView tvAttention;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_goods)
    RelativeLayout rlGoods;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_goods_pirce)
    MoneyTextView tvGoodsPirce;
    @BindView(R.id.tabSegment)
    QMUITabSegment tabSegment;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.forward_viewStub)
    ViewStub forwardViewStub;
    @BindView(R.id.tv_forward_content)
    TopicTextView tvForwardContent;
    @BindView(R.id.ll_normal)
    LinearLayout llNormal;
    @BindView(R.id.ll_forwardpost)
    LinearLayout llForwardpost;
    @BindView(R.id.tv_forward_attention)
    TextView tvForwardAttention;
    @BindView(R.id.forward_head)
    QMUIRadiusImageView forwardHead;
    @BindView(R.id.forward_name)
    TextView forwardName;


    @BindView(R.id.ll_forward)
    LinearLayout llForward;
    @BindView(R.id.forward_line)
    View forwardLine;
    @BindView(R.id.ll_like)
    LinearLayout llLike;
    @BindView(R.id.like_line)
    View likeLine;
    @BindView(R.id.ll_comments)
    LinearLayout llComments;
    @BindView(R.id.comment_line)
    View commentLine;
    /**
     * Bottom comment field bound from the layout. Typing and sending go through etReplay instead.
     */
    @BindView(R.id.comment_buttom)
    CleanEditText commentButtom;
    @BindView(R.id.tv_admin)
    TextView tvAdmin;
    @BindView(R.id.tv_admin_only)
    TextView tvAdminOnly;
    @BindView(R.id.tv_send)
    TextView tvSend;
    /**
     * Root container. It is watched for soft-keyboard changes, and tapping it closes the input
     * bar.
     */
    @BindView(R.id.post_contain)
    View postContain;
    @BindView(R.id.tv_replay_name)
    TextView tvReplayName;
    @BindView(R.id.et_replay)
    EditText etReplay;
    @BindView(R.id.tv_replay)
    TextView tvReplay;
    /**
     * Input bar for comments and replies. Its visibility is the open or closed state that
     * hideInput checks.
     */
    @BindView(R.id.rl_replay)
    RelativeLayout rlReplay;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_like)
    TextView tvLike;


    /**
     * Order matters here. The layout must be set before ButterKnife binds, and ARouter must inject
     * postId before initView passes it to the fragments. initView must run before initData because
     * refreshData calls into those fragments. EventBus registration lets onMessageEvent receive
     * reply requests, and ADJUST_RESIZE makes the window shrink to make room for the keyboard.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_post_detail_new);
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        EventBus.getDefault().register(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        initView();
        initData();
        initListener();
    }


    /**
     * Builds the forward, comment and like fragments for postId, puts them in a pager and ties the
     * pager to a fixed-mode tab segment with a custom indicator.
     */
    private void initView() {
        mSpUtils = SPUtils.getInstance("KEY");
        topbar.setTitleText("帖子详情");
        topbar.setRightImage(R.mipmap.img_more);
        fragments = new ArrayList<>();
        forwardFrag = new ForwardFrag(postId);
        commentFrag = new CommentFrag(postId);
        likeFrag = new LikeFrag(postId);
        fragments.add(forwardFrag);
        fragments.add(commentFrag);
        fragments.add(likeFrag);
        MyOrderPagerAdapter adapter = new MyOrderPagerAdapter(getSupportFragmentManager(), fragments);
        for (int i = 0; i < fragments.size(); i++) {
            tabSegment.addTab(new QMUITabSegment.Tab(titleName[i]));
        }
        // 0 dp, so the tab segment has no item spacing and no side padding.
        int space = QMUIDisplayHelper.dp2px(this, 0);
        tabSegment.setHasIndicator(true);
        tabSegment.setMode(QMUITabSegment.MODE_FIXED);
        tabSegment.setItemSpaceInScrollMode(space);
        tabSegment.setupWithViewPager(viewPager, false);
        tabSegment.setPadding(space, 0, space, 0);
        tabSegment.setTabTextSize(SizeUtils.sp2px(15));
        tabSegment.setDefaultSelectedColor(ContextCompat.getColor(this, R.color.text_333333));
        tabSegment.setDefaultNormalColor(ContextCompat.getColor(this, R.color.text_666666));
        tabSegment.setIndicatorDrawable(getResources().getDrawable(R.drawable.shape_bottom_indicator)); //更改Indicator
        viewPager.setAdapter(adapter);
        // The limit equals the number of pages (3), so all three fragments stay alive and none is
        // rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        adapter.notifyDataSetChanged();
        // The comments tab (index 1) is the one shown first.
        setTabView(1);
        // Links the input bar's visibility to the keyboard through softKeyboardStateListener.
        new SoftKeyBroadManager(postContain).addSoftKeyboardStateListener(softKeyboardStateListener);
    }


    private void initListener() {
        // count restarts when isFirstOpen is cleared and on every offset change that arrives while
        // it is not set, so each reopened input gets its own run of offset changes before the flag
        // is cleared.
        count = 0;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                count++;
                Log.e("tag", "count = " + count);
                // Worked example: once the input is opened, the offset changes raise count from 1
                // to 7. At 7 the flag is cleared and count goes back to 0, and the 8th change then
                // reaches this branch and hides the input. When no input has just been opened,
                // every offset change hides it.
                if (!isFirstOpen) {
                    count = 0;
                    hideInput();
                } else {
                    if (count > 6) {
                        isFirstOpen = false;
                        count = 0;
                    }
                }
                // A verticalOffset of 0 means the header is fully expanded, and negative values
                // mean it has collapsed. Pull-to-refresh is therefore only active while the header
                // is fully shown.
                if (verticalOffset >= 0) {
                    swipeRefreshLayout.setEnabled(true);
                } else {
                    swipeRefreshLayout.setEnabled(false);
                }
            }
        });

        topbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {
                toMore(topbar);
            }
        });


        postContain.setOnClickListener(view -> hideInput());
        // Opens the topic of the forwarded post, but only once the post is loaded and that post
        // has a topic.
        tvForwardContent.setOnClickListener(view -> {
            if (mData != null && mData.getForwardPost() != null && mData.getForwardPost().getTopic() != null) {
                ARouter.getInstance().build("/visitor/topic_detail").withString("id", mData.getForwardPost().getTopic().getId()).navigation();
            }
        });

        tvTopicName.setOnClickListener(view -> {
            if (from == 0) {
                if (mData != null && mData.getTopic() != null) {
                    ARouter.getInstance().build("/visitor/topic_detail").withString("id", mData.getTopic().getId()).navigation();
                }
            } else if (from == 2) {
                finish();
            }
        });

        // Touching the scroll area closes the input. Returning false leaves the touch unconsumed,
        // so scrolling still works.
        scrollView.setOnTouchListener((view, motionEvent) -> {
            hideInput();
            return false;
        });

        // A pull to refresh reloads the detail and resets all three tab lists.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshData());

        etReplay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // The draft is rewritten on every change. This includes the programmatic setText
            // calls, so commentSuccess clearing the field with "" also clears the stored draft.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                //保存编辑文本
                mSpUtils.put(postId, charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Opens the bar to reply to a top-level comment, using the comment's own id as commentId, and
     * restores the saved draft. toId is not set here, so it keeps the value last left by hideInput
     * or commentSuccess.
     */
    public void replayInput(PostDetailBean bean, int position) {
        String content = mSpUtils.getString(postId);
        etReplay.setText(content);
        // Places the caret at the end of the restored draft. This relies on getString returning a
        // string rather than null when nothing is stored.
        etReplay.setSelection(content.length());
        isFirstOpen = true;
        commentPosition = position;
        commentId = bean.getId();
        isReply = true;
        tvReplayName.setVisibility(View.VISIBLE);
        tvReplayName.setText("正在回复" + bean.getNickname() + ":");
        rlReplay.setVisibility(View.VISIBLE);
        InputMethodUtils.openKeybord(etReplay, this);
    }


    /**
     * Does nothing when the bar is already hidden. It resets toId and isReply, but keeps
     * commentId, commentPosition and the draft text, so the same text comes back when the bar is
     * opened again.
     */
    public void hideInput() {
        if (rlReplay.getVisibility() == View.VISIBLE) {
            toId = "";
            isReply = false;
            rlReplay.setVisibility(View.GONE);
            InputMethodUtils.closeKeybord(etReplay, this);
        }
    }

    /**
     * Shows the bar whenever the keyboard opens and hides it whenever the keyboard closes. Closing
     * the keyboard this way does not reset the reply fields.
     */
    private SoftKeyBroadManager.SoftKeyboardStateListener softKeyboardStateListener = new SoftKeyBroadManager.SoftKeyboardStateListener() {
        @Override
        public void onSoftKeyboardOpened(int keyboardHeightInPx) {
            rlReplay.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSoftKeyboardClosed() {
            rlReplay.setVisibility(View.GONE);
        }
    };

    private void initData() {
        // When not logged in, the method returns before refreshData, so no detail or list request
        // is made on this path.
        mPresenter = new NewPostDetailPresenter(this);
        // isFirstOpen is set before the login check, so it stays true even when the method returns
        // early to the login screen.
        if (isComment) {
            isFirstOpen = true;
            if (!LoginManager.getInstance().isLogin()) {
                LoginManager.getInstance().toLogin(this);
                return;
            }
            // Same opening steps as the tv_input click: restore the draft, mark a top-level
            // comment (isReply false), hide the reply name and show the keyboard.
            String content = mSpUtils.getString(postId);
            etReplay.setText(content);
            etReplay.setSelection(content.length());
            isFirstOpen = true;
            isReply = false;
            tvReplayName.setVisibility(View.GONE);
            rlReplay.setVisibility(View.VISIBLE);
            InputMethodUtils.openKeybord(etReplay, this);
        }
        refreshData();
    }

    /**
     * Requests the post detail and hands postId to each tab fragment again. Both the first load
     * and pull-to-refresh come through here.
     */
    private void refreshData() {
        mPresenter.getPostDetail(postId);
        forwardFrag.setData(postId);
        commentFrag.setData(postId);
        likeFrag.setData(postId);
    }

    /**
     * Opens the more menu, which offers delete, share and report. It needs a login, a loaded post
     * and a known author; without these it does nothing beyond sending a logged-out user to login.
     */
    private void toMore(View view) {
        if (!LoginManager.getInstance().isLogin()) {
            ARouter.getInstance().build("/visitor/login").navigation();
            return;
        }
        if (mData == null || mData.getUser() == null) return;
        CommunityBean.UserBean bean = mData.getUser();
        MorePopupwindow morePopupwindow = new MorePopupwindow(this, position, bean.getId(), mData.getId(), new MorePopupwindow.onMoreListener() {
            @Override
            public void onDelete(int postion) {
                // After a delete, a HOMEPAGE_POST_REFRESH event is posted so that subscribers can
                // reload, and then this screen closes.
                ToastUtils.showShort(R.string.delete_post_success);
                EventBus.getDefault().post(new CommonEvent(EventConfig.HOMEPAGE_POST_REFRESH));
                finish();
            }

            @Override
            public void onShare() {
                if (mData.getShared() != null) {
                    // Converts the share image key to a full URL by writing it back into mData's
                    // shared object before the share panel opens.
                    mData.getShared().setImageUrl(Contain.getImageUrl(getContext(), mData.getShared().getImageUrl()));
                    requestPermissions("分享需要申请权限", 10010, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    new ShareUtils.Builder(PostDetailNewActivity.this)
                            .setShareData(mData.getShared())
                            .setShareListener(umShareListener)
                            .builder().showAtLocation(rlReplay, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        morePopupwindow.showPopup(view);
        // The report data carries the author id, the post id and the type "post". The topic title
        // falls back to "" when the post has no topic.
        ReportBean reportBean = new ReportBean("", "", bean.getId(), mData.getId(), "post");
        PostsOrCommentReport postsOrCommentReport = new PostsOrCommentReport
                (bean.getNickname(), mData.getContent(), mData.getTopic() != null ? mData.getTopic().getTitle() : "");
        morePopupwindow.setReportData(reportBean, postsOrCommentReport);
    }


    /**
     * Fills the header and body from mData, which setData has already checked for null. A missing
     * author shows the fallback name "佚名".
     */
    private void setDefaultData() {
        communityItemName.setText(mData.getUser() != null ? mData.getUser().getNickname() : "佚名");
        // Converts the post's created time to a span before now and appends "前".
        communityItemTime.setText(APPTimeUtils.getFitTimeSpanByNow(APPTimeUtils.getPostDate(mData.getCreatedAt()), 4) + "前");
        communityItemLike.setText(mData.getLikeCount() + "");
        communityItemLike.setChecked(mData.isLiked());
        communityItemComment.setText(mData.getCommentCount() + "");
        communityItemShare.setText(mData.getForwardCount() + "");
        CommunityBean.ForwardPostBean forwardPostBean = mData.getForwardPost();
        CommunityBean.UserBean userBean = mData.getUser();
        OrderData.ObjectsBean.GoodsBean goodsBean = mData.getGoods();
        BuyerAuctionBean.AuctionGoodsBean auctionGoodsBean = mData.getAuctionGoods();

        CommunityBean.TopicBean topicBean = mData.getTopic();
        // A forwarded post counts only when forwardPost exists and has a non-empty id. Otherwise
        // the normal body is shown and the forward block is hidden.
        if (forwardPostBean == null || TextUtils.isEmpty(forwardPostBean.getId())) {
            llForwardpost.setVisibility(View.GONE);
            llNormal.setVisibility(View.VISIBLE);
        } else {    //原帖不为空
            llForwardpost.setVisibility(View.VISIBLE);
            llNormal.setVisibility(View.GONE);
            forwardName.setText(forwardPostBean.getUser() != null ? forwardPostBean.getUser().getNickname() : "佚名");
            if (forwardPostBean.getTopic() != null) {
                tvForwardContent.setSpanText("#" + forwardPostBean.getTopic().getTitle() + "#", forwardPostBean.getContent());
            } else {
                tvForwardContent.setText(forwardPostBean.getContent());
            }
            if (forwardPostBean.getUser() != null) {
                ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, forwardPostBean.getUser().getAvatarKey()), forwardHead);
            }

            // The forwarded author's follow button becomes INVISIBLE when already followed, so it
            // keeps its space. Otherwise it shows "+ 关注" in the theme colour.
            tvForwardAttention.setText(forwardPostBean.isIsAttention() ? "已关注" : "+ 关注");
            tvForwardAttention.setVisibility(forwardPostBean.isIsAttention() ? View.INVISIBLE : View.VISIBLE);
            tvForwardAttention.setTextColor(forwardPostBean.isIsAttention() ? ContextCompat.getColor(this, R.color.text_999999) : ContextCompat.getColor(this, R.color.theme_color));

        }

        // The final visibility is decided by the lines below, and the first two calls are
        // overwritten. Not logged in: always VISIBLE. Logged in with both users known: GONE when
        // the post is the user's own or already followed. Logged in but either user missing:
        // INVISIBLE when followed, otherwise VISIBLE.
        tvAttention.setVisibility(View.VISIBLE);
        tvAttention.setVisibility((mData.isIsAttention() ? View.INVISIBLE : View.VISIBLE));
        if (LoginManager.getInstance().isLogin()) {
            APPUser user = LoginManager.getInstance().getUser();
            if (user != null && userBean != null) {
                tvAttention.setVisibility((user.getId().equals(userBean.getId()) || mData.isIsAttention() ? View.GONE : View.VISIBLE));
            }
        } else {
            tvAttention.setVisibility(View.VISIBLE);
        }
        tvAttention.setText((mData.isIsAttention() ? "已关注" : "关注"));
        tvAttention.setTextColor(mData.isIsAttention() ? ContextCompat.getColor(this, R.color.text_999999) : ContextCompat.getColor(this, R.color.theme_color));
        tvAttention.setBackgroundResource((mData.isIsAttention() ? R.drawable.shape_bg_round_main_gray2 : R.drawable.shape_bg_round_main_red2));


        // Plain goods take priority over auction goods. The first photo key becomes the thumbnail,
        // and the price shown is the goods price or the auction floor price. With neither, the
        // block stays hidden.
        rlGoods.setVisibility(View.GONE);
        if (goodsBean != null) {
            rlGoods.setVisibility(View.VISIBLE);
            List<String> pths = goodsBean.getPhotoKeys();
            if (pths != null && pths.size() > 0) {
                ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, pths.get(0)), ivGoods);
            }
            tvGoodsPirce.setMoneyText(goodsBean.getPrice() + "");
            tvGoodsName.setText(goodsBean.getName());
        } else if (auctionGoodsBean != null) {
            rlGoods.setVisibility(View.VISIBLE);
            List<String> pths = auctionGoodsBean.getPhotoKeys();
            if (pths != null && pths.size() > 0) {
                ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, pths.get(0)), ivGoods);
            }
            tvGoodsPirce.setMoneyText(auctionGoodsBean.getFloorPrice() + "");
            tvGoodsName.setText(auctionGoodsBean.getTitle());
        }
        // This test checks only for null, unlike the test at the top. A forwardPost with an empty
        // id therefore shows the normal layout but still takes the "转发" fallback here and leaves
        // the topic label untouched. Empty content falls back to "分享" for ordinary posts.
        if (mData.getForwardPost() == null) {
            tvContent.setText(TextUtils.isEmpty(mData.getContent()) ? "分享" : mData.getContent());
            if (topicBean != null) {
                tvTopicName.setVisibility(View.VISIBLE);
                tvTopicName.setTopicText("#" + topicBean.getTitle() + "#", "一起讨论", topicBean.getId());
            } else {
                tvTopicName.setVisibility(View.GONE);
            }
        } else {
            tvContent.setText((TextUtils.isEmpty(mData.getContent()) ? "转发" : mData.getContent()));
        }

        if (userBean != null) {
            ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, userBean.getAvatarKey()), communityItemHead);
        }
    }

    /**
     * Renders the header and then picks the media by item type. Type 1 shows images in the main
     * stub, with the forwarded post's media in the forward stub; type 2 shows a video; any other
     * type shows only the header.
     */
    private void setData() {
        if (mData == null) return;
        setDefaultData();
        switch (mData.getItemType()) {
            case 1:
                if (multiImage == null) {
                    viewStub.setLayoutResource(R.layout.viewstub_imgbody);   //图片
                    multiImage = viewStub.inflate().findViewById(R.id.community_item_holder_image);
                }
                CommunityBean.ForwardPostBean forwardPostBean = mData.getForwardPost();
                convertImageItem(mData);
                if (forwardPostBean != null) {
                    // A forwarded post of item type 4 is shown as images; any other forwarded type
                    // is treated as a video.
                    if (forwardPostBean.getItemType() == 4) {
                        if (forwardImageView == null) {
                            forwardViewStub.setLayoutResource(R.layout.viewstub_forward_imgbody);   //图片
                            forwardImageView = forwardViewStub.inflate().findViewById(R.id.community_item_holder_image);
                        }
                        convertForwardImageItem(forwardPostBean);
                    } else {
                        if (forwardVideoView == null) {
                            forwardViewStub.setLayoutResource(R.layout.viewstub_forward_video_body);   //视频
                            View videoRoot = forwardViewStub.inflate();
                            forwardVideoView = videoRoot.findViewById(R.id.community_item_holder_image);
                            forwardVideoPlay = videoRoot.findViewById(R.id.community_item_play_img);
                        }
                        convertForwardVideoItem(forwardPostBean);
                    }
                } else {
                    // With no forwarded post, the forward block is hidden even though
                    // setDefaultData already chose the layout.
                    llForwardpost.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (videoIV == null) {
                    viewStub.setLayoutResource(R.layout.viewstub_video_body);   //视频
                    View view = viewStub.inflate();
                    videoIV = view.findViewById(R.id.community_item_holder_image);
                    videoPlay = view.findViewById(R.id.community_item_play_img);
                }
                convertVideoItem(mData);
                break;
            default:
                break;
        }
    }

    /**
     * Wraps each photo path as an ImageCardFile with media type 1, hides the grid when there are
     * no photos, and opens the preview at the tapped index with the full photo list.
     */
    private void convertImageItem(CommunityBean bean) {
        List<ImageCardFile> images = new ArrayList<>();
        if (bean.getPhotos() != null && bean.getPhotos().size() > 0) {
            for (String item : bean.getPhotos()) {
                ImageCardFile imageCard = new ImageCardFile();
                imageCard.setMediaType(1);
                imageCard.setPath(item);
                images.add(imageCard);
            }
        }
        multiImage.setVisibility(images.size() > 0 ? View.VISIBLE : View.GONE);
        multiImage.setList(images, false);
        multiImage.setOnItemClickListener((imageView, originalPicture, index) -> {
            if (imageView.getPaths() != null) {
                ARouter.getInstance().build("/visitor/imagePreview")
                        .withStringArrayList("images", (ArrayList<String>) bean.getPhotos())
                        .withInt("image_index", index).navigation(this);
            }
        });
    }

    /**
     * The cover image URL is the video URL with a "?vframe/jpg/offset/2" query appended. The play
     * button opens the player route with the raw video URL and the post title.
     */
    private void convertVideoItem(CommunityBean bean) {
        if (!TextUtils.isEmpty(bean.getVideo())) {
            ImageLoaderManager.loadImage(this, bean.getVideo() + "?vframe/jpg/offset/2", videoIV);
        }
        videoPlay.setOnClickListener(view -> {
            ARouter.getInstance().build("/visitor/videoPlay")
                    .withString("DATA", (bean.getVideo()))
                    .withString("video_title", bean.getTitle())
                    .navigation(this);
        });
    }


    /**
     * 转发帖子处理
     */
    private void convertForwardImageItem(CommunityBean.ForwardPostBean bean) {
        // Only the first three photos are shown; the loop breaks at the fourth. The preview still
        // receives the full list, so the tapped index 0 to 2 points to the same photo in it.
        List<ImageCardFile> images = new ArrayList<>();
        if (bean.getPhotos() != null && bean.getPhotos().size() > 0) {
            for (String item : bean.getPhotos()) {
                ImageCardFile imageCard = new ImageCardFile();
                imageCard.setMediaType(1);
                imageCard.setPath(item);
                if (images.size() < 3) {// 最多三张
                    images.add(imageCard);
                } else {
                    break;
                }
            }
        }

        forwardImageView.setVisibility(images.size() > 0 ? View.VISIBLE : View.GONE);
        forwardImageView.setList(images, true);
        forwardImageView.setOnItemClickListener((imageView, originalPicture, index) -> {
            if (imageView.getPaths() != null) {
                ARouter.getInstance().build("/visitor/imagePreview")
                        .withStringArrayList("images", (ArrayList<String>) bean.getPhotos())
                        .withInt("image_index", index).navigation(this);
            }
        });
    }

    private void convertForwardVideoItem(CommunityBean.ForwardPostBean bean) {
        // The forwarded video key is turned into a URL through Contain.getImageUrl. The main
        // post's video field is used as it is.
        if (!TextUtils.isEmpty(bean.getVideoKey())) {
            ImageLoaderManager.loadImage(this, Contain.getImageUrl(this, bean.getVideoKey()) + "?vframe/jpg/offset/2", forwardVideoView);
        }

        // The player gets the converted video URL and an empty title, because the forwarded bean
        // supplies no title here.
        forwardVideoPlay.setOnClickListener(view -> {
            ARouter.getInstance().build("/visitor/videoPlay")
                    .withString("DATA", (Contain.getImageUrl(this, bean.getVideoKey())))
                    .withString("video_title", "")
                    .navigation(this);
        });
    }

    /**
     * The parameter hides the field of the same name, so the field is assigned through this before
     * setData renders it. The refresh spinner is stopped first.
     */
    @Override
    public void requestDetailSuccess(CommunityBean mData) {
        swipeRefreshLayout.setRefreshing(false);
        this.mData = mData;
        setData();
    }


    /**
     * Any failure stops the spinner and shows the message. When the message contains "删除", the
     * screen closes after an 800 ms delay, which leaves the toast on screen before closing.
     */
    @Override
    public void requestFailed(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        ToastUtils.showShort(msg);
        if (msg.contains("删除")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 800);
        }
    }

    /**
     * Load-more is enabled only when more than 9 items came back. For example, 10 items enable it
     * and 9 do not.
     */
    @Override
    public void setLikesListSuccess(List<LikeUser> likess) {
        swipeRefreshLayout.setRefreshing(false);
        if (likeAdapter != null) {
            likeAdapter.setNewData(likess);
            likeAdapter.setEnableLoadMore(likess.size() > 9);
        }
    }

    /**
     * Appends a further page. An empty or null page marks the end, so no more load-more requests
     * are made.
     */
    @Override
    public void addLikesListSuccess(List<LikeUser> likess) {
        if (likeAdapter != null) {
            likeAdapter.loadMoreComplete();
            likeAdapter.addData(likess);
            if (likess == null || likess.size() == 0)
                likeAdapter.loadMoreEnd();
        }
    }

    @Override
    public void setForwardListSuccess(List<ForwardUser> forwards) {
        swipeRefreshLayout.setRefreshing(false);
        if (forwardAdapter != null) {
            forwardAdapter.setNewData(forwards);
            forwardAdapter.setEnableLoadMore(forwards.size() > 9);
        }
    }

    @Override
    public void addForwardListSuccess(List<ForwardUser> forwards) {
        if (forwardAdapter != null) {
            forwardAdapter.loadMoreComplete();
            forwardAdapter.addData(forwards);
            if (forwards == null || forwards.size() == 0)
                forwardAdapter.loadMoreEnd();
        }
    }

    /**
     * Reloads the whole detail so the like count and checked state come from the server.
     */
    @Override
    public void likeSuccess() {
        mPresenter.getPostDetail(postId);
    }

    /**
     * Replaces the comment list. Load-more is enabled only when the page holds more than 9
     * comments, and a null list leaves the flag unchanged.
     */
    @Override
    public void setCommentListSuccess(PostComment comment) {
        swipeRefreshLayout.setRefreshing(false);
        if (commentsAdapter != null) {
            commentsAdapter.setNewData(comment.getObjects());
            if (comment.getObjects() != null) {
                commentsAdapter.setEnableLoadMore(comment.getObjects().size() > 9);
            }
        }
    }

    /**
     * Unlike the like and forward lists, the end of the comment list is decided by the server's
     * hasNext flag, not by an empty page.
     */
    @Override
    public void addCommentListSuccess(PostComment comment) {
        if (commentsAdapter != null) {
            commentsAdapter.loadMoreComplete();
            commentsAdapter.addData(comment.getObjects());
            if (!comment.isHasNext())
                commentsAdapter.loadMoreEnd();
        }

    }


    /**
     * Clearing the field also clears the stored draft through the text watcher. A reply refreshes
     * only the comment at position. A top-level comment reloads the comment tab, requests page 1
     * and switches to that tab. All reply fields are then reset.
     */
    @Override
    public void commentSuccess(int position) {
        etReplay.setText("");
        if (isReply) {
            if (commentFrag != null) {
                commentFrag.refreshSingleComment(position, commentId);
            }
        } else {
            if (commentFrag != null) {
                commentFrag.setData(postId);
            }
            commentIndex = 1;
            mPresenter.getPostCommentLists(postId, commentIndex);
            setTabView(1);
        }
        toId = "";
        commentId = "";
        commentPosition = 0;
        isReply = false;
    }

    /**
     * Replaces the comment at position with the updated info. This needs commentsAdapter to be
     * set.
     */
    @Override
    public void setCommentInfo(int position, PostDetailBean info) {
        commentsAdapter.setData(position, info);
    }

    /**
     * Trims the text and refuses to send when the result is empty. The field is not cleared here,
     * only in commentSuccess, so the text stays if posting fails.
     */
    private void comment(String commentId, int commentPosition, String toId) {
        String s = etReplay.getText().toString().trim();
        if (TextUtils.isEmpty(s)) {
            T.showShort(this, "请输入评论内容");
            return;
        }
        mPresenter.comment(commentPosition, postId, s, commentId, toId);
        InputMethodUtils.closeKeybord(etReplay, this);
        rlReplay.setVisibility(View.GONE);
    }






    //分享结果监听
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        // The four listed platforms each add 6 to the art value through ArtValueUtils. Other
        // platforms add nothing.
        @Override
        public void onResult(SHARE_MEDIA platform) {
            switch (platform) {
                case WEIXIN:
                case WEIXIN_CIRCLE:
                case QQ:
                case QZONE:
                    ArtValueUtils.getInstance().addArtValue(6);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {}

        @Override
        public void onCancel(SHARE_MEDIA platform) {}
    };


    /**
     * Every handled click is ignored until the post detail has loaded into mData. The tab cases
     * map ll_forward to 0, ll_comments to 1 and ll_like to 2.
     */
    @OnClick({R.id.community_item_like, R.id.community_item_share, R.id.community_item_head,
            R.id.ll_forwardpost, R.id.tv_post_attention, R.id.forward_head, R.id.tv_forward_attention,
            R.id.tv_replay, R.id.rl_goods, R.id.ll_comments, R.id.ll_forward, R.id.ll_like, R.id.tv_input, R.id.tv_send})
    public void onViewClicked(View view) {
        if (mData == null) return;
        switch (view.getId()) {
            case R.id.tv_replay:
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(this);
                    break;
                }
                // A reply sends the stored target. Otherwise a top-level comment is sent with an
                // empty commentId, position 0 and an empty toId.
                if (isReply) {
                    comment(commentId, commentPosition, toId);
                } else {
                    comment("", 0, "");
                }
                break;
            case R.id.community_item_like:
                if (!LoginManager.getInstance().isLogin()) {
                    // The CheckBox has already toggled itself on the tap, so it is unchecked again
                    // before the login screen opens.
                    communityItemLike.setChecked(false);
                    LoginManager.getInstance().toLogin(this);
                    break;
                }
                mPresenter.like(mData.getId());
                break;
            case R.id.community_item_share:
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(this);
                    break;
                }
                // Opens the publish screen with type 2 and this post's id.
                ARouter.getInstance().build("/root/publish_post")
                        .withInt("type", 2).withString("postId", mData.getId()).navigation();
                break;
            case R.id.ll_comments:
                setTabView(1);
                break;
            case R.id.ll_forward:
                setTabView(0);
                break;
            case R.id.ll_like:
                setTabView(2);
                break;
            // Both buttons open the bar for a top-level comment with the saved draft. isFirstOpen
            // keeps the offset listener from closing the bar straight away.
            case R.id.tv_send:
            case R.id.tv_input:
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(this);
                    break;
                }
                String content = mSpUtils.getString(postId);
                etReplay.setText(content);
                etReplay.setSelection(content.length());
                isFirstOpen = true;
                isReply = false;
                tvReplayName.setVisibility(View.GONE);
                rlReplay.setVisibility(View.VISIBLE);
                InputMethodUtils.openKeybord(etReplay, this);
                break;
            case R.id.community_item_head:
                toUserCenter(false);
                break;
            case R.id.ll_forwardpost:   //跳转到原文
                if (mData.getForwardPost() != null) {
                    String forwardPostId = mData.getForwardPost().getId();
                    // Opens another instance of this screen for the forwarded post's id.
                    ARouter.getInstance().build("/visitor/post_detail_new").withString("id", forwardPostId).navigation();
                }
                break;
            case R.id.forward_head:
                toUserCenter(true);
                break;
            case R.id.tv_forward_attention:  //转发的帖子--关注
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(this);
                    break;
                }
                if (mData.getForwardPost() != null && mData.getForwardPost().getUser() != null) {
                    if (mData.getForwardPost().isIsAttention()) {
                        // Unfollowing uses the forwarded post's attention record id; following
                        // uses the author's user id.
                        cancelStar(mData.getForwardPost().getAttention());
                    } else {
                        toStar(mData.getForwardPost().getUser().getId());
                    }
                }
                break;
            case R.id.tv_post_attention:  //帖子--关注
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(this);
                    break;
                }
                if (mData.isIsAttention()) {
                    cancelStar(mData.getAttention());
                } else if (mData.getUser() != null) {
                    toStar(mData.getUser().getId());
                }
                break;
            case R.id.rl_goods:
                if (mData.getGoods() != null) {
                    ARouter.getInstance().build("/visitor/goodsDetailNew")
                            .withString("goodsID", mData.getGoods().getId()).navigation();
                } else if (mData.getAuctionGoods() != null) {
                    // The auction page URL carries the auction goods id and the current time in
                    // milliseconds.
                    ARouter.getInstance().build("/visitor/auction_info_x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST +
                                    "yftdwap/goods/auctionGoodDetail2.html?id=" + mData.getAuctionGoods().getId()
                                    + "&time=" + System.currentTimeMillis()).navigation();
                }
                break;
        }
    }

    /**
     * Uses the forwarded author when isForword is true and the post author otherwise, and does
     * nothing when that user is missing. An "appraiser" type opens the professor route; any other
     * type opens the user centre.
     */
    private void toUserCenter(boolean isForword) {
        if (mData != null && (isForword ? mData.getForwardPost() != null && mData.getForwardPost().getUser() != null : mData.getUser() != null)) {
            String type = isForword ? mData.getForwardPost().getUser().getType() : mData.getUser().getType();
            String userId = isForword ? mData.getForwardPost().getUser().getId() : mData.getUser().getId();
            if ("appraiser".equals(type)) {
                ARouter.getInstance().build("/visitor/professor").withString("professorId", userId).navigation(getContext());
            } else {
                ARouter.getInstance().build("/visitor/userCenter").withString("user_id", userId).navigation(getContext());
            }
        }
    }

    /**
     * Takes the id of the follow record, not a user id. On success the detail is reloaded so the
     * follow buttons update; failures are ignored.
     */
    public void cancelStar(String attetionId) {
        UserCenterAPI userCenterAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);
        HttpController.getInstance().getService().setRequsetApi(userCenterAPI.toCancelAttention(attetionId))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> response) {
                        mPresenter.getPostDetail(postId);
                    }

                    @Override
                    public void onFailed(HttpException e) {}
                });
    }


    /**
     * Uses the logged-in user's id as the follower. Both click paths check the login state before
     * calling this. On success the detail is reloaded.
     */
    public void toStar(String otherUserId) {
        UserCenterAPI userCenterAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(UserCenterAPI.class);
        APPUser user = LoginManager.getInstance().getUser();
        HttpController.getInstance().getService().setRequsetApi(userCenterAPI.toAttention(user.getId(), otherUserId))
                .call(new HttpResponseBodyCall<ResponseData<AttentionBean>>() {
                    @Override
                    public void onSuccessBody(ResponseData<AttentionBean> response) {
                        mPresenter.getPostDetail(postId);
                    }

                    @Override
                    public void onFailed(HttpException e) { }
                });
    }

    /**
     * Keeps the pager and the tab segment on the same index: 0 is forwards, 1 is comments and 2 is
     * likes.
     */
    public void setTabView(int position) {
        selectIndex = position;
        viewPager.setCurrentItem(selectIndex);
        tabSegment.selectTab(selectIndex);
    }

    /**
     * Unregistering here pairs with the registration in onCreateView, so no further EventBus
     * events reach this screen once it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideInput();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 回复某条评论
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostDetailBean.CommentsBean bean) {
        // For a nested comment, toId is the tapped comment's id and commentId is the comment it
        // belongs to. replayInput instead uses the tapped comment's own id as commentId and leaves
        // toId alone.
        String content = mSpUtils.getString(postId);
        etReplay.setText(content);
        etReplay.setSelection(content.length());
        commentPosition = bean.getPosition();
        toId = bean.getId();
        commentId = bean.getBelongTo();
        isReply = true;
        tvReplayName.setVisibility(View.VISIBLE);
        rlReplay.setVisibility(View.VISIBLE);
        tvReplayName.setText("正在回复" + bean.getNickname() + ":");
        isFirstOpen = true;
        InputMethodUtils.openKeybord(etReplay, this);
    }

    /**
     * Returns null; the presenter this screen uses is created in initData instead.
     */
    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
