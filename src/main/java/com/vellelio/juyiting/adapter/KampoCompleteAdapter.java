/*
 * Binds finished appraisal orders: who handled the order, the question, the result, either the
 * text result or the audio area, the avatar and the first photo. Each row has two taps. The
 * comment button opens the rating page only while the order is unrated. The row itself opens the
 * order detail marked as coming from the completed list.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.MyKampoBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class KampoCompleteAdapter extends BaseQuickAdapter<MyKampoBean, BaseViewHolder> {

    public KampoCompleteAdapter(@Nullable List<MyKampoBean> mList) {
        super(R.layout.item_kampo_complete, mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyKampoBean item) {

        // Comparing from the constant side means a null mode falls into the designated-expert
        // branch.
        if ("platform".equals(item.getMode())) {
            //平台分配
            helper.setText(R.id.tv_name, "平台分配：" + item.getNickname());
        } else {
            //指定专家
            helper.setText(R.id.tv_name, "指定专家: " + item.getNickname());
        }
        helper.setText(R.id.tv_content, item.getQuestions());
        helper.setText(R.id.tv_result_tip, "鉴定结果:" + item.getResult());

        TextView tv = helper.getView(R.id.tv_result_text);
        //如果结果为音频：resultIntro为null，结果为文本：resultIntro不为空
        if (TextUtils.isEmpty(item.getResultIntro())) {
            helper.getView(R.id.rl_audio).setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
        } else {
            helper.getView(R.id.rl_audio).setVisibility(View.GONE);
            tv.setVisibility(View.VISIBLE);
            tv.setText(item.getResultIntro());
        }

        final TextView tvComment = helper.getView(R.id.tv_to_comment);
        int commentBg;
        // Label, colour and background all switch on the rated flag, so a recycled row always
        // matches its item.
        if (item.isIsAssess()) {
            tvComment.setText("已评价");
            tvComment.setTextColor(mContext.getResources().getColor(R.color.text_color));
            commentBg = R.drawable.shape_bg_round_main_gay;
        } else {
            tvComment.setText("评价专家");
            tvComment.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            commentBg = R.drawable.shape_bg_round_main2;
        }
        tvComment.setBackgroundResource(commentBg);

        // With no avatar the image is cleared, so a recycled row does not show another user's
        // photo.
        if (!TextUtils.isEmpty(item.getAvatar())) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getAvatar()),
                    (ImageView) helper.getView(R.id.iv_user_photo));
        } else {
            ((ImageView) helper.getView(R.id.iv_user_photo)).setImageDrawable(null);
        }

        // Only the first photo is shown; a null or empty list clears the view.
        if (item.getPhotos() != null && item.getPhotos().size() > 0) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotos().get(0)),
                    (ImageView) helper.getView(R.id.iv_image));
        } else {
            ((ImageView) helper.getView(R.id.iv_image)).setImageDrawable(null);
        }

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once rated the button still shows, but tapping it does nothing.
                if (!item.isIsAssess())
                    ARouter.getInstance().build("/visitor/kampoAppraise")
                            .withString("tradeId", item.getOrderId())
                            .withString("appraiserId", item.getAppraiserId())
                            .navigation();
            }
        });

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the order id as tradeId along with a from value of "from_complete".
                ARouter.getInstance().build("/visitor/kampoOrderDetail")
                        .withString("from", "from_complete")
                        .withString("tradeId", item.getOrderId())
                        .navigation();

            }
        });

    }
}
