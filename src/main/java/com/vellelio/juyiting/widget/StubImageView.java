package com.vellelio.juyiting.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.vellelio.juyiting.mvp.postcart.ImageCardFile;

import java.util.List;

/**
 * The picture grid of a layout inflated from a ViewStub: a MultitypeImageView shown in its
 * normal (not forwarded) size.
 */
public class StubImageView extends MultitypeImageView {

    public StubImageView(Context context) {
        super(context);
    }

    public StubImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<ImageCardFile> lists) {
        setList(lists, false);
    }
}
