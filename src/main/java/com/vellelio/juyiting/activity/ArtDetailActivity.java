/*
 * Shows the detail screen for one artwork. It reads the "id" extra, asks ArtDetailPresenter for
 * the detail, and fills the photo banner, text fields, recommendation grid and artist info when
 * getArtistGoodsDetailSuccess returns. The result is kept in mDetailBean. The chat, buy, auction,
 * user-page and share handlers all read it and return early while it is still null. Navigation
 * goes through ARouter paths, and chat and buying first send a logged-out user to the login
 * screen. Banner auto-turning starts in onResume and after a successful load, and stops in
 * onPause.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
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
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ArtGalleryAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.ArtistGoodsBean;
import com.vellelio.juyiting.bean.ProductionDetail;
import com.vellelio.juyiting.im.SessionHelper;
import com.vellelio.juyiting.mvp.artdetail.ArtDetailPresenter;
import com.vellelio.juyiting.mvp.artdetail.ArtDetailView;
import com.vellelio.juyiting.utils.DensityUtils;
import com.vellelio.juyiting.utils.L;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;
import com.vellelio.juyiting.widget.share.ShareUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Recommendation clicks route back to this same path, so each one opens a new instance of this
 * screen for another artwork.
 */
@Route(path = "/visitor/artDetail")
public class ArtDetailActivity extends BaseMVPActivity<ArtDetailPresenter> implements View.OnClickListener, ArtDetailView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_artist)
    TextView mTvArtist;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_fare)
    TextView mTvFare;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_material)
    TextView mTvMaterial;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.tv_user_center)
    TextView mTvUserCenter;
    @BindView(R.id.tv_artist_page_name)
    TextView mTvArtistPageName;
    @BindView(R.id.tv_artist_works_count)
    TextView mTvArtistWorksCount;
    @BindView(R.id.tv_buy_now)
    TextView mTvBuyNow;
    @BindView(R.id.ll_buy_low)
    LinearLayout mLlBuyLow;
    @BindView(R.id.rv_recommend)
    RecyclerView mRvRecommend;
    @BindView(R.id.iv_collect)
    ImageView mIvCollect;
    @BindView(R.id.ll_chat_consult)
    LinearLayout mLlChatConsult;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.activity_auction_toolbar)
    YFToolbar toolbar;
    @BindView(R.id.tv_current_pager)
    TextView mTvCurrentPager;
    @BindView(R.id.tv_total_pager)
    TextView mTvTotalPager;
    @BindView(R.id.banner_pager)
    BannerPager mBannerPager;

    /**
     * Share button inside the toolbar, found and wired in onCreateView; the share popup is
     * anchored to it.
     */
    private ImageView mIvRight;

    /**
     * Created in onCreateView before initDatas uses it; initDaggerPresenter hands back this same
     * instance.
     */
    private ArtDetailPresenter mPresenter;
    /**
     * Photo URLs shown in the banner. The image preview receives this list cast to ArrayList,
     * which only works because the field is initialised as one.
     */
    private List<String> bannerList = new ArrayList<>();
    /**
     * Backing list given to the recommendation adapter; setNewData in the success callback
     * replaces its contents.
     */
    private List<ArtistGoodsBean> mDatas = new ArrayList<>();
    private ArtGalleryAdapter mAdapter;
    /**
     * Null until the presenter reports success; every handler that reads it must cope with null.
     */
    private ProductionDetail mDetailBean;
    /**
     * Taken from the intent's "id" extra and later stored on APP when a chat starts.
     */
    private String artGoodsId;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it, and before initViews uses those views.
        setContentView(R.layout.activity_art_detail);
        mPresenter = new ArtDetailPresenter(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // The title and the right-hand icon are child views of YFToolbar, found by id inside it.
        TextView tvTitle = toolbar.findViewById(R.id.title);
        tvTitle.setText(R.string.works_detail);
        mIvRight = toolbar.findViewById(R.id.iv_right);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(R.mipmap.icon_share_art);
        mIvRight.setOnClickListener(this);
        initViews();
        // Runs last so the banner and adapter already exist when the presenter delivers data.
        initDatas();
    }


    private void initViews() {
        initPagerBanner();
        initRecommend();
    }

    private void initPagerBanner(){
        // Side pages are scaled to 0.88 with a 60dp preview width and 10dp padding. The library
        // indicator is hidden, so the current/total text views act as the page counter.
        PagerOptions pagerOptions = new PagerOptions.Builder(this)
                .setTurnDuration(5000)
                .setPageTransformer(new ScaleTransformer(0.88f, 0.88f))
                .setPagePadding(DensityUtils.dip2px(10))
                .setPrePagerWidth(DensityUtils.dip2px(60))
                .setIndicatorSize(15)
                .setIndicatorMarginBottom(8)
                .setIndicatorVisibility(View.GONE)
                .setIndicatorAlign(13)
                .build();
        mBannerPager.setPagerOptions(pagerOptions);
        mBannerPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                // The counter is 1-based: with three photos, page position 2 shows "3" and "/3".
                // It only changes on page selection, so before the first selection the layout's
                // own text is shown.
                mTvCurrentPager.setText(position + 1 + "");
                mTvTotalPager.setText("/" + bannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBannerPager.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int realPosition, int position) {
                // The preview gets the whole photo list plus the clicked position, so it can open
                // on the tapped image.
                ARouter.getInstance()
                        .build("/visitor/imagePreview")
                        .withStringArrayList("images", (ArrayList<String>) bannerList)
                        .withInt("image_index", position)
                        .navigation();
            }
        });
    }

    @OnClick({R.id.ll_chat_consult,R.id.ll_buy_low, R.id.tv_buy_now, R.id.tv_user_center})
    public void onViewClicked(View view) {
        // Cases that set msg leave the switch with break and fall through to the toast at the end;
        // every other path returns without one.
        String msg;
        switch (view.getId()) {
            case R.id.ll_chat_consult:
                // 聊天
                if (!LoginManager.getInstance().isLogin() || LoginManager.getInstance().getUser() == null) {
                    ARouter.getInstance().build("/visitor/login").navigation();
                    return;
                }

                // Clicks before the detail has loaded are ignored silently.
                if (mDetailBean == null)
                    return;

                if (mDetailBean.getUser() == null || mDetailBean.getUser().getImAccount() == null){
                    msg = "聊天信息获取失败";
                    break;
                }

                // Chatting with yourself is refused by comparing the logged-in user's id with the
                // seller's.
                if (LoginManager.getInstance().getUser().getId().equals(mDetailBean.getUser().getId())){
                    msg = "不能与自己交流";
                    break;
                }
                // The artwork id is put into APP state just before the peer-to-peer session is
                // opened with the seller's IM account id.
                APP.getInstance().setArtGoodsId(artGoodsId);
                SessionHelper.startP2PSession(getContext(), mDetailBean.getUser().getImAccount().getAccid(), 3);
                return;

            case R.id.ll_buy_low:
                //跳转竞拍详情
                if (mDetailBean != null){
                    // The page URL is HTML_HOST plus the auction goods id, with the current time
                    // in milliseconds appended as "time", so the URL differs on every open.
                    ARouter.getInstance()
                            .build("/visitor/auction_info_x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + mDetailBean.getAuctionGoodsId() + "&time=" + System.currentTimeMillis())
                            .navigation();
                }
                return;

            case R.id.tv_buy_now:
                // 立即购买
                if (!LoginManager.getInstance().isLogin() || LoginManager.getInstance().getUser() == null) {
                    ARouter.getInstance().build("/visitor/login").navigation();
                    return;
                }

                if (mDetailBean == null)
                    return;

                // A missing seller returns without any toast, unlike the chat case.
                if (mDetailBean.getUser() == null){
                    return;
                }

                if (LoginManager.getInstance().getUser().getId().equals(mDetailBean.getUser().getId())){
                    msg = "不能购买自己的作品";
                    break;
                }

                // The auction flag is checked before stock: an item in auction always shows the
                // dialog, even with stock left. Only non-auction items with stock of zero or less
                // get the out-of-stock toast.
                if (mDetailBean.isHasAuction()) {
                    showGoDialog();
                    return;
                } else if (mDetailBean.getStock() <= 0) {
                    msg = "该作品库存不足！";
                    break;
                }
                // Opens the order screen as type 2 with a quantity of "1". The displayed size
                // text, for example "60cm*40cm", is passed as the property. The price string goes
                // through Double.parseDouble, so a non-numeric price throws NumberFormatException.
                ARouter.getInstance()
                        .build("/visitor/orderDetail")
                        .withInt("type", 2)
                        .withSerializable("productionDetail", mDetailBean)
                        .withString("orderId", mDetailBean.getId())
                        .withString("buy_num", "1")
                        .withString("property", mTvSize.getText().toString())
                        .withDouble("price", Double.parseDouble(mDetailBean.getPrice()))
                        .withDouble("postage", mDetailBean.getPostage())
                        .navigation();
                return;

            case R.id.tv_user_center:
                // 用户主页
                if (mDetailBean == null || mDetailBean.getUser() == null)
                    return;
                ARouter.getInstance()
                        .build("/visitor/userCenter")
                        .withString("user_id", mDetailBean.getUser().getId())
                        .navigation(getContext());
                return;

            default:
                return;
        }
        // Reached only through the break statements, and each of those paths assigns msg first.
        ToastUtils.showShort(msg);
    }

    /**
     * The right button dismisses the dialog and opens the same auction page as the ll_buy_low
     * entry; the left button only dismisses it.
     */
    private void showGoDialog(){
        TwoBtnDialog twoBtnDialog = new TwoBtnDialog(ArtDetailActivity.this);
        twoBtnDialog.show();
        twoBtnDialog.setTitle(getString(R.string.join_auction));
        twoBtnDialog.setImage(R.mipmap.icon_auction_tips);
        twoBtnDialog.setContent(getString(R.string.join_auction_content));
        twoBtnDialog.setLeft(getString(R.string.cancel));
        twoBtnDialog.setRight(getString(R.string.go_join));
        twoBtnDialog.setOnLeftListent(v -> twoBtnDialog.dismiss());
        twoBtnDialog.setOnRightListent(v -> {
            twoBtnDialog.dismiss();
            if (mDetailBean != null){
                ARouter.getInstance().build("/visitor/auction_info_x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + mDetailBean.getAuctionGoodsId() + "&time=" + System.currentTimeMillis()).navigation();
            }
        });
    }
    private void initRecommend() {
        // Lays recommendations out in a two-column staggered grid, with the list's own nested
        // scrolling turned off.
        mRvRecommend.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRvRecommend.setNestedScrollingEnabled(false);
        mAdapter = new ArtGalleryAdapter(mDatas);
        // setEmptyView with a layout id inflates against the adapter's bound RecyclerView, so
        // binding has to happen first.
        mAdapter.bindToRecyclerView(mRvRecommend);
        mAdapter.setEmptyView(R.layout.layout_empty);
        mAdapter.setOnItemClickListener(this);
    }

    private void initDatas() {
        // The id is passed to the presenter as is, even when the extra is absent and the value is
        // null.
        artGoodsId = getIntent().getStringExtra("id");
        L.e(artGoodsId);
        mPresenter.getArtistGoodsDetail(artGoodsId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Turning restarts every time the screen becomes visible; success also starts it once the
        // pages are set.
        mBannerPager.startTurning();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBannerPager.stopTurning();
    }

    @Override
    @NonNull
    public ArtDetailPresenter initDaggerPresenter() {
        // Returns the instance created in onCreateView rather than building a new one.
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                // Permissions are requested, but the popup below is built right away without
                // waiting for the user's answer.
                requestPermissions("分享需要申请权限", 10010, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);

                if (mDetailBean == null)
                    return;

                // Share title, description, image and link all come from getShared(), which must
                // be non-null at this point. The image key is turned into a full URL by
                // Contain.getImageUrl.
                com.vellelio.juyiting.widget.CustomPopWindow shareUtils = new ShareUtils.Builder(this)
                        .setShareData(new ShareUtils.ShareData(
                                mDetailBean.getShared().getTitle(),
                                mDetailBean.getShared().getDescription(),
                                Contain.getImageUrl(getContext(), mDetailBean.getShared().getImageUrl()),
                                mDetailBean.getShared().getShareUrl(),
                                ""))
                        .setShareListener(umShareListener)
                        .builder(3, "", false);

                shareUtils.showAtLocation(mIvRight, Gravity.BOTTOM, 0, 0);
                break;
        }
    }

    /**
     * One banner page: a radius image view with 8dp rounded corners, forced to be neither a circle
     * nor an oval.
     */
    private class BannerPagerHolder extends ViewHolder<String> {
        private QMUIRadiusImageView mImage;

        private BannerPagerHolder(View itemView) {
            super(itemView);

            mImage = itemView.findViewById(R.id.image);
            mImage.setCircle(false);
            mImage.setOval(false);
            mImage.setCornerRadius(QMUIDisplayHelper.dp2px(getContext(), 8));
        }

        @Override
        public void onBindView(View view, String data, int position) {
            // Loads the page's URL with fitCenter, showing the default banner drawable until the
            // image arrives.
            Glide.with(mImage.getContext())
                    .load(data)
                    .apply(new RequestOptions()
                            .fitCenter()
                            .placeholder(R.drawable.ic_banner_default)
                    ).into(mImage);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getArtistGoodsDetailSuccess(ProductionDetail bean) {
        // Stored first so the click handlers can use the detail; the recommendation grid is then
        // replaced with this item's recommend list.
        this.mDetailBean = bean;
        mAdapter.setNewData(mDetailBean.getRecommend());
        // Photos are appended to bannerList, and the banner only gets pages when at least one
        // photo exists. With none, the banner stays empty and the counter is never updated.
        if (bean.getPhotos() != null && bean.getPhotos().size() > 0) {
            for (int i = 0; i < bean.getPhotos().size(); i++) {
                bannerList.add(bean.getPhotos().get(i));
            }
            mBannerPager.setPages(bannerList, new ViewHolderCreator<BannerPagerHolder>() {
                @Override
                public BannerPagerHolder createViewHolder() {
                    return new BannerPagerHolder(LayoutInflater.from(ArtDetailActivity.this)
                            .inflate(R.layout.item_image_banner, null));
                }
            });
            mBannerPager.startTurning();
        }
        // The auction entry is shown only when the item is marked as synced.
        mLlBuyLow.setVisibility(bean.isSync()?View.VISIBLE:View.GONE);
        mTvName.setText(bean.getName());
        // A price of "1200" is shown as "￥1200". A postage of 15.0 is shown as "运费：15.0元".
        StringBuffer price = new StringBuffer();
        price.append("￥").append(bean.getPrice());
        mTvPrice.setText(price);

        StringBuffer fare = new StringBuffer();
        fare.append("运费：").append(bean.getPostage()).append("元");
        mTvFare.setText(fare);

        mTvArtist.setText(bean.getAuthor());
        mTvTime.setText(bean.getBuildDate());

        // A length of 60 and width of 40 give "60cm*40cm". This same text is later sent as the
        // order's property.
        StringBuffer size = new StringBuffer();
        size.append(bean.getLength()).append("cm").append("*").append(bean.getWidth()).append("cm");
        mTvSize.setText(size);

        mTvMaterial.setText(bean.getMaterial());

        mTvIntro.setText(bean.getDescription());

        if (bean.getUser() != null) {
            mTvArtistPageName.setText(bean.getUser().getNickname());
        }
        // Unlike getUser, getArtist is read without a null check, so the detail must include
        // artist data.
        mTvArtistWorksCount.setText(bean.getArtist().getArtistGoodsCount() + "个作品");

        if (bean.getUser() != null) {
            Glide.with(this).load(bean.getUser().getAvatar())
                    .apply(new RequestOptions().fitCenter().placeholder(R.drawable.ic_banner_default))
                    .into(mIvHead);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance()
                .build("/visitor/artDetail")
                .withString("id", mAdapter.getItem(position).getId())
                .navigation();

    }


    /**
     * Only the MORE platform result does anything. It requires login, then opens the community
     * share screen with the item's photo keys, id and type "artistGoods". Other results, errors
     * and cancels are ignored.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            if (platform == SHARE_MEDIA.MORE) {
                if (!LoginManager.getInstance().isLogin()) {
                    ARouter.getInstance().build("/visitor/login").navigation();
                    return;
                }
                if (mDetailBean == null)
                    return;
                ARouter.getInstance()
                        .build("/root/share_to_community")
                        .withStringArrayList("photoKeys", (ArrayList<String>) mDetailBean.getPhotoKeys())
                        .withString("id", mDetailBean.getId())
                        .withString("type", "artistGoods")
                        .navigation();
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
}
