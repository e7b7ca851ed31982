package com.vellelio.juyiting.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;

/** The fixed-price goods (/visitor/oneprice) list the stand-in's goods on screen. */
public class OnePriceGoodsListTest extends AppTestBase {

    @Test
    public void fixedPriceGoodsShowTheirRows() throws Exception {
        answer("GET", "/api/v2/goods", ok("["
                + "{\"uuid\":\"g1\",\"name\":\"Tea bowl\",\"price\":120,\"photo_keys\":[\"k1\"],\"pv\":3},"
                + "{\"uuid\":\"g2\",\"name\":\"Ink stone\",\"price\":80,\"photo_keys\":[\"k2\"],\"pv\":5}]"));
        Activity screen = route("/visitor/oneprice", new Bundle());

        RecyclerView goods = screen.findViewById(R.id.recycle_view);
        assertTrue(goods.getHeight() > 0);
        assertTrue(goods.getChildCount() >= 2);
        assertEquals("Tea bowl", text(goods.getChildAt(0), R.id.tv_name));
        assertEquals("Ink stone", text(goods.getChildAt(1), R.id.tv_name));
        assertTrue(goods.getChildAt(1).getHeight() > 0);
    }
}
