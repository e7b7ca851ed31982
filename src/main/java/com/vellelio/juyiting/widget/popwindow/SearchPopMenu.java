/*
 * Shows a popup listing five search targets, inflated once in the constructor. initTextColor
 * highlights one target by a 1-based index. setonClickListen sends taps on all five entries to a
 * single listener, which has to tell them apart by the view it receives. showSeerchDropDown places
 * the popup under an anchor, raised by 10 dp.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vellelio.juyiting.R;

/**
 * description：搜索弹出菜单
 */
public class SearchPopMenu {
    private Context context;
    private final View view;
    private final TextView mStoreSearch;
    private final TextView mGoodsSearch;
    private final TextView mAuctionSearch;
    private final TextView mAdvisorySearch;
    private final TextView mAppraiserSearch;
    private PopupWindow popupWindow;


    public SearchPopMenu(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.search_popupwindow, null);
        mStoreSearch = (TextView) view.findViewById(R.id.store_search);
        mGoodsSearch = (TextView) view.findViewById(R.id.goods_search);
        mAdvisorySearch = (TextView) view.findViewById(R.id.advisory_search);
        mAppraiserSearch = (TextView) view.findViewById(R.id.appraiser_search);
        mAuctionSearch = (TextView) view.findViewById(R.id.auction_search);
        this.popupWindow = new PopupWindow(view, ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * All five entries are first reset to color_333333 so that only one stays highlighted. Indices
     * map 1 appraiser, 2 store, 3 goods, 4 auction, 5 advisory, which is not the order the fields
     * are declared in. Any other index returns after the reset, leaving nothing highlighted.
     */
    public void initTextColor(int selectIndex) {
        mAppraiserSearch.setTextColor(context.getResources().getColor(R.color.color_333333));
        mStoreSearch.setTextColor(context.getResources().getColor(R.color.color_333333));
        mGoodsSearch.setTextColor(context.getResources().getColor(R.color.color_333333));
        mAuctionSearch.setTextColor(context.getResources().getColor(R.color.color_333333));
        mAdvisorySearch.setTextColor(context.getResources().getColor(R.color.color_333333));
        TextView textView = null;
        switch (selectIndex) {
            case 1:
                textView = mAppraiserSearch;
                break;
            case 2:
                textView = mStoreSearch;
                break;
            case 3:
                textView = mGoodsSearch;
                break;
            case 4:
                textView = mAuctionSearch;
                break;
            case 5:
                textView = mAdvisorySearch;
                break;
            default:
                return;
        }
        textView.setTextColor(context.getResources().getColor(R.color.color_CC3D3D));
    }

    /**
     * Stored only so it can be attached to the five entries in setonClickListen.
     */
    private View.OnClickListener listener;

    /**
     * Each call replaces the handler on all five entries at once.
     */
    public void setonClickListen(View.OnClickListener clickListener) {
        this.listener = clickListener;
        mStoreSearch.setOnClickListener(listener);
        mGoodsSearch.setOnClickListener(listener);
        mAppraiserSearch.setOnClickListener(listener);
        mAuctionSearch.setOnClickListener(listener);
        mAdvisorySearch.setOnClickListener(listener);

    }

    public void showSeerchDropDown(View anchor) {
        // A negative y offset lifts the popup so it overlaps the anchor's bottom edge. At density
        // 3, -10 dp gives -30 + 0.5 = -29.5, which the int cast truncates toward zero to -29 px.
        popupWindow.showAsDropDown(anchor, 0, dp2px(context, -10));
        // These flags are set after showing, and update() applies them to the window already on
        // screen.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }




    /**
     * Adding 0.5 rounds positive inputs to the nearest pixel, but negative inputs end up truncated
     * toward zero, as in the -10 dp call above.
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        popupWindow.setOnDismissListener(dismissListener);
    }


}
