// Stub of com.joker.pager.holder.ViewHolder (joker BannerPager library): holds one page's view
// and binds a data item to it.
package com.joker.pager.holder;

import android.view.View;

public abstract class ViewHolder<T> {

    private final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public View getItemView() {
        return itemView;
    }

    public abstract void onBindView(View view, T data, int position);
}
