/*
 * Binds one completed-order card: the seller's nickname and avatar, an order-kind label, the item
 * count and amount, a nested list, and a status line worked out from the refund record. The nested
 * list shows the order's single goods through FinishGoodsAdapter. Every bind builds a fresh inner
 * adapter and list. The only object shared with other code is the goods bean, whose num is
 * overwritten with the order quantity. Tapping the nested goods row opens the order detail route
 * with this order's id.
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

public class FinishOrderAdapter extends BaseQuickAdapter<BuyOrderData.ObjectsBean, BaseViewHolder> {

    public FinishOrderAdapter(@Nullable List<BuyOrderData.ObjectsBean> data) {
        super(R.layout.myorder_finish_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyOrderData.ObjectsBean item) {
        TextView order_status = (TextView) helper.getView(R.id.order_status);
        TextView shop_name = (TextView) helper.getView(R.id.shop_name);
        ImageView shop_icon = (ImageView) helper.getView(R.id.shop_icon);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        TextView order_number = (TextView) helper.getView(R.id.order_number);
        TextView order_money = (TextView) helper.getView(R.id.order_money);
        // Quantity 2 renders as "共2件 合计:", and the amount is appended after "￥" in its plain
        // string form, without formatting.
        order_number.setText("共" + item.getQuantity() + "件 合计:");
        order_money.setText("￥" + item.getAmount());
        TextView order_type = (TextView) helper.getView(R.id.order_type);
        String type = item.getType();
        // Only "goods" and "auctionGoods" get their own labels; any other type, including null,
        // falls through to the works-order label.
        order_type.setText("goods".equals(type)?"店铺订单":("auctionGoods".equals(type)?"竞拍订单":"作品订单"));

        shop_name.setText(item.getNickname());
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getAvatarKey())).into(shop_icon);

        //设置RecyclerView订单列表
        List<BuyOrderData.ObjectsBean.GoodsBean> goodsBeans = new ArrayList<>();
        BuyOrderData.ObjectsBean.GoodsBean goods = item.getGoods();
        if(goods!=null){
            // Writing the order quantity into the bean's num is what makes the inner row show
            // "xN". A null goods leaves the nested list empty.
            goods.setNum(item.getQuantity());
            goodsBeans.add(goods);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        FinishGoodsAdapter finishGoodsAdapter = new FinishGoodsAdapter(goodsBeans);
        recyclerView.setAdapter(finishGoodsAdapter);

        BuyOrderData.ObjectsBean.RefundBean refundBean = item.getRefund();
        // This default stays when there is no refund, when the refund was cancelled, or when its
        // type is null.
        String result ="交易完成";
        if(refundBean!=null){
            String type1 = refundBean.getType();
            String result1 = refundBean.getResult();
            boolean cancel = refundBean.isCancel();
            // A non-cancelled refund with a type replaces the default. If its result is null, the
            // buffer stays empty, so the status shows blank text.
            if(!cancel ){
                if(type1 != null){
                    StringBuffer stringBuffer = new StringBuffer();
                    if( result1 != null){
                        // Trace: result "agree" with type "2" gives "同意退款退货-交易关闭". Any other
                        // non-null result reads as refused and ends in "-交易完成". Any type other
                        // than "1" or "2" reads as an exchange.
                        stringBuffer.append(result1.equals("agree")?"同意":"拒绝");
                        stringBuffer.append(type1.equals("1")?"退款":(type1.equals("2")?"退款退货":"换货"));
                        stringBuffer.append(result1.equals("agree")?"-交易关闭":"-交易完成");
                    }
                    result = stringBuffer.toString();
                }
            }

        }
        order_status.setText(result);


        // Tapping the goods row opens the detail route with form_key 100 and this order's id.
        finishGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/root/my_order_pay_delivery_detail")
                        .withInt("form_key", 100)
                        .withString("order_id", item.getId()).navigation();
            }
        });
    }
}
