package com.vellelio.juyiting.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.webkit.WebView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.X5WebActivity;
import com.vellelio.juyiting.web.X5WebView;

import org.junit.Test;

/** The app's web page: it loads the page it is given and answers the page's JavaScript bridge. */
public class WebPageTest extends AppTestBase {

    @Test
    public void loadsLocalPageAndBridgeClosesIt() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("url", "file:///android_asset/rule.html");
        X5WebActivity page = route("/visitor/x5webview", extras);

        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.webView)).getView();
        String loaded = shadowOf(web).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("file:///android_asset/rule.html?time=") && loaded.endsWith("&fromApp=true"));

        ((X5WebActivity) shadowOf(web).getJavascriptInterface("Page")).nativeBackkey("", "", "");
        assertTrue(page.isFinishing());
    }
}
