/*
 * Shows the children of one profession category handed over by the caller and returns the one the
 * user taps. The list, title and current sub-item arrive as intent extras, and the row matching
 * that sub-item is marked. A tap sends the item's text back as "selectedText" with result code
 * 1000 and closes the screen. Pulling to refresh reloads the whole category tree and replaces the
 * list with the children of the category at the passed index.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ProfessionInfoAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.Category;
import com.vellelio.juyiting.mvp.category.CategoryPresenter;
import com.vellelio.juyiting.mvp.category.CategoryView;
import com.vellelio.juyiting.widget.YFToolbar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/root/profession_select_info", extras = 800)
public class ProfessionInfoActivity extends BaseMVPActivity implements CategoryView {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    private CategoryPresenter categoryPresenter;
    private ProfessionInfoAdapter professionAdapter;
    /**
     * -1 means no row is marked; it stays so when selectedText is empty or not found in the list.
     */
    private int selectPosition = -1;
    /**
     * Position of this category in the parent list, used to pick its children out of a reloaded
     * tree.
     */
    private int index;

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
        // Defaults to 0 when the extra is absent.
        index = getIntent().getIntExtra("index", 0);
        String title = getIntent().getStringExtra("title");
        String selectedText = getIntent().getStringExtra("selectedText");
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        ((TextView) topbar.findViewById(R.id.title)).setText(title);
        categoryPresenter = new CategoryPresenter(this);
        // No load starts on open; the list from the intent is shown until the user pulls to
        // refresh.
        swipeRefreshLayout.setOnRefreshListener(() -> categoryPresenter.requestProfessionCategory());

        professionAdapter = new ProfessionInfoAdapter(list);
        if (!TextUtils.isEmpty(selectedText)) {
            // Scans in order and stops at the first equal string, so with duplicates the earliest
            // match wins; for example selectedText equal to list.get(2) gives selectPosition 2.
            for (int i = 0; i < list.size(); i++) {
                String s = list.get(i);
                if (selectedText.equals(s)) {
                    selectPosition = i;
                    break;
                }
            }
        }
        professionAdapter.setSelectedPosition(selectPosition);

        LinearLayoutManager layout = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layout);
        professionAdapter.bindToRecyclerView(recyclerView);
        professionAdapter.setEmptyView(R.layout.layout_empty);
        professionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent();
                String s = professionAdapter.getData().get(position);
                i.putExtra("selectedText", s);
                // The parent matches its request code 1000 and non-null data, not this result
                // code.
                setResult(1000, i);
                finish();
            }
        });
    }

    @Override
    public void getCategoryFail(String message) {
        // A failed reload leaves the current list as it was.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void getCategorySuccess(List<Category> categories) {
        swipeRefreshLayout.setRefreshing(false);
        // A reload with fewer than index + 1 categories keeps the old list instead of indexing
        // past the end.
        if (categories!=null&&categories.size()>index){
            Category category = categories.get(index);
            professionAdapter.setNewData(category.getChildren());
        }

    }


    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
