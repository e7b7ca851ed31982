/*
 * Lets the user search either goods or auction items by keyword and tick results on or off,
 * posting each accepted toggle over EventBus. The intent's "type" extra picks one of two modes at
 * start-up, and that mode decides which adapter is built, which presenter request search and load
 * send, and which selection lists onItemClick edits. A keyword search resets the page to 1, and
 * each load-more request raises the page and repeats the same keyword with the ids already chosen.
 * The presenter answers through the AddGoodsView callbacks, which replace the list on page 1,
 * append on later pages and show a tip when there is nothing to list.
 */
package com.vellelio.juyiting.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.LiveAddAuctionsAdapter;
import com.vellelio.juyiting.adapter.LiveAddGoodsAdapter;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AddAuctionsData;
import com.vellelio.juyiting.bean.AddGoodsData;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.addgoods.AddGoodsPresenter;
import com.vellelio.juyiting.mvp.addgoods.AddGoodsView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：直播搜索商品
 */
@Route(path = "/root/live_search_goods", extras = 800)
public class LiveSearchGoodsActivity extends BaseMVPActivity implements BaseQuickAdapter.OnItemClickListener, AddGoodsView, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Values of the "type" intent extra; every type check here compares only against GOODS_TYPE,
     * so any other value takes the auction branch.
     */
    public static final int GOODS_TYPE = 0;
    public static final int AUCTIONS_TYPE = 1;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private LiveAddGoodsAdapter goodsAdapter;
    private AddGoodsPresenter presenter;
    /**
     * Page asked for last: set to 1 by a new search, raised by load, and lowered again when a
     * later page fails.
     */
    private int pageIndex;
    /**
     * Keyword of the current search, reused by load so that later pages match the first.
     */
    private String mWord;
    /**
     * Goods ticked now; it becomes the list passed in the intent and grows or shrinks as rows are
     * tapped, and its ids go out with each goods request.
     */
    private List<GoodsDetailModel> selectList = new ArrayList<>();
    /**
     * Snapshot of the goods chosen before this screen opened; nothing changes it after initView,
     * so it marks the items that can't be unticked while live.
     */
    private List<GoodsDetailModel> selectedList = new ArrayList<>();
    /**
     * Auction counterparts of selectList and selectedList, with the same roles.
     */
    private List<SingleAuctionDetailBean> auctionsSelectList = new ArrayList<>();
    private List<SingleAuctionDetailBean> auctionsSelectedList = new ArrayList<>();
    private LiveAddAuctionsAdapter auctionsAdapter;
    private int type = 0;
    /**
     * Compared with AddAuctionsActivity.LIVING_TYPE to decide whether the items chosen at opening
     * are locked.
     */
    private int liveType = 0;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.live_search_goods);
        // Binding has to follow setContentView so the lookups find the views that initView then
        // uses.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
    }

    private void initView() {
        // Read first because every later branch in this class depends on type and liveType.
        type = getIntent().getIntExtra("type", 0);
        liveType = getIntent().getIntExtra("liveType", 0);
        presenter = new AddGoodsPresenter(LiveSearchGoodsActivity.this);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        if (type == GOODS_TYPE) {
            // The intent's list becomes selectList itself, so taps edit that list, while
            // selectedList gets its own snapshot of the same items.
            selectList = (List<GoodsDetailModel>) getIntent().getSerializableExtra("selectList");
            selectedList.addAll(selectList);
            // Adapter starts empty; rows arrive only through a successful search.
            goodsAdapter = new LiveAddGoodsAdapter(null, true, false);
            goodsAdapter.bindToRecyclerView(recycleView);
            goodsAdapter.setOnItemClickListener(this);
            // Reaching the end of the list calls onLoadMoreRequested, which goes on to load.
            goodsAdapter.setOnLoadMoreListener(this, recycleView);
        } else {
            auctionsSelectList = (List<SingleAuctionDetailBean>) getIntent().getSerializableExtra("selectList");
            auctionsSelectedList.addAll(auctionsSelectList);
            auctionsAdapter = new LiveAddAuctionsAdapter(null, true, false);
            auctionsAdapter.bindToRecyclerView(recycleView);
            auctionsAdapter.setOnItemClickListener(this);
            auctionsAdapter.setOnLoadMoreListener(this, recycleView);
        }
        SearchActivity.setEditTextInhibitInputSpeChat(edtSearch);
        edtSearch.setOnEditorActionListener((TextView v, int actionId, KeyEvent event) -> {
            // IME_NULL is what the editor reports for the Enter key, so both the search key and
            // Enter run the same search.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                mWord = edtSearch.getText().toString().trim();
                // A blank keyword counts as empty after trim; it only shows a toast and returns
                // false, leaving the list and page as they were.
                if (!TextUtils.isEmpty(mWord)) {
                    //软件盘搜索
                    hideSoftKeyboard();
                    // Page is reset before search so the result callbacks treat the answer as page
                    // 1 and replace the list.
                    pageIndex = 1;
                    search();
                    return true;
                } else {
                    Toast.makeText(LiveSearchGoodsActivity.this, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
                }
            }
            // Returning false for other actions leaves them to the editor's default handling.
            return false;
        });
    }

    /**
     * Sends the page and keyword with the ids of the items already chosen, or null when none are
     * chosen; for example two chosen goods with ids a and b give the array {a, b}.
     */
    private void search() {
        if (type == GOODS_TYPE) {
            if (selectList.size() > 0) {
                String[] choseGoodsID = new String[selectList.size()];
                for (int i = 0; i < choseGoodsID.length; i++)
                    choseGoodsID[i] = selectList.get(i).getId();
                presenter.requestGoodsList(pageIndex, mWord, choseGoodsID);
            } else
                presenter.requestGoodsList(pageIndex, mWord, null);
        } else {
            if (auctionsSelectList.size() > 0) {
                String[] choseGoodsID = new String[auctionsSelectList.size()];
                for (int i = 0; i < choseGoodsID.length; i++)
                    choseGoodsID[i] = auctionsSelectList.get(i).getId();
                presenter.requestAuctionGoodsList(pageIndex, mWord, choseGoodsID);
            } else
                presenter.requestAuctionGoodsList(pageIndex, mWord, null);
        }
    }

    /**
     * Raises the page and sends the same request as search; after a page-1 search the first
     * load-more asks for page 2 with the same keyword and chosen ids.
     */
    private void load() {
        pageIndex++;
        if (type == GOODS_TYPE) {
            if (selectList.size() > 0) {
                String[] choseGoodsID = new String[selectList.size()];
                for (int i = 0; i < choseGoodsID.length; i++)
                    choseGoodsID[i] = selectList.get(i).getId();
                presenter.requestGoodsList(pageIndex, mWord, choseGoodsID);
            } else
                presenter.requestGoodsList(pageIndex, mWord, null);
        } else {
            if (auctionsSelectList.size() > 0) {
                String[] choseGoodsID = new String[auctionsSelectList.size()];
                for (int i = 0; i < choseGoodsID.length; i++)
                    choseGoodsID[i] = auctionsSelectList.get(i).getId();
                presenter.requestAuctionGoodsList(pageIndex, mWord, choseGoodsID);
            } else
                presenter.requestAuctionGoodsList(pageIndex, mWord, null);
        }

    }

    /**
     * Both buttons only close the screen; each pick has already been posted over EventBus when its
     * row was tapped.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_confirm:
                finish();
                break;
        }
    }

    /**
     * peekDecorView returns null before the window has a decor view, and then there is no window
     * token to hide the keyboard from.
     */
    protected void hideSoftKeyboard() {
        View view = getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (type == GOODS_TYPE) {
            final GoodsDetailModel model = goodsAdapter.getData().get(position);
            goodsAdapter.notifyItemChanged(position);
            //如果是直播中添加，正在播放的商品不能取消
            if (liveType == AddAuctionsActivity.LIVING_TYPE && selectedList.contains(model)) {
                ToastUtils.showShort("直播中的商品不能取消！");
                return;
            }
            model.setIsSelect(!model.isIsSelect());
            // Tick adds to the list and untick removes one equal entry, so the list follows the
            // row's new state.
            if (model.isIsSelect()) {
                selectList.add(model);
            } else {
                if (selectList.contains(model)) {
                    selectList.remove(model);
                }
            }
            EventBus.getDefault().post(new CommonEvent(EventConfig.LIVE_SEARCH_GOODS, model));
        } else {
            final SingleAuctionDetailBean model = auctionsAdapter.getData().get(position);
            //如果是直播中添加，正在播放的商品不能取消
            if (liveType == AddAuctionsActivity.LIVING_TYPE && auctionsSelectedList.contains(model)) {
                ToastUtils.showShort("直播中的拍品不能取消！");
                return;
            }
            model.setIsSelect(!model.isIsSelect());
            auctionsAdapter.notifyItemChanged(position);
            if (model.isIsSelect()) {
                auctionsSelectList.add(model);
            } else {
                if (auctionsSelectList.contains(model)) {
                    auctionsSelectList.remove(model);
                }
            }
            EventBus.getDefault().post(new CommonEvent(EventConfig.LIVE_SEARCH_GOODS, model));
        }

    }

    @Override
    public void getDataSuccess(AddGoodsData result) {
        // Tip hidden and confirm shown up front; only the empty page-1 case turns them back.
        tvTips.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.VISIBLE);
        if (pageIndex == 1) {
            if (result.getData() != null && result.getData().size() > 0) {
                goodsAdapter.setNewData(result.getData());
                goodsAdapter.setEnableLoadMore(result.isHasNext());
            } else {
                goodsAdapter.setNewData(null);
                tvTips.setText(type == GOODS_TYPE ? "暂无相关商品" : "暂无相关拍品");
                tvTips.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
            }
        } else {
            goodsAdapter.loadMoreComplete();
            goodsAdapter.addData(result.getData());
            if (!result.isHasNext()) {
                goodsAdapter.loadMoreEnd();
            }
        }
    }

    /**
     * The tip text is always set but shown only when the first page fails. A failed later page
     * keeps its rows, shows the toast and lets load-more ask for the same page again.
     */
    @Override
    public void requestDataFail(String msg) {
        ToastUtils.showShort(msg);
        tvTips.setText(type == GOODS_TYPE ? "暂无相关商品" : "暂无相关拍品");
        if (pageIndex == 1) {
            tvTips.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
        } else {
            pageIndex--;
            goodsAdapter.loadMoreFail();
        }
    }

    @Override
    public void getAuctionsDataSuccess(AddAuctionsData data) {
        tvTips.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.VISIBLE);
        if (pageIndex == 1) {
            if (data.getData() != null && data.getData().size() > 0) {
                auctionsAdapter.setNewData(data.getData());
                auctionsAdapter.setEnableLoadMore(data.isHasNext());
            } else {
                auctionsAdapter.setNewData(null);
                tvTips.setText(type == GOODS_TYPE ? "暂无相关商品" : "暂无相关拍品");
                tvTips.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
            }
        } else {
            auctionsAdapter.loadMoreComplete();
            auctionsAdapter.addData(data.getData());
            if (!data.isHasNext()) {
                auctionsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void requestAuctionsDataFail(String msg) {
        ToastUtils.showShort(msg);
        tvTips.setText(type == GOODS_TYPE ? "暂无相关商品" : "暂无相关拍品");
        if (pageIndex == 1) {
            tvTips.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
        } else {
            pageIndex--;
            auctionsAdapter.loadMoreFail();
        }
    }

    @Override
    public void requestShopGoodsSuccess(ResponseData<List<GoodsArrayBean>> responseData) {

    }

    @Override
    public void onLoadMoreRequested() {
        load();
    }
}
