/*
 * Binds each ImageCardFile into an image_browse_item cell, showing a video icon when its media
 * type is 2 and loading the picture with Picasso from either a network URL or a local file.
 */
package com.vellelio.juyiting.adapter;

import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.webkit.URLUtil;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.mvp.postcart.ImageCardFile;

import java.io.File;
import java.util.List;

/**
 * 图片浏览适配器。
 */
public class ImageBrowseAdapter extends BaseQuickAdapter<ImageCardFile, BaseViewHolder> {

    public ImageBrowseAdapter(@Nullable List<ImageCardFile> data) {
        super(R.layout.image_browse_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageCardFile imgBean) {
        boolean isVideo = imgBean.getMediaType() == 2;
        helper.setVisible(R.id.video_icon, isVideo);
        ImageView img = helper.getView(R.id.image_browse_item_image);
        Picasso p = Picasso.with(mContext);
        // Skips Picasso's memory cache for both reads and writes and decodes as RGB_565, two bytes
        // per pixel instead of four, so memory stays low but every bind reloads the image.
        load(p, imgBean.getPath())
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .config(Bitmap.Config.RGB_565)
                .into(img);
    }

    private RequestCreator load(Picasso p, String path) {
        // Any path that URLUtil does not treat as http or https is taken as a file path, e.g.
        // "/sdcard/a.jpg" becomes new File("/sdcard/a.jpg").
        if (URLUtil.isNetworkUrl(path)) {
            return p.load(path);
        } else {
            return p.load(new File(path));
        }
    }
}
