/*
 * Shows the top-placement screen for either posts or auctions, picked by the int extra read in
 * initView, with two switchable lists: the ranking for a time slot and the user's own placed
 * items, which are paged by pageIndex. onCreateView binds the views, builds both adapters, wires
 * the listeners and then fires both requests. The presenter answers through the StickTopView
 * callbacks, which fill the adapters and stop the refresh spinner. currentTime holds the selected
 * slot and is shared by every request, so picking a new slot in the drop-down reloads both lists.
 */
package com.vellelio.juyiting.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.TopMyAdapter;
import com.vellelio.juyiting.adapter.TopRankingAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.PostTopModel;
import com.vellelio.juyiting.mvp.stickTop.StickTopPresenter;
import com.vellelio.juyiting.mvp.stickTop.StickTopView;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.CustomPopWindow;

import java.util.List;

/**
 * Registered with ARouter under this path so other screens can open it by path, passing TYPE as an
 * int extra.
 */
@Route(path = "/visitor/top_ranking_list", extras = 800)
public class StickTopAcctivity extends BaseMVPActivity<StickTopPresenter> implements StickTopView, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_return)
    ImageView ivReturn;
    @BindView(R.id.tv_top_inst)
    TextView tvTopInst;
    @BindView(R.id.tv_top_ranking)
    TextView tvTopRanking;
    @BindView(R.id.view_top_ranking)
    View viewTopRanking;
    @BindView(R.id.tv_top_my)
    TextView tvTopMy;
    @BindView(R.id.view_top_my)
    View viewTopMy;
    @BindView(R.id.iv_icon_time)
    ImageView ivIconTime;
    @BindView(R.id.tv_show_time)
    TextView tvShowTime;
    @BindView(R.id.iv_icon_down)
    ImageView ivIconDown;
    @BindView(R.id.rv_top_ranking)
    RecyclerView rvTopRanking;
    @BindView(R.id.rv_top_my)
    RecyclerView rvTopMy;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_select_top)
    TextView tvSelectTop;
    @BindView(R.id.title_tv)
    TextView titleTv;


    /**
     * Both adapters are created in initView with null data and the screen type; the presenter
     * callbacks later replace or extend their contents.
     */
    private TopRankingAdapter topRankingAdapter;
    private TopMyAdapter topMyAdapter;
    /**
     * Intent extra key. initView falls back to POST_TYPE when the extra is absent, and every
     * branch here tests only for POST_TYPE, so any other value is handled as auction.
     */
    public static final String TYPE = "type";
    public static final int POST_TYPE = 0;//post
    public static final int AUCTION_TYPE = 1;//拍卖
    private int type;//post 0 ,  auction 1

    /**
     * The presenter receives this activity as its StickTopView.
     */
    @Override
    public StickTopPresenter initDaggerPresenter() {
        return new StickTopPresenter(this);
    }

    /**
     * Order matters: bind fills the fields that initView uses, and initView sets type and creates
     * the adapters that initListener and both requests rely on.
     */
    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_stick_top);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initListener();
        requestTopListData();
        requestTopMyData();
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(this);
        // Load-more moves to the next page before requesting it; loadPostMySuccess appends that
        // page and getPostMyFailed steps the page back.
        topMyAdapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            requestTopMyData();
        }, rvTopMy);
        topMyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_money:
                    // The id comes from the row's post for POST_TYPE and from its auction goods
                    // type otherwise, and type is passed on with it.
                    String id = type == POST_TYPE ? topMyAdapter.getData().get(position).getPost().getId() : topMyAdapter.getData().get(position).getAuctionGoodsType().getId();
                    ARouter.getInstance().build("/root/top_order").withInt("type", type).withString("id", id).navigation();
                    break;
            }
        });
    }

    private void initView() {
        // Read first, because the title, the hint text and both adapters depend on it.
        type = getIntent().getIntExtra(TYPE, POST_TYPE);
        titleTv.setText(type == POST_TYPE ? "我要置顶" : "拍卖置顶榜");
        tvSelectTop.setText(type == POST_TYPE ? "选择帖子置顶" : "选择专场/个拍置顶");
        topRankingAdapter = new TopRankingAdapter(null, type);
        topRankingAdapter.bindToRecyclerView(rvTopRanking);
        topRankingAdapter.setEmptyView(R.layout.layout_empty);
        topMyAdapter = new TopMyAdapter(null, type);
        topMyAdapter.bindToRecyclerView(rvTopMy);
        topMyAdapter.setEmptyView(R.layout.layout_empty);
        // The screen opens on the ranking tab.
        setShowUI(true);
    }

    @OnClick({R.id.iv_return, R.id.tv_top_inst, R.id.tv_top_ranking, R.id.tv_top_my, R.id.iv_icon_down, R.id.tv_select_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_top_inst:
                // The page path is appended to the configured HTML host to build the URL for the
                // web view screen.
                ARouter.getInstance().build("/visitor/x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/topRuls.html")
                        .navigation(getContext());
                break;
            case R.id.tv_top_ranking:
                setShowUI(true);
                break;
            case R.id.tv_top_my:
                setShowUI(false);
                break;
            case R.id.iv_icon_down:
                showTimePopupUI();
                break;
            case R.id.tv_select_top:
                ARouter.getInstance().build("/root/select_top_list").withInt("type", type).navigation();
                break;
        }
    }

    /**
     * The four slot labels of the most recently shown popup; they stay null until the popup has
     * been shown once.
     */
    private TextView tvTime1;
    private TextView tvTime2;
    private TextView tvTime3;
    private TextView tvTime4;
    /**
     * Selected slot. Every request sends it, and the popup highlights the label whose text matches
     * it.
     */
    private String currentTime = "00:00-06:00";


    private void showTimePopupUI() {
        // The arrow points up while the popup is open; the dismiss listener turns it back down.
        ivIconDown.setImageResource(R.mipmap.ic_up_gray);
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(this).inflate(R.layout.pop_layout_time_frag, null);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setOnDissmissListener(() -> ivIconDown.setImageResource(R.mipmap.ic_down_gray))
                .create()
                .showAsDropDown(ivIconDown, 0, 0);
        // Each showing inflates a fresh layout, so these fields are reassigned to the new labels
        // every time.
        tvTime1 = (TextView) view.findViewById(R.id.tv_time_1);
        tvTime2 = (TextView) view.findViewById(R.id.tv_time_2);
        tvTime3 = (TextView) view.findViewById(R.id.tv_time_3);
        tvTime4 = (TextView) view.findViewById(R.id.tv_time_4);
        // Highlights the label whose text equals currentTime; if none matches, no label is
        // highlighted.
        if (tvTime1.getText().toString().equals(currentTime))
            setTimeFragUI(tvTime1);
        else if (tvTime2.getText().toString().equals(currentTime))
            setTimeFragUI(tvTime2);
        else if (tvTime3.getText().toString().equals(currentTime))
            setTimeFragUI(tvTime3);
        else if (tvTime4.getText().toString().equals(currentTime))
            setTimeFragUI(tvTime4);
        // Each label stores its text as the new slot, shows it in the header, recolours the labels
        // and reloads, then closes the popup.
        tvTime1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTime = tvTime1.getText().toString();
                tvShowTime.setText(currentTime);
                setTimeFragUIAndRequest(tvTime1);
                customPopWindow.dissmiss();
            }
        });
        tvTime2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTime = tvTime2.getText().toString();
                tvShowTime.setText(currentTime);
                setTimeFragUIAndRequest(tvTime2);
                customPopWindow.dissmiss();
            }
        });
        tvTime3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTime = tvTime3.getText().toString();
                tvShowTime.setText(currentTime);
                setTimeFragUIAndRequest(tvTime3);
                customPopWindow.dissmiss();
            }
        });
        tvTime4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentTime = tvTime4.getText().toString();
                tvShowTime.setText(currentTime);
                setTimeFragUIAndRequest(tvTime4);
                customPopWindow.dissmiss();
            }
        });
    }


    /**
     * Resets all four labels to the normal colour and then colours the chosen one; it returns
     * early if the labels have not been bound yet.
     */
    private void setTimeFragUI(TextView select) {
        if (tvTime1 == null || tvTime2 == null || tvTime3 == null || tvTime4 == null)
            return;
        tvTime1.setTextColor(getResources().getColor(R.color.text_color));
        tvTime2.setTextColor(getResources().getColor(R.color.text_color));
        tvTime3.setTextColor(getResources().getColor(R.color.text_color));
        tvTime4.setTextColor(getResources().getColor(R.color.text_color));
        select.setTextColor(getResources().getColor(R.color.colorPrimary));

    }

    /**
     * Applies the same recolouring, then reloads both tabs for the newly chosen slot.
     */
    private void setTimeFragUIAndRequest(TextView select) {
        if (tvTime1 != null && tvTime2 != null && tvTime3 != null && tvTime4 != null) {
            tvTime1.setTextColor(getResources().getColor(R.color.text_color));
            tvTime2.setTextColor(getResources().getColor(R.color.text_color));
            tvTime3.setTextColor(getResources().getColor(R.color.text_color));
            tvTime4.setTextColor(getResources().getColor(R.color.text_color));
            select.setTextColor(getResources().getColor(R.color.colorPrimary));
        }
        // Both lists depend on the slot, so both are reloaded whichever tab is active.
        requestTopListData();
        // Reset before requestTopMyData, which reads pageIndex; requestTopListData does not read
        // it, so the call order above does not matter.
        pageIndex = 1;
        requestTopMyData();
    }

    /**
     * Switches tabs only by visibility, with no reload. The lists use INVISIBLE while the
     * indicator bars use GONE, and any running refresh spinner is stopped.
     */
    private void setShowUI(boolean isTop) {
        rvTopRanking.setVisibility(isTop ? View.VISIBLE : View.INVISIBLE);
        rvTopMy.setVisibility(isTop ? View.INVISIBLE : View.VISIBLE);
        if (isTop) {
            tvTopRanking.setTextColor(getResources().getColor(R.color.colorPrimary));
            viewTopRanking.setVisibility(View.VISIBLE);
            tvTopMy.setTextColor(getResources().getColor(R.color.text_black));
            viewTopMy.setVisibility(View.GONE);
        } else {
            tvTopRanking.setTextColor(getResources().getColor(R.color.text_black));
            viewTopRanking.setVisibility(View.GONE);
            tvTopMy.setTextColor(getResources().getColor(R.color.colorPrimary));
            viewTopMy.setVisibility(View.VISIBLE);
        }
        refreshLayout.setRefreshing(false);
    }

    /**
     * 1-based page of the user's list. It is reset to 1 on refresh or slot change and incremented
     * by load-more.
     */
    private int pageIndex = 1;


    @Override
    public void onRefresh() {
        // The ranking indicator's visibility shows which tab is active, and only that tab is
        // reloaded. For example, on the second tab with pageIndex 3, a pull sets it to 1 and
        // requests the first page.
        if (viewTopRanking.getVisibility() == View.VISIBLE)
            requestTopListData();
        else {
            pageIndex = 1;
            requestTopMyData();
        }
    }

    /**
     * 获取置顶榜单数据
     */
    public void requestTopListData() {
        // The slot is sent with any "时间段" substring removed; the default "00:00-06:00" is sent
        // unchanged.
        if (type == POST_TYPE)
            getPresenter().getTopListData(currentTime.replaceAll("时间段", ""));
        else
            getPresenter().getAuctionTopListData(currentTime.replaceAll("时间段", ""));
    }

    /**
     * 我的置顶详情数据
     */
    public void requestTopMyData() {
        // The post branch asks for 10 rows per page, which matches the end-of-data threshold in
        // loadPostMySuccess; the auction branch passes only the page.
        if (type == POST_TYPE)
            getPresenter().getTopMyData(pageIndex, 10, currentTime.replaceAll("时间段", ""));
        else
            getPresenter().getAuctionTopMyData(pageIndex, currentTime.replaceAll("时间段", ""));
    }

    @Override
    public void getPostListSuccess(List<PostTopModel> postTopModels) {
        // Replaces the whole ranking; the empty view set in initView covers an empty result.
        topRankingAdapter.setNewData(postTopModels);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void getPostListFailed(String message) {
        T.showShort(message);
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void getPostMySuccess(List<PostTopModel> postTopModels) {
        // Replaces the list rather than appending, unlike loadPostMySuccess.
        topMyAdapter.setNewData(postTopModels);
        refreshLayout.setRefreshing(false);
    }

    /**
     * Appends a further page. A null page or one with fewer than 10 rows ends paging, so a page of
     * 7 stops load-more while a page of 10 leaves it open.
     */
    @Override
    public void loadPostMySuccess(List<PostTopModel> postTopModels) {
        topMyAdapter.loadMoreComplete();
        topMyAdapter.addData(postTopModels);
        if (postTopModels == null || postTopModels.size() < 10) {
            topMyAdapter.loadMoreEnd();
        }
    }

    /**
     * Example: a failed request for page 3 leaves pageIndex at 2, so the next load-more asks for
     * page 3 again; at page 1 it stays at 1.
     */
    @Override
    public void getPostMyFailed(String message) {
        T.showShort(message);
        refreshLayout.setRefreshing(false);
        // Also releases a pending load-more so it can be attempted again, for the same page.
        if (pageIndex > 1)
            pageIndex--;
        topMyAdapter.loadMoreComplete();
    }
}
