/*
 * Shows a Kampo page made of a search toolbar, a tappable banner, a four-column category grid and
 * a vertical professor list, all under a swipe-to-refresh layout; clicks become presenter
 * navigation calls. Dagger injects a KampoPresenter in initDaggerPresenter, and the presenter does
 * the loading and returns results through setKampoCategoryData, setItemData, addItemData and
 * onRefreshEnd. onCreateView must run initView, initData and initLister in that order, because the
 * listeners use the adapters that initData creates. Categories and the first professor page are
 * requested in onActivityCreated, and categories again on the first visible hint once the layout
 * exists.
 */
package com.vellelio.juyiting.fragment.main;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.KampoCategoryGridAdapter;
import com.vellelio.juyiting.adapter.KampoProfessorAdapter;
import com.vellelio.juyiting.bean.KampoCategory;
import com.vellelio.juyiting.bean.KampoProfessorBean;
import com.vellelio.juyiting.mvp.kampo.DaggerKampoCompnent;
import com.vellelio.juyiting.mvp.kampo.KampoContract;
import com.vellelio.juyiting.mvp.kampo.KampoModule;
import com.vellelio.juyiting.mvp.kampo.KampoPresenter;
import com.vellelio.juyiting.widget.KampoScrollView;
import com.vellelio.juyiting.widget.KampoSearchToolbar;

import java.util.List;

import javax.inject.Inject;

@Route(path = "/main/kampo")
public class KampoFragment extends BaseMVPFragment<KampoPresenter> implements KampoContract.IKampoView {

    @Inject
    public KampoPresenter mPresenter;

