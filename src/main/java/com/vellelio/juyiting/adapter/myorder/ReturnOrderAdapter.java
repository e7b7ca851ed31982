/*
 * Binds one card in the return list: the seller's header, kind label, count and amount, a nested
 * FinishGoodsAdapter row, and a refund block. The refund block's type label, status text and
 * action button come from the refund record and the order's refStatus. The button's displayed text
 * decides what its click does. "填写单号" opens ticket entry with the refund contact and address; any
 * other text opens logistics details, but only when a shipping record exists. The detail button
 * and the goods row both open return info for the order id.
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

public class ReturnOrderAdapter extends BaseQuickAdapter<BuyOrderData.ObjectsBean, BaseViewHolder> {

    private int index = 0;
    public ReturnOrderAdapter(@Nullable List<BuyOrderData.ObjectsBean> data) {
        super(R.layout.myorder_return_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyOrderData.ObjectsBean item) {
        TextView order_status = (TextView) helper.getView(R.id.order_status);
        TextView shop_name = (TextView) helper.getView(R.id.shop_name);
        ImageView shop_icon = (ImageView) helper.getView(R.id.shop_icon);
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recyclerView);
        TextView return_type = (TextView) helper.getView(R.id.return_type);
        TextView return_status = (TextView) helper.getView(R.id.return_status);
        TextView status_btn = (TextView) helper.getView(R.id.status_btn);
        // The order-level status is hidden here; the refund block below shows the status instead.
        order_status.setVisibility(View.INVISIBLE);
        TextView order_number = (TextView) helper.getView(R.id.order_number);
        TextView order_money = (TextView) helper.getView(R.id.order_money);

        order_number.setText("共" + item.getQuantity() + "件 合计:");
        order_money.setText("￥" + item.getAmount());
        TextView order_type = (TextView) helper.getView(R.id.order_type);
        String type = item.getType();
        order_type.setText("goods".equals(type)?"店铺订单":("auctionGoods".equals(type)?"竞拍订单":"作品订单"));
        shop_name.setText(item.getNickname());
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getAvatarKey())).into(shop_icon);

        //设置RecyclerView订单列表
        List<BuyOrderData.ObjectsBean.GoodsBean> goodsBeans = new ArrayList<>();
        BuyOrderData.ObjectsBean.GoodsBean goods = item.getGoods();
        if(goods!=null){
            goods.setNum(item.getQuantity());
            goodsBeans.add(goods);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        FinishGoodsAdapter finishGoodsAdapter = new FinishGoodsAdapter(goodsBeans);
        recyclerView.setAdapter(finishGoodsAdapter);

        String refStatus = item.getRefStatus();

        BuyOrderData.ObjectsBean.RefundBean refundBean = item.getRefund();
        // Every branch sets the visibility of all three refund views. A missing refund or a null
        // refund type hides them all; otherwise the type and status show, and the button follows
        // the type and result.
        if (refundBean != null) {
            return_type.setVisibility(View.VISIBLE);
            return_status.setVisibility(View.VISIBLE);
            String type1 = refundBean.getType();
            String result  = refundBean.getResult();
            if(type1!=null){
                // Type "1" gives the refund-only label, "2" the refund-with-return label, and any
                // other value the exchange label. Refund-only makes the button INVISIBLE, so it
                // keeps its space.
                return_type.setText( type1.equals("1")?"仅退款：":(type1.equals("2")?"退款退货：":"换货："));
                status_btn.setVisibility(type1.equals("1")?View.INVISIBLE:View.VISIBLE);
                // refStatus "notwrite" selects the enter-number label and anything else selects
                // logistics. The click handler reads this label back to pick its route.
                status_btn.setText("notwrite".equals(refStatus)?"填写单号":"物流信息");
                if(result != null){
                    // Trace: "agree" with refStatus "notwrite" gives "申请成功-填写单号". "agree" with any
                    // other refStatus gives the awaiting-seller-receipt text. Any other non-null
                    // result gives "被拒绝".
                    return_status.setText(result.equals("agree")?("notwrite".equals(refStatus)?"申请成功-填写单号":"申请成功-待卖家确认收货"):"被拒绝");
                }else {
                    // A null result shows "申请中" and sets the button to GONE, overriding the
                    // visibility set from the type above.
                    return_status.setText("申请中");
                    status_btn.setVisibility(View.GONE);
                }
            }else {
                return_type.setVisibility(View.INVISIBLE);
                return_status.setVisibility(View.INVISIBLE);
                status_btn.setVisibility(View.INVISIBLE);
            }

        }else {
            return_type.setVisibility(View.INVISIBLE);
            return_status.setVisibility(View.INVISIBLE);
            status_btn.setVisibility(View.INVISIBLE);
        }

        // The branch is chosen by the button's current text, so editing the label strings above
        // also changes which route runs. The button is visible only when a refund with a type
        // exists, and the handler reads item.getRefund() again at click time.
        helper.getView(R.id.status_btn).setOnClickListener(v -> {
            if(status_btn.getText().toString().equals("填写单号")){
                ShopOrderDetailData.AddressBean address = item.getRefund().getAddress();
                String fehchAddress = "";
                if(address!=null){
                    // Province, city, region and street are joined with no separator. A null part
                    // is appended as the text "null".
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append(address.getProvince());
                    stringBuffer.append(address.getCity());
                    stringBuffer.append(address.getRegion());
                    stringBuffer.append(address.getStreet());
                    fehchAddress = stringBuffer.toString();
                }
                ARouter.getInstance().build("/root/my_order_edit_tickets")
                        .withString("orderId", item.getId())
                        .withString("no", item.getNo())
                        .withString("type", item.getRefund().getType())
                        .withString("refundname", item.getRefund().getRefundname())
                        .withString("refundphone", item.getRefund().getRefundphone())
                        .withString("address", fehchAddress)
                        .navigation();
            }else {
                // Without a shipping record, this branch does nothing on click.
                ShopOrderDetailData.ShipPingBean shipping = item.getRefund().getShipping();
                 ShopOrderDetailData.AddressBean address = item.getRefund().getAddress();
                if(shipping!=null){
                    String fehchAddress = "";
                    if(address!=null){
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append(address.getProvince());
                        stringBuffer.append(address.getCity());
                        stringBuffer.append(address.getRegion());
                        stringBuffer.append(address.getStreet());
                        fehchAddress = stringBuffer.toString();
                    }

                    String image = null;
                    // The image is the first goods photo, or null when the goods has no photos.
                    if(item.getGoods()!=null && item.getGoods().getPhotos()!=null && !item.getGoods().getPhotos().isEmpty()){
                        image = item.getGoods().getPhotos().get(0);
                    }
                    ARouter.getInstance().build("/root/my_order_logistics_detail")
                            .withString("number",shipping.getNo())
                            .withString("company",shipping.getExpress())
                            .withString("payorder",item.getNo())
                            .withString("type",item.getRefund().getType().equals("2")?"2":"1")
                            .withString("image",image)
                            .withString("address",fehchAddress)
                            .navigation();
                }

            }
        });

        // Both the detail button and the goods-row tap open return info for this order's id.
        helper.getView(R.id.detail_btn).setOnClickListener(view->{
            ARouter.getInstance().build("/root/my_order_return_info")
                    .withString("orderId", item.getId())
                    .navigation();
        });


        finishGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ARouter.getInstance().build("/root/my_order_return_info")
                        .withString("orderId", item.getId())
                        .navigation();
            }
        });
    }
}
