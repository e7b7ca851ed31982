/*
 * Lets the user type a keyword, searches goods page by page through AddGoodsPresenter, and passes
 * the tapped item either to the /root/newcomer_price_setting route or back over EventBus. A search
 * from the keyboard stores the word in mWord and resets pageIndex to 1. Scrolling to the end of
 * the list calls load, which raises pageIndex and repeats the query with the same type and word.
 * Replies come back through requestShopGoodsSuccess or requestDataFail, which read pageIndex to
 * tell a fresh first page from an appended one, so pageIndex must already hold the requested page
 * when a reply arrives.
 */
package com.vellelio.juyiting.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseMVPActivity;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.GoodsSelectAdapter;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.AddAuctionsData;
import com.vellelio.juyiting.bean.AddGoodsData;
import com.vellelio.juyiting.bean.live.GoodsArrayBean;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.addgoods.AddGoodsPresenter;
import com.vellelio.juyiting.mvp.addgoods.AddGoodsView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 新人专享搜索商品
 */
@Route(path = "/root/activity_search_goods", extras = 800)
public class ActivitySearchGoodsActivity extends BaseMVPActivity implements BaseQuickAdapter.OnItemClickListener, AddGoodsView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    private GoodsSelectAdapter goodsSelectAdapter;
    /**
     * Page number of the latest request; 1 means a fresh search, and every reply handler branches
     * on it.
     */
    private int pageIndex;
    /**
     * GROUD_TYPE is never compared directly: any type other than NEW_TYPE takes the EventBus path
     * in onItemClick.
     */
    public static final int GROUD_TYPE = 1;
    public static final int NEW_TYPE = 2;
    /**
     * Read from the "type" intent extra in initView, defaulting to NEW_TYPE; it is sent with every
     * query and picks where a tapped item goes.
     */
    private int type = NEW_TYPE; //搜索类型
    private AddGoodsPresenter presenter;
    /**
     * Keyword of the current search; load reuses it, so later pages match the first page even if
     * the box has since been edited.
     */
    private String mWord;
    private int liveType = 0;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
    }

    private void initView() {
        type = getIntent().getIntExtra("type", NEW_TYPE);
        presenter = new AddGoodsPresenter(this);
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; handing it the RecyclerView lets its load-more footer call
        // onLoadMoreRequested when the list is scrolled to the end.
        goodsSelectAdapter = new GoodsSelectAdapter(null);
        goodsSelectAdapter.bindToRecyclerView(recycleView);
        goodsSelectAdapter.setOnItemClickListener(this);
        goodsSelectAdapter.setOnLoadMoreListener(this, recycleView);
        SearchActivity.setEditTextInhibitInputSpeChat(edtSearch);
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Both the search key and a plain Enter (IME_NULL) start a search; returning true
            // consumes the action, and blank input only shows a toast, sends nothing and keeps the
            // old results.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                String word = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(word)) {
                    mWord = word;
                    hideSoftKeyboard();
                    // Resetting to 1 before the query makes the reply replace the list instead of
                    // appending to it.
                    pageIndex = 1;
                    search();
                    return true;
                } else {
                    Toast.makeText(this, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            return false;
        });
    }

    private void search() {
        presenter.searchShopGoods(pageIndex, type, mWord);
    }

    private void load() {
        // Incremented before the request, so the number sent is the next page: after page 1 has
        // loaded, a scroll asks for page 2.
        pageIndex++;
        presenter.searchShopGoods(pageIndex, type, mWord);
    }

    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @OnClick({R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    protected void hideSoftKeyboard() {
        // peekDecorView returns null when the window has no decor yet, and then there is no window
        // token whose keyboard could be hidden.
        View localView = getWindow().peekDecorView();
        if (null != localView) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(localView.getWindowToken(), 0);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // SELECT_GOODS_FINISH is posted before either branch; for NEW_TYPE the bean travels as the
        // "goodsBean" extra, otherwise it is posted with SELECT_GOODS after finish.
        GoodsArrayBean bean = goodsSelectAdapter.getData().get(position);
        if (bean != null) {
            EventBus.getDefault().post(new CommonEvent(EventConfig.SELECT_GOODS_FINISH));
            if (type == NEW_TYPE) {
                ARouter.getInstance().build("/root/newcomer_price_setting").withSerializable("goodsBean", bean).navigation();
                finish();
            } else {
                finish();
                EventBus.getDefault().post(new CommonEvent(EventConfig.SELECT_GOODS, bean));
            }
        }
    }

    @Override
    public void getDataSuccess(AddGoodsData result) {

    }

    @Override
    public void getAuctionsDataSuccess(AddAuctionsData result) {

    }

    @Override
    public void requestDataFail(String info) {
        ToastUtils.showShort(info);
        tvTips.setVisibility(View.VISIBLE);
        // A failed later page is asked again from the footer.
        if (pageIndex > 1) {
            // Stepping back keeps pageIndex on the last page that arrived, so the retry asks for
            // the same page: page 3 fails, the index drops to 2, and the next load raises it to 3
            // again.
            pageIndex--;
            goodsSelectAdapter.loadMoreFail();
        }
    }

    @Override
    public void requestAuctionsDataFail(String info) {

    }

    @Override
    public void requestShopGoodsSuccess(ResponseData<List<GoodsArrayBean>> data) {
        tvTips.setVisibility(View.GONE);
        // Page 1 replaces the list; load-more stays on only when more than 9 items came back (10
        // or more), and a null or empty result clears the list and shows the tips view.
        if (pageIndex == 1) {
            if (data.getData() != null && data.getData().size() > 0) {
                goodsSelectAdapter.setNewData(data.getData());
                goodsSelectAdapter.setEnableLoadMore(data.getData().size() > 9);
            } else {
                goodsSelectAdapter.setNewData(null);
                tvTips.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages first end the footer's loading state; an empty or null page ends paging,
            // otherwise the items are appended.
            goodsSelectAdapter.loadMoreComplete();
            if (data.getData() == null || data.getData().size() <= 0) {
                goodsSelectAdapter.loadMoreEnd();
            } else {
                goodsSelectAdapter.addData(data.getData());
            }
        }

    }

    @Override
    public void onLoadMoreRequested() {
        load();
    }
}
