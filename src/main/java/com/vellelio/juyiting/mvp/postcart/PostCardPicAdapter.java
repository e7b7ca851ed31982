/*
 * Shows the chosen pictures for a post in a RecyclerView, with real image cells and placeholder
 * cells in one list. The user can delete, drag to reorder or swipe away items. Binding loads each
 * picture and, when drag is enabled, also attaches drag triggers. The onItemDrag and onItemSwipe
 * hooks take view holders, change mData in place, notify the RecyclerView and forward to optional
 * listeners. Nothing can be dragged until enableDragItem has been called.
 */
package com.vellelio.juyiting.mvp.postcart;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.listener.OnItemSwipeListener;
import com.yanzhenjie.album.task.DefaultAlbumLoader;
import com.vellelio.juyiting.R;

import java.util.Collections;
import java.util.List;

public class PostCardPicAdapter extends BaseMultiItemQuickAdapter<ImageCardFile, BaseViewHolder> {
    /**
     * Placeholder type: mapped to the empty layout, skipped by convert and never given drag
     * triggers.
     */
    public static final int KEY_EMPT_ITEM = -1;
    /**
     * Type for real pictures, and the default type of ImageCardFile.
     */
    public static final int KEY_DEFAULT_ITEM = 200;
    
    public PostCardPicAdapter(List<ImageCardFile> data) {
        super(data);
        addItemType(KEY_EMPT_ITEM, R.layout.post_card_empt_view);
        addItemType(KEY_DEFAULT_ITEM, R.layout.post_card_default_view);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, ImageCardFile item) {
        // Only default items are bound; placeholder rows keep their layout exactly as inflated.
        switch (item.getItemType()) {
            case KEY_DEFAULT_ITEM:
                convertDefault(helper, item);
            default:
        }
    }
    
    protected void convertDefault(final BaseViewHolder helper, ImageCardFile item) {
        final ImageView thumbnail = helper.getView(R.id.select_iamge);
        // Media type 1 goes straight to Glide as a centre-cropped 100 dp square. Every other type
        // is drawn by the album library's loader.
        if (item.getMediaType() == 1) {
            Glide.with(mContext).load(item.getPath())
                    .apply(new RequestOptions()
                            .dontAnimate()
                            .centerCrop()
                            .override(SizeUtils.dp2px(100), SizeUtils.dp2px(100))
                    )
                    .into(thumbnail);
        } else {
            DefaultAlbumLoader loader = DefaultAlbumLoader.getInstance();
            loader.loadAlbumFile(thumbnail, item, 0, 0);
        }
        // The position is read when the click happens, so delete still hits the right item after
        // earlier items have moved or been removed.
        helper.getView(R.id.select_delete)
                .setOnClickListener(v -> {
                    remove(helper.getLayoutPosition());
                });
    }
    
    
    /*====================各种详细显示分割线,开始================================*/
    
    private static final String ERROR_NOT_SAME_ITEMTOUCHHELPER = "Item drag and item swipe should pass the same ItemTouchHelper";
    
    /**
     * 0 means no toggle view: the long-click listener then goes on the whole row instead.
     */
    private static final int NO_TOGGLE_VIEW = 0;
    
    protected ItemTouchHelper mItemTouchHelper;
    protected OnItemDragListener mOnItemDragListener;
    protected OnItemSwipeListener mOnItemSwipeListener;
    /**
     * Defaults to the thumbnail, but enableDragItem(helper) resets it to NO_TOGGLE_VIEW.
     */
    protected int mToggleViewId = R.id.select_iamge;
    protected View.OnTouchListener mOnToggleViewTouchListener;
    protected View.OnLongClickListener mOnToggleViewLongClickListener;

