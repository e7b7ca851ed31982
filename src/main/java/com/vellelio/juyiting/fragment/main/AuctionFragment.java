/*
 * Main-screen fragment that ARouter opens through the path "/main/auction". It loads the
 * main_home_fragment layout and titles that layout's toolbar with the auction string in white
 * text.
 */
package com.vellelio.juyiting.fragment.main;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalraZo.mvpbasemodule.fragment.BaseFragment;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.widget.MToolbar;

@Route(path = "/main/auction")
public class AuctionFragment extends BaseFragment {

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_home_fragment);
        MToolbar bar = (MToolbar) findViewById(R.id.main_top_bar_contain);
        // setTitle returns the toolbar, so the text colour is set in the same chain; 0xffffffff is
        // opaque white in ARGB.
        bar.setTitle(R.string.main_item_auction).setTextColor(0xffffffff);
    }

}
