/*
 * Drives drag-to-reorder and swipe for a PostCardPicAdapter through ItemTouchHelper, and forwards
 * each gesture phase to the adapter's hooks. Header, footer, empty and loading view types are
 * refused everywhere by isViewCreateByAdapter. They get zero movement flags and trigger no hooks.
 * When a drag or swipe starts, onSelectedChanged tags the item view and notifies the adapter, and
 * a drag also enlarges the item. clearView reads those tags afterwards to decide which end hook to
 * call and what to reset. Thresholds and direction flags are mutable fields read by
 * ItemTouchHelper on each gesture.
 */
package com.vellelio.juyiting.adapter.callback;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.mvp.postcart.PostCardPicAdapter;

public class ItemDragAndSwipeCallback extends ItemTouchHelper.Callback {
    PostCardPicAdapter mAdapter;
    
    /**
     * Fraction of the item's size a dragged item must move over another before a move is reported.
     */
    float mMoveThreshold = 0.1f;
    /**
     * Fraction of the item's width a swipe must pass to count. On a 400px-wide item, that means
     * 280px.
     */
    float mSwipeThreshold = .7f;
    
    /**
     * By default a drag may go in all four directions, while a swipe is allowed only toward END.
     */
    int mDragMoveFlags = (ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    int mSwipeMoveFlags = ItemTouchHelper.END;
    
    public ItemDragAndSwipeCallback(PostCardPicAdapter adapter) {
        mAdapter = adapter;
    }
    
    @Override
    public boolean isLongPressDragEnabled() {
        // Long-press cannot start a drag, so a drag begins only when ItemTouchHelper.startDrag is
        // called elsewhere.
        return false;
    }
    
    @Override
    public boolean isItemViewSwipeEnabled() {
        return mAdapter.isItemSwipeEnable();
    }
    
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The tags let clearView tell whether this holder was being dragged or swiped, because
        // clearView receives no action state. The 1.2 scale is undone there.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && !isViewCreateByAdapter(viewHolder)) {
            mAdapter.onItemDragStart(viewHolder);
            viewHolder.itemView.setScaleX(1.2f);
            viewHolder.itemView.setScaleY(1.2f);
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, true);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isViewCreateByAdapter(viewHolder)) {
            mAdapter.onItemSwipeStart(viewHolder);
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, true);
        }
        // The superclass is called last, after the adapter has been told and the view has been
        // tagged.
        super.onSelectedChanged(viewHolder, actionState);
    }
    
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (isViewCreateByAdapter(viewHolder)) {
            return;
        }
        // A missing tag counts as false, so holders that never began a drag or swipe skip both end
        // hooks.
        if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support) != null && (boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_dragging_support)) {
            mAdapter.onItemDragEnd(viewHolder);
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_dragging_support, false);
            viewHolder.itemView.setScaleX(1f);
            viewHolder.itemView.setScaleY(1f);
        }
        if (viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support) != null && (boolean) viewHolder.itemView.getTag(R.id.BaseQuickAdapter_swiping_support)) {
            mAdapter.onItemSwipeClear(viewHolder);
            viewHolder.itemView.setTag(R.id.BaseQuickAdapter_swiping_support, false);
        }
    }
    
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (isViewCreateByAdapter(viewHolder)) {
            //this Callback can't handle header or footer, or loading, MovementFlags is zero.
            return makeMovementFlags(0, 0);
        } else {
            return makeMovementFlags(mDragMoveFlags, mSwipeMoveFlags);
        }
        
    }
    
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        //Only the processing of the same type of two ViewHolder can be dragged
        return viewHolder.getItemViewType() == target.getItemViewType();
    }
    
    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos, RecyclerView.ViewHolder target, int toPos, int x, int y) {
        super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
        // Called only after onMove has returned true, so both holders share a view type.
        mAdapter.onItemDragMoving(viewHolder, target);
    }
    
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        if (!isViewCreateByAdapter(viewHolder)) {
            mAdapter.onItemSwiped(viewHolder);
        }
    }
    
    @Override
    public float getMoveThreshold(RecyclerView.ViewHolder viewHolder) {
        return mMoveThreshold;
    }
    
    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return mSwipeThreshold;
    }
    
    /**
     * set the threshold of the swipe. default is 0.7.
     */
    public void setSwipeThreshold(float swipeThreshold) {
        mSwipeThreshold = swipeThreshold;
    }
    
    /**
     * set the threshold of the drag. default is 0.1, The smaller the value, the greater the trigger sensitivity.
     */
    public void setMoveThreshold(float moveThreshold) {
        mMoveThreshold = moveThreshold;
    }
    
    public void setDragMoveFlags(int dragMoveFlags) {
        mDragMoveFlags = dragMoveFlags;
    }
    
    public void setSwipeMoveFlags(int swipeMoveFlags) {
        mSwipeMoveFlags = swipeMoveFlags;
    }
    
    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDrawOver(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // During a swipe the adapter draws into the strip the item has left uncovered. The clip
        // limits its drawing to that strip. The translate puts the strip's top-left at the origin,
        // so the adapter can draw starting at (0,0).
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && !isViewCreateByAdapter(viewHolder)) {
            View view = viewHolder.itemView;
            float x;
            c.save();
            // A positive dX means the item moved toward the right. The strip then runs from left
            // to left + dX.
            if (dX > 0) {
                c.clipRect(view.getLeft(), view.getTop(), view.getLeft() + dX, view.getBottom());
                x = view.getLeft();
            } else {
                // For an item spanning 0 to 400 with dX of -100, the clip covers x from 300 to 400
                // and the origin moves to x = 300.
                c.clipRect(view.getRight() + dX, view.getTop(), view.getRight(), view.getBottom());
                x = view.getRight() + dX;
            }
            c.translate(x, view.getTop());
            mAdapter.onItemSwiping(c, viewHolder, dX, dY, isCurrentlyActive);
            // restore undoes the clip and the translate, leaving the canvas as it was for the
            // drawing that follows.
            c.restore();
        }
    }
    
    private boolean isViewCreateByAdapter(RecyclerView.ViewHolder viewHolder){
        int itemViewType = viewHolder.getItemViewType();
        // These four view types belong to the adapter's own header, footer, empty and loading rows
        // rather than to data items.
        return itemViewType == mAdapter.HEADER_VIEW
                || itemViewType==mAdapter.FOOTER_VIEW
                || itemViewType==mAdapter.EMPTY_VIEW
                || itemViewType==mAdapter.LOADING_VIEW;
    }
}
