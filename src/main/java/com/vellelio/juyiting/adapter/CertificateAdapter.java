/*
 * Lists the user's certificates, each with its name and a logo loaded through ImageLoaderManager
 * from the resolved logo key. A certificate whose isDone() is false looks locked: its logo is at
 * half opacity and the lock icon is visible.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.MyCertificateBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class CertificateAdapter extends BaseQuickAdapter<MyCertificateBean.DataBean, BaseViewHolder> {

    public CertificateAdapter(@Nullable List<MyCertificateBean.DataBean> data) {
        super(R.layout.item_my_ceritificate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyCertificateBean.DataBean item) {
        helper.setText(R.id.my_certificate_name, item.getName());
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getLogoKey()), (ImageView) helper.getView(R.id.my_certificate_logo));
        // Both branches set the alpha and the lock visibility, so a recycled row never keeps the
        // previous certificate's look.
        if (item.isDone()) {
            helper.getView(R.id.my_certificate_logo).setAlpha(1);
            helper.getView(R.id.my_certificate_lock).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.my_certificate_logo).setAlpha((float) 0.5);
            helper.getView(R.id.my_certificate_lock).setVisibility(View.VISIBLE);
        }
    }
}
