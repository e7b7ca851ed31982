/*
 * Shows a level-upgrade dialog over its own layout, filled with the label and content from the
 * launch extras. Either dialog button dismisses the dialog and finishes the activity. The go
 * button first opens a web page through the "/visitor/x5webview" route.
 */
package com.vellelio.juyiting.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.widget.dialog.LevelUpgradeDialog;

/**
 * 升级等级的路由activity
 */
@Route(path = "/root/upgradeActivity", extras = 800)
public class UpgradeActivity extends Activity {


    @Autowired(name = "content")
    String contentMessage;
    @Autowired(name = "yfg_type")
    String yfgtype;
    @Autowired(name = "big_label")
    String biglabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade);
        // Injection runs before the dialog is filled, so the three fields hold the extras (or
        // null) when read below.
        ARouter.getInstance().inject(this);
        final LevelUpgradeDialog levelUpgradeDialog = new LevelUpgradeDialog(this);
        levelUpgradeDialog.show();
        levelUpgradeDialog.setBiglabel(biglabel);
        levelUpgradeDialog.setContent(contentMessage);
        levelUpgradeDialog.setCloseListent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                levelUpgradeDialog.dismiss();
                finish();
            }
        });
        levelUpgradeDialog.setGoListent(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constant comes first, so a null yfgtype also falls through to the buyer
                // page.
                if ("sellGrade".equals(yfgtype)) {//如果是卖家等级
                    // Appending the current time in milliseconds gives every opened URL a
                    // different query string.
                    ARouter.getInstance().build("/visitor/x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/seller/sellerRatingSystem.html?time=" + System.currentTimeMillis()).navigation(UpgradeActivity.this);
                } else {//买家等级
                    ARouter.getInstance().build("/visitor/x5webview").withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/user/buyerRatingSystem/buyerRatingSystem.html?time=" + System.currentTimeMillis()).navigation(UpgradeActivity.this);
                }
                levelUpgradeDialog.dismiss();
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the app-wide showing flag on every exit, whether a dialog button or the back key
        // ends the activity.
        APP.getInstance().setShowing(false);
    }
}
