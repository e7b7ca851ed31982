/*
 * Renders a horizontal strip of time tabs, each a quarter of the screen wide and 55dp tall. Each
 * tab's label depends on where it sits relative to selectPosition: the selected tab is highlighted
 * with an arrow, earlier tabs get one suffix and later tabs another. setSelectPosition stores the
 * index and rebinds every row, because every tab's label can change.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;

import java.util.List;

public class LastAuctionTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The highlighted tab index. It starts at 0, so the first tab is selected until
     * setSelectPosition is called.
     */
    private int selectPosition;
    private int widthPixels;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    public LastAuctionTabAdapter(@Nullable List<String> data) {
        super(R.layout.item_last_auction_tab, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        convertOperatorItem(helper, item);
    }


    private void convertOperatorItem(BaseViewHolder helper, String item) {
        // The screen width is read on the first bind and cached, with 0 meaning it has not been
        // read yet.
        if (widthPixels == 0)
            widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
        LinearLayout tabLl = helper.getView(R.id.tab_ll);
        TextView timeTv = helper.getView(R.id.time_tv);
        ImageView downIv = helper.getView(R.id.down_iv);
        ViewGroup.LayoutParams llParams = tabLl.getLayoutParams();
        llParams.height = SizeUtils.dp2px(55);
        // Rounds a quarter of the width. For example, 1080 gives 270.0 + 0.5 → 270, and 1082 gives
        // 270.5 + 0.5 → 271.
        llParams.width = (int) (widthPixels / 4.0f + 0.5f);
        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition == selectPosition) {
            timeTv.setText(item + "\n" + " 进行中");
            timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.app_white));
            timeTv.setBackgroundResource(R.color.theme_color);
            downIv.setVisibility(View.VISIBLE);
        } else {
            // Every branch sets text, colour, background and arrow visibility, so a recycled tab
            // never keeps the highlighted look.
            downIv.setVisibility(View.INVISIBLE);
            timeTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_666666));
            timeTv.setBackgroundResource(R.color.color_FFF0EE);
            // Tabs left of the selection get one suffix and tabs right of it another. For example,
            // with selectPosition 2, tabs 0 and 1 take the first suffix and tab 3 takes the
            // second.
            if (layoutPosition < selectPosition)
                timeTv.setText(item + "\n" + " 明天开场");
            else
                timeTv.setText(item + "\n" + " 即将开始");
        }
    }
}
