/*
 * Lists the open group-buy sessions for a goods item: the creator's nickname and avatar, the time
 * left until the session's valid time, and how many people are still needed. Each row hides its
 * divider when it is the last entry in the data list.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsDetailModel;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class CollagingAdapter extends BaseQuickAdapter<GoodsDetailModel.GroupGoodBean, BaseViewHolder> {

    public CollagingAdapter(@Nullable List<GoodsDetailModel.GroupGoodBean> data) {
        super(R.layout.item_joining_collage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailModel.GroupGoodBean item) {
        GoodsDetailModel.GroupGoodBean.CreateUserBean createUser = item.getCreateUser();
        // With no creator, the name and avatar are not set, so a recycled row keeps whatever the
        // previous binding put there.
        if (createUser != null) {
            helper.setText(R.id.member_name_tv, createUser.getNickname());
            Glide.with(mContext).load(Contain.getImageUrl(mContext, createUser.getAvatarKey())).apply(new RequestOptions()
                    .placeholder(R.drawable.ic_community_default)
                    .centerCrop())
                    .into((ImageView)helper.getView(R.id.member_iv));
        }

        // The valid time is parsed to epoch milliseconds. The text is computed once per bind and
        // does not tick down on its own.
        long time = TimeUtils.UTCStringToLong(item.getValidTime());
        String timeSecond = TimeUtils.getSecondTime(time);
        // When the current time has reached the valid time, a fixed zero countdown is shown
        // instead of the formatted remainder. For example, a valid time one hour in the past shows
        // 00:00:00.
        helper.setText(R.id.time_tv, System.currentTimeMillis() >= time ? "剩余 00:00:00" : "剩余 " + timeSecond);
        helper.setText(R.id.person_tv, item.getDiffNum() + "人");
        TextView goBtn = helper.getView(R.id.go_btn);

        // With three items, layout positions 0 and 1 show the divider and position 2 hides it.
        helper.getView(R.id.line).setVisibility(helper.getLayoutPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
