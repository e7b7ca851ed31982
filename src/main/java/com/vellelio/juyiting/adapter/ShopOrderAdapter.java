/*
 * Renders a seller's order list, where each row shows the buyer header, the order type and total,
 * a status line, after-sale labels, buttons and a nested list holding the order's single goods
 * item. convert first fills the buyer name and avatar through setDelauutData, then hands the row
 * to setTypeData. setTypeData maps the type string to a label and the status string to an index,
 * then switches on that index to set the texts and visibility of the status, delivery and
 * after-sale views from the refund's type, result and cancel flag. The button labels set in that
 * switch also serve as state: each click listener compares its button's current text to decide
 * whether to open delivery, logistics, refund handling or details, or to call requestSure.
 * requestSure posts the seller receipt and, when the server returns code 200, removes the row and
 * broadcasts a seller change event.
 */
package com.vellelio.juyiting.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.DeliveryActivity;
import com.vellelio.juyiting.activity.ReturnStoreOrderDetail;
import com.vellelio.juyiting.adapter.myorder.FinishGoodsAdapter;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.OrderData;
import com.vellelio.juyiting.bean.ShopOrderDetailData;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Binds each OrderData.ObjectsBean into the order_payment_item layout, with one nested list per
 * row that holds that order's goods.
 */
