package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.MainActivity;
import com.vellelio.juyiting.adapter.HomeItemAdapter;
import com.vellelio.juyiting.bean.HomeAuction;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** The home tab's auction row: when its request fails, a refresh shows the auctions of the last answer again. */
public class HomeAuctionCacheTest extends AppTestBase {
    private static final String AUCTIONS = "/api/home/auction";

    @Test
    public void aFailedRefreshShowsTheCachedAuctions() throws Exception {
        answer("GET", AUCTIONS, ok("[{\"id\":\"a1\",\"title\":\"春季拍卖\",\"auctionStatus\":\"ing\",\"shop\":{\"name\":\"张三工作室\"}}]"));
        MainActivity main = open(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TabRowsShownTest.pullDown(main.findViewById(R.id.home_fresh_layout));
        backend.file("GET", AUCTIONS).delete();
        TabRowsShownTest.pullDown(main.findViewById(R.id.home_fresh_layout));

        assertEquals(2, backend.requests("GET", AUCTIONS).size());
        // The auction row's items, as the failed refresh restored them from the cache.
        HomeAuction.HomeAuctionBean auction = ((HomeItemAdapter) ((RecyclerView) main.findViewById(R.id.home_classify_recycle_view))
                .getAdapter()).getData().get(5).getHomeAuction().get(0);
        assertEquals("春季拍卖", auction.getTitle());
        assertEquals("张三工作室", auction.getShop().getName());
    }
}
