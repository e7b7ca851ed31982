/*
 * Search screen for either live rooms or knowledge videos, chosen once by the "type" intent extra
 * and fixed for the activity's life. A query comes from the keyboard's search action or from a
 * tapped history chip; both reset pageIndex to 1 and ask the presenter for that page, and reaching
 * the end of the list asks for the next page with the same word. The presenter answers through
 * searchSuccess, searchKnowledgeSuccess or searchFailed, which swap between the history panel and
 * the result list and either replace the adapter data on page 1 or append to it. Both adapters are
 * created, but only the one matching type is attached to the list.
 */
package com.vellelio.juyiting.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.LiveListAdapter;
import com.vellelio.juyiting.adapter.LiveReplayAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.KnowledgeVideo;
import com.vellelio.juyiting.bean.live.LiveListBean;
import com.vellelio.juyiting.mvp.liveSearch.DaggerLiveSearchCompnent;
import com.vellelio.juyiting.mvp.liveSearch.LiveSearchContract;
import com.vellelio.juyiting.mvp.liveSearch.LiveSearchModule;
import com.vellelio.juyiting.mvp.liveSearch.LiveSearchPresenter;
import com.vellelio.juyiting.utils.PrefUtil;
import com.vellelio.juyiting.utils.T;
import com.vellelio.juyiting.widget.WrapLayout;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/visitor/liveSearch")
public class LiveSearchActivity extends BaseMVPActivity<LiveSearchPresenter> implements LiveSearchContract.ILiveSearchView, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_history_layout)
    RelativeLayout rlHistoryLayout;
    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;
    @BindView(R.id.wrap_layout_history)
    WrapLayout wrapLayoutHistory;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    /**
     * Filled in by the injection inside initDaggerPresenter, and null until that has run.
     */
    @Inject
    public LiveSearchPresenter mPresenter;
    private LiveListAdapter mLiveAdapter;
    private LiveReplayAdapter mLiveReplayAdapter;
    /**
     * Page last requested. It is reset to 1 for each new query and raised by one per load-more,
     * and the success callbacks read it to choose between replacing and appending.
     */
    public int pageIndex = 1;
    public int type = 0;                    //0 直播 1 回播 进入搜索界面的类型

    /**
     * The two values of type; they also pick the history preference key and which presenter search
     * is called.
     */
    public final static int LIVE_TYPE = 0;
    public final static int KNOWLEDGE_TYPE = 1;
    /**
     * Query reused by load-more, taken from the trimmed edit text or from a history chip's text.
     */
    private String word;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_live_search);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initListener();
    }

    private void initView() {
        // Any value other than 0 takes the knowledge branch wherever the code compares with
        // LIVE_TYPE, but onBackPressed, onPause and onResume act only when the value is exactly
        // KNOWLEDGE_TYPE.
        type = getIntent().getIntExtra("type",0);
        // Both adapters start empty and both are always created, so initListener and searchFailed
        // can use either one whatever the type.
        mLiveAdapter = new LiveListAdapter(null);
        mLiveReplayAdapter = new LiveReplayAdapter(null);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext()));
        etSearch.setHint(type == LIVE_TYPE ? "主播、直播房间号" : "搜索藏知识");
        if(type == LIVE_TYPE){
            mLiveAdapter.bindToRecyclerView(rvContent);
            mLiveAdapter.setEnableLoadMore(true);
            // The empty layout is shown when a search returns no items.
            mLiveAdapter.setEmptyView(R.layout.layout_search_empty);
            // Load-more requests come back to onLoadMoreRequested on this activity.
            mLiveAdapter.setOnLoadMoreListener(this, rvContent);
        }else{
            mLiveReplayAdapter.bindToRecyclerView(rvContent);
            mLiveReplayAdapter.setEnableLoadMore(true);
            mLiveReplayAdapter.setEmptyView(R.layout.layout_search_empty);
            mLiveReplayAdapter.setOnLoadMoreListener(this, rvContent);
        }
        initHistoryLayout();
    }

    /**
     * Rebuilds the history chips from preferences and skips empty entries. It also resets
     * pageIndex to 1, and a chip tap sets it to 1 again, so the tap fetches the first page.
     */
    private void initHistoryLayout() {
        pageIndex = 1;
        wrapLayoutHistory.removeAllViews();
        if(type == LIVE_TYPE){
            String[] historys = PrefUtil.getStringArray("liveSearchHistory");
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < historys.length; i++) {
                if (!TextUtils.isEmpty(historys[i])) {
                    LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.history_layout_item, wrapLayoutHistory, false);
                    TextView textView = (TextView) layout.findViewById(R.id.name);
                    textView.setText(historys[i]);
                    wrapLayoutHistory.addView(layout);
                    // The listener reads the text of its own chip, so each chip searches for the
                    // word it shows, puts that word in the field and moves the cursor to its end.
                    textView.setOnClickListener(v -> {
                        word = textView.getText().toString();
                        etSearch.setText(word);
                        etSearch.setSelection(word.length());
                        pageIndex = 1;
                        mPresenter.searchData(pageIndex, word,null);
                    });
                }
            }
        }else{
            // Same as the live branch, but with the knowledge history key and searchKnowledgeData,
            // which takes no third argument; the live search passes null there.
            String[] historys = PrefUtil.getStringArray("knowledgeSearchHistory");
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            for (int i = 0; i < historys.length; i++) {
                if (!TextUtils.isEmpty(historys[i])) {
                    LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.history_layout_item, wrapLayoutHistory, false);
                    TextView textView = (TextView) layout.findViewById(R.id.name);
                    textView.setText(historys[i]);
                    wrapLayoutHistory.addView(layout);
                    textView.setOnClickListener(v -> {
                        word = textView.getText().toString();
                        etSearch.setText(word);
                        etSearch.setSelection(word.length());
                        pageIndex = 1;
                        mPresenter.searchKnowledgeData(pageIndex, word);
                    });
                }
            }
        }
    }

    @NonNull
    @Override
    public LiveSearchPresenter initDaggerPresenter() {
        // Builds the component with a module that holds this activity as the view, injects
        // mPresenter, and returns that same instance to the caller.
        DaggerLiveSearchCompnent.builder().liveSearchModule(new LiveSearchModule(this)).build().injects(this);
        return mPresenter;
    }

    @Override
    public void onBackPressed() {
        if(type == KNOWLEDGE_TYPE){
            // backPress returns true when the player consumed the press, and the activity then
            // stays open.
            if (JZVideoPlayer.backPress()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(type == KNOWLEDGE_TYPE){
            // In knowledge mode, stops any playing video when the screen leaves the foreground.
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(type == KNOWLEDGE_TYPE){
            if (mLiveReplayAdapter != null) {
                // Registers the replay adapter for player user actions again each time the screen
                // comes back.
                JZVideoPlayer.setJzUserAction(mLiveReplayAdapter);
            }
        }
    }

    private void initListener() {
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search key is handled here; returning false leaves every other action to
            // the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideSoftInput(this);
                word = etSearch.getText().toString().trim();
                // Empty or all-space input shows a toast and sends nothing, and true still marks
                // the action as handled.
                if (TextUtils.isEmpty(word)) {
                    ToastUtils.showShort("搜索内容不能为空");
                    return true;
                }
                pageIndex = 1;
                if(type == LIVE_TYPE){
                    mPresenter.searchData(pageIndex, word,null);
                }else{
                    mPresenter.searchKnowledgeData(pageIndex, word);
                }
                return true;
            }
            return false;
        });

        // Registered even in knowledge mode, where this adapter is not attached, so it fires only
        // for live results.
        mLiveAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a login, a tap opens the login flow and does nothing else.
                if (!LoginManager.getInstance().isLogin()) {
                    LoginManager.getInstance().toLogin(getContext());
                    return;
                }
                LiveListBean bean = mLiveAdapter.getData().get(position);
                // Only items of type 0 react. A status of "living" opens the live player on
                // Android 7.0 (API 24) or later and shows a toast otherwise, "preview" opens a web
                // page for the item, and any other status does nothing.
                if (bean.getItemType() == 0) {
                    if (bean.getStatus().equals("living")) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            ARouter.getInstance().build("/visitor/tx_live_video").withString("DATA", bean.getId()).navigation(LiveSearchActivity.this);
                        } else {
                            ToastUtils.showShort("当前手机系统版本暂不支持直播功能，可进行升级或更换其他手机再使用");
                        }
                    } else if (bean.getStatus().equals("preview")) {
                        // Built from the configured HTML host, with the item id and the current
                        // time in milliseconds, so the time parameter differs on every tap.
                        ARouter.getInstance().build("/visitor/x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/live/livePreviewDetail.html?fromApp=true&time=" + System.currentTimeMillis() + "&id=" + bean.getId()).navigation(getContext());
                    }
                }
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.iv_delete_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.iv_delete_history:
                TwoBtnDialog dialog = new TwoBtnDialog(this);
                dialog.show();
                dialog.setTitle("温馨提示!");
                dialog.setImageVis(false);
                dialog.setContent("是否删除历史搜索?");
                dialog.setLeft(getString(R.string.cancel));
                dialog.setRight(getString(R.string.delete));
                dialog.setOnLeftListent(v -> {
                    dialog.dismiss();
                });
                dialog.setOnRightListent(v -> {
                    dialog.dismiss();
                    // Clears only the history of the current type, then rebuilds the chip row from
                    // what is stored.
                    PrefUtil.setStringArray(type == LIVE_TYPE ? "liveSearchHistory" : "knowledgeSearchHistory",null);
                    initHistoryLayout();
                });
                break;
        }
    }
    @Override
    public void onLoadMoreRequested() {
        // Raised before the request, so the first load-more after a new search asks for page 2.
        pageIndex++;
        if(type == LIVE_TYPE){
            mPresenter.searchData(pageIndex, word,null);
        }else{
            mPresenter.searchKnowledgeData(pageIndex, word);
        }
    }

    @Override
    public void searchSuccess(List<LiveListBean> list) {
        // Any success hides the history and shows the list, even when the result is empty and the
        // adapter's empty view appears.
        rlHistoryLayout.setVisibility(View.GONE);
        wrapLayoutHistory.setVisibility(View.GONE);
        rvContent.setVisibility(View.VISIBLE);
        // Page 1 replaces the data and keeps load-more on only if at least 10 items came back;
        // later pages append and end load-more when fewer than 10 arrive. With 25 results, pages
        // of 10 and 10 keep it on and the page of 5 ends it. With exactly 10 results, one more
        // request returns an empty page and ends it.
        if (pageIndex == 1) {
            mLiveAdapter.setNewData(list);
            mLiveAdapter.setEnableLoadMore(list.size() >= 10);
        } else {
            mLiveAdapter.loadMoreComplete();
            mLiveAdapter.addData(list);
            if (list.size() < 10) {
                mLiveAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void searchKnowledgeSuccess(KnowledgeVideo data) {
        rlHistoryLayout.setVisibility(View.GONE);
        wrapLayoutHistory.setVisibility(View.GONE);
        rvContent.setVisibility(View.VISIBLE);
        List<KnowledgeVideo.DataBean> content = data.getData();
        // Unlike the live search, the end of results comes from the response's hasNext flag, not
        // from the page size.
        if (pageIndex == 1) {
            mLiveReplayAdapter.setNewData(content);
            mLiveReplayAdapter.setEnableLoadMore(data.isHasNext());
        } else {
            mLiveReplayAdapter.loadMoreComplete();
            mLiveReplayAdapter.addData(content);
            if(!data.isHasNext()){
                mLiveReplayAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void searchFailed(String msg) {
        // Shows the history again, hides the list and clears the loading footer of both adapters,
        // because either one may be waiting.
        T.showShort(this, msg);
        rlHistoryLayout.setVisibility(View.VISIBLE);
        wrapLayoutHistory.setVisibility(View.VISIBLE);
        rvContent.setVisibility(View.GONE);
        mLiveAdapter.loadMoreComplete();
        mLiveReplayAdapter.loadMoreComplete();
    }
}
