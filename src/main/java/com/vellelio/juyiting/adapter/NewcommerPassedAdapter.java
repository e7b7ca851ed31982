/*
 * Renders the newcomer-goods entries that passed, with the same row content as the not-passed
 * list. It adds a tv_shenhezhong label whose visibility depends on the adapter-wide type. Only the
 * row itself, item_rl, is registered as a child click for the host to handle. The constructor sets
 * type, and setType changes it and redraws every row.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.view.View;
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
 * desc:新人专供 已经通过的adapter
 */

public class NewcommerPassedAdapter extends BaseQuickAdapter<NewCommerJoinBean.DataBean, BaseViewHolder> {

    /**
     * Applies to every row at once: 1 shows the tv_shenhezhong label and any other value hides it.
     */
    private int type = 0;

    public NewcommerPassedAdapter(@Nullable List<NewCommerJoinBean.DataBean> data, int type) {
        super(R.layout.item_newcommer_passed, data);
        this.type = type;
    }

    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public int getType() {
        return type;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewCommerJoinBean.DataBean item) {
        ImageView imageView = helper.getView(R.id.iv_photo);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView newCommerPrice = helper.getView(R.id.newcommer_price);
        TextView oldPrice = helper.getView(R.id.old_price);
        TextView shenheTx = helper.getView(R.id.tv_shenhezhong);

        // Reads the first photo key, so each item needs at least one.
        ImageLoaderManager.loadImage(APP.getContext(), Contain.getImageUrl(APP.getContext(), item.getPhotoKeys().get(0)), imageView);

        tvName.setText(item.getName());
        newCommerPrice.setText("新人价:￥"+item.getNewComerPrice());
        oldPrice.setText("￥"+item.getPrice());
        oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Visibility is set in both branches, so a recycled row never keeps the label from an
        // earlier type.
        if (type == 1){
            shenheTx.setVisibility(View.VISIBLE);
        }else {
            shenheTx.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.item_rl);

    }
}
