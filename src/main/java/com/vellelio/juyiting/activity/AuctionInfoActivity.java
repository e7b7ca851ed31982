/*
 * Registers the auction-info route path for an MVP activity. Its presenter factory returns null,
 * and onCreateView builds no views.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.base.BaseMVPActivity;

@Route(path = "/visitor/auction_info")
public class AuctionInfoActivity extends BaseMVPActivity {

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {

    }
}
