/*
 * Shows one community post with its comment thread, and lets the viewer like, comment, reply,
 * share and, with the right role, moderate. The activity is the view half of an MVP pair: Dagger
 * injects its presenter, which loads the post and comments and calls back into the IPostDetailView
 * methods here. Those callbacks update a header view and a PostDetailAdapter list. Four fields
 * (isReply, commentId, commentPosition, toId) hold the reply state. Item clicks, an EventBus
 * comment event and the list touch listener set or reset them, and the send button reads them.
 * Other screens learn of changes through EventBus events posted on delete and on destroy, and
 * through the activity result set in finish.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.api.widget.Widget;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.PostDetailAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.AdminOperation;
import com.vellelio.juyiting.bean.PostDetailBean;
import com.vellelio.juyiting.bean.pojo.CommunityItemBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.postDetail.DaggerPostDetailCompnent;
import com.vellelio.juyiting.mvp.postDetail.PostDetailContract;
import com.vellelio.juyiting.mvp.postDetail.PostDetailModule;
import com.vellelio.juyiting.mvp.postDetail.PostDetailPresenter;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.ExpandTextView;
import com.vellelio.juyiting.widget.MulImageView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.popwindow.InputMethodUtils;
import com.vellelio.juyiting.widget.popwindow.MorePopupwindow;
import com.vellelio.juyiting.widget.share.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/visitor/postDetail")
public class PostDetailActivity extends BaseMVPActivity<PostDetailPresenter> implements PostDetailContract.IPostDetailView {

    /**
     * Intent extra key carrying the post ID; onCreateView stores it in postID, which refresh,
     * delete and the outgoing events all use.
     */
    public static final String KEY_DATA = "DATA";
    /**
     * Intent extra key for the post's index in the calling list, read with -1 as the default; -1
     * suppresses the refresh event in onDestroy.
     */
    public static final String POSITION = "POSITION";

    @BindView(R.id.topbar)
    YFToolbar topbar;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.comment_buttom)
    EditText etComment;

    @BindView(R.id.tv_send)
    TextView tvSend;

    /**
     * Header views, looked up once in getHeader and filled by setHeader from mCommunityItem.
     */
    private ExpandTextView content;
    private TextView title, nickname, date, tvAdmin, tvLink;
    private ImageView headIV, multiImageView2, playImage;
    private MulImageView mMultiImageView1;
    /**
     * Placeholder for the post body; a ViewStub can be inflated only once, so isInflate records
     * that it already was.
     */
    private ViewStub viewStub;

    private PostDetailAdapter postDetailAdapter;
    @Inject
    PostDetailPresenter mPostDetailPresenter;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private Banner mBanner;
    /**
     * Post shown in the header, copied from the presenter in setHeaderData; it stays null until
     * then, which the share and admin paths check.
     */
    private CommunityItemBean mCommunityItem;
    private String postID;
    private APPUser user;


    @BindView(R.id.community_item_like)
    CheckBox mCommunityItemLike;

    @BindView(R.id.community_item_comment)
    CheckBox mCommunityItemComment;

    /**
     * Index of this post in the caller's list, echoed in the delete and refresh events;
     * deletePostSuccess sets it to -1 so onDestroy does not also post a refresh.
     */
    private int position;

    /**
     * Adapter data index of the comment being replied to, passed to the presenter with the comment
     * text; 0 when not replying.
     */
    private int commentPosition = 0;

    /**
     * ID of the comment a reply belongs under (sent as belongTo); toId is the nested comment a
     * reply targets. Both are empty for a top-level comment.
     */
    private String commentId = "";
    private String toId = "";
    /**
     * Chooses between a top-level comment and a reply when sending, and decides whether
     * commentSuccess refetches one comment or cuts the list back.
     */
    private boolean isReply = false;
    /**
     * Set by the ViewStub's inflate listener; setHeader checks it so a later header refresh reuses
     * the inflated views instead of inflating again.
     */
    private boolean isInflate = false;
    /**
     * Author of the current post, captured when the top-bar button is pressed; the admin branches
     * of umShareListener and showShareDialog read and update it.
     */
    private CommunityItemBean.UserBean postUser;

    /**
     * Receives the choice made in the share panel. Besides sharing, the panel reports admin
     * actions through three platform constants, marked by the case comments: toggle the author's
     * commenting, toggle the account between normal and stop, and delete the post.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            switch (share_media) {
                case DINGTALK://禁言/允许发言
                    if (mCommunityItem != null) {
                        // Sends the inverse of the current comment permission;
                        // stopUserCommentSuccess flips the local flag once the presenter reports
                        // success.
                        mPostDetailPresenter.stopUserComment(postUser.getId(), new AdminOperation(!postUser.getCanComment()));
                    }
                    break;
                case VKONTAKTE://封号/解封
                    if (mCommunityItem != null) {
                        // A normal account is sent stop and any other status is sent normal; for
                        // example, status stop becomes a request for normal.
                        mPostDetailPresenter.stopUserAccount(postUser.getId(), "normal".equals(postUser.getStatus()) ? new AdminOperation("stop") : new AdminOperation("normal"));
                    }
                    break;
                // Deletion asks for confirmation first; only the destructive action calls the
                // presenter, and deletePostSuccess then closes the screen.
                case DROPBOX://删除帖子
                    new QMUIDialog.MessageDialogBuilder(PostDetailActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("确定要删除吗？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    mPostDetailPresenter.deletePost(postID);
                                }
                            })
                            .create(R.style.QMUI_Dialog).show();
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // ButterKnife binding must come before initTopBar and the listener setup, since both use
        // injected views.
        setContentView(R.layout.activity_pos_detail_layout);
        ButterKnife.bind(this);
        initTopBar();
        QMUIStatusBarHelper.translucent(this);//动态设置，沉浸式状态栏
        QMUIStatusBarHelper.setStatusBarLightMode(this); //动态切换亮色黑色
        EventBus.getDefault().register(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; rows arrive later through setItemData and addComment.
        postDetailAdapter = new PostDetailAdapter(null);
        postDetailAdapter.setMoreDrawable(ContextCompat.getDrawable(this, R.mipmap.comment_more));
        postDetailAdapter.setDeleteDrawable(ContextCompat.getDrawable(this, R.mipmap.icon_delete));
        // The adapter is bound before the header is added, so the header takes adapter position 0
        // and data index 0 sits at adapter position 1.
        postDetailAdapter.bindToRecyclerView(mRecyclerView);
        View headerView = getHeader();
        postDetailAdapter.addHeaderView(headerView);
        postID = getIntent().getStringExtra(KEY_DATA);
        position = getIntent().getIntExtra(POSITION, -1);
        etComment.setFocusable(true);
        etComment.setFocusableInTouchMode(true);
        etComment.requestFocus();
        // The bottom like box forwards straight to the presenter's like request.
        mCommunityItemLike.setOnClickListener(v -> getPresenter().liked());
        user = LoginManager.getInstance().getUser();
        // Tapping a row starts a reply to it. The index is a data index; index 0 is the post-level
        // entry that commentSuccess keeps, so only rows from index 1 start a reply.
        postDetailAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            if (i > 0) {
                PostDetailBean item = (PostDetailBean) baseQuickAdapter.getItem(i);
                commentPosition = i;
                commentId = item.getId();
                isReply = true;
                InputMethodUtils.openKeybord(etComment, this);
                etComment.setHint("回复" + item.getNickname() + ":");
                tvSend.setText("回复");
            }
        });
        postDetailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Child buttons require a logged-in user; otherwise the login screen opens and
                // nothing else runs.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(getContext());
                    return;
                }
                final PostDetailBean item = postDetailAdapter.getData().get(i);
                if (view.getId() == R.id.post_like_ll) {//帖子点赞
                    // The adapter's like flag is flipped locally right after the request, so the
                    // row redraws without waiting for the server.
                    getPresenter().liked();
                    ((PostDetailAdapter) baseQuickAdapter).setLike(!((PostDetailAdapter) baseQuickAdapter).isLike());
                } else if (view.getId() == R.id.tv_more) {//评论更多
                    showMoreDialog(i, item, view);
                } else if (view.getId() == R.id.tv_comment || view.getId() == R.id.tv_comment2) {//评论
                    // Comment buttons start a reply exactly as a row tap does.
                    commentPosition = i;
                    commentId = item.getId();
                    isReply = true;
                    InputMethodUtils.openKeybord(etComment, PostDetailActivity.this);
                    etComment.setHint("回复" + item.getNickname() + ":");
                    tvSend.setText("回复");
                } else if (view.getId() == R.id.tv_delete) {//删除评论
                    // Deleting a comment needs confirmation; the presenter receives the data index
                    // so deletePostCommentSuccess can remove the same row.
                    new QMUIDialog.MessageDialogBuilder(PostDetailActivity.this)
                            .setTitle("温馨提示")
                            .setMessage("确定要删除吗？")
                            .addAction("取消", new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                                @Override
                                public void onClick(QMUIDialog dialog, int index) {
                                    dialog.dismiss();
                                    getPresenter().deletePostComment(i, item.getId());
                                }
                            })
                            .create(R.style.QMUI_Dialog).show();
                }
            }
        });
        // The presenter pages through comments; loadMoreComplete, loadMoreEnd and loadMoreFail
        // report its outcome back to the adapter.
        postDetailAdapter.setOnLoadMoreListener(() -> {
            getPresenter().requestAllComments();
        }, mRecyclerView);
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            // Any touch on the list returns to top-level comment mode and hides the keyboard;
            // returning false lets the list still handle the event.
            toId = "";
            isReply = false;
            etComment.setHint("说点什么吧...");
            tvSend.setText("评论");
            InputMethodUtils.closeKeybord(etComment, this);
            return false;
        });
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // Pull to refresh restarts paging at page 1 before reloading the post.
            mPostDetailPresenter.mPageIndex = 1;
            mPostDetailPresenter.requestPostsDetail(postID);
        });
    }

    /**
     * Opens the item linked from the post according to its type: goods, auction goods (as a web
     * page), an auction special, artist goods, a user centre or a live stream. A null share info
     * or an unknown type does nothing.
     */
    private void toLink(CommunityItemBean.SharedInfo shareInfo) {
        if (shareInfo != null) {
            switch (shareInfo.getType()) {
                case "goods":
                    //商品
                    ARouter.getInstance()
                            .build("/visitor/goodsDetailNew")
                            .withString("goodsID", shareInfo.getId())
                            .navigation();
                    break;
                // The auction page URL carries the current time in milliseconds as a query value,
                // so each open builds a different URL.
                case "auctionGoods":
                    //拍品
                    ARouter.getInstance()
                            .build("/visitor/auction_info_x5webview")
                            .withString("url",
                                    Contain.HTTPCONFIG.HTML_HOST
                                            + "yftdwap/goods/auctionGoodDetail2.html?id="
                                            + shareInfo.getId()
                                            + "&time="
                                            + System.currentTimeMillis()
                            )
                            .navigation();
                    break;
                case "auctionSpecial":
                    //专场
                    ARouter.getInstance().build("/visitor/specical_auction_detail")
                            .withString("id", shareInfo.getId()).navigation();
                    break;
                case "artistGoods":
                    //商品
                    ARouter.getInstance().build("/visitor/artDetail").withString("id", shareInfo.getId()).navigation();
                    break;
                case "user":
                    ARouter.getInstance()
                            .build("/visitor/userCenter")
                            .withString("user_id",  shareInfo.getId()).navigation();
                    break;
                // Live streams need a logged-in user and API level 24 or higher; on older systems
                // only a toast is shown.
                case "live":
                    if (!LoginManager.getInstance().isLogin()){
                        LoginManager.getInstance().toLogin(getContext());
                        return;
                    }
                    if (Build.VERSION.SDK_INT>=24){
                        ARouter.getInstance().build("/visitor/tx_live_video").withString("DATA", shareInfo.getId()).navigation();
                    }else {
                        ToastUtils.showShort("当前手机系统版本暂不支持直播功能，可进行升级或更换其他手机再使用");
                    }
                    break;
            }
        }
    }

    /**
     * Shows the per-comment menu, built from the comment's status, comment permission and author.
     * Only deletion is handled here; the share callback is empty.
     */
    private void showMoreDialog(int i, PostDetailBean postDetailBean, View view) {
        MorePopupwindow morePopupwindow = new MorePopupwindow(this, postDetailBean.getStatus(), postDetailBean.isCanComment(), postDetailBean.getUserX(), 1, new MorePopupwindow.onMoreListener() {
            @Override
            public void onDelete(int i) {
                new QMUIDialog.MessageDialogBuilder(PostDetailActivity.this)
                        .setTitle("温馨提示")
                        .setMessage("确定要删除吗？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                                // The index sent to the presenter is onDelete's own parameter,
                                // which shadows the outer i, so it is whatever the popup reports.
                                getPresenter().deletePostComment(i, postDetailBean.getId());
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
            }

            @Override
            public void onShare() {

            }
        });

        morePopupwindow.showPopup(view);
    }


    /**
     * Sets the title and a right-hand more button that opens the share and admin panel.
     */
    private void initTopBar() {
        topbar.setTitleText("帖子详情");
        topbar.setRightImage(R.mipmap.img_more);
        topbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {
                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
                requestPermissions("分享需要申请权限", 10010, perms);
                // Without a loaded post there is nothing to share, so no panel is shown.
                if (mCommunityItem == null) {
                    ToastUtils.showShort("分享信息获取失败");
                    return;
                }
                // type tells the panel which actions to offer: 2 when the viewer wrote the post, 1
                // when the viewer is a post admin, 0 otherwise. With no logged-in user or no
                // author it stays 0.
                int type = 0;
                APPUser user = LoginManager.getInstance().getUser();
                postUser = mCommunityItem.getUser();
                //发帖人是当前用户为2，当前用户有管理员权限为1，其他为0
                if (user != null && postUser != null) {
                    if (user.getId().equals(postUser.getId())) {
                        type = 2;
                    } else if (user.isPostAdmin()) {
                        type = 1;
                    }
                }
                // Admins do not get the panel directly. The presenter is first asked about the
                // author's status, and showShareDialog builds the panel with type 1.
                if (type == 1) {
                    mPostDetailPresenter.getUserStatus(postUser.getStatus(), postUser.getCanComment(), postUser.getId(), mCommunityItem.getId());
                } else {
                    // For video posts (item type 2) the shared link is the video URL with the
                    // media marker video; for other posts it is the post's share URL with an empty
                    // marker.
                    new ShareUtils.Builder(PostDetailActivity.this)
                            .setShareData(new ShareUtils.ShareData(mCommunityItem.getShared().getTitle(),
                                    mCommunityItem.getShared().getDescription(),
                                    Contain.getImageUrl(getContext(), mCommunityItem.getShared().getImageUrl()),
                                    mCommunityItem.getItemType()== 2?mCommunityItem.getVideo(): mCommunityItem.getShared().getShareUrl(), mCommunityItem.getItemType()== 2?"video":""))
                            .setShareListener(umShareListener)
                            .builder(type, postUser.getStatus(), postUser.getCanComment())
                            .showAtLocation(topbar, Gravity.BOTTOM, 0, 0);
                }
            }
        });
    }

    /**
     * Stores the given status and comment permission on postUser before building the admin panel,
     * so the toggles in umShareListener start from these values. This path always shares the
     * post's share URL.
     */
    @Override
    public void showShareDialog(String userStatus, boolean isSendCommentAllow) {
        postUser.setStatus(userStatus);
        postUser.setCanComment(isSendCommentAllow);
        new ShareUtils.Builder(PostDetailActivity.this)
                .setShareData(new ShareUtils.ShareData(mCommunityItem.getShared().getTitle(),
                        mCommunityItem.getShared().getDescription(),
                        Contain.getImageUrl(getContext(), mCommunityItem.getShared().getImageUrl()),
                        mCommunityItem.getShared().getShareUrl(), ""))
                .setShareListener(umShareListener)
                .builder(1, postUser.getStatus(), postUser.getCanComment())
                .showAtLocation(topbar, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void setItemData(List<PostDetailBean> item) {
        // The like flag is copied from the presenter's post before the rows are replaced, so the
        // rows bind with the current like state.
        postDetailAdapter.setLike(mPostDetailPresenter.mCommunityItem.isLiked());
        postDetailAdapter.setNewData(item);
    }

    @Override
    public void addComment(List<PostDetailBean> list) {
        // Appends a page of comments and ends any pull-to-refresh spinner.
        postDetailAdapter.addData(list);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setCommentInfo(int position, PostDetailBean item) {
        // Replaces the row at the given data index with the supplied item.
        postDetailAdapter.setData(position, item);
    }

    @Override
    public void addComment(PostDetailBean postDetailBean) {
        // Puts a new comment right after the post-level entry at index 0. With one existing item
        // the append also lands at index 1. With an empty list, inserting at 1 would be out of
        // range, so the comment is appended at index 0.
        if (postDetailAdapter.getData().size() > 1) {
            postDetailAdapter.addData(1, postDetailBean);
        } else {
            postDetailAdapter.addData(postDetailBean);
        }
    }

    /**
     * This and the next two callbacks pass the presenter's paging result to the adapter's
     * load-more footer.
     */
    @Override
    public void loadMoreComplete() {
        postDetailAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        postDetailAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail() {
        postDetailAdapter.loadMoreFail();
    }

    @Override
    public void setHeaderData(CommunityItemBean communityItem) {
        // Ignores its argument and reads the post from the presenter's field, then refreshes the
        // header views.
        mCommunityItem = mPostDetailPresenter.mCommunityItem;
        setHeader();
    }

    @Override
    public void commentSuccess(int position) {
        // After a reply, the presenter refetches only the replied comment for its row. After a
        // top-level comment, the list is cut back to the entry at index 0 and paging restarts at
        // page 1. Either way the reply state, hint and button text then return to top-level mode.
        if (isReply) {
            mPostDetailPresenter.getCommentInfo(position, commentId);
        } else {
            PostDetailBean item = postDetailAdapter.getData().get(0);
            ArrayList<PostDetailBean> list = new ArrayList<>();
            list.add(item);
            postDetailAdapter.setNewData(list);
            mPostDetailPresenter.mPageIndex = 1;
        }
        toId = "";
        commentId = "";
        commentPosition = 0;
        isReply = false;
        etComment.setHint("说点什么吧...");
        tvSend.setText("评论");
    }

    @Override
    public void deletePostSuccess() {
        ToastUtils.showShort("删除帖子成功");
        // The delete event carries position and postID for the calling list. Setting position to
        // -1 afterwards stops onDestroy from also posting a refresh for the deleted post.
        EventBus.getDefault().post(new CommonEvent(EventConfig.POSTS_DELETE, position, postID));
        position = -1;
        finish();
    }

    @Override
    public void stopAccountSuccess() {
        if (mCommunityItem != null) {
            CommunityItemBean.UserBean user = mCommunityItem.getUser();
            // Flips the local account status the same way the request was chosen: normal becomes
            // stop, and anything else becomes normal.
            user.setStatus("normal".equals(user.getStatus()) ? "stop" : "normal");
        }
    }

    @Override
    public void stopUserCommentSuccess() {
        if (mCommunityItem != null) {
            CommunityItemBean.UserBean user = mCommunityItem.getUser();
            user.setCanComment(!user.getCanComment());
        }
    }

    @Override
    public void getLikeSuccess(List<APPUser> appUserList) {
        // Likes are stored on the post-level entry at data index 0; it is redrawn as adapter
        // position 1 because the header occupies position 0.
        PostDetailBean item = postDetailAdapter.getData().get(0);
        item.setLikes(appUserList);
        postDetailAdapter.getData().set(0, item);
        postDetailAdapter.notifyItemChanged(1);
    }

    @Override
    public void setLikes(int position, boolean liked) {

    }

    @Override
    public void deletePostCommentSuccess(int position) {
        ToastUtils.showShort("删除评论成功");
        // position is the data index that was passed to deletePostComment.
        postDetailAdapter.remove(position);
    }

    /**
     * Inflates the banner layout as a full-width, 180 dp high carousel that does not auto-play and
     * loads its images through BannerImageLoder; tapping a page asks the presenter to preview that
     * index.
     */
    private View getBanner() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.home_banner, null);
        mBanner = (Banner) view;
        mBanner.setBackgroundColor(Color.BLACK);
        mBanner.setIndicatorGravity(6);
        mBanner.isAutoPlay(false);
        mBanner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(180)));
        mBanner.setImageLoader(new BannerImageLoder());
        mBanner.setOnBannerListener((position) -> {
            getPresenter().previewPhoto(position);
        });
        return view;
    }

    /**
     * Banner loader that expects every banner item to be an ImageCardFile. For media type 2 the
     * same frame suffix used in convertVideoItem is appended, so a still image loads. Images are
     * scaled to fit within 165 by 280 dp and decoded as RGB_565.
     */
    public class BannerImageLoder extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageCardFile file = (ImageCardFile) path;
            String url = file.getPath();
            // 视频取第2秒的帧作为封面
            if (file.getMediaType() == 2) {
                url = url + "?vframe/jpg/offset/2";
            }
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Picasso.with(context).load(url)
                    .resize(SizeUtils.dp2px(165), SizeUtils.dp2px(280))
                    .centerInside()
                    .config(Bitmap.Config.RGB_565)
                    .into(imageView);
        }
    }

    /**
     * Inflates the header layout and keeps references to its views for setHeader; the ViewStub's
     * listener marks when the body has been inflated.
     */
    private View getHeader() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.posts_detail_header, null);
        title = view.findViewById(R.id.posts_item_title);
        nickname = view.findViewById(R.id.posts_item_nickname);
        date = view.findViewById(R.id.posts_item_date);
        content = view.findViewById(R.id.posts_item_content);
        viewStub = view.findViewById(R.id.viewStub);
        headIV = view.findViewById(R.id.posts_head_iv);
        tvAdmin = view.findViewById(R.id.tv_admin);
        tvLink = view.findViewById(R.id.item_link);
        viewStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                isInflate = true;
            }
        });
        return view;
    }

    private void setHeader() {
        // Nothing happens while mCommunityItem is null.
        if (mCommunityItem != null) {
            content.setText(mCommunityItem.getContent());
            title.setText(mCommunityItem.getTitle());
            title.setVisibility(TextUtils.isEmpty(mCommunityItem.getTitle()) ? View.GONE : View.VISIBLE);
            date.setText(TimeUtils.UTCStringtODefaultString(mCommunityItem.getCreatedAt()));
            CommunityItemBean.UserBean user = mCommunityItem.getUser();
            // When share info exists, the link line is shown and the title hidden, which overrides
            // the empty-title check above.
            tvLink.setVisibility(mCommunityItem.getShareInfo() != null ? View.VISIBLE : View.GONE);
            title.setVisibility(mCommunityItem.getShareInfo() != null ? View.GONE : View.VISIBLE);
            tvLink.setOnClickListener(v -> {
                toLink(mCommunityItem.getShareInfo());
            });
            if (user != null) {
                tvAdmin.setVisibility(user.isIsPostAdmin() ? View.VISIBLE : View.GONE);
                nickname.setText(user.getNickname());
                Glide.with(this).load(user.getAvatar()).into(headIV);
                headIV.setOnClickListener(v -> {
                    // to 个人中心
                    if (user.getType().equals("appraiser")){
                        ARouter.getInstance().build("/visitor/professor")
                                .withString("user_id", user.getId())
                                .navigation(this);
                    }else {
                        ARouter.getInstance()
                                .build("/visitor/userCenter")
                                .withString("user_id", user.getId())
                                .navigation(this);
                    }

                });
            }

            // Item type 1 fills the stub with an image grid, and type 2 with a video cover and a
            // play button; other types leave it uninflated. Because a stub inflates only once,
            // later calls skip inflation and reuse the saved views.
            switch (mCommunityItem.getItemType()) {
                case 1://图片
                    if (!isInflate) {
                        viewStub.setLayoutResource(R.layout.viewstub_imagebody);
                        View inflate = viewStub.inflate();
                        mMultiImageView1 = (MulImageView) inflate.findViewById(R.id.community_item_holder_image);
                    }
                    convertImageItem(mMultiImageView1, mCommunityItem);
                    break;
                case 2://视频
                    if (!isInflate) {
                        viewStub.setLayoutResource(R.layout.viewstub_video_body);
                        View inflate = viewStub.inflate();
                        multiImageView2 = (ImageView) inflate.findViewById(R.id.community_item_holder_image);
                        playImage = (ImageView) inflate.findViewById(R.id.community_item_play_img);
                    }
                    convertVideoItem(multiImageView2, playImage, mCommunityItem);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Wraps each photo URL in an ImageCardFile of media type 1 for the grid; null or empty photos
     * give an empty list. Tapping a photo opens the gallery at that index over the grid's paths,
     * with selection turned off and both result callbacks empty.
     */
    private void convertImageItem(MulImageView imageView, CommunityItemBean item) {
        List<ImageCardFile> pics = new ArrayList<>();
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            for (String path : item.getPhotos()) {
                ImageCardFile file = new ImageCardFile();
                file.setMediaType(1);
                file.setPath(path);
                pics.add(file);
            }
        }
        imageView.setList(pics);
        imageView.setOnItemClickListener((MulImageView view, View v, int index) -> {

            if (view.getPaths() == null) {
                return;
            }
            Album.gallery(this) // 参数为Activity或者Fragment。
                    .widget(getConfig())
                    .requestCode(1001)
                    .currentPosition(index)
                    .checkedList(view.getPaths())
                    .navigationAlpha(255)
                    .checkable(false)
                    .onResult((requestCode, result) -> {

                    }) // 用户在图库点击了选择按钮后会回调这个接口。
                    .onCancel((requestCode, result) -> {

                    }) // 用户取消选择时回调的接口。
                    .start();
        });
    }

    /**
     * Gallery theme used by convertImageItem; the title is a single space.
     */
    private Widget getConfig() {
        return Widget.newLightBuilder(this)
                .title(" ")
                .statusBarColor(ContextCompat.getColor(this, R.color.album_ColorPrimaryDark)) // 状态栏颜色。
                .toolBarColor(ContextCompat.getColor(this, R.color.album_ColorPrimary)) // Toolbar颜色。
                .navigationBarColor(ContextCompat.getColor(this, R.color.album_ColorPrimaryBlack)) // Virtual NavigationBar颜色。
                .mediaItemCheckSelector(ContextCompat.getColor(this, R.color.album_WhiteGray), ContextCompat.getColor(this, R.color.album_ColorPrimary)) // 图片或者视频列表，选择框的颜色。
                .bucketItemCheckSelector(ContextCompat.getColor(this, R.color.album_WhiteGray), ContextCompat.getColor(this, R.color.album_ColorPrimary)) // 相册目录选择框的颜色。
                .buttonStyle( // 配置按钮样式。
                        Widget.ButtonStyle.newDarkBuilder(this)
                                .setButtonSelector(ContextCompat.getColor(this, R.color.album_ColorPrimary), ContextCompat.getColor(this, R.color.album_ColorPrimaryDark))
                                .build())
                .build();
    }

    /**
     * Loads a still frame of the video as the cover and bypasses Picasso's memory cache for both
     * reading and storing; an empty video URL leaves the cover unset. The play button opens the
     * player with the video URL and the post title.
     */
    private void convertVideoItem(ImageView imageView, ImageView playBtn, CommunityItemBean item) {
        if (!TextUtils.isEmpty(item.getVideo())) {
            Picasso.with(this)
                    .load(item.getVideo() + "?vframe/jpg/offset/2")
                    .config(Bitmap.Config.RGB_565)
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(imageView);
        }
        playBtn.setOnClickListener(v ->
                ARouter.getInstance()
                        .build("/visitor/videoPlay")
                        .withString("DATA", item.getVideo())
                        .withString("video_title", item.getTitle())
                        .navigation(this));
    }

    @NonNull
    @Override
    public PostDetailPresenter initDaggerPresenter() {
        // mPostDetailPresenter is filled only by injects(this), so injection must run before the
        // field is returned.
        DaggerPostDetailCompnent.builder()
                .postDetailModule(new PostDetailModule(this))
                .build()
                .injects(this);
        return mPostDetailPresenter;
    }

    @Override
    public void setPhotos(List<ImageCardFile> photos, int itemType) {
        // Fills and starts the banner. For item type 2 the banner's video icon is shown and opens
        // the player with the first file's path and title.
        mBanner.setImages(photos);
        mBanner.start();
        if (itemType == 2) {
            final View viewById = mBanner.findViewById(R.id.video_icon);
            viewById.setVisibility(View.VISIBLE);
            viewById.setOnClickListener(v -> {
                ARouter.getInstance()
                        .build("/visitor/videoPlay")
                        .withString("DATA", photos.get(0).getPath())
                        .withString("video_title", photos.get(0).getTitle())
                        .navigation(getContext());
            });
        }
    }

    @OnClick({R.id.tv_send})
    public void onViewClicked() {
        // Sends either a top-level comment (empty parent, index 0, empty target) or a reply built
        // from the saved reply state.
        if (!isReply) {
            comment("", 0, "");
        } else {
            comment(commentId, commentPosition, toId);
        }
    }

    private void comment(String belongTo, int index, String toId) {
        // Trims the input and refuses empty text. The field is cleared and the keyboard closed as
        // soon as the request goes to the presenter, before commentSuccess arrives.
        String edText = etComment.getText().toString().trim();
        if (TextUtils.isEmpty(edText)) {
            T.showShort(this, "请输入评论内容");
            return;
        }

        getPresenter().comment(index, edText, belongTo, toId);
        etComment.setText("");
        InputMethodUtils.closeKeybord(etComment, this);
    }

    @Override
    public void finish() {
        // Reports RESULT_OK to the caller only when the presenter says data changed; otherwise the
        // result stays unset.
        if (getPresenter().dataChanged()) {
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a refresh event for this post's list position unless it is -1 (no position given,
        // or the post was deleted), then unregisters from EventBus to match the registration in
        // onCreateView.
        if (position != -1) {
            EventBus.getDefault().post(new CommonEvent(EventConfig.POSTS_REFRENSH, position, postID));//刷新
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PostDetailBean.CommentsBean commentsBean) {
        // Starts a reply to a nested comment, delivered on the main thread. The event's position
        // is shifted down by one to give commentPosition, so position 3 becomes 2; toId targets
        // the nested comment and commentId its parent.
        commentPosition = commentsBean.getPosition() - 1;
        toId = commentsBean.getId();
        commentId = commentsBean.getBelongTo();

        isReply = true;
        InputMethodUtils.openKeybord(etComment, this);
        etComment.setHint("回复" + commentsBean.getNickname() + ":");
        tvSend.setText("回复");
    }


}
