/*
 * Shows the user's works as cards in one of two layouts chosen by type, with an optional checkbox
 * on each row for multi-select. Taps on the checkbox and the edit button are reported through
 * BaseQuickAdapter's child-click listener. Selection state lives in each MyWorksBean and is only
 * read here, so the host toggles it and refreshes.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.MyWorksBean;

import java.util.List;

public class MyWorksAdapter extends BaseQuickAdapter<MyWorksBean, BaseViewHolder> {

    /**
     * Controls the checkbox on every row at once; isSelectShow(boolean) changes it and redraws the
     * whole list.
     */
    private boolean isSelectShow = false;
    /**
     * 1 shows the edit row and hides the intro; any other value does the reverse. setType does not
     * refresh, so it must be called before binding or followed by a notify.
     */
    private int type = 1;
    public MyWorksAdapter(@Nullable List<MyWorksBean> data) {
        super(R.layout.item_my_works, data);
    }

    public void isSelectShow(boolean b) {
        isSelectShow = b;
        notifyDataSetChanged();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyWorksBean item) {
        holder.addOnClickListener(R.id.iv_select);
        holder.addOnClickListener(R.id.tv_edit);
        if (type == 1){
            holder.getView(R.id.ll_edit).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_intro).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.ll_edit).setVisibility(View.GONE);
            holder.getView(R.id.tv_intro).setVisibility(View.VISIBLE);
            // The intro is two lines, the author and then the description, separated by a newline.
            holder.setText(R.id.tv_intro,"创作者："+item.getAuthor()+"\n"+"作品亮点："+item.getDescription());
        }
        ImageView ivSelect = holder.getView(R.id.iv_select);
        ivSelect.setVisibility(isSelectShow?View.VISIBLE:View.GONE);
        // The icon only mirrors item.isSelected(); tapping iv_select does nothing here until the
        // host flips the bean and refreshes.
        ivSelect.setImageResource(item.isSelected()?R.drawable.address_checkboxselected:R.drawable.address_checkbox_normal);
        holder.setText(R.id.tv_name, item.getName());
        RequestOptions options = new RequestOptions().fitCenter().placeholder(R.drawable.ic_banner_default);
        Glide.with(mContext).load(item.getCover()).apply(options).into((ImageView) holder.getView(R.id.iv_image));
    }


}