    protected boolean itemDragEnabled = false;
    protected boolean itemSwipeEnabled = false;
    /**
     * Long press starts a drag by default. setToggleDragOnLongPress(false) switches to a drag on
     * touch-down.
     */
    protected boolean mDragOnLongPress = true;
    
    
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int positions) {
        super.onBindViewHolder(holder, positions);
        int viewType = holder.getItemViewType();
        // Drag triggers go only on real picture rows; loading, header, empty, footer and
        // placeholder rows are skipped. The holder is stored as a view tag so the shared listener
        // can find which row to drag.
        if (mItemTouchHelper != null && itemDragEnabled
                && viewType != BaseQuickAdapter.LOADING_VIEW
                && viewType != BaseQuickAdapter.HEADER_VIEW
                && viewType != BaseQuickAdapter.EMPTY_VIEW
                && viewType != BaseQuickAdapter.FOOTER_VIEW
                && viewType != KEY_EMPT_ITEM
                ) {
            // With a toggle id, the listener goes on that child view, long-click or touch
            // depending on mDragOnLongPress. If the child is missing, the row gets no drag
            // trigger.
            if (mToggleViewId != NO_TOGGLE_VIEW) {
                final View toggleView = holder.getView(mToggleViewId);
                if (toggleView != null) {
                    toggleView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
                    if (mDragOnLongPress) {
                        toggleView.setOnLongClickListener(mOnToggleViewLongClickListener);
                    } else {
                        toggleView.setOnTouchListener(mOnToggleViewTouchListener);
                    }
                }
            } else {
                // Without a toggle id, the whole row always gets the long-click listener, whatever
                // mDragOnLongPress says.
                holder.itemView.setTag(R.id.BaseQuickAdapter_viewholder_support, holder);
                holder.itemView.setOnLongClickListener(mOnToggleViewLongClickListener);
            }
        }
    }
    
    public void setToggleViewId(int toggleViewId) {
        mToggleViewId = toggleViewId;
    }
    
    /**
     * Creates exactly one of the two listeners and clears the other, so onBindViewHolder attaches
     * the active mode. It must run before binding or the attached listener is null; enableDragItem
     * calls it.
     */
    public void setToggleDragOnLongPress(boolean longPress) {
        mDragOnLongPress = longPress;
        if (mDragOnLongPress) {
            mOnToggleViewTouchListener = null;
            mOnToggleViewLongClickListener = new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (mItemTouchHelper != null && itemDragEnabled) {
                        RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support);
                        mItemTouchHelper.startDrag(vh);
                    }
                    // Returning true consumes the long press even when drag is off.
                    return true;
                }
            };
        } else {
            mOnToggleViewTouchListener = new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        // Rechecked when the touch happens. Returning false lets other handlers
                        // get the event when no drag starts.
                        if (!mDragOnLongPress) {
                            if (mItemTouchHelper != null && itemDragEnabled) {
                                RecyclerView.ViewHolder vh = (RecyclerView.ViewHolder) v.getTag(R.id.BaseQuickAdapter_viewholder_support);
                                mItemTouchHelper.startDrag(vh);
                                return true;
                            }
                        }
                    }
                    return false;
                }
            };
            mOnToggleViewLongClickListener = null;
        }
    }
    
    /**
     * Drag starts from anywhere on the row by long press, because the toggle id becomes
     * NO_TOGGLE_VIEW.
     */
    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper) {
        enableDragItem(itemTouchHelper, NO_TOGGLE_VIEW, true);
    }

    public void enableDragItem(@NonNull ItemTouchHelper itemTouchHelper, int toggleViewId, boolean dragOnLongPress) {
        itemDragEnabled = true;
        mItemTouchHelper = itemTouchHelper;
        setToggleViewId(toggleViewId);
        setToggleDragOnLongPress(dragOnLongPress);
    }
    
    /**
     * Views bound earlier keep their listeners, but those do nothing while the helper is null and
     * the flag is false.
     */
    public void disableDragItem() {
        itemDragEnabled = false;
        mItemTouchHelper = null;
    }
    
    public boolean isItemDraggable() {
        return itemDragEnabled;
    }

    public void enableSwipeItem() {
        itemSwipeEnabled = true;
    }
    
    public void disableSwipeItem() {
        itemSwipeEnabled = false;
    }
    
    public boolean isItemSwipeEnable() {
        return itemSwipeEnabled;
    }
    
    public void setOnItemDragListener(OnItemDragListener listener) {
        mOnItemDragListener = listener;
    }
    
    /**
     * Turns an adapter position into an mData index by subtracting header rows; e.g. with one
     * header, adapter position 3 is mData index 2.
     */
    public int getViewHolderPosition(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.getAdapterPosition() - getHeaderLayoutCount();
    }
    
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }
    
    /**
     * Moves the dragged entry one neighbour swap at a time, which shifts every item in between.
     * E.g. moving from 0 to 3 in [A,B,C,D] swaps 0-1, 1-2 and 2-3, giving [B,C,D,A].
     */
    public void onItemDragMoving(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        int from = getViewHolderPosition(source);
        int to = getViewHolderPosition(target);
        
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        int toViewAdapterPosition = target.getAdapterPosition();
        int fromViewAdapterPosition = source.getAdapterPosition();
        // notifyItemMoved takes adapter positions, which include headers, while the listener below
        // gets mData indexes.
        notifyItemMoved(fromViewAdapterPosition, toViewAdapterPosition);
        
        if (mOnItemDragListener != null && itemDragEnabled) {
            mOnItemDragListener.onItemDragMoving(source, from, target, to);
        }
    }
    
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemDragListener != null && itemDragEnabled) {
            int pos = getViewHolderPosition(viewHolder);
            mOnItemDragListener.onItemDragEnd(viewHolder, pos);
        }
    }

    public void setOnItemSwipeListener(OnItemSwipeListener listener){
        mOnItemSwipeListener = listener;
    }
    
    public void onItemSwipeStart(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemSwipeListener != null && itemSwipeEnabled) {
            mOnItemSwipeListener.onItemSwipeStart(viewHolder, getViewHolderPosition(viewHolder));
        }
    }
    
    public void onItemSwipeClear(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemSwipeListener != null && itemSwipeEnabled) {
            int pos = getViewHolderPosition(viewHolder);
            mOnItemSwipeListener.clearView(viewHolder, pos);
        }
    }
    
    /**
     * The listener gets the item before it is removed. The callback needs a listener and swiping
     * enabled, but the entry is removed from mData either way, then notified by adapter position.
     */
    public void onItemSwiped(RecyclerView.ViewHolder viewHolder) {
        if (mOnItemSwipeListener != null && itemSwipeEnabled) {
            mOnItemSwipeListener.onItemSwiped(viewHolder, getViewHolderPosition(viewHolder));
        }
        int pos = getViewHolderPosition(viewHolder);
        //删除
        mData.remove(pos);
        //刷新
        notifyItemRemoved(viewHolder.getAdapterPosition());
    }
    
    /**
     * Only forwards the drawing offsets; the adapter itself draws nothing.
     */
    public void onItemSwiping(Canvas canvas, RecyclerView.ViewHolder viewHolder,
                              float dX, float dY, boolean isCurrentlyActive) {
        if (mOnItemSwipeListener != null && itemSwipeEnabled) {
            mOnItemSwipeListener.onItemSwipeMoving(canvas, viewHolder, dX, dY, isCurrentlyActive);
        }
    }
    
    /*===================各种详细显示分割线,结束=================================*/
}
