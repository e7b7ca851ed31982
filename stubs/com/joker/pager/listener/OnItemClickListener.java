// Stub of com.joker.pager.listener.OnItemClickListener (joker BannerPager library): told which
// page was tapped (both arguments are the data position).
package com.joker.pager.listener;

public interface OnItemClickListener {
    void onItemClick(int location, int position);
}
