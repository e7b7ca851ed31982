/*
 * Screen that shows one user's profile details. onCreateView inflates the layout, binds the views,
 * reads userId from the intent, creates the presenter, and asks it for the details. The presenter
 * then reports back through getUserCenterDetailSuccess, which fills the views. It shows the shop
 * rows, the artist rows or both, depending on which parts of the returned bean are present. The
 * back button closes the screen, and the remaining view callbacks do nothing.
 */
package com.vellelio.juyiting.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.ModifyNameStatusBean;
import com.vellelio.juyiting.bean.user.UserCenterDetailBean;
import com.vellelio.juyiting.mvp.usercenterdetail.UserCenterDetailPresenter;
import com.vellelio.juyiting.mvp.usercenterdetail.UserCenterDetailView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.SixImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this route path, so other screens open it by path and supply the userId extra.
 */
@Route(path = "/visitor/userCenterDetail")
public class UserCenterDetailActivity extends BaseMVPActivity<UserCenterDetailPresenter> implements UserCenterDetailView {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_artist_name)
    TextView mTvArtistName;
    @BindView(R.id.tv_personal_profile)
    TextView mTvPersonalProfile;
    @BindView(R.id.ll_personal_profile)
    LinearLayout mLlPersonalProfile;
    @BindView(R.id.tv_shop_name)
    TextView mTvShopName;
    @BindView(R.id.ll_shop_name)
    LinearLayout mLlShopName;
    @BindView(R.id.tv_shop_intro)
    TextView mTvShopIntro;
    @BindView(R.id.ll_shop_intro)
    LinearLayout mLlShopIntro;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.ll_industry)
    LinearLayout mLlIndustry;
    @BindView(R.id.tv_education_info)
    TextView mTvEducationInfo;
    @BindView(R.id.ll_education_info)
    LinearLayout mLlEducationInfo;
    @BindView(R.id.tv_work_info)
    TextView mTvWorkInfo;
    @BindView(R.id.ll_work_info)
    LinearLayout mLlWorkInfo;
    @BindView(R.id.tv_more_info)
    TextView mTvMoreInfo;
    @BindView(R.id.ll_more_info)
    LinearLayout mLlMoreInfo;
    @BindView(R.id.iv_portrait)
    SixImageView mIvPortrait;
    @BindView(R.id.ll_portrait)
    LinearLayout mLlPortrait;
    @BindView(R.id.iv_bg)
    ImageView mIvBg;

    /**
     * Null if the caller did not supply the extra; it is passed to the presenter unchanged, with
     * no check.
     */
    @Autowired(name = "userId")
    String userId;//上个界面传上来的进行拉取数据的userId


    /**
     * Created in onCreateView; initDaggerPresenter returns this same instance, so that call gets
     * null if made before onCreateView has run.
     */
    private UserCenterDetailPresenter mPresenter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, whose required view lookups fail
        // otherwise.
        setContentView(R.layout.activity_user_center_detail);

        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ButterKnife.bind(this);
        // Must run before initDatas, which reads userId; swapping the order would request details
        // for a null id.
        ARouter.getInstance().inject(this);
        // The presenter receives this activity as its view, so its results come back through the
        // callbacks below.
        mPresenter = new UserCenterDetailPresenter(this);
        initViews();
        initListener();
        initDatas();
    }

    /**
     * Empty setup hooks kept in the fixed views, listeners, then data order used by onCreateView.
     */
    private void initViews() {
    }

    private void initListener() {
    }

    private void initDatas() {
        mPresenter.getUserInfoDetail(userId);//拉取数据

    }

    /**
     * Hands back the presenter built in onCreateView rather than creating a new one, so both
     * references point to one object.
     */
    @NonNull
    @Override
    public UserCenterDetailPresenter initDaggerPresenter() {
        return mPresenter;
    }

    /**
     * Bound to iv_back through the view binding; it just finishes the activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void getUserCenterDetailSuccess(UserCenterDetailBean info) {
        if (null != info) {
            // The avatar loads in every non-null case, before the branch on shop and artist.
            ImageLoaderManager.loadImage(Contain.getImageUrl(this, info.getAvatarKey()), mIvAvatar);
                if (info.getShop() != null && info.getArtist() != null) {
                    UserCenterDetailBean.ShopBean shop = info.getShop();
                    UserCenterDetailBean.ArtistBean artist = info.getArtist();
                    // The background image is replaced only when a cover key exists; otherwise
                    // iv_bg keeps whatever the layout shows.
                    if (!TextUtils.isEmpty(shop.getCoverKey())) {
                        ImageLoaderManager.loadImage(Contain.getImageUrl(this, shop.getCoverKey()), mIvBg);
                    }
                    // When both parts exist, the header name and the shop-name row both show the
                    // shop name, not the nickname.
                    mTvName.setText(shop.getName());
                    mTvArtistName.setText(artist.getOneIntro());
                    // Each optional text row falls back to the did_not_fill_in string when the
                    // value is null or empty.
                    mTvPersonalProfile.setText(!TextUtils.isEmpty(artist.getIntro()) ? artist.getIntro() : getString(R.string.did_not_fill_in));
                    mTvShopName.setText(shop.getName());
                    mTvShopIntro.setText(!TextUtils.isEmpty(shop.getIntro()) ? shop.getIntro() : getString(R.string.did_not_fill_in));
                    mTvIndustry.setText(!TextUtils.isEmpty(artist.getProfession()) ? artist.getProfession() : getString(R.string.did_not_fill_in));
                    mTvEducationInfo.setText(!TextUtils.isEmpty(artist.getEducation()) ? artist.getEducation() : getString(R.string.did_not_fill_in));
                    mTvWorkInfo.setText(!TextUtils.isEmpty(artist.getWork()) ? artist.getWork() : getString(R.string.did_not_fill_in));
                    // Builds the multi-line "more info" text. For example, with only a
                    // constellation and a birthday set, it gives the constellation label, the
                    // constellation and a newline, followed by the birthday label and the
                    // birthday. The address line is added whenever the address object exists, even
                    // if its parts are empty.
                    StringBuffer sb = new StringBuffer();
                    if (!TextUtils.isEmpty(artist.getConstellation())) {
                        sb.append(getString(R.string.constellation1));
                        sb.append(artist.getConstellation() + "\n");
                    }
                    if (artist.getAddress() != null) {
                        sb.append(getString(R.string.area));
                        sb.append(artist.getAddress().getProvince());
                        sb.append(artist.getAddress().getCity());
                        sb.append(artist.getAddress().getRegion() + "\n");
                    }
                    if (!TextUtils.isEmpty(artist.getBirthday())) {
                        sb.append(getString(R.string.birthday1));
                        sb.append(artist.getBirthday());
                    }
                    // An empty buffer, meaning none of the three items was present, shows the
                    // did_not_fill_in string instead of a blank row.
                    mTvMoreInfo.setText(TextUtils.isEmpty(sb) ? getString(R.string.did_not_fill_in) : sb);
                    // The portrait gets a list of at most one image. When the artist avatar is
                    // empty, setImage is not called and the portrait row stays visible with its
                    // previous content.
                    List<String> imgs = new ArrayList<>();
                    if (!TextUtils.isEmpty(artist.getAvatar())) {
                        imgs.add(artist.getAvatar());
                        mIvPortrait.setImage(this, imgs);
                    }
                } else {
                    // Shop-only profile: the artist headline and every artist row, including
                    // portrait and more info, are hidden, and both name fields show the shop name.
                    if (info.getShop() != null) {
                        UserCenterDetailBean.ShopBean shop = info.getShop();
                        mTvArtistName.setVisibility(View.GONE);
                        mLlPersonalProfile.setVisibility(View.GONE);
                        mLlIndustry.setVisibility(View.GONE);
                        mLlEducationInfo.setVisibility(View.GONE);
                        mLlWorkInfo.setVisibility(View.GONE);
                        mLlMoreInfo.setVisibility(View.GONE);
                        mLlPortrait.setVisibility(View.GONE);
                        mTvName.setText(shop.getName());
                        mTvShopName.setText(shop.getName());
                        mTvShopIntro.setText(!TextUtils.isEmpty(shop.getIntro()) ? shop.getIntro() : getString(R.string.did_not_fill_in));
                    } else {
                        // Artist-only profile: the shop-name and shop-intro rows are hidden, and
                        // the header name comes from the user's nickname instead of a shop name.
                        if (info.getArtist() != null) {
                            UserCenterDetailBean.ArtistBean artist = info.getArtist();
                            mTvName.setText(info.getNickname());
                            mLlShopName.setVisibility(View.GONE);
                            mLlShopIntro.setVisibility(View.GONE);
                            mTvArtistName.setText(artist.getOneIntro());
                            mTvPersonalProfile.setText(!TextUtils.isEmpty(artist.getIntro()) ? artist.getIntro() : getString(R.string.did_not_fill_in));
                            mTvIndustry.setText(!TextUtils.isEmpty(artist.getProfession()) ? artist.getProfession() : getString(R.string.did_not_fill_in));
                            mTvEducationInfo.setText(!TextUtils.isEmpty(artist.getEducation()) ? artist.getEducation() : getString(R.string.did_not_fill_in));
                            mTvWorkInfo.setText(!TextUtils.isEmpty(artist.getWork()) ? artist.getWork() : getString(R.string.did_not_fill_in));
                            // Same more-info assembly and placeholder rule as in the
                            // shop-and-artist case above.
                            StringBuffer sb = new StringBuffer();
                            if (!TextUtils.isEmpty(artist.getConstellation())) {
                                sb.append(getString(R.string.constellation1));
                                sb.append(artist.getConstellation() + "\n");
                            }
                            if (artist.getAddress() != null) {
                                sb.append(getString(R.string.area));
                                sb.append(artist.getAddress().getProvince());
                                sb.append(artist.getAddress().getCity());
                                sb.append(artist.getAddress().getRegion() + "\n");
                            }
                            if (!TextUtils.isEmpty(artist.getBirthday())) {
                                sb.append(getString(R.string.birthday1));
                                sb.append(artist.getBirthday());
                            }
                            mTvMoreInfo.setText(TextUtils.isEmpty(sb) ? getString(R.string.did_not_fill_in) : sb);
                            List<String> imgs = new ArrayList<>();
                            if (!TextUtils.isEmpty(artist.getAvatar())) {
                                imgs.add(artist.getAvatar());
                                mIvPortrait.setImage(this, imgs);
                            }
                        }
                    }
                }
        }
    }

    /**
     * Empty implementations of the remaining view callbacks; these results are ignored on this
     * screen.
     */
    @Override
    public void getModifyNameStatusSuccess(ModifyNameStatusBean.DataBean status) {

    }

    @Override
    public void modifyBackGroudSuccess() {
    }

    @Override
    public void modifyBackGroudFail() {
    }
}
