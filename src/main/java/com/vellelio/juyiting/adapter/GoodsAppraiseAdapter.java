/*
 * Shows one buyer appraisal per row: avatar and nickname, comment text, star rating and creation
 * time. Two listeners are attached on every bind: the avatar opens the buyer's profile through
 * ARouter, and the whole row opens the appraisal's detail page by its id.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.pojo.ArrBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class GoodsAppraiseAdapter extends BaseQuickAdapter<ArrBean, BaseViewHolder> {
    public GoodsAppraiseAdapter(@Nullable List<ArrBean> data) {
        super(R.layout.item_goods_appraise_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ArrBean item) {
        // Any exception while binding is only printed, and the row stays partly bound.
        try {
            ImageView headView = helper.getView(R.id.avatar_view);
            TextView nickname = helper.getView(R.id.nickname_view);
            // A hidden appraisal always shows the default avatar and the anonymous label, even
            // when buyer data is present; a missing buyer shows the default avatar with an empty
            // name.
            if (item.isIsHide()) {
                headView.setImageResource(R.drawable.ic_community_default);
                nickname.setText("匿名用户");
            } else if (item.getBuyer() == null) {
                headView.setImageResource(R.drawable.ic_community_default);
                nickname.setText("");
            } else {
                // The avatar key is turned into a full image URL by Contain.getImageUrl before it
                // is loaded.
                ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(APP.getContext(), item.getBuyer().getAvatarKey()), headView);
                nickname.setText(item.getBuyer().getNickname());
            }

            helper.setText(R.id.comment_view, item.getContent());
            ((RatingBar) helper.getView(R.id.rating_view)).setProgress(item.getStar());

            // The created-at value is a UTC string that TimeUtils converts for display.
            helper.setText(R.id.time_view, TimeUtils.UTCStringToCashTime(item.getCreatedAt()));

            headView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This repeats the hidden-or-no-buyer check from binding, so an anonymous or
                    // missing reviewer opens no page.
                    if (item.isIsHide() || item.getBuyer() == null) {
                        return;
                    }
                    // A buyer of type "professor" goes to the professor page with professorId; any
                    // other type goes to the user center with user_id.
                    if ("professor".equals(item.getBuyer().getType())) {
                        ARouter.getInstance().build("/visitor/professor").withString("professorId", item.getBuyer().getId()).navigation(mContext);
                    } else {
                        ARouter.getInstance().build("/visitor/userCenter").withString("user_id", item.getBuyer().getId()).navigation(mContext);
                    }
                }
            });

            helper.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This route is navigated without a context argument, unlike the avatar
                    // routes.
                    ARouter.getInstance().build("/root/appraise_detail_activity").withString("appraiseId", item.getId()).navigation();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
