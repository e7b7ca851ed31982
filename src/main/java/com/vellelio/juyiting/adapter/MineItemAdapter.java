/*
 * Binds one entry of the "mine" menu: a label, an icon taken from a resource id, an optional count
 * badge, and two flag icons driven by the item's applying and check-in state.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.MineBuyerItem;

import java.util.List;

/**
 * 我的
 */
public class MineItemAdapter extends BaseQuickAdapter<MineBuyerItem, BaseViewHolder> {
    public MineItemAdapter(@Nullable List<MineBuyerItem> data) {
        super(R.layout.item_mine_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineBuyerItem item) {
        TextView nameTv = helper.getView(R.id.name_tv);
        TextView tvNum = helper.getView(R.id.num_tv);
        ImageView nameIv = helper.getView(R.id.name_iv);
        ImageView mIdentificationtv = helper.getView(R.id.identification_tv);
        ImageView mCheckIniv = helper.getView(R.id.check_in_iv);
        nameTv.setText(item.getName());
        // The badge is hidden at zero, and counts above 99 are capped at "99": 150 shows "99" and
        // 7 shows "7".
        if (item.getNum() == 0) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(item.getNum() > 99 ? "99" : item.getNum() + "");
        }
        // Each branch sets visibility explicitly, so a recycled row never keeps the previous
        // item's flags.
        if (item.isApplying()) {
            mIdentificationtv.setVisibility(View.VISIBLE);
        } else {
            mIdentificationtv.setVisibility(View.GONE);
        }
        if (!item.isCheckIn()) {
            mCheckIniv.setVisibility(View.GONE);
        } else {
            mCheckIniv.setVisibility(View.VISIBLE);
        }

        nameIv.setImageResource(item.getResId());
    }
}
