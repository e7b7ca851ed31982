/*
 * Binds each special-session entry to one special_list_item row. A row shows a status badge chosen
 * from the auction status string, then the title, item count and view count, and a cover image
 * that Glide loads from the URL Contain builds from the cover key.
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
import com.vellelio.juyiting.bean.SpecialListBean;

import java.util.List;

public class SpecialListAdapter extends BaseQuickAdapter<SpecialListBean.DataBean, BaseViewHolder> {


    public SpecialListAdapter(@Nullable List<SpecialListBean.DataBean> data) {
        super(R.layout.special_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialListBean.DataBean item) {

        ImageView img_view=helper.getView(R.id.auction_iv);

        TextView auction_title=helper.getView(R.id.auction_title);
        TextView auction_num=helper.getView(R.id.auction_num);
        TextView auction_attention=helper.getView(R.id.auction_attention);
        TextView auction_status=helper.getView(R.id.auction_status);


        String auctionstatus=item.getAuctionStatus();
        // Three-way mapping: "not_started" gives the preview badge, "auction_ing" the in-auction
        // badge, and any other value, null included, the unsold badge; equals is called on the
        // literal, so a null status does not throw.
        int status= R.mipmap.img_unsold;
        if ("not_started".equals(auctionstatus)){
            //预览中
            status=R.mipmap.img_preview;
        }else  if ("auction_ing".equals(auctionstatus)){

            //竞拍中
            status=R.mipmap.img_auction;
        }else  {
            status=R.mipmap.img_unsold;
        }

        auction_status.setBackgroundResource(status);

        auction_title.setText(item.getTitle());

        // E.g. 12 goods gives "共12件".
        auction_num.setText("共"+item.getGoodsNum()+"件");

        auction_attention.setText(item.getPv()+"人关注");
        Glide.with(mContext).load(Contain.getImageUrl(mContext,item.getCoverKey()))
                .into(img_view);
    }
}
