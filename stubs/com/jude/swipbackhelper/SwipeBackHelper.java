// Stub of com.jude.swipbackhelper.SwipeBackHelper (jude SwipeBackHelper library, not served for
// android.support): keeps one SwipeBackPage of settings per activity. The swipe-to-close gesture
// itself is not drawn; the pages only remember what the app set.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

public class SwipeBackHelper {

    private static final Map<Activity, SwipeBackPage> PAGES = new WeakHashMap<>();

    /** Makes the page of an activity being created. */
    public static void onCreate(Activity activity) {
        getCurrentPage(activity);
    }

    /** After the activity's content is set (the page has no edge layout to attach here). */
    public static void onPostCreate(Activity activity) {
        getCurrentPage(activity);
    }

    /** Forgets the page of an activity being destroyed. */
    public static synchronized void onDestroy(Activity activity) {
        PAGES.remove(activity);
    }

    /** The settings of this activity's page, made on first use. */
    public static synchronized SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = PAGES.get(activity);
        if (page == null) {
            page = new SwipeBackPage(activity);
            PAGES.put(activity, page);
        }
        return page;
    }
}
