/*
 * Binds live room cards with a cover image, title, viewer count, shop name, host avatar and a
 * status icon chosen from the status string. The cover's height is set to the screen width. Rooms
 * with status "preview" switch the info bar to a light style and show the start time; every other
 * status uses the dark style. mContext must be an Activity, because the screen metrics are read
 * through its window manager.
 */
package com.vellelio.juyiting.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.bean.live.LiveListBean;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class LiveListAdapter extends BaseQuickAdapter<LiveListBean, BaseViewHolder> {


    public LiveListAdapter(@Nullable List<LiveListBean> data) {
        super(R.layout.item_live_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveListBean item) {
        // The cover URL is the image prefix followed by coverKey.
        Glide.with(mContext).load(Contain.getImageUrlPrefix(mContext) + item.getCoverKey())
                .into((ImageView) helper.getView(R.id.iv_item));
        LiveListBean.ShopBean shopBean = item.getShop();
        APPUser userBean = item.getUser();
        helper.setText(R.id.tv_item_desc, item.getTitle());
        //是否显示拍卖官
        helper.setVisible(R.id.iv_auctioneer, item.isBelongAuctionShop());
        ImageView ivItem = helper.getView(R.id.iv_item);
        RelativeLayout llItemInfo = helper.getView(R.id.live_room_info_rl);
        TextView tvName = helper.getView(R.id.tv_name);
        TextView tvItemDesc = helper.getView(R.id.tv_item_desc);
        LinearLayout previewLl = helper.getView(R.id.preview_ll);
        // The viewer count is followed by a fixed suffix. For example, a preview count of 12 is
        // rendered as 12 followed by that text.
        helper.setText(R.id.view_pn_text, String.format("%s%s", item.getPreviewNum(), "人围观"));
        // 封面高度与屏幕宽度相同
        ViewGroup.LayoutParams ivItemLp = ivItem.getLayoutParams();
        // Casting mContext to Activity throws if the adapter was created with any other Context.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Setting the height to the full screen width gives a 1080-pixel-tall cover on a
        // 1080-pixel-wide screen.
        ivItemLp.height = dm.widthPixels;

        // The avatar and shop name are cleared when the user or shop is missing.
        if (userBean != null)
            Glide.with(mContext).load(Contain.getImageUrl(mContext, userBean.getAvatarKey())).into((ImageView) helper.getView(R.id.iv_photo));
        else
            Glide.with(mContext).load((String) null).into((ImageView) helper.getView(R.id.iv_photo));
        if (shopBean != null)
            helper.setText(R.id.tv_name, shopBean.getName());
        else
            helper.setText(R.id.tv_name, "");
        ImageView ivStatus = helper.getView(R.id.iv_live_status);
        // getStatus must not be null. living and preview each have their own icon, while idle,
        // pausing, disabled and reported share the suspended icon. Any other value clears the icon.
        if (item.getStatus().equals("idle"))
            ivStatus.setImageResource(R.mipmap.img_live_suspend);
        else if (item.getStatus().equals("living"))
            ivStatus.setImageResource(R.mipmap.img_live_play);
        else if (item.getStatus().equals("pausing"))
            ivStatus.setImageResource(R.mipmap.img_live_suspend);
        else if (item.getStatus().equals("disabled"))
            ivStatus.setImageResource(R.mipmap.img_live_suspend);
        else if (item.getStatus().equals("reported"))
            ivStatus.setImageResource(R.mipmap.img_live_suspend);
        else if (item.getStatus().equals("preview"))
            ivStatus.setImageResource(R.mipmap.img_live_preview);
        else
            ivStatus.setImageDrawable(null);
        //如果是预览中的直播 则不显示背景的阴影
        if (item.getStatus().equals("preview")) {
            // Both branches set background, both text colours and the visibility of the preview
            // row, so a recycled card switching status is fully restyled.
            llItemInfo.setBackgroundResource(R.drawable.shape_live_bg_pn_bottom);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.text_333333));
            tvItemDesc.setTextColor(ContextCompat.getColor(mContext, R.color.text_999999));
            previewLl.setVisibility(View.VISIBLE);
            // The start time is formatted by TimeUtils.UTCStringToAuctionTime and placed after a
            // fixed prefix.
            helper.setText(R.id.preview_time, ("开播：" + TimeUtils.UTCStringToAuctionTime(item.getStartAt())));
        } else {
            llItemInfo.setBackgroundResource(R.mipmap.live_bg_black);
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvItemDesc.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            previewLl.setVisibility(View.GONE);
        }
    }
}
