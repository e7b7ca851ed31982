/*
 * Covers one job per test across the order, refund, logistics and comment screens. Each test logs
 * in and sets the backend's answers. It then opens a screen by route, or by Robolectric for the
 * seller list, acts on its views and checks either texts and visibility or the query and form of a
 * request the backend recorded. extras and onePage build inputs: onePage wraps one order with
 * GOODS into a single, final page. rows and row take the RecyclerView on a pager page and lay it
 * out at a fixed tall size, so its rows exist as children without a screen. refreshFirstPage
 * reloads page 0 of either order list. pickImage walks the picture picker, click clicks and drains
 * the main looper, and find searches a view tree by type.
 */
package com.vellelio.juyiting.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.DeliveryActivity;
import com.vellelio.juyiting.fragment.myorder.BuyerOrderFragment;
import com.vellelio.juyiting.fragment.order.SellerOrderFragment;
import com.vellelio.juyiting.widget.logistics.VerticalStepView;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.ui.AlbumActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import standin.BackendStandIn;

/** One test a job of the order, refund, logistics and comment screens. */
public class OrderJobsTest extends AppTestBase {

    /**
     * A JSON member, key and object without outer braces, joined into each order object: one goods
     * item with price "100" and one photo key.
     */
    static final String GOODS = "\"goods\":{\"id\":\"g1\",\"name\":\"青瓷瓶\",\"title\":\"青瓷瓶\",\"price\":\"100\",\"photoKeys\":[\"p1.jpg\"]}";

    /**
     * Arguments alternate key, value, and every value is stored as a string; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key, and none gives an empty bundle.
     */
    static Bundle extras(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    /** The first row of the list on the pager's page {@code page}. */
    static View row(Activity activity, int page) {
        // Child 0 is the first laid-out row, or null when the list has no rows.
        return rows(activity, page).getChildAt(0);
    }

    /** The list on the pager's page {@code page}, laid out tall enough for all its rows. */
    static RecyclerView rows(Activity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.contentViewPager);
        View pageView = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView();
        RecyclerView list = pageView.findViewById(R.id.recycle_view);
        // A height of 50000 is far beyond what the rows need, so every bound row becomes a child
        // and the list reaches its end, which in the paging test is what asks for the next page.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(50000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 50000);
        return list;
    }

    /** A first and last page of orders that holds one order: {@code order}'s fields and then {@link #GOODS}. */
    private static String onePage(String order) {
        // hasNext false tells the list there is no page to ask for after this one.
        return "{\"pageIndex\":1,\"hasNext\":false,\"objects\":[{" + order + "," + GOODS + "}]}";
    }

    /** Asks the list on the pager's first page (buyer's or seller's orders) again. */
    private static void refreshFirstPage(Activity activity) {
        ViewPager pager = activity.findViewById(R.id.contentViewPager);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // Any page other than BuyerOrderFragment is cast to SellerOrderFragment; a page of any
        // other type throws ClassCastException.
        if (page instanceof BuyerOrderFragment) ((BuyerOrderFragment) page).refreshData();
        else ((SellerOrderFragment) page).refreshData();
        idle();
    }

    @Test
    public void ordersListedByState() throws Exception {
        logIn();
        // A nopay order; the list should ask for that status and label the row accordingly.
        answer("GET", "/api/v2/my/order", onePage("\"id\":\"o1\",\"no\":\"N1\","
                + "\"status\":\"nopay\",\"type\":\"goods\",\"quantity\":2,\"amount\":\"200\",\"nickname\":\"雅集店\""));
        Bundle b = new Bundle();
        // index 1 opens the pager on its second tab, the one row(activity, 1) reads.
        b.putInt("index", 1);
        Activity activity = route("/root/my_order", b);

        boolean askedNoPay = false;
        for (BackendStandIn.Call call : backend.requests("GET", "/api/v2/my/order")) {
            // Any recorded request with status=nopay counts, not only the last one.
            askedNoPay |= "nopay".equals(call.query("status"));
        }
        assertTrue(askedNoPay);
        View row = row(activity, 1);
        assertEquals("雅集店", text(row, R.id.shop_name));
        // A nopay order shows 待付款 with a 去付款 button.
        assertEquals("待付款", text(row, R.id.order_status));
        assertEquals("去付款", text(row, R.id.right_btn));
    }

