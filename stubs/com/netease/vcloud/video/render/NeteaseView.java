// Stand-in for NetEase's video render view (com.netease.vcloud.video.render.NeteaseView, not
// served by any registry): the surface a camera preview is drawn on. There is no camera, so it
// stays empty.
package com.netease.vcloud.video.render;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class NeteaseView extends SurfaceView {

    public NeteaseView(Context context) {
        super(context);
    }

    public NeteaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
