/*
 * Binds CommentBean rows in kampo_recomment_list_item: a Picasso-loaded avatar, the sender name,
 * an optional recipient block, the comment text and a reformatted creation time. Taps on the
 * comment block go to the adapter's item-child click listener with the item's index in the list
 * kept by the constructor, while the avatar and the two reply views are registered through
 * helper.addOnClickListener. UTCStringtODefaultString turns the server's UTC timestamp into the
 * text shown.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.BeanVO.CommentBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class KampoRecommentAdapter extends BaseQuickAdapter<CommentBean,BaseViewHolder> {
    /**
     * The same list reference handed to super, kept so a tapped item's position can be looked up.
     */
    private List<CommentBean> data;
    public KampoRecommentAdapter(@Nullable List<CommentBean> data) {
        super(R.layout.kampo_recomment_list_item, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean item) {
        ImageView avatarView = helper.getView(R.id.avatar_view);
        // The avatar is decoded at 32dp square in RGB_565, with the default community drawable
        // shown until the load finishes.
        Picasso.with(mContext).load(Contain.getImageUrl(mContext  ,item.getAvatar())).resize(SizeUtils.dp2px(32),SizeUtils.dp2px(32)).placeholder(R.drawable.ic_community_default).config(Bitmap.Config.RGB_565).into(avatarView);
        TextView nameView = (TextView) helper.getView(R.id.nickname_view);
        nameView.setText(item.getFromName());

        final LinearLayout commentLayout = (LinearLayout) helper.getView(R.id.comment_layout);
        // The block is made visible and given a new listener on every bind, so a recycled row
        // reports the item it now holds.
        commentLayout.setVisibility(View.VISIBLE);
        commentLayout.setOnClickListener((v)->{
            OnItemChildClickListener listener = getOnItemChildClickListener();

            if ( listener != null && KampoRecommentAdapter.this.data != null) {

                // indexOf returns the first equal element's index at tap time, or -1 if the item
                // has left the list.
                int position = data.indexOf(item);
                listener.onItemChildClick(KampoRecommentAdapter.this, commentLayout, position);
            }});

        LinearLayout toLayout = (LinearLayout) helper.getView(R.id.to_layout);
        // Null and empty recipients both hide the block, so a recycled row never keeps an earlier
        // recipient.
        if(item.getToName() != null && !item.getToName().isEmpty()){
            toLayout.setVisibility(View.VISIBLE);
            TextView toView = (TextView) helper.getView(R.id.to_name_View);
            toView.setText(item.getToName());
        }else{
            toLayout.setVisibility(View.GONE);
        }

        helper.addOnClickListener(R.id.avatar_view);
        helper.addOnClickListener(R.id.recommenttv);
        helper.addOnClickListener(R.id.recommentiv);


        TextView commentView = (TextView)helper.getView(R.id.comment_view);
        commentView.setText(item.getContent());
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rating_view);
        ratingBar.setVisibility(View.GONE);
        TextView timeView = (TextView) helper.getView(R.id.time_view);
        timeView.setText( UTCStringtODefaultString(item.getCreatedAt()));
    }


    /**
     * Replacing the trailing "Z" with " UTC" lets the pattern's Z zone letter parse the timestamp;
     * the result is printed as yyyy-MM-dd HH:mm:ss in the device's default time zone. Any
     * exception, including a null input or another format, is swallowed and null is returned,
     * leaving the time view empty.
     */
    public String UTCStringtODefaultString(String beginTime) {
        String result = null;
        try {
            beginTime = beginTime.replace("Z", " UTC");         //注意是空格+UTC
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS Z");  //注意格式化的表达式
            Date begin= format.parse(beginTime);
            SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            result = sdf.format(begin);
        } catch (Exception e) {
        }
        return result;
    }
}
