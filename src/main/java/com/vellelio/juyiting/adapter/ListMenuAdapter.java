/*
 * Lists filter entries by name and colours the entry whose type equals the type passed to
 * setSelect with the theme colour. All other entries are shown in dark grey.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.FilterBean;

import java.util.List;

public class ListMenuAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    /**
     * Must be set through setSelect with a non-null value before rows bind, because convert calls
     * equals on it.
     */
    private String mType;

    public ListMenuAdapter(@Nullable List<FilterBean> data) {
        super(R.layout.item_list_menu, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        TextView tvType = helper.getView(R.id.tv_type);
        tvType.setText(item.getName());
        if (mType.equals(item.getType())) {
            tvType.setTextColor(mContext.getResources().getColor(R.color.theme_color));
        } else {
            tvType.setTextColor(mContext.getResources().getColor(R.color.text_333333));
        }
    }

    /**
     * Rebinds every row so the previously highlighted entry loses its colour.
     */
    public void setSelect(String type) {
        mType = type;
        notifyDataSetChanged();
    }
}
