/*
 * Shows a logged-in user's followed items in one paged list, or other items (not_attention) in a
 * second list when none are followed or the server flag is off. initData resets the shared
 * pageIndex and asks AttentionPresenter for page 1, and load-more requests from either list ask
 * for the next page. Results come back through the AttentionView callbacks: setAttentionData
 * replaces list contents and picks which list is visible, addAttentionData appends, and
 * addAttentionDataFail rolls the page back. Login state gates every load, and a login-refresh
 * event arriving over EventBus reloads from page 1.
 */
package com.vellelio.juyiting.fragment.main2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.AttentionAdapter;
import com.vellelio.juyiting.adapter.AttentionListAdapter;
import com.vellelio.juyiting.base.BaseModel;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.AttentionData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.attentionFragment.AttentionPresenter;
import com.vellelio.juyiting.mvp.attentionFragment.AttentionView;
import com.vellelio.juyiting.mvp.myorder.BuyOrderPresenter;
import com.vellelio.juyiting.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：关注
 */

public class AttentionFragment extends BaseMVPFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, AttentionView {
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_attention)
    RecyclerView mRvAttention;
    @BindView(R.id.rv_no_attention)
    RecyclerView mRvNoAttention;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.login_ll)
    LinearLayout loginLl;

    private AttentionListAdapter attentionListAdapter;
    private AttentionAdapter attentionAdapter;
    private AttentionPresenter attentionPresenter;
    /**
     * The number of the next page to request. Each request sends the current value and then
     * advances it, so after the first load it holds 2.
     */
    private int pageIndex = 1;
    /**
     * Matches the "< 10" checks in addAttentionData, which treat a shorter page as the last one.
     */
    private int pageSize = 10;
    private List<BaseModel> mList = new ArrayList<>();
    /**
     * Shown above the not-followed list only when the flag is set but the followed list comes back
     * empty.
     */
    private View header;

    /**
     * Limits the reload in setUserVisibleHint to the first time the fragment becomes visible with
     * its views created.
     */
    private boolean isFirst = true;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_attention);
        ButterKnife.bind(this, getContentView());
        // Registered before any load; onDestroy unregisters it, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        initHeader();
        initViews();
        initListener();
        initData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, when no views are bound yet. In that case
        // nothing is loaded here, and onCreateView's own initData covers it.
        if (isVisibleToUser && getContentView() != null && isFirst) {
            initData();
            isFirst = false;
        }
    }

    /**
     * 初始化头部没有关注数据
     */
    private void initHeader() {
        header = View.inflate(getContext(), R.layout.attention_no_content_header, null);
    }

    private void initViews() {
        mRvAttention.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvNoAttention.setLayoutManager(new LinearLayoutManager(getContext()));
        // Both adapters start without data and are filled later by setNewData.
        attentionListAdapter = new AttentionListAdapter(null);
        attentionListAdapter.bindToRecyclerView(mRvAttention);
        attentionListAdapter.setEmptyView(R.layout.layout_empty);
        // The followed list may page from the start, while the other list pages only once a
        // response shows more than one item.
        attentionListAdapter.setEnableLoadMore(true);
        attentionAdapter = new AttentionAdapter(null);
        attentionAdapter.bindToRecyclerView(mRvNoAttention);
        attentionAdapter.setEmptyView(R.layout.layout_empty);
        attentionAdapter.setEnableLoadMore(false);
        // Created after the adapters and before initData runs, so that first request already has a
        // presenter.
        attentionPresenter = new AttentionPresenter(this);
    }

    private void initListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        attentionListAdapter.setOnItemClickListener(this);
        // Both adapters share this fragment as their load-more listener, so onLoadMoreRequested
        // cannot tell which list asked, and both lists page with the same pageIndex.
        attentionListAdapter.setOnLoadMoreListener(this, mRvAttention);
        attentionAdapter.setOnLoadMoreListener(this, mRvNoAttention);
        loginTv.setOnClickListener(view -> LoginManager.getInstance().toLogin(getActivity()));
    }

    private void initData() {
        // When the user is logged out nothing is requested and pageIndex is left unchanged.
        if (LoginManager.getInstance().isLogin()) {
            pageIndex = 1;
            // Sends page 1 and leaves pageIndex at 2 for the first load-more request.
            attentionPresenter.getAttentionData(pageIndex++, pageSize);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1 while the not-followed list is shown; the followed list
        // is not reloaded here.
        if (mRvNoAttention.getVisibility() == View.VISIBLE)
            initData();
        // Logged out shows the login prompt and hides the lists; logged in does the reverse.
        if (!LoginManager.getInstance().isLogin()) {
            loginLl.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        } else {
            loginLl.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @NonNull
    public BuyOrderPresenter initDaggerPresenter() {
        // No injected presenter is used; the attention presenter is built directly in initViews.
        return null;
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoadMoreRequested() {
        // Uses the current page number and advances it, even when the request fails;
        // addAttentionDataFail steps it back.
        attentionPresenter.getAttentionData(pageIndex++, pageSize);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Rapid repeated taps are ignored.
        if (!CommonUtils.isFastClick()) {
            AttentionData.DataBean.AttentionBean attentionBean = attentionListAdapter.getData().get(position);
            // Kind "goods" opens the native goods page. Otherwise, a type (not kind) of "special"
            // opens the special auction page, and a kind of "auctionGoods" opens a web page. Any
            // other item does nothing on tap.
            if ("goods".equals(attentionBean.getKind())) {
                ARouter.getInstance()
                        .build("/visitor/goodsDetailNew")
                        .withString("goodsID", attentionBean.getId())
                        .navigation();
            } else if ("special".equals(attentionBean.getType())) {
                ARouter.getInstance()
                        .build("/visitor/specical_auction_detail")
                        .withString("id", attentionBean.getId())
                        .navigation();
            } else if ("auctionGoods".equals(attentionBean.getKind())) {
                // Appends the current time in milliseconds as the time parameter, so each opening
                // builds a different URL.
                String url = Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + attentionBean.getId() + "&time=" + System.currentTimeMillis();
                ARouter.getInstance().build("/visitor/auction_info_x5webview").withString("url", url).navigation(getContext());
            }
        }

    }

    @Override
    public void setAttentionData(AttentionData attentionData) {
        // The refresh spinner stops whatever the response holds.
        swipeRefreshLayout.setRefreshing(false);
        AttentionData.DataBean data = attentionData.getData();
        if (data != null) {
            // Three cases: flag set with followed items shows the followed list; flag set with
            // none shows the other list with the header; flag unset shows the other list without
            // the header.
            if (data.isFlag()) {
                if (data.getAttention() != null && data.getAttention().size() > 0) {
                    mRvAttention.setVisibility(View.VISIBLE);
                    mRvNoAttention.setVisibility(View.GONE);
                    // Item type 0 goes to kind "goods" and 1 to any other kind, including a null
                    // kind, so the multi-type adapter can pick a layout.
                    for (AttentionData.DataBean.AttentionBean attentionBean : data.getAttention()) {
                        if ("goods".equals(attentionBean.getKind())) {
                            attentionBean.setItemType(0);
                        } else {
                            attentionBean.setItemType(1);
                        }
                    }
                    attentionListAdapter.setNewData(data.getAttention());
                    if (data.getAttention() != null)
                        attentionListAdapter.setEnableLoadMore(data.getAttention().size() > 1);
                } else {
                    mRvAttention.setVisibility(View.GONE);
                    mRvNoAttention.setVisibility(View.VISIBLE);
                    attentionAdapter.setNewData(data.getNot_attention());
                    // Removing the header before adding it stops repeated refreshes from stacking
                    // it twice.
                    attentionAdapter.removeHeaderView(header);
                    attentionAdapter.addHeaderView(header);
                    attentionAdapter.setEnableLoadMore(data.getNot_attention() != null && data.getNot_attention().size() > 1);
                }
            } else {
                mRvAttention.setVisibility(View.GONE);
                mRvNoAttention.setVisibility(View.VISIBLE);
                attentionAdapter.removeHeaderView(header);
                attentionAdapter.setNewData(data.getNot_attention());
                // A null list returns early and leaves the load-more setting as it was.
                if (data.getNot_attention() == null) return;
                attentionAdapter.setEnableLoadMore(data.getNot_attention().size() > 1);
            }

        }
    }

    @Override
    public void addAttentionData(AttentionData attentionData) {
        // Both footers are completed because either list may have made the request.
        attentionListAdapter.loadMoreComplete();
        attentionAdapter.loadMoreComplete();
        AttentionData.DataBean data = attentionData.getData();
        if (data != null) {
            // Items go to the followed list only when the flag is set and that list is visible; in
            // every other case they go to the not-followed list.
            if (data.isFlag() && mRvAttention.getVisibility() == View.VISIBLE) {
                List<AttentionData.DataBean.AttentionBean> attentionList = data.getAttention();
                // A null list becomes empty so the loop and addData run, while the check below
                // still sees the original null and ends paging.
                if (attentionList == null) attentionList = new ArrayList<>();
                for (AttentionData.DataBean.AttentionBean attentionBean : attentionList) {
                    if ("goods".equals(attentionBean.getKind())) {
                        attentionBean.setItemType(0);
                    } else {
                        attentionBean.setItemType(1);
                    }
                }
                attentionListAdapter.addData(attentionList);
                // Fewer than 10 items marks the last page. For example, 7 items calls loadMoreEnd,
                // which shows the end footer and stops further requests from this list.
                if (data.getAttention() == null || data.getAttention().size() < 10) {
                    attentionListAdapter.loadMoreEnd();
                }

            } else {
                attentionAdapter.addData(data.getNot_attention());
                if (data.getNot_attention() == null || data.getNot_attention().size() < 10) {
                    attentionAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void addAttentionDataFail() {
        // The failed page is asked again from the footer of the list that asked for it.
        pageIndex--;
        // pageIndex was advanced when the request went out. For example, a failed request for page
        // 3 left it at 4, and it is now 3 again. Only a list whose footer is still loading
        // switches to the fail state.
        if (attentionListAdapter.isLoading()) attentionListAdapter.loadMoreFail();
        if (attentionAdapter.isLoading()) attentionAdapter.loadMoreFail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CommonEvent event) {
        String message = event.getMessage();
        // Only the login-refresh message triggers a reload; every other event is ignored.
        if (EventConfig.LOGIN_REFRENSH.equals(message)) {
            initData();
        }
    }
}
