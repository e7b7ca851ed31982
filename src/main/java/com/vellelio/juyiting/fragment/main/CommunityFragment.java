/*
 * Displays the community feed as a pull-to-refresh, load-more list of posts. An injected presenter
 * supplies the data, and the view callbacks (setCommunityItem, addCommunityItem,
 * loadMoreComplete/End/Fail, refreshPostsSuccess, deletePostsSuccess) push its results into the
 * adapter. Two drop-down menus store filter values on the presenter and then reload. An
 * unread-message header row is added or removed according to the message count. Taps inside a row
 * lead to profiles, share sheets, a more menu or linked content. EventBus events from other
 * screens trigger a reload, a single-post refresh or the removal of a row.
 */
package com.vellelio.juyiting.fragment.main;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CommunityAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.MessageNewModel;
import com.vellelio.juyiting.bean.pojo.CommunityItemBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.community.CommunityContract;
import com.vellelio.juyiting.mvp.community.CommunityModule;
import com.vellelio.juyiting.mvp.community.CommunityPresenter;
import com.vellelio.juyiting.mvp.community.DaggerCommunityCompnent;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.YFLayoutManager;
import com.vellelio.juyiting.widget.popwindow.AllMenuPopwindow;
import com.vellelio.juyiting.widget.popwindow.MorePopupwindow;
import com.vellelio.juyiting.widget.popwindow.RecommendMenuPopwindow;
import com.vellelio.juyiting.widget.share.ShareUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 社区
 */
