/*
 * Checks three form rules that must stop a submission before anything reaches the backend: a goods
 * upload with no title, a group-buy ("collage") whose group price breaks the required price order,
 * and a coupon whose validity is zero hours. Each test logs in, opens the screen by its route,
 * fills some fields, taps the submit control and lets pending work run with idle(). It then reads
 * the latest toast for the refusal text and counts the backend's POST requests on the matching
 * endpoint, expecting none. The collage test first goes through the goods picker, since the
 * specification row it fills exists only once goods are chosen.
 */
package com.vellelio.juyiting.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.AddCouponActivity;
import com.vellelio.juyiting.activity.CreateCollageActivity;
import com.vellelio.juyiting.activity.SelectGoodsActivity;
import com.vellelio.juyiting.activity.UploadGoodsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The rules the goods jobs rest on: a required field, the collage price order, a coupon's validity. */
public class GoodsRulesTest extends GoodsSupport {

    @Test
    public void goodsWithoutATitleIsRefused() throws Exception {
        logIn();
        // The form opens empty and nothing is typed before the submit tap, so the missing title is
        // what the form has to refuse.
        UploadGoodsActivity screen = route("/root/uploadgoods", new Bundle());
        screen.findViewById(R.id.bottom_btn).performClick();
        idle();
        assertEquals("请输入商品标题", ShadowToast.getTextOfLatestToast());
        // Zero requests shows the refusal happened on the client, before any upload or publish
        // call.
        assertEquals(0, backend.requests("POST", "/api/v2/goods").size());
    }

    @Test
    public void collageGroupPriceMustBeBelowTheSalePrice() throws Exception {
        logIn();
        // The picker lists exactly the goods in this answer, one item priced 100 with equal min
        // and max prices, so its first row is the one tapped below.
        answer("GET", "/api/goods/shop/list", ok("[{\"goosdId\":\"g7\",\"name\":\"Ink stone\",\"price\":\"100\","
                + "\"minPrice\":\"100\",\"maxPrice\":\"100\"}]"));
        CreateCollageActivity screen = route("/root/create_collage", new Bundle());
        screen.findViewById(R.id.add_tv).performClick();
        idle();
        // Tapping the add control makes the collage screen start the picker; that intent is built
        // into a live activity here so its list can be tapped.
        SelectGoodsActivity select = open(SelectGoodsActivity.class, nextStarted(screen));
        ((RecyclerView) select.findViewById(R.id.rv_content)).getChildAt(0).performClick();
        // Confirming hands the picked goods back to the collage screen, and idle() lets its
        // specification list fill before the row is read.
        select.findViewById(R.id.tv_confirm).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.time_et)).setText("12");
        ((EditText) screen.findViewById(R.id.num_et)).setText("2");
        // The first specification row belongs to the picked goods; its price and stock fields are
        // both set to 80.
        View row = ((RecyclerView) screen.findViewById(R.id.rv_specification)).getChildAt(0);
        ((EditText) row.findViewById(R.id.edt_price)).setText("80");
        ((EditText) row.findViewById(R.id.edt_stock)).setText("80");
        screen.findViewById(R.id.bottom_btn).performClick();
        idle();

        assertEquals("拼团价必须小于促销价", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests("POST", "/api/my/groupGoods").size());
        // A refused submission leaves the collage screen open rather than finishing it.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void couponValidOfZeroHoursIsRefused() throws Exception {
        logIn();
        AddCouponActivity add = route("/root/add_coupon", new Bundle());
        ((EditText) add.findViewById(R.id.edt_name)).setText("Spring");
        ((EditText) add.findViewById(R.id.edt_money)).setText("20");
        ((EditText) add.findViewById(R.id.edt_limit_count)).setText("1");
        ((EditText) add.findViewById(R.id.edt_circulation)).setText("100");
        // The effective-time option is chosen first, and only then is its hours field filled with
        // 0.
        add.findViewById(R.id.rl_click_effective_time).performClick();
        idle();
        ((EditText) add.findViewById(R.id.edt_effective_time)).setText("0");
        add.findViewById(R.id.tv_create).performClick();
        idle();

        assertEquals("生效时间不能为0", ShadowToast.getTextOfLatestToast());
        // Nothing is posted to the coupon-type endpoint when the hours are zero.
        assertEquals(0, backend.requests("POST", "/api/v2/my/couponsType").size());
    }
}
