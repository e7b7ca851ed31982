/*
 * Shows a web page in a WebView and lets the page's script close the screen or open a share panel.
 * onCreate injects url through ARouter, loads it, and registers this activity with JavaScript
 * under two names. The back key steps back through the WebView history before it leaves the
 * screen. share parses the JSON on the UI thread and hands the result to showShareDialog, which
 * asks for storage permission and shows the share popup pinned to the bottom of the WebView.
 */
package com.vellelio.juyiting.activity;

import android.Manifest;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.share.ShareUtils;

@Route(path = "/visitor/ruleWebView")
public class RuleWebActivity extends BaseActivity {
    @Autowired(name = "url")
    public String url ;
    private WebView webView ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before loadUrl, because url stays null until ARouter copies in the
        // "url" extra.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_rule_web);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this) ;
        webView = findViewById(R.id.webView) ;
        webView.loadUrl(url);
        // Both names refer to this same object, so the page can call nativeBackkey and share
        // through either "Page" or "Share".
        webView.addJavascriptInterface(this, "Page");
        webView.addJavascriptInterface(this, "Share");// Js给调
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        WebSettings settings = webView.getSettings() ;
        settings.setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE the page is fetched from the network each time rather than served
        // from the WebView cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(false);//支持放大缩小
        settings.setBuiltInZoomControls(false);//设置是否显示缩放按钮
        settings.setDisplayZoomControls(false);//不显示原生的缩放按钮
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.e("webpage","是否有上一个页面:"+webView.canGoBack());
        // The back key is consumed only when there is WebView history. Otherwise super handles it
        // as a normal activity back press.
        if (webView.canGoBack() && keyCode == KeyEvent.KEYCODE_BACK) {//点击返回按钮的时候判断有没有上一页
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    private WebViewClient webViewClient =new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning the super result lets the WebView load links itself, inside this screen.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }

        @Override
        public void onPageFinished(WebView view, String url) {
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        }

    };
    private WebChromeClient webChromeClient=new WebChromeClient(){
        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            AlertDialog.Builder b = new AlertDialog.Builder(view.getContext());
            b.setMessage(message).setPositiveButton("确定",
                    null);
            b.setCancelable(false);
            b.create().show();
            result.confirm();
            return true;
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            Log.e("webpage","网页标题:"+title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };
    /**
     * js交互
     * @param statusBarHeight
     * @param usercenterId
     * @param mainParam
     */

    @JavascriptInterface
    public void nativeBackkey(String statusBarHeight, String usercenterId, String mainParam) {
        finish() ;
    }

    @JavascriptInterface
    public void share(String shareData , String shareType){
        // Methods called from JavaScript do not run on the main thread, so parsing and showing the
        // popup are posted to it. Any exception from the parse or from showing the popup shows the
        // failure toast.
        runOnUiThread(() -> {
            Gson gson = new Gson() ;
            try {
                // Gson returns null for empty input, and showShareDialog turns that null into the
                // same failure toast.
                showShareDialog(gson.fromJson(shareData , ShareUtils.ShareData.class));
            }catch (Exception e){
                ToastUtils.showShort("分享信息获取失败");
            }
        });
    }

    private void showShareDialog(ShareUtils.ShareData data){
        // The permission request goes out and the popup is shown in the same call, without waiting
        // for the user's answer; 10010 is the request code.
        requestPermissions("分享需要申请权限" , 10010 , Manifest.permission.WRITE_EXTERNAL_STORAGE ,Manifest.permission.READ_EXTERNAL_STORAGE);
        if(data !=null) {
            new ShareUtils.Builder(this)
                    .setShareData(data)
                    .builder()
                    .showAtLocation(webView, Gravity.BOTTOM, 0, 0);
        }else{
            ToastUtils.showShort("分享信息获取失败");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after super.onDestroy and the field is nulled, so no later key
        // event should reach it.
        webView.destroy();
        webView = null ;
    }
}
