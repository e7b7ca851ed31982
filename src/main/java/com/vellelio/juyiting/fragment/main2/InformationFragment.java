/*
 * Shows a paged list of information items loaded through InformationPresenter, with
 * pull-to-refresh, load-more paging and an optional keyword search mode. The fields pageIndex,
 * mWord and isSearch are shared state: every request path (first visibility, refresh, search
 * action, load-more) reads them to choose between getInformationList and searchInformationList.
 * The presenter answers through getListSuccess for a fresh first page, loadMoreListSuccess or
 * loadMoreEnd for later pages, and getListFail on error. onCreateView binds views and builds the
 * presenter, but the first fetch waits until setUserVisibleHint reports the fragment visible.
 */
package com.vellelio.juyiting.fragment.main2;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.InformationListAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.InformationData;
import com.vellelio.juyiting.mvp.information.InformationPresenter;
import com.vellelio.juyiting.mvp.information.InformationView;
import com.vellelio.juyiting.utils.CommonUtils;
import com.vellelio.juyiting.widget.YFLayoutManager;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InformationFragment extends BaseMVPFragment<InformationPresenter>
        implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, InformationView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.rv_information)
    RecyclerView rvInformation;
    @BindView(R.id.srl_information)
    SwipeRefreshLayout srlInformation;
    @BindView(R.id.iv_to_top)
    ImageView ivToTop;
    private InformationPresenter mPresenter;
    /**
     * One-based page counter: reset to 1 for every fresh load, raised before each load-more
     * request, and lowered again in getListFail when a later page fails.
     */
    private int pageIndex = 1;
    private InformationListAdapter mAdapter;
    /**
     * Last trimmed keyword; it is sent with every request while isSearch is true, and only the
     * cancel button clears it.
     */
    private String mWord = "";
    private boolean isSearch = false;

    @Override
    @NonNull
    public InformationPresenter initDaggerPresenter() {
        return mPresenter;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_informationl);
        // Binding must come first because initViews and initListener use the bound views, and
        // initListener also needs the adapter that initViews creates.
        ButterKnife.bind(this, getContentView());
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        mPresenter = new InformationPresenter(this);
        initViews();
        initListener();
    }

    /**
     * Makes the visibility-triggered first load happen once; refreshes and searches go through
     * initDatas directly.
     */
    private boolean isFirst = true;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If the hint arrives before the content view exists, nothing loads and isFirst stays
        // true, so the next visible hint after onCreateView does the first load.
        if (isVisibleToUser && getContentView() != null && isFirst) {
            initDatas();
            isFirst = false;
        }
    }

    private void initViews() {
        rvInformation.setLayoutManager(new YFLayoutManager(getActivity()));
        rvInformation.setFocusableInTouchMode(false);
        mAdapter = new InformationListAdapter(null);
        mAdapter.bindToRecyclerView(rvInformation);
        mAdapter.setEmptyView(R.layout.layout_empty);
    }

    private void initListener() {
        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnLoadMoreListener(this, rvInformation);
        srlInformation.setOnRefreshListener(this);
        setEditTextInhibitInputSpeChat(edtSearch);
        // Returns true only when a search was started; an empty keyword shows a toast and returns
        // false, leaving the action unhandled.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            // search on IME search action or unspecified action (e.g. enter)
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                InputMethodManager manager = (InputMethodManager)
                        getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                mWord = edtSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(mWord)) {
                    isSearch = true;
                    hideSoftKeyboard();
                    // Starting again at page one makes the results arrive through getListSuccess,
                    // which replaces the list rather than appending to it.
                    pageIndex = 1;
                    mPresenter.searchInformationList(pageIndex, mWord);
                    return true;
                } else {
                    Toast.makeText(getActivity(), "请输入搜索内容！", Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        });
        rvInformation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                YFLayoutManager layoutManager = (YFLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // The back-to-top button appears once the first visible row is at index 5 or
                // later; for indices 0 to 4 it is hidden.
                if (firstVisibleItemPosition > 4) {
                    ivToTop.setVisibility(View.VISIBLE);
                } else {
                    ivToTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /***设置editext禁止输入特殊字符***/
    public void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            // The class lists ASCII and full-width punctuation; a character matching any of them
            // rejects the text being inserted.
            Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}:;,\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]");

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted chunk is tested, so pasting "ab#c" drops all four characters,
                // not only the '#'; returning null keeps the input unchanged.
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    ToastUtils.showShort("不能输入特殊符号");
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces the field's whole filter array, so any filter set earlier on this
        // EditText no longer applies.
        editText.setFilters(new InputFilter[]{filter});
    }

    /**
     * Every fresh load starts from page one and uses search mode when isSearch is set.
     */
    private void initDatas() {
        pageIndex = 1;
        if (isSearch) {
            mPresenter.searchInformationList(pageIndex, mWord);
        } else {
            mPresenter.getInformationList(pageIndex);
        }
    }

    @OnClick({R.id.iv_search, R.id.tv_cancel, R.id.iv_to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                rlSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel:
                // Search state is cleared before onRefresh so the refresh reloads the plain,
                // unfiltered list.
                isSearch = false;
                mWord = "";
                edtSearch.setText("");
                rlSearch.setVisibility(View.GONE);
                onRefresh();
                break;
            case R.id.iv_to_top:
                rvInformation.smoothScrollToPosition(0);
                break;
        }
    }

    @Override
    public void onRefresh() {
        initDatas();
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request; if that page fails, getListFail brings it back
        // so the next load-more asks for the same page.
        pageIndex++;
        if (isSearch) {
            mPresenter.searchInformationList(pageIndex, mWord);
        } else {
            mPresenter.getInformationList(pageIndex);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tap is handled only when CommonUtils.isFastClick returns false.
        if (!CommonUtils.isFastClick()) {
            InformationData informationData = mAdapter.getData().get(position);
            // Opens the detail page in the web view route, built from HTML_HOST plus the item id;
            // for id 42 the URL ends with "news-detail.html?id=42".
            ARouter.getInstance().build("/visitor/x5webview")
                    .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/news/news-detail.html?id="
                            + informationData.getId())
                    .navigation(getContext());
        }
    }


    @Override
    public void getListSuccess(ResponseData<List<InformationData>> listResponseData) {
        // Null checks cover callbacks that arrive after the bound views have been cleared.
        if (srlInformation != null && srlInformation.isRefreshing()) {
            srlInformation.setRefreshing(false);
        }
        if (mAdapter != null) {
            mAdapter.setNewData(listResponseData.getData());
            // Paging is enabled only when the first page has more than three items; a null list or
            // one with three or fewer items turns load-more off.
            mAdapter.setEnableLoadMore(listResponseData.getData() != null && listResponseData.getData().size() > 3);
        }
    }

    @Override
    public void loadMoreListSuccess(ResponseData<List<InformationData>> listResponseData) {
        if (mAdapter != null) {
            // Appends the page to the existing rows and clears the adapter's loading state so
            // another load-more can fire.
            mAdapter.addData(listResponseData.getData());
            mAdapter.loadMoreComplete();
        }
    }

    @Override
    public void loadMoreEnd() {
        if (mAdapter != null) {
            // Tells the adapter there are no further pages, so it stops asking for more.
            mAdapter.loadMoreEnd();
        }
    }

    @Override
    public void getListFail(String errorMsg) {
        // The spinner is stopped and a failed load-more is reported; the list keeps its current
        // contents.
        if (srlInformation != null && srlInformation.isRefreshing()) {
            srlInformation.setRefreshing(false);
        }
        // Only a failed later page is rolled back: if page 3 fails, pageIndex returns to 2 and the
        // adapter shows its retry state; a failed page one leaves pageIndex at 1.
        if (pageIndex > 1) {
            pageIndex--;
            if (mAdapter != null) {
                mAdapter.loadMoreFail();
            }
        }
    }
}
