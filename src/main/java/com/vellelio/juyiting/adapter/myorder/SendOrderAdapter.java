/*
 * Binds one order card awaiting shipment: a fixed status text, the kind label, count and amount,
 * the seller's header, and a nested GoodsAdapter. The nested adapter shows the order's single
 * goods, with the count copied from the order quantity. The tip button is only registered as a
 * child click, so its action belongs to the owner's child-click listener. Tapping the goods row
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

public class SendOrderAdapter extends BaseQuickAdapter<BuyOrderData.ObjectsBean, BaseViewHolder> {

    public SendOrderAdapter(@Nullable List<BuyOrderData.ObjectsBean> data) {
        super(R.layout.myorder_send_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyOrderData.ObjectsBean item) {
        TextView order_status = (TextView) helper.getView(R.id.order_status);
        TextView shop_name = (TextView) helper.getView(R.id.shop_name);
        ImageView shop_icon = (ImageView) helper.getView(R.id.shop_icon);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        // The status text is the same for every row in this list; no refund data is read to set
        // it.
        order_status.setText("待发货");


        TextView return_status = (TextView) helper.getView(R.id.return_status);
        TextView return_type = (TextView) helper.getView(R.id.return_type);

        TextView order_number = (TextView) helper.getView(R.id.order_number);
        TextView order_money = (TextView) helper.getView(R.id.order_money);
        // Quantity 2 renders as "共2件 合计:", and the amount follows "￥" in its plain string form.
        order_number.setText("共" + item.getQuantity() + "件 合计:");
        order_money.setText("￥" + item.getAmount());
        TextView order_type = (TextView) helper.getView(R.id.order_type);
        String type = item.getType();
        // Only "goods" and "auctionGoods" have their own labels; other or null types get the
        // works-order label.
        order_type.setText("goods".equals(type)?"店铺订单":("auctionGoods".equals(type)?"竞拍订单":"作品订单"));
        shop_name.setText(item.getNickname());
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getAvatarKey())).into(shop_icon);

        //设置RecyclerView订单列表
        List<BuyOrderData.ObjectsBean.GoodsBean> goodsBeans = new ArrayList<>();
        BuyOrderData.ObjectsBean.GoodsBean goods = item.getGoods();
        if(goods!=null){
            // Overwriting num on the goods bean makes the inner row show "xN". A null goods leaves
            // the nested list empty.
            goods.setNum(item.getQuantity());
            goodsBeans.add(goods);
        }


        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        GoodsAdapter goodsAdapter = new GoodsAdapter(goodsBeans);
        recyclerView.setAdapter(goodsAdapter);

        // Tip button clicks go to this adapter's OnItemChildClickListener, along with this row's
        // position.
        helper.addOnClickListener(R.id.tip_btn);


        // A new inner adapter is built on each bind, so this listener is set again each time and
        // captures the current item.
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
