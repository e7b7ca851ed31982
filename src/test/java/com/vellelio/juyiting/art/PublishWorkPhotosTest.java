/*
 * Fills the publish-work form with a cover photo, nine work photos picked in two batches, every
 * text field and the first category. It then submits the form and checks what reached the backend.
 */
package com.vellelio.juyiting.art;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.vellelio.juyiting.R;

import org.junit.Test;

/** Publishing a work (/root/publish_productiob) with a full grid of photos, picked in two goes. */
public class PublishWorkPhotosTest extends ArtScreens {

    @Test
    public void nineWorkPhotosArePublishedAsNine() throws Exception {
        logIn();
        answer("GET", "/api/artist/category", ok("[{\"id\":\"c1\",\"name\":\"油画\"}]"));
        Activity screen = route("/root/publish_productiob", new Bundle());
        // Each picker opens the same way: tap the add control, choose entry 1 of the list dialog,
        // then answer the picker with files.
        screen.findViewById(R.id.iv_add_cover).performClick();
        chooseInDialog(1);
        pick(screen, photo("cover.jpg"));
        RecyclerView grid = screen.findViewById(R.id.photo_recyclerview);
        row(grid, 0).performClick();
        chooseInDialog(1);
        pick(screen, photo("w1.jpg"), photo("w2.jpg"), photo("w3.jpg"), photo("w4.jpg"), photo("w5.jpg"));
        // With five photos in the grid, the add cell sits at position 5, just after them, so
        // tapping it opens the picker for the last four.
        row(grid, 5).performClick();
        chooseInDialog(1);
        pick(screen, photo("w6.jpg"), photo("w7.jpg"), photo("w8.jpg"), photo("w9.jpg"));
        int[] fields = {R.id.author_name_et, R.id.production_name_et, R.id.length_et, R.id.width_et, R.id.year_et,
                R.id.material_et, R.id.price_et, R.id.postage_et, R.id.production_des_et};
        String[] values = {"张三", "秋山图", "60", "40", "2001", "绢本", "1200", "10", "设色山水"};
        for (int i = 0; i < fields.length; i++) ((EditText) screen.findViewById(fields[i])).setText(values[i]);
        row((RecyclerView) screen.findViewById(R.id.classice_recyclerview), 0).performClick();

        screen.findViewById(R.id.bottom_btn).performClick();
        idle();

        // Ten uploads are one cover plus nine work photos. Splitting the body on photoKeys= gives
        // one more piece than the number of occurrences, so nine keys give ten pieces.
        assertEquals(10, uploadedKeys().size());
        String sent = backend.last("POST", "/api/artistGoods").body();
        assertEquals(sent, 9, sent.split("photoKeys=").length - 1);
    }
}
