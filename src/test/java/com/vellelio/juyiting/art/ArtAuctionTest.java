/*
 * Opens an artwork detail whose reply marks it as having an auction for lot AG1. Both ways to buy
 * must lead to that lot's auction page: the low-price entry goes there directly, and buy-now goes
 * there once its dialog is confirmed. A shared helper checks the started screen and its url.
 */
package com.vellelio.juyiting.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.ArtDetailActivity;
import com.vellelio.juyiting.activity.AuctionInfoWebActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The auction of an artwork, opened from its detail (/visitor/artDetail), is the lot's auction page. */
public class ArtAuctionTest extends ArtScreens {

    @Test
    public void auctionOfAnArtworkOpensTheLotsPage() throws Exception {
        logIn();
        answer("GET", "/api/artistGoods/g1", ok("{\"id\":\"g1\",\"name\":\"秋山图\",\"price\":\"1200\",\"photos\":[],"
                + "\"sync\":true,\"hasAuction\":true,\"auctionGoodsId\":\"AG1\",\"user\":{\"id\":\"u9\"},\"artist\":{}}"));
        Bundle extras = new Bundle();
        extras.putString("id", "g1");
        ArtDetailActivity detail = route("/visitor/artDetail", extras);

        detail.findViewById(R.id.ll_buy_low).performClick();
        idle();
        assertLotPage(nextStarted(detail));

        detail.findViewById(R.id.tv_buy_now).performClick();
        // Buy-now first shows a dialog, and its tv_right button is tapped to go on before the page
        // is started.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        idle();
        assertLotPage(nextStarted(detail));
    }

    private static void assertLotPage(Intent next) {
        assertEquals(AuctionInfoWebActivity.class.getName(), next.getComponent().getClassName());
        String url = next.getStringExtra("url");
        // The url is matched only up to time=, since the test does not fix the time value, and the
        // full url is the failure message.
        assertTrue(url, url.contains("yftdwap/goods/auctionGoodDetail2.html?id=AG1&time="));
    }
}
