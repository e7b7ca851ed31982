package com.vellelio.juyiting.web;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Client for HTML descriptions shown in a WebView: links open in the same view, and once a page
 * has loaded its images are scaled down to the view's width.
 */
public class YFWebViewClient extends WebViewClient {
    private static final String FIT_IMAGES = "javascript:(function(){var imgs=document.getElementsByTagName('img');"
            + "for(var i=0;i<imgs.length;i++){imgs[i].style.maxWidth='100%';imgs[i].style.height='auto';}})()";

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.loadUrl(FIT_IMAGES);
    }
}
