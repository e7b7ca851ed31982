/*
 * Shows a full-width list of FilterBean rows as a drop-down under an anchor view. Callers fill it
 * with setListData, mark the current entry with setSelectType and register an onItemClickListener.
 * A tapped row is passed to that listener as its position, type and name. The popup closes through
 * dismiss, the back key or a tap outside it, and setOnDismissListener lets callers react to that.
 */
package com.vellelio.juyiting.widget.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.ListMenuAdapter;
import com.vellelio.juyiting.bean.FilterBean;

import java.util.List;

/**
 * 列表菜单pop
 */
public class ListMenuPopwindow  {

    private final PopupWindow popupWindow;
    private final View view;
    private onItemClickListener listener;
    private ListMenuAdapter mAdapter;
    private Context context;

    public ListMenuPopwindow(Context context) {
        this.context = context;
        // The view is inflated without a parent, so the popup's size comes from the PopupWindow
        // constructor: full width, and as tall as its content.
        view = LayoutInflater.from(context).inflate(R.layout.popup_list_menu, null);
        popupWindow = new PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);

        RecyclerView recyclerView = view.findViewById(R.id.rv_list_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter starts with no data, so the empty layout is shown until setListData supplies
        // rows.
        mAdapter = new ListMenuAdapter(null);
        mAdapter.bindToRecyclerView(recyclerView);
        mAdapter.setEmptyView(R.layout.layout_empty);
        mAdapter.setEnableLoadMore(false);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setListener must have been called before the user taps a row; the position
                // indexes the adapter's current data.
                listener.onItemClick(position, mAdapter.getItem(position).getType(),mAdapter.getItem(position).getName());
            }
        });
    }

    public void setSelectType(String type){
        mAdapter.setSelect(type);
    }

    public void setListData(List<FilterBean> list){
        mAdapter.setNewData(list);
    }

    public void setListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 显示pop
     */
    public void showDropDown(View anchor) {
        // dp2px of 0 dp gives (int)(0 + 0.5) = 0, so the list sits flush under the anchor.
        popupWindow.showAsDropDown(anchor, 0, dp2px(context, 0));

        // Focus and outside-touch are set after the popup is shown, and update() applies them to
        // the window already on screen.
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    /**
     * Rounds to the nearest pixel for positive values; e.g. 10 dp at density 2.75 gives 27.5 + 0.5
     * = 28.0, so 28 px.
     */
    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    public interface onItemClickListener {
        void onItemClick(int position, String type, String name);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.popupWindow.setOnDismissListener(listener);
    }

}
