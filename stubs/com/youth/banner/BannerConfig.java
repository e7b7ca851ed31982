// Stub of com.youth.banner.BannerConfig (youth banner library, not served for android.support):
// the indicator styles, gravities and default timings a Banner takes.
package com.youth.banner;

public class BannerConfig {
    /** Indicator styles. */
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    /** Indicator gravities. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;
    /** Default time each page shows, in ms. */
    public static final int TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}
