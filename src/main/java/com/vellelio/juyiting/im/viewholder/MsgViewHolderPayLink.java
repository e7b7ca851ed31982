/*
 * Shows an order-payment reminder card built from the message's attachment. Tapping the pay button
 * asks the server for the order's status and navigates according to that status and to whether the
 * message was received or sent. bindContentView fills the views and wires the button to
 * requestOrderPay. requestOrderPay creates the API against the configured host, runs the status
 * call through the shared HTTP controller, and in its callback picks one of three outcomes: a
 * closed order shows a toast, a refunding order opens a return page, and any other status opens an
 * order detail page. Received and sent messages each use their own pair of routes.
 */
package com.vellelio.juyiting.im.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.netease.nim.uikit.business.session.extension.LinkPayAttachment;
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderBase;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.ResponseData;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * 自定义消息处理
 * 待付款消息
 */
public class MsgViewHolderPayLink extends MsgViewHolderBase {

    private ImageView imageView;
    private TextView name, number, money, des, pay, payTitle;

    private LinkPayAttachment linkAttachment;
    private RelativeLayout payRL;

    public MsgViewHolderPayLink(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void inflateContentView() {
        imageView = (ImageView) view.findViewById(R.id.goods_icon);
        des = (TextView) view.findViewById(R.id.goods_des);
        name = (TextView) view.findViewById(R.id.goods_name);
        number = (TextView) view.findViewById(R.id.pay_number);
        money = (TextView) view.findViewById(R.id.pay_money);
        pay = (TextView) view.findViewById(R.id.pay_link);
        payRL = (RelativeLayout) view.findViewById(R.id.pay_rl);
        payTitle = (TextView) view.findViewById(R.id.pay_title);
    }

    @Override
    protected void bindContentView() {

        if (message.getAttachment() == null) {
            return;
        }

        linkAttachment = (LinkPayAttachment) message.getAttachment();

        des.setText(linkAttachment.getSpecifications());
        money.setText("￥ " + linkAttachment.getPrice());
        // For example, a number of 3 gives "共 3件 合计:", which is followed by the money text.
        number.setText("共 " + linkAttachment.getNumber() + "件 合计:");
        name.setText(linkAttachment.getTitle());
        // The title and button wording depend on whether the message was received or sent.
        payTitle.setText(isReceivedMessage() ? "您有一笔订单未付款" : "付款提醒");
        pay.setText(isReceivedMessage() ? "去付款" : "查看详情");

        // The account is read into a local at bind time and captured by the lambda, while the
        // order id is read from the field when the button is tapped.
        String account = linkAttachment.getImAccount();

        Glide.with(imageView.getContext())
                .load(linkAttachment.getImageUrl())
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.ic_launcher)
                        .error(R.mipmap.ic_launcher)
                        .centerCrop())
                .into(imageView);

        pay.setOnClickListener(view -> {
           requestOrderPay(linkAttachment.getOrderId(),account);
        });
    }

    /**
     * The field is reassigned on every requestOrderPay call, so it holds the proxy from the latest
     * tap.
     */
    private API api;

    public void requestOrderPay(String order, String imAccount) {
        // Each tap builds a new Retrofit implementation of API against Contain.HTTPCONFIG.HOST.
        api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(API.class);
        HttpController.getInstance().getService().setRequsetApi(api.getOrderStatus(order)).call(new HttpResponseBodyCall<ResponseData<String>>() {
            @Override
            public void onSuccessBody(ResponseData<String> stringResponseData) {
               // The response data is the bare status string; a null status matches neither
               // literal and falls through to the detail branch.
               String status = stringResponseData.getData();
                //1.订单关闭
                if("closed".equalsIgnoreCase(status)){
                    ToastUtils.showShort("该订单已关闭");
                 //2.订单退货中
                }else if("refunding".equals(status)){
                    // Received messages open the return-info route, and sent ones open the
                    // order-status-return route, both with the id under "orderId".
                    if (isReceivedMessage())
                        ARouter.getInstance().build("/root/my_order_return_info")
                                .withString("orderId", order)
                                .navigation();
                    else ARouter.getInstance().build("/root/order_status_return")
                            .withString("orderId", order)
                            .navigation();
                }else {
                    //3.订单详情
                    if (isReceivedMessage())
                        ARouter.getInstance().build("/root/my_order_pay_delivery_detail")
                                .withString("order_id", order)
                                .navigation();
                    else ARouter.getInstance().build("/root/order_status_detail")
                            .withString("orderId", order)
                            .navigation();
                }


            }

            @Override
            public void onFailed(HttpException exception) {
                ToastUtils.showShort("获取订单信息失败！");
            }
        });


    }

    /**
     * A Retrofit interface that puts the order id into the status path and wraps the body in a
     * Response inside an Observable, as HttpController's setRequsetApi takes it.
     */
    interface API{
        @GET("api/v2/my/order/{order}/status")
        Observable<Response<ResponseData<String>>> getOrderStatus(@Path("order") String order);
    }


    @Override
    protected int getContentResId() {
        return R.layout.pay_link_item;
    }

    @Override
    protected int getViewType() {
        // This view type value differs from the 3 that the link holders in this package return.
        return 2;
    }
}
