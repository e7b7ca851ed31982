/*
 * Hosts a web page in the Tencent X5 WebView and lets that page's JavaScript drive native screens,
 * sharing, payment and logout. The page address comes from router-injected extras and loads with a
 * timestamp and fromApp flag appended and caching off. One activity object is exposed to
 * JavaScript under four names, and every bridge method first checks the trustedPage flag, which
 * the WebViewClient recomputes at each page start by comparing the URL with HTML_HOST. Native code
 * reports back by evaluating page functions: setMyCookie once loading reaches 100, reloadpage on
 * every resume and pay_callback after payment. Auction and live-preview data pushed by the page is
 * cached in fields that later share, chat, photo and report actions read.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Build;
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
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthService;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.vincent.filepicker.liveSteam.PublishParam;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.base.EventConfig;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.BindingBean;
import com.vellelio.juyiting.bean.BindingStatusBean;
import com.vellelio.juyiting.bean.GoodsReport;
import com.vellelio.juyiting.bean.Imaccount;
import com.vellelio.juyiting.bean.LivePreviewDetailBean;
import com.vellelio.juyiting.bean.LiveReportBean;
import com.vellelio.juyiting.bean.LiveRespons;
import com.vellelio.juyiting.bean.PaymentBean;
import com.vellelio.juyiting.bean.ReportBean;
import com.vellelio.juyiting.bean.ReportLiverBean;
import com.vellelio.juyiting.bean.SharedBean;
import com.vellelio.juyiting.bean.SingleAuctionDetailBean;
import com.vellelio.juyiting.bean.UserToken;
import com.vellelio.juyiting.broadcast.CommonEvent;
import com.vellelio.juyiting.im.SessionHelper;
import com.vellelio.juyiting.mvp.setting.SettingPresenter;
import com.vellelio.juyiting.mvp.setting.SettingView;
import com.vellelio.juyiting.utils.ArtValueUtils;
import com.vellelio.juyiting.utils.TimeUtils;
import com.vellelio.juyiting.web.X5WebView;
import com.vellelio.juyiting.widget.dialog.CheckPhoneCodeDialog;
import com.vellelio.juyiting.widget.dialog.LivePreviewShareDialog;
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

/**
 * Reached through router path /visitor/x5webview; of the SettingView callbacks, only the logout
 * pair does any work here and the binding ones are empty.
 */
@Route(path = "/visitor/x5webview")
public class X5WebActivity extends BaseActivity implements SettingView {
    /**
     * Created from the layout in onCreate and set to null in onDestroy, so every
     * evaluateJavascript call below depends on running between those two points.
     */
    private X5WebView webView;

    /**
     * Must be non-null when onCreate runs, because its contains call builds the load address.
     */
    @Autowired(name = "url")
    public String url;
    /**
     * When the extra is missing the injector leaves 0; the value 1 makes onCreate close the
     * screen.
     */
    @Autowired(name = "type")
    public int type;

    /**
     * Always hidden in onProgressChanged, so the visible loading indicator is loadingLl rather
     * than this bar.
     */
    private ProgressBar mPageLoadingProgressBar;
    private LinearLayout loadingLl;

