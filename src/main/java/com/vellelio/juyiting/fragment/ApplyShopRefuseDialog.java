/*
 * Fills the inherited two-choice dialog's title, image, text and button labels, then registers a
 * listener. Both of the listener's branches close the dialog.
 */
package com.vellelio.juyiting.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellelio.juyiting.R;

/**
 * Tells the user the shop application was refused; "重新申请" opens the shop registration again.
 */
public class ApplyShopRefuseDialog extends TwoSelectDialog {

    public ApplyShopRefuseDialog() {
        setTitle("您的开店申请已被拒绝");
        setImageResId(R.mipmap.login_icon_unregist);
        setContent("是否重新上传资料提交申请？");
        setLeftText("取消");
        setRightText("重新申请");
        setOnSelectListener(new OnSelectListener() {
            @Override
            public void onLeftSelect() {
                dismiss();
            }

            @Override
            public void onRightSelect() {
                dismiss();
                // Uses the same route path as ApplyShopDialog's right button, so both dialogs open
                // the same registration screen.
                ARouter.getInstance().build("/root/my_shop_regist").navigation();
            }
        });
    }
}
