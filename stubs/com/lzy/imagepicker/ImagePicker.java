// Stub of com.lzy.imagepicker.ImagePicker (lzy ImagePicker library, not served for android.support):
// the picker's singleton settings (limit, single/multi mode, crop frame and output size, loader),
// the selection in progress, and the intent keys and result codes the picker activities use.
package com.lzy.imagepicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class ImagePicker {

    public static final int REQUEST_CODE_TAKE = 1001;
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final int RESULT_CODE_BACK = 1005;

    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";
    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_FROM_ITEMS = "extra_from_items";

    private static ImagePicker sInstance;

    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showCamera = true;
    private boolean saveRectangle = false;
    private int outPutX = 800;
    private int outPutY = 800;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private ImageLoader imageLoader;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private final ArrayList<ImageItem> selectedImages = new ArrayList<>();

    private ImagePicker() {
    }

    public static ImagePicker getInstance() {
        if (sInstance == null) {
            synchronized (ImagePicker.class) {
                if (sInstance == null) {
                    sInstance = new ImagePicker();
                }
            }
        }
        return sInstance;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public boolean isSaveRectangle() {
        return saveRectangle;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public int getOutPutX() {
        return outPutX;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public int getOutPutY() {
        return outPutY;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }

    public int getFocusWidth() {
        return focusWidth;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public int getFocusHeight() {
        return focusHeight;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public CropImageView.Style getStyle() {
        return style;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    /** The selection the picker activity is building (cleared when a pick starts). */
    public ArrayList<ImageItem> getSelectedImages() {
        return selectedImages;
    }

    /**
     * Crops the centre of the picture to the focus frame's aspect ratio and scales it to the output
     * size (keeping the frame's size when saveRectangle is off and the output is unset), saved as
     * a JPEG in the cache folder. Gives back the item unchanged when the picture can't be read.
     */
    public ImageItem cropItem(Context context, ImageItem item) {
        // Unlike the lzy ImagePicker library, where cropping happens on its crop screen with a
        // frame the user can move and zoom under, this stub always crops the centred area that has
        // the frame's aspect ratio, with no user input.
        Bitmap src = item.path == null ? null : BitmapFactory.decodeFile(item.path);
        if (src == null || focusWidth <= 0 || focusHeight <= 0) {
            return item;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        float frame = focusWidth / (float) focusHeight;
        int cw = w;
        int ch = Math.round(w / frame);
        if (ch > h) {
            ch = h;
            cw = Math.round(h * frame);
        }
        Rect r = new Rect((w - cw) / 2, (h - ch) / 2, (w - cw) / 2 + cw, (h - ch) / 2 + ch);
        Bitmap cropped = Bitmap.createBitmap(src, r.left, r.top, r.width(), r.height());
        int outX = outPutX > 0 ? outPutX : focusWidth;
        int outY = outPutY > 0 ? outPutY : focusHeight;
        Bitmap out = Bitmap.createScaledBitmap(cropped, outX, outY, true);
        File dir = new File(context.getCacheDir(), "ImagePicker/cropTemp");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            out.compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            return item;
        }
        ImageItem result = new ImageItem();
        result.path = file.getAbsolutePath();
        result.name = file.getName();
        result.size = file.length();
        result.width = outX;
        result.height = outY;
        result.mimeType = "image/jpeg";
        result.addTime = file.lastModified();
        return result;
    }
}
