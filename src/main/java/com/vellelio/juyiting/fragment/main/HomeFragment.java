/*
 * Runs the home screen: it inflates the layout, binds its views, and fills a vertical list whose
 * header is a turning image banner. The presenter, injected in initDaggerPresenter, pushes data
 * back through setBanner, the item-data methods, onRefreshEnd and setEnv, while pull-to-refresh
 * clears the list and asks the presenter to reload. Scrolling the app bar swaps an expanded
 * toolbar for a narrow one, and taps on toolbar or list entries open other screens through ARouter
 * routes. Banner turning follows the fragment's visibility, resume and stop.
 */
package com.vellelio.juyiting.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.joker.pager.BannerPager;
import com.joker.pager.PagerOptions;
import com.joker.pager.holder.ViewHolder;
import com.joker.pager.holder.ViewHolderCreator;
import com.joker.pager.listener.OnItemClickListener;
import com.joker.pager.transformer.ScaleTransformer;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.squareup.picasso.Picasso;
import com.jalraZo.mvpbasemodule.fragment.BaseMVPFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.HomeItemAdapter;
import com.vellelio.juyiting.bean.HomeFragmentItemBean;
import com.vellelio.juyiting.mvp.home.DaggerHomeCompnent;
import com.vellelio.juyiting.mvp.home.HomeContract;
import com.vellelio.juyiting.mvp.home.HomeModule;
import com.vellelio.juyiting.mvp.home.HomePresenter;
import com.vellelio.juyiting.mvp.updateApp.UpdateUtils;
import com.vellelio.juyiting.widget.HomeTopLayout;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

@Route(path = "/main/home")
public class HomeFragment extends BaseMVPFragment<HomePresenter> implements HomeContract.IHomeView {


    /**
     * Filled by the Dagger component in initDaggerPresenter and package-visible, which
     * HomeFragment_MembersInjector needs because it assigns the field directly. The refresh
     * listener and the banner click use it without a null check.
     */
    @Inject
    HomePresenter mPresenter; //P层

    //====================================== 顶部抬头布局 ======================================

    @BindView(R.id.collapsingToolbarLayout)
    CollapsingToolbarLayout mCollapsingToolbarLayout;
    @BindView(R.id.topbar_search_button)
    TextView mTopbarSearchButton;
    @BindView(R.id.topbar_right_button)
    ImageButton mTopbarRightButton;
    @BindView(R.id.home_toolbar_expand)
    View mHomeToolbarExpand;
    @BindView(R.id.home_toolbar_live)
    ImageView mHomeToolbarLive;
    @BindView(R.id.home_toolbar_store)
    ImageView mHomeToolbarStore;
    @BindView(R.id.home_toolbar_aution)
    ImageView mHomeToolbarAution;
    @BindView(R.id.home_toolbar_search)
    ImageView mHomeToolbarSearch;
    @BindView(R.id.topbar_right_button_narrow)
    ImageButton mTopbarRightButtonNarrow;
    @BindView(R.id.home_toolbar_narrow)
    View mHomeToolbarNarrow;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    //====================================== 顶部抬头布局 ======================================


    @BindView(R.id.home_item_live)
    TextView mHomeItemLive;
    @BindView(R.id.home_item_store)
    TextView mHomeItemStore;
    @BindView(R.id.home_classify_recycle_view)
    RecyclerView mClassifyRecycleView;
    /**
     * Created in initRecicleView during onCreateView; the refresh listener and every item-data
     * method use it without a null check, so they must not run before the view is built.
     */
    private HomeItemAdapter mAdapter;


    /**
     * Reassigned by each initMessageBadge call, so after onCreateView it holds the badge of the
     * narrow toolbar button, the second one set up.
     */
    private QBadgeView mQBadgeView;
    private Banner mBanner;


    private SwipeRefreshLayout mSwipeRefreshLayout;


