/*
 * Shows a four-column grid of categories loaded by an injected presenter, with a search bar above
 * it. onCreateView builds the view, wires the search field and sets up pull-to-refresh. The
 * presenter reports back through onCategoryLoadSucceed, which replaces the grid's data, and
 * through onRefreshEnd, which stops the spinner. A typed keyword and a tapped category both go to
 * the presenter's toSearchActivity: the keyword with an empty category id, the tapped category
 * with its item's id. mPresenter is set only by the injection inside initDaggerPresenter.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.KampoCategoryGridAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.mvp.professorCategory.DaggerProfessorCategoryCompnent;
import com.vellelio.juyiting.mvp.professorCategory.ProfessorCategoryContract;
import com.vellelio.juyiting.mvp.professorCategory.ProfessorCategoryModule;
import com.vellelio.juyiting.mvp.professorCategory.ProfessorCategoryPresenter;
import com.vellelio.juyiting.widget.KampoSearchBar;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/visitor/professorCategory")
public class ProfessorCategoryActivity extends BaseMVPActivity<ProfessorCategoryPresenter> implements ProfessorCategoryContract.IProfessorCategoryView {

    @Inject
    public ProfessorCategoryPresenter mPresenter;
    private RecyclerView mRvKampoCategory;
    private KampoCategoryGridAdapter mKampoCategoryGridAdapter;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @NonNull
    @Override
    public ProfessorCategoryPresenter initDaggerPresenter() {
        // Builds the component with a module that holds this view and injects mPresenter, then
        // returns that field, so the caller gets the injected presenter.
        DaggerProfessorCategoryCompnent.builder()
                .professorCategoryModule(new ProfessorCategoryModule(this))
                .build()
                .injects(this);
        return mPresenter;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_professor_category);
        ButterKnife.bind(this);

        //初始化搜索框
        KampoSearchBar searchBar = findViewById(R.id.kampo_search_view);
        searchBar.hideTextView();
        searchBar.hideCancelButton();
        ((ImageView) searchBar.findViewById(R.id.back_button)).setOnClickListener(view -> finish());
        //状态栏字体为深色
        QMUIStatusBarHelper.setStatusBarLightMode(this);


        //初始化类别
        initCategoryData();


        EditText editText = searchBar.findViewById(R.id.search_edit_text_view);
        // IME_ACTION_UNSPECIFIED is also treated as a search, so an enter key that reports no
        // specific action still submits.
        editText.setOnEditorActionListener((textView, action, keyEvent) -> {
            if (action == EditorInfo.IME_ACTION_SEARCH
                    || action == EditorInfo.IME_ACTION_UNSPECIFIED) {
                String keyword = editText.getText().toString().trim();
                // A non-empty keyword is consumed by returning true. An empty one shows a toast
                // and falls through to false, which leaves the event to the default editor
                // handling.
                if (!keyword.isEmpty()) {
                    mPresenter.toSearchActivity(keyword, "");
                    return true;
                }
                Toast.makeText(this, "请输入搜索关键字！", Toast.LENGTH_LONG).show();
            }
            return false;
        });

        mSwipeRefreshLayout = findViewById(R.id.category_fresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.home_card_color);
        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // Clearing the grid first makes the old categories disappear while the presenter
            // reloads; onRefreshEnd later stops the spinner.
            mKampoCategoryGridAdapter.setNewData(null);
            mPresenter.onRefresh();
        });

    }


    //初始化分类数据
    private void initCategoryData() {
        mRvKampoCategory = findViewById(R.id.rv_kampo_category);
        mRvKampoCategory.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Starts with no data; the items arrive through onCategoryLoadSucceed.
        mKampoCategoryGridAdapter = new KampoCategoryGridAdapter(null);
        mRvKampoCategory.setAdapter(mKampoCategoryGridAdapter);
        mKampoCategoryGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The keyword is read from the tapped cell's text view, while the id comes from
                // the adapter data at the same position, so the cell text and that list item must
                // belong together.
                TextView textView = view.findViewById(R.id.text);
                String keyword = textView.getText().toString();
                KampoCategory kampoCategory = mKampoCategoryGridAdapter.getData().get(position);
                mPresenter.toSearchActivity(keyword, kampoCategory.getId());
            }
        });
    }

    @Override
    public void onCategoryLoadFailed() {
    }

    @Override
    public void onCategoryLoadSucceed(List<KampoCategory> professorCategory) {
        // setNewData replaces the whole list rather than appending to it, so each successful load
        // shows only the latest categories.
        mKampoCategoryGridAdapter.setNewData(professorCategory);
    }

    /**
     * 结束加载动画
     */
    @Override
    public void onRefreshEnd() {
        // Guarded because the refresh layout is assigned only in onCreateView, and this callback
        // could arrive before that.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
