/*
 * Binds category entries into a grid or list item with a name, an optional text colour and an
 * icon. Tapping an item opens the class page with both the goods and auction category ids and the
 * category name.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;
import com.vellelio.juyiting.bean.SortItemBean;
import com.vellelio.juyiting.utils.ImageLoaderManager;

import java.util.List;

public class SortAdapter extends BaseQuickAdapter<SortItemBean.DataBean, BaseViewHolder> {
    public SortAdapter(@Nullable List<SortItemBean.DataBean> data) {
        super(R.layout.layout_sort_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SortItemBean.DataBean item) {
        // A null entry is skipped and its holder is left untouched.
        if(item == null){
            return;
        }

        TextView textView = helper.getView(R.id.sort_item_name);
        // The colour is applied only when it has exactly six characters, and it gets a leading '#'
        // before parsing; for example "FF0000" becomes "#FF0000". Other values keep the text
        // view's current colour.
        if(!TextUtils.isEmpty(item.getColor()) && item.getColor().length() == 6){
            textView.setTextColor(Color.parseColor("#" + item.getColor()));
        }
        helper.setText(R.id.sort_item_name, item.getName());
        ImageLoaderManager.loadImage(mContext, Contain.getImageUrl(mContext, item.getIconKey()),
                ((ImageView) helper.getView(R.id.sort_item_img)));

        // Both category ids are passed together, so the target page receives the goods and auction
        // categories for the same entry.
        helper.getView(R.id.sort_item_ll).setOnClickListener(v -> {
           ARouter.getInstance().build("/visitor/class_new")
                    .withString("goods_categoryid", item.getGoodCategoryId())
                    .withString("auction_categoryid", item.getAuctionCategoryId())
                    .withString("category_name", item.getName())
                    .navigation(mContext);
        });
    }
}
