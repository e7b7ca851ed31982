/*
 * Shows the details of one certificate and lets the user share it. onCreateView binds the views,
 * injects the certificate id through ARouter, then initData asks a CertificateInfoPresenter to
 * load that certificate. The presenter answers through requestCertificateInfoSuccess or
 * requestCertificateInfoFailed. The success callback fills the page and stores the data and share
 * bean that the toolbar's share button and the share listener read later. Until that data has
 * arrived, pressing share does nothing.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CertificateInfoBean;
import com.vellelio.juyiting.mvp.certificateInfo.CertificateInfoPresenter;
import com.vellelio.juyiting.mvp.certificateInfo.CertificateInfoView;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.CertificateShareDialog;
import com.vellelio.juyiting.widget.share.ShareUtils;

/**
 * 说明：证书详情页面
 */
@Route(path = "/root/certificate_info")
public class CertificateInfoActivity extends BaseMVPActivity implements CertificateInfoView {

    /**
     * Intent extra key for the certificate id; the ARouter injector reads it into mCertId.
     */
    public static final String CERTID = "cert_id";
    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.ceritificate_bg)
    ImageView mCeritificateBg;
    @BindView(R.id.tv_conent)
    TextView mContent;
    @BindView(R.id.ceritificate_doneinfo)
    TextView mDoneInfo;
    @BindView(R.id.ceritificate_user_count)
    TextView mUserCountTV;
    //证书id
    @Autowired(name = CERTID)
    String mCertId;
    private CertificateInfoPresenter mPresenter;
    /**
     * Set only in requestCertificateInfoSuccess; the KAKAO branch of the share listener reads it
     * to fill the certificate dialog.
     */
    private CertificateInfoBean.DataBean mInfoBeanData;
    /**
     * Share payload taken from the loaded data. It stays null until a load succeeds, and
     * showShareDialog uses that as its ready check.
     */
    private CertificateInfoBean.DataBean.SharedBean mSharedBean;


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_ceritificate_info);
        // Must run before initView, which calls methods on topbar; before binding, the view fields
        // are null.
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Must come before initData, because initData passes mCertId to the presenter.
        ARouter.getInstance().inject(this);
        initView();
        initData();
        initListener();
    }

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        // This hook supplies no presenter; initData creates CertificateInfoPresenter directly.
        return null;
    }

    private void initView() {
        topbar.setTitleText("证书详情");
        topbar.setRightImage(R.mipmap.icon_share);
    }

    private void initListener() {
        topbar.setOnRightListener(new YFToolbar.OnRightListener() {
            @Override
            public void onRightClick() {
                showShareDialog();
            }
        });
    }

    private void initData() {
        // The presenter takes this activity as its view, so its results come back through the
        // requestCertificateInfo callbacks below.
        mPresenter = new CertificateInfoPresenter(this);
        mPresenter.getMyCertificateData(mCertId);
    }

    /**
     * 分享证书
     */
    private void showShareDialog() {
        //数据未加载完成时不分享
        if (mSharedBean == null) {
            return;
        }
        // Requests the storage permissions with request code 10010. The share popup below is built
        // in the same call, not in a permission result callback.
        requestPermissions("分享需要申请权限", 10010, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The image URL is resolved through Contain.getImageUrl, the same way as the page
        // background.
        new ShareUtils.Builder(this)
                .setShareData(new ShareUtils.ShareData(mSharedBean.getTitle(), mSharedBean.getDescription(),
                        Contain.getImageUrl(getContext(), mSharedBean.getImageUrl()), mSharedBean.getShareUrl(), ""))
                .setShareListener(umShareListener).builder(4, "", false)
                .showAtLocation(tvName, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 分享回调
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // Only KAKAO opens the certificate dialog; MORE and every other platform do nothing
            // here.
            switch (share_media) {
                case MORE:
                    break;
                case KAKAO:

                    CertificateShareDialog dialog = new CertificateShareDialog(CertificateInfoActivity.this, null, null);
                    dialog.setNickName(mInfoBeanData.getUser().getNickname());
                    dialog.setImgBg(mInfoBeanData.getCertificate().getCoverKey());
                    // The eight leading spaces indent the first line of the text, as mContent does
                    // on the page.
                    dialog.setContentInfo("        " + mInfoBeanData.getCertificate().getInfo());
                    // Uses the same UTC-string conversion as tvTime, so the dialog and the page
                    // show the same date.
                    dialog.setCertificateGetTime(TimeUtils.UTCStringtoDate(mInfoBeanData.getCreatedAt()));
                    dialog.setCertificateTheme(mInfoBeanData.getCertificate().getName() + "荣誉证书");
                    dialog.show();
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }


        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };

    /**
     * 请求数据成功
     *
     * @param bean
     */
    @Override
    public void requestCertificateInfoSuccess(CertificateInfoBean bean) {
        // A null bean leaves every field as it was; on the first load mSharedBean therefore stays
        // null and share does nothing.
        if (bean == null) {
            return;
        } else {
            mInfoBeanData = bean.getData();
            mSharedBean = mInfoBeanData.getShared();
            // The cover key becomes a full URL through Contain.getImageUrl before it is loaded
            // into the background image.
            ImageLoaderManager.loadImage(CertificateInfoActivity.this, Contain.getImageUrl(CertificateInfoActivity.this, mInfoBeanData.getCertificate().getCoverKey()), mCeritificateBg);
            tvName.setText(mInfoBeanData.getUser().getNickname());
            mContent.setText("        " + mInfoBeanData.getCertificate().getInfo());
            tvTime.setText(TimeUtils.UTCStringtoDate(mInfoBeanData.getCreatedAt()));
            mDoneInfo.setText(mInfoBeanData.getCertificate().getDoneInfo());
            // Adding an empty string produces a CharSequence, so setText never treats the count as
            // a resource id.
            mUserCountTV.setText(mInfoBeanData.getUserCount() + "");
        }
    }

    /**
     * 请求数据失败
     *
     * @param message
     */
    @Override
    public void requestCertificateInfoFailed(String message) {
        // Only a toast is shown; the views keep their layout defaults.
        ToastUtils.showShort(message);
    }
}
