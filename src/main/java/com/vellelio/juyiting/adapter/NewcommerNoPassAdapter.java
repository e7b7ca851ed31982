/*
 * Renders the newcomer-goods entries that did not pass. Each row shows the first photo, the name,
 * the newcomer price and the original price struck through. The row and its shelf, delete and
 * result buttons are registered as child clicks, so the host's OnItemChildClickListener handles
 * every action. The adapter keeps no state of its own.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.NewCommerJoinBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

/**
 * desc:新人专供 未通过的adapter
 */

public class NewcommerNoPassAdapter extends BaseQuickAdapter<NewCommerJoinBean.DataBean, BaseViewHolder> {

    public NewcommerNoPassAdapter(@Nullable List<NewCommerJoinBean.DataBean> data, int type) {
        super(R.layout.item_newcommer_nopass, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCommerJoinBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.item_nopass_iv);
        TextView tvName = helper.getView(R.id.item_nopass_title);
        TextView newCommerPrice = helper.getView(R.id.newcommer_price);
        TextView oldPrice = helper.getView(R.id.old_price);
        // Uses the application context from APP for both the URL and the load, and reads the first
        // photo key, so that list must not be empty.
        ImageLoaderManager.loadImage(APP.getContext(), Contain.getImageUrl(APP.getContext(), item.getPhotoKeys().get(0)), imageView);

        tvName.setText(item.getName());
        newCommerPrice.setText("新人价:￥"+item.getNewComerPrice());
        oldPrice.setText("￥"+item.getPrice());
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);


        // Four views are registered as child clicks, and the host tells them apart by view id.
        helper.addOnClickListener(R.id.item_rl);
        helper.addOnClickListener(R.id.item_nopass_shelf);
        helper.addOnClickListener(R.id.item_nopass_delete);
        helper.addOnClickListener(R.id.nopass_result);

    }
}
