// Stub of com.youth.banner.listener.OnBannerListener (youth banner library): told which image
// of the banner was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
