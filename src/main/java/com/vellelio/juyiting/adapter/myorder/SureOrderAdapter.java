/*
 * Binds each purchase order awaiting receipt confirmation into a card showing a fixed status
 * label, item count and total, order kind, seller name and avatar, one goods row and an optional
 * refund line. convert builds a fresh FinishGoodsAdapter for each card, holding at most the
 * order's single goods bean. The logistics listener and the goods-row listener both read from the
 * same ObjectsBean they capture. Taps on the logistics button and on goods rows navigate through
 * ARouter. The confirm button is only registered as a child click, for a listener attached to this
 * adapter from outside.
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
import com.vellelio.juyiting.bean.ShopOrderDetailData;

import java.util.ArrayList;
import java.util.List;

public class SureOrderAdapter extends BaseQuickAdapter<BuyOrderData.ObjectsBean, BaseViewHolder> {
    public SureOrderAdapter(@Nullable List<BuyOrderData.ObjectsBean> data) {
        super(R.layout.myorder_sure_item, data);
    }

    /**
     * Runs for every card shown, including recycled views, so each refund branch below sets
     * visibility explicitly rather than relying on what an earlier order left behind.
     */
    @Override
    protected void convert(BaseViewHolder helper, final BuyOrderData.ObjectsBean item) {

        TextView order_status = helper.getView(R.id.order_status);
        TextView shop_name = helper.getView(R.id.shop_name);
        ImageView shop_icon = helper.getView(R.id.shop_icon);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView return_type = helper.getView(R.id.return_type);
        TextView return_status = helper.getView(R.id.return_status);

        // The status text does not depend on the item; every card gets the awaiting-receipt label.
        order_status.setText("待确认收货");

        TextView tv_order_number = helper.getView(R.id.order_number);
        TextView tv_order_money = helper.getView(R.id.order_money);

        // For quantity 3 this builds "共3件 合计:" ("3 items, total:"); the amount goes into its own
        // view with a yuan sign prefix.
        String order_number = "共" + item.getQuantity() + "件 合计:";

        tv_order_number.setText(order_number);
        tv_order_money.setText("￥" + item.getAmount());

        TextView order_type = helper.getView(R.id.order_type);
        String s = "";
        // "goods" maps to a shop order and "auctionGoods" to an auction order; any other value,
        // null included, falls through to a works order. Calling equals on the literal keeps a
        // null type from throwing.
        if ("goods".equals(item.getType())) {
            s = "店铺订单";
        } else if ("auctionGoods".equals(item.getType())) {
            s = "竞拍订单";
        } else {
            s = "作品订单";
        }
        order_type.setText(s);

        //顶部商家信息
        shop_name.setText(item.getNickname());
        // The avatar key is resolved through Contain.getImageUrl and loaded by Glide into the shop
        // icon.
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getAvatarKey())).into(shop_icon);
        /**
         * 商品信息
         */
        ArrayList<BuyOrderData.ObjectsBean.GoodsBean> goods = new ArrayList<>();
        // FinishGoodsAdapter takes a list, so the single goods bean is wrapped in a list of zero
        // or one entries; an order without goods gets an empty nested list.
        BuyOrderData.ObjectsBean.GoodsBean goodsBean = item.getGoods();
        if (goodsBean != null) {
            // The order quantity is copied onto the goods bean so the goods row can show it; this
            // writes to the bean itself on every bind.
            goodsBean.setNum(item.getQuantity());
            goods.add(goodsBean);
        }

        // A new layout manager and nested adapter are created on each bind, replacing whatever the
        // recycled view held.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        FinishGoodsAdapter adapter = new FinishGoodsAdapter(goods);
        recyclerView.setAdapter(adapter);

        BuyOrderData.ObjectsBean.RefundBean refund = item.getRefund();
        // The refund line shows only when a refund exists, is not cancelled and has a non-null
        // type; every other path hides both views with INVISIBLE, which keeps their space in the
        // layout.
        if (refund != null) {
            return_type.setVisibility(View.VISIBLE);
            return_status.setVisibility(View.VISIBLE);
            //类型 1.仅退款 2.退款退货 其他为换货
            String type = refund.getType();
            //处理结果 agree-同意 其他为拒绝 为空时申请中
            String result = refund.getResult();

            boolean is_cancel = refund.isCancel();
            if (!is_cancel) {
                if (type != null) {
                    String str_type = "";
                    if (type.equals("1")) {
                        str_type = "仅退款：";
                    } else if (type.equals("2")) {
                        str_type = "退款退货：";
                    } else {
                        str_type = "换货：";
                    }
                    return_type.setText(str_type);
                    String str_type_1 = "";

                    // A null result reads as pending, "agree" as agreed and any other value as
                    // rejected; for example type "2" with a null result shows refund-and-return:
                    // pending.
                    if (result != null) {
                        if (result.equals("agree")) {
                            str_type_1 = "同意";
                        } else {
                            str_type_1 = "被拒绝";
                        }

                    } else {
                        str_type_1 = "申请中";
                    }
                    return_status.setText(str_type_1);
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

        //查看物流详情
        helper.getView(R.id.logistics_btn).setOnClickListener(view -> {
            // Without shipping data the tap has no effect. The image extra is the first goods
            // photo, or an empty string when goods or photos are absent or empty.
            ShopOrderDetailData.ShipPingBean shipPing = item.getShipping();

            if (shipPing != null) {
                ARouter.getInstance().build("/root/my_order_logistics_detail")
                        .withString("number", shipPing.getNo())
                        .withString("company", shipPing.getExpress())
                        .withString("payorder", item.getNo())
                        .withString("type", "0")
                        .withString("image", item.getGoods() != null && item.getGoods().getPhotos() != null && !item.getGoods().getPhotos().isEmpty() ? item.getGoods().getPhotos().get(0) : "")
                        .withString("address", "")
                        .navigation();
            }
        });
        // This only registers the confirm button for BaseQuickAdapter's child-click callback; the
        // handling lives in whatever OnItemChildClickListener is set on this adapter.
        helper.addOnClickListener(R.id.sure_btn);

        //查看订单详情
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Any goods row opens the detail of the whole order, keyed by the order id rather
                // than by the tapped position.
                ARouter.getInstance().build("/root/my_order_pay_delivery_detail")
                        .withInt("form_key", 100)
                        .withString("order_id", item.getId())
                        .navigation();
            }
        });
    }
}