public class ShopOrderAdapter extends BaseQuickAdapter<OrderData.ObjectsBean, BaseViewHolder> {
    public ShopOrderAdapter(@Nullable List<OrderData.ObjectsBean> data) {
        super(R.layout.order_payment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderData.ObjectsBean item) {
        // The header and the status section are filled separately; neither depends on the other's
        // output.
        covertStoreNoPayOrder(helper, item);
    }

    private void covertStoreNoPayOrder(BaseViewHolder helper, OrderData.ObjectsBean item) {
        setDelauutData(helper, item);
        setTypeData(helper, item);
    }

    /**
     * 根据订单状态和售后信息设置状态文字、按钮及点击事件
     */
    private void setTypeData(BaseViewHolder helper, OrderData.ObjectsBean item) {
        // Holders are reused across rows, so the switch below sets the visibility of most of these
        // views on every bind instead of relying on the layout defaults.
        TextView status = helper.getView(R.id.order_status);
        RelativeLayout bottomLayout = helper.getView(R.id.bottom_layout);
        RelativeLayout returnBottomLayout = helper.getView(R.id.return_bottom_layout);
        RelativeLayout layout = helper.getView(R.id.rl_change_price);
        View bottomLine = helper.getView(R.id.order_bottom_line);
        TextView goDelivery = helper.getView(R.id.go_delivery);
        TextView goDeliveryAfter = helper.getView(R.id.return_status);
        TextView type = helper.getView(R.id.return_type);
        TextView number = helper.getView(R.id.order_number);
        TextView moneys = helper.getView(R.id.order_money);
        TextView orderType = helper.getView(R.id.order_type);
        TextView agree = helper.getView(R.id.agree);
        TextView refuse = helper.getView(R.id.refuse);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);

        // Any type other than the four listed, including null, falls through to the 作品订单 label.
        String type1 = item.getType();
        String sellerName;
        // goods, auctionGoods, groupGoodsList, preSellGoods
        if ("goods".equals(type1)) {
            sellerName = "店铺订单";
        } else if ("auctionGoods".equals(type1)) {
            sellerName = "竞拍订单";
        } else if ("groupGoodsList".equals(type1)) {
            sellerName = "拼团订单";
        } else if ("preSellGoods".equals(type1)) {
            sellerName = "预售订单";
        } else {
            sellerName = "作品订单";
        }
        orderType.setText(sellerName);

        // For a quantity of 3 this reads "共3件 合计:", and the formatted amount goes in the separate
        // money view.
        number.setText("共" + item.getQuantity() + "件" + " 合计:");
        moneys.setText("￥" + DecimalFormatUtils.getInstance().getDouble(item.getAmount()));
        String types = null;
        String result = null;
        boolean isCancel = false;
        OrderData.ObjectsBean.RefundBean refund = item.getRefund();
        String refundBeanStatus = item.getRefStatus();
        // A refund record shows the type and result labels by default. The status branches below
        // may hide them again, for example when the refund was cancelled.
        if (refund != null) {
            types = refund.getType();
            result = refund.getResult();
            isCancel = refund.isCancel();
            goDeliveryAfter.setVisibility(View.VISIBLE);
            type.setVisibility(View.VISIBLE);
        } else {
            goDeliveryAfter.setVisibility(View.INVISIBLE);
            type.setVisibility(View.INVISIBLE);

        }
        // The change-price row is hidden here and shown only for the preSell and nopay states.
        layout.setVisibility(View.GONE);
        String id1 = item.getStatus();
        // The status string is mapped to an index first. An unrecognised status leaves the index
        // at -1, so none of the cases below run.
        int id = -1;
        switch (id1) {
            case "preSell":
                id = 0;
                break;
            case "nopay":
                id = 1;//待付款
                break;
            case "wait-shipping": //待发货
                id = 2;
                break;
            case "wait-receiving": //待买家收货
                id = 3;
                break;
            case "refunding": //退款中
                id = 4;
                break;
            case "completed":
                id = 5;//已完成
                break;
            case "evaluating":
                id = 6;
                break;
        }
        switch (id) {
            case 0: //预售
            // Presale and unpaid orders share one layout: only the status and change-price row are
            // visible, and the bottom buttons are hidden.
            case 1:
                status.setVisibility(View.VISIBLE);
                status.setText("待买家付款");
                bottomLayout.setVisibility(View.GONE);
                returnBottomLayout.setVisibility(View.GONE);//同意按钮
                bottomLine.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);

                if ("auctionGoods".equals(item.getType())) {
                    helper.setText(R.id.tv_buy_margin_money, "￥"+item.getBuyMarginMoney() +"保证金" + "已参与抵扣");
                    helper.setVisible(R.id.tv_buy_margin_money, false);
                }

                break;
            case 2:
                status.setVisibility(View.VISIBLE);
                status.setText("待发货");
                goDelivery.setText("立即发货");
                goDelivery.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
                returnBottomLayout.setVisibility(View.GONE);
                // Refund labels: type "1" gives 仅退款, "2" gives 退款退货 and any other type gives 换货. A
                // null result shows 申请中, "agree" shows 同意 and any other result shows 拒绝.
                if (types != null) {
                    // true  为已取消
                    if (isCancel) {
                        goDeliveryAfter.setVisibility(View.INVISIBLE);
                        type.setVisibility(View.INVISIBLE);
                    } else {
                        type.setText(types.equals("1") ? "仅退款：" : types.equals("2") ? "退款退货：" : "换货：");
                        goDeliveryAfter.setText(result != null ? (result.equals("agree") ? "同意" : "拒绝") : "申请中");
                    }
                } else {

                    goDeliveryAfter.setVisibility(View.INVISIBLE);
                    type.setVisibility(View.INVISIBLE);
                }
                break;
            // Uses the same refund labelling as the wait-shipping case. The delivery button is
            // relabelled 物流信息, so the shared go_delivery listener opens tracking instead of the
            // shipping screen.
            case 3:
                if (types != null) {
                    if (isCancel) {
                        goDeliveryAfter.setVisibility(View.INVISIBLE);
                        type.setVisibility(View.INVISIBLE);
                    } else {
                        type.setText(types.equals("1") ? "仅退款：" : types.equals("2") ? "退款退货：" : "换货：");
                        goDeliveryAfter.setText(result != null ? (result.equals("agree") ? "同意" : "拒绝") : "申请中");
                    }
                } else {
                    goDeliveryAfter.setVisibility(View.INVISIBLE);
                    type.setVisibility(View.INVISIBLE);
                }
                status.setVisibility(View.VISIBLE);
                status.setText("待买家确认收货");
                bottomLayout.setVisibility(View.VISIBLE);
                returnBottomLayout.setVisibility(View.GONE);
                goDelivery.setText("物流信息");
                goDelivery.setVisibility(View.VISIBLE);
                break;
            // While refunding, the after-sale buttons reflect one of four situations: awaiting the
            // seller's decision, agreed with no return number yet, agreed with the return number
            // filled, or refused.
            case 4:
                if (types != null) {
                    type.setText(types.equals("1") ? "仅退款：" : types.equals("2") ? "退款退货：" : "换货：");
                    if (result != null) {
                        returnBottomLayout.setVisibility(View.VISIBLE);
                        if (result.equals("agree")) {
                            // After agreement, refStatus "notwrite" means the buyer has not
                            // entered a return tracking number, so only 查看详情 is offered. Any other
                            // value offers 物流信息 and 确认签收.
                            if ("notwrite".equals(refundBeanStatus)) {
                                goDeliveryAfter.setText("等待买家填写退货物流单号");
                                agree.setVisibility(View.GONE);
                                refuse.setText("查看详情");
                            } else {
                                goDeliveryAfter.setText("买家已填写单号");
                                agree.setVisibility(View.VISIBLE);
                                agree.setText("物流信息");
                                refuse.setText("确认签收");
                            }
                        } else {
                            goDeliveryAfter.setText("拒绝");
                            agree.setVisibility(View.GONE);
                            refuse.setText("查看详情");
                        }
                    } else {
                        // There is no result yet, so the seller gets 同意 and 拒绝, which the agree
                        // and refuse listeners turn into ReturnStoreOrderDetail with status 1 or
                        // 2.
                        agree.setVisibility(View.VISIBLE);
                        agree.setText("同意");
                        refuse.setText("拒绝");
                        goDeliveryAfter.setText("待处理");
                        returnBottomLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    goDeliveryAfter.setVisibility(View.INVISIBLE);
                    type.setVisibility(View.INVISIBLE);
                }
                // The status text here comes from the refund's lastStatus, the order state it
                // returns to, rather than from the order's own status. A value not listed leaves
                // the text unchanged.
                if (refund != null) {
                    switch (refund.getLastStatus()) {//退款完成后的订单状态
                        case "wait-shipping"://待发货
                            status.setText("待发货");
                            break;
                        case "wait-receiving":
                            status.setText("待买家收货");
                            break;
                        case "completed":
                            status.setText("已完成");
                            break;
                        case "refunding":
                            status.setText("待处理");
                            break;
                        case "evaluating":
                            status.setText("待买家评论");
                            break;
                    }
                }
                status.setVisibility(View.VISIBLE);
                goDelivery.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                break;
            case 5:
                status.setVisibility(View.VISIBLE);
                // For example, result "agree" with type "1" builds 同意退款-交易关闭, and result "refuse"
                // with type "3" builds 拒绝换货-交易完成.
                String statuss = "交易完成";
                if (types != null) {
                    // true  为已取消
                    if (isCancel) {
                        statuss = "交易完成";
                    } else {
                        StringBuffer finish = new StringBuffer();
                        if (result != null) {
                            finish.append(result.equals("agree") ? "同意" : "拒绝");
                            finish.append(types.equals("1") ? "退款" : types.equals("2") ? "退款退货" : "换货");
                            finish.append(result.equals("agree") ? "-交易关闭" : "-交易完成");
                        }

                        // finish stays empty when result is null, so a pending refund on a
                        // completed order still reads 交易完成.
                        if (finish.length() > 0) {
                            statuss = finish.toString();
                        }
                    }
                }
                status.setText(statuss);
                bottomLayout.setVisibility(View.GONE);
                returnBottomLayout.setVisibility(View.GONE);
                break;
            // Evaluating orders show only the status and refund labels; all bottom actions are
            // hidden.
            case 6:
                if (types != null) {
                    // true  为已取消
                    if (isCancel) {
                        goDeliveryAfter.setVisibility(View.INVISIBLE);
                        type.setVisibility(View.INVISIBLE);
                    } else {
                        type.setText(types.equals("1") ? "仅退款：" : types.equals("2") ? "退款退货：" : "换货：");
                        goDeliveryAfter.setText(result != null ? (result.equals("agree") ? "同意" : "拒绝") : "申请中");
                    }
                } else {
                    goDeliveryAfter.setVisibility(View.INVISIBLE);
                    type.setVisibility(View.INVISIBLE);
                }
                status.setVisibility(View.VISIBLE);
                status.setText("待买家评价");
                bottomLine.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                returnBottomLayout.setVisibility(View.GONE);
                break;
        }

        // The adapter for the nested list expects a list, so the single goods item is wrapped with
        // order-level fields copied onto it. A null goods item gives an empty nested list.
        List<BuyOrderData.ObjectsBean.GoodsBean> newGoodsList = new ArrayList<>();
        BuyOrderData.ObjectsBean.GoodsBean temp = item.getGoods();
        if (temp != null) {
            // Type 1 marks any non-"goods" order and 0 marks a shop order. Access, quantity and
            // status are set on the object returned by getGoods.
            temp.setType(!"goods".equals(item.getType()) ? 1 : 0);
            temp.setAccess(item.getAccess());
            temp.setNum(item.getQuantity());
            temp.setStatus(item.getStatus());
            newGoodsList.add(temp);
        }
        // A fresh layout manager and adapter are attached on every bind, replacing whatever the
        // recycled holder carried.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        FinishGoodsAdapter mRecomeAdapter = new FinishGoodsAdapter(newGoodsList);
        recyclerView.setAdapter(mRecomeAdapter);
        // Tapping a goods item and tapping the whole row lead to the same destination through
        // goDetail.
        mRecomeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goDetail(item);
            }
        });
        helper.getView(R.id.item_layout).setOnClickListener(v -> {
            goDetail(item);
        });
        // The action depends on the label set in the status switch: 立即发货 opens DeliveryActivity
        // with the order number and id, and 物流信息 opens tracking. Any other text does nothing.
        helper.getView(R.id.go_delivery).setOnClickListener(v -> {
            if (goDelivery.getText().toString().equals("立即发货")) {
                Intent intent = new Intent(mContext, DeliveryActivity.class);
                intent.putExtra("no", item.getNo());
                intent.putExtra("orderId", item.getId());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                APP.getInstance().startActivity(intent);
            } else if (goDelivery.getText().toString().equals("物流信息")) {
                ShopOrderDetailData.ShipPingBean shipping = item.getShipping();
                // Without shipping data the tap is ignored.
                if (shipping != null) {
                    // The buyer-bound shipment uses type "0", the first goods photo ("" when there
                    // is none) and an empty address.
                    ARouter.getInstance().build("/root/my_order_logistics_detail")
                            .withString("number", shipping.getNo())
                            .withString("company", shipping.getExpress())
                            .withString("payorder", item.getNo())
                            .withString("type", "0")//买家的物流信息
                            .withString("image", item.getGoods().getPhotoKeys() != null && item.getGoods().getPhotoKeys().size() > 0 ? item.getGoods().getPhotoKeys().get(0) : "")
                            .withString("address", "")
                            .navigation();
                }
            }
        });
        // 同意 opens ReturnStoreOrderDetail with status 1. 物流信息 opens the return shipment's
        // tracking, passing "2" for refund type "2" and "1" otherwise, with the address joined as
        // province, city, region and street, or empty when absent.
        helper.getView(R.id.agree).setOnClickListener(v -> {
            String s = agree.getText().toString();
            if (s.equals("同意")) {
                Intent intent = new Intent(mContext, ReturnStoreOrderDetail.class);
                intent.putExtra("orderId", item.getId());
                intent.putExtra("type", item.getRefund().getType());
                intent.putExtra("status", 1);//同意
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                APP.getInstance().startActivity(intent);
            } else if (s.equals("物流信息")) {
                ShopOrderDetailData.ShipPingBean shipping = item.getShipping();
                ShopOrderDetailData.AddressBean address = item.getAddress();
                if (shipping != null) {
                    ARouter.getInstance().build("/root/my_order_logistics_detail")
                            .withString("number", shipping.getNo())
                            .withString("company", shipping.getExpress())
                            .withString("payorder", item.getNo())
                            .withString("type", item.getRefund().getType().equals("2") ? "2" : "1")//商家的物流信息
                            .withString("image", item.getGoods().getPhotoKeys() != null && item.getGoods().getPhotoKeys().size() > 0 ? item.getGoods().getPhotoKeys().get(0) : "")
                            .withString("address", address != null ? address.getProvince() + address.getCity() + address.getRegion() + address.getStreet() : "")
                            .navigation();
                }
            }
        });
        // 拒绝 opens ReturnStoreOrderDetail with status 2, and 查看详情 opens the return status page.
        // 确认签收 calls requestSure with the adapter position captured at the moment of the click.
        helper.getView(R.id.refuse).setOnClickListener(v -> {
            String s = refuse.getText().toString();
            if (s.equals("拒绝")) {
                Intent intent = new Intent(mContext, ReturnStoreOrderDetail.class);
                intent.putExtra("orderId", item.getId());
                intent.putExtra("type", item.getRefund().getType());
                intent.putExtra("status", 2);//拒绝
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                APP.getInstance().startActivity(intent);
            } else if (s.equals("查看详情")) {
                ARouter.getInstance().build("/root/order_status_return")
                        .withString("orderId", item.getId())
                        .navigation(mContext);
            } else if (s.equals("确认签收")) {
                requestSure(item.getId(), helper.getPosition());
            }

        });
        // Only orders that are not auction, group or presale open the change-price page. The
        // others return without navigating and show a toast explaining why.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String hint = "";
                if ("auctionGoods".equals(item.getType())) {
                    hint = "竞拍订单不能修改价格";
                } else if ("groupGoodsList".equals(item.getType())) {
                    hint = "拼团订单不能修改价格";
                } else if ("preSellGoods".equals(item.getType())) {
                    hint = "预售订单不能修改价格";
                } else {
                    ARouter.getInstance().build("/root/change_price")
                            .withString("orderId", item.getId())
                            .navigation();
                    return;
                }
                ToastUtils.showShort(hint);
            }
        });
    }

    /**
     * Refunding orders open the return status page; every other status opens the general order
     * detail page.
     */
    private void goDetail(OrderData.ObjectsBean item) {
        if (item.getStatus().equals("refunding")) {
            ARouter.getInstance().build("/root/order_status_return")
                    .withString("orderId", item.getId())
                    .navigation(mContext);
        } else {
            ARouter.getInstance().build("/root/order_status_detail")
                    .withString("orderId", item.getId())
                    .navigation(mContext);

        }
    }

    private void setDelauutData(BaseViewHolder helper, OrderData.ObjectsBean item) {
        // When there is no buyer, the shop name and icon are left as the holder last had them.
        if (item.getBuyer() != null) {
            helper.setText(R.id.shop_name, item.getBuyer().getNickname());
            ImageLoaderManager.loadImage(Contain.getImageUrl(mContext, item.getBuyer().getAvatarKey()),
                    ((ImageView) helper.getView(R.id.shop_icon)));
        }
    }

    /**
     * 卖家确认收货
     *
     * @param position 签收成功后要移除的条目位置
     */

    public void requestSure(String id, int position) {
        // Builds the API from the configured host on every call.
        API mApi = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
        HttpController
                .getInstance()
                .getService()
                .setRequsetApi(mApi.requestData(id))
                .call(new HttpResponseBodyCall<ResponseData<String>>() {
                    @Override
                    public void onSuccessBody(ResponseData<String> data) {
                        // Only code 200 counts as success; any other code shows the server's
                        // message.
                        if (data.getCode() == 200) {
                            ToastUtils.showShort("确认签收成功");
                            // The row is removed at the given position. The SELLER_CHANGE event
                            // with value 6 lets other listeners on the EventBus refresh.
                            remove(position);
                            notifyDataSetChanged();
                            EventBus.getDefault().post(new CommonEvent(EventConfig.SELLER_CHANGE, 6, ""));
                        } else {
                            ToastUtils.showShort(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * The order id is inserted into the path, so the request targets that single order's
     * shop_receipt endpoint.
     */
    public interface API {
        @POST("api/v2/my/order/{order}/shop_receipt")
        Observable<Response<ResponseData<String>>> requestData(@Path("order") String id);
    }
}
