/*
 * Binds one goods row inside an order card, for the finished-order and return lists. It fills the
 * name, the quantity, either a spec line or a formatted price, and the first photo. A star rating
 * and comment label appear only when the goods status is past unpaid and awaiting-shipping and an
 * access record is present. The order-level adapters build it with a one-element list, after
 * copying the order quantity into the goods bean's num.
 */
package com.vellelio.juyiting.adapter.myorder;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.utils.DecimalFormatUtils;

import java.util.List;

public class FinishGoodsAdapter extends BaseQuickAdapter<BuyOrderData.ObjectsBean.GoodsBean, BaseViewHolder> {

    public FinishGoodsAdapter(@Nullable List<BuyOrderData.ObjectsBean.GoodsBean> data) {
        super(R.layout.myorder_item_center_finish_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyOrderData.ObjectsBean.GoodsBean item) {
        TextView shop_goods_name = (TextView) helper.getView(R.id.shop_goods_name);
        ImageView shop_icon = (ImageView) helper.getView(R.id.shop_icon);
        TextView goods_des = (TextView) helper.getView(R.id.goods_des);
        TextView goods_count = (TextView) helper.getView(R.id.goods_count);
        RelativeLayout myorder_item_center_rl = (RelativeLayout) helper.getView(R.id.myorder_item_center_rl);
        RatingBar rating_view = (RatingBar) helper.getView(R.id.rating_view);
        TextView comment_tv = (TextView) helper.getView(R.id.comment_tv);
        // num holds the order quantity that the parent adapter copied in before building this
        // adapter; for example, 3 renders as "x3".
        goods_count.setText("x"+item.getNum());
        List<BuyOrderData.ObjectsBean.ItemsBean> items = item.getItems();

        BuyOrderData.ObjectsBean.AccessBean access = item.getAccess();

        shop_goods_name.setText(item.getName());
        // Unpaid and awaiting-shipping statuses hide the rating and comment and let the name wrap
        // to at least two lines. The null-access branch below makes the same choice, so the rating
        // shows only for other statuses that also have an access record.
        if ("nopay".equals(item.getStatus()) || "wait-shipping".equals(item.getStatus())) {
            shop_goods_name.setSingleLine(false);
            shop_goods_name.setMinLines(2);
            rating_view.setVisibility(View.GONE);
            comment_tv.setVisibility(View.GONE);
        } else {
            if(access!=null){
                // The star value goes straight into the bar's progress, so how many stars it fills
                // depends on the bar's max and step as set in the layout.
                rating_view.setProgress(access.getStar());
                shop_goods_name.setSingleLine();
                rating_view.setVisibility(View.VISIBLE);
                comment_tv.setVisibility(View.VISIBLE);
            }else {
                shop_goods_name.setSingleLine(false);
                shop_goods_name.setMinLines(2);
                rating_view.setVisibility(View.GONE);
                comment_tv.setVisibility(View.GONE);
            }

        }
        String val = "";
        // Spec pairs take precedence over price: items (A, x) and (B, y) give "A：x B：y ", with a
        // trailing space. Only a null or empty list falls back to "￥ " plus the wallet-formatted
        // price.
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
            val = "￥ "+DecimalFormatUtils.getInstance().getWalletDouble(item.getPrice());
        }
        goods_des.setText(val);

        // The image loads only when the first photo key is non-empty; otherwise this method leaves
        // shop_icon untouched.
        if (item.getPhotoKeys() != null && item.getPhotoKeys().size() > 0) {
            if (!TextUtils.isEmpty(item.getPhotoKeys().get(0))){
                Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getPhotoKeys().get(0))).into(shop_icon);
            }

        }

    }
}
