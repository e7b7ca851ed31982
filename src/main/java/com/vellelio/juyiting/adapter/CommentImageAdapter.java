/*
 * Binds appraisal entries into rows that show the avatar, nickname, content, star value and
 * formatted creation time. Tapping anywhere on the row opens AppraiseDetailActivity. Tapping the
 * avatar routes through ARouter to the kampoHistory visitor page for that user, but only when the
 * entry carries a user id.
 */
package com.vellelio.juyiting.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.AppraiseDetailActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.PraiseData;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class CommentImageAdapter extends BaseQuickAdapter<PraiseData, BaseViewHolder> {


    public CommentImageAdapter(@Nullable List<PraiseData> data) {
        super(R.layout.item_comment_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final PraiseData item) {


        // The intent carries no extras, so the detail screen gets nothing from the tapped row.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(mContext, AppraiseDetailActivity.class);
                mContext.startActivity(intent);


            }
        });

        // Rows with an empty user id still bind their data but get no avatar link.
        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getAvatar()), ivPhoto);
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getNickname());
        ((TextView) helper.getView(R.id.tv_content)).setText(item.getContent());
        ((RatingBar) helper.getView(R.id.rating_star)).setProgress(item.getStar());
        ((TextView) helper.getView(R.id.tv_time)).setText(TimeUtils.UTCStringtODefaultString(item.getCreatedAt()));


        if (TextUtils.isEmpty(item.getUserid())) {
            // Both the listener and clickability are reset because a recycled avatar view could
            // otherwise still open the user page of the row it was last bound to.
            ivPhoto.setOnClickListener(null);
            ivPhoto.setClickable(false);
            return;
        }

        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The route key here is userId.
                ARouter.getInstance().build("/visitor/kampoHistory")
                        .withString("userId", item.getUserid())
                        .navigation(mContext);
            }
        });
    }


}
