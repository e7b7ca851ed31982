/*
 * Binds operator cards in the home screen's horizontal strip: a type badge, real name, honorary
 * title, avatar image, and a tap that opens the professor route with the operator's id.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.HomeOperator;

import java.util.List;

public class HomeOperatorItemAdapter extends BaseMultiItemQuickAdapter<HomeOperator.HomeOperatorBean, BaseViewHolder> {
    public static final int TYPE_OPERATOR_ITEM = 0;

    public HomeOperatorItemAdapter(@Nullable List<HomeOperator.HomeOperatorBean> data) {
        super(data);
        addItemType(TYPE_OPERATOR_ITEM, R.layout.home_operator_item_item);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeOperator.HomeOperatorBean item) {
        convertOperatorItem(helper, item);
    }

    private void convertOperatorItem(BaseViewHolder helper, HomeOperator.HomeOperatorBean item) {
        String type = item.getmType();
        // Switching on a String throws NullPointerException when the type is null. Types other
        // than "appraiser" and "artist" set no background, so a recycled view keeps the badge from
        // its earlier bind.
        switch (type) {
            case "appraiser":
                helper.setBackgroundRes(R.id.operator_type, R.drawable.home_sign_appraiser);
                break;
            case "artist":
                helper.setBackgroundRes(R.id.operator_type, R.drawable.home_sign_artist);
                break;
        }
        helper.setText(R.id.operator_name, item.getmRealname());
        helper.setText(R.id.operator_level, item.getmHonoraryname());
        // The avatar value is loaded as given, with no image prefix added.
        Glide.with(mContext).load(item.getmAvatar()).into((ImageView) helper.getView(R.id.operator_iv));
        helper.getView(R.id.operator_rl).setOnClickListener(v -> ARouter.getInstance().build("/visitor/professor").withString("professorId", item.getmId()).navigation(mContext));
    }
}
