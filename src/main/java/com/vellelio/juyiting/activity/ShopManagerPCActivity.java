/*
 * Shows the PC help page with an image that acts as a checkbox for hiding the computer tips. The
 * choice is stored in preferences under "stop_reading_the_computer_tips", the same key
 * ShopManagerActivity reads on resume. Each tap flips the flag, saves it at once and swaps the
 * image, so the screen and the stored value stay in step.
 */
package com.vellelio.juyiting.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.jalraZo.mvpbasemodule.mvp.BasePresenter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.BaseMVPActivity;
import com.vellelio.juyiting.utils.PrefUtil;
import com.vellelio.juyiting.widget.YFToolbar;

/**
 * 商品PC端说明界面
 */
@Route(path = "/root/shopmanagerpc", extras = 800)
public class ShopManagerPCActivity extends BaseMVPActivity {

    @BindView(R.id.topbar)
    YFToolbar topbar;
    @BindView(R.id.iv_is_show)
    ImageView ivIsSee;
    private boolean isHideTip;

    @NonNull
    @Override
    public BasePresenter initDaggerPresenter() {
        return null;
    }

    @Override
    public void onCreateView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_shop_manager_pc);
        ButterKnife.bind(this);
        QMUIStatusBarHelper.translucent(this);// 设置 敞亮沉浸式
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initTopBar();
        initView();
    }

    private void initView() {
        // Starts from the saved flag, false if it was never saved, so the first image matches the
        // stored state.
        isHideTip = PrefUtil.getBoolean(this, "stop_reading_the_computer_tips", false);
        ivIsSee.setImageResource(isHideTip ? R.mipmap.checkbox_select : R.mipmap.checkbox_normal);
        ivIsSee.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                // Flip, then save, then redraw, so after each tap the image shows exactly what was
                // stored.
                isHideTip = !isHideTip;
                PrefUtil.setBoolean(ShopManagerPCActivity.this, "stop_reading_the_computer_tips", isHideTip);
                ivIsSee.setImageResource(isHideTip ? R.mipmap.checkbox_select : R.mipmap.checkbox_normal);
            }
        });
    }

    private void initTopBar() {
        TextView textView = (TextView) topbar.findViewById(R.id.title);
        textView.setText("店铺电脑端");
    }
}
