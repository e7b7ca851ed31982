/*
 * Binds a live-room message list with two row layouts, chosen per item by getItemType: chat lines
 * that show nick and message, and join rows that show only the nick. addData keeps the list pinned
 * to the newest row when the user is already near the bottom. When the user has scrolled further
 * up, it leaves the scroll position alone so that reading older messages is not interrupted.
 */
package com.vellelio.juyiting.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.LiveItemMessage;

import java.util.List;

public class VideoActivityMessageAdapter extends BaseMultiItemQuickAdapter<LiveItemMessage, BaseViewHolder> {
    public static final int ITEM_TYPE_MESSAGE = 0;
    public static final int ITEM_TYPE_ADD_USER = 1;

    public VideoActivityMessageAdapter(@Nullable List<LiveItemMessage> data) {
        super(data);
        addItemType(ITEM_TYPE_MESSAGE, R.layout.video_message_item);
        addItemType(ITEM_TYPE_ADD_USER, R.layout.video_message_add_user_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveItemMessage item) {
        // Item types other than the two registered in the constructor are left unbound.
        switch (item.getItemType()){
            case ITEM_TYPE_MESSAGE:
                convertMessageItem(helper, item);
                break;
            case ITEM_TYPE_ADD_USER:
                convertAddUserItem(helper, item);
                break;
        }
    }

    private void convertMessageItem(BaseViewHolder helper, LiveItemMessage item) {
        // The ": " suffix on the nick separates it from the message text in the chat layout.
        helper
                .setText(R.id.message_item_message, item.getMessage())
                .setText(R.id.message_item_nick_name, item.getNickName() + ": ");
    }

    /**
     * Join rows set only the nick; the rest of the line comes from the layout itself.
     */
    private void convertAddUserItem(BaseViewHolder helper, LiveItemMessage item) {
        helper
                .setText(R.id.message_item_nick_name, item.getNickName());
    }

    @Override
    public void addData(@NonNull LiveItemMessage data) {
        // The check runs before super.addData because the size grows afterwards. Example: with 10
        // rows and last visible position 7, 7 >= 10 - 3, so the view follows; after the add it
        // scrolls to position 10.
        boolean isRefresh = false;
        if (this.mData != null) {
            // 判断是否需定位到最新一行
            RecyclerView.LayoutManager manager = getRecyclerView().getLayoutManager();
            // The adapter must be attached to a RecyclerView here, and any layout manager other
            // than a LinearLayoutManager never auto-scrolls.
            if (manager instanceof LinearLayoutManager && ((LinearLayoutManager) manager).findLastVisibleItemPosition() >= mData.size() - 3) {
                isRefresh = true;
            }

        }
        super.addData(data);
        if (isRefresh) {
            getRecyclerView().scrollToPosition(mData.size() - 1);
        }
    }
}
