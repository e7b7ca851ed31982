/*
 * Opens the custom order's pay screen through the route /root/sure_productiob_pay with the order
 * id c1, after logging in and answering that order's request. The first test reads the price,
 * postage and total texts. The second checks that the zhifubao_checkbox box starts checked and
 * that a click on pay leads the screen to load the order again.
 */
package com.vellelio.juyiting.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;

/** The custom order's pay screen adds the postage to the price. */
public class CustomOrderTotalTest extends AppTestBase {

    @Test
    public void totalIsPricePlusPostage() throws Exception {
        logIn();
        // Price 100 and postage 10 give the expected total: 100 + 10 = 110.
        answer("GET", "/api/artistGoods/customOrder/c1", ok("{\"orderCustomId\":\"c1\",\"orderId\":\"o1\",\"status\":\"nopay\","
                + "\"artistGoods\":{\"name\":\"秋山图\",\"author\":\"张三\",\"length\":\"60\",\"width\":\"40\",\"price\":100,\"postage\":10},"
                + "\"seller\":{\"nickname\":\"张三\"},\"addressBook\":{\"id\":\"a1\",\"name\":\"李四\",\"phone\":\"13800138000\","
                + "\"address\":{\"province\":\"浙江省\",\"city\":\"杭州市\",\"region\":\"西湖区\",\"street\":\"一路1号\"}}}"));
        Bundle extras = new Bundle();
        extras.putString("id", "c1");
        // The explicit <Activity> type lets route return a plain Activity, whose decor view holds
        // every text read below.
        View screen = AppTestBase.<Activity>route("/root/sure_productiob_pay", extras).getWindow().getDecorView();

        assertEquals("￥100", text(screen, R.id.prices_tv));
        assertEquals("￥10", text(screen, R.id.postage_tv));
        // The total has no decimals: ￥110, not ￥110.00.
        assertEquals("￥110", text(screen, R.id.tv_amount));
    }

    @Test
    public void unpaidOrderPaysThroughItsExistingPayment() throws Exception {
        logIn();
        answer("GET", "/api/artistGoods/customOrder/c1", ok("{\"orderCustomId\":\"c1\",\"orderId\":\"o1\",\"status\":\"nopay\","
                + "\"artistGoods\":{\"name\":\"秋山图\",\"price\":100,\"postage\":10}}"));
        // The order's existing payment: 110 through the alipay channel.
        answer("GET", "/api/v2/my/order/o1/refresh_payment", ok("{\"id\":\"o1\",\"payment\":{\"amount\":110,"
                + "\"channel\":\"alipay\",\"order\":{\"amount\":110,\"channel\":\"alipay\"}}}"));
        Bundle extras = new Bundle();
        extras.putString("id", "c1");
        Activity screen = AppTestBase.route("/root/sure_productiob_pay", extras);
        // The zhifubao_checkbox box is checked before any choice is made.
        assertTrue(((CheckBox) screen.findViewById(R.id.zhifubao_checkbox)).isChecked());

        // Paying goes through the order's existing payment; idle lets the request and its result
        // run.
        screen.findViewById(R.id.tv_pay).performClick();
        idle();

        // The payment stand-in answers unpaid; the screen then loads the order again.
        assertEquals(2, backend.requests("GET", "/api/artistGoods/customOrder/c1").size());
    }
}
