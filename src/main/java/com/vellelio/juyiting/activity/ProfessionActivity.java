/*
 * Shows a list of profession categories loaded through CategoryPresenter and tracks which one the
 * user picks. Tapping the first row opens the sub-list screen with that category's children and
 * waits for its result under request code 1000, while tapping any other row selects its name at
 * once. The chosen name and row index are kept in fields and posted once over EventBus when the
 * screen is destroyed, so the caller learns the choice only after this screen closes.
 */
package com.vellelio.juyiting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ProfessionAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.Category;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.mvp.category.CategoryPresenter;
import com.vellelio.juyiting.mvp.category.CategoryView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/root/profession_select", extras = 800)
public class ProfessionActivity extends BaseMVPActivity implements CategoryView {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private CategoryPresenter categoryPresenter;
    private ProfessionAdapter professionAdapter;

    /**
     * Stays empty until the user taps a row or a sub-item comes back, so closing without a choice
     * posts no event even when a prior selection was passed in.
     */
    private String selectedName = ""; // 所选职业
    /**
     * Row index sent with the event; it starts from the "selectedPosition" extra, or -1 when that
     * extra is absent.
     */
    private int selectedPosition;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_profession);
        ButterKnife.bind(this);
        //让状态栏透明
        QMUIStatusBarHelper.translucent(this);
        //获取更改状态栏字体为深色
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
    }

    private void initView() {
        ((TextView) topbar.findViewById(R.id.title)).setText(getString(R.string.profession_selection));
        // The caller's previous row is only highlighted in the adapter; it is not copied into
        // selectedName.
        selectedPosition = getIntent().getIntExtra("selectedPosition", -1);
        String selectedText = getIntent().getStringExtra("selectedText");
        categoryPresenter = new CategoryPresenter(this);
        // The first load starts here, and pull-to-refresh repeats the same request.
        categoryPresenter.requestProfessionCategory();
        swipeRefreshLayout.setOnRefreshListener(() -> categoryPresenter.requestProfessionCategory());

        // Starts with no data; rows arrive in getCategorySuccess.
        professionAdapter = new ProfessionAdapter(null);
        professionAdapter.setSelectedPosition(selectedPosition);
        // Only row 0 opens a sub-list, so the caller's sub-item text is shown only when that row
        // was the previous choice.
        if (selectedPosition == 0) {
            professionAdapter.setSelectedText(selectedText);
        }
        LinearLayoutManager layout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layout);
        professionAdapter.bindToRecyclerView(recyclerView);
        professionAdapter.setEmptyView(R.layout.layout_empty);
        professionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Category category = professionAdapter.getData().get(position);
                professionAdapter.setSelectedPosition(position);
                selectedPosition = position;
                if (position == 0) {
                    // Read before navigating, so backing out of the sub-list without a pick keeps
                    // the earlier sub-item as the result.
                    selectedName = professionAdapter.getSelectedText();
                    ARouter.getInstance().build("/root/profession_select_info")
                            .withInt("index", position)
                            .withString("title", category.getName())
                            .withString("selectedText", professionAdapter.getSelectedText())
                            .withStringArrayList("list", (ArrayList) category.getChildren())
                            .navigation(ProfessionActivity.this, 1000);
                } else {
                    // Clears row 0's sub-item text so only the tapped row looks selected.
                    professionAdapter.setSelectedText("");
                    selectedName = category.getName();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked: a tap in the sub-list returns data and replaces the
        // sub-item, while backing out gives null data and changes nothing.
        if (requestCode == 1000&&data != null) {
            String selectedText = data.getStringExtra("selectedText");
            professionAdapter.setSelectedText(selectedText);
            selectedName = selectedText;
        }

    }

    @Override
    public void getCategoryFail(String message) {
        swipeRefreshLayout.setRefreshing(false);
        // Left enabled so the user can pull to retry after a failed load.
        swipeRefreshLayout.setEnabled(true);
    }

    @Override
    public void getCategorySuccess(List<Category> categories) {
        professionAdapter.setNewData(categories);
        swipeRefreshLayout.setRefreshing(false);
        // Disabled once data arrives, so the list cannot be reloaded by pulling.
        swipeRefreshLayout.setEnabled(false);
    }


    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // For example, tapping row 2 and closing posts that row's name with position 2; tapping
        // row 0 and backing out with no earlier sub-item posts nothing, since the name is then
        // empty or null.
        if (!TextUtils.isEmpty(selectedName)) {
            EventBus.getDefault().post(new CommonEvent(EventConfig.PROFESSION_SELECT, selectedName, selectedPosition));
        }
    }
}
