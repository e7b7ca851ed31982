/*
 * Binds the user's top-list entries in one of two modes fixed at construction. Type 0 shows a
 * post; any other type shows an auction goods type, with a tag telling personal from special. Both
 * modes show the item's own rank and a remaining-time text from its start date. Clicks on the
 * tv_money child are registered for the adapter's child-click listener.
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
import com.vellelio.juyiting.bean.PostTopModel;
import com.vellelio.juyiting.utils.ImageLoaderManager;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class TopMyAdapter extends BaseQuickAdapter<PostTopModel, BaseViewHolder> {

    private int type=0;
    public TopMyAdapter(@Nullable List<PostTopModel> data,int type) {
        super(R.layout.item_top_my, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostTopModel item) {
        TextView auction_type_tv= (TextView) helper.getView(R.id.auction_type_tv);
        if(type==0){
            auction_type_tv.setVisibility(View.GONE);
        }else{
            auction_type_tv.setVisibility(View.VISIBLE);
        }
        if(type==0){
            // The post must have at least one photo key, or get(0) throws.
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext,item.getPost().getPhotoKeys().get(0)), (ImageView) helper.getView(R.id.iv_photo));
            helper.setText(R.id.tv_num,""+item.getRank());
            helper.setText(R.id.tv_name,""+item.getPost().getTitle());
            helper.setText(R.id.tv_desc,""+item.getPost().getContent());
            helper.setText(R.id.tv_time,TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(item.getStartDate()),2));

        }else{

            // Needs at least one goods entry with a non-empty photo key list, or get(0) throws.
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext,item.getAuctionGoodsType().getGoods().get(0).getPhotoKeys().get(0)), (ImageView) helper.getView(R.id.iv_photo));
            helper.setText(R.id.tv_num,""+item.getRank());
            helper.setText(R.id.tv_name,""+item.getAuctionGoodsType().getTitle());
            helper.setText(R.id.tv_time,TimeUtils.getDayRemaintime(TimeUtils.UTCStringToLong(item.getStartDate()),2));
            // "personal" gives the green 个拍 tag with the description; any other type gives the red
            // 专场 tag with the goods count, e.g. 4 goods gives "共4件".
            if("personal".equals(item.getAuctionGoodsType().getType())){
                //个拍
                auction_type_tv.setText("个拍");
                auction_type_tv.setBackgroundResource(R.drawable.bg_round_green3);
                helper.setText(R.id.tv_desc,item.getAuctionGoodsType().getDescription()+"");

            }else{
                //专场
                auction_type_tv.setText("专场");
                auction_type_tv.setBackgroundResource(R.drawable.bg_round_red3);
                helper.setText(R.id.tv_desc,"共"+item.getAuctionGoodsType().getGoods().size()+"件");

            }

        }

        // Registered on every bind, so recycled rows keep reporting taps on this child.
        helper.addOnClickListener(R.id.tv_money);
    }
}
