/*
 * Binds each buyer order row in a list. convert first fills the fields every order shares through
 * setDelauutData: quantity and total, order-type label, discount, seller avatar and name, and a
 * nested one-item goods list. setTypeData then rewrites visibility and texts from the order's
 * status string and any refund record. Because row views are recycled, setTypeData first resets
 * the bottom bar, divider, right button, payment-time text and deposit row before the status
 * switch changes them. Button taps are registered as child clicks for the host to handle.
 * requestSure posts a receipt confirmation for one order and, on code 200, removes that row.
 */
package com.vellelio.juyiting.adapter.myorder;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.BuyOrderData;
import com.vellelio.juyiting.bean.GroupGoodsListBean;
import com.vellelio.juyiting.bean.PreSellBean;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.utils.TimeUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * 买家订单Adapter
 *
 */
public class BuyerOrderAdapter extends BaseQuickAdapter<BuyOrderData.ObjectsBean, BaseViewHolder> {
    /**
     * All rows inflate buyer_order_item; the given list is the backing data that remove(position)
     * in requestSure later shrinks.
     */
    public BuyerOrderAdapter(@Nullable List<BuyOrderData.ObjectsBean> data) {
        super(R.layout.buyer_order_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyOrderData.ObjectsBean item) {
        // Order matters: setTypeData runs second so its pre-sale texts on order_number and
        // order_money replace the quantity/total defaults written here.
        setDelauutData(helper, item);//设置默认值

        setTypeData(helper, item);//设置不同订单的不同状态
    }

    //设置不同订单的不同状态
    private void setTypeData(BaseViewHolder helper, final BuyOrderData.ObjectsBean item) {
        TextView order_status = helper.getView(R.id.order_status);//状态
        TextView return_status = helper.getView(R.id.return_status);//退货状态
        TextView return_type = helper.getView(R.id.return_type);//退货类型
        LinearLayout return_ll = helper.getView(R.id.return_ll);//退货Layout(带文字、背景)
        TextView left_btn = helper.getView(R.id.left_btn);//左边的btn->物流信息
        TextView right_btn = helper.getView(R.id.right_btn);//右边的btn->支付、确认收货
        TextView bottom_return_type = helper.getView(R.id.bottom_return_type);//退货类型
        TextView bottom_return_status = helper.getView(R.id.bottom_return_status);//退货状态
        RelativeLayout bottom_layout = (RelativeLayout) helper.getView(R.id.bottom_layout);//整个底部layout->是否显示退货layout
        RelativeLayout invite_layout = (RelativeLayout) helper.getView(R.id.invite_layout);//整个邀请layout->是否显示邀请按钮
        TextView order_number = helper.getView(R.id.order_number);//定金or合计
        TextView order_money = (TextView) helper.getView(R.id.order_money);//定金or合计的money
        View order_line = helper.getView(R.id.order_line);//底部(包括退货状态)两边距离的灰色线
        TextView time_tv = helper.getView(R.id.time_tv);//需要显示时间或等待
        TextView pay_time_tv = helper.getView(R.id.pay_time_tv);//支付尾款等的时间范围
        LinearLayout earnest_ll = (LinearLayout) helper.getView(R.id.earnest_ll);//显示尾款的layout
        TextView earnest_num_tv = helper.getView(R.id.earnest_num_tv);
        TextView earnest_tv = helper.getView(R.id.earnest_tv);

        // Reset to visible on every bind because a recycled holder may still carry GONE from an
        // earlier closed, completed or sharing row.
        bottom_layout.setVisibility(View.VISIBLE);
        order_line.setVisibility(View.VISIBLE);
        right_btn.setVisibility(View.VISIBLE);
        //是否退货
        BuyOrderData.ObjectsBean.RefundBean refund = item.getRefund();
        // With no refund record these stay null/false, and the branches below read type == null as
        // "no refund application".
        String type = null;
        String result = null;
        boolean cancel = false;
        // Read from the order itself, not the refund, so it is available even when refund is null;
        // the refunding branch checks it for "notwrite".
        String refund_status = item.getRefStatus();//退货单号填写状态
        if (refund != null) {
            type = refund.getType();//类型
            result = refund.getResult();//申请结果//同意or拒绝or申请中
            cancel = refund.isCancel();
        }
        bottom_return_type.setVisibility(View.VISIBLE);
        bottom_return_status.setVisibility(View.VISIBLE);
        // Set before the switch so a recycled row loses the invite layout whenever the status is
        // not sharing.
        invite_layout.setVisibility("sharing".equals(item.getStatus()) ? View.VISIBLE : View.GONE);//是否需要邀请布局
        //先隐藏--默认不显示
        pay_time_tv.setVisibility(View.GONE);
        earnest_ll.setVisibility(View.GONE);
        // A null status would throw NullPointerException here, since switching on a String calls
        // hashCode on it; unknown statuses hit default and keep the reset state.
        switch (item.getStatus()) {
            case "closed"://交易关闭
                order_status.setVisibility(View.VISIBLE);
                return_ll.setVisibility(View.GONE);
                bottom_layout.setVisibility(View.GONE);
                order_line.setVisibility(View.GONE);
                order_status.setText("交易关闭");
                break;
            case "nopay"://待付款
                order_status.setVisibility(View.VISIBLE);
                order_status.setText("待付款");
                left_btn.setVisibility(View.GONE);//左边btn-关闭
                left_btn.setText("关闭订单");
                right_btn.setText("去付款");//右边btn-去付款
                return_ll.setVisibility(View.GONE);//退货布局-gone
                // INVISIBLE rather than GONE keeps the space these labels take, so the buttons do
                // not shift.
                bottom_return_type.setVisibility(View.INVISIBLE);//退货类型-禁用
                bottom_return_status.setVisibility(View.INVISIBLE);//退货状态-禁用
                // For auction orders the margin amount is formatted through getWalletDouble, then
                // setVisible(false) hides the view, which in this adapter library means INVISIBLE.
                if("auctionGoods".equals(item.getType())){//竞拍消费保证金
                    helper.setText(R.id.tv_buy_margin_money,"￥"+ DecimalFormatUtils.getInstance().getWalletDouble(item.getBuyMarginMoney()) + "保证金已参与抵扣");
                    helper.setVisible(R.id.tv_buy_margin_money,false);
                }
                break;
            case "wait-shipping"://等待发货
                order_status.setVisibility(View.VISIBLE);
                order_status.setText("待发货");
                left_btn.setVisibility(View.INVISIBLE);
                return_ll.setVisibility(View.GONE);//退货布局-gone
                right_btn.setText("提醒发货");
                bottom_return_type.setVisibility(View.INVISIBLE);
                bottom_return_status.setVisibility(View.INVISIBLE);
                break;
            case "wait-receiving"://买家待确认收货
                order_status.setVisibility(View.VISIBLE);
                order_status.setText("待确认收货");
                return_ll.setVisibility(View.GONE);//退货布局-gone
                left_btn.setVisibility(View.VISIBLE);//左边btn-物流信息
                left_btn.setText("物流信息");
                right_btn.setText("确认收货");
                // A cancelled application counts as no refund. Otherwise type "1" means refund
                // only, "2" refund and return, and any other value exchange; a null result means
                // the application is still pending.
                if (type == null || cancel) {//没有退货、或者取消了退货申请
                    bottom_return_type.setVisibility(View.INVISIBLE);
                    bottom_return_status.setVisibility(View.INVISIBLE);
                } else {//有退货申请
                    bottom_return_status.setText(type.equals("1") ? "仅退款：" : type.equals("2") ? "退款退货：" : "换货：");
                    if (result != null) {
                        bottom_return_type.setText(result.equals("agree") ? "同意" : "被拒绝");
                    } else {
                        bottom_return_type.setText("申请中");
                    }
                }
                break;
            case "preSell"://预售
                order_status.setVisibility(View.VISIBLE);
                return_ll.setVisibility(View.GONE);//退货布局-gone
                bottom_return_type.setVisibility(View.INVISIBLE);
                bottom_return_status.setVisibility(View.INVISIBLE);
                left_btn.setVisibility(View.GONE);
                // The branch fills only pre-sale goods whose first payment is done; any other
                // preSell row keeps the reset defaults plus a visible status.
                if ("preSellGoods".equals(item.getType())) {
                    PreSellBean preSellBean = item.getPreSell();
                    if (preSellBean != null && preSellBean.isFirstPay()) {
                        pay_time_tv.setVisibility(View.VISIBLE);
                        String secondStartTime = preSellBean.getSecondStartTime();
                        String secondEndTime = preSellBean.getSecondEndTime();
                        // Both UTC strings become millisecond timestamps so they can be compared
                        // with System.currentTimeMillis.
                        long secondStartLong = TimeUtils.UTCStringToLong(secondStartTime);
                        long secondEndLong = TimeUtils.UTCStringToLong(secondEndTime);
                        // Take start time S. After S the row shows the deposit in earnest_ll, the
                        // balance price in order_money and time left until the end. Before S it
                        // shows only the deposit and a countdown to S, and hides the pay button.
                        if (System.currentTimeMillis() > secondStartLong) {//当前时间 > 第二次支付的开始时间
                            //预售订单该显示"尾款"和"剩余支付"
                            earnest_ll.setVisibility(View.VISIBLE);
                            earnest_num_tv.setText("共" + item.getQuantity() + "件 定金:￥");
                            earnest_tv.setText(DecimalFormatUtils.getInstance().getWalletDouble(preSellBean.getFirstPrice()) + "");
                            order_number.setText("尾款:￥");
                            order_money.setText(DecimalFormatUtils.getInstance().getWalletDouble(preSellBean.getSecondPrice()) + "");
                            order_status.setText("预售付尾款");
                            pay_time_tv.setText("订单付尾款剩余" + TimeUtils.getSecondTime(secondEndLong));
                        } else {
                            earnest_ll.setVisibility(View.GONE);
                            // Overwrites the 合计 total written by setDelauutData with the deposit
                            // amount.
                            order_number.setText("共" + item.getQuantity() + "件 定金:￥");//不需要显示尾款的数量
                            order_money.setText(DecimalFormatUtils.getInstance().getWalletDouble(preSellBean.getFirstPrice()) + "");
                            pay_time_tv.setText("距离开售剩余" + TimeUtils.getSecondTime(secondStartLong));
                            order_status.setText("预售中");
                            right_btn.setVisibility(View.GONE);
                        }
                    }
                }
                break;
            case "completed"://交易完成
                order_status.setVisibility(View.VISIBLE);
                return_ll.setVisibility(View.GONE);//退货布局-gone
                bottom_layout.setVisibility(View.GONE);//底部一整个布局
                order_line.setVisibility(View.GONE);
                StringBuffer return_type_status = new StringBuffer();
                // refund cannot be null here: type is only non-null when a refund record exists.
                // For result "agree" and type "2" the text becomes 同意退款退货-交易关闭; any other result
                // gives 拒绝…-交易完成.
                if (type != null && !refund.isCancel()) {//申请了退货
                    if (result != null) {//是否同意了退货申请
                        return_type_status.append(result.equals("agree") ? "同意" : "拒绝");
                        return_type_status.append(type.equals("1") ? "退款" : type.equals("2") ? "退款退货" : "换货");
                        return_type_status.append(result.equals("agree") ? "-交易关闭" : "-交易完成");
                    }
                    // With a live application but a null result the buffer stays empty, so the
                    // status shows blank text.
                    order_status.setText(return_type_status.toString());
                } else {
                    order_status.setText("交易完成");
                }
                break;
            case "sharing"://等待分享
                order_status.setVisibility(View.VISIBLE);
                return_ll.setVisibility(View.GONE);//退货布局-gone
                bottom_layout.setVisibility(View.GONE);//底部一整个布局
                GroupGoodsListBean groupGoodsListBean = item.getGroupGoodsList();
                // Defaults to one missing member when the order has no group info.
                int diff = 1;
                if (groupGoodsListBean != null) diff = groupGoodsListBean.getDiffNum();
                order_status.setText("待分享，差" + diff + "人");
                if (groupGoodsListBean != null) {
                    String validTime = groupGoodsListBean.getValidTime();
                    long validTimeVallue = TimeUtils.UTCStringToLong(validTime);
                    // Once the deadline has passed the countdown is pinned at 00:00:00 rather than
                    // computed from a past timestamp.
                    if (System.currentTimeMillis() >= validTimeVallue) {
                        time_tv.setText("剩余00:00:00");
                    } else {
                        time_tv.setText("剩余" + TimeUtils.getSecondTime(validTimeVallue));
                    }
                }
                break;
            case "evaluating":                              //待评价
                order_status.setVisibility(View.VISIBLE);
                order_status.setText("待评价");
                return_ll.setVisibility(View.GONE);         //退货布局-gone
                left_btn.setVisibility(View.INVISIBLE);
                right_btn.setText("去评价");
                // Same refund-label rules as the wait-receiving branch: no type or a cancelled
                // application hides both labels.
                if (type == null || cancel) {//没有退货
                    bottom_return_status.setVisibility(View.INVISIBLE);
                    bottom_return_type.setVisibility(View.INVISIBLE);
                } else {
                    bottom_return_status.setText(type.equals("1") ? "仅退款：" : type.equals("2") ? "退款退货：" : "换货：");
                    if (result != null) {
                        bottom_return_type.setText(result.equals("agree") ? "同意" : "被拒绝");
                    } else {
                        bottom_return_type.setText("申请中");
                    }
                }
                break;
            case "refunding"://退货
                // Refund rows show the top return_ll instead of the status text and the bottom
                // refund labels.
                order_status.setVisibility(View.INVISIBLE);
                right_btn.setText("查看详情");
                return_ll.setVisibility(View.VISIBLE);
                bottom_return_type.setVisibility(View.INVISIBLE);
                bottom_return_status.setVisibility(View.INVISIBLE);
                if (type != null) {
                    return_type.setText(type.equals("1") ? "仅退款：" : type.equals("2") ? "退款退货：" : "换货：");
                    // Refund-only (type "1") hides the left button. Other types show it labelled
                    // 填写单号 while refStatus is "notwrite", and 物流信息 afterwards.
                    left_btn.setVisibility(type.equals("1") ? View.INVISIBLE : View.VISIBLE);
                    left_btn.setText("notwrite".equals(refund_status) ? "填写单号" : "物流信息");
                    if (result != null) {//是否同意了退货
                        if(result.equals("agree")){
                            if ("notwrite".equals(refund_status)) {
                                return_status.setText("申请成功-填写单号");
                            } else {
                                return_status.setText("申请成功-待卖家确认收货");
                            }
                        } else {
                            return_status.setText("被拒绝");
                        }
                    } else {
                        return_status.setText("申请中");
                        // While the application is pending the left button is removed whatever the
                        // type.
                        left_btn.setVisibility(View.GONE);
                    }
                } else {
                    // A refunding order without a refund type hides both return labels.
                    return_type.setVisibility(View.INVISIBLE);
                    return_status.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
        handleOnClcik(helper, left_btn, right_btn, item);//处理btn的点击事件
    }

    /**
     * Registers left_btn, right_btn and invite_btn as child clicks, so the host's child click
     * listener gets them with the row position. The button texts set in setTypeData show which
     * action the row offers.
     */
    private void handleOnClcik(BaseViewHolder helper, TextView left_btn, TextView right_btn, BuyOrderData.ObjectsBean item) {
        String leftBtnStr = left_btn.getText().toString();
        String rightBtnStr = right_btn.getText().toString();
        helper.addOnClickListener(R.id.left_btn);
        helper.addOnClickListener(R.id.right_btn);
        helper.addOnClickListener(R.id.invite_btn);
    }

    //进入详情
    private void goDetail(BuyOrderData.ObjectsBean item) {
        // Refunding orders open the return-info route with extra key "orderId"; every other status
        // opens the pay/delivery detail with "order_id". The two key names differ.
        if (item.getStatus().equals("refunding")) {
            ARouter.getInstance()
                    .build("/root/my_order_return_info")
                    .withString("orderId", item.getId())
                    .navigation();
        } else {
            ARouter.getInstance().build("/root/my_order_pay_delivery_detail")
                    .withString("order_id", item.getId())
                    .navigation();
        }
    }

    //设置默认值数据
    private void setDelauutData(BaseViewHolder helper, final BuyOrderData.ObjectsBean item) {
        TextView shop_name = helper.getView(R.id.shop_name);//昵称
        ImageView shop_icon = helper.getView(R.id.shop_icon);//头像
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        TextView order_number = helper.getView(R.id.order_number);//合计-数量
        TextView order_money = helper.getView(R.id.order_money);//合计-价格
        TextView order_type = helper.getView(R.id.order_type);//订单类型
        // Example: quantity 2 and amount 99.5 give 共2件 合计:￥ followed by the amount formatted by
        // getWalletDouble.
        order_number.setText("共" + item.getQuantity() + "件 合计:￥");
        order_money.setText(DecimalFormatUtils.getInstance().getWalletDouble(item.getAmount()) + "");
        // Type codes map to labels; a null or unrecognised type falls through to 作品订单.
        order_type.setText("goods".equals(item.getType()) ? "店铺订单"
                : "auctionGoods".equals(item.getType()) ? "竞拍订单"
                : "groupGoodsList".equals(item.getType()) ? "拼团订单"
                : "union_gift".equals(item.getType()) ? "礼包订单"
                : "preSellGoods".equals(item.getType()) ? "预售订单"
                : "作品订单");
        TextView tvEarnMoney = (TextView) helper.getView(R.id.tv_earn_money);
        // TextUtils.isEmpty treats null and "" alike, so either hides the savings label.
        if (TextUtils.isEmpty(item.getDiscount_consome())) {
            tvEarnMoney.setVisibility(View.GONE);
        } else {
            tvEarnMoney.setVisibility(View.VISIBLE);
            tvEarnMoney.setText("省¥" + item.getDiscount_consome());
        }
        shop_name.setText(item.getNickname());
        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.getAvatarKey())).into(shop_icon);
        ArrayList<BuyOrderData.ObjectsBean.GoodsBean> productList = new ArrayList<>();
        // The single goods entry gets the order's quantity and status, and for sharing orders the
        // group price, before going into a one-element list. With no goods the nested list is
        // empty.
        BuyOrderData.ObjectsBean.GoodsBean bean = item.getGoods();
        if (bean != null) {
            bean.setNum(item.getQuantity());
            bean.setStatus(item.getStatus());
            bean.setPrice("sharing".equals(item.getStatus()) ? item.getGroupPrice() : bean.getPrice());
            productList.add(bean);
        }
        // A fresh layout manager and nested adapter are created on each bind, so no state from the
        // previous row carries over.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        FinishGoodsAdapter adapter = new FinishGoodsAdapter(productList);
        recyclerView.setAdapter(adapter);
        // Tapping any nested goods row opens this order's detail; the nested position is ignored.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                goDetail(item);
            }
        });
    }

    public interface API {
        /**
         * POSTs to the shop_receipt endpoint with the order id substituted into the path.
         */
        @POST("api/v2/my/order/{order}/shop_receipt")
        Observable<Response<ResponseData<String>>> requestData(@Path("order") String order);
    }

    //确认收货
    public void requestSure(String order, final int position) {
        // The Retrofit service is built for HOST on each call.
        API api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
        HttpController.getInstance().getService().setRequsetApi(api.requestData(order)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> stringResponseData) {
                // Only code 200 counts as success; other codes toast the server's message, and
                // transport failures toast the exception message.
                if (stringResponseData.getCode() == 200) {
                    ToastUtils.showShort("确认签收成功");
                    // position must still point at the same row when the response arrives;
                    // removing rows in between would drop the wrong order.
                    remove(position);
                    notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(stringResponseData.getMessage());
                }
            }

            @Override
            public void onFailed(HttpException e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }
}
