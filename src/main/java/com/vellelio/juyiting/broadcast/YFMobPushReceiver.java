package com.vellelio.juyiting.broadcast;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.jalraZo.httpmodule.HttpController;
import com.jalraZo.httpmodule.HttpException;
import com.jalraZo.httpmodule.HttpResponseBodyCall;
import com.jalraZo.httpmodule.RetrofitClient;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.activity.Main2Activity;
import com.vellelio.juyiting.api.MeAPI;
import com.vellelio.juyiting.base.Constants;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.base.ResponseData;
import com.vellelio.juyiting.bean.PushBean;
import com.vellelio.juyiting.bean.UserData;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 处理MOB SDK类 广播事件
 **/
public class YFMobPushReceiver implements MobPushReceiver {
    private String tag = "MobPush";
    /**
     * This is incremented on every arrival and reset to 0 when a notification is opened.
     */
    private int count = 0;

    @Override
    public void onCustomMessageReceive(Context context, MobPushCustomMessage customMessage) {
        String logs = tag + " onCustomMessageReceive:" + customMessage.toString();
        System.out.println(logs);
    }

    @Override
    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage notifyMessage) {
        String logs = tag + " onNotifyMessageReceive:" + notifyMessage.toString();
        System.out.println(logs);
        Message message = new Message();
        message.what = 1;
        message.obj = "消息到达：" + notifyMessage.toString();
        count++;
         HashMap<String, String> extrasMap = notifyMessage.getExtrasMap();
        // Without extras there is no type to route on, and no user refresh happens.
        if (extrasMap == null)
            return;
        String yfg_type = extrasMap.get("yfg_type");
        String data = extrasMap.get("data");
        // Guests get nothing beyond the log. For logged-in users, buyGrade and sellGrade open the
        // upgrade page, and every other type refreshes the message counters.
        if (LoginManager.getInstance().isLogin()) {
            if (!TextUtils.isEmpty(data)){
                PushBean pushBean = new Gson().fromJson(data, PushBean.class);
            }
            if ("buyGrade".equals(yfg_type)) {
                // While the showing flag is true, further grade pushes return here. They open no
                // second upgrade page and also skip getNewUser. This receiver only sets the flag
                // and never clears it.
                if (APP.getInstance().isShowing()) {
                    return;
                }
                ARouter.getInstance().build("/root/upgradeActivity")
                        .withString("yfg_type", yfg_type)
                        .withString("content", notifyMessage.getContent())
                        .withString("big_label", extrasMap.get("big_label"))
                        .navigation();
                // The flag is set right after navigating so that the next grade push sees it.
                APP.getInstance().setShowing(true);
                return;
            } else if ("sellGrade".equals(yfg_type)) {
                if (APP.getInstance().isShowing()) {
                    return;
                }
                ARouter.getInstance().build("/root/upgradeActivity")
                        .withString("yfg_type", yfg_type)
                        .withString("content", notifyMessage.getContent())
                        .withString("big_label", extrasMap.get("big_label"))
                        .navigation();
                APP.getInstance().setShowing(true);
                return;
            }
            getNewUser();
        }
    }

    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage notifyMessage) {
        count = 0;
        Message message = new Message();
        message.what = 1;
        message.obj = "点击消息：" + notifyMessage.toString();
        HashMap<String, String> extrasMap = notifyMessage.getExtrasMap();
        if (extrasMap == null) {
            return;
        }
        String yfg_type = extrasMap.get("yfg_type");
        String data = extrasMap.get("data");
        // In the foreground the push is routed directly. Otherwise /visitor/main2 is opened with
        // the raw type and data as extras.
        if (!Constants.IS_BACKGROUD) {
            toPushGo(yfg_type,data);
        } else {
            ARouter.getInstance().build("/visitor/main2")
                    .withString("yfg_type", yfg_type)
                    .withString("data", data)
                    .navigation();
        }
    }

    @Override
    public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
        String logs = this.tag + " onTagsCallback:" + operation + "  " + errorCode;
        System.out.println(logs);
    }

    @Override
    public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
        String logs = this.tag + " onAliasCallback:" + alias + "  " + operation + "  " + errorCode;
        System.out.println(logs);
    }

    public void getNewUser() {
        // Fetches the current user without a loading dialog, caches it, and totals six unread
        // counters.
        MeAPI api = RetrofitClient.getApi(Contain.HTTPCONFIG.HOST).create(MeAPI.class);
        HttpController.getInstance()
                .getService(false)
                .setRequsetApi(api.requestMineData())
                .call(new HttpResponseBodyCall<ResponseData<UserData>>() {
                    @Override
                    public void onSuccessBody(ResponseData<UserData> data) {
                        if (data.getCode() != 200) return;
                        // The user is stored before the counters are read, so the cache is updated
                        // even when the total is 0.
                        APP.getInstance().onlySetUser(data.getData());
                        UserData userData = data.getData();
                        int certNum = userData.getAllNews().getCertNum();
                        int sellerNum = userData.getAllNews().getSeller().getWaitshipping();//卖家待发货
                        int sysMsgNum = userData.getAllNews().getSysMsgNum();
                        int shopMsgNum = userData.getAllNews().getShopMsgNum();
                        int postComments = userData.getAllNews().getPostComments();
                        final int postLikes = userData.getAllNews().getPostLikes();

                        // For example, 2 awaiting shipment + 3 comments + 1 system message and the
                        // rest 0 gives 6, which is posted as the event's position.
                        int messageCount = sellerNum + postComments + certNum + sysMsgNum + shopMsgNum +postLikes;

                        // A total of 0 posts no event, so subscribers keep whatever count they
                        // last showed.
                        if (messageCount > 0) {
                            EventBus.getDefault().post(new CommonEvent(EventConfig.MINE_MESSAGE_REFRENSH, messageCount, ""));
                        }
                    }

                    @Override
                    public void onFailed(HttpException error) {

                    }
                });
    }

    private void toPushGo(String yfg_type,String data) {
        // Any exception while parsing data with Gson or routing is caught here. That includes a
        // null yfg_type reaching the String switch. The raw data is logged and the push causes no
        // navigation.
        try {
            PushBean pushBean = null;
            if (!TextUtils.isEmpty(data)) {
                pushBean = new Gson().fromJson(data, PushBean.class);
            }
            // Unknown types match no case and open nothing.
            switch (yfg_type) {
                case "lvs":
                case "lvsList"://直播列表
                    // Both live types open the live list at tab position 1.
                    ARouter.getInstance().build("/visitor/liveList").withInt("position", 1).navigation();
                    break;
                case "previewExpire"://拍卖预展过期
                case "previewDetail"://拍卖预展详情
                    // The time parameter appends the current millis, so every opened URL differs.
                    ARouter.getInstance().build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/live/livePreviewDetail.html?fromApp=true" + "&time=" + System.currentTimeMillis() + "&id=" + pushBean.getLvsId())
                            .navigation();
                    break;
                case "auctionGoods"://拍品详情
                    if (pushBean != null) {
                        ARouter.getInstance().build("/visitor/auction_info_x5webview")
                                .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + pushBean.getAuctionGoodsId() + "&time=" + System.currentTimeMillis())
                                .navigation();
                    }
                    break;
                case "apply":
                    break;
                case "goodsSoldOut"://现货商品下架
                    // Account pages are skipped for guests: the method returns without navigating.
                    if (!LoginManager.getInstance().isLogin())
                        return;
                    ARouter.getInstance().build("/root/shopmanager").withInt("position", 1).navigation();
                    break;
                case "auctionGoodsSoldOut"://拍品下架
                    if (!LoginManager.getInstance().isLogin())
                        return;
                    ARouter.getInstance().build("/root/seller_auction_manager_new").navigation();
                    break;
                case "systemMessage"://系统消息/H5
                    if (pushBean != null && !TextUtils.isEmpty(pushBean.getUri()))
                        ARouter.getInstance().build("/visitor/x5webview").withString("url",pushBean.getUri()).navigation();
                    break;
                case "post"://帖子详情
                    if (pushBean != null && !TextUtils.isEmpty(pushBean.getPostId()))
                        ARouter.getInstance().build("/visitor/post_detail_new").withString("id", pushBean.getPostId()).navigation();
                    break;
                case "cert"://证书详情
                    if (!LoginManager.getInstance().isLogin())
                        return;
                    ARouter.getInstance().build("/root/certificate_info").withString("cert_id", pushBean.getCertId()).navigation();
                    break;
                case "userfanslist"://粉丝列表
                    if (!LoginManager.getInstance().isLogin())
                        return;
                    ARouter.getInstance().build("/root/fans").navigation();
                    break;
                case "wallet"://我的钱包
                    if (!LoginManager.getInstance().isLogin())
                        return;
                    ARouter.getInstance().build("/root/mywallet").navigation();
                    break;
                case "auctionManage"://拍卖管理
                    if (!LoginManager.getInstance().isLogin())
                        return;
                    ARouter.getInstance().build("/root/seller_auction_manager_new").navigation();
                    break;
                case "home":
                    ARouter.getInstance().build("/visitor/main2").navigation();
                    break;
                case "mainPage":
                    if (!LoginManager.getInstance().isLogin())
                        return;
                    // mainPage needs a cached user as well as a login, because the page is opened
                    // with that user's id.
                    if (APP.getInstance().getUser_2()==null || APP.getInstance().getUser_2().getUser() == null)
                        return;
                    ARouter.getInstance().build("/visitor/userCenter").withString("user_id", APP.getInstance().getUser_2().getUser().getId()).navigation();
                    break;
                case "h5NewsUser"://邀请好友
                    if (!LoginManager.getInstance().isLogin())
                        return;
                    ARouter.getInstance().build("/visitor/x5webview")
                            .withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/activity/inviteFriends.html?time=" + System.currentTimeMillis())
                            .navigation();
                    break;
                /************************************* 订单相关********************************/
                //买单 1待付款 2待发货 3待收货 0全部
                case "buyerNopay":
                    // The buyer order tabs are 1 awaiting payment, 2 awaiting shipment, 3 awaiting
                    // receipt and 0 all.
                    ARouter.getInstance().build("/root/my_order").withInt("index", 1).navigation();
                    break;
                case "buyerWaitship":
                    ARouter.getInstance().build("/root/my_order").withInt("index", 2).navigation();
                    break;
                case "buyerReceiveWaitship":
                    ARouter.getInstance().build("/root/my_order").withInt("index", 3).navigation();
                    break;
                case "buyerAll":
                    ARouter.getInstance().build("/root/my_order").withInt("index", 0).navigation();
                    break;
                //卖单 1待付款 2待发货 0全部
                case "sellerNopay":
                    // The seller order tabs are 1 awaiting payment, 2 awaiting shipment and 0 all.
                    ARouter.getInstance().build("/root/shoporder").withInt("index", 1).navigation();
                    break;
                case "sellerWaitship":
                    ARouter.getInstance().build("/root/shoporder").withInt("index", 2).navigation();
                    break;
                case "sellerOrderDetail"://订单详情
                    // The order detail page takes the generic id field of PushBean as its orderId.
                    if (pushBean != null)
                        ARouter.getInstance().build("/root/order_status_detail").withString("orderId", pushBean.getId()).navigation();
                    break;
                case "sellerAll":
                    ARouter.getInstance().build("/root/shoporder").withInt("index", 0).navigation();
                    break;
            }
        } catch (Exception e) {
            Log.e(Main2Activity.class.getSimpleName(), "推送data解析异常:" + data);
        }
    }

}
