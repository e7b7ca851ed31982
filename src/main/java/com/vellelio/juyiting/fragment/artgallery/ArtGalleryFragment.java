/*
 * Builds the art gallery's tab strip: it asks the presenter for the category list, then creates an
 * "all" tab plus one tab per category. Each tab is an ArtGalleryChildFragment obtained through its
 * route with a categoryId, and the fragments and titles go into a ViewPager that is linked to a
 * scrollable TabLayout. Only the category callback does anything; the other view callbacks are
 * left empty.
 */
package com.vellelio.juyiting.fragment.artgallery;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ViewPagerFgAdapter;
import com.vellelio.juyiting.bean.ArtCategoryBean;
import com.vellelio.juyiting.bean.ArtistGoodsBean;
import com.vellelio.juyiting.bean.ArtistsBean;
import com.vellelio.juyiting.mvp.artgallery.ArtGalleryPresenter;
import com.vellelio.juyiting.mvp.artgallery.ArtGalleryView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/art/artGallery")
public class ArtGalleryFragment extends BaseMVPFragment<ArtGalleryPresenter> implements ArtGalleryView {
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private ArtGalleryPresenter mPresenter;
    /**
     * Kept in the same order as artTitles, with index 0 holding the "all" tab.
     */
    private List<Fragment> artFrags = new ArrayList<>();
    private String[] artTitles;
    private ViewPagerFgAdapter pagerAdapter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.fragment_art_gallery);
        ButterKnife.bind(this, getContentView());
        // Must exist before initDatas, which sends the category request through it.
        mPresenter = new ArtGalleryPresenter(this);
        initViews();
        initDatas();
    }

    private void initViews() {
    }

    private void initDatas() {
        mPresenter.getArtistCategory();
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
        // Clearing first keeps a repeated category result from adding a second set of tabs.
        artFrags.clear();
        // One extra slot for the "all" tab; for example, 4 categories give 5 titles and 5
        // fragments.
        artTitles = new String[artCategory.size() + 1];
        artTitles[0] = getString(R.string.all);
        // An empty categoryId is what the child fragment receives for the unfiltered tab.
        artFrags.add((Fragment) ARouter.getInstance().build("/art/artGalleryChild")
                .withString("categoryId", "")
                .navigation());
        for (int i = 0, size = artCategory.size(); i < size; i++) {
            // Offset by one because slot 0 already holds the "all" title.
            artTitles[i + 1] = artCategory.get(i).getName();
            artFrags.add((Fragment) ARouter.getInstance().build("/art/artGalleryChild")
                    .withString("categoryId", artCategory.get(i).getId())
                    .navigation());
        }
        // The child fragment manager is used because the pages are nested inside this fragment.
        pagerAdapter = new ViewPagerFgAdapter(getChildFragmentManager(), artFrags, artTitles);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps up to six pages on each side of the current one alive, so their loaded lists are
        // not rebuilt while the user swipes between nearby tabs.
        mViewPager.setOffscreenPageLimit(6);
        mViewPager.setAdapter(pagerAdapter);
        // setupWithViewPager builds its tabs from the pager's adapter, so it comes after
        // setAdapter.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public void getArtistGoodsSuccess(List<ArtistGoodsBean> artistGoods) {

    }
}
