/*
 * Shows the user's certificates in a three-column grid. On create, the views are bound and the
 * presenter is asked for data. requestMyCertificateSuccess fills the grid with the returned list.
 * Tapping a finished certificate opens its detail page by certificate id. Tapping an unfinished
 * one shows its message in a one-button dialog, but only when the message is non-empty.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.CertificateAdapter;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.bean.MyCertificateBean;
import com.vellelio.juyiting.mvp.myCertificate.MyCertificatePresenter;
import com.vellelio.juyiting.mvp.myCertificate.MyCertificateView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;

import java.util.List;

/**
 * @ClassName: MyCertificateActivity
 * @Description: 我的证书
 */
@Route(path = "/root/my_certificate")
public class MyCertificateActivity extends BaseMVPActivity implements MyCertificateView {

    @BindView(R.id.toolbar)
    YFToolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private MyCertificatePresenter mPresenter;
    private CertificateAdapter certificateAdapter;

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_certificate);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initView();
        initData();
    }

    private void initView() {
        toolbar.setTitleText("我的证书");
        // Three certificates per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        certificateAdapter = new CertificateAdapter(null);
        certificateAdapter.bindToRecyclerView(recyclerView);
        // Shown while the adapter holds no data, including before the first response and when a
        // response never fills it.
        certificateAdapter.setEmptyView(R.layout.layout_empty);
        certificateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter is untyped here, so the item is cast to the certificate bean; the
                // list must hold only that type.
                MyCertificateBean.DataBean dataBean = (MyCertificateBean.DataBean) adapter.getData().get(position);
                // A finished certificate opens the detail page, keyed by its cert_id; an
                // unfinished one with an empty message does nothing on tap.
                if (dataBean.isDone()) {
                    ARouter.getInstance().build("/root/certificate_info")
                            .withString("cert_id", dataBean.getCertId())
                            .navigation();
                } else {
                    if (!TextUtils.isEmpty(dataBean.getMsg())) {
                        //弹出Dialog
                        OneBtnDialog oneBtnDialog = new OneBtnDialog(MyCertificateActivity.this);
                        oneBtnDialog.setImageVis(false);
                        oneBtnDialog.setTitle(dataBean.getMsg());
                        oneBtnDialog.setConfirm("知道了");
                        oneBtnDialog.show();
                    }
                }
            }
        });
    }

    private void initData() {
        // The presenter receives this activity as its view, so the success and failure callbacks
        // below are invoked on it.
        mPresenter = new MyCertificatePresenter(this);
        mPresenter.getMyCertificateData();
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void requestMyCertificateSuccess(MyCertificateBean myCertificateBean) {
        List<MyCertificateBean.DataBean> beanList = myCertificateBean.getData();
        // A null list leaves the grid unchanged, so the empty view or the previous data stays
        // visible.
        if (beanList != null) {
            certificateAdapter.setNewData(beanList);
        }
    }

    /**
     * A failed request changes nothing on screen; the grid keeps whatever it showed before.
     */
    @Override
    public void requestMyCertificateFailed(String msg) {

    }
}
