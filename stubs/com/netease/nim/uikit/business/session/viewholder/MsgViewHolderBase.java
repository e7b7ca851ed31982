// Stand-in for NetEase's IM UI kit (com.netease.nim.uikit.business.session.viewholder): base of a
// chat row. A subclass names its content layout, finds its views in inflateContentView and fills
// them from `message` in bindContentView (or bindHolder).
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public abstract class MsgViewHolderBase {

    protected final BaseMultiItemFetchLoadAdapter adapter;
    protected Context context;
    /** The inflated content layout. */
    protected View view;
    protected IMMessage message;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter adapter) {
        this.adapter = adapter;
    }

    protected abstract int getContentResId();

    protected abstract void inflateContentView();

    protected abstract void bindContentView();

    /** A code the subclass may use to tell its kind of row apart. */
    protected int getViewType() {
        return 0;
    }

    /** Middle items (tips, headers) are centred instead of left/right aligned. */
    protected boolean isMiddleItem() {
        return false;
    }

    protected void bindHolder(BaseViewHolder holder) {
    }

    protected boolean isReceivedMessage() {
        return message != null && message.getDirect() == MsgDirectionEnum.In;
    }

    protected View inflateContent(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(getContentResId(), parent, false);
    }

    public BaseMultiItemFetchLoadAdapter getAdapter() {
        return adapter;
    }

    /** Binds one message to the row; the holder's item view must be a FrameLayout. */
    public void convert(BaseViewHolder holder, IMMessage data) {
        FrameLayout container = (FrameLayout) holder.getConvertView();
        context = holder.getContext();
        message = data;
        if (view == null) {
            view = inflateContent(container);
            container.addView(view);
            inflateContentView();
        }
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (isMiddleItem()) {
            lp.gravity = Gravity.CENTER_HORIZONTAL;
        } else {
            lp.gravity = data.getDirect() == MsgDirectionEnum.In ? Gravity.START : Gravity.END;
        }
        view.setLayoutParams(lp);
        bindHolder(holder);
        bindContentView();
    }
}
