// Stub of com.lzy.imagepicker.loader.ImageLoader (lzy ImagePicker library): the image loading
// strategy the app hands to ImagePicker (the app implements it with Glide).
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

import java.io.Serializable;

public interface ImageLoader extends Serializable {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
