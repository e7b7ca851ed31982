/*
 * Shows picked feedback images in a grid. It keeps a copy of the list and, while there is room
 * below maxImgCount, appends an empty ImageItem whose null path marks an add tile. Each row binds
 * either the add icon or the picture with a delete button. Taps are forwarded to the item and
 * delete listeners with the row's item and position. Callers push images in through setImages and
 * read the real selection back through getImages, which strips the add tile.
 */
package com.vellelio.juyiting.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.vellelio.juyiting.R;

import java.util.ArrayList;
import java.util.List;

public class FeedbackImagePickerAdapter extends RecyclerView.Adapter<FeedbackImagePickerAdapter.SelectedPicViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    private int maxImgCount;
    private OnRecyclerViewItemClickListener listener;
    private OnRecyclerViewDeteteClickListener deleteListener;

    /**
     * True when setImages started with fewer items than maxImgCount, meaning the last entry is
     * treated as the add tile.
     */
    private boolean isAdded;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 添加删除事件监听
     *
     * @param deleteListener
     */
    public void setOnItemDeleteListener(OnRecyclerViewDeteteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setImages(List<ImageItem> data) {
        this.mData = new ArrayList<>(data);


        // A trailing item with a null path already is an add tile, so a second one is not
        // appended; an empty list always needs one.
        boolean needAdd = mData.size() <= 0 || mData.get(mData.size() - 1).path != null; //是否需要添加图片的标志,默认为true

        // getItemCount reads mData, so this counts the items before the tile is added: with
        // maxImgCount 3, two pictures become three entries and isAdded is true, while three
        // pictures stay three with no tile.
        if (getItemCount() < maxImgCount) {
            if (needAdd) {
                mData.add(new ImageItem());
            }
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        //由于图片未选满时，最后一张显示添加图片,因此这个方法返回真正的已选图片
        if (isAdded) {
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            // With no add tile this returns the adapter's own list, not a copy.
            return mData;
        }
    }

    public FeedbackImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        mContext = context;
        // maxImgCount must be set before setImages, which compares against it.
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_feedback_img, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedbackImagePickerAdapter.SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not recycled between positions.
        return position;
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_img;
        private ImageView iv_delete;

        private ImageItem imageItem;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = itemView.findViewById(R.id.iv_img);
            iv_delete = itemView.findViewById(R.id.iv_delete);
        }

        public void bind(final int clickPosition) {

            iv_delete.setVisibility(View.GONE);

            // The listeners read clickPosition and imageItem from the holder when tapped, and bind
            // assigns those fields at its end, so a tap reports the latest bound item.
            itemView.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(itemView, imageItem, this.clickPosition);
                }
            });

            ImageItem item = mData.get(clickPosition);
            if (item.path == null) {
                iv_img.setImageResource(R.mipmap.iconadd);//加号
            } else {
                iv_delete.setVisibility(View.VISIBLE);
                iv_delete.setOnClickListener(view -> {
                    if (deleteListener != null) {
                        deleteListener.onDeleteClick(itemView, imageItem, this.clickPosition);
                    }
                });

                // The context is cast to Activity here, so the adapter must be built with an
                // Activity.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
            }

            this.clickPosition = clickPosition;
            this.imageItem = item;
        }
    }

    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, ImageItem item, int position);
    }

    public interface OnRecyclerViewDeteteClickListener {

        void onDeleteClick(View view, ImageItem item, int position);
    }
}
