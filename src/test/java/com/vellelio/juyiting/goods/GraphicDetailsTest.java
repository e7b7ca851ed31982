/*
 * Publishes a new goods item whose description, written in the description editor, contains both
 * text and a picture. The test fills the upload form's title, price and stock, adds one photo and
 * picks a commission rate, then opens the editor, types text, inserts a second photo and passes
 * the editor's result back to the form. After publishing it inspects the backend's record: two
 * photo uploads and one goods body. The body must hold the description text followed by the second
 * upload's key, and list only the first upload's key as the goods photo.
 */
package com.vellelio.juyiting.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.GraphicDetailsActivity;
import com.vellelio.juyiting.activity.UploadGoodsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import standin.BackendStandIn;

/** The goods description editor ("/root/graphic_details") as a new goods upload uses it. */
public class GraphicDetailsTest extends GoodsSupport {

    @Test
    public void newGoodsCarriesTheDescriptionWrittenWithAPicture() throws Exception {
        logIn();
        // The upload form reads the signed-in shop's user data from APP, so it is loaded before
        // the form opens.
        userDataLoaded("{\"user\":{\"id\":\"u1\",\"type\":\"shop\"},\"categoryMargin\":0}");
        // The commission dialog lists these two rates; the row at index 1, the rate "10", is the
        // one picked further down.
        answer("GET", "/api/v2/categories/rate", "{\"code\":200,\"data\":[\"5\",\"10\"]}");
        UploadGoodsActivity screen = route("/root/uploadgoods", new Bundle());
        ((EditText) screen.findViewById(R.id.goods_title)).setText("Tea bowl");
        ((EditText) screen.findViewById(R.id.edt_goods_price)).setText("120");
        ((EditText) screen.findViewById(R.id.edt_goods_stock)).setText("2");
        // The first child of the photo grid is the slot that starts the picture flow.
        takePhoto(screen, ((RecyclerView) screen.findViewById(R.id.photo_recyclerview)).getChildAt(0));
        click(screen.findViewById(R.id.commission_rl));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class).getChildAt(1).performClick();

        click(screen.findViewById(R.id.rl_goods_detail));
        // The editor's intent is kept so that its result can be delivered back against this same
        // request.
        Intent detail = nextStarted(screen);
        GraphicDetailsActivity editor = open(GraphicDetailsActivity.class, detail);
        find(editor.findViewById(R.id.et_rich), EditText.class).setText("Hand thrown");
        // The picture goes in after the typed text, which is why the text is expected before its
        // key in the body.
        takePhoto(editor, editor.findViewById(R.id.tv_insert_image));
        click(editor.findViewById(R.id.tv_submit));
        // The editor was built on its own, so its result code and data are handed to the form by
        // hand.
        shadowOf(screen).receiveResult(detail, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        assertEquals("已编辑", ((TextView) screen.findViewById(R.id.tv_goods_detail)).getText().toString());
        click(screen.findViewById(R.id.bottom_btn));

        // The form's photo is uploaded first and the editor's picture second; the two assertions
        // below depend on that order.
        List<BackendStandIn.Call> uploads = backend.requests("POST", "/");
        assertEquals(2, uploads.size());
        String sent = backend.last("POST", "/api/v2/goods").body();
        assertTrue(sent, sent.contains("Hand thrown") && sent.contains(uploads.get(1).form("key"))
                && sent.indexOf("Hand thrown") < sent.indexOf(uploads.get(1).form("key")));
        // Only the form's own photo appears in photoKey; the description picture travels inside
        // the description.
        assertTrue(sent, sent.contains("\"photoKey\":[\"" + uploads.get(0).form("key") + "\"]"));
    }
}
