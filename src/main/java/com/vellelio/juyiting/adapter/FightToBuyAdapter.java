/*
 * Binds group goods to rows showing the lowest group price, the count sold in groups, a cover
 * taken from the first photo key, and the name with a leading icon when the goods are
 * self-operated.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qmuiteam.qmui.util.QMUISpanHelper;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GroupGoodsBean;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.widget.MoneyTextView;

import java.util.List;

public class FightToBuyAdapter extends BaseQuickAdapter<GroupGoodsBean, BaseViewHolder> {
    public FightToBuyAdapter(@Nullable List<GroupGoodsBean> data) {
        super(R.layout.item_fight_to_buy, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupGoodsBean item) {
        MoneyTextView tv_price = helper.getView(R.id.tv_price);
        TextView tvName = helper.getView(R.id.tv_name);
        tv_price.setText(DecimalFormatUtils.getInstance().getDouble(item.getMinGroupPrice()));
        helper.setText(R.id.tv_sold, "已拼" + item.getGroupCount() + "件");
        //封面
        if (item.getGoods().getPhotoKeys().size() != 0) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getGoods().getPhotoKeys().get(0)), (ImageView) helper.getView(R.id.iv_cover));
        }
        // The leading space separates the icon from the name; goods that are not self-operated
        // pass the plain name with a null drawable, so they get no icon and no extra space.
        String text = " " + item.getGoods().getName();
        Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.img_self);
        tvName.setText(QMUISpanHelper.generateSideIconText(true, 0, item.getGoods().isIsSelfOperated() ? text:item.getGoods().getName(), item.getGoods().isIsSelfOperated() ?drawable:null));
    }
}
