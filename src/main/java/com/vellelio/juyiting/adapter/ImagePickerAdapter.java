/*
 * Shows picked images in a RecyclerView grid, captions the first four cells, and keeps at most one
 * trailing add button (an ImageItem with a null path) while fewer than maxImgCount images are
 * present. setImages copies the incoming list, appends or removes that placeholder and records in
 * isAdded whether it exists. getImages strips it again, so callers get only real images. Cell and
 * delete-badge taps go to separate listeners, with the item and position from the latest bind.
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

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.vellelio.juyiting.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {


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
    /**
     * After setImages finishes, true means the last entry of mData is a placeholder that this
     * adapter keeps; inside setImages it first holds whether the incoming list lacks one.
     */
    private boolean isAdded;//是否额外添加了最后一个图片

    public ImagePickerAdapter(Context context, List<ImageItem> data, int maxImgCount) {
        mContext = context;
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(context);
        setImages(data);
    }

    public void setImages(List<ImageItem> data) {
        mData = new ArrayList<>(data);
        // An existing trailing placeholder is recognised only in lists longer than four; shorter
        // lists are treated as having none and get one appended if they are below the limit.
        if (mData.size() > 4 && mData.get(mData.size() - 1).path == null) {
            isAdded = false;//最后一项已经是添加按钮
        } else {
            isAdded = true;
        }
        // Compares the count of real images with the limit. With maxImgCount 9, three images give
        // 3 < 9, so a placeholder is appended (4 cells). Nine images give 9, not below the limit,
        // so none is added. Five images plus a trailing placeholder give 6 - 1 = 5, so the
        // existing placeholder stays.
        if (getItemCount() - (isAdded ? 0 : 1) < maxImgCount) {
            if (isAdded)
                mData.add(new ImageItem());//额外添加一个按钮，未达到限制数
            isAdded = true;
        } else {
            if (!isAdded)
                mData.remove(mData.size() - 1);//已有的添加按钮不再需要
            isAdded = false;//已经达到了限制数
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        if (isAdded) {
            // Returns a copy without the placeholder; when there is no placeholder, the adapter's
            // own list is returned instead.
            return new ArrayList<>(mData.subList(0, mData.size() - 1));
        } else {
            return mData;
        }
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image,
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
            // Captions depend only on position, so whatever sits in cells 0 to 3 gets one,
            // including the add button.
            if (position == 0) {
                iv_text.setText("整体");
                iv_text.setVisibility(View.VISIBLE);
            } else if (position == 1) {
                iv_text.setText("局部");
                iv_text.setVisibility(View.VISIBLE);
            } else if (position == 2 || position == 3) {
                iv_text.setText("细节");
                iv_text.setVisibility(View.VISIBLE);
            } else {
                iv_text.setVisibility(View.GONE);
            }
            iv_delete.setVisibility(View.GONE);
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(itemView, imageItem, clickPosition);
                }
            });
            ImageItem item = mData.get(position);
            if (item.path == null) {
                iv_img.setImageResource(R.mipmap.iconadd);
            } else {
                iv_delete.setVisibility(View.VISIBLE);
                iv_delete.setOnClickListener(v -> {
                    if (deleteListener != null) {
                        deleteListener.onDeleteClick(itemView, imageItem, clickPosition);
                    }
                });
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, item.path, iv_img, 0, 0);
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
