/*
 * Binds one goods row for the unpaid and awaiting-shipment order lists; PayOrderAdapter and
 * SendOrderAdapter build it with a one-element list. It fills the title, the quantity, either a
 * spec line or the price, and the first photo. Unlike FinishGoodsAdapter, it has no rating view
 * and shows the price unformatted.
 */
package com.vellelio.juyiting.adapter.myorder;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BuyOrderData;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<BuyOrderData.ObjectsBean.GoodsBean, BaseViewHolder> {

    public GoodsAdapter(@Nullable List<BuyOrderData.ObjectsBean.GoodsBean> data) {
        super(R.layout.myorder_item_center_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyOrderData.ObjectsBean.GoodsBean item) {
        TextView shop_goods_name = (TextView) helper.getView(R.id.shop_goods_name);
        ImageView shop_icon = (ImageView) helper.getView(R.id.shop_icon);
        TextView goods_des = (TextView) helper.getView(R.id.goods_des);
        TextView goods_count = (TextView) helper.getView(R.id.goods_count);
        RelativeLayout myorder_item_center_rl = (RelativeLayout) helper.getView(R.id.myorder_item_center_rl);
        List<BuyOrderData.ObjectsBean.ItemsBean> items = item.getItems();

        // The title is shown here, whereas the finished-goods row shows the name.
        shop_goods_name.setText(item.getTitle());
        // The count is the order quantity, which the parent copied into num before creating this
        // adapter.
        goods_count.setText("x"+item.getNum());
        String val = "";
        // Non-empty items take precedence: (A, x) gives "A：x ". Otherwise the raw price is
        // appended to "￥ " without the wallet formatter.
        if (items != null && items.size() > 0) {
            StringBuffer ss = new StringBuffer();
            for (BuyOrderData.ObjectsBean.ItemsBean itemsBean : items) {
                ss.append(itemsBean.getName());
                ss.append("：");
                ss.append(itemsBean.getVal());
                ss.append(" ");
            }
            val = ss.toString();
        }else {
            val = "￥ "+item.getPrice();
        }
        goods_des.setText(val);

        // Only the first photo key is used, and only when it is non-empty; no placeholder is set
        // otherwise.
        if (item.getPhotoKeys() != null && item.getPhotoKeys().size() > 0) {
            if (!TextUtils.isEmpty(item.getPhotoKeys().get(0))){
                Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getPhotoKeys().get(0))).into(shop_icon);
            }

        }

    }
}
