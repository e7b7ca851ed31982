/*
 * Runs a category search screen. The user types a query or taps a saved history entry, and picks
 * one of five categories from a popup menu. Each path hands a category number and text to the
 * Dagger-injected presenter. Results come back through the ISearchView methods, which hide the
 * history area and show a list built with a category-specific adapter; tapping a row routes to
 * that item's detail page. searchType is the shared state: the popup sets it, and the keyboard
 * search and popup re-search read it. History is stored in preferences as two parallel arrays of
 * texts and category numbers.
 */
package com.vellelio.juyiting.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.InformationListAdapter;
import com.vellelio.juyiting.adapter.KampoProfessorAdapter;
import com.vellelio.juyiting.adapter.SearchAuctionItemAdapter;
import com.vellelio.juyiting.adapter.SearchGoodsItemAdapter;
import com.vellelio.juyiting.adapter.SearchShopItemAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.HomeGoodsSearch;
import com.vellelio.juyiting.bean.HomeShopSearch;
import com.vellelio.juyiting.bean.InformationData;
import com.vellelio.juyiting.bean.KampoProfessorBean;
import com.vellelio.juyiting.bean.RecommendBean;
import com.vellelio.juyiting.mvp.search.DaggerSearchCompnent;
import com.vellelio.juyiting.mvp.search.SearchContract;
import com.vellelio.juyiting.mvp.search.SearchModule;
import com.vellelio.juyiting.mvp.search.SearchPresenter;
import com.vellelio.juyiting.utils.PrefUtil;
import com.vellelio.juyiting.widget.WrapLayout;
import com.vellelio.juyiting.widget.popwindow.SearchPopMenu;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 超级搜索
 */
@Route(path = "/visitor/search")
public class SearchActivity extends BaseMVPActivity implements SearchContract.ISearchView {

