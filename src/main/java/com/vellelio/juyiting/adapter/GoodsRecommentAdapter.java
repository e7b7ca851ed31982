/*
 * Shows recommended goods as cards with the first photo, the name and the price. Tapping a card
 * opens the goods detail route with that item's goods id.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.pojo.GoodsBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class GoodsRecommentAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    public GoodsRecommentAdapter(@Nullable List<GoodsBean> data) {
        super(R.layout.item_goods_recomment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final GoodsBean item) {

        ImageView ivImg=helper.getView(R.id.iv_image);

        if(item.getPhotoKeys()!=null&&item.getPhotoKeys().size()>0){
            ImageLoaderManager.loadImage(mContext,  Contain.getImageUrlPrefix(mContext)+item.getPhotoKeys().get(0),ivImg);
        }

        helper.setText(R.id.tv_name, item.getName());
        // The price value is prefixed with the yuan sign by plain concatenation, with no number
        // formatting.
        helper.setText(R.id.tv_price, "￥" + item.getPrice());

        // The listener is attached to the whole card on each bind and captures this item, so a
        // recycled card routes to the goods it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/visitor/goodsDetailNew")
                        .withString("goodsID", item.getGoosdId())
                        .navigation();
            }
        });
    }
}
