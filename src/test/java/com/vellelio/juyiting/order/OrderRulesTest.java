/*
 * Checks that each row of the order list shows the status text and buttons of its order's status,
 * and that the reminder button on a row posts a reminder for that order. It also checks that the
 * refund-money screen refuses to submit until a reason is picked, and then sends the reason and
 * the amount. Each test logs in, arranges the backend's replies, opens a screen by route, and
 * clicks views. It then runs idle and reads the last recorded request or the latest toast.
 */
package com.vellelio.juyiting.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules the order jobs rest on. */
public class OrderRulesTest extends AppTestBase {

    /**
     * Builds one order as JSON text. The id and status are spliced in, the number becomes "N" plus
     * the id, and the type, quantity, amount and nickname are fixed. `more` goes just before the
     * closing brace, so it must be empty or begin with a comma. For example, order("2",
     * "wait-shipping", "") gives id "2" and no "N2".
     */
    private static String order(String id, String status, String more) {
        return "{\"id\":\"" + id + "\",\"no\":\"N" + id + "\",\"status\":\"" + status + "\",\"type\":\"goods\",\"quantity\":1,"
                + "\"amount\":\"100\",\"nickname\":\"店\"," + OrderJobsTest.GOODS + more + "}";
    }

    @Test
    public void orderButtonsFollowTheState() throws Exception {
        logIn();
        // One page with hasNext false and five orders, one for each status the test checks. Order
        // 3 carries shipping data and order 5 a refund with refStatus notwrite and result agree,
        // which give those rows their extra labels.
        answer("GET", "/api/v2/my/order", "{\"pageIndex\":1,\"hasNext\":false,\"objects\":["
                + order("1", "nopay", "") + "," + order("2", "wait-shipping", "") + ","
                + order("3", "wait-receiving", ",\"shipping\":{\"no\":\"SF1\",\"express\":\"顺丰\"}") + ","
                + order("4", "evaluating", "") + ","
                + order("5", "refunding", ",\"refStatus\":\"notwrite\",\"refund\":{\"type\":\"2\",\"result\":\"agree\"}") + "]}");
        Activity activity = route("/root/my_order", new Bundle());
        RecyclerView list = OrderJobsTest.rows(activity, 0);

        // Status and right-button labels for rows 0 to 3, in the order the reply lists them. The
        // refunding row is checked apart because its buttons differ.
        String[][] expected = {{"待付款", "去付款"}, {"待发货", "提醒发货"}, {"待确认收货", "确认收货"}, {"待评价", "去评价"}};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i][0], text(list.getChildAt(i), R.id.order_status));
            assertEquals(expected[i][1], text(list.getChildAt(i), R.id.right_btn));
        }
        // Only the wait-receiving row, which has shipping data, is checked for a logistics button
        // on the left.
        assertEquals("物流信息", text(list.getChildAt(2), R.id.left_btn));
        // The refunding row with an agreed refund and refStatus notwrite asks for a return
        // tracking number, on its left button and on its status line.
        View refund = list.getChildAt(4);
        assertEquals("查看详情", text(refund, R.id.right_btn));
        assertEquals("填写单号", text(refund, R.id.left_btn));
        assertEquals("申请成功-填写单号", text(refund, R.id.return_status));

        // The button's label picks the action: "提醒发货" reminds the seller of that order.
        list.getChildAt(1).findViewById(R.id.right_btn).performClick();
        idle();
        // Row index 1 holds order "2", so the reminder must be posted under that id.
        assertNotNull(backend.last("POST", "/api/v2/my/order/2/reminding_ship"));
        assertEquals("已提醒卖家发货", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refundWithoutReasonRefused() throws Exception {
        logIn();
        Bundle b = new Bundle();
        b.putString("orderId", "o1");
        b.putDouble("money", 50.0);
        Activity activity = route("/root/my_order_apply_refund_money", b);

        // Committing with no reason picked gives a toast, and the next check proves nothing was
        // posted.
        OrderJobsTest.click(activity.findViewById(R.id.tv_commit));
        assertEquals("请选择退款原因", ShadowToast.getTextOfLatestToast());
        assertNull(backend.last("POST", "/api/v2/my/order/o1/refund"));

        OrderJobsTest.click(activity.findViewById(R.id.tv_not_want));
        OrderJobsTest.click(activity.findViewById(R.id.tv_commit));
        idle();
        assertEquals("不想要了", backend.last("POST", "/api/v2/my/order/o1/refund").form("reason"));
        // The double extra 50.0 arrives as the text "50.0", not "50".
        assertEquals("50.0", backend.last("POST", "/api/v2/my/order/o1/refund").form("amount"));
    }
}
