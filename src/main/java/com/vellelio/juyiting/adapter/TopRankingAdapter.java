/*
 * Binds a ranking list. Each row shows its user's avatar, a medal or number from the row position
 * and an amount. The title and description come from the post for type 0, or from the auction
 * goods type otherwise.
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

import java.util.List;

public class TopRankingAdapter extends BaseQuickAdapter<PostTopModel, BaseViewHolder> {

    private int type=0;
    public TopRankingAdapter(@Nullable List<PostTopModel> data,int type) {
        super(R.layout.item_top_ranking, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostTopModel item) {
        ImageLoaderManager.loadImage(mContext,Contain.getImageUrl(mContext,item.getUser().getAvatarKey()),(ImageView) helper.getView(R.id.iv_photo));
        TextView tv_num= (TextView) helper.getView(R.id.tv_num);
        ImageView iv_num= (ImageView) helper.getView(R.id.iv_num);

        // Rank comes from the row position, not from the item: positions 0 to 2 show the champion,
        // second and third icons, and later rows show position + 1, e.g. position 3 shows "4".
        // Each branch sets the visibility of both views, since rows are recycled.
        int position=helper.getLayoutPosition();
        if(position==0){
            tv_num.setVisibility(View.GONE);
            iv_num.setVisibility(View.VISIBLE);
            iv_num.setImageResource(R.mipmap.icon_champion);
        }else if(position==1){
            tv_num.setVisibility(View.GONE);
            iv_num.setVisibility(View.VISIBLE);
            iv_num.setImageResource(R.mipmap.icon_second);
        }else if(position==2){
            tv_num.setVisibility(View.GONE);
            iv_num.setVisibility(View.VISIBLE);
            iv_num.setImageResource(R.mipmap.icon_third);
        }else{
            tv_num.setVisibility(View.VISIBLE);
            iv_num.setVisibility(View.GONE);
            tv_num.setText(String.valueOf(position+1));
        }

        // Both modes show the same amount prefixed with ￥; only the sources of the title and
        // description differ.
        if(type==0){
            helper.setText(R.id.tv_money,"￥"+item.getAmountPv());

            helper.setText(R.id.tv_name,item.getPost().getTitle());
            helper.setText(R.id.tv_desc,item.getPost().getContent());

        }else{
            helper.setText(R.id.tv_money,"￥"+item.getAmountPv());
            helper.setText(R.id.tv_name,item.getAuctionGoodsType().getTitle());
            helper.setText(R.id.tv_desc,item.getAuctionGoodsType().getDescription());

        }

    }
}
