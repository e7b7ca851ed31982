/*
 * Fills YFTitleWebActivity's webView with the X5WebView of id webView, and webviewTitle with the
 * YFToolbar of id webview_title; unbind sets both back to null.
 */
package com.vellelio.juyiting.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.web.X5WebView;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * Binds 2 view fields of YFTitleWebActivity.
 * Written in the form ButterKnife 8.8.1 generates; ButterKnife.bind finds it by the class name.
 */
public class YFTitleWebActivity_ViewBinding implements Unbinder {
    private YFTitleWebActivity target;

    @UiThread
    public YFTitleWebActivity_ViewBinding(YFTitleWebActivity target) {
        // Searches the whole window from its decor view, so setContentView must have run before
        // this.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YFTitleWebActivity_ViewBinding(YFTitleWebActivity target, View source) {
        this.target = target;

        // Throws when a view is missing or has another type, so a layout without these ids fails
        // at binding time rather than later.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
        target.webviewTitle = Utils.findRequiredViewAsType(source, R.id.webview_title, "field 'webviewTitle'", YFToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YFTitleWebActivity target = this.target;
        // Guards against a second unbind, which throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.webviewTitle = null;
    }
}
