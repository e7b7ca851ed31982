/*
 * Checks that the my-circle feed lays out all three of its posts when the middle post forwards a
 * video post, and that the forwarding row wires up the forwarded video's play button. The feed
 * reply is primed first and the screen is routed to. Each row is then scrolled into view and
 * measured. Finally the middle row's holder is inspected.
 */
package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.adapter.viewHolder.CommunityPhotoViewHolder;

import org.junit.Test;

/** A feed holding a forwarded video post draws every row, the forwarded video with its play button. */
public class ForwardedVideoRowTest extends AppTestBase {

    @Test
    public void feedWithAForwardedVideoDrawsEveryRow() throws Exception {
        logIn();
        // This author fragment is spliced into every post and into the forwarded one, so all four
        // objects carry the same user.
        String user = "\"user\":{\"id\":\"a1\",\"nickname\":\"Mei\",\"type\":\"user\"}";
        // p2 has no photos of its own; only its forwardPost, with itemType 5 and a videoKey, gives
        // the row something to draw.
        answer("GET", "/api/my/post", ok("["
                + "{\"id\":\"p1\",\"itemType\":1,\"content\":\"photo post\",\"photos\":[\"x.jpg\"],\"createdAt\":\"2020-05-01T08:30:00.000Z\"," + user + "},"
                + "{\"id\":\"p2\",\"itemType\":1,\"content\":\"watch this\",\"createdAt\":\"2020-05-01T08:30:00.000Z\"," + user + ","
                + "\"forwardPost\":{\"id\":\"p9\",\"itemType\":5,\"content\":\"a clip\",\"videoKey\":\"v.mp4\"," + user + "}},"
                + "{\"id\":\"p3\",\"itemType\":1,\"content\":\"last post\",\"photos\":[\"y.jpg\"],\"createdAt\":\"2020-05-01T08:30:00.000Z\"," + user + "}]"));
        Activity screen = route("/root/my_circle", new Bundle());

        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // the rows are taller than half the screen: each is scrolled to and drawn in turn
        for (int i : new int[] {0, 2, 1}) {
            list.scrollToPosition(i);
            idle();
            assertTrue(list.findViewHolderForAdapterPosition(i).itemView.getHeight() > 0);
        }
        CommunityPhotoViewHolder forward = (CommunityPhotoViewHolder) list.findViewHolderForAdapterPosition(1);
        assertEquals("watch this", text(forward.itemView, R.id.tv_content));
        ImageView play = forward.itemView.findViewById(R.id.community_item_play_img);
        // The holder's forwardVideoPlay field must be the very view inside this row, and that view
        // must carry a click listener.
        assertSame(play, forward.forwardVideoPlay);
        assertTrue(play.hasOnClickListeners());
    }
}
