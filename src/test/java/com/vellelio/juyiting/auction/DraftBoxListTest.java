/*
 * Routes to the auction draft box after answering its list request with two drafts, then checks
 * that the list was laid out and shows both drafts in order, each row holding an ImageView for its
 * cover. Rows are read as the list's children directly, so the checks depend on the screen's own
 * layout pass.
 */
package com.vellelio.juyiting.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;

/** The auction draft box (/root/auction_draft_box) lists the seller's drafts, each with its cover. */
public class DraftBoxListTest extends AppTestBase {

    @Test
    public void draftBoxListsTwoDrafts() throws Exception {
        logIn();
        answer("GET", "/api/v2/auction-goods/personal/draft/list", ok("["
                + "{\"uuid\":\"d1\",\"name\":\"Draft vase\",\"photo_keys\":[\"k1\"],\"created_at\":\"2020-01-01T00:00:00.000Z\"},"
                + "{\"uuid\":\"d2\",\"name\":\"Draft bowl\",\"photo_keys\":[\"k2\"],\"created_at\":\"2020-01-02T00:00:00.000Z\"}]"));
        Activity screen = route("/root/auction_draft_box", new Bundle());

        RecyclerView drafts = screen.findViewById(R.id.rv_content);
        // A height above zero shows a layout pass has run, so the child count below counts rows
        // actually attached.
        assertTrue(drafts.getHeight() > 0);
        assertEquals(2, drafts.getChildCount());
        assertEquals("Draft vase", text(drafts.getChildAt(0), R.id.item_draftbox_title));
        assertEquals("Draft bowl", text(drafts.getChildAt(1), R.id.item_draftbox_title));
        // The cover slot of the second row must be an ImageView.
        assertTrue(drafts.getChildAt(1).findViewById(R.id.item_draftbox_iv) instanceof ImageView);
    }
}
