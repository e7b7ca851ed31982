/*
 * Feeds a ListView-style list of goods properties, each shown as one text line of the bracketed
 * property name followed by its value. setData replaces the list as a whole and also tells the
 * view to redraw. getView recycles row views by keeping a holder in each view's tag.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.GoodsDatail;

import java.util.ArrayList;
import java.util.List;

public class PropsAdapter extends BaseAdapter {
    private List<GoodsDatail.PropBean> data = new ArrayList<>();
    private Context context;

    public PropsAdapter(Context context) {
        this.context = context;
    }

    public List<GoodsDatail.PropBean> getData() {
        return this.data;
    }

    /**
     * Stores the caller's list reference as it is, so it must not be null because getCount calls
     * size on it.
     */
    public void setData(List<GoodsDatail.PropBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns no item; the bound list is reached through getData instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when there is none to recycle, and its holder is stored as
        // the tag so a recycled view skips findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.props_list_item, null);
            holder.propsTv = convertView.findViewById(R.id.goods_props_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        GoodsDatail.PropBean propBean = data.get(position);
        // Null entries are skipped, so that row keeps whatever text the recycled view last held.
        if (propBean != null) {
            // For example, a name of Size and a value of 10cm give "【Size】 10cm".
            holder.propsTv.setText("【" + propBean.getName() + "】 " + propBean.getVal());
        }
        return convertView;
    }


    class ViewHolder {
        TextView propsTv;
    }
}