    /**
     * Shown or hidden only by setEnv.
     */
    private LinearLayout headerTopLayout;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.main_home_fragment_change);

        // Binding must follow setContentView, since every @BindView field is looked up in the
        // content view it sets.
        ButterKnife.bind(this, getContentView());


        QMUIStatusBarHelper.translucent(getActivity(), Color.parseColor("#ffffff"));//设置状态栏

        headerTopLayout = (LinearLayout) findViewById(R.id.header_top_layout);

        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.home_fresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.home_card_color);//设置颜色
        // Clearing the adapter first empties the list, so during the reload only the banner header
        // stays; the spinner keeps turning until the presenter calls onRefreshEnd.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            mAdapter.setNewData(null);
            mPresenter.onRefresh();
        });


        // The expanded and the narrow message button each get their own badge; each call passes
        // the button's own layout id, which initMessageBadge sets back on the button so
        // onViewClicked still matches it.
        initMessageBadge(mTopbarRightButton, R.id.topbar_right_button);
        initMessageBadge(mTopbarRightButtonNarrow, R.id.topbar_right_button_narrow);

        initRecicleView();

        UpdateUtils.updateApp(getActivity(), 0);


        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Example with a total scroll range of 400 px: offset 0 shows the expanded bar and
                // offset -400 the narrow one; with the narrow bar showing, offset -150 brings the
                // expanded bar back, while -250 leaves both as they are.
                if (verticalOffset == 0) {
                    mHomeToolbarExpand.setVisibility(View.VISIBLE);
                    mHomeToolbarNarrow.setVisibility(View.GONE);
                } else if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    mHomeToolbarExpand.setVisibility(View.GONE);
                    mHomeToolbarNarrow.setVisibility(View.VISIBLE);
                } else if (mHomeToolbarExpand.getVisibility() != View.VISIBLE
                        && mHomeToolbarNarrow.getVisibility() == View.VISIBLE) {
                    // collapsed toolbar shown but scrolled back near the top: switch to the expanded one
                    if (Math.abs(verticalOffset) > 0 && Math.abs(verticalOffset) < 200) {
                        mHomeToolbarExpand.setVisibility(View.VISIBLE);
                        mHomeToolbarNarrow.setVisibility(View.GONE);
                    }
                }
            }
        });


    }

    private void setToolbarExpandAlpha(int alpha) {
        mTopbarSearchButton.setTextColor(Color.argb(alpha, 255, 255, 255));
        mTopbarRightButton.getDrawable().setAlpha(alpha);
    }

    private void setToolbarNarrowAlpha(int alpha) {
        mHomeToolbarLive.getDrawable().setAlpha(alpha);
        mHomeToolbarStore.getDrawable().setAlpha(alpha);
        mHomeToolbarAution.getDrawable().setAlpha(alpha);
        mHomeToolbarSearch.getDrawable().setAlpha(alpha);
        mTopbarRightButtonNarrow.getDrawable().setAlpha(alpha);
    }

    /**
     * Pads the button 16 dp on each side, then hangs a new badge on its top-end corner, offset 12
     * dp both ways, with 10 sp text and this fragment as drag listener. Needs an attached
     * fragment, since the badge is built from getContext.
     */
    public void initMessageBadge(ImageButton imageBtn, int id) {
        imageBtn.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
        mQBadgeView = new QBadgeView(getContext());
        mQBadgeView.bindTarget(imageBtn)
                .setBadgeTextSize(10, true)
                .setOnDragStateChangedListener(this)
                .setGravityOffset(SizeUtils.dp2px(12), SizeUtils.dp2px(12), false)
                .setBadgeGravity(Gravity.END | Gravity.TOP);
        imageBtn.setId(id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Sets up a vertical list whose adapter starts with no data; the adapter is bound to the
     * RecyclerView before the banner header is added, and item taps go to this fragment's
     * onItemClick.
     */
    private void initRecicleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mClassifyRecycleView.setLayoutManager(linearLayoutManager);
        mAdapter = new HomeItemAdapter(null);
        mAdapter.setOnItemClickListener(this);
        mAdapter.bindToRecyclerView(mClassifyRecycleView);
        mAdapter.addHeaderView(getBannerView());
    }

    /**
     * Set in getBannerView; setBanner, onResume and onStop use it without a null check, while
     * setUserVisibleHint checks it because that call can arrive before the view is created.
     */
    private BannerPager<String> bannerPager;

    /**
     * Builds the list header from a HomeTopLayout and configures its banner pager with a 10000
     * turn duration, side pages scaled to 0.88, 20 page padding, 50 preview width and size-15
     * indicators. A tap passes only the page position to the presenter, with null as the second
     * argument. The whole layout, not just the pager, becomes the header.
     */
    private View getBannerView() {
        HomeTopLayout homeTopLayout = new HomeTopLayout(getContext());
        bannerPager = homeTopLayout.getBanner();
        PagerOptions pagerOptions = new PagerOptions.Builder(getActivity())
                .setTurnDuration(10000)
                .setPageTransformer(new ScaleTransformer(0.88f, 0.88f))//变动画
                .setPagePadding(20)
                .setPrePagerWidth(50)
                .setIndicatorSize(15)//点大小
                .setIndicatorMarginBottom(8)
                .setIndicatorAlign(13)
                .build();

        bannerPager.setPagerOptions(pagerOptions);
        bannerPager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int index, int position) {
                mPresenter.bannerClick(position, null);
            }
        });

        return homeTopLayout;
    }


    @Override
    @NonNull
    public HomePresenter initDaggerPresenter() {
        // Builds the component with a HomeModule holding this view and injects into this fragment,
        // which fills mPresenter; that presenter is then returned to the base class. Until this
        // runs, mPresenter is null.
        DaggerHomeCompnent.builder()
                .homeModule(new HomeModule(this))
                .build().injects(this);

        return mPresenter;
    }


    /**
     * Hands the list to the pager with a holder factory that inflates item_image_banner for each
     * page, then starts turning. The pager is typed for String, so BannerPagerHolder uses each
     * element as an image URL.
     */
    @Override
    public void setBanner(List data) {
        if (mBanner != null) {

            mBanner.setImages(data);
            mBanner.start();
        }

        if (bannerPager != null) {
            bannerPager.setPages(data, new ViewHolderCreator<BannerPagerHolder>() {
                @Override
                public BannerPagerHolder createViewHolder() {
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_image_banner, null);
                    return new BannerPagerHolder(view);
                }
            });

        }
        bannerPager.startTurning();

    }

    /**
     * Shows one banner page as a rounded rectangle with 10 dp corners, neither circle nor oval,
     * and loads the page's URL into it with Glide, fitted to center, showing a default drawable
     * until the image arrives.
     */
    private class BannerPagerHolder extends ViewHolder<String> {

        private QMUIRadiusImageView mImage;

        private BannerPagerHolder(View view) {
            super(view);
            mImage = (QMUIRadiusImageView) view.findViewById(R.id.image);
            mImage.setCircle(false);
            mImage.setOval(false);
            mImage.setCornerRadius(QMUIDisplayHelper.dp2px(HomeFragment.this.getContext(), 10));

        }

        @Override
        public void onBindView(View view, String url, int position) {
            Glide.with(mImage.getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .fitCenter()
                            .placeholder(R.drawable.ic_banner_default))//默认
                    .into(mImage);
        }

    }


    /**
     * Replaces the whole list; the overloads below replace one entry, append a list, or insert one
     * entry at a position.
     */
    @Override
    public void setItemData(List<HomeFragmentItemBean> data) {
        mAdapter.setNewData(data);
    }

    @Override
    public void setItemData(int position, HomeFragmentItemBean data) {
        mAdapter.setData(position, data);
    }

    @Override
    public void addItemData(List<HomeFragmentItemBean> data) {
        mAdapter.addData(data);
    }

    @Override
    public void addItemData(HomeFragmentItemBean data, int position) {
        mAdapter.addData(position, data);
    }

    /**
     * The position indexes the adapter's data list, which does not count the banner header; an
     * out-of-range position throws from List.get.
     */
    @Override
    public HomeFragmentItemBean getItemData(int position) {
        return mAdapter.getData().get(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * When shown, the pager resumes turning and the presenter's onResume runs; when hidden,
     * turning stops. The null checks cover calls made before onCreateView.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mBanner != null) {
            if (isVisibleToUser) {
                mBanner.startAutoPlay();
                mPresenter.onResume();

            } else {
                mBanner.stopAutoPlay();
            }
        }
        if (bannerPager != null) {
            if (isVisibleToUser) {
                bannerPager.startTurning();
                mPresenter.onResume();
            } else {
                bannerPager.stopTurning();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Turning follows the fragment's resume and stop; both this and onStop rely on bannerPager
     * being set in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        bannerPager.startTurning();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerPager.stopTurning();
    }


    /**
     * Image loader for a Banner: it treats each path as a URL string, so other types fail the
     * cast, stretches the image to fill the view and asks Picasso for a 750x400 bitmap in RGB_565,
     * which takes 2 bytes per pixel instead of 4.
     */
    public class BannerImageLoder extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            String data = (String) path;

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            Picasso.with(context)
                    .load(data)
                    .placeholder(R.drawable.ic_banner_default)
                    .resize(750, 400)
                    .config(Bitmap.Config.RGB_565)
                    .into(imageView);
        }
    }


    /**
     * Toolbar and list entries for the same section share a route: search, live list, shop,
     * auction and art gallery each open one ARouter path. Taps on the app bar, the collapsing
     * layout and both message buttons are caught but do nothing.
     */
    @OnClick({R.id.appBarLayout, R.id.collapsingToolbarLayout, R.id.home_toolbar_store, R.id.home_toolbar_live,
            R.id.home_toolbar_aution, R.id.topbar_search_button, R.id.home_toolbar_search, R.id.topbar_right_button,
            R.id.topbar_right_button_narrow, R.id.home_item_live, R.id.home_item_store, R.id.home_item_aution,R.id.home_item_art,
            R.id.home_toolbar_art})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.collapsingToolbarLayout:
                break;
            case R.id.appBarLayout:
                break;
            case R.id.topbar_right_button:
                break;
            case R.id.topbar_right_button_narrow:
                break;
            case R.id.topbar_search_button:
            case R.id.home_toolbar_search:
                ARouter.getInstance()
                        .build("/visitor/search")
                        .navigation(getContext());
                break;
            case R.id.home_toolbar_live:
            case R.id.home_item_live:
                ARouter.getInstance()
                        .build("/visitor/liveList")
                        .navigation(getContext());
                break;
            case R.id.home_toolbar_store:
            case R.id.home_item_store:
                ARouter.getInstance()
                        .build("/visitor/goodShop")
                        .navigation(getContext());
                break;
            case R.id.home_toolbar_aution:
            case R.id.home_item_aution:
                ARouter.getInstance()
                        .build("/visitor/auction")
                        .navigation(getContext());
                break;
            case R.id.home_item_art:
            case R.id.home_toolbar_art:
                ARouter.getInstance()
                        .build("/visitor/artGallery")
                        .navigation(getContext());
                break;
        }
    }


    @Override
    public void onDragStateChanged(int dragState, Badge badge, View targetView) {

    }


    /**
     * Stops the pull-to-refresh spinner when it exists, then calls dismissLoging from the base
     * class.
     */
    @Override
    public void onRefreshEnd() {
        if (mSwipeRefreshLayout != null) mSwipeRefreshLayout.setRefreshing(false);


        dismissLoging();
    }

    /**
     * The header row follows isDev only on devices whose Build.MANUFACTURER equals the string
     * here, ignoring case; on other devices, and before onCreateView, its visibility is left
     * unchanged.
     */
    @Override
    public void setEnv(boolean isDev) {
        if (headerTopLayout != null&&Build.MANUFACTURER.equalsIgnoreCase("vivo"))
            headerTopLayout.setVisibility(isDev ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
