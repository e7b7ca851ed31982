/*
 * Checks that both the delivery screen and the return-ticket screen refuse to ship when a tracking
 * number is typed but no courier is picked. Each test logs in and arranges the courier list; the
 * delivery test also arranges the order. It then opens its screen and hands it to one shared
 * helper. The helper types the number, presses the bottom button, and checks the toast and that no
 * POST was recorded.
 */
package com.vellelio.juyiting.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.DeliveryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Shipping with no company picked is refused with 请选择快递公司 and sends nothing. */
public class ShipWithoutCompanyTest extends AppTestBase {

    private static void shipWithNumberOnly(Activity screen) {
        ((EditText) screen.findViewById(R.id.delivery_number)).setText("SF123456");
        screen.findViewById(R.id.bottom_btn).performClick();
        idle();
        assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
        // Checking every recorded request rather than one path keeps the test independent of which
        // endpoint the screen would post to.
        assertTrue(backend.requests().stream().noneMatch(call -> call.method().equals("POST")));
    }

    @Test
    public void deliveryNeedsACompany() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/order/o1", ok("{\"id\":\"o1\",\"no\":\"N1\",\"shippingname\":\"张三\"}"));
        answer("GET", "/api/v2/logistics/company", ok("[{\"companyName\":\"顺丰速运\",\"companyCode\":\"SF\"}]"));
        shipWithNumberOnly(open(DeliveryActivity.class, new Intent().putExtra("no", "N1").putExtra("orderId", "o1")));
    }

    @Test
    public void returnTicketNeedsACompany() throws Exception {
        logIn();
        answer("GET", "/api/v2/logistics/company", ok("[{\"companyName\":\"顺丰速运\",\"companyCode\":\"SF\"}]"));
        Bundle extras = new Bundle();
        extras.putString("orderId", "o1");
        extras.putString("no", "N1");
        extras.putString("type", "1");
        shipWithNumberOnly(route("/root/my_order_edit_tickets", extras));
    }
}
