/*
 * Shows a list of ImageItems as thumbnails. While the count is under maxImgCount, an extra empty
 * ImageItem sits at the end of mData as the add tile. setImages rebuilds mData and the isAdded
 * flag together, and getImages strips the tile again. Each view holder decides from isAdded and
 * its position whether to draw the add icon or load the picture through ImagePicker's image
 * loader.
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

/**
 * Plain picture grid for a picker: the chosen pictures and, while fewer than maxImgCount, an add
 * tile at the end. A tap reports the picture's position, or -1 for the add tile.
 */
public class ImagePickerNorAdapter extends RecyclerView.Adapter<ImagePickerNorAdapter.SelectedPicViewHolder> {
    private static final int ADD_POSITION = -1;
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int maxImgCount;
    private List<ImageItem> mData;
    /**
     * True when the last entry of mData is the add tile rather than a picture.
     */
    private boolean isAdded;
    private OnRecyclerViewItemClickListener listener;

    public ImagePickerNorAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /** Shows a copy of data, plus the add tile while under the limit. */
    public void setImages(List<ImageItem> data) {
        // data must not be null; because mData is a new list, the caller's list never receives the
        // tile.
        mData = new ArrayList<>(data);
        // Example: with maxImgCount 9, three pictures give four rows, the last being the add tile.
        // Nine or more pictures give no tile.
        if (mData.size() < maxImgCount) {
            mData.add(new ImageItem());
            isAdded = true;
        } else {
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    /** The chosen pictures, without the add tile. */
    public List<ImageItem> getImages() {
        // With the tile, this returns a copy without the last entry, e.g. 3 of 4 rows. Without the
        // tile, it returns mData itself rather than a copy.
        return isAdded ? new ArrayList<>(mData.subList(0, mData.size() - 1)) : mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivImg;

        public SelectedPicViewHolder(View view) {
            super(view);
            ivImg = (ImageView) view.findViewById(R.id.iv_img);
        }

        void bind(final int position) {
            // Only when isAdded is the last row, at position getItemCount() - 1, treated as the
            // tile; for example, 4 rows give the tile at position 3.
            final boolean addTile = isAdded && position == getItemCount() - 1;
            if (addTile) {
                ivImg.setImageResource(R.mipmap.iconadd);
            } else {
                // The cast requires the adapter's context to be an Activity.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, mData.get(position).path, ivImg, 0, 0);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(v, addTile ? ADD_POSITION : position);
                }
            });
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
