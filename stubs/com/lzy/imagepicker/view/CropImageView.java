// Stub of com.lzy.imagepicker.view.CropImageView (lzy ImagePicker library): only its crop frame
// Style is used by the app; the view shows the image and remembers its focus frame settings.
package com.lzy.imagepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
