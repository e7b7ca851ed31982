/*
 * Walks the two-step publishing of an auction goods and the draft kept when step one is left.
 * stepOneWithPicture logs in, answers the profile request, routes to step one with fromType
 * newpublish and hands back one picked image through the picker's result, so each test starts with
 * a photo whose urlPath is photo/vase.jpg. The publish test fills step one, follows the intent it
 * starts into AuctionStepTwoActivity, answers the time list and rate requests before opening it,
 * chooses a rate in a dialog and checks the posted JSON. The draft tests press back on step one.
 */
package com.vellelio.juyiting.auction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.AuctionStepTwoActivity;
import com.vellelio.juyiting.activity.NewImageGridActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/** Publishing an auction goods in two steps (/root/auction_step_one, then step two), and its draft. */
public class UploadAuctionTest extends AuctionTestBase {

    /** Step one, opened from the auction manager's publish button, with one picture picked from the album. */
    private Activity stepOneWithPicture() throws Exception {
        logIn();
        // The profile reply gives a personal user with a categoryMargin of 0.
        answer("GET", "/api/v2/my", ok("{\"categoryMargin\":0,\"user\":{\"id\":\"u1\",\"type\":\"personal\"}}"));
        Bundle extras = new Bundle();
        extras.putString("fromType", "newpublish");
        Activity screen = route("/root/auction_step_one", extras);

        // Tapping the first photo cell opens a dialog whose ListView holds the ways to add a
        // picture.
        row(screen.findViewById(R.id.photo_recyclerview), 0).performClick();
        ListView choices = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The choice at position 1 is the one that starts the album picker for a result, as the
        // assert below checks.
        choices.performItemClick(null, 1, 1);
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(NewImageGridActivity.class.getName(), picker.getComponent().getClassName());

        ImageItem picked = new ImageItem();
        picked.path = "/sdcard/vase.jpg";
        picked.urlPath = "photo/vase.jpg";
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(picked);
        // Hands the picked item back with ImagePicker's result code and extra; its urlPath is what
        // later shows up in photoKeys.
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        return screen;
    }

    /**
     * Depth-first search for the first ListView under a view; returns null when there is none.
     */
    private static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    @Test
    public void auctionIsPublishedInTwoSteps() throws Exception {
        Activity one = stepOneWithPicture();
        type(one, R.id.auction_title_ed, "Blue vase");
        type(one, R.id.auction_desciption_ed, "Qing dynasty");
        // The top bar's right_tv moves on from step one, starting step two for a result.
        one.findViewById(R.id.topbar).findViewById(R.id.right_tv).performClick();
        Intent next = shadowOf(one).getNextStartedActivityForResult().intent;
        assertEquals(AuctionStepTwoActivity.class.getName(), next.getComponent().getClassName());

        // One end time, 2 days ahead, is offered under next_one_day; the posted auctionEndAt must
        // equal this exact string.
        String end = utc(2 * DAY);
        answer("GET", "/api/v2/auction-goods/timeList", ok("{\"today\":[],\"next_one_day\":[\"" + end + "\"]}"));
        // Two rates are offered; choosing row 1 below must show 20% and post a rate of 20.
        answer("GET", "/api/v2/categories/rate", ok("[\"10\",\"20\"]"));
        Activity two = open(AuctionStepTwoActivity.class, next);
        type(two, R.id.starting_price_ed, "100");
        type(two, R.id.price_increase_ed, "10");
        // The margin is typed as 0.
        type(two, R.id.marginmoney_et, "0");
        type(two, R.id.reference_price_ed, "500");
        two.findViewById(R.id.commission_rl).performClick();
        idle();
        // The rate dialog opened by commission_rl holds its choices in a RecyclerView.
        RecyclerView rates = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        row(rates, 1).performClick();
        idle();
        assertEquals("20%", text(two.getWindow().getDecorView(), R.id.commission_tv));

        // The publish reply is the new goods id as a JSON string.
        answer("POST", "/api/v2/auction-goods/personal", ok("\"goods9\""));
        two.findViewById(R.id.topbar).findViewById(R.id.right_tv).performClick();
        idle();

        // The body is JSON; prices typed as text must arrive as numbers, e.g. 100 and 10.
        JsonObject sent = new JsonParser().parse(backend.last("POST", "/api/v2/auction-goods/personal").body()).getAsJsonObject();
        assertEquals("Blue vase", sent.get("title").getAsString());
        assertEquals("photo/vase.jpg", sent.getAsJsonArray("photoKeys").get(0).getAsString());
        assertEquals(100, sent.get("floorPrice").getAsInt());
        assertEquals(10, sent.get("raisePriceRange").getAsInt());
        assertEquals(20, sent.get("rate").getAsInt());
        assertEquals(end, sent.get("auctionEndAt").getAsString());
        // Step two finishes after a publish.
        assertTrue(two.isFinishing());
    }

    @Test
    public void leavingStepOneSavesADraft() throws Exception {
        Activity one = stepOneWithPicture();
        type(one, R.id.auction_title_ed, "Blue vase");
        type(one, R.id.auction_desciption_ed, "Qing dynasty");

        // onKeyDown is called directly with the back key, as a real press would reach the
        // activity.
        one.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        idle();

        // The draft carries the title, the description under the key description2, and the picked
        // photo's urlPath.
        JsonObject sent = new JsonParser().parse(backend.last("POST", "/api/v2/auction-goods/personal/draft").body()).getAsJsonObject();
        assertEquals("Blue vase", sent.get("title").getAsString());
        assertEquals("Qing dynasty", sent.get("description2").getAsString());
        assertEquals("photo/vase.jpg", sent.getAsJsonArray("photoKeys").get(0).getAsString());
        assertTrue(one.isFinishing());
    }

    @Test
    public void noDraftWithoutATitle() throws Exception {
        Activity one = stepOneWithPicture();

        // Back pressed with a picture but no title.
        one.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        idle();

        // Without a title no draft is posted, yet step one still finishes.
        assertNull(backend.last("POST", "/api/v2/auction-goods/personal/draft"));
        assertTrue(one.isFinishing());
    }
}
