// Stub of com.joker.pager.holder.ViewHolderCreator (joker BannerPager library): makes the holder
// of each page.
package com.joker.pager.holder;

public interface ViewHolderCreator<VH extends ViewHolder> {
    VH createViewHolder();
}
