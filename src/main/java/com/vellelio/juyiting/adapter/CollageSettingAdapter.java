/*
 * Binds each collage goods entry into an item_collage row: the first photo, the goods name, the
 * sale and group prices, the start and end times, and a pair of action labels and icons. The
 * labels are chosen from the single status string held by the adapter, so every row in the list
 * shows the same pair. setStatus must be called before any row binds, because convert switches on
 * that string and switching on a null String throws. Tapping the row header expands or collapses
 * an extra panel. Taps on the revise and delete areas go to the host through the adapter's
 * child-click listener.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.CollageGoodsBean;
import com.vellelio.juyiting.utils.TimeUtils;

import java.util.List;

public class CollageSettingAdapter extends BaseQuickAdapter<CollageGoodsBean.DataBean, BaseViewHolder> {

    /**
     * Shared by all rows and matched against no_start, activities, end and invalid; any other
     * value leaves the action labels and icons as the layout or an earlier binding set them.
     */
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }


    public CollageSettingAdapter(@Nullable List<CollageGoodsBean.DataBean> data) {
        super(R.layout.item_collage, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CollageGoodsBean.DataBean item) {
        ImageView moreIv = helper.getView(R.id.iv_more);
        LinearLayout llMore = helper.getView(R.id.ll_more);
        ImageView collageIv = helper.getView(R.id.collage_iv);
        ImageView  leftIv = helper.getView(R.id.left_iv);
        ImageView  rightIv = helper.getView(R.id.right_iv);

        CollageGoodsBean.DataBean.GoodsBean goods = item.getGoods();

        // Only the first photo key is loaded. With no goods or an empty key list, the row's image
        // is cleared.
        if (goods != null && goods.getPhotoKeys() != null && goods.getPhotoKeys().size() > 0){
            Glide.with(mContext).load(Contain.getImageUrl(mContext,goods.getPhotoKeys().get(0))).into(collageIv);
        } else {
            // Rows are recycled, so without this clear a row with no photo would keep showing the
            // image of the item it was last bound to.
            Glide.with(mContext).clear(collageIv);
        }

        // A missing goods object shows an empty name instead of throwing; the prices are
        // concatenated as they come from the bean.
        helper.setText(R.id.name_tv, goods != null ? goods.getName() : "")
                .setText(R.id.sell_price_tv,"促销价:￥" + item.getMinSalePrice())
                .setText(R.id.collage_price_tv,"￥" + item.getMinGroupPrice())
                .setText(R.id.time_tv,"开始时间：" + TimeUtils.UTCStringToData(item.getStartTime()) +
                        "\n结束时间：" + TimeUtils.UTCStringToData(item.getEndTime()));

        switch (status){
            case "no_start":
                helper.setText(R.id.left_tv,"修改");
                leftIv.setImageResource(R.mipmap.icon_revise);
                helper.setText(R.id.right_tv,"删除");
                rightIv.setImageResource(R.mipmap.ic_delete);
                break;
            case "activities":
                helper.setText(R.id.left_tv,"修改");
                leftIv.setImageResource(R.mipmap.icon_revise);
                helper.setText(R.id.right_tv,"使无效");
                rightIv.setImageResource(R.mipmap.ic_invalid);
                break;
            // The end and invalid cases fall through to the same view and delete pair.
            case "end":
            case "invalid":
                helper.setText(R.id.left_tv,"查看");
                leftIv.setImageResource(R.mipmap.icon_show);
                helper.setText(R.id.right_tv,"删除");
                rightIv.setImageResource(R.mipmap.ic_delete);
                break;
        }
        // The expanded state is kept only in the panel's visibility and not in the item, and the
        // listener is set again on every bind.
        helper.getView(R.id.collage_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llMore.setVisibility(llMore.getVisibility() == View.VISIBLE ?View.GONE : View.VISIBLE);
                // The icon is picked after the toggle, from the new visibility: visible gives
                // icon_more and gone gives mine_icon_more.
                moreIv.setImageResource(llMore.getVisibility() == View.VISIBLE ? R.mipmap.icon_more : R.mipmap.mine_icon_more);
            }
        });
        // Registering these ids routes their clicks to BaseQuickAdapter's item child click
        // listener, so the host decides what revise and delete do.
        helper.addOnClickListener(R.id.ll_revise);
        helper.addOnClickListener(R.id.ll_delete);
    }

}
