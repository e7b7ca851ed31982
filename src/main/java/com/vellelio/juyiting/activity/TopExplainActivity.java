package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * 置顶说明: shows the stick-top rules page (the one the stick-top screens open) under a toolbar
 * whose back button closes the screen.
 */
public class TopExplainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_top_explain);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        YFToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText("置顶说明");
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(Contain.HTTPCONFIG.HTML_HOST.trim() + "yftdwap/topRuls.html");
    }
}
