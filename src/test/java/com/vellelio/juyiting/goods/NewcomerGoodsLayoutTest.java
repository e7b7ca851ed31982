/*
 * Publishes newcomer goods from its own form and checks that the form's photo list is laid out
 * with room to tap. The test fills the title, newcomer price 99, price 120 and stock 2, adds a
 * photo, picks a commission rate and writes a text-only description in the editor, whose result is
 * handed back by hand. It then checks that the published body carries the uploaded photo's key and
 * those values, and that the form closes.
 */
package com.vellelio.juyiting.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.GraphicDetailsActivity;
import com.vellelio.juyiting.activity.UploadNewCommerGoodsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The newcomer goods form (/root/newcommergoods) scrolls and its photo list has room, so it publishes. */
public class NewcomerGoodsLayoutTest extends GoodsSupport {

    @Test
    public void newcomerGoodsIsPublishedWithAPhoto() throws Exception {
        logIn();
        // The form reads the shop's user data from APP, so it is loaded before the form is routed
        // to.
        userDataLoaded("{\"user\":{\"id\":\"u1\",\"type\":\"shop\"},\"categoryMargin\":0}");
        answer("GET", "/api/v2/categories/rate", "{\"code\":200,\"data\":[\"5\",\"10\"]}");
        UploadNewCommerGoodsActivity screen = route("/root/newcommergoods", new Bundle());
        RecyclerView photos = (RecyclerView) screen.findViewById(R.id.photo_recyclerview);
        // A list with no height or no children would leave no photo slot to tap below.
        assertTrue(photos.getHeight() > 0 && photos.getChildCount() > 0);

        ((EditText) screen.findViewById(R.id.goods_title)).setText("Tea bowl");
        ((EditText) screen.findViewById(R.id.edt_new_comer)).setText("99");
        ((EditText) screen.findViewById(R.id.edt_goods_price)).setText("120");
        ((EditText) screen.findViewById(R.id.edt_goods_stock)).setText("2");
        takePhoto(screen, photos.getChildAt(0));
        click(screen.findViewById(R.id.commission_rl));
        // The rate dialog's row at index 1 is the second answered rate, "10".
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class).getChildAt(1).performClick();
        click(screen.findViewById(R.id.rl_goods_detail));
        Intent detail = nextStarted(screen);
        GraphicDetailsActivity editor = open(GraphicDetailsActivity.class, detail);
        find(editor.findViewById(R.id.et_rich), EditText.class).setText("Hand thrown");
        click(editor.findViewById(R.id.tv_submit));
        // The editor was built apart from the form, so its result is handed back against the saved
        // intent.
        shadowOf(screen).receiveResult(detail, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        click(screen.findViewById(R.id.bottom_btn));

        // Only one photo is uploaded, so the latest POST under "/" is its upload and carries its
        // key.
        String key = backend.last("POST", "/").form("key");
        String sent = backend.last("POST", "/api/v2/goods").body();
        assertTrue(sent, sent.contains("\"photoKey\":[\"" + key + "\"]") && sent.contains("\"newComerPrice\":\"99\"")
                && sent.contains("\"price\":\"120\"") && sent.contains("\"name\":\"Tea bowl\""));
        // A successful publish closes the form.
        assertTrue(screen.isFinishing());
    }
}