    @Test
    public void ordersPageThatFailedIsAskedAgain() throws Exception {
        logIn();
        // Ten orders and hasNext true, so reaching the end of the list asks for page 2.
        StringBuilder page1 = new StringBuilder("{\"pageIndex\":1,\"hasNext\":true,\"objects\":[");
        for (int i = 1; i <= 10; i++) {
            page1.append(i > 1 ? "," : "").append("{\"id\":\"o").append(i).append("\",\"no\":\"N").append(i)
                    .append("\",\"status\":\"wait-shipping\",\"type\":\"goods\",\"quantity\":1,\"amount\":\"100\",").append(GOODS).append("}");
        }
        // Raw bodies, not wrapped by ok(), are given here and below.
        answer("GET", "/api/v2/my/order", page1 + "]}");
        Activity activity = route("/root/my_order", new Bundle());

        // The next order request gets an error body with a 500 status, so page 2 fails.
        answer("GET", "/api/v2/my/order", "[{\"message\":\"服务繁忙\"}]");
        answerHeaders("GET", "/api/v2/my/order", "Status: 500");
        rows(activity, 0);                                          // scrolled to the end: page 2 fails
        idle();
        // Clears the error status so the retried page 2 answers empty and final.
        answerHeaders("GET", "/api/v2/my/order", "");
        answer("GET", "/api/v2/my/order", "{\"pageIndex\":2,\"hasNext\":false,\"objects\":[]}");
        // A second failing request, on another endpoint, comes between the two scrolls; the list
        // must still ask for page 2 afterwards, not go past it.
        answer("POST", "/api/v2/my/order/o1/reminding_ship", "[{\"message\":\"服务繁忙\"}]");
        answerHeaders("POST", "/api/v2/my/order/o1/reminding_ship", "Status: 500");
        row(activity, 0).findViewById(R.id.right_btn).performClick();   // 提醒发货 fails too
        idle();
        rows(activity, 0);                                          // scrolled to the end again
        idle();

        BackendStandIn.Call last = null;
        // Picks the last request made with status "all"; if none were made, last stays null and
        // the assertion throws.
        for (BackendStandIn.Call call : backend.requests("GET", "/api/v2/my/order")) {
            if ("all".equals(call.query("status"))) last = call;
        }
        // The failed page 2 was asked again, not skipped.
        assertEquals("2", last.query("pageIndex"));
    }

    @Test
    public void sharingGroupOrderShowsTheGroupPrice() throws Exception {
        logIn();
        // A groupGoodsList order whose group price is "60".
        answer("GET", "/api/v2/my/order", onePage("\"id\":\"o1\",\"no\":\"N1\","
                + "\"status\":\"sharing\",\"type\":\"groupGoodsList\",\"groupPrice\":\"60\",\"quantity\":1,\"amount\":\"60\","
                + "\"nickname\":\"雅集店\""));
        Activity activity = route("/root/my_order", new Bundle());

        View goods = ((RecyclerView) row(activity, 0).findViewById(R.id.recyclerView)).getChildAt(0);
        // The group price shows with a space after ￥ and two decimals: "60" becomes "￥ 60.00".
        assertEquals("￥ 60.00", text(goods, R.id.goods_des));
    }

