/*
 * Opens the category screen through its route with a category name and two category ids, then
 * checks that the goods request carries the goods category id "c1" and that the answered goods
 * name appears in the list below its header row.
 */
package com.vellelio.juyiting.main;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.ClassActivity;

import org.junit.Test;

/** A category's goods list, opened by its route with the category's ids. */
public class CategoryListTest extends AppTestBase {

    @Test
    public void categoryListsItsGoods() throws Exception {
        answer("GET", "/api/v2/goods", ok("[{\"goosd_id\":\"g9\",\"name\":\"山水图\",\"price\":\"100\",\"photo_keys\":[]}]"));
        Bundle extras = new Bundle();
        extras.putString(ClassActivity.CATEGORY_NAME, "书画");
        extras.putString(ClassActivity.GOODS_CATEGORYID, "c1");
        extras.putString(ClassActivity.AUCTIONS_CATEGORYID, "a1");
        // The auctions id "a1" goes into the extras as well, but only the goods id is checked on
        // the goods request.
        ClassActivity screen = route("/visitor/class_new", extras);

        assertEquals("c1", backend.last("GET", "/api/v2/goods").query("categoryId"));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Measuring with 0 specs and then laying out 720x4000 binds both the header and the first
        // goods row, so child 1 exists.
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        assertEquals("山水图", text(list.getChildAt(1), R.id.tv_name)); // row 0 is the header
    }
}
