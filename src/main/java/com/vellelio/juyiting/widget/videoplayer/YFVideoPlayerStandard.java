package com.vellelio.juyiting.widget.videoplayer;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * The app's list video player: JiaoZi's standard player (thumbnail, controls, full screen).
 */
public class YFVideoPlayerStandard extends JZVideoPlayerStandard {

    public YFVideoPlayerStandard(Context context) {
        super(context);
    }

    public YFVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
