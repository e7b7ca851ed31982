/*
 * Lets the user pick one post or, when the "type" extra is AUCTION_TYPE, one auction entry to pin
 * on top. Confirming opens the top-order screen with the type and the item id. Pages come from
 * SelectTopPresenter: getPostData with a page size of 10 for posts, or getAuctionData for
 * auctions. Results arrive through getPostListSuccess (replace), addPostListSuccess (append),
 * loadMoreEnd and getPostListFailed. pageIndex holds the page most recently requested.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.TopSelectAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.pojo.PostSelectBean;
import com.vellelio.juyiting.mvp.selectPostTop.SelectTopPresenter;
import com.vellelio.juyiting.mvp.selectPostTop.SelectTopView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

@Route(path = "/root/select_top_list", extras = 800)
public class SelectPostTopAcctivity extends BaseMVPActivity<SelectTopPresenter> implements SelectTopView {

    /**
     * Intent extra key for the list kind: POST_TYPE (0) or AUCTION_TYPE (1).
     */
    public static final String TYPE = "type";
    public static final int POST_TYPE = 0;
    public static final int AUCTION_TYPE = 1;

    @BindView(R.id.toolbar)
    YFToolbar mToolbar;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Stays POST_TYPE until initView reads the intent extra.
     */
    private int type = POST_TYPE;
    private TopSelectAdapter topSelectAdapter;
    private int pageIndex = 1;

    @Override
    public SelectTopPresenter initDaggerPresenter() {
        return new SelectTopPresenter(this);
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_top);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        // initView must run first, because it sets type and the adapter that the response fills.
        // The first request asks for page 1.
        if (type == POST_TYPE) {
            getPresenter().getPostData(pageIndex, 10, "", "");
        } else {
            getPresenter().getAuctionData(pageIndex);
        }
    }

    private void initView() {
        // A missing extra gives 0, meaning posts. Any value other than 0 takes the auction path
        // everywhere below.
        type = getIntent().getIntExtra(TYPE, 0);
        mToolbar.setTitleText(type == POST_TYPE ? "选择帖子" : "选择专场/个拍");
        mToolbar.setBottomLineVis(true);
        mToolbar.setRightText("置顶说明");
        mToolbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {
                // Opens the pinning rules page in the web view, at HTML_HOST plus the fixed path.
                ARouter.getInstance()
                        .build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/topRuls.html")
                        .navigation(getContext());
            }
        });
        // The adapter also gets the type so it can draw post rows or auction rows.
        topSelectAdapter = new TopSelectAdapter(null, type);
        topSelectAdapter.bindToRecyclerView(rvContent);
        topSelectAdapter.setEnableLoadMore(true);
        topSelectAdapter.setEmptyView(R.layout.layout_empty);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh resets to page 1 for either kind.
            pageIndex = 1;
            if (type == POST_TYPE) {
                getPresenter().getPostData(pageIndex, 10, "", "");
            } else {
                getPresenter().getAuctionData(pageIndex);
            }
        });
        topSelectAdapter.setOnLoadMoreListener(() -> {
            // Increments before requesting, so after page 1 the first load-more asks for page 2.
            pageIndex++;
            if (type == POST_TYPE) {
                getPresenter().getPostData(pageIndex, 10, "", "");
            } else {
                getPresenter().getAuctionData(pageIndex);
            }
        }, rvContent);
    }

    @OnClick(R.id.tv_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm:
                PostSelectBean postSelectBean = null;
                // Scans every row. If several are selected the last one wins, and null means none
                // is selected.
                for (PostSelectBean bean : topSelectAdapter.getData()) {
                    if (bean.isSelect()) {
                        postSelectBean = bean;
                    }
                }
                if (postSelectBean == null) {
                    T.showShort(this, type == POST_TYPE ? "请选择要置顶的帖子" : "请选择要置顶的竞拍");
                    return;
                }
                // Only the type and id go to the top-order screen. This screen stays open.
                ARouter.getInstance()
                        .build("/root/top_order")
                        .withInt("type", type)
                        .withString("id", postSelectBean.getId())
                        .navigation();
                break;
        }
    }

    /**
     * 获取帖子列表成功
     *
     * @param postSelectBeans
     */
    @Override
    public void getPostListSuccess(List<PostSelectBean> postSelectBeans) {
        swipeRefreshLayout.setRefreshing(false);
        topSelectAdapter.setNewData(postSelectBeans);
    }

    /**
     * 加载更多帖子成功
     *
     * @param postSelectBeans
     */
    @Override
    public void addPostListSuccess(List<PostSelectBean> postSelectBeans) {
        // Ends the loading state, then appends the page to the current rows.
        topSelectAdapter.loadMoreComplete();
        topSelectAdapter.addData(postSelectBeans);
    }

    /**
     * 帖子数据已全部加载
     */
    @Override
    public void loadMoreEnd() {
        // Called by the presenter when no further pages exist; the adapter then stops offering
        // load-more.
        topSelectAdapter.loadMoreEnd();
    }

    /**
     * 获取帖子失败
     *
     * @param msg
     */
    @Override
    public void getPostListFailed(String msg) {
        // A failure stops the refresh spinner, releases a pending load-more and shows the message.
        swipeRefreshLayout.setRefreshing(false);
        // Only a pending load-more is undone. If page 3 failed, pageIndex goes back to 2, so the
        // next load-more asks for page 3 again.
        if (topSelectAdapter.isLoading()) {
            pageIndex--;
            topSelectAdapter.loadMoreFail();
        }
        T.showShort(msg);
    }
}