public class CommunityFragment extends BaseMVPFragment<CommunityPresenter> implements CommunityContract.ICommunityView,
        View.OnClickListener, RecommendMenuPopwindow.ClassItemClickView, AllMenuPopwindow.AllItemClickView {

    /**
     * Each arrow icon points up while its drop-down menu is open and is set back to down when that
     * menu is dismissed or an option is picked.
     */
    private ImageView recommendIv;
    private ImageView allIv;
    private LinearLayout recommendLl;
    private LinearLayout allLl;
    private TextView tvTabAll;
    private TextView tvTabRecomment;
    /**
     * Both popups are created lazily on first open and then reused, so their listeners are
     * attached only once.
     */
    private RecommendMenuPopwindow recommendMenuPopwindow;
    private AllMenuPopwindow allMenuPopupWindow;
    private SwipeRefreshLayout mRefreshLayout;
    private CommunityAdapter mCommunityAdapter;
    /**
     * Set to true the first time the fragment becomes visible with content; setUserVisibleHint is
     * the only place the shown code reads or writes it.
     */
    private boolean isLoading = false;
    /**
     * Filled by Dagger inside initDaggerPresenter; it is null until injects has run.
     */
    @Inject
    CommunityPresenter mPresenter;
    private View titleLine;
    private ImageView ivToTop;
    /**
     * These three fields stay null until getHeader inflates the header layout for the first time.
     */
    private View header;
    private ImageView headPhoto;
    private TextView headMessageNum;

    /**
     * The isRegistered check matters because EventBus throws if the same subscriber registers
     * twice, which would otherwise happen when onActivityCreated runs again for the same instance.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated, so events stop arriving once the
        // fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.coummunity_fragment_layout);
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.community_recyclerView);
        // The adapter starts with no rows; the first page arrives later through setCommunityItem.
        mCommunityAdapter = new CommunityAdapter(null);
        YFLayoutManager layoutManager = new YFLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        // Binding first gives setEmptyView(int) the recycler view it inflates the empty layout
        // into, and it lets load-more track this list.
        mCommunityAdapter.bindToRecyclerView(recyclerView);
        mCommunityAdapter.setEmptyView(R.layout.layout_empty);
        mCommunityAdapter.setEnableLoadMore(true);
        // When the list nears its end, this fires onLoadMoreRequested. The next page comes back
        // through addCommunityItem and one of the loadMore* callbacks.
        mCommunityAdapter.setOnLoadMoreListener(this, recyclerView);

        // The adapter calls onLike and onComment on this fragment when a row's checkboxes are
        // tapped.
        mCommunityAdapter.setiCommunityView(this);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.community_refresh_pull);
        View rootView = findViewById(R.id.toolbar);
        TextView title = (TextView) rootView.findViewById(R.id.title);
        ImageButton backButton = (ImageButton) rootView.findViewById(R.id.back_button);
        TextView rightTv = rootView.findViewById(R.id.right_tv);
        titleLine = findViewById(R.id.title_line);
        ivToTop = findViewById(R.id.iv_to_top);

        backButton.setVisibility(View.GONE);
        // This toolbar text opens the ranking list, or the login page if no one is logged in (see
        // the right_tv case in onClick).
        rightTv.setText("我要置顶");
        rightTv.setVisibility(View.VISIBLE);
        title.setText("社区");
        recommendIv = findViewById(R.id.recommend_iv);
        allIv = findViewById(R.id.all_iv);
        allLl = findViewById(R.id.all_ll);
        recommendLl = findViewById(R.id.recommend_ll);
        tvTabRecomment = findViewById(R.id.tv_tab_recomment);
        tvTabAll = findViewById(R.id.tv_tab_all);
        rightTv.setOnClickListener(this);
        recommendLl.setOnClickListener(this);
        allLl.setOnClickListener(this);

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.community_refresh_pull);
        // A pull always reloads the feed. When logged in it also asks for unread messages and
        // leaves the spinner for stopRefreshing to end; when logged out it stops the spinner at
        // once.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                mPresenter.request();
                if (LoginManager.getInstance().isLogin()) {
                    mPresenter.requestReadMessage();
                } else {
                    mRefreshLayout.setRefreshing(false);
                }
            }
        });
        mRefreshLayout.setColorSchemeResources(R.color.home_card_color);
        // The position given here indexes the adapter data with the header excluded, so getItem
        // returns the tapped post even when the message header is showing.
        mCommunityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommunityItemBean bean = (CommunityItemBean) adapter.getItem(position);
                mPresenter.openDetailpage(CommunityFragment.this, bean.getId(), position);
            }
        });

        // Tapping the comment link in a row opens the same detail page as tapping the row itself.
        mCommunityAdapter.setCallBack(new CommunityAdapter.AllCommentClickInterface() {
            @Override
            public void tvCommentClickCallBack(String id, int position) {
                mPresenter.openDetailpage(CommunityFragment.this, id, position);
            }
        });
        ivToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        // The to-top button appears once the first visible item index passes 2. For example, index
        // 3 shows it and index 2 hides it. The cast depends on YFLayoutManager being a
        // LinearLayoutManager.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //获取第一个可见view的位置
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstItemPosition > 2) {
                    ivToTop.setVisibility(View.VISIBLE);
                } else {
                    ivToTop.setVisibility(View.GONE);
                }
            }
        });
        mCommunityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Avatar tap: the author's type picks the profile route.
                if (view.getId() == R.id.community_item_head) {
                    /**鉴定家与普通用户的个人主页不同，需要区分身份*/
                    List<CommunityItemBean> data = adapter.getData();
                    if (data.size() > 0) {
                        CommunityItemBean userBean = data.get(position);
                        // A type of "appraiser" opens the professor page keyed by professorId; any
                        // other type opens the user center keyed by user_id.
                        if (userBean.getUser().getType().equals("appraiser")) {
                            ARouter.getInstance().build("/visitor/professor")
                                    .withString("professorId", userBean.getUser().getId())
                                    .navigation(getContext());
                        } else {
                            ARouter.getInstance().build("/visitor/userCenter")
                                    .withString("user_id", userBean.getUser().getId()).navigation(getContext());
                        }
                    }
                } else if (view.getId() == R.id.tv_share) {
                    // Share button: the permission request is made and the share sheet is built
                    // right after it in the same call.
                    requestPermissions("分享需要申请权限", 10010,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);

                    CommunityItemBean bean = (CommunityItemBean) adapter.getData().get(position);
                    // For item type 2 the shared link is the post's video and the media kind is
                    // "video". Other types share the page URL with an empty kind.
                    ShareUtils.Builder builder = new ShareUtils.Builder(getActivity())
                            .setShareData(new ShareUtils.ShareData(bean.getShared().getTitle(),
                                    bean.getShared().getDescription(),
                                    Contain.getImageUrl(getContext(), bean.getShared().getImageUrl()),
                                    bean.getItemType() == 2 ? bean.getVideo() : bean.getShared().getShareUrl(),
                                    bean.getItemType() == 2 ? "video" : ""));
                    // rightTv serves only as the anchor view that attaches the share popup at the
                    // bottom of the window.
                    builder.builder().showAtLocation(rightTv,
                            Gravity.BOTTOM, 0, 0);
                } else if (view.getId() == R.id.tv_more) {
                    // Opening the more menu requires a login; otherwise the user is sent to the
                    // login page.
                    if (!LoginManager.getInstance().isLogin()) {
                        ARouter.getInstance().build("/visitor/login").navigation();
                    } else {
                        CommunityItemBean data = (CommunityItemBean) adapter.getData().get(position);
                        // The post's author is remembered so that stopAccountSuccess and
                        // stopUserCommentSuccess can word their toasts from that author's state as
                        // it was when the menu opened.
                        mPostUser = data.getUser();
                        // The menu receives the author's status, comment permission and id, plus
                        // the literal 0.
                        MorePopupwindow moreWindow = new MorePopupwindow(getActivity(),mPostUser.getStatus(),
                                mPostUser.getCanComment(), mPostUser.getId(),0,new MorePopupwindow.onMoreListener() {
                            @Override
                            public void onDelete(int index) {
                                // Deletion needs a confirm step. Only the negative-styled "删除"
                                // action calls deletePosts, with the index the menu reported and
                                // the post id; the outcome returns through deletePostsSuccess.
                                new QMUIDialog.MessageDialogBuilder(getActivity())
                                        .setTitle("温馨提示")
                                        .setMessage("确定要删除吗？")
                                        .addAction("取消", (dialog, index1) -> dialog.dismiss())
                                        .addAction(0,"删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, (dialog, which) -> {
                                            dialog.dismiss();
                                            mPresenter.deletePosts(index, data.getId());
                                        })
                                        .create(R.style.QMUI_Dialog).show();
                            }

                            @Override
                            public void onShare() {
                                requestPermissions("分享需要申请权限", 10010,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                        Manifest.permission.READ_EXTERNAL_STORAGE);

                                // Unlike the tv_share path, sharing from the more menu always uses
                                // the page share URL with an empty kind, even for video posts.
                                CommunityItemBean bean = (CommunityItemBean) adapter.getData().get(position);
                                new ShareUtils.Builder(getActivity())
                                        .setShareData(new ShareUtils.ShareData(bean.getShared().getTitle(),
                                                bean.getShared().getDescription(),
                                                Contain.getImageUrl(getContext(),bean.getShared().getImageUrl()),
                                                bean.getShared().getShareUrl(), ""))
                                        .builder().showAtLocation(rightTv, Gravity.BOTTOM, 0, 0);
                            }
                        });
                        moreWindow.showPopup(view);
                    }
                } else if (view.getId() == R.id.community_item_link) {
                    // Link card: its target comes from the post's share info and has nothing to do
                    // with the post itself.
                    CommunityItemBean communityItemBean = (CommunityItemBean) adapter.getData().get(position);
                    //防止 服务端 返回 shareInfo 为空字段
                    CommunityItemBean.SharedInfo shareInfo = communityItemBean.getShareInfo();
                    // Posts whose shareInfo is null do nothing when the link is tapped.
                    if (shareInfo != null) {
                        // Each known type opens its own route with the shared id; unknown types
                        // fall to default and do nothing.
                        switch (shareInfo.getType()) {
                            case "goods": {
                                ARouter.getInstance().build("/visitor/goodsDetailNew")
                                        .withString("goodsID", shareInfo.getId())
                                        .navigation();
                            }
                            break;
                            case "auctionGoods": {
                                // The auction page is a web page. Its URL joins the HTML host, the
                                // page path, the id and the current time in milliseconds, so every
                                // tap produces a different URL.
                                ARouter.getInstance()
                                        .build("/visitor/auction_info_x5webview")
                                        .withString("url",
                                                Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?"
                                                        + "id=" + shareInfo.getId() + "&" + "time=" + System.currentTimeMillis()
                                        ).navigation();
                            }
                            break;
                            case "auctionSpecial": {
                                ARouter.getInstance().build("/visitor/specical_auction_detail")
                                        .withString("id", shareInfo.getId())
                                        .navigation();
                            }
                            break;
                            case "artistGoods": {
                                ARouter.getInstance().build("/visitor/artDetail")
                                        .withString("id", shareInfo.getId())
                                        .navigation();
                            }
                            break;
                            case "user": {
                                ARouter.getInstance().build("/visitor/userCenter")
                                        .withString("user_id", shareInfo.getId())
                                        .navigation();
                            }
                            break;
                            case "live": {
                                // Live content needs a login and Android 7.0 (API 24) or newer.
                                // Older systems only get a toast saying live streaming is
                                // unsupported.
                                if(!LoginManager.getInstance().isLogin()){
                                    LoginManager.getInstance().toLogin(getContext());

                                }else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                        ARouter.getInstance()
                                                .build("/visitor/tx_live_video")
                                                .withString("DATA", shareInfo.getId())
                                                .navigation();
                                    }else{
                                        ToastUtils.showShort("当前手机系统版本暂不支持直播功能，可进行升级或更换其他手机再使用");
                                    }
                                }
                            }
                            break;
                            default:
                                break;
                        }
                    }
                }
            }
        });

    }

    /**
     * The author of the post whose more menu was opened most recently; null until a more menu has
     * been opened.
     */
    private CommunityItemBean.UserBean mPostUser;


    /**
     * First load after the view exists. Unread messages are requested only for logged-in users,
     * because getNewMessageSuccess builds the header from that reply.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.request();
        if (LoginManager.getInstance().isLogin()) {
            mPresenter.requestReadMessage();
        }
    }

    /**
     * Inflates a new header on every call and rebinds headPhoto and headMessageNum to it.
     * getNewMessageSuccess calls it only when the adapter has no header, so the fields keep
     * pointing at the header on screen. Its message area sends the user to the message list
     * through onClick.
     */
    public View getHeader() {
        //header时动态添加的
        header = View.inflate(getContext(), R.layout.community_header, null);
        headPhoto = header.findViewById(R.id.user_iv);
        LinearLayout ll = header.findViewById(R.id.message_ll);
        headMessageNum = header.findViewById(R.id.message_num);
        ll.setOnClickListener(this);
        return header;
    }

    /**
     * Builds the Dagger component with a module that holds this view, injects mPresenter, and
     * returns it to the base class.
     */
    @NonNull
    @Override
    public CommunityPresenter initDaggerPresenter() {
        DaggerCommunityCompnent.builder()
                .communityModule(new CommunityModule(this))
                .build()
                .injects(this);

        return mPresenter;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This only marks the fragment as loaded once; no request is made here.
        if (isVisibleToUser && getContentView() != null && !isLoading) {
            isLoading = true;
        }
    }

    /**
     * Load-more delegates to the presenter, which tracks paging.
     */
    @Override
    public void onLoadMoreRequested() {
        mPresenter.loadMore();
    }


    /**
     * Appends a page to the end of the list, while setCommunityItem replaces the whole list.
     */
    @Override
    public void addCommunityItem(List<CommunityItemBean> data) {
        mCommunityAdapter.addData(data);

    }

    @Override
    public void setCommunityItem(List<CommunityItemBean> data) {
        mCommunityAdapter.setNewData(data);
    }

    @Override
    public void loadMoreComplete() {
        mCommunityAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        mCommunityAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFail() {
        mCommunityAdapter.loadMoreFail();
    }

    /**
     * The check avoids resetting a spinner that is already stopped, for example after a logged-out
     * pull has already stopped it.
     */
    @Override
    public void stopRefreshing() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A positive count adds the header once (the header-count check prevents duplicates), then
     * loads the avatar and sets the text; a count of 3 shows "3条信息". A count of zero or less
     * removes the header. In both cases the count is broadcast so other screens can update their
     * badge.
     */
    @Override
    public void getNewMessageSuccess(MessageNewModel bean) {
        if (bean.getCount() > 0) {
            if (mCommunityAdapter.getHeaderLayoutCount() == 0)
                mCommunityAdapter.addHeaderView(getHeader());
            ImageLoaderManager.loadImage(getContext(), Contain.getImageUrl(getContext(), bean.getAvatarKey()), headPhoto);
            headMessageNum.setText(bean.getCount() + "条信息");
            // Redraws the list so the reused header shows the new avatar and count.
            mCommunityAdapter.notifyDataSetChanged();
        } else {
            mCommunityAdapter.removeHeaderView(header);
        }
        //发送通知，刷新消息数字
        EventBus.getDefault().post(new CommonEvent(EventConfig.COMMUNITY_MESSAGE_REFRENSH, bean.getCount(), ""));
    }

    /**
     * Out-of-range positions are ignored. With 5 rows the valid positions are 0 to 4, so position
     * 5 returns without a change.
     */
    @Override
    public void refreshPostsSuccess(CommunityItemBean communityItemBean, int position) {
        if (null != mCommunityAdapter) {
            if (position > mCommunityAdapter.getData().size() - 1) {
                //定位位置 与数据个数不一致
                return;
            }
            // Replaces only the row at this position with the freshly loaded post.
            mCommunityAdapter.setData(position, communityItemBean);
        }
    }

    @Override
    public void deletePostsSuccess(int position) {
        ToastUtils.showShort(R.string.delete_post_success);
        if (null != mCommunityAdapter) {
            // Removes the deleted post's row from the list.
            mCommunityAdapter.remove(position);
        }
    }

    @Override
    public void stopAccountSuccess() {
        if (null != mPostUser) {
            // The wording comes from the status held before the change: "normal" means the account
            // was just closed, and anything else means it was reopened.
            String string = getString("normal".equals(mPostUser.getStatus())
                    ? R.string.user_has_been_closed
                    : R.string.user_has_been_remove_closed);
            ToastUtils.showShort(string);
        }
    }

    @Override
    public void stopUserCommentSuccess() {
        if (null != mPostUser) {
            // A user who could comment before has just been banned; otherwise the ban has just
            // been lifted.
            String string = getString(mPostUser.getCanComment()
                    ? R.string.user_has_been_banned
                    : R.string.user_has_been_remove_banned);
            ToastUtils.showShort(string);
        }
    }

    @Override
    public void deletePostSuccess() {

    }

    @Override
    public void deletePostFailed() {

    }


    /**
     * Returns whether a like request was sent. When logged out, the click has already toggled the
     * checkbox, so it is flipped back and login opens with request code 100.
     */
    @Override
    public boolean onLike(CheckBox checkBox, CommunityItemBean communityItemBean) {
        if (LoginManager.getInstance().isLogin()) {
            mPresenter.like(communityItemBean.getId());
            return true;
        } else {
            LoginManager.getInstance().toLogin(this, 100);
            checkBox.setChecked(!checkBox.isChecked());
            return false;
        }

    }

    @Override
    public void onComment(CheckBox checkBox, CommunityItemBean communityItemBean, int position) {
        // The comment checkbox works as a button. Its toggle is undone before the detail page
        // opens.
        checkBox.setChecked(!checkBox.isChecked());
        mPresenter.openDetailpage(this, communityItemBean.getId(), position);
    }

    /**
     * Shared click handler for the two tab areas, the header's message area and the toolbar text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_ll:
                showAllPopupWindow();
                break;
            case R.id.recommend_ll:
                showRecommendPopupWindow();
                break;
            //消息
            case R.id.message_ll:
                ARouter.getInstance().build("/root/post_message").navigation();
                break;
            case R.id.right_tv:
                if (LoginManager.getInstance().isLogin()) {
                    ARouter.getInstance().build("/visitor/top_ranking_list")
                            .withInt("type", 0)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/visitor/login")
                            .navigation();
                }
                break;
        }
    }

    /**
     * The item callback is set again on every show. Choosing "推荐" clears all four filters, reloads
     * and restores the tab label.
     */
    private void showRecommendPopupWindow() {
        if (recommendMenuPopwindow == null) {
            recommendMenuPopwindow = new RecommendMenuPopwindow(getActivity());
            recommendMenuPopwindow.setListener(this);
            recommendMenuPopwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    recommendIv.setImageResource(R.mipmap.icon_down);
                }
            });
        }
        // The menu drops down below the title divider line.
        recommendMenuPopwindow.showDropDown(titleLine, true);
        recommendIv.setImageResource(R.mipmap.icon_up);
        recommendMenuPopwindow.setRecommentClickCallBack(new RecommendMenuPopwindow.RecommentItemClickInterface() {
            @Override
            public void recommentClickCallBack() {
                recommendIv.setImageResource(R.mipmap.icon_down);
                getRefreshUIData("","","","");
                tvTabRecomment.setText("推荐");
                recommendMenuPopwindow.dismiss();

            }
        });
    }


    private void showAllPopupWindow() {
        if (allMenuPopupWindow == null) {
            allMenuPopupWindow = new AllMenuPopwindow(getActivity());
            allMenuPopupWindow.setListener(this);
            allMenuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    allIv.setImageResource(R.mipmap.icon_down);
                }
            });
        }
        // The all menu reports its choices through onFollowClick, onLikeClick and onAllClick.
        allMenuPopupWindow.showDropDown(titleLine);
        allIv.setImageResource(R.mipmap.icon_up);

    }

    /**
     * The chosen style becomes the only active filter, and classId is shown as the recommend tab's
     * label.
     */
    @Override
    public void onClassItemClick(String classId, String classParentId, String style) {

        getRefreshUIData("", style, "", "");
        tvTabRecomment.setText(classId);

    }

    /**
     * "我关注的" sets the third filter (critical) to "true" and clears the rest.
     */
    @Override
    public void onFollowClick() {
        allIv.setImageResource(R.mipmap.icon_down);
        getRefreshUIData("", "", "true", "");
        tvTabAll.setText("我关注的");

    }

    /**
     * "我点赞的" sets the fourth filter (specialCritical) to "true" and clears the rest.
     */
    @Override
    public void onLikeClick() {
        allIv.setImageResource(R.mipmap.icon_down);
        getRefreshUIData("", "", "", "true");
        tvTabAll.setText("我点赞的");

    }

    /**
     * "全部" clears all four filters and resets the tab label.
     */
    @Override
    public void onAllClick() {
        allIv.setImageResource(R.mipmap.icon_down);
        getRefreshUIData("", "", "", "");
        tvTabAll.setText("全部");
    }

    /**
     * Stores the four filter values on the presenter, then reloads the feed and unread messages.
     * Unlike the pull-to-refresh path, it does not check login before the message request.
     */
    private void getRefreshUIData(String type, String style, String critical, String specialCritical) {
        mPresenter.setPropertyValue(type, style, critical, specialCritical);
        mPresenter.request();
        mPresenter.requestReadMessage();

    }

    public void onResume() {
        super.onResume();

    }

    /**
     * EventBus runs this on the main thread, so adapter updates inside it are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        //点赞刷新
        if (event.getMessage().equals(EventConfig.LIKE_REFRENSH)) {
            if (this.mPresenter == null)
                return;
            mPresenter.request();
            if (!LoginManager.getInstance().isLogin())
                return;
            mPresenter.requestReadMessage();
            //相应帖子主页刷新头部数据
        } else if (event.getMessage().equals(EventConfig.HEADER_REFRENSH)) {
            // Only the unread-message header is refreshed, and only for logged-in users.
            if (mPresenter == null || !LoginManager.getInstance().isLogin())
                return;
            mPresenter.requestReadMessage();
            //帖子详情刷新数据
        } else if (event.getMessage().equals(EventConfig.POSTS_REFRENSH)) {
            // Re-fetches one post. The result lands through refreshPostsSuccess at the position
            // the event carries.
            if (mPresenter == null || !LoginManager.getInstance().isLogin())
                return;
            mPresenter.postsDetail(event.getPostId(), event.getPosition());
        } else if (event.getMessage().equals(EventConfig.POSTS_DELETE)) {
            // Removes the row at the event's position without asking the server again.
            mCommunityAdapter.remove(event.getPosition());
        } else if (event.getMessage().equals(EventConfig.LOGIN_REFRENSH)) {
            // After login the feed reloads, and messages are requested once the login is
            // confirmed.
            if (mPresenter == null) return;
            mPresenter.request();
            if (!LoginManager.getInstance().isLogin()) return;
            mPresenter.requestReadMessage();
        } else if (event.getMessage().equals(EventConfig.LOGOUT_REFRENSH)) {
            // After logout the feed reloads, and the message header is removed because it belonged
            // to the logged-out user.
            if (mPresenter != null) {
                mPresenter.request();
            }
            if (mCommunityAdapter != null) {
                if (header != null) mCommunityAdapter.removeHeaderView(header);
            }
        }
    }
}
