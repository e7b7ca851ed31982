/*
 * Binds rows of the to-be-reviewed order list. Each row shows a fixed 待评价 status, the quantity and
 * raw amount, an order-type label, the seller's avatar and name, and a one-item nested goods list.
 * A refund type/result pair appears only when a refund exists, is not cancelled and has a type.
 * The review button is registered as a child click for the host, and tapping the nested goods
 * opens the order detail route with form_key 100.
 */
package com.vellelio.juyiting.adapter.myorder;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BuyOrderData;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的 已完成的订单中的 待评价
 *
 */
public class CommentOrderAdapter extends BaseQuickAdapter<BuyOrderData.ObjectsBean, BaseViewHolder> {
    /**
     * All rows inflate myorder_comment_item from the given list.
     */
    public CommentOrderAdapter(@Nullable List<BuyOrderData.ObjectsBean> data) {
        super(R.layout.myorder_comment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BuyOrderData.ObjectsBean item) {
        TextView order_status = helper.getView(R.id.order_status);//状态
        TextView shop_name = helper.getView(R.id.shop_name);//昵称
        ImageView shop_icon = helper.getView(R.id.shop_icon);//头像
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView return_type = helper.getView(R.id.return_type);//退货类型
        TextView return_status = helper.getView(R.id.return_status);//退货结果
        order_status.setText("待评价");
        TextView order_number = helper.getView(R.id.order_number);//合计-数量
        TextView order_money = helper.getView(R.id.order_money);//合计-价格
        TextView order_type = helper.getView(R.id.order_type);//订单类型
        order_number.setText("共" + item.getQuantity() + "件 合计:");
        // The amount is concatenated as is, without the getWalletDouble formatting
        // BuyerOrderAdapter uses.
        order_money.setText("￥" + item.getAmount() + "");
        // Only two codes have labels here; every other type, including pre-sale or group orders,
        // shows 作品订单.
        order_type.setText("goods".equals(item.getType()) ? "店铺订单" : "auctionGoods".equals(item.getType()) ? "竞拍订单" : "作品订单");
        shop_name.setText(item.getNickname());
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getAvatarKey())).into(shop_icon);
        ArrayList<BuyOrderData.ObjectsBean.GoodsBean> productList = new ArrayList<>();
        BuyOrderData.ObjectsBean.GoodsBean bean = item.getGoods();
        if (bean != null) {
            bean.setNum(item.getQuantity());
            productList.add(bean);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        FinishGoodsAdapter adapter = new FinishGoodsAdapter(productList);
        recyclerView.setAdapter(adapter);
        final BuyOrderData.ObjectsBean.RefundBean refund = item.getRefund();
        if (refund != null) {
            // Made visible first because the view may be recycled; each case that should not show
            // them hides them again.
            return_type.setVisibility(View.VISIBLE);
            return_status.setVisibility(View.VISIBLE);
            String type = refund.getType();//类型
            String result = refund.getResult();//同意or拒绝or申请中
            if (!refund.isCancel()) {
                if (type != null) {
                    return_type.setText(type.equals("1") ? "仅退款：" : type.equals("2") ? "退款退货：" : "换货：");
                    // A null result reads 申请中, "agree" reads 同意, and any other value reads 被拒绝.
                    // Type "1" is refund only, "2" refund and return, and anything else exchange.
                    return_status.setText(result != null ? result.equals("agree") ? "同意" : "被拒绝" : "申请中");
                } else {
                    return_type.setVisibility(View.INVISIBLE);
                    return_status.setVisibility(View.INVISIBLE);
                }
            } else {
                return_type.setVisibility(View.INVISIBLE);
                return_status.setVisibility(View.INVISIBLE);
            }
        } else {
            return_type.setVisibility(View.INVISIBLE);
            return_status.setVisibility(View.INVISIBLE);
        }

        helper.addOnClickListener(R.id.comment_btn);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // form_key 100 is passed along with order_id to the detail route; any tap on the
                // nested goods leads here.
                ARouter.getInstance().build("/root/my_order_pay_delivery_detail")
                        .withInt("form_key", 100)
                        .withString("order_id", item.getId())
                        .navigation();
            }
        });
    }
}
