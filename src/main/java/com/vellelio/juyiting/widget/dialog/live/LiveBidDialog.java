/*
 * Shows a bid picker for the current live-auction item and submits the chosen price. The picker
 * steps in units of raisePriceRange from an opening bid. initView reads the prices from the
 * session data into fields, and the click listeners and the network callback then read and change
 * those fields. On confirm, requestIsPay asks the server about the margin deposit. Depending on
 * marginMoney, VIP status and the response flags, the callback either publishes the bid over MQTT
 * through requestBid or opens the pay_ensure_money route with the price values, and then closes
 * the dialog.
 */
package com.vellelio.juyiting.widget.dialog.live;

import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.api.AuctionDetailAPI;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.HotAuction;
import com.vellelio.juyiting.bean.LiveBidBean;
import com.vellelio.juyiting.bean.LivingDetail;
import com.vellelio.juyiting.bean.MarginPayBean;
import com.vellelio.juyiting.mqtt.MqttManager;
import com.vellelio.juyiting.widget.CustomDialog;
import com.vellelio.juyiting.widget.dialog.MarginTipsDialog;
import com.vellelio.juyiting.widget.dialog.TwoBtnDialog;

/**
 * Wraps a CustomDialog. Nothing is visible until show() is called, and show() does nothing if the
 * dialog is already showing.
 */
public class LiveBidDialog {
    private AppCompatActivity context;
    private final CustomDialog dialog;
    private TextView tvBid;
    private TextView tvSure;
    private ImageView ivClose;
    private TextView tvNowPrice;
    /**
     * Live-session detail. When it is null, initView leaves every price at 0 and the confirm
     * button does nothing.
     */
    private LivingDetail.DataBean data;
    private TextView tvAdd;
    private TextView tvDec;
    private TextView tvLink1;
    private TextView tvLink2;
    private int currentPrice;//当前价
    private int minPrice;//最小价
    private int bidMoney;//出价
    private double marginMoney;//保证金
    /**
     * Used only when there is no current bid, as the opening bid.
     */
    private int floorPrice;
    private String goodsId;
    /**
     * Step used by both the plus and minus buttons, and the amount added to the current price for
     * the opening bid.
     */
    private int raisePriceRange;
    private MqttManager mqttManager;
    private String mqttTopic;
    private HotAuction hotAuction;

    /**
     * Views must be found and the prices read (initView) before the listeners are attached
     * (initListener), because the listeners use those view fields.
     */
    public LiveBidDialog(AppCompatActivity context, LivingDetail.DataBean data, MqttManager mqttManager, String mqttTopic){
        this.context = context;
        this.data=data;
        this.mqttManager=mqttManager;
        this.mqttTopic=mqttTopic;
        View inflate = View.inflate(context, R.layout.dialog_live_bid, null);
        dialog = new CustomDialog(context, inflate, R.style.dialog, 0f, 1);
        dialog.setCancelable(true);
        initView(inflate);
        initListener();
    }

    private void initView(View inflate) {
        tvBid = inflate.findViewById(R.id.tv_bid);
        tvSure = inflate.findViewById(R.id.tv_sure);
        ivClose = inflate.findViewById(R.id.iv_close);
        tvNowPrice = inflate.findViewById(R.id.tv_now_price);
        tvAdd = inflate.findViewById(R.id.tv_add);
        tvDec = inflate.findViewById(R.id.tv_dec);
        tvLink1 = inflate.findViewById(R.id.tv_link1);
        tvLink2 = inflate.findViewById(R.id.tv_link2);

        if(data!=null){
            hotAuction = data.getHotAuctionGoods();
            goodsId=hotAuction.getId();
            // Turned into text so that an empty bid and a "0" bid both parse to 0 below.
            String currentPriceTemp = hotAuction.getBid()+"";
            marginMoney = Double.parseDouble(hotAuction.getMarginMoney());//保证金
            raisePriceRange = Integer.parseInt(hotAuction.getRaisePriceRange());//加减范围
            floorPrice = Integer.parseInt(hotAuction.getFloorPrice());//保底价
            // For example, "" or "0" gives 0, and "500" gives 500.
            currentPrice = Integer.parseInt(TextUtils.isEmpty(currentPriceTemp)||"0".equals(currentPriceTemp)?"0":currentPriceTemp);
            tvNowPrice.setText("当前价￥" + currentPrice);
            // Opening bid: with no bid yet it is floorPrice, or raisePriceRange if floorPrice is
            // also 0. Otherwise it is currentPrice + raisePriceRange, e.g. 500 + 50 = 550.
            // minPrice, the floor of the minus button, is the opening bid.
            bidMoney=minPrice=currentPrice==0?floorPrice==0?raisePriceRange:floorPrice:currentPrice+raisePriceRange;
            tvBid.setText("￥" + bidMoney);
            tvAdd.setText("+" + raisePriceRange);
            tvDec.setText("-" + raisePriceRange);
        }
    }

