/*
 * Binds appraiser records to selectable rows showing name, areas, fee, appraisal count and avatar.
 * The checked state is stored on each data item and tracked by the selected position. When a
 * checkbox is tapped, the previously selected row is cleared first. The tapped item is then
 * toggled, its row is refreshed, and the optional listener is told the result.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.AppraiserRespons;

import java.util.List;

public class AppraiseAdapter extends BaseQuickAdapter<AppraiserRespons.Appraiser, BaseViewHolder> {
    /**
     * Adapter position of the last tapped row, or -1 before any tap. It keeps its value when a row
     * is toggled off.
     */
    private int selected = -1;
    /**
     * Optional receiver of selection changes; when null, changes show only in the list.
     */
    private OnCheckListener checkListener;

    public AppraiseAdapter(@Nullable List<AppraiserRespons.Appraiser> data) {
        super(R.layout.select_appraise_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AppraiserRespons.Appraiser item) {
        // Each area name gets a trailing space, so areas A and B give "A B ". An empty area list
        // leaves the text blank.
        String type = "";
        for (AppraiserRespons.Appraiser.AreaBean bean : item.getArea()) {
            type += bean.getName() + " ";
        }
        helper.setText(R.id.appraise_name, item.getUser() != null ? item.getUser().getNickname() : "佚名")
                .setText(R.id.appraise_master, new SpanUtils().append("精通 ：").append(type).setForegroundColor(Color.RED).create())
                .setText(R.id.appraise_price, new SpanUtils().append("费用 ：￥").append(item.getCharge() + "").setForegroundColor(Color.RED).create());
        TextView view = helper.getView(R.id.appraise_authenticate_count);
        // The count is set as a hint, so it shows only while the view has no text of its own.
        view.setHint("已鉴定过" + item.getAppraiseCount() + "件宝贝");
        if (item.getUser() != null) {
            // The avatar is resized to a 48dp square and is neither read from nor written to
            // Picasso's memory cache.
            Picasso.with(mContext).load(item.getUser().getAvatar())
                    .placeholder(R.mipmap.ic_login_head_icon)
                    .resize(SizeUtils.dp2px(48), SizeUtils.dp2px(48))
                    .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                    .into(((ImageView) helper.getView(R.id.appraise_head_icon)));
        }

        // The checkbox is set from the item's own flag, so recycled rows show the right state.
        helper.setChecked(R.id.appraise_checkBox, item.isCheck());
        helper.getView(R.id.appraise_checkBox).setOnClickListener(v -> {
            // The position is read at click time rather than bind time.
            int pos = helper.getLayoutPosition();
            // Only a different earlier row is cleared; a second tap on the same row just toggles
            // it in check.
            if (selected != -1 && selected != pos) {
                unCheck(selected);
            }
            check(pos, item);
        });
    }

    public void setCheckListener(OnCheckListener listener) {
        this.checkListener = listener;
    }


    /**
     * The toggle lets a repeat tap uncheck the row. The listener receives the id, the charge and
     * the new state.
     */
    private void check(int pos, AppraiserRespons.Appraiser appraiser) {
        appraiser.setCheck(!appraiser.isCheck());
        notifyItemChanged(pos);
        selected = pos;
        if (checkListener != null)
            checkListener.check(appraiser.getId(), appraiser.getCharge(),appraiser.isCheck());
    }

    /**
     * Because onClick runs this before check, the listener first gets an empty id, zero charge and
     * false, then gets the new selection.
     */
    private void unCheck(int position) {
        getData().get(position).setCheck(false);
        notifyItemChanged(selected);
        if (checkListener != null)
            checkListener.check("", 0,false);
    }

    public interface OnCheckListener {
        //是否被选中
        void check(String appraiseId, float charge,boolean check);
    }

}
