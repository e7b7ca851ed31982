/*
 * Opens the refund-money screen for order o1 and checks that two reason views show their Chinese
 * labels. It then picks the wrong-order-information reason and checks that this label's own text
 * is what gets posted as the reason.
 */
package com.vellelio.juyiting.order;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;

/** A refund's reasons are real words, and the one picked is what is sent. */
public class RefundReasonWordsTest extends AppTestBase {

    @Test
    public void wrongOrderInformationSentAsItsWords() throws Exception {
        logIn();
        Bundle b = new Bundle();
        b.putString("orderId", "o1");
        b.putDouble("money", 50.0);
        Activity screen = route("/root/my_order_apply_refund_money", b);
        assertEquals("卖家缺货", text(screen.getWindow().getDecorView(), R.id.tv_no_goods));
        assertEquals("不想要了", text(screen.getWindow().getDecorView(), R.id.tv_not_want));

        // This view's label is never read directly; the posted reason proves its text.
        OrderJobsTest.click(screen.findViewById(R.id.tv_message_error));
        OrderJobsTest.click(screen.findViewById(R.id.tv_commit));
        idle();
        assertEquals("订单信息有误", backend.last("POST", "/api/v2/my/order/o1/refund").form("reason"));
    }
}
