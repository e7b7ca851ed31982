/*
 * Shows one category's artist goods as a two-column staggered grid with pull-to-refresh and paged
 * load-more, reading the category from the "categoryId" string extra returned by getIntent().
 * onCreateView binds the views, builds the presenter, wires the adapter and listeners, then asks
 * for page 1. Refresh and load-more set pageIndex before each request, and the goods callbacks
 * read the same field to decide whether a result replaces the list, is appended, or ends paging.
 * Tapping an item routes to "/visitor/artDetail" with that item's id.
 */
package com.vellelio.juyiting.fragment.artgallery;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ArtGalleryAdapter;
import com.vellelio.juyiting.bean.ArtCategoryBean;
import com.vellelio.juyiting.bean.ArtistGoodsBean;
import com.vellelio.juyiting.bean.ArtistsBean;
import com.vellelio.juyiting.mvp.artgallery.ArtGalleryPresenter;
import com.vellelio.juyiting.mvp.artgallery.ArtGalleryView;

import java.util.ArrayList;
import java.util.List;

/**
 * ArtGalleryFragment creates one instance per tab through this route path, passing the tab's
 * categoryId.
 */
@Route(path = "/art/artGalleryChild")
public class ArtGalleryChildFragment extends BaseMVPFragment<ArtGalleryPresenter> implements ArtGalleryView, 
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.rv_art_gallery)
    RecyclerView mRvArtGallery;
    @BindView(R.id.srl_art_gallery)
    SwipeRefreshLayout mSrlArtGallery;
    /**
     * Built in onCreateView and handed back by initDaggerPresenter, so the same instance serves
     * every request and callback.
     */
    private ArtGalleryPresenter mPresenter;
    private List<ArtistGoodsBean> mDatas = new ArrayList<>();
    private ArtGalleryAdapter mAdapter;

    private String mCategoryId;
    /**
     * One-based number of the page last requested; the success and failure callbacks rely on it
     * still matching the page that came back.
     */
    private int pageIndex = 1;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_art_gallery_child);
        ButterKnife.bind(this, getContentView());
        // Must exist before initDatas runs, because initDatas sends the first request through it.
        mPresenter = new ArtGalleryPresenter(this);
        initViews();
        initDatas();
    }

    private void initViews() {
        // ArtGalleryFragment passes an empty string here for its "all" tab.
        mCategoryId = getIntent().getStringExtra("categoryId");
        mRvArtGallery.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvArtGallery.setNestedScrollingEnabled(false);
        mAdapter = new ArtGalleryAdapter(mDatas);
        // BaseQuickAdapter's setEmptyView(int) inflates against the bound RecyclerView, so binding
        // has to come first.
        mAdapter.bindToRecyclerView(mRvArtGallery);
        mAdapter.setEmptyView(R.layout.layout_empty);
        mAdapter.setOnLoadMoreListener(this, mRvArtGallery);
        mAdapter.setOnItemClickListener(this);
        mSrlArtGallery.setOnRefreshListener(this);
    }

    private void initDatas() {
        mPresenter.getArtistGoods(pageIndex, mCategoryId);
    }

    @NonNull
    @Override
    public ArtGalleryPresenter initDaggerPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        
    }

    @Override
    public void getArtistSuccess(List<ArtistsBean> artists) {
        
    }

    @Override
    public void getArtistCategorySuccess(List<ArtCategoryBean> artCategory) {
        
    }

    @Override
    public void getArtistGoodsSuccess(List<ArtistGoodsBean> artistGoods) {
        // The refresh spinner only needs stopping when the result came from a pull-to-refresh.
        if (mSrlArtGallery != null && mSrlArtGallery.isRefreshing()) {
            mSrlArtGallery.setRefreshing(false);
        }
        // Page 1 covers both the first load and a refresh, so the old items are replaced rather
        // than kept.
        if (pageIndex == 1) {
            mAdapter.setNewData(artistGoods);
        } else {
            // An empty later page marks the end, so the footer stops asking; for example, if page
            // 3 returns 0 items, loadMoreEnd runs and pageIndex stays 3.
            if (artistGoods.size() > 0) {
                mAdapter.addData(artistGoods);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void getArtistGoodsFail() {
        // A failed later page is asked again from the footer.
        if (pageIndex > 1) {
            // With pageIndex 3 failing, this sets it back to 2, and the next onLoadMoreRequested
            // raises it to 3 again so the same page is requested.
            pageIndex--;
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes getArtistGoodsSuccess replace the list instead of appending to it.
        pageIndex = 1;
        mPresenter.getArtistGoods(pageIndex, mCategoryId);
    }

    @Override
    public void onLoadMoreRequested() {
        // The counter is raised before the request so the callback sees the page that was asked
        // for.
        pageIndex += 1;
        mPresenter.getArtistGoods(pageIndex, mCategoryId);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance().build("/visitor/artDetail")
                .withString("id", mAdapter.getItem(position).getId())
                .navigation();
    }
}
