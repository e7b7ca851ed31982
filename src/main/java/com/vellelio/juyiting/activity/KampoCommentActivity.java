/*
 * Shows every praise entry for one appraiser, whose id arrives through the route, in a
 * pull-to-refresh list. onCreateView sets up the views, fills appraiserId through ARouter, builds
 * the list and then asks the presenter for data. The outcome comes back through setItemData,
 * addItemData or requestFaild, which stop the spinner and then fill the adapter or show a toast.
 * Swiping down repeats the same request. Tapping a row's avatar opens that user's history screen.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.RecommentAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.BeanVO.PraiseData;
import com.vellelio.juyiting.mvp.recomment.DaggerRecommentCompnent;
import com.vellelio.juyiting.mvp.recomment.RecommentContract;
import com.vellelio.juyiting.mvp.recomment.RecommentModule;
import com.vellelio.juyiting.mvp.recomment.RecommentPresenter;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/visitor/recomment")
public class KampoCommentActivity extends BaseMVPActivity<RecommentPresenter>
        implements RecommentContract.IRecommentView {


    @Autowired(name = "appraiserId")
    String appraiserId;
    private RecyclerView recyclerView;
    private RecommentAdapter recommentAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    @Inject
    public RecommentPresenter mPresenter;

    /**
     * The Dagger component, built on a module that wraps this view, fills mPresenter in injects().
     * The return has to come after that call, or it would return null.
     */
    @NonNull
    @Override
    public RecommentPresenter initDaggerPresenter() {
        //创建Presenter
        // 设置Module并build，用injects注入依赖
        DaggerRecommentCompnent.builder().recommentModule(
                new RecommentModule(this)).build().injects(this);
        return mPresenter;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_kampo_comment);

        ButterKnife.bind(this);

        // This must run before initData below, because the request reads appraiserId, which stays
        // null until ARouter copies the intent extra.
        ARouter.getInstance().inject(this);

        YFToolbar mToolbar = findViewById(R.id.kampo_comment_toolbar_view);
        TextView mTitleTextView = mToolbar.findViewById(R.id.title);
        mTitleTextView.setText("全部评价");

        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mSwipeRefreshLayout = findViewById(R.id.comment_fresh_layout);
        // A pull-to-refresh sends the same request again. setItemData then replaces the rows and
        // stops the spinner.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });


        initrecyclerView();
        initData();
        initListener();
    }

    /**
     * Sends the request for this appraiser's entries. The view callbacks further down receive the
     * result.
     */
    private void initData() {
        mPresenter.getRecommentsData(appraiserId);
    }

    private void initrecyclerView() {
        recyclerView = findViewById(R.id.kampo_recomment_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data. setEmptyView inflates its layout against the bound
        // RecyclerView, so the binding has to come first.
        recommentAdapter = new RecommentAdapter(null);
        recommentAdapter.bindToRecyclerView(recyclerView);
        recommentAdapter.setEmptyView(R.layout.layout_recomment_empty);
    }

    private void initListener() {
        recommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on the avatar child are handled. position indexes the adapter's
                // current data, so the user id comes from the row that was tapped.
                if (view.getId() == R.id.avatar_view) {
                    //跳转该用户的历史页面
                    String userId = recommentAdapter.getData().get(position).getUserid();
                    ARouter.getInstance()
                            .build("/visitor/kampoHistory")
                            .withString("userId", userId)
                            .navigation(getContext());
                }
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onRefreshEnd() {
        // Guards against calls that come before onCreateView has assigned the refresh layout.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @OnClick(R.id.back_button)
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                // 直接结束
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Replaces all rows with a fresh result, for example after a pull-to-refresh, and stops the
     * spinner first.
     */
    @Override
    public void setItemData(List<PraiseData> itemList) {
        onRefreshEnd();
        recommentAdapter.setNewData(itemList);
    }

    /**
     * Appends rows after the existing ones. It does nothing if the adapter has not been created
     * yet.
     */
    @Override
    public void addItemData(List<PraiseData> itemList) {
        if (recommentAdapter == null) {
            return;
        }
        onRefreshEnd();
        recommentAdapter.addData(itemList);
    }

    /**
     * Shows a short failure toast and leaves the current rows unchanged.
     */
    @Override
    public void requestFaild() {
        ToastUtils.showShort("请求数据失败");
    }
}
