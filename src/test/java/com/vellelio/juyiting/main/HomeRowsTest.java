package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.MainActivity;
import com.vellelio.juyiting.adapter.HomeItemAdapter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The 首页 tab after its pull to refresh: the auction rows, whose adapter sets CoordinatorLayout params, are drawn. */
public class HomeRowsTest extends AppTestBase {

    @Test
    public void homeAuctionRowsDrawAfterPullToRefresh() throws Exception {
        answer("GET", "/api/home/auction", ok("["
                + "{\"id\":\"a1\",\"title\":\"Spring sale\",\"auctionStatus\":\"auction_ing\",\"shop\":{\"name\":\"Jade house\"}},"
                + "{\"id\":\"a2\",\"title\":\"Autumn sale\",\"auctionStatus\":\"not_started\",\"shop\":{\"name\":\"Ink shop\"}}]"));
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        pull((SwipeRefreshLayout) main.findViewById(R.id.home_fresh_layout));

        RecyclerView home = main.findViewById(R.id.home_classify_recycle_view);
        HomeItemAdapter adapter = (HomeItemAdapter) home.getAdapter();
        int position = adapter.getHeaderLayoutCount();
        while (adapter.getData().get(position - adapter.getHeaderLayoutCount()).getItemType() != HomeItemAdapter.TYPE_AUCTION) position++;
        home.scrollToPosition(position);
        idle();
        RecyclerView auctions = home.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.auction_content_recyclerview);
        assertEquals(2, auctions.getChildCount());
        assertTrue(auctions.getChildAt(1).findViewById(R.id.item_ll).getHeight() > 0);
        assertEquals("Autumn sale", text(auctions.getChildAt(1), R.id.auction_title));
    }

    /** A user's pull: the refresh layout calls its listener. */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        idle();
    }
}
