/*
 * Shop poster screen registered at route /root/shop_poster; it only inflates activity_shop_poster
 * and adds no view logic or presenter of its own.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;

@Route(path = "/root/shop_poster")
public class ShopPosterActivity extends BaseMVPActivity {


    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_poster);
    }

    @Override
    @NonNull
    public BasePresenter initDaggerPresenter() {
        return null;
    }
}
