/*
 * Shows the posts returned by the my-circle request as a paged list with pull-to-refresh and
 * load-more, ten posts per page. onCreateView binds the views, registers on the event bus, builds
 * the adapter, loads page 1 and only then wires the listeners. pageIndex is the state shared by
 * refresh, load-more, the refresh event and the response callbacks. A refresh resets it to 1,
 * load-more raises it, and each reply is checked against it before it touches the adapter. Tapping
 * a row opens the post detail, and the more button opens a popup for delete, share and report
 * behind a login check.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.TopicAdapter;
import com.vellelio.juyiting.api.CommunityAPI;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.CommunityBean;
import com.vellelio.juyiting.bean.PostsOrCommentReport;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.bean.TopicItemBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.popwindow.MorePopupwindow;
import com.vellelio.juyiting.widget.share.ShareUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with ARouter under this path, so other screens open it by path rather than by class.
 */
@Route(path = "/root/my_circle", extras = 800)
public class MyCircleActivity extends BaseMVPActivity {


    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_pull)
    SwipeRefreshLayout refreshPull;


    private CommunityAPI api;

    TopicAdapter postsItemAdapter;

    /**
     * 1-based number of the page most recently asked for: 1 after any refresh, raised by
     * load-more, and stepped back when that later page fails.
     */
    private int pageIndex;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_posts);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Registered here and unregistered in onDestroy, so refresh events stop reaching a
        // destroyed screen.
        EventBus.getDefault().register(this);
        // initView must run before initData because it creates api and the adapter that the first
        // request and its callback use; listeners come last so they attach to the built adapter.
        initView();
        initData();
        initeListener();
    }

    private void initView() {
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST)
                .create(CommunityAPI.class);
        topbar.setTitleText("我的圈子");
        // Starts empty; rows arrive with the first reply through setNewData.
        postsItemAdapter = new TopicAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Binding to the list first lets the empty view be inflated from a layout id and gives
        // load-more its list.
        postsItemAdapter.bindToRecyclerView(recyclerView);
        postsItemAdapter.setEnableLoadMore(true);
        postsItemAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void initData() {
        // With the counter at 1, the reply replaces the whole list instead of appending to it.
        pageIndex = 1;
        requestPostsData();
    }

    private void initeListener() {
        postsItemAdapter.setOnLoadMoreListener(() -> {
            // The counter moves before the request. The request keeps the page it asked for, and
            // its handler drops a response that a refresh has overtaken.
            pageIndex += 1;
            requestPostsData();
        }, recyclerView);
        refreshPull.setOnRefreshListener(() -> {
            // Pull-to-refresh uses the same reset path as the refresh event.
            initData();
        });
        refreshPull.setColorSchemeResources(R.color.home_card_color);

        postsItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TopicItemBean topicItemBean = postsItemAdapter.getData().get(position);
                CommunityBean data = topicItemBean.getCommunityItemBean();
                switch (view.getId()) {
                    case R.id.iv_more:
                        toMore(view, position);
                        break;
                }
            }
        });

        postsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TopicItemBean topicItemBean = postsItemAdapter.getData().get(position);
                // Items of type 3 open nothing; others pass the post id, or an empty id when the
                // item has no post, together with the row position.
                if (topicItemBean.getItemType() != 3) {
                    ARouter.getInstance()
                            .build("/visitor/post_detail_new")
                            .withString("id", topicItemBean.getCommunityItemBean() != null ? topicItemBean.getCommunityItemBean().getId() : "")
                            .withInt("position", position)
                            .navigation();
                }
            }
        });
    }

    /**
     * 跳转至更多
     *
     * @param view
     * @param position
     */
    private void toMore(View view, int position) {
        // Every more action needs a signed-in user; guests go to the login page and no popup
        // opens.
        if (!LoginManager.getInstance().isLogin()) {
            ARouter.getInstance().build("/visitor/login").navigation();
            return;
        }
        TopicItemBean topicItemBean = postsItemAdapter.getData().get(position);
        CommunityBean data = topicItemBean.getCommunityItemBean();
        CommunityBean.UserBean user = data.getUser();
        // The popup gets the row position, author id and post id; its callbacks below act on this
        // row.
        MorePopupwindow morePopupwindow = new MorePopupwindow(this, position, user.getId(), data.getId(), new MorePopupwindow.onMoreListener() {
            @Override
            public void onDelete(int position) {
                ToastUtils.showShort(R.string.delete_post_success);
                if (postsItemAdapter != null) {
                    // Removes the row at the position the popup hands back, so the list shrinks
                    // without a reload.
                    postsItemAdapter.remove(position);
                }
            }

            @Override
            public void onShare() {
                if (data.getShared() != null) {
                    // The share image path is passed through Contain.getImageUrl and the result
                    // written back onto the post's share data before the share sheet reads it; a
                    // post without share data shares nothing.
                    data.getShared().setImageUrl(Contain.getImageUrl(getContext(), data.getShared().getImageUrl()));
                    requestPermissions("分享需要申请权限", 10010,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                    new ShareUtils.Builder(MyCircleActivity.this)
                            .setShareData(data.getShared())
                            .builder()
                            .showAtLocation(topbar, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        morePopupwindow.showPopup(view);
        // Report data goes to the popup after it is shown; the topic title is empty when the post
        // has no topic.
        morePopupwindow.setReportData(new ReportBean("", "", user.getId(), data.getId(), "post"), new PostsOrCommentReport(user.getNickname(), data.getContent(), data.getTopic() != null ? data.getTopic().getTitle() : ""));
    }


    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }


    public void requestPostsData() {
        final int page = pageIndex;
        HttpController.getInstance().getService().setRequsetApi(api.requestMyCircle(pageIndex, 10)).call(new HttpResponseBodyCall<ResponseData<List<CommunityBean>>>() {
            @Override
            public void onSuccessBody(ResponseData<List<CommunityBean>> data) {
                // The spinner is stopped before the page check, so it clears even when this reply
                // is dropped.
                refreshPull.setRefreshing(false);
                // Example: load-more asked for page 3, then a refresh set pageIndex to 1; the
                // page-3 reply arrives with page 3 ≠ 1 and is ignored, leaving the page-1 list
                // intact.
                if (page != pageIndex) {
                    return;
                }
                // Null data counts as an empty page: on page 1 it clears the list, on a later page
                // it ends load-more.
                List<CommunityBean> list = data.getData() != null ? data.getData() : new ArrayList<CommunityBean>();
                List<TopicItemBean> beans = new ArrayList<>();
                // Page 1 replaces every row. A forwarded post takes its item type from the
                // forwarded post, any other post from itself.
                if (pageIndex == 1) {
                    for (CommunityBean bean : list) {
                        TopicItemBean itemBean;
                        if (bean.getForwardPost() != null) {
                            itemBean = new TopicItemBean(bean.getForwardPost().getItemType(), bean);
                        } else {
                            itemBean = new TopicItemBean(bean.getItemType(), bean);
                        }
                        beans.add(itemBean);
                    }
                    postsItemAdapter.setNewData(beans);
                } else {
                    // Later pages first close the loading footer; an empty page then marks the end
                    // so load-more stops, otherwise the rows are appended.
                    postsItemAdapter.loadMoreComplete();
                    if (list == null || list.size() <= 0) {
                        postsItemAdapter.loadMoreEnd();
                    } else {
                        for (CommunityBean bean : list) {
                            TopicItemBean itemBean;
                            if (bean.getForwardPost() != null) {
                                itemBean = new TopicItemBean(bean.getForwardPost().getItemType(), bean);
                            } else {
                                itemBean = new TopicItemBean(bean.getItemType(), bean);
                            }
                            beans.add(itemBean);
                        }
                        postsItemAdapter.addData(beans);
                    }
                }
            }

            @Override
            public void onFailed(HttpException e) {
                super.onFailed(e);
                refreshPull.setRefreshing(false);
                ToastUtils.showShort(e.getMessage());
                // Only a later page that is still current is rolled back: page 2 failing sets
                // pageIndex back to 1 and shows the retry footer, so the next load-more asks for
                // page 2 again. A failed page 1 leaves the counter at 1.
                if (page > 1 && page == pageIndex) {
                    pageIndex -= 1;
                    postsItemAdapter.loadMoreFail();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        // Any other event message is ignored.
        if (EventConfig.POSTS_REFRENSH.equals(event.getMessage())) {
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }
}