    private void initListener() {
        // setCloseListent replaces this listener, and then the close button no longer dismisses
        // the dialog on its own.
        ivClose.setOnClickListener(v -> {
            dismiss();
        });
        // There is no upper limit. Each tap adds one step, for example 550 to 600, and restores
        // the active look of the minus button.
        tvAdd.setOnClickListener((v) -> {
            bidMoney = bidMoney + raisePriceRange;
            tvBid.setText("￥" + bidMoney);
            tvDec.setBackgroundResource(R.drawable.live_message_fe9b00);
        });
        // Minus works only above minPrice. Because bidMoney starts at minPrice and moves in whole
        // steps, it comes back exactly to minPrice: 600 minus 50 gives 550 = minPrice, which greys
        // the button.
        tvDec.setOnClickListener((v) -> {
            if (bidMoney > minPrice) {
                bidMoney = bidMoney - raisePriceRange;
                if (bidMoney == minPrice) {
                    tvDec.setBackgroundResource(R.drawable.bg_round_d5d5d5);
                }
                tvBid.setText("￥" + bidMoney);
            }
        });
        // The bid is not sent here. It is sent only after the margin check in requestIsPay decides
        // that no payment is needed.
        tvSure.setOnClickListener((v) -> {
            if (data != null) {
                requestIsPay(goodsId);
            }
        });
        // The current time is appended as a query value, so each tap loads a distinct URL.
        tvLink1.setOnClickListener(view -> ARouter.getInstance()
                .build("/visitor/x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST+"yftdwap/protocol/transaction_service_protocol.html" + "?time=" + System.currentTimeMillis())
                .navigation(context));
        tvLink2.setOnClickListener(view -> ARouter.getInstance()
                .build("/visitor/x5webview")
                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/protocol/private_protocol.html" + "?time=" + System.currentTimeMillis())
                .navigation(context));
    }

    /**
     * Two-button prompt. Its right button opens the pay_ensure_money route with type 1 and the
     * full marginMoney.
     */
    private void showPayDialog() {
        // This local variable hides the dialog field, so the dismiss() calls on it close only the
        // prompt.
        TwoBtnDialog dialog = new TwoBtnDialog(context);
        dialog.show();
        dialog.setTitle(context.getString(R.string.pay_marginmoney));
        dialog.setImage(R.mipmap.icon_deposit);
        dialog.setContent(context.getString(R.string.pay_marginmoney_content));
        dialog.setLeft(context.getString(R.string.cancel));
        dialog.setRight(context.getString(R.string.go_pay));
        dialog.setOnLeftListent(view -> {
            dialog.dismiss();
        });
        dialog.setOnRightListent(view -> {
            dialog.dismiss();
            ARouter.getInstance().
                    build("/visitor/pay_ensure_money")
                    .withString("id", goodsId)
                    .withInt("type", 1)
                    .withString("lvsId", data.getId())
                    .withDouble("marginMoney", marginMoney)
                    .withDouble("minPrice", minPrice)
                    .withInt("currentPrice", bidMoney)
                    .withDouble("addPrice", raisePriceRange)
                    .navigation();
            // This unqualified call is the class's own dismiss(), so the bid dialog closes along
            // with the prompt.
            dismiss();
        });
    }

    public boolean isShowing(){
        // Returns false when there is no dialog instead of throwing.
        return dialog != null ? dialog.isShowing() : false;
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /**
	 * 点击空白外部是否可以隐藏Dialog
	 * @param flag
	 */
	public void setCancelable(boolean flag){
        if(dialog != null) dialog.setCancelable(flag);
    }

    /**
	 * 设置点击关闭的监听
	 * @param listener
	 */
	public void setCloseListent(View.OnClickListener listener){
        // Replaces the default close listener set in initListener.
        if (ivClose != null){
            ivClose.setOnClickListener(listener);
        }
    }

    //通过mqtt发送竞拍信息
    public void requestBid(String lvsId, String auctionGoodsId,int bid) {
        if(mqttManager!=null){
            LiveBidBean liveBidBean = new LiveBidBean();
            liveBidBean.setType("bid");
            // Requires a logged-in user, because the chain reads the user's id.
            liveBidBean.setFrom(APP.getInstance().getUser_2().getUser().getId());
            liveBidBean.setTo("admin");
            LiveBidBean.DataBean liveBidBeanData = new LiveBidBean.DataBean();
            liveBidBeanData.setAuctionGoodsId(auctionGoodsId);
            liveBidBeanData.setLvsId(lvsId);
            liveBidBeanData.setBid(bid);
            liveBidBean.setData(liveBidBeanData);
            String message = new Gson().toJson(liveBidBean);
            if(TextUtils.isEmpty(message)){
                ToastUtils.showShort("消息发送错误");
                return;
            }
            mqttManager.publishMessage(mqttTopic, message);
        }
    }

    /**
     * The outcome is handled only in the callback. The dialog stays open until a successful
     * response arrives.
     */
    public void requestIsPay(String goodsId) {
        AuctionDetailAPI auctionDetailAPI = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(AuctionDetailAPI.class);
        HttpController.getInstance().getService().setRequsetApi(auctionDetailAPI.requestIsPay(goodsId)).
                call(new HttpResponseBodyCall<MarginPayBean>() {
                    @Override
                    public void onSuccessBody(MarginPayBean data) {
                        // The goods needs no margin. VIP users bid at once, and non-VIP users bid
                        // at once unless the response flags a breach margin.
                        if (marginMoney == 0) {//（不用支付保证金，保证金为0）
                            if (APP.getInstance().getUser_2().getUser().isVip()) {//Vip用户直接出价
                                requestBid(LiveBidDialog.this.data.getId(), goodsId,bidMoney);
                            } else {
                                if (data.isPayBreachMargin()) {//非vip用户，保证金为0，需支付保证金，提示并跳转支付页面
                                    // The route opens only when the user acts in the tips dialog.
                                    // The bid dialog itself is dismissed after the branches
                                    // whatever the user chooses.
                                    MarginTipsDialog marginTipsDialog = new MarginTipsDialog(context, v -> {
                                        ARouter.getInstance().
                                                build("/visitor/pay_ensure_money")
                                                .withString("id", goodsId)
                                                .withInt("type", 3)
                                                .withString("lvsId", LiveBidDialog.this.data.getId())
                                                .withDouble("marginMoney", raisePriceRange)
                                                .withDouble("minPrice", minPrice)
                                                .withInt("currentPrice", bidMoney)
                                                .withDouble("addPrice", raisePriceRange)
                                                .withString("vipMargin",data.getVipMargin()+"")
                                                .navigation();
                                    });
                                    marginTipsDialog.show();
                                    marginTipsDialog.setmContent("由于您违约次数过多，本次出价需支付保证金");
                                } else {//非vip用户，保证金为0，直接出价
                                    requestBid(LiveBidDialog.this.data.getId(), goodsId,bidMoney);
                                }
                            }
                        } else if (data.isData()) {//（需要支付保证金，免保证，直接出价）
                            requestBid(LiveBidDialog.this.data.getId(), goodsId,bidMoney);
                        } else {
                            if (APP.getInstance().getUser_2().getUser().isVip()) {//Vip用户
                                // For VIP users the amount comes from the response, not from the
                                // goods' marginMoney. A value of 0 or less means the bid is sent
                                // directly.
                                double payMoney = data.getPayMoney();
                                if (payMoney > 0) {//Vip用户，有需支付的保证金，提示支付，跳转支付页面
                                    MarginTipsDialog marginTipsDialog = new MarginTipsDialog(context, v -> {
                                        ARouter.getInstance().
                                                build("/visitor/pay_ensure_money")
                                                .withString("id", goodsId)
                                                .withInt("type", 1)
                                                .withString("lvsId", LiveBidDialog.this.data.getId())
                                                .withDouble("marginMoney", payMoney)
                                                .withDouble("minPrice", minPrice)
                                                .withInt("currentPrice", bidMoney)
                                                .withDouble("addPrice", raisePriceRange)
                                                .withString("vipMargin",data.getVipMargin()+"")
                                                .navigation();
                                    });
                                    marginTipsDialog.show();
                                    marginTipsDialog.setmTitle("尊敬的VIP会员");
                                    marginTipsDialog.setmContent("由于您有未完成的拍品订单或违约金额已超过免保金额，本次出价需支付保证金");
                                } else {//Vip用户，无需支付保证金，直接出价
                                    requestBid(LiveBidDialog.this.data.getId(), goodsId,bidMoney);

                                }
                            } else {//非Vip用户，出价需支付保证金，跳转支付页面
                                // Non-VIP users without an exemption go straight to payment with
                                // the goods' full marginMoney, with no prompt.
                                ARouter.getInstance().
                                        build("/visitor/pay_ensure_money")
                                        .withString("id", goodsId)
                                        .withInt("type", 1)
                                        .withString("lvsId", LiveBidDialog.this.data.getId())
                                        .withDouble("marginMoney", marginMoney)
                                        .withDouble("minPrice", minPrice)
                                        .withInt("currentPrice", bidMoney)
                                        .withDouble("addPrice", raisePriceRange)
                                        .withString("vipMargin",data.getVipMargin()+"")
                                        .navigation();
                            }
                        }
                        // Runs after every branch of a successful response, so the dialog closes
                        // whether the bid was sent or the user was routed to payment.
                        dismiss();
                    }

                    @Override
                    public void onFailed(HttpException e) {
                        // On failure the server message is toasted, and the dialog stays open for
                        // another try.
                        ToastUtils.showShort(e.getMessage());
                    }
                });
    }
}
