/*
 * Loads constellation categories from a CategoryPresenter into a pull-to-refresh list and posts
 * the one the user taps to the default EventBus. initView reads the previously chosen position
 * from the intent, starts the first request, and sets up an adapter that is given that position.
 * The presenter answers through getCategorySuccess or getCategoryFail. Both stop the refresh
 * spinner and decide whether pull-to-refresh stays available. A tap posts a CONSTELLATION_SELECT
 * event with the category name and its position, then closes the screen.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ConstellationAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.Category;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.category.CategoryPresenter;
import com.vellelio.juyiting.mvp.category.CategoryView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/root/constellation_select", extras = 800)
public class ConstellationtActivity extends BaseMVPActivity implements CategoryView {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    private ConstellationAdapter constellationAdapter;
    /**
     * Created directly in initView, and its results come back through this activity's CategoryView
     * callbacks.
     */
    private CategoryPresenter categoryPresenter;

    private int selectPosition = -1;//初始化默认没有选择

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // Reuses the activity_profession layout, so every id bound for this activity must exist in
        // that layout.
        setContentView(R.layout.activity_profession);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
    }

    private void initView() {
        // Falls back to -1 when the caller passed no position, so nothing is preselected.
        selectPosition = getIntent().getIntExtra("selectedPosition", -1);
        ((TextView) topbar.findViewById(R.id.title)).setText(getString(R.string.constellation_selection));
        categoryPresenter = new CategoryPresenter(this);
        categoryPresenter.requestConstellationCategory();

        // A pull re-sends the same request, and the result callbacks below turn the spinner off.
        swipeRefreshLayout.setOnRefreshListener(() -> categoryPresenter.requestConstellationCategory());

        // The adapter starts with no data, and rows arrive through setNewData in
        // getCategorySuccess.
        constellationAdapter = new ConstellationAdapter(null);
        constellationAdapter.setSelectedPosition(selectPosition);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        constellationAdapter.bindToRecyclerView(recyclerView);
        // Inflating the empty view needs the adapter to be bound to the RecyclerView already, so
        // this call must stay after bindToRecyclerView.
        constellationAdapter.setEmptyView(R.layout.layout_empty);
        constellationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so it matches the row the user
                // sees. The same position is sent with the event.
                Category category = constellationAdapter.getData().get(position);
                EventBus.getDefault().post(new CommonEvent(EventConfig.CONSTELLATION_SELECT, category.getName(), position));
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void getCategoryFail(String e) {
        // Leaves pull-to-refresh enabled so the user can retry by pulling again.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void getCategorySuccess(List<Category> categories) {
        swipeRefreshLayout.setRefreshing(false);
        // Once data has loaded, pull-to-refresh is switched off, so the list offers no further
        // refresh.
        swipeRefreshLayout.setEnabled(false);
        constellationAdapter.setNewData(categories);
    }
}
