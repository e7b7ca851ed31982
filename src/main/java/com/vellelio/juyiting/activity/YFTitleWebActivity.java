/*
 * Shows a web page in an X5WebView under a toolbar and exposes the activity to page JavaScript
 * under the names Page, Share and Pay. onCreate injects the url extra, binds the views, loads the
 * url and configures the WebView. The WebViewClient updates trustedPage whenever a page starts,
 * and each JavaScript-callable method returns at once unless that flag is set. payment parses its
 * message into a PaymentBean, and toPayPreMoney passes it to EasyPay, choosing Alipay or WeChat
 * Pay from the bean's channel. The toolbar title follows the page title unless that title contains
 * "http".
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.PaymentBean;
import com.vellelio.juyiting.web.X5WebView;
import com.vellelio.juyiting.widget.YFToolbar;
import com.vellelio.juyiting.widget.share.ShareUtils;

import io.github.pridavia.easypay.EasyPay;
import io.github.pridavia.easypay.PayParams;
import io.github.pridavia.easypay.bean.Order;
import io.github.pridavia.easypay.callback.OnPayInfoRequestListener;
import io.github.pridavia.easypay.callback.OnPayResultListener;
import io.github.pridavia.easypay.enums.PayWay;
import io.github.pridavia.easypay.pay.PrePayInfo;

@Route(path = "/visitor/yftitle_webview")
public class YFTitleWebActivity extends BaseActivity{

    /**
     * Filled by ARouter.inject in onCreate from the "url" extra; null if the extra is missing.
     */
    @Autowired(name = "url")
    public String url;

    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.webview_title)
    YFToolbar webviewTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yftitle_web);
        // inject has to run before loadUrl below, since it is what sets url.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUIStatusBarHelper.translucent(this);
        ButterKnife.bind(this);
        webView = (X5WebView)findViewById(R.id.webView);
        // The title stays blank until the page supplies one through onReceivedTitle or
        // onPageFinished.
        webviewTitle.setTitleText("");
        webView.loadUrl(url);
        // The same object is registered under all three names, so page scripts can reach every
        // @JavascriptInterface method, payment included, through Page, Share or Pay.
        webView.addJavascriptInterface(this, "Page");
        webView.addJavascriptInterface(this, "Share");
        webView.addJavascriptInterface(this, "Pay");
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings webSetting = webView.getSettings();
        webSetting.setJavaScriptEnabled(true);//设置支持javascript
        webSetting.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//加载http的图片等内容,不加载http的脚本
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存,只从网络获取数据
        webSetting.setDomStorageEnabled(true);
        webSetting.setSupportZoom(false);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("webnav", "是否有上一个页面:" + webView.canGoBack());
        // While the WebView has history, Back steps back a page; only when there is none does the
        // key go to the default handling.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {//点击返回按钮的时候判断有没有上一页
            webView.goBack(); // goBack()表示返回webView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void nativeBackkey(String message, String message1, String extendParams){
            // The arguments are not used; the call is ignored unless the current page passed the
            // trustedPage check.
            if (!trustedPage) return;
            finish();
    }

    @JavascriptInterface
    public void login(String message, String message1){
        if (!trustedPage) return;
        // Hands off to LoginManager with this activity; neither string argument is used.
        LoginManager.getInstance().toLogin(this);
    }

    @JavascriptInterface
    public void payment(String message, String time, String extendParams){
        if (!trustedPage) return;
        // message must be JSON matching PaymentBean; any exception from parsing or from starting
        // the payment shows a toast instead of escaping the bridge call.
        Gson gson = new Gson();
        try {
            PaymentBean bean = gson.fromJson(message, PaymentBean.class);
            // time is passed untouched to the success screen.
            toPayPreMoney(bean, time);
        } catch (Exception e) {
            ToastUtils.showShort("支付信息获取失败");
        }
    }

    private void showShareDialog(ShareUtils.ShareData data) {
        // Requests storage permissions with request code 10010 before the popup is built; a null
        // data shows a toast instead of the popup.
        requestPermissions("分享需要申请权限", 10010, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (data != null) {
            com.vellelio.juyiting.widget.CustomPopWindow shareUtils = new ShareUtils.Builder(YFTitleWebActivity.this)
                    .setShareData(data)
                    .builder();
            shareUtils.showAtLocation(webView, Gravity.BOTTOM, 0, 0);
        } else {
            ToastUtils.showShort("分享信息获取失败");
        }
    }

    /**
     * 支付预支付
     */
    public void toPayPreMoney(PaymentBean bean, String time) {

        // Channel "alipay" selects Alipay; any other channel, null included, selects WeChat Pay
        // with the given app id.
        EasyPay easyPay = EasyPay.newInstance("alipay".equals(bean.getChannel()) ? new PayParams.Builder(this)
                .payWay(PayWay.ALiPay)
                .build()
                : new PayParams.Builder(this)
                .payWay(PayWay.WechatPay)
                .wechatAppID("WECHAT_APP_ID").build());
        // Success dismisses the loading indicator, opens PreSellPaySuccessActivity with time and
        // finishes this screen; cancel and failure show an error dialog and leave the page open.
        easyPay.toPay(new OnPayResultListener() {
            @Override
            public void onPaySuccess(PayWay payWay) {
                dismissLoging();
                startActivity(new Intent(YFTitleWebActivity.this, PreSellPaySuccessActivity.class).putExtra("time", time));
                finish();
            }

            @Override
            public void onPayCancel(PayWay payWay) {
                showErrorDialog("支付取消");
            }

            @Override
            public void onPayFailure(PayWay payWay, int error_code) {
                showErrorDialog("支付失败");
            }
        });
        // Progress is shown as loading text that changes when the pay info request succeeds; a
        // failed request only dismisses the indicator.
        easyPay.PayInfo(getPayInfo(bean.getOrder()), new OnPayInfoRequestListener() {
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
     * The order is set after setPayment, which still works because info holds this same bean
     * object, not a copy.
     */
    private PrePayInfo getPayInfo(Order order) {
        PrePayInfo info = new PrePayInfo();
        PrePayInfo.PaymentBean bean = new PrePayInfo.PaymentBean();
        info.setPayment(bean);
        bean.setOrder(order);
        return info;
    }

    /**
     * Volatile because the WebView client writes it while bridge methods read it, possibly on
     * another thread.
     */
    private volatile boolean trustedPage;
    private WebViewClient webViewClient = new WebViewClient(){

        @Override
        public void onPageFinished(WebView webView, String s) {
            String title = webView.getTitle();
            // A title containing "http" leaves the toolbar unchanged, as does an empty one.
            if (!TextUtils.isEmpty(title) && !title.contains("http") && !title.contains("https")){
                webviewTitle.setTitleText(title);
            }
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            // Set when the starting URL begins with HTML_HOST after trimming the host's
            // surrounding whitespace; any other URL, or null, clears it.
            trustedPage = s != null && s.startsWith(Contain.HTTPCONFIG.HTML_HOST.trim());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            WebView.HitTestResult hitTestResult = view.getHitTestResult();
            int type = hitTestResult.getType();
            if (type == 0) {//重定向标志
                // Returning false lets the WebView load the new URL itself; other hit types go to
                // the default handling.
                return false;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    };


    private WebChromeClient webChromeClient = new WebChromeClient(){


        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            // Same filter as onPageFinished; whichever callback runs later decides the toolbar
            // title.
            if (!TextUtils.isEmpty(s) && !s.contains("http") && !s.contains("https")){
                webviewTitle.setTitleText(s);
            }
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the activity's own teardown, then the field is cleared so
        // it is not used again.
        webView.destroy();
        webView = null;
    }
}
