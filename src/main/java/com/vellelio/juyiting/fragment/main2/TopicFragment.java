/*
 * Shows a paged feed of community posts in a pull-to-refresh list, with a row of topic tags at the
 * top and a recommended-follow block placed inside the feed. The fragment asks TopicPresenter for
 * pages, and the presenter answers through requestDataSuccess for page 1, addDataSuccess for later
 * pages and requestFailed on error. pageIndex and list hold the loaded state: a refresh resets
 * pageIndex to 1 and rebuilds list, while a load-more appends rows and advances pageIndex.
 * EventBus events from other screens either reload page 1 or remove a deleted row, and each post's
 * popup offers delete, share and report.
 */
package com.vellelio.juyiting.fragment.main2;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.TopicAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.PostsOrCommentReport;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.bean.TopicItemBean;
import com.vellelio.juyiting.bean.TopicListsData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.topic.TopicPresenter;
import com.vellelio.juyiting.mvp.topic.TopicView;
import com.vellelio.juyiting.utils.ArtValueUtils;
import com.vellelio.juyiting.widget.YFLayoutManager;
import com.vellelio.juyiting.widget.popwindow.MorePopupwindow;
import com.vellelio.juyiting.widget.share.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the TopicView that TopicPresenter reports to, and as the click handler for the publish
 * button, the back-to-top button and the header's message area.
 */
