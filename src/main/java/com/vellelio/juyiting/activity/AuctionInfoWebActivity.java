/*
 * Hosts an auction web page in an X5 web view and acts as its native bridge. onCreate injects the
 * routed url and type, loads the url with a time stamp and fromApp flag, and exposes this activity
 * to the page under five JavaScript names. The page calls the @JavascriptInterface methods to
 * share, log in, pay, cache auction data or open native screens. Each bridge method returns early
 * unless trustedPage is set, and onPageStarted sets it from the page url's prefix. Auction data
 * cached in mData feeds the chat, preview, report and share actions, and a fully loaded page gets
 * the login cookies pushed back into it.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.GoodsReport;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.PaymentBean;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.UserToken;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.im.SessionHelper;
import com.vellelio.juyiting.utils.ArtValueUtils;
import com.vellelio.juyiting.web.X5WebView;
import com.vellelio.juyiting.widget.dialog.CheckPhoneCodeDialog;
import com.vellelio.juyiting.widget.dialog.OneBtnDialog;
import com.vellelio.juyiting.widget.dialog.PostsShareDialog;
import com.vellelio.juyiting.widget.share.ShareUtils;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

import java.util.ArrayList;

import okhttp3.Cookie;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/visitor/auction_info_x5webview")
public class AuctionInfoWebActivity extends BaseActivity {

    private X5WebView webView;
    /**
     * Filled by ARouter injection in onCreate; it must be non-null there because onCreate calls
     * contains on it.
     */
    @Autowired(name = "url")
    public String url;
    /**
     * A value of 1 makes onCreate call finish; a missing extra leaves 0.
     */
    @Autowired(name = "type")
    public int type;
    private ProgressBar mPageLoadingProgressBar;
    private LinearLayout loadingLl;
    /**
     * Last auction detail the page sent through refreshAuctionDetail; it stays null until then,
     * and most mData-based actions then do nothing, show a toast or send the user to login.
     */
    private SingleAuctionDetailBean mData;
    /**
     * Set from the shop in the chat action and checked there before a session is opened.
     */
    private Imaccount imAccount;
    /**
     * Read from the "FromNewPublish" extra at the end of onCreate; onKeyDown uses it to post a
     * TO_MALL event.
     */
    private boolean mFromNewPublish = false;
    /**
     * Static handle to the latest instance, set in onCreate and cleared in onDestroy.
     */
    public static AuctionInfoWebActivity webViewInstance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        super.onCreate(savedInstanceState);
        webViewInstance = this;
        // Must run before url and type are read below, because it fills them from the intent
        // extras.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_x5_web);
        // finish only schedules the close, so the rest of onCreate still runs and still loads the
        // page.
        if (type == 1) {
            finish();
        }
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        webView = (X5WebView) findViewById(R.id.webView);
        mPageLoadingProgressBar = (ProgressBar) findViewById(R.id.progressBar);
        loadingLl = (LinearLayout) findViewById(R.id.loading_ll);
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar));
        // Adds a changing time parameter to every load. For example, "page" becomes
        // "page?time=<millis>&fromApp=true", while "page?id=3" gets "&time=" instead, since it
        // already has a query.
        webView.loadUrl(url + (url.contains("?") ? "&time=" : "?time=") + System.currentTimeMillis() + "&fromApp=true");
        // The same object goes in under every name, so each @JavascriptInterface method can be
        // called through any of the five.
        webView.addJavascriptInterface(this, "Page");
        webView.addJavascriptInterface(this, "Share");
        webView.addJavascriptInterface(this, "Pay");
        webView.addJavascriptInterface(this, "toNativeDetails");
        webView.addJavascriptInterface(this, "nativeBackkey");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings();
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        settings.setJavaScriptEnabled(true);
        settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // 设置缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 设置是否支持缩放
        settings.setSupportZoom(false);
        // 不显示webview缩放按钮
        settings.setBuiltInZoomControls(false);
        settings.setDisplayZoomControls(false);
        // Read only after the page load has started; onKeyDown is the only reader.
        mFromNewPublish = getIntent().getBooleanExtra("FromNewPublish", false);
    }

    /**
     * A back press with web history goes back inside the page and is consumed. Any other key
     * event, or back with no history, reaches the default handling. If the activity came from a
     * new publish, a TO_MALL event is posted first.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("ansen", "是否有上一个页面:" + webView.canGoBack());
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        if (mFromNewPublish) {
            EventBus.getDefault().post(new CommonEvent(EventConfig.TO_MALL));
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Closes the activity at the page's request once the trust check passes.
     */
    @JavascriptInterface
    public void nativeBackkey(String str, String str1, String str2) {
        if (!trustedPage) return;
        AuctionInfoWebActivity.this.finish();
    }

    /**
     * The share dialog is built through runOnUiThread, not directly in the bridge call.
     */
    @JavascriptInterface
    public void shareForActionDetail(String str, String str1) {
        if (!trustedPage) return;
        runOnUiThread(this::showShareDialog);
    }


    @JavascriptInterface
    public void login(String str, String str1) {
        if (!trustedPage) return;
        LoginManager.getInstance().toLogin(this);
    }

    /**
     * str must be a PaymentBean JSON. time is passed through and later picks the success path:
     * "200" calls back into the page, and any other value opens the pre-sell success screen. A
     * parse error, or an exception while starting payment, only shows a toast.
     */
    @JavascriptInterface
    public void payment(String str, String time, String str3) {
        if (!trustedPage) return;
        Gson gson = new Gson();
        try {
            PaymentBean paymentBean = gson.fromJson(str, PaymentBean.class);
            toPayPreMoney(paymentBean, time);
        } catch (Exception e) {
            ToastUtils.showShort("支付信息获取失败");
        }
    }

    /**
     * Replaces mData with the parsed page data; if parsing throws, the previous mData is kept and
     * the failure is only logged.
     */
    @JavascriptInterface
    public void refreshAuctionDetail(String data) {
        if (!trustedPage) return;
        Gson gson = new Gson();
        try {
            mData = gson.fromJson(data, SingleAuctionDetailBean.class);
        } catch (Exception e) {
            Log.e("tag", "拍品详情获取失败");
        }
    }

    /**
     * Maps the page's action name in from to a local code, then acts on it. data carries the
     * action's argument, such as an image index, goods id or order id.
     */
    @JavascriptInterface
    public void toNativeDetails(String from, String data) {
        if (!trustedPage) return;
        int TYPE_CHAT = 1;
        int TYPE_LOOK_BIG_IMAGE = 2;
        int TYPE_PLAY_VIDEO = 3;
        int TYPE_REPORT = 4;
        int TYPE_SAFE_PASSWORD = 5;
        int TYPE_GO_HOMEPAGE = 6;
        int TYPE_PAYMENT = 7;
        int TYPE_LOOK_GOODS_DETAIL = 8;
        int TYPE_ORDER_DETAIL = 9;
        int TYPE_GO_HOME = 10;
        int TYPE_CHECK_PSW_OUT_TIME = 11;
        int type = -1;
        // showLoading and hideLoading go through handler and match no case below, so type stays -1
        // and the second switch does nothing more.
        if ("showLoading".equals(from)) {
            Message m = handler.obtainMessage();
            m.what = 1;
            handler.sendMessage(m);
        }
        if ("hideLoading".equals(from)) {
            Message m = handler.obtainMessage();
            m.what = 2;
            handler.sendMessage(m);
        }
        // "userCenter" maps to 0, which has no named constant; unknown names leave -1 and fall to
        // default.
        switch (from) {
            case "userCenter":
                type = 0;
                break;
            case "chat":
                type = TYPE_CHAT;
                break;
            case "photo":
                type = TYPE_LOOK_BIG_IMAGE;
                break;
            case "video":
                type = TYPE_PLAY_VIDEO;
                break;
            case "report":
                type = TYPE_REPORT;
                break;
            case "safePassword":
                type = TYPE_SAFE_PASSWORD;
                break;
            case "goHomepage":
                type = TYPE_GO_HOMEPAGE;
                break;
            case "orderPay":
                type = TYPE_PAYMENT;
                break;
            case "goods":
                type = TYPE_LOOK_GOODS_DETAIL;
                break;
            case "orderdetail":
                type = TYPE_ORDER_DETAIL;
                break;
            case "toHome":
                type = TYPE_GO_HOME;
                break;
            case "checkPhoneCode":
                type = TYPE_CHECK_PSW_OUT_TIME;
                break;
            default:
                break;
        }
        switch (type) {
            case 0:
                // Opens the shop's user center with the shop id; nothing happens until shop data
                // has arrived.
                if (mData != null && mData.getShop() != null) {
                    ARouter.getInstance().build("/visitor/userCenter")
                            .withString("user_id", mData.getShop() != null ? mData.getShop().getId() : "")
                            .navigation();
                }
                break;
            case 1://跳转聊天接口
                // The chat path needs a logged-in user, or it sends the user to login. It refuses
                // when the user id equals mData.getUser() and needs the shop's IM account. It
                // stores the auction id on the app object before the peer session opens.
                if (mData != null && mData.getShop() != null) {
                    if (mData.getShop() != null) {
                        imAccount = mData.getShop().getImAccount();
                    }
                    boolean isLogin = LoginManager.getInstance().isLogin();
                    APPUser appUser = LoginManager.getInstance().getUser();
                    if (!isLogin || appUser == null || mData == null) {
                        ARouter.getInstance().build("/visitor/login")
                                .navigation();
                        return;
                    }
                    if (appUser.getId().equals(mData.getUser())) {
                        ToastUtils.showShort("不能与自己交流");
                        return;
                    }
                    if (null == imAccount) {
                        ToastUtils.showShort("该商家暂未开通聊天服务");
                        return;
                    }
                    APP.getInstance().setAuctionsId(mData.getId());
                    SessionHelper.startP2PSession(this, imAccount.getAccid(), 4);
                }
                break;
            case 2:
                // data is parsed as the starting image index; for example, "2" gives 2, and text
                // that is not an integer makes parseInt throw.
                if (mData == null) {
                    return;
                }
                ARouter.getInstance().build("/visitor/imagePreview")
                        .withStringArrayList("images", (ArrayList<String>) mData.getPhotoKeys())
                        .withInt("image_index", Integer.parseInt(data))
                        .navigation(this);
                break;
            case 3:
                // The video address is built from the video key with Contain.getImageUrl, the same
                // helper used for image urls.
                if (mData != null) {
                    ARouter.getInstance().build("/visitor/videoPlay")
                            .withString("DATA", Contain.getImageUrl(AuctionInfoWebActivity.this,
                                    mData.getVideoKey()))
                            .withString("video_title", mData.getTitle())
                            .navigation(this);
                }
                break;
            case 4://跳转举报页面
                // A logged-in user with loaded data opens the report screen with the auction id,
                // the title and the first photo key. Everyone else is sent to login.
                boolean isLogin = LoginManager.getInstance().isLogin();
                APPUser appUser = LoginManager.getInstance().getUser();
                if (isLogin && appUser != null && mData != null) {
                    ReportBean reportBean = new ReportBean(
                            "",
                            "",
                            "",
                            mData.getId(),
                            "auctionGoods");
                    GoodsReport goodsReport = new GoodsReport(mData.getTitle(), mData.getPhotoKeys().get(0));
                    ARouter.getInstance().build("/root/activity_report")
                            .withSerializable("api_data", reportBean)
                            .withSerializable("show_data", goodsReport)
                            .navigation();
                    return;
                }
                ARouter.getInstance().build("/visitor/login")
                        .navigation();
                break;
            case 5:
                ARouter.getInstance().build("/root/safety_management")
                        .navigation();
                break;
            case 6:

                // Posts TO_MALL and then closes this screen.
                EventBus.getDefault().post(new CommonEvent(EventConfig.TO_MALL));
                finish();
                break;
            case 7:
                // Opens the order list directly, starting on index 1.
                Intent intent = new Intent(this, MyOrderActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                break;
            case 8:
                // data is passed through unchanged as the goods id.
                ARouter.getInstance().build("/visitor/goodsDetailNew")
                        .withString("goodsID", data)
                        .navigation();
                break;
            case 9:
                // An empty or null order id stops here with a toast.
                if (TextUtils.isEmpty(data)) {
                    ToastUtils.showShort("订单id为空");
                    return;
                }
                ARouter.getInstance().build("/root/my_order_pay_delivery_detail")
                        .withString("order_id", data)
                        .navigation();
                break;
            case 10:
                // Opens the main screen and also posts TO_MALL.
                ARouter.getInstance().build("/visitor/main2").navigation();
                EventBus.getDefault().post(new CommonEvent(EventConfig.TO_MALL));
                break;
            case 11:
                // The dialog work is wrapped in runOnUiThread. The "is_show_up_psw" flag is stored
                // as soon as the dialog shows, not on confirm. Confirm swaps the dialog for a
                // phone-code dialog in "modify_psw" mode.
                runOnUiThread(() -> {
                    OneBtnDialog oneBtnDialog;
                    oneBtnDialog = new OneBtnDialog(this);
                    oneBtnDialog.setImageVis(false);
                    oneBtnDialog.setTitle("密码系统升级");
                    oneBtnDialog.setContent("为全面提高平台交易安全性，更高效保障用户资金安全，密码系统进行优化升级，请您重新设置安全密码");
                    oneBtnDialog.setConfirm("设置交易密码");
                    oneBtnDialog.setCancelable(true);
                    oneBtnDialog.show();
                    SPUtils.getInstance("KEY").put("is_show_up_psw",true);
                    oneBtnDialog.setOnConfirmListener(view -> {
                        oneBtnDialog.dismiss();
                        new CheckPhoneCodeDialog(AuctionInfoWebActivity.this, "modify_psw").show();
                    });
                });
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the thread that created the activity. what 1 shows loadingLl, 2 hides it, and other
     * codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    loadingLl.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    loadingLl.setVisibility(View.GONE);
                    break;
            }
        }
    };

    private void showShareDialog() {
        // Asks for storage permissions with request code 10010, then in the same call builds and
        // shows the share popup.
        AuctionInfoWebActivity.this.requestPermissions("分享需要申请权限", 10010,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // Share title, description, image and link all come from mData.getShared(); the image key
        // goes through Contain.getImageUrl. Without mData only a toast appears.
        if (mData != null) {
            ShareUtils.Builder builder = new ShareUtils.Builder(this)
                    .setShareData(new ShareUtils.ShareData(
                            mData.getShared().getTitle(),
                            mData.getShared().getDescription(),
                            Contain.getImageUrl(getContext(), mData.getShared().getImageUrl()),
                            mData.getShared().getShareUrl(),
                            ""))
                    .setShareListener(umShareListener);
            com.vellelio.juyiting.widget.CustomPopWindow shareUtils = builder.builder(4, "", false);
            shareUtils.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
        } else {
            ToastUtils.showShort("分享信息获取失败");
        }
    }

    /**
     * Runs on the main looper. what 1 shows a PostsShareDialog built from mData with mode 7;
     * umShareListener posts it after a KAKAO share result.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PostsShareDialog shareDialog = new PostsShareDialog(AuctionInfoWebActivity.this,
                            null, mData, 7);
                    shareDialog.show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
        webView = null;
        // Clearing the static reference keeps the finished activity from being held through
        // webViewInstance.
        webViewInstance = null;
    }

    /**
     * Gate for every bridge method and for setCookies. It is true only while the latest page start
     * had a url beginning with the trimmed HTML_HOST. It is volatile, so the value written in the
     * client callback is visible to bridge calls on other threads.
     */
    private volatile boolean trustedPage;
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            // For example, with HTML_HOST "<host>/", a start at "<host>/auction?id=1" trusts the
            // page, while any other prefix or a null url clears the flag.
            trustedPage = pageUrl != null && pageUrl.startsWith(Contain.HTTPCONFIG.HTML_HOST.trim());
            super.onPageStarted(view, pageUrl, favicon);
        }
    };
    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView webView, int p) {
            // The bar is hidden on every update while its progress is still set. At 100 the login
            // cookies are pushed into the page.
            mPageLoadingProgressBar.setVisibility(View.GONE);
            mPageLoadingProgressBar.setProgress(p);
            if (p == 100) {
                setCookies();
            }
        }
    };

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A successful share to QQ, QZONE, WEIXIN or WEIXIN_CIRCLE adds art value 7. A KAKAO
            // result instead sends message 1 to mHandler to show the poster share dialog.
            switch (share_media) {
                case QQ:
                case QZONE:
                case WEIXIN:
                case WEIXIN_CIRCLE:
                    ArtValueUtils.getInstance().addArtValue(7);
                    break;
                case KAKAO: {
                    Message msg = new Message();
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    /**
     * Sends both token cookies to the page's setMyCookie as "name=value;name=value"; for example,
     * cookies a=1 and r=2 give setMyCookie('a=1;r=2'). It returns without effect on an untrusted
     * page, below API level 19, with no token, or if either cookie is missing.
     */
    public void setCookies() {
        if (!trustedPage) return;

        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) {
            return;
        }
        UserToken token = LoginManager.getInstance().getToken();
        if (token == null) {
            return;
        }
        Cookie assetToken = token.getAssetsToken();
        Cookie refreshToken = token.getRefreshToken();
        if (assetToken == null || refreshToken == null) {
            return;
        }
        String assetString = assetToken.name() + "=" + assetToken.value();
        String refreshString = refreshToken.name() + "=" + refreshToken.value();
        String allString = assetString + ";" + refreshString;
        String s = "javascript:setMyCookie('" + allString + "')";
        webView.evaluateJavascript(s, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.e(AuctionInfoWebActivity.class.getSimpleName(), "onReceiveValue");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the page reloads its
        // own data whenever the screen returns.
        webView.evaluateJavascript("javascript:reloadpage()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.e(AuctionInfoWebActivity.class.getSimpleName(), "reloadpage");
            }
        });
    }

    public void loadH5Method() {
        // Tells the page through pushFinishCallBack with the argument '1'.
        webView.evaluateJavascript("javascript:pushFinishCallBack('1')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                Log.e(AuctionInfoWebActivity.class.getSimpleName(), "onReceiveValue");
            }
        });
    }

    private void paySuccessCallBack() {
        // Wrapped in webView.post so pay_callback is evaluated on the view's own thread, whatever
        // thread the pay result arrives on.
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript("javascript:pay_callback()", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                        Log.e(AuctionInfoWebActivity.class.getSimpleName(), "onReceiveValue pay_callback");
                    }
                });
            }
        });
    }

    public void toPayPreMoney(PaymentBean paymentBean, String time) {
        // A channel of "alipay" selects PayWay.ALiPay; any other channel, including null, selects
        // PayWay.WechatPay.
        EasyPay easyPay = EasyPay.newInstance(
                "alipay".equals(paymentBean.getChannel()) ?
                        new PayParams.Builder(this)
                                .payWay(PayWay.ALiPay)
                                .build() :
                        new PayParams.Builder(this)
                                .payWay(PayWay.WechatPay)
                                .wechatAppID("WECHAT_APP_ID").build());
        // toPay registers the result listener before PayInfo sends the order below. On success the
        // loading dialog is closed, and then time decides between the page callback and the
        // success screen, which also finishes this activity.
        easyPay.toPay(new OnPayResultListener() {
            @Override
            public void onPaySuccess(PayWay way) {
                dismissLoging();
                if("200".equals(time)) {
                    paySuccessCallBack();
                }else{
                    startActivity(new Intent(AuctionInfoWebActivity.this, PreSellPaySuccessActivity.class)
                            .putExtra("time", time));
                    finish();
                }
            }

            @Override
            public void onPayCancel(PayWay way) {
                showErrorDialog("支付取消");
            }

            @Override
            public void onPayFailure(PayWay way, int code) {
                showErrorDialog("支付失败");
            }
        });
        // The loading text moves from starting payment to redirecting to the pay platform; a
        // failed pay-info request only closes the loading dialog.
        easyPay.PayInfo(getPayInfo(paymentBean.getOrder()), new OnPayInfoRequestListener() {
            @Override
            public void onPayInfoRequetStart() {
                showLoding("发起支付", true);
            }

            @Override
            public void onPayInfoRequstSuccess() {
                showLoding("跳转支付平台", true);
            }

            @Override
            public void onPayInfoRequestFailure() {
                dismissLoging();
            }
        });
    }

    private PrePayInfo getPayInfo(Order order) {
        // The payment bean is attached before the order is set on it; this works because
        // prePayInfo keeps the same bean object.
        PrePayInfo prePayInfo = new PrePayInfo();
        PrePayInfo.PaymentBean paymentBean = new PrePayInfo.PaymentBean();
        prePayInfo.setPayment(paymentBean);
        paymentBean.setOrder(order);
        return prePayInfo;
    }
}
