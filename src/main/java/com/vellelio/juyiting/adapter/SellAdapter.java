/*
 * Binds one row per goods item in a seller's goods list, in one of two modes held in the type
 * field: on sale (SELL_TYPE) or taken off the shelf (UNSELL_TYPE). The caller picks the mode with
 * setType, and convert reads it for every row, so a change only shows on rows bound after it. Each
 * row gets its name, price, stock and first photo, then colours, a label, button texts and
 * delete-button visibility for the mode. Its three button ids are registered as child clicks, so
 * the host handles taps through the base adapter's child-click callback.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.GoodsListBean;
import com.vellelio.juyiting.utils.DecimalFormatUtils;
import com.vellelio.juyiting.widget.imtext.IMTextView;

import java.util.List;

/**
 * 实拍上架下架适配器
 */

public class SellAdapter extends BaseQuickAdapter<GoodsListBean.DataBean, BaseViewHolder> {
    public static final int SELL_TYPE = 0;
    public static final int UNSELL_TYPE = 1;
    /**
     * Starts at 0, so a new adapter draws rows in on-sale mode until setType is called.
     */
    private int type;//0在售商品   1下架商品

    public SellAdapter( @Nullable List<GoodsListBean.DataBean> data) {
        super(R.layout.manager_sell_item, data);
    }

    public int getType() {
        return type;
    }

    /**
     * Unlike the two seller manager adapters, this setter does not call notifyDataSetChanged, so
     * the caller must refresh the list to redraw rows already on screen.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsListBean.DataBean item) {
        IMTextView title = (IMTextView) helper.getView(R.id.shop_goods_name);
        TextView price = (TextView) helper.getView(R.id.shop_commodity_price);
        TextView count = (TextView) helper.getView(R.id.shop_commodity_count);
        ImageView icon = (ImageView) helper.getView(R.id.goods_icon);
        ImageView label = helper.getView(R.id.tv_type);
        TextView tvDeleteBtn = helper.getView(R.id.ll_delete_btn);
        TextView tvSellBtn = helper.getView(R.id.ll_sell_btn);
        TextView tvEdit=helper.getView(R.id.ll_edit);
        // Both branches set the sell and edit buttons' visibility explicitly, because recycled
        // holders would otherwise keep the previous item's state. A speed item gets the drafts
        // icon before its name; other items pass -1 where the image resource goes. The title
        // colour follows the mode in both branches.
        if (item.isSpeed()){
            tvSellBtn.setVisibility(View.GONE);
            tvEdit.setVisibility(View.GONE);
            title.setSpanTextWithImg(R.mipmap.drafts_icon_purchasing,item.getName(),((type == SELL_TYPE) ? R.color.history_button_text_color : R.color.nothing_search_color));
        }else {
            tvSellBtn.setVisibility(View.VISIBLE);
            tvEdit.setVisibility(View.VISIBLE);
            title.setSpanTextWithImg(-1,item.getName(),((type == SELL_TYPE) ? R.color.history_button_text_color : R.color.nothing_search_color));
        }
        // The price goes through DecimalFormatUtils and gets the yuan sign and a space in front.
        price.setText("￥ "+DecimalFormatUtils.getInstance().getDouble(item.getPrice()));
        count.setText("库存："+item.getStock());
        // Only the first photo key is shown. With no keys, the icon is cleared.
        if (item.getPhotoKeys() != null && item.getPhotoKeys().size() > 0) {
            Glide.with(mContext)
                    .load(Contain.getImageUrl(mContext, item.getPhotoKeys().get(0)))
                    .into(icon);
        } else {
            Glide.with(mContext)
                    .load((String) null)
                    .into(icon);
        }
        // Each case sets the label, delete button, button texts and colours, since holders are
        // reused. A type other than 0 or 1 matches neither case and leaves those views as the last
        // bound row left them.
        switch (type) {
            case SELL_TYPE://在售
                price.setTextColor(ContextCompat.getColor(mContext, R.color.price_color));
                count.setTextColor(ContextCompat.getColor(mContext, R.color.history_button_text_color));
                if (item.isNewComer()) {
                    label.setVisibility(View.VISIBLE);
                    label.setImageResource(R.mipmap.img_new_specials);
                } else {
                    label.setVisibility(View.GONE);
                }
                tvDeleteBtn.setVisibility(View.GONE);
                // The two button ids keep their places while their texts swap between modes: on
                // sale, ll_edit reads 展示 and ll_sell_btn reads 下架; off the shelf, ll_edit reads 上架
                // and ll_sell_btn reads 展示. A click handler must check getType to know which
                // action a tapped id stands for.
                tvEdit.setText("展示");
                tvSellBtn.setText("下架");
                break;
            case UNSELL_TYPE://下架
                tvEdit.setText("上架");
                tvSellBtn.setText("展示");
                tvDeleteBtn.setVisibility(View.VISIBLE);
                if (item.isNewComer()) {
                    label.setVisibility(View.VISIBLE);
                    label.setImageResource(R.mipmap.img_new_specials);
                } else {
                    label.setVisibility(View.GONE);
                }
                price.setTextColor(ContextCompat.getColor(mContext,R.color.nothing_search_color));
                count.setTextColor(ContextCompat.getColor(mContext,R.color.nothing_search_color));
                break;
        }
        // The delete button's id is registered even in on-sale mode, where the button is hidden.
        helper.addOnClickListener(R.id.ll_sell_btn);
        helper.addOnClickListener(R.id.ll_edit);
        helper.addOnClickListener(R.id.ll_delete_btn);
    }
}
