/*
 * Shows picked images in a RecyclerView grid, where an item with a null path is drawn as an add
 * button and every other item gets a delete badge. The caller owns the list: setImages keeps the
 * given list itself and getImages returns that same list, so changes made outside need setImages
 * or a notify call before they show. Taps on a cell and on its delete badge go to two separate
 * listeners, which receive the item and position recorded by the latest bind. Paths starting with
 * "http" load through Glide; all others go through the ImagePicker singleton's loader.
 */
package com.vellelio.juyiting.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.vellelio.juyiting.R;

import java.util.List;

public class ImageAddAdapter extends RecyclerView.Adapter<ImageAddAdapter.SelectedPicViewHolder> {


    /**
     * Receives taps on any cell, including the add-button cell; while it is null, taps are
     * ignored.
     */
    private OnRecyclerViewItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    private OnRecyclerViewDeteteClickListener deleteListener;

    public void setOnItemDeleteListener(OnRecyclerViewDeteteClickListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    private Context mContext;
    private LayoutInflater mInflater;
    private List<ImageItem> mData;
    private int maxImgCount;//允许选择图片最大数
    private boolean isAdded;//是否额外添加了最后一个图片

    /**
     * The context is later cast to Activity when images load, so an Activity has to be passed
     * here.
     */
    public ImageAddAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
    }

    public void setImages(List<ImageItem> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return mData;
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_add_image,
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

    /**
     * Returning the position gives each position its own view type, so a holder created for one
     * position is only reused for that same position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img, iv_delete;
        private TextView iv_text;
        private ImageItem imageItem;
        private int clickPosition;

        public SelectedPicViewHolder(View view) {
            super(view);
            this.iv_img = (ImageView) view.findViewById(R.id.iv_img);
            this.iv_text = (TextView) view.findViewById(R.id.iv_text);
            this.iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        }

        public void bind(int position) {
            this.iv_text.setVisibility(View.GONE);
            this.iv_delete.setVisibility(View.GONE);
            // The listener reads imageItem and clickPosition when the tap happens, not when bind
            // runs, so it reports whatever the end of the latest bind stored.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(itemView, imageItem, clickPosition);
                }
            });
            ImageItem item = mData.get(position);
            // A null path marks the add-button cell, which keeps the delete badge hidden by the
            // reset above.
            if (item.path == null) {
                iv_img.setImageResource(R.mipmap.icon_add);
            } else {
                iv_delete.setVisibility(View.VISIBLE);
                iv_delete.setOnClickListener(v -> {
                    if (deleteListener != null) {
                        deleteListener.onDeleteClick(itemView, imageItem, clickPosition);
                    }
                });
                if (item.path.startsWith("http")){
                    Glide.with((Activity) mContext)
                            .load(item.path)
                            .apply(new RequestOptions()
                                    .placeholder(R.drawable.ic_community_default)
                                    .centerCrop())
                            .into(iv_img);
                }else{

                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
                }
            }

            clickPosition = position;
            this.imageItem = item;
        }
    }


    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, ImageItem data, int position);
    }

    public interface OnRecyclerViewDeteteClickListener {
        void onDeleteClick(View view, ImageItem data, int position);
    }
}
