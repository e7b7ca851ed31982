/*
 * Drives the app's web screens through their routes and reaches each one's android WebView through
 * X5WebView.getView(), using Robolectric's shadow to read the last loaded URL, fire onPageStarted
 * and fetch the JavaScript interface. The closing tests show the back-key bridge call finishing a
 * page only after onPageStarted reports a URL under Contain.HTTPCONFIG.HTML_HOST, while a page
 * from another host stays open. For that reason appWebPage puts the page on the app's own index
 * page before its bridge methods are called. onBridgeThread runs each bridge call on a separate
 * thread, as a WebView does, then drains the main looper, and any exception on that thread fails
 * the test. Share calls must end with no toast and a popup window showing; the password check must
 * end with a dialog whose title is a given text.
 */
package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.AuctionInfoWebActivity;
import com.vellelio.juyiting.activity.RuleWebActivity;
import com.vellelio.juyiting.activity.X5WebActivity;
import com.vellelio.juyiting.activity.YFTitleWebActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.web.X5WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The app's web page: it loads the page it is given and answers the page's JavaScript bridge. */
public class WebPageTest extends AppTestBase {

    @Test
    public void loadsLocalPageAndBridgeClosesIt() throws Exception {
        Bundle extras = new Bundle();
        // The url extra is the page the screen loads.
        extras.putString("url", "file:///android_asset/rule.html");
        X5WebActivity page = route("/visitor/x5webview", extras);

        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.webView)).getView();
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The screen appends a ?time= query and a trailing &fromApp=true to the given URL; the
        // time value itself is not checked, and the loaded URL is the failure message.
        assertTrue(loaded, loaded.startsWith("file:///android_asset/rule.html?time=") && loaded.endsWith("&fromApp=true"));

        // Reports a page start on the app's own host, after which the Page interface's back-key
        // call is expected to finish the screen.
        shadowOf(web).getWebViewClient().onPageStarted(web, Contain.HTTPCONFIG.HTML_HOST.trim() + "yftdwap/index.html", null);
        ((X5WebActivity) shadowOf(web).getJavascriptInterface("Page")).nativeBackkey("", "", "");
        assertTrue(page.isFinishing());
    }

    @Test
    public void titledPageClosesOnlyFromTheAppsOwnPage() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("url", "https://partner.example/banner.html");
        YFTitleWebActivity page = route("/visitor/yftitle_webview", extras);
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.webView)).getView();
        // From another host the back-key call must leave the titled page open.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://partner.example/banner.html", null);
        page.nativeBackkey("", "", "");
        assertFalse(page.isFinishing());

        // Once the app's own page has started, the same call finishes it.
        shadowOf(web).getWebViewClient().onPageStarted(web, Contain.HTTPCONFIG.HTML_HOST.trim() + "yftdwap/index.html", null);
        page.nativeBackkey("", "", "");
        assertTrue(page.isFinishing());
    }

    @Test
    public void lotPageAsksForANewPasswordFromItsBridgeThread() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=L1");
        AuctionInfoWebActivity page = route("/visitor/auction_info_x5webview", extras);
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.webView)).getView();
        // Reports the start of the URL actually loaded, including anything the screen appended to
        // it.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        // checkPhoneCode with an empty second argument must open the password dialog, even when
        // called off the main thread.
        onBridgeThread(() -> page.toNativeDetails("checkPhoneCode", ""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("密码系统升级", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title_tips));
    }

    @Test
    public void rulePageSharesFromItsBridgeThread() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("url", "file:///android_asset/rule.html");
        RuleWebActivity page = route("/visitor/ruleWebView", extras);
        // The share JSON carries title, description, imageUrl and shareUrl.
        onBridgeThread(() -> page.share("{\"title\":\"Rules\",\"description\":\"how bids work\","
                + "\"imageUrl\":\"r.jpg\",\"shareUrl\":\"http://127.0.0.1/rule\"}", ""));
        // No toast, and the application's latest popup window is showing: the share panel opened.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void webPagesLoadNoPlainHttpScripts() throws Exception {
        X5WebActivity page = appWebPage();
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.webView)).getView();
        // Neither screen may set MIXED_CONTENT_ALWAYS_ALLOW, so a page loaded over https does not
        // load plain-http content.
        assertNotEquals(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, web.getSettings().getMixedContentMode());

        Bundle extras = new Bundle();
        extras.putString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/goods/auctionGoodDetail2.html?id=L1");
        AuctionInfoWebActivity lot = route("/visitor/auction_info_x5webview", extras);
        web = (WebView) ((X5WebView) lot.findViewById(R.id.webView)).getView();
        assertNotEquals(android.webkit.WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, web.getSettings().getMixedContentMode());
    }

    @Test
    public void webPageClosesOnlyFromTheAppsOwnPage() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("url", "https://partner.example/banner.html");
        X5WebActivity page = route("/visitor/x5webview", extras);
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.webView)).getView();
        // A partner host again: the back key must not close the page.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://partner.example/banner.html", null);
        page.nativeBackkey("", "", "");
        assertFalse(page.isFinishing());

        shadowOf(web).getWebViewClient().onPageStarted(web, Contain.HTTPCONFIG.HTML_HOST.trim() + "yftdwap/index.html", null);
        page.nativeBackkey("", "", "");
        assertTrue(page.isFinishing());
    }

    @Test
    public void webPageSharesFromItsBridgeThread() throws Exception {
        X5WebActivity page = appWebPage();
        // The share panel must open from SHARED.
        onBridgeThread(() -> page.share(SHARED, ""));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Gives the page an auction detail carrying SHARED before shareForActionDetail is called
        // with empty arguments, so that call has share data to use.
        page.refreshAuctionDetail("{\"id\":\"L1\",\"shared\":" + SHARED + "}");
        onBridgeThread(() -> page.shareForActionDetail("", ""));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // commonShare takes a type name and a JSON whose shared object is SHARED.
        onBridgeThread(() -> page.commonShare("LivePreviewShare", "{\"id\":\"P1\",\"shared\":" + SHARED + "}"));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void webPageAsksForANewPasswordFromItsBridgeThread() throws Exception {
        X5WebActivity page = appWebPage();
        onBridgeThread(() -> page.toNativeDetails("checkPhoneCode", ""));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("密码系统升级", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.title_tips));
    }

    @Test
    public void webPageSetsADarkStatusBarFromItsBridgeThread() throws Exception {
        X5WebActivity page = appWebPage();
        // The value "0" must leave SYSTEM_UI_FLAG_LIGHT_STATUS_BAR clear in the decor view's
        // flags.
        onBridgeThread(() -> page.toNativeDetails("statusBarColor", "0"));
        assertEquals(0, page.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Share data used by several tests: title, description, image and link.
     */
    private static final String SHARED = "{\"title\":\"Spring sale\",\"description\":\"lots from 1 yuan\","
            + "\"imageUrl\":\"s.jpg\",\"shareUrl\":\"http://127.0.0.1/sale\"}";

    /** The web page on one of the app's own pages, whose bridge calls it answers. */
    private static X5WebActivity appWebPage() throws Exception {
        Bundle extras = new Bundle();
        // trim() makes the URL begin with the bare host string.
        extras.putString("url", Contain.HTTPCONFIG.HTML_HOST.trim() + "yftdwap/index.html");
        X5WebActivity page = route("/visitor/x5webview", extras);
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.webView)).getView();
        // Fires onPageStarted with the URL the screen really loaded, so its bridge calls are taken
        // as coming from the app's own page.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        return page;
    }

    /** Runs a bridge call the way the web view does, on a thread of its own, then the main looper's work; it must not throw. */
    private static void onBridgeThread(Runnable call) throws InterruptedException {
        // A one-element array lets the lambda record the failure; join() makes the write visible
        // to this thread afterwards.
        Throwable[] failure = new Throwable[1];
        Thread bridge = new Thread(call, "JavaBridge");
        // Catches anything the call throws, so it is reported by the assertion below rather than
        // lost on the other thread.
        bridge.setUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        bridge.start();
        // Waits for the call to finish; idle() then runs whatever it posted to the main looper,
        // such as showing a dialog.
        bridge.join();
        idle();
        // On failure the message names the throwable.
        assertNull("the bridge call failed: " + failure[0], failure[0]);
    }
}
