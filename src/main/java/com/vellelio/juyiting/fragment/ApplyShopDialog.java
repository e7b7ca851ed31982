package com.vellelio.juyiting.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.vellelio.juyiting.R;

/**
 * Asks a user without a shop whether to apply for one; "去申请" opens the shop registration.
 */
public class ApplyShopDialog extends TwoSelectDialog {

    public ApplyShopDialog() {
        setTitle("资格验证");
        setImageResId(R.mipmap.login_icon_unregist);
        setContent("开店需要验证商户身份信息，您还没申请验证，是否申请？");
        setLeftText("算了");
        setRightText("去申请");
        setOnSelectListener(new OnSelectListener() {
            @Override
            public void onLeftSelect() {
                dismiss();
            }

            @Override
            public void onRightSelect() {
                dismiss();
                ARouter.getInstance().build("/root/my_shop_regist").navigation();
            }
        });
    }
}
