/*
 * Shows picked images in a RecyclerView, capped at a maximum count, with optional click and delete
 * callbacks. setImages copies the incoming list into a fresh internal list and refreshes. Each
 * holder's bind shows the add icon for an entry with a null path; otherwise it loads the path
 * through Glide for web addresses and through ImagePicker's loader for the rest.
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

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.SelectedPicViewHolder> {
    private List<ImageItem> mData;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;
    private int maxImgCount;
    private OnRecyclerViewDeteteClickListener deleteListener;
    private boolean isAdded;

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemDeleteListener(OnRecyclerViewDeteteClickListener listener) {
        this.deleteListener = listener;
    }

    /**
     * Copies at most maxImgCount entries in order, so 12 items with a max of 9 keep the first 9; a
     * null list throws NullPointerException at data.size().
     */
    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>();
        if (data.size() > maxImgCount) {
            for (int i = 0; i < maxImgCount; i++) {
                mData.add(data.get(i));
            }
        } else {
            for (int i = 0; i < data.size(); i++) {
                mData.add(data.get(i));
            }
        }
        notifyDataSetChanged();
    }

    /**
     * When isAdded is true the last entry is left out of a new copy; otherwise the internal list
     * itself is returned, so changes to it affect the adapter.
     */
    public List<ImageItem> getImages() {
        if (isAdded) {
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    public ImageAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        mContext = context;
        // maxImgCount must be set before setImages runs, since the copy is capped by it; left at
        // its default 0 the list would come out empty.
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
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

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, ImageItem data, int position);
    }

    public interface OnRecyclerViewDeteteClickListener {
        void onDeleteClick(View view, ImageItem data, int position);
    }


    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_img, iv_delete;
        private TextView iv_text;
        private int clickPosition;
        private ImageItem imageItem;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_img);
            iv_text = (TextView) itemView.findViewById(R.id.iv_text);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);

        }


        public void bind(int pos) {
            // Both extras are reset to GONE on each bind, so a holder never keeps the delete
            // button from a previous image.
            iv_text.setVisibility(View.GONE);
            iv_delete.setVisibility(View.GONE);
            // The listener reads the clickPosition and imageItem fields, which are assigned at the
            // end of bind, so a click reports the latest bound position and entry.
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(itemView, imageItem, clickPosition);
                }

            });
            ImageItem imageItem = mData.get(pos);
            // An entry with a null path is drawn as the add tile and gets no delete button.
            if (imageItem.path == null) {
                iv_img.setImageResource(R.mipmap.store_icon_add);
            } else {
                iv_delete.setVisibility(deleteListener != null ? View.VISIBLE : View.GONE);
                iv_delete.setOnClickListener(v -> {
                    if (deleteListener != null) {
                        deleteListener.onDeleteClick(itemView, imageItem, clickPosition);
                    }
                });
                if (imageItem.path.startsWith("http")) {
                    // Both loaders cast mContext to Activity, so the adapter must be built with an
                    // Activity context or binding throws ClassCastException.
                    Glide.with((Activity) mContext)
                            .load(imageItem.path)
                            .apply(new RequestOptions().placeholder(R.drawable.ic_community_default).centerCrop())
                            .into(iv_img);
                } else {
                    ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, imageItem.path, iv_img, 0, 0);
                }
            }
            this.clickPosition = pos;
            this.imageItem = imageItem;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each position its own view type, so a holder is only ever
        // reused for the same position.
        return position;
    }
}
