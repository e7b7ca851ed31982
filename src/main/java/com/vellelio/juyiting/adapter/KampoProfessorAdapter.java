/*
 * Fills each kampo_recycle_list_item row from a KampoProfessorBean: the avatar loaded by Glide,
 * then the real name, area, honorary title, appraisal count and charge as text; no click handling
 * is attached here.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.KampoProfessorBean;

import java.util.List;

public class KampoProfessorAdapter extends BaseQuickAdapter<KampoProfessorBean,BaseViewHolder> {
    public KampoProfessorAdapter(@Nullable List<KampoProfessorBean> data) {
        super(R.layout.kampo_recycle_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KampoProfessorBean item) {
        ImageView avatarView = helper.getView(R.id.avatar_view);
        String avatarKey = item.getAvatarKey();
        // The avatar key is resolved by Contain.getImageUrl before Glide loads it.
        Glide.with(mContext).load(Contain.getImageUrl(mContext,avatarKey)).into(avatarView);


        TextView nameView = helper.getView(R.id.name_view);
        nameView.setText(item.getRealname());

        TextView catView = helper.getView(R.id.category_view);
        catView.setText(item.getArea());

        TextView titleView = helper.getView(R.id.title_view);
        titleView.setText(item.getHonoraryname());

        TextView resultView = helper.getView(R.id.result_view);
        // The count follows the "已鉴定：" label, so a count of 12 shows as "已鉴定：12".
        resultView.setText("已鉴定：" + item.getAppraiseCount());

        TextView priceView = helper.getView(R.id.price_view);
        // The charge follows a yen sign and a space, so a charge of 50 reads "¥ 50".
        priceView.setText("¥ " + item.getCharge());
    }
}
