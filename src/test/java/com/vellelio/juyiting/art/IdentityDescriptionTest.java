/*
 * Serves one artist to the visitor art gallery, reaches that artist's row, taps its badge image
 * and checks that the started screen is the identity description page.
 */
package com.vellelio.juyiting.art;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.IdentityDescriptionActivity;

import org.junit.Test;

/** A badge on a row of the artist list opens the page that says what the badges stand for. */
public class IdentityDescriptionTest extends ArtScreens {

    @Test
    public void artistBadgeOpensTheIdentityPage() throws Exception {
        answer("GET", "/api/artist/category", ok("[]"));
        answer("GET", "/api/artist", ok("[{\"id\":\"u1\",\"nickname\":\"张三\",\"type\":\"shop\","
                + "\"artist\":{\"oneIntro\":\"山水\",\"artistGoodsCount\":5}}]"));
        Activity gallery = route("/visitor/artGallery", new Bundle());
        gallery.findViewById(R.id.iv_right).performClick();
        idle();
        // row lays the list out 720 px wide before reading position 0; the click goes to the row's
        // iv_art image, not to the row itself.
        row((RecyclerView) gallery.findViewById(R.id.rv_artist), 0).findViewById(R.id.iv_art).performClick();
        idle();

        // The page is built from the intent the gallery started, so the title check only passes if
        // that tap launched this page.
        IdentityDescriptionActivity page = open(IdentityDescriptionActivity.class, nextStarted(gallery));
        assertEquals("身份说明", text(page.findViewById(R.id.toolbar), R.id.title));
    }
}
