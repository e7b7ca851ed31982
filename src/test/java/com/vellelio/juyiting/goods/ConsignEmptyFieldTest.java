/*
 * Opens the consignment screen as a logged-in user, fills in only the name field and submits. The
 * quantity field's message must appear as a toast, and no POST of any kind may be sent.
 */
package com.vellelio.juyiting.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A consignment with an empty field is refused with that field's message. */
public class ConsignEmptyFieldTest extends AppTestBase {

    @Test
    public void emptyCountRefused() throws Exception {
        logIn();
        Activity screen = route("/root/consignScale", new Bundle());
        ((EditText) ((ViewGroup) screen.findViewById(R.id.consign_sale_name)).findViewById(R.id.custom_edit_layout_edit)).setText("青花瓷瓶");

        // The count field is left empty when this button is clicked.
        screen.findViewById(R.id.topbar_right_button).performClick();
        idle();
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        // No POST to any path is allowed, so neither an upload nor the consignment itself went out
        // before the check refused it.
        assertTrue(backend.requests().stream().noneMatch(call -> call.method().equals("POST")));
    }
}
