/*
 * Binds home category tiles, each showing a name and an icon loaded by Picasso.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.HomeCategories;

import java.util.List;

public class HomeClassifyAdapter extends BaseQuickAdapter<HomeCategories,BaseViewHolder> {

    public HomeClassifyAdapter(@Nullable List<HomeCategories> data) {
        super(R.layout.home_classify_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeCategories item) {

            helper.setText(R.id.classify_text,item.getMName());
            ImageView imageView = helper.getView(R.id.classify_icon);
            // The icon is resized to a 40dp square and decoded as RGB_565, which uses two bytes
            // per pixel and has no alpha channel.
            Picasso.with(mContext).load(item.getMIcon())
                    .resize(SizeUtils.dp2px(40),SizeUtils.dp2px(40))
                    .config(Bitmap.Config.RGB_565)
                    .into(imageView);

    }
}
