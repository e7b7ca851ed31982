/*
 * Displays a fixed set of images in a RecyclerView grid with no add button and no delete badge,
 * loading each path through the ImagePicker singleton's image loader. setImages copies the given
 * list, so later changes by the caller do not show until setImages runs again, and getImages
 * returns that copy. A cell tap reports the item and position stored by that cell's latest bind.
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

public class ImageShowAdapter extends RecyclerView.Adapter<ImageShowAdapter.SelectedPicViewHolder> {


    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    private int maxImgCount;//允许选择图片最大数

    /**
     * The context is cast to Activity when images load, so an Activity must be passed.
     */
    public ImageShowAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
    }

    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image_show,
                parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, final int position) {
        holder.bind(position);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Giving each position its own view type means a holder is only reused for the position it
        // was created for.
        return position;
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img;
        private ImageItem imageItem;
        private int clickPosition;

        public SelectedPicViewHolder(View view) {
            super(view);
            this.iv_img = (ImageView) view.findViewById(R.id.iv_img);
        }

        public void bind(int position){
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(itemView, imageItem, clickPosition);
                }
            });
            // This local shadows the field of the same name; the field is set from it at the end
            // of bind so that the click listener reports this item.
            ImageItem imageItem = mData.get(position);
            ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, imageItem.path, iv_img, 0, 0);
            clickPosition = position;
            this.imageItem = imageItem;

        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, ImageItem data, int position);
    }

}
