/*
 * Backs a picker grid of up to a set number of images plus one video, all kept in mData. The list
 * holds the picked images first, then at most one empty add slot (path null), and the video entry
 * last. setImages builds that layout, and until it runs the list is empty and nothing is shown.
 * Each holder's bind draws a thumbnail or placeholder and sends taps to the listener. Deleting
 * edits mData in place and keeps the add slot in step, while getImageLists, getVideoItem and
 * getNeedUploadFile read results back from the same list.
 */
package com.vellelio.juyiting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.imagepicker.bean.ImageItem;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.base.Contain;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageVideoAdapter extends RecyclerView.Adapter<ImageVideoAdapter.SelectedPicViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Order is the picked images, then an optional empty add slot, then the video item as the
     * final element.
     */
    private ArrayList<ImageItem> mData = new ArrayList<>();
    private int maxImgCount;               //允许选择图片最大数

    private boolean isAdded;

    private OnRecyclerViewItemClickListener listener;
    private OnRecyclerViewDeteteClickListener deleteListener;

    public interface OnRecyclerViewItemClickListener {

        void showImageDialog(int position);

        void showVideoDialog(int position);

        void onImageClick(View view, ImageItem data, int position);

        void onVideoClick(View view, ImageItem data, int position);

    }

    public interface OnRecyclerViewDeteteClickListener {

        void onDeleteClick(View view, ImageItem data, int position);

    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setOnItemDeleteListener(OnRecyclerViewDeteteClickListener listener) {
        this.deleteListener = listener;
    }

    public ImageVideoAdapter(Context mContext, int maxImgCount) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.maxImgCount = maxImgCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so RecyclerView never reuses
        // one position's holder for another.
        return position;
    }

    /**
     * 设置数据集
     *
     * @param img
     * @param video
     */
    public void setImages(List<ImageItem> img, ImageItem video) {
        // Only the list is copied; the items are the caller's objects, so clearing a path on
        // delete also changes them for the caller.
        this.mData = new ArrayList<>(img);

        if (this.mData.size() == 0) {
            // An empty selection still gets one add slot so the first image can be picked.
            this.mData.add(new ImageItem(0));
        } else if (this.mData.get(this.mData.size() - 1).path == null) {
            //什么也不做,相当于不添加
        } else if (getItemCount() < maxImgCount) {
            // getItemCount counts only images here because the video is not added yet; with
            // maxImgCount 3 and two picked images, 2 < 3 appends a slot giving [img, img, add,
            // video], while three images add no slot.
            this.mData.add(new ImageItem(0));
        }
        // Appended even when it has no path, so after this call the last index is always the video
        // slot.
        this.mData.add(video);

        notifyDataSetChanged();
    }

    /**
     * 添加和删除视频的情况刷新一下
     */
    public void notifyVideoChanged() {
        // The video sits at the last index, so only that row is redrawn.
        notifyItemChanged(mData.size() - 1);
    }

    /**
     * Keeps entries of type 0 with a non-null path, which leaves out the empty add slot; with no
     * data the result is an empty list.
     */
    public ArrayList<ImageItem> getImageLists() {
        ArrayList<ImageItem> imageItems;
        if (mData.size() > 0) {
            imageItems = new ArrayList<>();
            for (ImageItem imageItem : mData) {
                if (imageItem.type == 0) {
                    if (imageItem.path != null) {
                        imageItems.add(imageItem);
                    }
                }
            }
        } else {
            imageItems = new ArrayList<>();
        }
        return imageItems;
    }

    /**
     * Returns the video slot at the end; before any data is set it returns a fresh ImageItem(1)
     * that the adapter does not hold.
     */
    public ImageItem getVideoItem() {
        if (mData.size() > 0) {
            return mData.get(mData.size() - 1);
        } else {
            return new ImageItem(1);
        }
    }

    /**
     * Unlike getImageLists this tests urlPath, not path, so a picked image without an upload
     * address is left out.
     */
    public ArrayList<String> getNeedUploadFile() {
        ArrayList<String> needUploadFile = new ArrayList<>();
        if (mData.size() > 0) {
            for (ImageItem imageItem : mData) {
                //如果类型为图片并且上传地址不为空，加入到需要上传的队列里去
                if (imageItem.type == 0) {
                    if (imageItem.urlPath != null) {
                        needUploadFile.add(imageItem.urlPath);
                    }
                }
            }
        }
        return needUploadFile;
    }

    @NonNull
    @Override
    public ImageVideoAdapter.SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.item_image_video, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageVideoAdapter.SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        private ImageItem imageItem;
        private ImageView iv_img;
        private ImageView iv_play;
        private TextView iv_text;
        private ImageView iv_delete;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);

            iv_img = itemView.findViewById(R.id.iv_img);
            iv_text = itemView.findViewById(R.id.iv_text);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_play = itemView.findViewById(R.id.iv_play);

        }

        public void bind(final int position) {
            // Both click handlers below use this position as bound, not one looked up at tap time.
            final ImageItem item = mData.get(position);

            if (position == mData.size() - 1) {   //最后一个是视频的位置
                if (item.path != null) {

                    // An existing local file is loaded directly; any other path goes through
                    // Contain.getImageUrl first.
                    if (new File(item.path).exists()) {
                        Glide.with(mContext).load(item.path)
                                .apply(new RequestOptions().centerCrop()).into(iv_img);
                    } else {
                        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.path))
                                .apply(new RequestOptions().centerCrop())
                                .into(iv_img);
                    }

                    iv_play.setVisibility(View.VISIBLE);
                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    // With no video picked the slot shows a fixed icon stretched to fit, with play
                    // and delete hidden.
                    iv_img.setImageResource(R.mipmap.icon_live);
                    iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv_play.setVisibility(View.GONE);
                    iv_delete.setVisibility(View.GONE);
                }
            } else {
                // Image slots never show the play marker.
                iv_play.setVisibility(View.GONE);

                if (item.path != null) {

                    if (new File(item.path).exists()) {
                        Glide.with(mContext).load(item.path)
                                .apply(new RequestOptions().centerCrop())
                                .into(iv_img);
                    } else {
                        Glide.with(mContext).load(Contain.getImageUrl(mContext, item.path))
                                .apply(new RequestOptions().centerCrop())
                                .into(iv_img);
                    }

                    iv_delete.setVisibility(View.VISIBLE);
                } else {
                    // The empty add slot shows the add icon and no delete button.
                    iv_img.setImageResource(R.mipmap.icon_add_with_text);
                    iv_img.setScaleType(ImageView.ScaleType.FIT_XY);
                    iv_delete.setVisibility(View.GONE);
                }
            }

            //点击空位弹出选择框，点击已选项进行预览
            itemView.setOnClickListener(v -> {
                if (listener != null) {
                    // Routing follows bind: the last index asks for or previews a video, any other
                    // index asks for or previews an image, chosen by whether path is null; with no
                    // listener taps are ignored.
                    if (position == mData.size() - 1) {
                        if (item.path == null) {
                            listener.showVideoDialog(position);
                        } else {
                            listener.onVideoClick(itemView, item, position);
                        }
                    } else {
                        if (item.path == null) {
                            listener.showImageDialog(position);
                        } else {
                            listener.onImageClick(itemView, item, position);
                        }
                    }

                }
            });

            iv_delete.setOnClickListener(v -> {
                if (position == mData.size() - 1) {

                    // The video entry is cleared in place, so it stays last and rebinds as the
                    // empty video icon.
                    mData.get(position).path = null;
                    mData.get(position).urlPath = null;
                    notifyItemChanged(position);

                } else if (position == mData.size() - 2) {
                    // The entry just before the video is cleared rather than removed, so it
                    // becomes the add slot; if it already was one nothing visible changes.
                    mData.get(position).path = null;
                    mData.get(position).urlPath = null;
                    notifyItemChanged(position);
                } else {
                    // Earlier images are removed; if the entry now second from last still has a
                    // path there is no add slot, so one is inserted before the video, e.g.
                    // deleting a from [a, b, c, video] gives [b, c, video] and then [b, c, add,
                    // video].
                    mData.remove(position);
                    if (mData.get(mData.size() - 2).path != null) {
                        mData.add(mData.size() - 1, new ImageItem(0));
                    }
                    // A full refresh is needed because every position after the removed item
                    // shifts.
                    notifyDataSetChanged();

                }
            });

        }

    }

}