    @BindView(R.id.et_search)
    EditText mSearchEdit;
    @BindView(R.id.select_tv)
    TextView mSelectTv;
    @BindView(R.id.iv_delete_history)
    ImageView mDeleteIV;
    @BindView(R.id.wrap_layout_history)
    WrapLayout mWrapLayoutHistory;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.rl_history_layout)
    RelativeLayout mHistoryRL;
    @BindView(R.id.normal_ll)
    LinearLayout mNormalLL;
    @BindView(R.id.nothing_search_layout)
    View mNothingView;
    /**
     * Filled by initDaggerPresenter; every search path (popup pick, keyboard action, history tap)
     * calls its requestSearchData, and the results are shown by the ISearchView methods below.
     */
    @Inject
    SearchPresenter mPresenter;

    /**
     * Built in onCreateView after the views are bound; its item clicks set searchType, and its
     * dismissal restores the window's opacity.
     */
    SearchPopMenu mSearchPopMenu;
    /**
     * 搜索类型
     */
    private int searchType = 2;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        // Binding must come first: initHistoryLayout and initEvent use the bound fields, and
        // initEvent also needs mSearchPopMenu to exist before it registers listeners on it.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        //防止虚拟软键盘被弹出菜单覆盖
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initHistoryLayout();
        mSearchPopMenu = new SearchPopMenu(this);
        // Highlights the menu item for the starting category (2, the store search) so the popup
        // matches the label from the first open.
        mSearchPopMenu.initTextColor(searchType);
        initEvent();

    }

    private void initEvent() {
        mSearchPopMenu.setonClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps each menu item to a category number: store 2, goods 3, appraiser 1, auction
                // 4, advisory 5. An id outside these five leaves searchType as it was, but the
                // code below still re-runs the search.
                switch (v.getId()) {
                    case R.id.store_search:
                        //店铺搜索
                        searchType = 2;
                        mSelectTv.setText(getString(R.string.store_search));
                        break;
                    case R.id.goods_search:
                        //物品搜索
                        searchType = 3;
                        mSelectTv.setText(getString(R.string.goods_search));
                        break;
                    case R.id.appraiser_search:
                        //鉴定师
                        searchType = 1;
                        mSelectTv.setText(getString(R.string.appraiser_search));
                        break;
                    case R.id.auction_search:
                        //拍卖专场
                        searchType = 4;
                        mSelectTv.setText(getString(R.string.auction_search));
                        break;
                    case R.id.advisory_search:
                        //资讯
                        searchType = 5;
                        mSelectTv.setText(getString(R.string.advisory_search));
                        break;
                }
                mSearchPopMenu.initTextColor(searchType);
                mSearchPopMenu.dismiss();
                Editable editable = mSearchEdit.getText();
                String vlaue = editable!=null?editable.toString():null;
                // Switching category re-runs the current text right away; unlike the keyboard
                // path, this path sends the request even when the text is empty.
                mPresenter.requestSearchData(searchType, vlaue);
            }
        });

        //添加pop窗口关闭事件
        mSearchPopMenu.setOnDismissListener(() -> backgroundAlpha(1f));
        setEditTextInhibitInputSpeChat(mSearchEdit);
        //点击搜索按钮搜索数据
        mSearchEdit.setOnEditorActionListener((v, actionId, event) -> {
            // IME_NULL covers the Enter key of a hardware keyboard. The method returns true only
            // when a search was sent, or for the key-up that follows such a key-down; on empty
            // input it shows the toast and returns false, so the default editor handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                if (event != null && event.getAction() == KeyEvent.ACTION_UP) {
                    return true;
                }
                @SuppressLint("WrongConstant") InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

                // Because of trim, whitespace-only input counts as empty and gets the toast
                // instead of a search.
                String key = mSearchEdit.getText().toString().trim();
                if (!key.isEmpty()) {
                    hideSoftKeyboard();
                    mPresenter.requestSearchData(searchType, key);
                    return true;
                } else {
                    Toast.makeText(SearchActivity.this, "请输入搜索内容！", Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        });
    }

    /**
     * 设置输入框禁止输入特殊符号
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText) {

        // Android passes the text about to be inserted as source. The whole source is tested: one
        // listed symbol anywhere rejects the entire insertion, because returning "" replaces it
        // with nothing, while null keeps it unchanged. For example, pasting "ab#c" inserts nothing
        // and shows the toast, while typing "abc" passes.
        InputFilter inputFilter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The character class covers ASCII and full-width punctuation; letters, digits,
                // spaces, the ASCII hyphen, the underscore and straight quote marks are not in it,
                // so they pass.
                String speChat = "[`~!@#$%^&*()+=|{}:;,\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    ToastUtils.showShort("不能输入特殊符号");
                    return "";
                } else {
                    return null;
                }
            }
        };
        // setFilters replaces the field's filter array, so this becomes its only input filter.
        editText.setFilters(new InputFilter[]{inputFilter});

    }

    /**
     * 获取到dagger 注入的P层对象
     */
    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // Injection must finish before the return, since mPresenter stays null until injects(this)
        // runs; SearchModule is given this activity as the view.
        DaggerSearchCompnent.builder()
                .searchModule(new SearchModule(this))
                .build().injects(this);
        return mPresenter;
    }

    /**
     * 初始化流布局
     */
    private void initHistoryLayout() {
        // Cleared first so that rebuilding after a history delete doesn't leave stale or
        // duplicated entries.
        mWrapLayoutHistory.removeAllViews();
        //从本地读取出数据
        String[] mListContent = PrefUtil.getStringArray("homeSearchHistory");
        String[] mListTypeContent = PrefUtil.getStringArray("homeSearchTypeHistory");
        LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A single empty element is treated as no history and hides the whole section; empty
        // entries inside a longer array are just skipped by the loop.
        if (mListContent.length == 1 && TextUtils.isEmpty(mListContent[0])) {
            mHistoryRL.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < mListContent.length; i++) {
            if (!TextUtils.isEmpty(mListContent[i])) {
                LinearLayout mLinearLayout = (LinearLayout) mInflater.inflate(R.layout.history_layout_item, mWrapLayoutHistory, false);
                TextView mTextView = (TextView) mLinearLayout.findViewById(R.id.name);
                mTextView.setText(mListContent[i]);
                // Texts and category numbers are matched by index across the two arrays; the
                // category string rides in the tag until the entry is tapped.
                mTextView.setTag(mListTypeContent[i]);
                mWrapLayoutHistory.addView(mLinearLayout);
                mTextView.setOnClickListener(view -> {
                    String textCont = mTextView.getText().toString();
                    String textType = (String) mTextView.getTag();
                    mSearchEdit.setText(textCont);
                    mSearchEdit.setSelection(textCont.length());
                    // Searches with the category saved for that entry; searchType, the label and
                    // the popup highlight are left as they were.
                    mPresenter.requestSearchData(Integer.parseInt(textType), textCont);
                });
            }
        }
    }

    @OnClick({R.id.select_tv, R.id.iv_delete_history, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_tv:
                // Dims the window to half opacity while the popup is open; the dismiss listener
                // set in initEvent brings it back to 1.
                mSearchPopMenu.showSeerchDropDown(mSelectTv);
                backgroundAlpha(0.5f);
                break;
            case R.id.iv_delete_history:
                new QMUIDialog.MessageDialogBuilder(getContext())
                        .setMessage("是否删除历史搜索？")
                        .addAction("取消", new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        })
                        .addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                            @Override
                            public void onClick(QMUIDialog dialog, int index) {
                                // Both arrays are cleared together so they stay paired by index,
                                // then the layout is rebuilt from the cleared store.
                                PrefUtil.setStringArray("homeSearchHistory", null);
                                PrefUtil.setStringArray("homeSearchTypeHistory", null);
                                initHistoryLayout();
                                dialog.dismiss();
                            }
                        })
                        .create(R.style.QMUI_Dialog).show();
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }


    /**
     * 设置无数据的提示数据
     */
    @Override
    public void setNoThingSearchView(boolean isNoThing) {
        // INVISIBLE, unlike GONE, keeps the hidden view's space in the layout, so the page doesn't
        // shift when switching between the empty hint and the list.
        mNothingView.setVisibility(isNoThing ? View.VISIBLE : View.INVISIBLE);
        mNormalLL.setVisibility(isNoThing ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void searchFailed(String msg) {
        // Falls back to showing history; mNormalLL keeps whatever visibility it had.
        mHistoryRL.setVisibility(View.VISIBLE);
        mWrapLayoutHistory.setVisibility(View.VISIBLE);
        mNothingView.setVisibility(View.GONE);
        mRvContent.setVisibility(View.GONE);
    }

    @Override
    public void setShopSearchData(List<HomeShopSearch.HomeShopSearchBean> data) {
        // All five result setters share one pattern: hide history, show the list, set a fresh
        // layout manager and a new adapter over data, and route a tap by position. Each call
        // replaces the previous adapter instead of appending to it.
        mHistoryRL.setVisibility(View.GONE);
        mRvContent.setVisibility(View.VISIBLE);
        mWrapLayoutHistory.setVisibility(View.GONE);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        SearchShopItemAdapter shopItemAdapter = new SearchShopItemAdapter(data);
        shopItemAdapter.bindToRecyclerView(mRvContent);
        shopItemAdapter.setEnableLoadMore(true);
        shopItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeShopSearch.HomeShopSearchBean> beanList = adapter.getData();
                // Uses the same route and user_id key as the userCenter link type in
                // SchemeFilterActivity.
                ARouter.getInstance().build("/visitor/userCenter").withString("user_id", beanList.get(position).getUserId()).navigation(getContext());
            }
        });
    }

    @Override
    public void setGoodsSearchData(List<HomeGoodsSearch.HomeGoodsSearchBean> data) {
        mHistoryRL.setVisibility(View.GONE);
        mRvContent.setVisibility(View.VISIBLE);
        mWrapLayoutHistory.setVisibility(View.GONE);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        SearchGoodsItemAdapter goodsItemAdapter = new SearchGoodsItemAdapter(data);
        goodsItemAdapter.bindToRecyclerView(mRvContent);
        goodsItemAdapter.setEnableLoadMore(true);
        goodsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeGoodsSearch.HomeGoodsSearchBean> dataList = adapter.getData();
                // Uses the same route and goodsID key as the goodsDetail link type in
                // SchemeFilterActivity.
                ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", dataList.get(position).getGoosdId()).navigation(getContext());
            }
        });
    }

    @Override
    public void setApprasterSearchData(List<KampoProfessorBean> data) {
        mHistoryRL.setVisibility(View.GONE);
        mRvContent.setVisibility(View.VISIBLE);
        mWrapLayoutHistory.setVisibility(View.GONE);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        KampoProfessorAdapter professorAdapter = new KampoProfessorAdapter(data);
        professorAdapter.bindToRecyclerView(mRvContent);
        professorAdapter.setEnableLoadMore(true);
        professorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<KampoProfessorBean> dataList = professorAdapter.getData();
                ARouter.getInstance().build("/visitor/professor")
                        .withString("professorId",dataList.get(position).getId())
                        .navigation(getContext());
            }
        });
    }

    @Override
    public void setAuctionSearchData(List<RecommendBean.DataBean> data) {
        mHistoryRL.setVisibility(View.GONE);
        mRvContent.setVisibility(View.VISIBLE);
        mWrapLayoutHistory.setVisibility(View.GONE);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        SearchAuctionItemAdapter auctionAdapter = new SearchAuctionItemAdapter(data);
        auctionAdapter.bindToRecyclerView(mRvContent);
        auctionAdapter.setEnableLoadMore(true);
        auctionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RecommendBean.DataBean> dataList = auctionAdapter.getData();
                RecommendBean.DataBean bean = dataList.get(position);
                // Builds the same URL shape as the auction link type in SchemeFilterActivity, from
                // the tapped bean's id; the time parameter makes each tap's URL distinct.
                ARouter.getInstance().build("/visitor/auction_info_x5webview")
                        .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + bean.getId() + "&time=" + System.currentTimeMillis())
                        .navigation();
            }
        });
    }

    @Override
    public void setAdvisorySearchData(List<InformationData> data) {
        mHistoryRL.setVisibility(View.GONE);
        mRvContent.setVisibility(View.VISIBLE);
        mWrapLayoutHistory.setVisibility(View.GONE);
        mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        InformationListAdapter searchNewsItemAdapter = new InformationListAdapter(data);
        searchNewsItemAdapter.bindToRecyclerView(mRvContent);
        searchNewsItemAdapter.setEnableLoadMore(true);
        searchNewsItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InformationData bean = searchNewsItemAdapter.getData().get(position);
                // Carries no time parameter, so the same article always yields the same URL.
                ARouter.getInstance().build("/visitor/x5webview")
                        .withString("url",Contain.HTTPCONFIG.HTML_HOST + "yftdwap/news/news-detail.html?id=" + bean.getId())
                        .navigation(getContext());

            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Opacity runs from 0 (fully transparent) to 1 (opaque); setAttributes must be called
        // afterwards for the change to take effect.
        lp.alpha = bgAlpha; //0.0-1.0
        // The dim flag is added on every call and is never cleared here, even when opacity goes
        // back to 1.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }
}
