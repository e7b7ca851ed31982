/*
 * Binds the auction goods of one special session into fixed-height cards, and picks each card's
 * margins from its position parity. The type passed at construction controls the appraisal mark
 * and the status area. Only type 2 fills the status icon and text from the auction status and
 * result strings; other values hide both.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.vellelio.juyiting.bean.SpecialDetailBean;

import java.util.List;

public class SpecicalAuctionListAdapter extends BaseQuickAdapter<SpecialDetailBean.GoodsBean,BaseViewHolder>{
    /**
     * Only the values 1 and 2 are tested; 2 turns on the status area and any other value hides it.
     */
    private int type=0;//在拍还是已拍
    public SpecicalAuctionListAdapter(@Nullable List<SpecialDetailBean.GoodsBean> data,int type) {
        super(R.layout.specical_auction_detail_item, data);
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialDetailBean.GoodsBean item) {
        Contain.getImageUrlPrefix(mContext);

        helper.setText(R.id.auction_title,item.getTitle());
        helper.setText(R.id.auction_price,""+item.getFloorPrice());
        ImageView kampoIv=helper.getView(R.id.kampo_iv);
        RelativeLayout relativeLayout = (RelativeLayout)helper.getView(R.id.item_rl);//根布局
        TextView statusTv = (TextView)helper.getView(R.id.auction_status);
        ImageView status_iv = (ImageView)helper.getView(R.id.status_iv);


        // Every card is forced to 240dp tall and full width, replacing the item layout's params on
        // each bind.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(mContext,240));

        int position = helper.getLayoutPosition();//获取position
        if(type==1){
            kampoIv.setVisibility(View.GONE);
        }else{
            kampoIv.setVisibility(item.isIsAppraisal()?View.VISIBLE:View.GONE);
        }
        // This last call settles the appraisal mark: it is visible only when type is 2 and the
        // item is appraised.
        kampoIv.setVisibility(type==2&&item.isIsAppraisal()?View.VISIBLE:View.GONE);
        // Even positions get 15dp on the outer left and 7.5dp inside, and odd positions the
        // mirror, so two neighbours are split by 7.5 + 7.5 = 15dp, matching the outer edges.
        if (position % 2 == 0){
            //左边
            layout.setMargins(dp2px(mContext,15),0,dp2px(mContext,7.5f),dp2px(mContext,10));
        }else {
            //右边
            layout.setMargins(dp2px(mContext,7.5f),0,dp2px(mContext,15),dp2px(mContext,10));
        }
        relativeLayout.setLayoutParams(layout);//给item重新设置


        // getPhotoKeys must hold at least one key; an empty list throws IndexOutOfBoundsException
        // here.
        Glide.with(mContext)
                .load(Contain.getImageUrl(mContext,item.getPhotoKeys().get(0)))
                .into((ImageView) helper.getView(R.id.auction_iv));
        if(type==2){//已拍
            statusTv.setVisibility(View.VISIBLE);
            String auctionstatus=item.getAuctionStatus();
            status_iv.setVisibility("not_started".equals(auctionstatus)||"auction_ing".equals(auctionstatus)?View.VISIBLE:View.INVISIBLE);
            int status= R.mipmap.img_unsold;
            if ("not_started".equals(auctionstatus)){
                //预览中
                status=R.mipmap.label_preview;
            }else if("auction_ing".equals(auctionstatus)){
                //竞拍中
                status=R.mipmap.img_label_auction;
            }

            status_iv.setImageResource(status);

            // Live statuses get empty text because the icon carries them; anything else reads as
            // ended until a result overrides it below.
            statusTv.setText("not_started".equals(auctionstatus)?""
                    : "auction_ing".equals(auctionstatus)?"":"已结束");

            String result=item.getResult();
            int color=  "not_started".equals(auctionstatus)? ContextCompat.getColor(mContext,R.color.operator_color)
                    : "auction_ing".equals(auctionstatus)? ContextCompat.getColor(mContext,R.color.price_color): ContextCompat.getColor(mContext,R.color.nothing_search_color);
            statusTv.setTextColor(color);
            // A non-empty result overrides both text and colour: "fail" gives 流拍 in
            // nothing_search_color, and any other value gives 已成交 in price_color. E.g. status
            // "finished" with result "success" ends as 已成交.
            if(!TextUtils.isEmpty(result)){
                String result_text=  "fail".equals(result)?"流拍":"已成交";
                statusTv.setText(result_text);
                int textColor=  "fail".equals(result)? ContextCompat.getColor(mContext,R.color.nothing_search_color)
                        : ContextCompat.getColor(mContext,R.color.price_color);
                statusTv.setTextColor(textColor);

            }
        }else{
            status_iv.setVisibility(View.INVISIBLE);
            statusTv.setVisibility(View.INVISIBLE);
        }


    }

    /**
     * Rounds dp to pixels: 7.5dp at density 3.0 gives 22.5 + 0.5 = 23, and at density 2.0 gives
     * 15.5, truncated to 15.
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue * density + 0.5F);
    }
}
