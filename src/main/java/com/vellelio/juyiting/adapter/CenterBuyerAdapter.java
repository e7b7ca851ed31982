/*
 * Builds the buyer centre menu. Each CenterUserModel gives an icon and an integer tag, and tapping
 * a row navigates by that tag. Tag 7 also carries a badge with the bid count set through
 * setMyBidCount, which rebinds all rows. Most tags route through ARouter paths; tag 1 opens a web
 * page and tag 5 starts MyOrderActivity directly with index 0.
 */
package com.vellelio.juyiting.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.MyOrderActivity;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CenterUserModel;

import java.util.List;

public class CenterBuyerAdapter extends BaseQuickAdapter<CenterUserModel, BaseViewHolder> {

    /**
     * Count shown on the tag-7 badge, set by setMyBidCount.
     */
    private int MyBidCount = 0;

    public CenterBuyerAdapter(@Nullable List<CenterUserModel> data) {
        super(R.layout.item_buyer_center, data);
    }

    public void setMyBidCount(int count){
        this.MyBidCount = count;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final CenterUserModel item) {
        helper.setImageResource(R.id.iv_image, item.getDrawableId());
        // Only tag 7 gets a badge. It is hidden when the count is 0 or less, and the text is
        // capped, so 150 shows "99" and 12 shows "12".
        if(item.getTag() == 7){
            helper.getView(R.id.tv_num).setVisibility(MyBidCount > 0 ? View.VISIBLE : View.GONE);
            helper.setText(R.id.tv_num, MyBidCount > 99 ? "99" : MyBidCount + "");
        }
        // A new listener is set on each bind and captures this row's item, so recycled rows route
        // by their current tag. Tags outside 1 to 7 do nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (item.getTag()) {
                    case 1: // 我的拍品
                        ARouter.getInstance().build("/visitor/x5webview").
                                withString("url", Contain.HTTPCONFIG.HTML_HOST + "yftdwap/my-sale.html")
                                .navigation(mContext);
                        break;
                    case 2:
                        ARouter.getInstance().build("/root/seller_auction_manager").navigation();
                        break;
                    case 3:
                        ARouter.getInstance().build("/root/appraiser_order").navigation();
                        break;
                    case 4:
                        ARouter.getInstance().build("/root/shopmanager").navigation();
                        break;
                    case 5: // 个人订单
                        intent = new Intent(mContext, MyOrderActivity.class);
                        intent.putExtra("index", 0);
                        mContext.startActivity(intent);
                        break;
                    case 6:
                        ARouter.getInstance().build("/root/my_kampo").navigation();
                        break;
                    case 7: // 拍卖管理
                        ARouter.getInstance().build("/root/buyer_auction_manager").navigation();
                        break;
                }
            }
        });

    }
}