    private RecyclerView mRvKampoCategory;
    private RecyclerView recyclerView;
    private KampoSearchToolbar kampoSearchToolBar;
    public static boolean isgone;
    private KampoProfessorAdapter professorAdapter;
    private KampoCategoryGridAdapter mKampoCategoryGridAdapter;
    private KampoScrollView kamposcrollview;
    private QMUIRadiusImageView kampoBanner;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Guards setUserVisibleHint. It is set once the first visible request is made and is never
     * cleared in this class, so later visibility changes do not reload.
     */
    private boolean isLoading = false;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.main_kampo_fragment);
        // These calls change the host activity's status bar, so they affect the whole activity,
        // not just this fragment.
        QMUIStatusBarHelper.translucent(getActivity());
        QMUIStatusBarHelper.setStatusBarLightMode(getActivity());
        initView();
        initData();
        initLister();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView has set the layout; the content-view check skips
        // those calls, and isLoading limits the request to one.
        if (isVisibleToUser && getContentView() != null && !isLoading) {
            mPresenter.getCategoryData();
            isLoading = true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views and adapters are set up, so results can go straight into the
        // adapters.
        mPresenter.getCategoryData();
        mPresenter.getKampoProfessorData(0, 10);
    }

    private void initView() {
        kampoSearchToolBar = findViewById(R.id.kampo_search_view);
        ConstraintLayout titleSearch = kampoSearchToolBar.findViewById(R.id.title_search);
        titleSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text and id open the search screen without a preset category.
                mPresenter.toSearchActivity("","");
            }
        });
        ImageView ivBack = kampoSearchToolBar.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity, not only this fragment.
                getActivity().finish();
            }
        });
        kampoBanner = findViewById(R.id.kampo_banner_view);
        kamposcrollview = findViewById(R.id.kampo_scrollview);
        mRvKampoCategory = findViewById(R.id.rv_kampo_category);
        recyclerView = findViewById(R.id.kampo_recycle_view);
        mSwipeRefreshLayout = findViewById(R.id.kampo_fresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.home_card_color);
        // Both adapters are emptied before the presenter reloads, so the lists stay empty until
        // new data arrives, and onRefreshEnd stops the spinner. The lambda reads adapters that
        // initData creates later, which works because a refresh gesture can only come after
        // onCreateView returns.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mKampoCategoryGridAdapter.setNewData(null);
            professorAdapter.setNewData(null);
            mPresenter.onRefresh();
        });
    }

    private void initLister(){
        kampoBanner.setOnClickListener(v -> {
            // Without a login, the banner sends the user to log in instead of opening the
            // registration route.
            if(LoginManager.getInstance().isLogin()){
                // Double.parseDouble("30") passes the charge as 30.0.
                ARouter.getInstance().build("/root/registerKampo")
                        .withDouble("charge", Double.parseDouble("30"))
                        .withString("titleName", "平台鉴定")
                        .navigation(getContext());
            }else {
                LoginManager.getInstance().toLogin(getContext());
            }
        });

        mKampoCategoryGridAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TextView tvText = (TextView) view.findViewById(R.id.text);
                String text = tvText.getText().toString();
                // The 全部 entry is the one setKampoCategoryData appends with only a name, so it has
                // no id to pass and opens the category screen instead. Any other text goes to
                // search with the id of the category at the same position.
                if (text.equals("全部")) {
                    mPresenter.toProfessorCategoryActivity();
                } else {
                    mPresenter.toSearchActivity(text, mKampoCategoryGridAdapter.getData().get(position).getId());
                }
            }
        });
    }

    private void initData() {
        // Four columns per row in the category grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRvKampoCategory.setLayoutManager(gridLayoutManager);
        mKampoCategoryGridAdapter = new KampoCategoryGridAdapter(null);
        mRvKampoCategory.setAdapter(mKampoCategoryGridAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // Nested scrolling is off so the list moves with the enclosing scroll view instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        professorAdapter = new KampoProfessorAdapter(null);
        // The fragment itself handles professor clicks in onItemClick.
        professorAdapter.setOnItemClickListener(this);
        View footview = LayoutInflater.from(getContext()).inflate(R.layout.kampo_recycle_list_item_footer,null);
        professorAdapter.addFooterView(footview);
        // The footer button opens search for every professor, passing 全部 as the text and all as
        // the id.
        footview.findViewById(R.id.kampo_view_all_button).setOnClickListener((v)->{
            mPresenter.toSearchActivity("全部","all");
        });
        recyclerView.setAdapter(professorAdapter);

    }

    @Override
    public void addItemData(List<KampoProfessorBean> items) {
        professorAdapter.addData(items);
    }

    @Override
    public void addItemData(List<KampoProfessorBean> items, int startPosition) {
        // Inserts the items from startPosition on and shifts later rows down, unlike the other
        // addItemData, which appends.
        professorAdapter.addData(startPosition, items);
    }

    @Override
    public void setItemData(List<KampoProfessorBean> items) {
        // Replaces the whole professor list.
        professorAdapter.setNewData(items);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's data list, so this bean is the row that was clicked.
        KampoProfessorBean kampoProfessors = (KampoProfessorBean) adapter.getData().get(position);
        mPresenter.toProfessorUserCenter(kampoProfessors.getId(), kampoProfessors.getRealname());
    }

    @NonNull
    @Override
    public KampoPresenter initDaggerPresenter() {
        // injects sets mPresenter through the members injector, and the method then returns that
        // field.
        DaggerKampoCompnent.builder().kampoModule(new KampoModule(this)).build().injects(this);
        return mPresenter;
    }

    @Override
    public void onRefreshEnd() {
        // The refresh layout is assigned in initView, so a call that comes before onCreateView
        // does nothing.
        if (mSwipeRefreshLayout != null)
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setKampoCategoryData(List<KampoCategory> items) {
        // A null list leaves the grid unchanged.
        if (items == null) {
            return;
        }

        // Appends a 全部 category that has only a name to the caller's own list, so the list passed
        // in is changed. An empty list yields a grid with just that entry.
        KampoCategory category = new KampoCategory();
        category.setName("全部");
        items.add(category);
        mKampoCategoryGridAdapter.setNewData(items);
    }
}
