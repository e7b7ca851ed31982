/*
 * Binds PostSelectBean rows into item_top_select in one of two modes fixed by the type given to
 * the constructor. Type 0 shows a post (first photo, title, content) with the auction tag hidden.
 * Any other value shows an auction entry with a tag, a description and the first goods photo. Both
 * modes share one checkbox behavior that keeps at most one item in getData() selected: it flips
 * the tapped item, clears the rest and redraws the whole list.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.pojo.PostSelectBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class TopSelectAdapter extends BaseQuickAdapter<PostSelectBean,BaseViewHolder> {

    /**
     * Set once in the constructor; 0 selects the post layout and anything else the auction layout.
     */
    private int type=0;
    public TopSelectAdapter(@Nullable List<PostSelectBean> data,int type) {
        super(R.layout.item_top_select, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostSelectBean item) {
        TextView auctionTypeTv = helper.getView(R.id.auction_type_tv);
        if(type==0){
            auctionTypeTv.setVisibility(View.GONE);
            setPostData(helper,item);
            return;
        }
        auctionTypeTv.setVisibility(View.VISIBLE);
        setAuctionData(auctionTypeTv,helper,item);
    }

    /**
     * Items whose type is "special" get the red 专场 tag and an item count as their description, so
     * three goods give "共3件" and null goods give "共0件". Every other type gets the green 个人 tag and
     * the item's own description.
     */
    private void setAuctionData(TextView auctionTypeTv, BaseViewHolder helper, PostSelectBean item) {
        String desc = "";
        if("special".equals(item.getType())){ //专场
            auctionTypeTv.setText("专场");
            auctionTypeTv.setBackgroundResource(R.drawable.bg_round_red3);
            desc = "共" + (item.getGoods() == null ? 0 : item.getGoods().size()) + "件";
        }else {//个人专场
            auctionTypeTv.setText("个人");
            auctionTypeTv.setBackgroundResource(R.drawable.bg_round_green3);
            desc = item.getDescription();
        }
        helper.setText(R.id.tv_desc, desc);

        // The photo is cleared when there are no goods, so a recycled row does not keep the image
        // of the item it showed before.
        if(item.getGoods()!=null && item.getGoods().size() > 0) {
            ImageView ivImg = helper.getView(R.id.iv_photo);
            String path = item.getGoods().get(0).getPhotoKeysX().get(0);
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, path), ivImg);
        } else {
            ((ImageView) helper.getView(R.id.iv_photo)).setImageDrawable(null);
        }
        helper.setText(R.id.tv_name,item.getTitle());

        ImageView imageView = helper.getView(R.id.tv_money);
        imageView.setImageResource(item.isSelect()?R.mipmap.checkbox_select:R.mipmap.address_checkbox_normal);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching is by reference, so only the bound object flips. With A selected,
                // tapping B gives A false and B true, and tapping B again leaves nothing selected.
                for (PostSelectBean data : getData()) {
                    if (data == item) {
                        data.setSelect(!item.isSelect());
                    } else {
                        data.setSelect(false);
                    }
                }
                // A full refresh is needed because rows other than the tapped one may have lost
                // their check mark.
                notifyDataSetChanged();
            }
        });
    }

    private void setPostData(BaseViewHolder helper, PostSelectBean item) {
        if(item.getPhotoKeys()!=null && item.getPhotoKeys().size() > 0) {
            ImageView ivImg = helper.getView(R.id.iv_photo);
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotoKeys().get(0)), ivImg);
        } else {
            ((ImageView) helper.getView(R.id.iv_photo)).setImageDrawable(null);
        }
        helper.setText(R.id.tv_name,item.getTitle());
        helper.setText(R.id.tv_desc, item.getContent());
        ImageView imageView = helper.getView(R.id.tv_money);
        imageView.setImageResource(item.isSelect()?R.mipmap.checkbox_select:R.mipmap.address_checkbox_normal);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (PostSelectBean data : getData()) {
                    if (data == item) {
                        data.setSelect(!item.isSelect());
                    } else {
                        data.setSelect(false);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }
}
