/*
 * Binds one unpaid-order card: a fixed status text, the kind label, count and amount, the seller's
 * header, and a nested GoodsAdapter holding the order's single goods. The pay button starts
 * PayActivity directly with the order's amount, number, payment and id. The close button is only
 * registered as a child click, so the owner handles it through this adapter's child-click
 * listener. Tapping the goods row opens the order detail route.
 */
package com.vellelio.juyiting.adapter.myorder;

import android.content.Intent;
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
import com.vellelio.juyiting.activity.PayActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BuyOrderData;

import java.util.ArrayList;
import java.util.List;

public class PayOrderAdapter extends BaseQuickAdapter<BuyOrderData.ObjectsBean, BaseViewHolder> {

    public PayOrderAdapter(@Nullable List<BuyOrderData.ObjectsBean> data) {
        super(R.layout.myorder_pay_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyOrderData.ObjectsBean item) {
        TextView order_status = (TextView) helper.getView(R.id.order_status);
        TextView shop_name = (TextView) helper.getView(R.id.shop_name);
        ImageView shop_icon = (ImageView) helper.getView(R.id.shop_icon);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        TextView order_number = (TextView) helper.getView(R.id.order_number);
        TextView order_money = (TextView) helper.getView(R.id.order_money);
        // The status text is constant; this list never consults the refund record.
        order_status.setText("待付款");
        order_number.setText("共" + item.getQuantity() + "件 合计:");
        order_money.setText("￥" + item.getAmount());
        TextView order_type = (TextView) helper.getView(R.id.order_type);
        String type = item.getType();
        // "goods" and "auctionGoods" have their own labels; any other or null type gets the
        // works-order label.
        order_type.setText("goods".equals(type)?"店铺订单":("auctionGoods".equals(type)?"竞拍订单":"作品订单"));

        shop_name.setText(item.getNickname());
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getAvatarKey())).into(shop_icon);

        //设置RecyclerView订单列表
        List<BuyOrderData.ObjectsBean.GoodsBean> goodsBeans = new ArrayList<>();
        BuyOrderData.ObjectsBean.GoodsBean goods = item.getGoods();
        if(goods!=null){
            // Overwriting the bean's num makes the nested row's "xN" match the order quantity.
            goods.setNum(item.getQuantity());
            goodsBeans.add(goods);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        GoodsAdapter goodsAdapter = new GoodsAdapter(goodsBeans);
        recyclerView.setAdapter(goodsAdapter);

        // Registers close_btn as a child view, so its clicks reach the OnItemChildClickListener
        // set on this adapter, along with this row's position.
        helper.addOnClickListener(R.id.close_btn);

        // The listener is replaced on every bind, so the lambda captures the item currently shown
        // in this row. The "type" extra is always "goods_pay"; the other extras carry this order's
        // own values.
        helper.getView(R.id.pay_btn).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, PayActivity.class);
            intent.putExtra("type","goods_pay");
            intent.putExtra("money", item.getAmount());
            intent.putExtra("no", item.getNo());
            intent.putExtra("payment", item.getPayment());
            intent.putExtra("orderId", item.getId());
            mContext.startActivity(intent);
        });

        // Tapping the goods row opens the detail route with form_key 100 and this order's id.
        goodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/root/my_order_pay_delivery_detail")
                        .withInt("form_key", 100)
                        .withString("order_id", item.getId()).navigation();
            }
        });
    }
}
