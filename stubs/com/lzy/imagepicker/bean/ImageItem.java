// Stub of com.lzy.imagepicker.bean.ImageItem (lzy ImagePicker library, not served for android.support):
// one picked image (or, as this app uses it, a video slot: type 1) with the public fields the app reads.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    public String name;
    public String path;
    public long size;
    public int width;
    public int height;
    public String mimeType;
    public long addTime;
    /** 0 = image, 1 = video (the app's own extension of the item). */
    public int type;
    /** Address of the file once uploaded (filled in by the app). */
    public String urlPath;

    public ImageItem() {
    }

    public ImageItem(int type) {
        this.type = type;
    }

    /** Two items are the same picture when path and time taken match. */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImageItem)) return false;
        ImageItem item = (ImageItem) o;
        return path != null && path.equalsIgnoreCase(item.path) && addTime == item.addTime;
    }

    @Override
    public int hashCode() {
        return path == null ? 0 : path.toLowerCase().hashCode();
    }
}
