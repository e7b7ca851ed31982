/*
 * Builds a full-screen popup with a three-column grid of posting shortcuts, plus close and auction
 * views whose click handlers the caller attaches. getPopupView chooses the entries from the login
 * state and user type, and creates the adapter and the close and auction views. The three listener
 * setters therefore only have an effect once getPopupView has run. showPopupWindow pins the popup
 * to the bottom of the window.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalraZo.httpmodule.HttpModule;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.HomeMenuAdapter;
import com.vellelio.juyiting.bean.APPUser;

import java.util.ArrayList;
import java.util.List;

public class MainMenuPopwindow extends BasePopupWindow {

    private View inflate;
    private View mHomeAddClose;
    private View mHomeAddAuction;
    private View mContainView;
    private View mJianButton;

    public MainMenuPopwindow(Activity context) {
        super(context);
    }

    private HomeMenuAdapter adapter;

    @Override
    protected View getClickToDismissView() {
        return null;
    }

    @Override
    public View getPopupView() {
        inflate = LayoutInflater.from(HttpModule.getContext()).inflate(R.layout.home_ic_popwindow, null);
        RecyclerView view = inflate.findViewById(R.id.home_add_recycler);
        // Inflating without a parent leaves no layout params, so full-screen params are set here
        // explicitly.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        List<HomeMenuAdapter.Menu> list = new ArrayList<>();
        view.setLayoutManager(new GridLayoutManager(HttpModule.getContext(), 3, GridLayoutManager.VERTICAL, false));
        // Logged-out users and user types 0, 1 and 2 get the three common entries. Any other type
        // gets two entries, whose second uses the same route as the third common entry under a
        // different label.
        if (LoginManager.getInstance().isLogin()) {
            APPUser user = LoginManager.getInstance().getUser();
            if (user.getUserType() == 0 || user.getUserType() == 1) {
                addCommonMenu(list);
            } else if (user.getUserType() == 2) {
                addCommonMenu(list);
            } else {
                list.add(new HomeMenuAdapter.Menu("拍品", R.mipmap.icon_post_auction).setPath("/root/auction_select_way"));
                list.add(new HomeMenuAdapter.Menu("鉴定", R.mipmap.home_icon_appraisal).setPath("/root/determinWay"));
            }
        } else {
            addCommonMenu(list);
        }
        adapter = new HomeMenuAdapter(list);
        view.setAdapter(adapter);
        mHomeAddClose = inflate.findViewById(R.id.home_add_close);
        mHomeAddAuction = inflate.findViewById(R.id.home_add_auction);
        return inflate;
    }

    public void addCommonMenu(List<HomeMenuAdapter.Menu> list) {
        list.add(new HomeMenuAdapter.Menu("拍品", R.mipmap.icon_post_auction).setPath("/root/auction_select_way"));
        list.add(new HomeMenuAdapter.Menu("直播", R.mipmap.icon_zhibo).setPath("/root/liveStart"));
        list.add(new HomeMenuAdapter.Menu("行家说", R.mipmap.home_icon_appraisal).setPath("/root/determinWay"));
    }


    /**
     * Before getPopupView has built the adapter, this call does nothing and the listener is
     * dropped.
     */
    public void setItemCliclListener(BaseQuickAdapter.OnItemClickListener listener) {
        if (adapter != null) {
            adapter.setOnItemClickListener(listener);
        }
    }

    /**
     * mHomeAddAuction is assigned only in getPopupView, so this must be called after it.
     */
    public void setAuctionClickListener(View.OnClickListener listener) {
        mHomeAddAuction.setOnClickListener(listener);
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        mHomeAddClose.setOnClickListener(listener);
    }

    @Override
    public View getAnimaView() {
        // The whole popup view is the animated view, and getShowAnimation supplies no show
        // animation.
        return mPopupView;
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    public void showPopupWindow(View view) {
        int[] location = new int[2];
        // Any exception from showing the popup is caught and only logged, so a failed show simply
        // leaves nothing on screen.
        try {
            view.getLocationOnScreen(location);
            // Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that
            // holds view, whatever the view's own position.
            mPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            LogUtils.w("error", "error");
        }
    }

}
