// Stub of com.youth.banner.loader.ImageLoader (youth banner library): a banner page loader whose
// page is a plain ImageView; the app says how to load an image into it.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
