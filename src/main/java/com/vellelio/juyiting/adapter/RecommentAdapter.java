/*
 * Binds user review rows showing an avatar, nickname, comment text, star rating and creation time.
 * Avatar taps are registered as a child click for the list's child-click listener. Rows with an
 * empty user id are cleared field by field, so a recycled view shows nothing from an earlier
 * review. UTCStringtODefaultString turns the server's UTC timestamp into a yyyy-MM-dd HH:mm:ss
 * string in the device's time zone.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.BeanVO.PraiseData;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecommentAdapter extends BaseQuickAdapter<PraiseData, BaseViewHolder> {
    public RecommentAdapter(@Nullable List<PraiseData> data) {
        super(R.layout.kampo_recomment_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PraiseData item) {
        // Rows without a user id are shown blank.
        if(TextUtils.isEmpty(item.getUserid())){
            ImageView empty_avatar_view=helper.getView(R.id.avatar_view);
            // Cancelling any pending avatar load stops an earlier request from filling this
            // cleared view later.
            Picasso.with(mContext).cancelRequest(empty_avatar_view);
            empty_avatar_view.setImageDrawable(null);
            helper.setText(R.id.nickname_view, "");
            helper.setText(R.id.comment_view, "");
            ((RatingBar) helper.getView(R.id.rating_view)).setProgress(0);
            helper.setText(R.id.time_view, "");
            return;
        }
        ImageView avatar_view=helper.getView(R.id.avatar_view);
        String avatar=  item.getAvatar();
        // Avatars are decoded at 32dp square in RGB_565, which drops alpha and uses half the
        // memory per pixel of ARGB_8888.
        Picasso.with(mContext)
                .load(avatar)
                .resize(SizeUtils.dp2px(32),SizeUtils.dp2px(32))
                .config(Bitmap.Config.RGB_565)
                .into(avatar_view);
        TextView nickname_view=helper.getView(R.id.nickname_view);
        nickname_view.setText(item.getNickname());
        TextView comment_view=helper.getView(R.id.comment_view);
        comment_view.setText(item.getContent());
        RatingBar rating_view=helper.getView(R.id.rating_view);
        rating_view.setProgress(item.getStar());
        TextView time_view=helper.getView(R.id.time_view);
        time_view.setText(UTCStringtODefaultString(item.getCreatedAt()));
        helper.addOnClickListener(R.id.avatar_view);
    }
    /**
     * Expects a time such as yyyy-MM-ddTHH:mm:ss.SSSZ. The trailing Z becomes " UTC" so the
     * pattern's zone field reads it as UTC. Any parse failure, including input without
     * milliseconds or a null input, is caught and the method returns null.
     */
    public String UTCStringtODefaultString(String utcTime) {
        String defaultTime = null;
        try {

            utcTime = utcTime.replace("Z", " UTC");//注意是空格+UTC
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");//注意格式化的表达式
            Date d = sdf.parse(utcTime);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            defaultTime = sdf1.format(d);
        } catch (Exception e) {

        }
        return defaultTime;
    }
}
