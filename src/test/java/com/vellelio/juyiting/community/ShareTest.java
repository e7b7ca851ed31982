/*
 * Opens topic t1's detail, taps share and picks the first entry of the share panel. No share
 * platform is available here, so the share fails. The test expects the panel to close anyway and
 * no POST to /api/v2/p/artval to be made.
 */
package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Sharing a topic through the share panel: the share stand-in has no platform, so the share fails. */
public class ShareTest extends AppTestBase {

    @Test
    public void failedShareEarnsNoArtValue() throws Exception {
        logIn();
        // The shared object holds the title, description, image and link that the share panel
        // offers.
        answer("GET", "/api/posts/topic/t1", "{\"data\":{\"title\":\"Celadon\",\"shared\":{\"title\":\"Celadon\","
                + "\"description\":\"green wares\",\"imageUrl\":\"c.jpg\",\"shareUrl\":\"http://127.0.0.1/t1\"}}}");
        Bundle extras = new Bundle();
        extras.putString("id", "t1");
        Activity screen = route("/visitor/topic_detail", extras);

        screen.findViewById(R.id.iv_share).performClick();
        idle();
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView platforms = panel.getContentView().findViewById(R.id.share_layout_contain);
        platforms.getChildAt(0).performClick(); // WeChat friends
        idle();

        // The panel closes even though the share failed.
        assertFalse(panel.isShowing());
        // No art-value request is made for a failed share.
        assertEquals(0, backend.requests("POST", "/api/v2/p/artval").size());
    }
}