    /**
     * Null until the page calls refreshAuctionDetail; share, chat, photo, video, report and
     * userCenter actions all read it and skip or fall back when it is still null.
     */
    private SingleAuctionDetailBean mData;
    /**
     * Holds the type from the last commonShare call so umCommonShareListener can decide whether a
     * KAKAO result opens the live-preview dialog.
     */
    private String currentDetailType;
    private LivePreviewDetailBean livePreviewDetailBean;
    /**
     * Static handle to the most recently created instance; onDestroy clears it unconditionally, so
     * with two instances alive, destroying either one leaves it null.
     */
    public static X5WebActivity webViewInstance;
    private SettingPresenter presenter;
    /**
     * Volatile because onPageStarted writes it on the UI thread while bridge methods invoked from
     * JavaScript read it on another thread.
     */
    private volatile boolean trustedPage;
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            // A null URL or one outside the trimmed HTML_HOST prefix clears the flag, so after the
            // page navigates elsewhere all bridge calls and setCookies return early until a
            // matching page starts again.
            trustedPage = pageUrl != null && pageUrl.startsWith(Contain.HTTPCONFIG.HTML_HOST.trim());
            super.onPageStarted(view, pageUrl, favicon);
        }
    };
    /**
     * Set only inside setCookies after the flag check passes, so a page that finishes loading
     * outside HTML_HOST leaves it false and the next page to reach 100 tries again.
     */
    private boolean hasSetCookie;

    private WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mPageLoadingProgressBar.setVisibility(View.GONE);
            loadingLl.setVisibility(newProgress != 100 ? View.VISIBLE : View.GONE);
            mPageLoadingProgressBar.setProgress(newProgress);
            // At 100 the loading layout is hidden and, on the first completed load only, the login
            // tokens are pushed into the page's JavaScript.
            if (newProgress == 100 && !hasSetCookie) {
                setCookies("");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webViewInstance = this;
        // Runs the generated injector so url and type hold the Intent extras before anything below
        // reads them.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_x5_web);
        // finish only asks the activity to close, so the rest of onCreate still runs and still
        // loads the page for this instance.
        if (type == 1) {
            finish();
        }
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        presenter = new SettingPresenter(this);
        webView = findViewById(R.id.webView);
        mPageLoadingProgressBar = findViewById(R.id.progressBar);
        loadingLl = findViewById(R.id.loading_ll);
        mPageLoadingProgressBar.setMax(100);
        mPageLoadingProgressBar.setProgressDrawable(getResources().getDrawable(R.drawable.progressbar));
        // For url page.html?id=5 this loads page.html?id=5&time=<millis>&fromApp=true, and for
        // page.html it loads page.html?time=<millis>&fromApp=true; the changing time value keeps
        // each load from matching an earlier address.
        webView.loadUrl(url + (url.contains("?") ? "&time=" : "?time=") + System.currentTimeMillis() + "&fromApp=true");
        // The same object is registered four times, so each @JavascriptInterface method below can
        // be called through any of the names Page, Share, Pay or toNativeDetails.
        webView.addJavascriptInterface(this, "Page");
        webView.addJavascriptInterface(this, "Share");
        webView.addJavascriptInterface(this, "Pay");
        webView.addJavascriptInterface(this, "toNativeDetails");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);

        // WebView加载web资源
        WebSettings webSettings = webView.getSettings();
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);    //视频自动播放
        webSettings.setJavaScriptEnabled(true);
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking them outright.
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Caching is switched off here as well, so the page is always fetched fresh alongside the
        // time parameter.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
    }

    @JavascriptInterface
    public void nativeBackkey(String type, String action, String data) {
        // The three arguments are ignored; any call from a page under the host prefix closes the
        // screen.
        if (!trustedPage) return;
        finish();
    }

    @JavascriptInterface
    //用于h5档口详情直接调分享
    public void shareForActionDetail(String tag, String data) {
        if (!trustedPage) return;
        // Bridge calls arrive off the UI thread, so the popup is built on it via runOnUiThread,
        // using whatever mData refreshAuctionDetail last stored.
        runOnUiThread(this::showShareDialog);
    }

    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            // A finished share to WeChat, WeChat Moments, QQ or Qzone adds 7 to the art value,
            // while a KAKAO result goes through mHandler to open the post share dialog.
            switch (share_media) {
                case WEIXIN:
                case WEIXIN_CIRCLE:
                case QQ:
                case QZONE:
                    //分享成功后添加艺术币
                    ArtValueUtils.getInstance().addArtValue(7);
                    break;
                case KAKAO:
                    Message msg = new Message();   //获取消息
                    msg.what = 1;
                    mHandler.sendMessage(msg);   //发送消息
                    break;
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
     * Bound to the main looper, so share callbacks can send a message from any thread and the
     * dialogs below are still created on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // What 1 shows the auction post dialog from mData; what 2 shows the
                    // live-preview dialog from livePreviewDetailBean, which only commonShare fills
                    // in.
                    PostsShareDialog dialog = new PostsShareDialog(X5WebActivity.this, null, mData, 7);
                    dialog.show();
                    break;
                case 2:
                    LivePreviewShareDialog liveDialog = new LivePreviewShareDialog(X5WebActivity.this, null, livePreviewDetailBean, 7);
                    liveDialog.show();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void showShareDialog() {//分享
        // Asks for storage access under request code 10010 before building the share popup.
        requestPermissions("分享需要申请权限", 10010,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The share text, image and link all come from the shared block of the auction data cached
        // by refreshAuctionDetail; without that data only a toast appears.
        if (mData != null) {
            com.vellelio.juyiting.widget.CustomPopWindow utils = new ShareUtils.Builder(this)
                    .setShareData(new ShareUtils.ShareData(mData.getShared().getTitle(), mData.getShared().getDescription(), Contain.getImageUrl(getContext(), mData.getShared().getImageUrl()), mData.getShared().getShareUrl(), ""))
                    .setShareListener(umShareListener)
                    .builder(4, "", false);
            utils.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
        } else {
            ToastUtils.showShort("分享信息获取失败");
        }
    }

    @JavascriptInterface
    public void share(String tag, String data) {//h5直接调用进行分享
        if (!trustedPage) return;
        // The work runs on the UI thread, and the try covers both the JSON parse and the popup, so
        // either failing ends in the same toast.
        runOnUiThread(() -> {
            Gson gson = new Gson();
            try {
                // An empty or null tag parses to null, which showShareDialog answers with the
                // toast instead of a popup.
                showShareDialog(gson.fromJson(tag, ShareUtils.ShareData.class));
            } catch (Exception e) {
                ToastUtils.showShort("分享信息获取失败");
            }
        });
    }

    @JavascriptInterface
    public void shareByType(String tag, String shareType, String data) {//h5根据type直接调用进行分享
        // Unlike share, this runs on the bridge thread; a null shareType makes the string switch
        // throw, which the catch turns into the toast.
        if (!trustedPage) return;
        Gson gson = new Gson();
        try {
            // The tag JSON is parsed into ShareData and shared directly as an image, with no
            // popup.
            toShareImage(gson.fromJson(tag, ShareUtils.ShareData.class), shareType);
        } catch (Exception e) {
            ToastUtils.showShort("分享信息获取失败");
        }
    }

    private void toShareImage(ShareUtils.ShareData data, String shareType) {
        if (data != null) {
            UMImage image = new UMImage(this, data.getImageUrl());//网络图片
            // Any name other than the four listed keeps this WeChat default; for example shareType
            // Weibo still shares to WeChat.
            SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
            switch (shareType) {
                case "Wechat":
                    shareMedia = SHARE_MEDIA.WEIXIN;
                    break;
                case "WechatMoment":
                    shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case "QQ":
                    shareMedia = SHARE_MEDIA.QQ;

                    break;
                case "Qzone":
                    shareMedia = SHARE_MEDIA.QZONE;

                    break;
                default:
                    break;
            }
            // No callback is set, so image shares never add art value.
            new ShareAction(this).withMedia(image)
                    .setPlatform(shareMedia)
                    .setCallback(null)
                    .share();
        }
    }

    /**
     * Builds a link card instead of a bare image: the thumbnail is the image URL, the description
     * is the title, and an empty title falls back to the fixed app name string.
     */
    private void toShareLink(ShareUtils.ShareData data, String shareType) {
        if (data != null) {
            UMImage image = new UMImage(this, data.getImageUrl());//网络图片
            UMWeb web = new UMWeb(data.getShareUrl());//跳转网址
            web.setThumb(image);  //缩略图
            web.setDescription(data.getTitle());//描述
            web.setTitle(TextUtils.isEmpty(data.getTitle()) ? "艺方购" : data.getTitle());//标题
            SHARE_MEDIA shareMedia = SHARE_MEDIA.WEIXIN;
            switch (shareType) {
                case "Wechat":
                    shareMedia = SHARE_MEDIA.WEIXIN;
                    break;
                case "WechatMoment":
                    shareMedia = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case "QQ":
                    shareMedia = SHARE_MEDIA.QQ;

                    break;
                case "Qzone":
                    shareMedia = SHARE_MEDIA.QZONE;

                    break;
                default:
                    break;
            }
            new ShareAction(this).withMedia(web)
                    .setPlatform(shareMedia)
                    .setCallback(null)
                    .share();
        }
    }

    @JavascriptInterface
    public void login(String tag, String data) {
        if (!trustedPage) return;
        // Hands off to the shared login flow with this activity as the context.
        LoginManager.getInstance().toLogin(X5WebActivity.this);
    }

    @JavascriptInterface
    public void payment(String tag, String time, String data) {
        if (!trustedPage) return;
        Gson gson = new Gson();
        try {
            // The tag JSON becomes a PaymentBean and time is passed through unchanged; a null bean
            // fails on getChannel inside toPayPreMoney and lands in the catch with the payment
            // toast.
            toPayPreMoney(gson.fromJson(tag, PaymentBean.class), time);
        } catch (Exception e) {
            ToastUtils.showShort("支付信息获取失败");
        }
    }

    @JavascriptInterface
    public void refreshAuctionDetail(String data) {
        if (!trustedPage) return;
        Gson gson = new Gson();
        try {
            // A parse failure leaves the previous mData in place, while an empty string replaces
            // it with null.
            mData = gson.fromJson(data, SingleAuctionDetailBean.class);
        } catch (Exception e) {
            Log.e("tag", "拍品详情获取失败");
        }
    }

    @JavascriptInterface
    public void commonShare(String type, String data) {
        if (!trustedPage) return;
        Gson gson = new Gson();
        SharedBean shareBean = null;
        currentDetailType = type;
        // Only LivePreviewShare yields share data; any other type leaves shareBean null and ends
        // in the toast.
        if ("LivePreviewShare".equals(type)) {
            livePreviewDetailBean = gson.fromJson(data, LivePreviewDetailBean.class);
            shareBean = livePreviewDetailBean.getShared();
        }
        // Copied into an effectively final local so the lambda can read it.
        SharedBean shared = shareBean;
        runOnUiThread(() -> {
            requestPermissions("分享需要申请权限", 10010,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            if (shared != null) {
                com.vellelio.juyiting.widget.CustomPopWindow utils = new ShareUtils.Builder(this)
                        .setShareData(new ShareUtils.ShareData(shared.getTitle(), shared.getDescription(), Contain.getImageUrl(getContext(), shared.getImageUrl()), shared.getShareUrl(), ""))
                        .setShareListener(umCommonShareListener)
                        .builder(4, "", false);
                utils.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
            } else {
                ToastUtils.showShort("分享信息获取失败");
            }
        });
    }

    private UMShareListener umCommonShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            switch (share_media) {
                case WEIXIN:
                case WEIXIN_CIRCLE:
                case QQ:
                case QZONE:
                    //分享成功后添加艺术币
                    ArtValueUtils.getInstance().addArtValue(7);
                    break;
                case KAKAO:
                    // Only a KAKAO result of a LivePreviewShare opens the live-preview dialog;
                    // other detail types do nothing for KAKAO.
                    if ("LivePreviewShare".equals(currentDetailType)) {
                        Message msg = new Message();   //获取消息
                        msg.what = 2;
                        mHandler.sendMessage(msg);   //发送消息
                    }
                    break;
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

    private void showShareDialog(ShareUtils.ShareData data) {
        requestPermissions("分享需要申请权限", 10010,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (data != null) {
            // Clears the preselected platform so the popup shows every option, then uses the
            // builder's no-argument form.
            data.setShareMedia("");
            com.vellelio.juyiting.widget.CustomPopWindow utils = new ShareUtils.Builder(this)
                    .setShareData(data)
                    .builder();
            utils.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
        } else {
            ToastUtils.showShort("分享信息获取失败");
        }
    }

    @JavascriptInterface
    public void toNativeDetails(String type, String argument) {
        if (!trustedPage) return;
        // Dispatches on the action name; unmatched names do nothing, and a null type throws from
        // the string switch.
        switch (type) {
            case "chat":
                //点击有拍品的商家才可以跳转
                if (mData != null && mData.getShop() != null) {
                    SingleAuctionDetailBean.ShopBean shop = mData.getShop();
                    if (shop != null) {
                        // The IM account is kept in the imAccount field, so a shop without one
                        // sets it to null here rather than keeping the last value.
                        imAccount = shop.getImAccount();
                    }
                    boolean isLogin = LoginManager.getInstance().isLogin();
                    APPUser user = LoginManager.getInstance().getUser();
                    if (isLogin && user != null && mData != null) {
                        // Chat is refused when the logged-in user's id equals the auction's user,
                        // and when the shop has no IM account; otherwise the auction id is stored
                        // app-wide before the session opens.
                        if (user.getId().equals(mData.getUser())) {
                            ToastUtils.showShort("不能与自己交流");
                            return;
                        } else if (imAccount == null) {
                            ToastUtils.showShort("该商家暂未开通聊天服务");
                            return;
                        } else {
                            APP.getInstance().setAuctionsId(mData.getId());
                            SessionHelper.startP2PSession(this, imAccount.getAccid(), 4);
                            return;
                        }

                    } else {
                        // Logged-out users, or a missing user object, are sent to login instead.
                        ARouter.getInstance().build("/visitor/login").navigation();
                    }
                }

                break;
            case "chatMerchant":
                // Here argument is used directly as the IM account id.
                SessionHelper.startP2PSession(this, argument, 4);
                break;
            case "reportForLivePre":
                // The argument is parsed before the login check, so a malformed JSON argument
                // throws even for a logged-out user.
                ReportLiverBean ret = new Gson().fromJson(argument, ReportLiverBean.class);
                if (!LoginManager.getInstance().isLogin()) {
                    ARouter.getInstance().build("/visitor/login").navigation();
                    return;
                }
                // The report target is the live id with kind lvs, and the display bean converts
                // the UTC time string with TimeUtils.
                ReportBean reportBean = new ReportBean("", "", "", ret.getId(), "lvs");
                LiveReportBean liveReportBean = new LiveReportBean(ret.getImg(), ret.getName(), ret.getTitle(), "", TimeUtils.UTCStringtODefaultString(ret.getTime()));
                ARouter.getInstance().build("/root/activity_report")
                        .withSerializable("api_data", reportBean)
                        .withSerializable("show_data", liveReportBean)
                        .navigation();
                break;
            case "photo":
                if (mData != null) {
                    ARouter.getInstance().build("/visitor/imagePreview")
                            .withStringArrayList("images", (ArrayList<String>) mData.getPhotoKeys())
                            .withInt("image_index", Integer.parseInt(argument))
                            .navigation(this);
                }
                break;
            case "video":
                if (mData != null) {
                    ARouter.getInstance().build("/visitor/videoPlay")
                            .withString("DATA", Contain.getImageUrl(this, mData.getVideoKey()))
                            .withString("video_title", mData.getTitle())
                            .navigation(this);
                }
                break;
            case "report":
                boolean isLogin = LoginManager.getInstance().isLogin();
                APPUser user = LoginManager.getInstance().getUser();
                if (isLogin && user != null && mData != null) {
                    ReportBean reportData = new ReportBean("", "", "", mData.getId(), "auctionGoods");
                    // Uses the first photo key as the report thumbnail, so the auction must have
                    // at least one photo.
                    GoodsReport goodsReport = new GoodsReport(mData.getTitle(), mData.getPhotoKeys().get(0));
                    ARouter.getInstance().build("/root/activity_report")
                            .withSerializable("api_data", reportData)
                            .withSerializable("show_data", goodsReport)
                            .navigation();
                } else {
                    ARouter.getInstance().build("/visitor/login").navigation();
                }
                break;
            case "goHomepage":
                EventBus.getDefault().post(new CommonEvent(EventConfig.TO_MALL));
                finish();
                break;
            case "auctionInfo":
                // Opens the auction detail page under HTML_HOST with the argument as id and a
                // fresh time value.
                ARouter.getInstance().build("/visitor/auction_info_x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=" + argument + "&time=" + System.currentTimeMillis()).navigation(getContext());
                break;
            case "cash":
                ARouter.getInstance().build("/root/mywallet").navigation();
                break;
            case "aution":
                EventBus.getDefault().post(new CommonEvent(EventConfig.TO_AUCTION));
                finish();
                break;
            case "shopApply":
                ARouter.getInstance().build("/root/shop_certification").navigation();
                break;
            case "topic":
                ARouter.getInstance().build("/root/publish_post").navigation();
                break;
            case "login":
                ARouter.getInstance().build("/visitor/login").navigation();
                break;
            case "publishAuction":
                ARouter.getInstance().build("/root/auction_step_one").withString("fromType", "newpublish").navigation();
                break;
            case "artFirstSingle":
            case "artShopping":
            case "artAuctionbid":
                EventBus.getDefault().post(new CommonEvent(EventConfig.TO_MALL));
                finish();
                break;
            case "artLiveInteraction":
            case "artStartLive":
                ARouter.getInstance().build("/visitor/liveList")
                        .withInt("position", 1)
                        .navigation();
                // Opens the live list at position 1 and also posts an event to close the system
                // message screen, without finishing this activity.
                EventBus.getDefault().post(new CommonEvent(EventConfig.CLOSE_SYSTEM_MESSAGE));
                break;
            case "artCircleInteraction":
            case "artFocus":
                EventBus.getDefault().post(new CommonEvent(EventConfig.TO_CIRCLE));
                finish();
                break;
            case "artOrderEvaluation":
                // Logged-out users get LoginActivity started directly instead of the router path.
                if (!LoginManager.getInstance().isLogin()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                Intent intent = new Intent(X5WebActivity.this, MyOrderActivity.class);
                intent.putExtra("index", 5);
                startActivity(intent);
                break;
            case "artInformation":
                if (LoginManager.getInstance().isLogin()) {
                    ARouter.getInstance().build("/root/setting").withString("phone_number", "01000000000").navigation();
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case "artBank":
                if (LoginManager.getInstance().isLogin()) {
                    ARouter.getInstance().build("/root/activity_mybankcard").navigation();
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case "artAddress":
                startActivity(new Intent(this, UserAddressListActivity.class));
                break;
            case "safePassword":
                ARouter.getInstance().build("/root/safety_management").navigation();
                break;
            case "returnDeposit":
                ARouter.getInstance().build("/root/return_consumer_protection").navigation();
                break;
            case "shopCertify":
                ARouter.getInstance().build("/root/shop_certification")
                        .withString("applyStatus", APP.getInstance().getUser_2().getAllApply().getShop())
                        .navigation();
                break;
            case "attendanceRecord":
                ARouter.getInstance().build("/root/newcommer_join_record").navigation();
                break;
            case "userCenter":
                // A non-empty argument is the target user id; otherwise the cached auction's shop
                // id is used, and with no auction or shop nothing opens.
                if (!TextUtils.isEmpty(argument)) {
                    ARouter.getInstance().build("/visitor/userCenter").withString("user_id", argument).navigation(getContext());
                } else {
                    if (mData != null && mData.getShop() != null) {
                        SingleAuctionDetailBean.ShopBean shop = mData.getShop();
                        ARouter.getInstance().build("/visitor/userCenter").withString("user_id", shop != null ? shop.getId() : "").navigation();
                    }
                }
                break;
            case "statusBarColor":
                runOnUiThread(() -> {
                    // Only the string 0 selects the dark status bar; any other value, null
                    // included, selects light.
                    if ("0".equals(argument)) {//深色
                        QMUIStatusBarHelper.setStatusBarDarkMode(this);
                    } else {//浅色
                        QMUIStatusBarHelper.setStatusBarLightMode(this);
                    }
                });
                break;
            case "logout":
                // logoutSuccess below clears login, IM and third-party auth state and closes this
                // screen; logoutFail only shows the message.
                presenter.logout();
                break;
            case "orderPay":
                Intent intent1 = new Intent(X5WebActivity.this, MyOrderActivity.class);
                intent1.putExtra("index", 1);
                startActivity(intent1);
                break;
            case "goods":
                ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", argument).navigation();
                break;
            case "orderdetail":
                if (TextUtils.isEmpty(argument)) {
                    ToastUtils.showShort("订单id为空");
                } else {
                    ARouter.getInstance().build("/root/my_order_pay_delivery_detail").withString("order_id", argument).navigation();
                }
                break;
            case "toHome":
                ARouter.getInstance().build("/visitor/main2").navigation();
                EventBus.getDefault().post(new CommonEvent(EventConfig.TO_MALL));
                break;
            case "toChangeLiveSetting":
                // SDK level 24 and below is refused, so live features need level 25 or newer; for
                // example a level 24 device only sees the toast.
                if (Build.VERSION.SDK_INT <= 24) {
                    ToastUtils.showShort("当前手机系统版本暂不支持直播功能，可进行升级或更换其他手机再使用");
                } else {
                    ARouter.getInstance().build("/root/liveStart").withString(LiveStartActivity.LIVE_ID, argument).navigation(getContext());
                }
                break;
            case "atOnceStartLive":
                if (Build.VERSION.SDK_INT <= 24) {
                    ToastUtils.showShort("当前手机系统版本暂不支持直播功能，可进行升级或更换其他手机再使用");
                } else {
                    // The argument JSON provides the push URL, room id and live id; the encoder
                    // settings are fixed to HD with video, audio, filter and beauty on, and this
                    // screen closes after navigating.
                    LiveRespons live = new Gson().fromJson(argument, LiveRespons.class);
                    PublishParam mPublishParams = new PublishParam();
                    mPublishParams.pushUrl = live.getPush_url();
                    mPublishParams.definition = "HD";
                    mPublishParams.openVideo = true;
                    mPublishParams.openAudio = true;
                    mPublishParams.useFilter = true;
                    mPublishParams.faceBeauty = true;
                    ARouter.getInstance().build("/root/txlivePush")
                            .withSerializable("extra_params", mPublishParams)
                            .withString("IM_ROOM_ID", live.getRoom_id())
                            .withString("KEY_LIVE_ID", live.getId())
                            .withInt("KEY_LIVE_QUALITYFLAG", 1)
                            .withSerializable("KEY_LIVE_DATA", live)
                            .navigation(getContext());
                    finish();
                }
                break;
            case "checkPhoneCode":
                runOnUiThread(() -> {
                    OneBtnDialog oneBtnDialog1 = new OneBtnDialog(this);
                    oneBtnDialog1.setImageVis(false);
                    oneBtnDialog1.setTitle("密码系统升级");
                    oneBtnDialog1.setContent("为全面提高平台交易安全性，更高效保障用户资金安全，密码系统进行优化升级，请您重新设置安全密码");
                    oneBtnDialog1.setConfirm("设置交易密码");
                    oneBtnDialog1.setCancelable(true);
                    oneBtnDialog1.show();
                    // The shown flag is stored as soon as the dialog appears, not when the user
                    // confirms.
                    SPUtils.getInstance("KEY").put("is_show_up_psw", true);
                    oneBtnDialog1.setOnConfirmListener(listener -> {
                        oneBtnDialog1.dismiss();
                        new CheckPhoneCodeDialog(X5WebActivity.this, "modify_psw").show();
                    }); //立即确定
                });
                break;
            case "giftGoodsDetail":
                ARouter.getInstance().build("/visitor/goodsDetailNew").withString("goodsID", argument).withBoolean("gift_goods_detail",true).navigation();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super runs first, then the view is destroyed and both the field and the static handle
        // are cleared, so later evaluateJavascript calls on this instance would hit a null
        // webView.
        webView.destroy();
        webView = null;
        webViewInstance = null;
        hasSetCookie = false;
    }

    public void setCookies(String cookie) {
        if (!trustedPage) return;
        // The flag is set before the token checks, so a missing token also prevents any later
        // retry from onProgressChanged.
        hasSetCookie = true;
        // evaluateJavascript is only attempted on SDK 19 and above.
        if (Build.VERSION.SDK_INT >= 19) {
            UserToken ut = LoginManager.getInstance().getToken();
            if (ut != null) {
                Cookie assetsToken = ut.getAssetsToken();
                Cookie refreshToken = ut.getRefreshToken();
                if (assetsToken != null && refreshToken != null) {
                    // With tokens named a and r holding 1 and 2, finalCookie is a=1;r=2 and the
                    // page receives javascript:setMyCookie('a=1;r=2').
                    String s1 = assetsToken.name() + "=" + assetsToken.value();
                    String s2 = refreshToken.name() + "=" + refreshToken.value();
                    String finalCookie = s1 + ";" + s2;
                    String value = "javascript:setMyCookie('" + finalCookie + "')";
                    webView.evaluateJavascript(value, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            Log.e(X5WebActivity.class.getSimpleName(), "onReceiveValue");
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, asking the page to
        // reload its own data.
        webView.evaluateJavascript("javascript:reloadpage()", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.e(X5WebActivity.class.getSimpleName(), "reloadpage");
            }
        });
    }

    public void loadH5Method() {
        // Calls the page's pushFinishCallBack with 1; it has no flag check and needs a live
        // webView.
        webView.evaluateJavascript("javascript:pushFinishCallBack('1')", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                Log.e(X5WebActivity.class.getSimpleName(), "onReceiveValue");
            }
        });
    }

    private void paySuccessCallBack(String status, double amount) {
        // Posting to the view moves the script onto the UI thread, since payment callbacks may
        // arrive elsewhere.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The double is concatenated directly, so status succ with amount 100 becomes
                // javascript:pay_callback('succ','100.0').
                String value = "javascript:pay_callback('" + status + "','" + amount + "')";
                webView.evaluateJavascript(value, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        Log.e(X5WebActivity.class.getSimpleName(), "onReceiveValue pay_callback");
                    }
                });
            }
        });
    }

    @Override
    public void bindingSuccess(String thirdToken, String msg) {
    }

    @Override
    public void bindingFail(String callBackCode, String msg) {
    }

    @Override
    public void unBindingSuccess(String msg, String type) {
    }

    @Override
    public void unBindingFail(String msg, String type) {
    }

    @Override
    public void checkBindingSuccess(BindingStatusBean bean, BindingBean bindingBean) {
    }

    @Override
    public void checkBindingFail(String msg) {
    }

    @Override
    public void logoutSuccess() {
        // Local login state is cleared first, then the IM session and the WeChat and QQ
        // authorizations, then a message count refresh with 0 is posted before the screen closes.
        LoginManager.getInstance().loginOut();
        NIMClient.getService(AuthService.class).logout();
        UMShareAPI.get(this).deleteOauth(X5WebActivity.this, SHARE_MEDIA.WEIXIN, null);
        UMShareAPI.get(this).deleteOauth(X5WebActivity.this, SHARE_MEDIA.QQ, null);
        EventBus.getDefault().post(new CommonEvent(EventConfig.MESSAGE_COUNT_REFRENSH, 0, ""));
        finish();
    }

    @Override
    public void logoutFail(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * Writes both login tokens as separate cookies for the given URL through the X5 cookie manager
     * and syncs them, doing nothing unless both tokens exist.
     */
    private void syncCookie(String url) {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        UserToken ut = LoginManager.getInstance().getToken();
        if (ut != null) {
            Cookie assetsToken = ut.getAssetsToken();
            Cookie refreshToken = ut.getRefreshToken();
            if (assetsToken != null && refreshToken != null) {
                String s1 = assetsToken.name() + "=" + assetsToken.value();
                String s2 = refreshToken.name() + "=" + refreshToken.value();
                cookieManager.setCookie(url, s1);// 指定要修改的cookies
                cookieManager.setCookie(url, s2);
                CookieSyncManager.getInstance().sync();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("webdebug", "是否有上一个页面:" + webView.canGoBack());
        // Back steps through the web history first and only falls through to the default handling
        // when there is no earlier page.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Filled by the chat action from the cached auction's shop and read right after to open the
     * session.
     */
    private Imaccount imAccount;

    public void toPayPreMoney(final PaymentBean paymentBean, final String time) {
        // Channel alipay selects Alipay; any other channel, null included, selects WeChat Pay with
        // the configured app id.
        EasyPay easyPay = EasyPay.newInstance("alipay".equals(paymentBean.getChannel()) ? new PayParams.Builder(this).payWay(PayWay.ALiPay).build() :
                new PayParams.Builder(this)
                        .payWay(PayWay.WechatPay)
                        .wechatAppID("YOUR_WECHAT_APP_ID")
                        .build());
        // The result listener is registered before PayInfo starts the order request; every outcome
        // dismisses the loading dialog.
        easyPay.toPay(new OnPayResultListener() {
            @Override
            public void onPaySuccess(PayWay tradeType) {
                dismissLoging();
                // A time of 200 keeps the user on the page and reports success through
                // pay_callback; any other value opens the pre-sale success screen with that time
                // and closes this one.
                if ("200".equals(time)) {
                    paySuccessCallBack("succ", paymentBean.getAmount());
                } else {
                    startActivity(new Intent(X5WebActivity.this, PreSellPaySuccessActivity.class).putExtra("time",time));
                    finish();
                }

            }

            @Override
            public void onPayCancel(PayWay tradeType) {
                dismissLoging();
                ToastUtils.showShort("支付取消");
            }

            @Override
            public void onPayFailure(PayWay tradeType, int code) {
                dismissLoging();
                ToastUtils.showShort("支付失败");
                // Failure also reports to the page through the same callback, with status fail; a
                // cancel only shows a toast and sends nothing.
                paySuccessCallBack("fail", paymentBean.getAmount());
            }
        });

        // The loading text changes from starting payment to jumping to the payment platform as the
        // request proceeds, and is dismissed if the request fails.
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

    /**
     * Wraps the page-supplied order in a payment bean inside a PrePayInfo, the shape PayInfo
     * takes.
     */
    private PrePayInfo getPayInfo(Order order) {
        PrePayInfo prePayInfo = new PrePayInfo();
        PrePayInfo.PaymentBean paymentBean = new PrePayInfo.PaymentBean();
        prePayInfo.setPayment(paymentBean);
        paymentBean.setOrder(order);
        return prePayInfo;
    }

}
