/*
 * Shows a fixed explanation page and loads no data: it sets the layout, binds the toolbar and
 * gives it its title.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalraZo.mvpbasemodule.activity.BaseActivity;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * 身份说明: what the artist list's badges stand for (艺术家, 鉴定师, 商家).
 */
@Route(path = "/visitor/identityDescription")
public class IdentityDescriptionActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; it stays null until then.
     */
    @BindView(R.id.toolbar)
    YFToolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_description);
        // Must come after setContentView, because the binding looks the toolbar up in the content
        // that call creates.
        ButterKnife.bind(this);
        toolbar.setTitleText("身份说明");
    }
}
