/*
 * Covers the fixed-price list screen in its default mode and in its 关注 mode, which is chosen with
 * the fragmentType extra "attention". goods() and suggestions() build numbered JSON pages so that
 * a second page continues where the first stopped. The tests check that rows render with their
 * names, that scrolling to the end asks for pageIndex 2, and that a failed page 2 is asked for
 * again when its row is tapped. They end with 12 items in the adapter, ten from the first page and
 * two from the second.
 */
package com.vellelio.juyiting.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;

/** The fixed-price goods (/visitor/oneprice) list the stand-in's goods on screen; its 关注 mode pages its suggestions. */
public class OnePriceGoodsListTest extends AppTestBase {

    @Test
    public void fixedPriceGoodsShowTheirRows() throws Exception {
        answer("GET", "/api/v2/goods", ok("["
                + "{\"uuid\":\"g1\",\"name\":\"Tea bowl\",\"price\":120,\"photo_keys\":[\"k1\"],\"pv\":3},"
                + "{\"uuid\":\"g2\",\"name\":\"Ink stone\",\"price\":80,\"photo_keys\":[\"k2\"],\"pv\":5}]"));
        Activity screen = route("/visitor/oneprice", new Bundle());

        RecyclerView goods = screen.findViewById(R.id.recycle_view);
        // The list must have a real height, or no rows would lay out.
        assertTrue(goods.getHeight() > 0);
        // At least the two answered goods are laid out, in answer order.
        assertTrue(goods.getChildCount() >= 2);
        assertEquals("Tea bowl", text(goods.getChildAt(0), R.id.tv_name));
        assertEquals("Ink stone", text(goods.getChildAt(1), R.id.tv_name));
        // The second row must be laid out with a height, not collapsed.
        assertTrue(goods.getChildAt(1).getHeight() > 0);
    }

    private static String goods(int from, int to) {
        StringBuilder goods = new StringBuilder();
        // Items run from..to inclusive with a comma before every item but the first, so goods(11,
        // 12) gives g11 and g12.
        for (int i = from; i <= to; i++) {
            goods.append(i == from ? "" : ",").append("{\"uuid\":\"g").append(i).append("\",\"name\":\"Goods ").append(i)
                    .append("\",\"price\":10,\"photo_keys\":[\"k").append(i).append("\"]}");
        }
        // The array is wrapped by ok() like the other list answers.
        return ok("[" + goods + "]");
    }

    @Test
    public void aFailedNextPageIsAskedAgainOnATap() throws Exception {
        // A first page of exactly ten goods.
        answer("GET", "/api/v2/goods", goods(1, 10));
        Activity screen = route("/visitor/oneprice", new Bundle());
        RecyclerView list = screen.findViewById(R.id.recycle_view);

        // Deleting the stored answer leaves the next goods request without one, so page 2 fails.
        backend.file("GET", "/api/v2/goods").delete();
        // Scrolling to the last adapter position is what makes the list ask for its next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // The failed request was for page 2.
        assertEquals("2", backend.last("GET", "/api/v2/goods").query("pageIndex"));

        answer("GET", "/api/v2/goods", goods(11, 12));
        // The last adapter position is the row shown for the failed page, and tapping it asks for
        // the page again.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        // The retry asks for page 2 again, not page 3.
        assertEquals("2", backend.last("GET", "/api/v2/goods").query("pageIndex"));
        // 10 from the first page plus 2 from the retried page gives 12.
        assertEquals(12, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    private static String suggestions(int from, int to) {
        StringBuilder users = new StringBuilder();
        // Same numbering as goods(): users from..to inclusive, each with one fan.
        for (int i = from; i <= to; i++) {
            users.append(i == from ? "" : ",").append("{\"id\":\"u").append(i).append("\",\"nickname\":\"User ").append(i).append("\",\"fansNum\":\"1\"}");
        }
        // Every user goes under not_attention, and the followed list is empty.
        return "{\"data\":{\"flag\":true,\"attention\":[],\"not_attention\":[" + users + "]}}";
    }

    /** Logs in, opens the list in 关注 mode with a first page of ten suggested users and gives their list. */
    private static RecyclerView suggestionsOfTenUsers() throws Exception {
        // 关注 mode needs a signed-in user.
        logIn();
        answer("GET", "/api/v2/home/attention", suggestions(1, 10));
        Bundle extras = new Bundle();
        extras.putString("fragmentType", "attention");
        // The first answer fills this list of suggested users with ten entries.
        return route("/visitor/oneprice", extras).findViewById(R.id.rv_no_attention);
    }

    @Test
    public void suggestionsShownForNothingFollowedLoadTheirNextPage() throws Exception {
        RecyclerView users = suggestionsOfTenUsers();
        // With nothing followed, the suggestions list is the one shown.
        assertEquals(View.VISIBLE, users.getVisibility());

        answer("GET", "/api/v2/home/attention", suggestions(11, 12));
        users.scrollToPosition(users.getAdapter().getItemCount() - 1);
        idle();

        // Reaching the end of the ten suggestions asks for page 2.
        assertEquals("2", backend.last("GET", "/api/v2/home/attention").query("pageIndex"));
        assertEquals(12, ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size());
        users.scrollToPosition(users.getAdapter().getItemCount() - 1);
        idle();
        // The last adapter position holds the paging row, so the last user is one position before
        // it; a second scroll makes sure that row is laid out.
        View last = users.findViewHolderForAdapterPosition(users.getAdapter().getItemCount() - 2).itemView;
        // User 12 is the last of the second page, so the page was appended after the first ten.
        assertEquals("User 12", text(last, R.id.tv_name));
    }

    @Test
    public void aFailedNextPageOfSuggestionsIsAskedAgainOnATap() throws Exception {
        RecyclerView users = suggestionsOfTenUsers();

        // A 500 status makes the page 2 request fail.
        answerHeaders("GET", "/api/v2/home/attention", "Status: 500");
        users.scrollToPosition(users.getAdapter().getItemCount() - 1);
        idle();
        assertEquals("2", backend.last("GET", "/api/v2/home/attention").query("pageIndex"));

        // The status header is cleared, so the retry is answered with the new page.
        answerHeaders("GET", "/api/v2/home/attention", "");
        answer("GET", "/api/v2/home/attention", suggestions(11, 12));
        users.findViewHolderForAdapterPosition(users.getAdapter().getItemCount() - 1).itemView.performClick();
        idle();
        assertEquals("2", backend.last("GET", "/api/v2/home/attention").query("pageIndex"));
        // The retried page 2 adds two users to the first ten.
        assertEquals(12, ((BaseQuickAdapter<?, ?>) users.getAdapter()).getData().size());
    }
}