public class TopicFragment extends BaseMVPFragment implements View.OnClickListener, TopicView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_publish)
    ImageView ivPublish;

    /**
     * Set to true by setUserVisibleHint the first time the fragment is visible with a content
     * view, and never reset in this class.
     */
    private boolean isLoading = false;
    private TopicAdapter mCommunityAdapter;
    /**
     * Page number of the feed: set to 1 by refreshData and raised by one in addDataSuccess when a
     * later page arrives, so a failed load-more asks for the same page again.
     */
    private int pageIndex = 1;
    /**
     * Rows handed to the adapter; requestDataSuccess clears and refills it on every page-1 result.
     */
    private List<TopicItemBean> list = new ArrayList<>();
    /**
     * Once the follow block is closed this stays true for the fragment's lifetime, so later
     * refreshes do not insert the type-3 row again.
     */
    private boolean isRemove = false;  //是否已经移除问大家区域


    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Pairs with the unregister in onDestroy; between the two, onMessageEvent receives
        // CommonEvent posts on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Created in onCreateView; onMessageEvent checks it for null before refreshing.
     */
    TopicPresenter mPresenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_topic);
        // Binding has to come before initView and initListener, which use the bound list, refresh
        // layout and buttons.
        ButterKnife.bind(this, getContentView());
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        // The presenter must exist before initData, whose refreshData sends the first request
        // through it.
        mPresenter = new TopicPresenter(this);
        initView();
        // Runs after initView because it attaches listeners to the adapter that initView creates.
        initListener();
        initData();
    }


    private void initView() {
        mCommunityAdapter = new TopicAdapter(list);
        // onScrolled casts this manager to LinearLayoutManager, so it has to stay a subclass of
        // it.
        recyclerView.setLayoutManager(new YFLayoutManager(getContext()));
        mCommunityAdapter.bindToRecyclerView(recyclerView);
        mCommunityAdapter.setEmptyView(R.layout.layout_empty);
        // Enabled at first; each page-1 result then sets it from the server's hasNext flag.
        mCommunityAdapter.setEnableLoadMore(true);
    }


    private void initData() {
        refreshData();
    }

    private void refreshData() {
        // Reset before the request so the next load-more asks for page 2 again; the page-1 result
        // replaces the list instead of appending.
        pageIndex = 1;
        mPresenter.requestTopicLists(pageIndex);
    }



    private void initListener() {
        ivTop.setOnClickListener(this);
        ivPublish.setOnClickListener(this);
        //刷新加载
        mRefreshLayout.setOnRefreshListener(() -> {
            refreshData();
        });

        //加载更多
        mCommunityAdapter.setOnLoadMoreListener(() -> {
            // Asks for the page after the last loaded one, so the first load-more asks for page 2.
            mPresenter.requestTopicLists(pageIndex + 1);
        }, recyclerView);

        //点击
        mCommunityAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rows of type 3 hold the recommended-follow block and open nothing; other rows open
            // the post detail with the post id, or with an empty id when the row holds no
            // CommunityBean.
            TopicItemBean mTopicItemBean = mCommunityAdapter.getData().get(position);
            //获取数据类型
            int itemType = mTopicItemBean.getItemType();
            if (itemType != 3) {
                ARouter.getInstance().build("/visitor/post_detail_new").
                        withString("id", mTopicItemBean.getCommunityItemBean() != null ? mTopicItemBean.getCommunityItemBean().getId() : "")
                        .withInt("position", position)
                        .navigation();
            }

        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Shows the back-to-top button once the first visible row has index 3 or more; at
                // index 2 it is still hidden.
                if (firstVisibleItemPosition > 2) {
                    ivTop.setVisibility(View.VISIBLE);
                } else {
                    ivTop.setVisibility(View.GONE);
                }
            }
        });

        //item中子控件点击
        mCommunityAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which includes the topic and follow
                // rows.
                TopicItemBean mTopicItemBean = mCommunityAdapter.getData().get(position);
                CommunityBean mCommunityBean = mTopicItemBean.getCommunityItemBean();
                int id = view.getId();
                switch (id) {
                    case R.id.iv_attention_close:  //关闭关注item
                        //移除问大家区域
                        toCloseAttention();
                        break;
                    case R.id.iv_more: //更多
                        toMore(view, position);
                        break;
                    case R.id.tv_topic_more:  //更多话题
                        ARouter.getInstance().build("/visitor/more_topic").
                                navigation();
                        break;

                }
            }
        });
    }

    /**
     * 移除关注区域
     */
    private void toCloseAttention() {
        // Scans the adapter data by index and removes only the first type-3 row; returning right
        // after the remove stops the loop from going on over the changed list. If no such row
        // exists, nothing changes and isRemove keeps its value.
        int i = 0;
        for (TopicItemBean mTopicItemBean : mCommunityAdapter.getData()) {
            if (mTopicItemBean.getItemType() == 3) {
                mCommunityAdapter.remove(i);
                isRemove = true;
                return;
            }
            i++;
        }
    }

    private CommunityBean.UserBean mPostUser;  //当前帖子的发布者

    /**
     * 打开选项弹窗
     *
     * @param position
     */
    private void toMore(View view, int position) {
        // The popup needs a logged-in user; otherwise the login page opens and no popup is shown.
        if (!LoginManager.getInstance().isLogin()) {
            ARouter.getInstance().build("/visitor/login").navigation();
            return;
        }
        TopicItemBean mTopicItemBean = mCommunityAdapter.getData().get(position);
        CommunityBean mCommunityBean = mTopicItemBean.getCommunityItemBean();
        // The poster is stored in mPostUser; its id and the post id go to the popup and to the
        // report data.
        mPostUser = mCommunityBean.getUser();
        MorePopupwindow morePopupwindow = new MorePopupwindow(getActivity(), position, mPostUser.getId(), mCommunityBean.getId(),
                new MorePopupwindow.onMoreListener() {
                    @Override
                    public void onDelete(int position) {
                        // position is the one given to the popup when it was built, so it removes
                        // the row whose more button was tapped.
                        ToastUtils.showShort(R.string.delete_post_success);
                        if (mCommunityAdapter != null) {
                            mCommunityAdapter.remove(position);
                        }
                    }

                    @Override
                    public void onShare() {
                        // Sharing needs share data on the post; the image URL is resolved through
                        // Contain.getImageUrl before the share popup is built, and results come
                        // back to umShareListener.
                        if (mCommunityBean.getShared()!=null){
                            //设置分享的图片
                            mCommunityBean.getShared().setImageUrl(Contain.getImageUrl(getContext(), mCommunityBean.getShared().getImageUrl()));
                            requestPermissions("分享需要申请权限", 10010, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                            com.vellelio.juyiting.widget.CustomPopWindow shareUtils = new ShareUtils.Builder(getActivity())
                                    .setShareData(mCommunityBean.getShared())
                                    .setShareListener(umShareListener)
                                    .builder();
                            shareUtils.showAtLocation(ivTop, Gravity.BOTTOM, 0, 0);
                        }

                    }
                });
        //显示popuwindow
        morePopupwindow.showPopup(view);
        // Report data is set after the popup is shown; the topic title is an empty string when the
        // post has no topic.
        morePopupwindow.setReportData(new ReportBean("", "", mPostUser.getId(), mCommunityBean.getId(), "post"),
                new PostsOrCommentReport(mPostUser.getNickname(), mCommunityBean.getContent(), mCommunityBean.getTopic() != null ? mCommunityBean.getTopic().getTitle() : ""));
    }

    //分享
    private void toShare(int position) {
        // Looks up the post by adapter position and shows the share popup without a result
        // listener, or a toast when the post has no share data.
        TopicItemBean mTopicItemBean = mCommunityAdapter.getData().get(position);
        CommunityBean mCommunityBean1 = mTopicItemBean.getCommunityItemBean();
        ShareUtils.ShareData shared = mCommunityBean1.getShared();
        if (shared != null) {
            //设置分享的图片
            shared.setImageUrl(Contain.getImageUrl(getContext(), mCommunityBean1.getShared().getImageUrl()));
            requestPermissions("分享需要申请权限", 10010, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            com.vellelio.juyiting.widget.CustomPopWindow shareUtils = new ShareUtils.Builder(getActivity())
                    .setShareData(shared)
                    .builder();
            shareUtils.showAtLocation(ivTop, Gravity.BOTTOM, 0, 0);
        } else {
            ToastUtils.showShort("分享信息获取失败");
        }

    }

    /**
     * isForward chooses the author of the forwarded post instead of the poster. Role "appraiser"
     * opens the professor page with professorId; any other role opens the user center with
     * user_id. An empty list does nothing.
     */
    private void toUserCenter(int position, boolean isForward) {
        List<TopicItemBean> timeLineItemData = mCommunityAdapter.getData();
        if (timeLineItemData.size() > 0) {
            TopicItemBean mTopicItemBean = timeLineItemData.get(position);
            CommunityBean mCommunityBean = mTopicItemBean.getCommunityItemBean();
            String role = isForward ? mCommunityBean.getForwardPost().getUser().getType() : mCommunityBean.getUser().getType();
            String userId = isForward ? mCommunityBean.getForwardPost().getUser().getId() : mCommunityBean.getUser().getId();
            if ("appraiser".equals(role)) {
                ARouter.getInstance().
                        build("/visitor/professor").
                        withString("professorId", userId).
                        navigation(getContext());
            } else {
                ARouter.getInstance().build("/visitor/userCenter").
                        withString("user_id", userId).
                        navigation(getContext());
            }
        }


    }


    private View header;
    private ImageView headPhoto;
    private TextView headMessageNum;

    /**
     * Inflates a new header on each call and overwrites header, headPhoto and headMessageNum; taps
     * on its message area go to the message_ll case of onClick.
     */
    public View getHeader() {
        header = View.inflate(getContext(), R.layout.community_header, null);
        headPhoto = header.findViewById(R.id.user_iv);
        LinearLayout message_ll = header.findViewById(R.id.message_ll);
        headMessageNum = header.findViewById(R.id.message_num);
        message_ll.setOnClickListener(this);
        return header;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only the first visible call after the content view exists flips the flag.
        if (isVisibleToUser && getContentView() != null && !isLoading) {
            isLoading = true;
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_publish:
                //发帖
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(getActivity());
                    return;
                }
                ARouter.getInstance().
                        build("/root/publish_post").
                        withInt("type", 0)
                        .navigation();
                break;
            case R.id.iv_top:
                // Target of the button that onScrolled shows after the first three rows.
                recyclerView.smoothScrollToPosition(0);
                break;
            case R.id.message_ll:
                //跳转到消息列表
                ARouter.getInstance().build("/root/post_message").navigation();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent commonEvent) {
        // Like, login and logout events reload page 1; the message and new-post events are
        // received with no action here; the delete event removes one row.
        if (commonEvent.getMessage().equals(EventConfig.LIKE_REFRENSH)) { //帖子或评论点赞
            if (mPresenter != null) {
                //点赞后刷新帖子列表
                refreshData();
            }
        } else if (commonEvent.getMessage().equals(EventConfig.HEADER_REFRENSH)) {  //新的消息刷新红点

        } else if (commonEvent.getMessage().equals(EventConfig.POSTS_REFRENSH)) { //发帖

        } else if (commonEvent.getMessage().equals(EventConfig.POSTS_DELETE)) { //删帖
            // Removes the row at the position the event carries, which has to index the adapter's
            // current data.
            mCommunityAdapter.remove(commonEvent.getPosition());
        } else if (commonEvent.getMessage().equals(EventConfig.LOGIN_REFRENSH)) { //登录后刷新
            if (mPresenter != null) {
                refreshData();
            }
        } else if (commonEvent.getMessage().equals(EventConfig.LOGOUT_REFRENSH)) { //退出登录刷新界面
            if (mPresenter != null) {
                refreshData();
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void requestDataSuccess(TopicListsData data) {
        // Stops the pull-to-refresh spinner even when data is null; in that case the list is left
        // as it was.
        mRefreshLayout.setRefreshing(false);  //停止刷新动画
        if (data != null) {
            list.clear();
            //话题标签流
            List<TopicListsData.TopicArrBean> topicArr = data.getTopicArr();
            // The topic-tag row, type 0, comes first only when there are tags.
            if (topicArr != null && topicArr.size() > 0) {
                TopicItemBean mTopicItemBean = new TopicItemBean(0, topicArr);
                list.add(mTopicItemBean);
            }
            //推荐关注
            List<TopicListsData.RecommendArrBean> recommendArr = data.getRecommendArr();
            List<CommunityBean> objects = data.getObjects();
            // With more than three posts, the follow block goes right after the third post (i ==
            // 2); with three or fewer it goes at the end. For example, 5 posts give: topics, p1,
            // p2, p3, follow, p4, p5; 2 posts give: topics, p1, p2, follow.
            if (objects != null && objects.size() > 3) {
                int i = 0;
                for (CommunityBean mCommunityBean : objects) {
                    TopicItemBean bean;
                    // A forwarding post takes its row type from the forwarded post, while the row
                    // still holds the outer CommunityBean.
                    if (mCommunityBean.getForwardPost() != null) {
                        int itemType = mCommunityBean.getForwardPost().getItemType();
                        bean = new TopicItemBean(itemType, mCommunityBean);
                    } else {
                        int itemType = mCommunityBean.getItemType();
                        bean = new TopicItemBean(itemType, mCommunityBean);
                    }
                    list.add(bean);
                    if (i == 2) {  //在第三条数据下加入问大家
                        if (!isRemove) { //是否已经删除问大家
                            if (recommendArr != null && recommendArr.size() > 0) {
                                // Type 3 marks the follow row that the item click skips and
                                // toCloseAttention removes; the cast needs the parsed list to be
                                // an ArrayList.
                                TopicItemBean recommendItemBean = new TopicItemBean(3, (ArrayList<TopicListsData.RecommendArrBean>) recommendArr);
                                list.add(recommendItemBean);
                            }
                        }
                    }
                    i++;
                }

            } else {
                //少或者无数据
                if (objects != null && objects.size() > 0) {
                    for (CommunityBean mCommunityBean : objects) {
                        TopicItemBean bean;
                        if (mCommunityBean.getForwardPost() != null) {
                            int itemType = mCommunityBean.getForwardPost().getItemType();
                            bean = new TopicItemBean(itemType, mCommunityBean);
                        } else {
                            int itemType = mCommunityBean.getItemType();
                            bean = new TopicItemBean(itemType, mCommunityBean);
                        }
                        list.add(bean);
                    }
                }
                //再加入问大家
                if (!isRemove) { //是否已经删除问大家
                    if (recommendArr != null && recommendArr.size() > 0) {
                        TopicItemBean recommendItemBean = new TopicItemBean(3, (ArrayList<TopicListsData.RecommendArrBean>) recommendArr);
                        list.add(recommendItemBean);
                    }
                }
            }
            mCommunityAdapter.setNewData(list);
            Log.e("tag", list.size() + "size");
            // Load-more stays on only while the server reports another page.
            mCommunityAdapter.setEnableLoadMore(data.isHasNext());
        }

    }

    @Override
    public void addDataSuccess(TopicListsData data) {
        // Raised only after a later page arrives, so it names the last page appended.
        ++pageIndex;
        // Ends the load-more spinner before the new rows are added.
        mCommunityAdapter.loadMoreComplete();
        List<CommunityBean> objects = data.getObjects();
        List<TopicItemBean> lists = new ArrayList<>();
        if (objects != null) {
            for (CommunityBean mCommunityBean : objects) {
                TopicItemBean bean;
                // Same type rule as in requestDataSuccess: a forward takes the forwarded post's
                // row type.
                if (mCommunityBean.getForwardPost() != null) {
                    int itemType = mCommunityBean.getForwardPost().getItemType();
                    bean = new TopicItemBean(itemType, mCommunityBean);
                } else {
                    int itemType = mCommunityBean.getItemType();
                    bean = new TopicItemBean(itemType, mCommunityBean);
                }
                lists.add(bean);
            }
        }
        // Later pages are appended without a follow block or topic row.
        mCommunityAdapter.addData(lists);
        if (!data.isHasNext()) {
            // Marks the end of the feed, so the adapter stops asking for more pages until a
            // refresh.
            mCommunityAdapter.loadMoreEnd();
        }
    }

    @Override
    public void requestFailed(String msg) {
        // Stops both spinners; pageIndex is untouched, so the next load-more retries the same
        // page.
        mRefreshLayout.setRefreshing(false);  //停止刷新动画
        mCommunityAdapter.loadMoreComplete();
    }


    /**
     * Handles the result of a share popup opened from toMore; only the success callback does
     * anything.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            switch (platform) {
                case QZONE: //空间
                case QQ:  //qq好友
                case WEIXIN: //微信好友
                case WEIXIN_CIRCLE: //微信朋友圈
                    // Each successful share to QZone, QQ, WeChat friends or WeChat Moments adds 6
                    // to the art value; other platforms add nothing.
                    ArtValueUtils.getInstance().addArtValue(6);
                    break;
            }
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    private void getRefreshUIData(String state, String time, String logTime, String msg) {

    }


}