    @Test
    public void payButtonShowsAgainOnARowThatHeldAPreSale() throws Exception {
        logIn();
        // A pre-sale whose first payment is made and whose second payment window lies in the
        // future; its row shows no right button.
        answer("GET", "/api/v2/my/order", onePage("\"id\":\"o1\",\"no\":\"N1\","
                + "\"status\":\"preSell\",\"type\":\"preSellGoods\",\"quantity\":1,\"amount\":\"100\",\"nickname\":\"雅集店\","
                + "\"preSell\":{\"firstPay\":true,\"firstPrice\":\"20\",\"secondPrice\":\"80\","
                + "\"secondStartTime\":\"2099-01-01T00:00:00.000Z\",\"secondEndTime\":\"2099-02-01T00:00:00.000Z\"}"));
        Activity activity = route("/root/my_order", new Bundle());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.right_btn).getVisibility());

        // The list is reloaded with a nopay order, so the row view that showed the pre-sale is
        // bound again.
        answer("GET", "/api/v2/my/order", onePage("\"id\":\"o2\",\"no\":\"N2\","
                + "\"status\":\"nopay\",\"type\":\"goods\",\"quantity\":1,\"amount\":\"100\",\"nickname\":\"雅集店\""));
        refreshFirstPage(activity);

        View pay = row(activity, 0).findViewById(R.id.right_btn);
        assertEquals("去付款", ((android.widget.TextView) pay).getText().toString());
        // The pay button must be visible again, not left GONE from the earlier binding.
        assertEquals(View.VISIBLE, pay.getVisibility());
    }

    @Test
    public void sellerSeesACompletedOrderWithAPendingRequestAsCompleted() throws Exception {
        logIn();
        // A completed order whose refund is not cancelled still counts as completed for the
        // seller.
        answer("GET", "/api/v2/my/order/shop", onePage("\"id\":\"o1\",\"no\":\"N1\","
                + "\"status\":\"completed\",\"type\":\"goods\",\"quantity\":1,\"amount\":100,\"refund\":{\"type\":\"1\",\"cancel\":false}"));
        Activity activity = route("/root/shoporder", new Bundle());

        assertEquals("交易完成", text(row(activity, 0), R.id.order_status));
    }

    @Test
    public void sellerOrdersReopenedOnAnotherTabShowIt() throws Exception {
        logIn();
        // Built directly with a controller, instead of by route, so a new intent can be delivered
        // to the same running activity below.
        org.robolectric.android.controller.ActivityController<com.vellelio.juyiting.activity.ShopOrderActivity> screen =
                org.robolectric.Robolectric.buildActivity(com.vellelio.juyiting.activity.ShopOrderActivity.class,
                        new Intent().putExtra("index", 2)).setup();
        idle();
        ViewPager pager = screen.get().findViewById(R.id.contentViewPager);
        // The index extra chose the third tab.
        assertEquals(2, pager.getCurrentItem());

        // As the delivery screen returns to the running list, on the 待收货 tab, whose orders are reloaded.
        backend.clearRequests();
        // The controller's newIntent hands this intent to the running activity through
        // onNewIntent.
        screen.newIntent(new Intent().putExtra("index", 3)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        idle();

        assertEquals(3, pager.getCurrentItem());
        // Only requests made after the new intent remain recorded, so the last shop request shows
        // the reloaded tab's status filter.
        assertEquals("wait-receiving", backend.last("GET", "/api/v2/my/order/shop").query("status"));
        // The activity was built by hand, so the test takes it through its end of life itself.
        screen.pause().stop().destroy();
    }

    @Test
    public void sellerGetsTheLogisticsButtonOnARowThatHeldARefund() throws Exception {
        logIn();
        // A refunding order whose last status was wait-receiving shows no logistics button.
        answer("GET", "/api/v2/my/order/shop", onePage("\"id\":\"o1\",\"no\":\"N1\","
                + "\"status\":\"refunding\",\"type\":\"goods\",\"quantity\":1,\"amount\":100,"
                + "\"refund\":{\"type\":\"1\",\"cancel\":false,\"lastStatus\":\"wait-receiving\"}"));
        Activity activity = route("/root/shoporder", new Bundle());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.go_delivery).getVisibility());

        // Reloading with a wait-receiving order binds the same row again, which must now show
        // 物流信息.
        answer("GET", "/api/v2/my/order/shop", onePage("\"id\":\"o2\",\"no\":\"N2\","
                + "\"status\":\"wait-receiving\",\"type\":\"goods\",\"quantity\":1,\"amount\":100"));
        refreshFirstPage(activity);

        View logistics = row(activity, 0).findViewById(R.id.go_delivery);
        assertEquals("物流信息", ((android.widget.TextView) logistics).getText().toString());
        assertEquals(View.VISIBLE, logistics.getVisibility());
    }

    @Test
    public void orderDetailShown() throws Exception {
        logIn();
        // The detail screen reads status, number, address parts and goods from this answer.
        answer("GET", "/api/v2/my/order/o1", ok("{\"id\":\"o1\",\"no\":\"N1\",\"status\":\"wait-shipping\",\"type\":\"goods\","
                + "\"quantity\":1,\"price\":\"100\",\"amount\":100,\"shippingname\":\"张三\",\"shippingphone\":\"13800000000\","
                + "\"address\":{\"province\":\"浙江\",\"city\":\"杭州\",\"region\":\"西湖\",\"street\":\"一号\"},"
                + "\"statusChangedAt\":{\"waitshipping\":\"2020-01-01T00:00:00.000Z\"}," + GOODS + "}"));
        Activity activity = route("/root/my_order_pay_delivery_detail", extras("order_id", "o1"));

        assertEquals("待发货", text(activity.getWindow().getDecorView(), R.id.tv_order_status));
        // The order number is shown after the prefix 订单编号：.
        assertEquals("订单编号：N1", text(activity.getWindow().getDecorView(), R.id.tv_order_code));
        // The address parts are joined with no separator: 浙江 + 杭州 + 西湖 + 一号.
        assertEquals("浙江杭州西湖一号", text(activity.getWindow().getDecorView(), R.id.tv_position));
        // The goods name comes from GOODS.
        assertEquals("青瓷瓶", text(activity.findViewById(R.id.ll_goods), R.id.tv_goods_name));
    }

    @Test
    public void refundAppliedWithReasonAndImages() throws Exception {
        logIn();
        // The screen gets the order, goods name, amounts as doubles and an int form_key.
        Bundle b = extras("orderId", "o1", "goodsName", "青瓷瓶");
        b.putDouble("money", 100.0);
        b.putDouble("postage", 0.0);
        b.putInt("form_key", 100);
        Activity activity = route("/root/my_order_commit_refund_apply", b);

        ViewGroup reasons = activity.findViewById(R.id.wrap_layout_reason);
        ((ViewGroup) reasons.getChildAt(2)).getChildAt(0).performClick();   // 未按约定时间发货
        ((EditText) activity.findViewById(R.id.et_message)).setText("等了很久");
        // Adds one picture through the picker before sending.
        pickImage(activity, activity.findViewById(R.id.rv_image));
        activity.findViewById(R.id.tv_commit).performClick();
        idle();

        BackendStandIn.Call sent = backend.last("POST", "/api/v2/my/order/o1/refund");
        // The reason is the text of the third reason entry clicked above.
        assertEquals("未按约定时间发货", sent.form("reason"));
        assertEquals("等了很久", sent.form("description"));
        // The voucher key starts with image/, so the picked picture reached the request.
        assertTrue(sent.form("voucherKeys[]").startsWith("image/"));
    }

    @Test
    public void refundEditSendsTheSavedReason() throws Exception {
        logIn();
        // With a saved reason and goods state the screen edits an existing refund, so sending
        // without changes posts to modify_refund with the saved reason.
        Bundle b = extras("orderId", "o1", "goodsName", "青瓷瓶", "reason", "质量问题", "goodsState", "未收到货");
        b.putDouble("money", 100.0);
        b.putDouble("postage", 0.0);
        b.putInt("form_key", 100);
        Activity activity = route("/root/my_order_commit_refund_apply", b);
        activity.findViewById(R.id.tv_commit).performClick();
        idle();

        assertEquals("质量问题", backend.last("POST", "/api/v2/my/order/o1/modify_refund").form("reason"));
    }

    @Test
    public void refusedRefundIsNotTakenForSubmitted() throws Exception {
        logIn();
        // The refund answer carries code 400 and a message in its body.
        answer("POST", "/api/v2/my/order/o1/refund", "{\"code\":400,\"message\":\"该订单不可退款\",\"data\":null}");
        Bundle b = extras("orderId", "o1", "goodsName", "青瓷瓶");
        b.putDouble("money", 100.0);
        b.putDouble("postage", 0.0);
        b.putInt("form_key", 100);
        Activity activity = route("/root/my_order_commit_refund_apply", b);
        ViewGroup reasons = activity.findViewById(R.id.wrap_layout_reason);
        ((ViewGroup) reasons.getChildAt(2)).getChildAt(0).performClick();
        activity.findViewById(R.id.tv_commit).performClick();
        idle();

        // The request was sent with the chosen reason.
        assertEquals("未按约定时间发货", backend.last("POST", "/api/v2/my/order/o1/refund").form("reason"));
        // The answer's message is shown as a toast.
        assertEquals("该订单不可退款", String.valueOf(ShadowToast.getTextOfLatestToast()));
        // No next screen was started, so the refusal was not taken as a submitted refund.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Picks one picture through the picture grid: add, "相册", and the album's answer. */
    static void pickImage(Activity activity, ViewGroup picker) throws Exception {
        // The grid is the picker's first child; measure(0, 0) passes UNSPECIFIED both ways, and
        // laying it out makes its first cell, the add cell, a child that can be clicked.
        RecyclerView grid = (RecyclerView) picker.getChildAt(0);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        grid.getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView choices = find(dialog.getWindow().getDecorView(), ListView.class);
        // Clicks item 1 of the dialog's list without a view; the javadoc names it 相册.
        choices.performItemClick(null, 1, 1);
        idle();
        // A three-byte .jpg temp file gives the picked entry a real path.
        File image = File.createTempFile("voucher", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        AlbumFile file = new AlbumFile();
        file.setPath(image.getPath());
        file.setMediaType(AlbumFile.TYPE_IMAGE);
        ArrayList<AlbumFile> picked = new ArrayList<>();
        picked.add(file);
        // Hands the one-picture list to the album's static sResult callback with the code 100.
        AlbumActivity.sResult.onAction(100, picked);
    }

    /** A click, then the main looper runs (ButterKnife takes one click a loop). */
    static void click(View view) {
        view.performClick();
        // Drains the main looper after each click.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static <T> T find(View root, Class<T> type) {
        // Depth-first: the root itself is returned if it matches, otherwise the first match in
        // child order, or null when none does.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void returnAgreed() throws Exception {
        logIn();
        // The logged-in user gets a default address with id a9, which the agree request must send
        // as its addressBook.
        com.vellelio.juyiting.APP.getInstance().setUser(new com.google.gson.Gson().fromJson(
                "{\"id\":\"u1\",\"defaultAddress\":{\"id\":\"a9\",\"name\":\"李四\",\"phone\":\"139\","
                        + "\"address\":{\"province\":\"浙江\",\"city\":\"杭州\",\"region\":\"西湖\",\"street\":\"二号\"}}}",
                com.vellelio.juyiting.bean.UserData.class));
        answer("GET", "/api/v2/my/order/o1", ok("{\"id\":\"o1\",\"no\":\"N1\",\"status\":\"refunding\",\"quantity\":1,"
                + "\"price\":\"100\",\"amount\":100,\"buyer\":{\"nickname\":\"买家甲\"}," + GOODS + "}"));
        answer("POST", "/api/v2/my/order/o1/refund/result", ok("{\"message\":\"已同意\"}"));
        Activity activity = route("/root/agreereturn", extras("orderId", "o1"));
        // The buyer's nickname is shown in shop_name.
        assertEquals("买家甲", text(activity.getWindow().getDecorView(), R.id.shop_name));

        activity.findViewById(R.id.sure).performClick();
        idle();

        BackendStandIn.Call sent = backend.last("POST", "/api/v2/my/order/o1/refund/result");
        assertEquals("agree", sent.form("result"));
        assertEquals("a9", sent.form("addressBook"));
        // After the agree request the screen finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deliverySentWithTrackingNumber() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/order/o1", ok("{\"id\":\"o1\",\"no\":\"N1\",\"shippingname\":\"张三\"}"));
        // One logistics company, so the company sent is SF.
        answer("GET", "/api/v2/logistics/company", ok("[{\"companyName\":\"顺丰速运\",\"companyCode\":\"SF\"}]"));
        DeliveryActivity activity = open(DeliveryActivity.class,
                new Intent().putExtra("no", "N1").putExtra("orderId", "o1"));
        assertEquals("张三", text(activity.getWindow().getDecorView(), R.id.tv_user_name));

        activity.findViewById(R.id.delivery_layout).performClick();
        // Finds the dialog's content view, goes to its root and finds the content view again; its
        // first child holds the dialog's bar.
        ViewGroup bar = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)
                .getRootView().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) bar.getChildAt(0)).getChildAt(2).performClick();
        ((EditText) activity.findViewById(R.id.delivery_number)).setText("SF123456");
        activity.findViewById(R.id.bottom_btn).performClick();
        idle();

        BackendStandIn.Call sent = backend.last("POST", "/api/v2/my/order/o1/shipping");
        assertEquals("SF", sent.form("express"));
        assertEquals("SF123456", sent.form("no"));
        // The payorder field is the order number passed as the no extra.
        assertEquals("N1", sent.form("payorder"));
    }

    @Test
    public void logisticsStepsShown() throws Exception {
        logIn();
        // detailbody is a JSON string holding an escaped array of two steps, the 10:00 step first,
        // and the numeric status is 2.
        answer("GET", "/api/v2/logistics/deliverInfo", "{\"code\":200,\"message\":\"ok\",\"data\":{\"company\":\"顺丰速运\","
                + "\"deliverorder\":\"SF1\",\"status\":2,\"detailbody\":\"[{\\\"context\\\":\\\"到达杭州\\\",\\\"time\\\":\\\"10:00\\\","
                + "\\\"status\\\":\\\"在途\\\"},{\\\"context\\\":\\\"已揽件\\\",\\\"time\\\":\\\"08:00\\\",\\\"status\\\":\\\"揽收\\\"}]\"}}");
        Bundle b = extras("number", "SF1", "company", "顺丰速运", "payorder", "N1", "type", "0", "address", "杭州西湖");
        Activity activity = route("/root/my_order_logistics_detail", b);

        assertEquals("SF1", backend.last("GET", "/api/v2/logistics/deliverInfo").query("number"));
        // Status 2 is shown as 运输中.
        assertEquals("物流状态:  运输中", text(activity.getWindow().getDecorView(), R.id.tv_status));
        VerticalStepView steps = activity.findViewById(R.id.step_view);
        // Three steps: the delivery address from the address extra first, then the two entries of
        // detailbody in their given order.
        assertEquals(3, steps.getChildCount());
        assertEquals("收货地址：杭州西湖", text(steps.getChildAt(0), R.id.description_tv));
        assertEquals("到达杭州", text(steps.getChildAt(1), R.id.description_tv));
        // The last step is the 08:00 entry.
        assertEquals("08:00", text(steps.getChildAt(2), R.id.tv_time));
    }

    @Test
    public void commentWritten() throws Exception {
        logIn();
        Activity activity = route("/root/my_order_publish_comment", extras("orderId", "o1", "name", "青瓷瓶", "url", "p1.jpg"));
        ViewGroup stars = activity.findViewById(R.id.rating_star_goods);
        // The fourth star (index 3) sends star "4".
        stars.getChildAt(3).performClick();
        // These are clicked with click() so the main looper runs between them; the chosen icons
        // send attitude "3" and speed "2".
        click(activity.findViewById(R.id.iv_serve_good));
        click(activity.findViewById(R.id.iv_speed_nor));
        ((EditText) activity.findViewById(R.id.content_et)).setText("品相很好");
        activity.findViewById(R.id.tv_submit).performClick();
        idle();

        BackendStandIn.Call sent = backend.last("POST", "/api/v2/my/order/o1/access_confirm");
        assertEquals("品相很好", sent.form("content"));
        assertEquals("4", sent.form("star"));
        assertEquals("3", sent.form("attitude"));
        assertEquals("2", sent.form("speed"));
        // Nothing was hidden, so isHide is sent as "false".
        assertEquals("false", sent.form("isHide"));
    }
}
