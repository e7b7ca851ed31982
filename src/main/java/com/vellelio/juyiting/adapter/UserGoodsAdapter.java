/*
 * Binds UserGoodsArrayBean items into product cards showing the cover, name, price, view count and
 * badges, and opens the goods detail route when a card is tapped.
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
import com.vellelio.juyiting.bean.live.UserGoodsArrayBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class UserGoodsAdapter extends BaseQuickAdapter<UserGoodsArrayBean,BaseViewHolder> {

    public UserGoodsAdapter(@Nullable List<UserGoodsArrayBean> data) {
        super(R.layout.item_user_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserGoodsArrayBean item) {
        TextView tvEarnMoney = helper.getView(R.id.tv_earn_money);
        // The earn label appears only with a non-empty discount; a discount of "5" shows "赚¥5".
        if(TextUtils.isEmpty(item.getDiscount())) {
            tvEarnMoney.setVisibility(View.GONE);
        }else{
            tvEarnMoney.setVisibility(View.VISIBLE);
            tvEarnMoney.setText("赚¥" + item.getDiscount());
        }
        ImageView ivImg = helper.getView(R.id.iv_cover);
        if(item.getPhotoKeys()!=null && item.getPhotoKeys().size() > 0) {
            ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getPhotoKeys().get(0)), ivImg);
        } else {
            // Clearing the image keeps a recycled card from showing another item's cover.
            ivImg.setImageDrawable(null);
        }
        helper.setText(R.id.tv_name,item.getName());

        // The newcomer minimum price is shown only when the item is both a newcomer item and
        // payable as one; otherwise the normal price is shown.
        helper.setText(R.id.tv_price, "" + (item.isNewComer()&&item.isCanPayNewComer() ? item.getMinNewComerPrice():item.getPrice()));
        // The view count gets the 人逛过 suffix, so 120 becomes "120人逛过".
        helper.setText(R.id.tv_views,item.getPv()+"人逛过");
        helper.getView(R.id.tv_is_self).setVisibility(item.isSelfOperated()?View.VISIBLE:View.GONE);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Items of type "union_gift" open the same detail route with gift_goods_detail set
                // to true; all others open it with the goods id only.
                if("union_gift".equals(item.getType())){
                    ARouter.getInstance().build("/visitor/goodsDetailNew")
                            .withString("goodsID",item.getGoosdId()).withBoolean("gift_goods_detail",true).navigation();
                    return;
                }
                ARouter.getInstance().build("/visitor/goodsDetailNew")
                        .withString("goodsID",item.getGoosdId()).navigation();
            }
        });

        helper.setVisible(R.id.iv_group, item.isGroupGoods());
    }

}
