/*
 * Runs the pay, wallet, withdrawal and bank card screens through one job each and checks what each
 * sends and shows. WALLET is the wallet reply shared with PayRulesTest. `shows` searches a view
 * tree for an exact text, and `bindingCard` prepares the card binding screen for both test
 * classes. Each test arranges replies, opens a screen by route or by class, and clicks. It then
 * runs idle so requests and results settle, and reads recorded requests, toasts, dialogs and
 * started intents.
 */
package com.vellelio.juyiting.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.PayActivity;
import com.vellelio.juyiting.activity.WithDrawActivity;
import com.vellelio.juyiting.bean.WalletData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.BackendStandIn;

/** One test a job of the pay, wallet and bank card screens. */
public class PayJobsTest extends AppTestBase {

    /**
     * Cash 520.5, frozen 30 and margin 100 come as strings, with one bank card, id b1, ending
     * 5678. The tests expect the wallet screen to show these as "520.50", "待结算：30.00" and
     * "100.00元". The withdrawal screen sends bankId b1 and labels the bank with "(5678)".
     */
    static final String WALLET = "{\"cash\":\"520.5\",\"frozen\":\"30\",\"waitShip\":\"12\",\"receiveShip\":\"8\",\"margin\":\"100\","
            + "\"categoryMargin\":0,\"userRealAuth\":{\"payPassWord\":true,\"realName\":{\"done\":true},"
            + "\"bankCard\":[{\"_id\":\"b1\",\"bankName\":\"招商银行\",\"bankType\":\"储蓄卡\",\"cardNo\":\"6225880112345678\"}]}}";

    /** True when a view under {@code root} shows {@code text}. */
    static boolean shows(View root, String text) {
        // The match is on the whole text: a view showing "支付失败，请重试" would not count as showing
        // "支付失败".
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return true;
        if (root instanceof ViewGroup) {
            // Recurses depth-first through each child, so nested containers such as a dialog's
            // decor view are searched. A null root, a non-text leaf or a tree with no match gives
            // false.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Logs in and opens the card binding screen of 王五, whose bank the look-up of any number answers as 招商银行 储蓄卡. */
    static Activity bindingCard() throws Exception {
        logIn();
        // This name is what name_et is expected to show and what addBankCard later sends as name.
        answer("GET", "/api/v2/my/userRealAuth/info", ok("{\"realName\":{\"name\":\"王五\"},\"bankCard\":[]}"));
        answer("GET", "/api/v2/my/userRealAuth/bankCardInfo", ok("{\"bank\":\"招商银行\",\"cardType\":\"储蓄卡\"}"));
        Bundle b = new Bundle();
        b.putInt("type", 1);
        return route("/root/bindingcard", b);
    }

    @Test
    public void orderPaidThroughChannelAnswersUnpaid() throws Exception {
        logIn();
        // The reply holds a payment for the channel. After paying, the test expects the failure
        // dialog and an open screen.
        answer("GET", "/api/v2/my/order/o1/refresh_payment", ok("{\"id\":\"o1\",\"payment\":{\"amount\":100,"
                + "\"channel\":\"alipay\",\"order\":{\"amount\":100,\"channel\":\"alipay\"}}}"));
        PayActivity activity = open(PayActivity.class, new Intent().putExtra("orderId", "o1").putExtra("type", "goods_pay")
                .putExtra("money", 100.0).putExtra("finalMoney", 100.0).putExtra("no", "N1"));
        assertEquals("N1", text(activity.getWindow().getDecorView(), R.id.order_number));
        // The wallet box starts checked, so the row click below must switch the channel. The later
        // check proves that the channel query follows the row picked.
        assertTrue(((CheckBox) activity.findViewById(R.id.wallet_checkbox)).isChecked());

        activity.findViewById(R.id.zhifubao_rl).performClick();
        activity.findViewById(R.id.pay_button).performClick();
        idle();

        assertEquals("alipay", backend.last("GET", "/api/v2/my/order/o1/refresh_payment").query("channel"));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付失败"));
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void refusedCommentPayShowsItAndClosesTheLoader() throws Exception {
        logIn();
        // A code 400 reply with its own message. The test expects a fixed toast instead of that
        // message, and the loading dialog closed.
        answer("POST", "/api/v2/appraisal/comment/order", "{\"code\":400,\"message\":\"订单已失效\",\"data\":null}");
        // comment_pay takes a tradeId and a userId instead of an orderId.
        PayActivity activity = open(PayActivity.class, new Intent().putExtra("type", "comment_pay").putExtra("money", 0.99)
                .putExtra("tradeId", "t1").putExtra("userId", "u2"));

        activity.findViewById(R.id.zhifubao_rl).performClick();
        activity.findViewById(R.id.pay_button).performClick();
        idle();

        assertNotNull(backend.last("POST", "/api/v2/appraisal/comment/order"));
        assertEquals("获取数据有误", ShadowToast.getTextOfLatestToast());
        // Takes the latest dialog to be the loader; any dialog shown after it would be the one
        // read here.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void walletShownFromStandIn() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/wallet/info", ok(WALLET));
        Activity activity = route("/root/mywallet", new Bundle());

        View root = activity.getWindow().getDecorView();
        assertEquals("520.50", text(root, R.id.wallet_withdraw_money));
        assertEquals("待结算：30.00", text(root, R.id.wait_settlement));
        assertEquals("100.00元", text(root, R.id.wallet_margin_money));
        // The withdraw button starts WithDrawActivity with the parsed wallet as a Serializable
        // extra. The card number check proves that the nested auth and card list come through.
        activity.findViewById(R.id.wallet_withdraw).performClick();
        idle();
        Intent next = nextStarted(activity);
        assertEquals(WithDrawActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6225880112345678", ((WalletData) next.getSerializableExtra("walletInfo"))
                .getUserRealAuth().getBankCard().get(0).getCardNo());
    }

    @Test
    public void aFailedPageOfWithdrawalsIsAskedAgainFromTheFooter() throws Exception {
        logIn();
        // Ten unconfirmed records with amounts 1 to 10. The test relies on them being enough for
        // scrolling to the end to ask for page 2.
        StringBuilder records = new StringBuilder("[");
        for (int i = 1; i <= 10; i++) {
            // A comma goes before every record except the first, so the array has no trailing
            // comma.
            records.append(i > 1 ? "," : "").append("{\"amount\":\"").append(i).append("\",\"status\":\"unconfirmed\"}");
        }
        String path = "/api/my/wallet/withdraw/record";
        answer("GET", path, "{\"data\":" + records.append("]") + "}");
        Activity screen = route("/root/withdrawrecord", new Bundle());
        RecyclerView list = screen.findViewById(R.id.withdraw_list);

        // Counts the calls made so far, so the indexes below select only the calls made after the
        // first page.
        int before = backend.requests("GET", path).size();
        // From here the path replies with status 500, so the page-2 request caused by the scroll
        // fails.
        answerHeaders("GET", path, "Status: 500");
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
        // Clearing the header restores normal replies before the retry.
        answerHeaders("GET", path, "");
        // The last child is the footer shown after the failed load; clicking it asks for the page
        // again.
        list.getChildAt(list.getChildCount() - 1).performClick();
        idle();

        java.util.List<BackendStandIn.Call> asked = backend.requests("GET", path);
        assertTrue(asked.size() > before + 1);
        // Both the failed call and the retry ask for page 2, so the failure did not move the page
        // counter on.
        assertEquals("2", asked.get(before).query("pageIndex"));
        assertEquals("2", asked.get(before + 1).query("pageIndex"));
    }

    @Test
    public void withdrawalSentWithSecurePassword() throws Exception {
        logIn();
        WalletData wallet = new com.google.gson.Gson().fromJson(WALLET, WalletData.class);
        // usertype seller is what the check below expects to send category "sell".
        WithDrawActivity activity = open(WithDrawActivity.class, new Intent()
                .putExtra("walletInfo", wallet).putExtra("usertype", "seller"));
        // The label is the bank name plus the card's last four digits: 6225880112345678 gives
        // "(5678)".
        assertEquals("招商银行(5678)", text(activity.getWindow().getDecorView(), R.id.tv_bank));

        ((EditText) activity.findViewById(R.id.money_et)).setText("200");
        // A valid amount posts nothing yet; it starts the password screen with type 2.
        activity.findViewById(R.id.withdraw_tv).performClick();
        idle();
        Intent psw = nextStarted(activity);
        assertEquals(2, psw.getIntExtra("type", 0));
        // Returning RESULT_OK with payPassword 123456 is what leads to the withdraw POST.
        shadowOf(activity).receiveResult(psw, Activity.RESULT_OK, new Intent().putExtra("payPassword", "123456"));
        idle();

        BackendStandIn.Call sent = backend.last("POST", "/api/v2/my/wallet/newWithdraw");
        assertEquals("sell", sent.form("category"));
        assertEquals("200", sent.form("amount"));
        assertEquals("b1", sent.form("bankId"));
        // The fee field shows "￥" plus the poundage sent, so what is shown and what is sent agree.
        assertEquals(text(activity.getWindow().getDecorView(), R.id.edt_handling_fee), "￥" + sent.form("poundage"));
        assertNotNull(sent.form("payPassWord"));
        // A password is sent, but not as the six typed digits.
        assertTrue(!"123456".equals(sent.form("payPassWord")));
    }

    @Test
    public void bankCardBoundAndListed() throws Exception {
        Activity binding = bindingCard();
        assertEquals("王五", text(binding.getWindow().getDecorView(), R.id.name_et));
        ((EditText) binding.findViewById(R.id.phone_et)).setText("13900000000");
        ((EditText) binding.findViewById(R.id.num_et)).setText("6225880112345678");
        // Lets the lookup started by the 16-digit number return, so the bank type fills in.
        idle();
        // The bank and the card type are joined by three spaces.
        assertEquals("招商银行   储蓄卡", text(binding.getWindow().getDecorView(), R.id.tv_bank_type));
        binding.findViewById(R.id.binding_tv).performClick();
        idle();

        BackendStandIn.Call sent = backend.last("POST", "/api/v2/my/userRealAuth/addBankCard");
        assertEquals("6225880112345678", sent.form("cardNo"));
        assertEquals("王五", sent.form("name"));
        assertTrue(ShadowToast.showedToast("添加银行卡成功"));
        assertTrue(binding.isFinishing());

        answer("GET", "/api/v2/my/wallet/info", ok(WALLET));
        Activity cards = route("/root/activity_mybankcard", new Bundle());
        RecyclerView list = cards.findViewById(R.id.my_bankcard_recyclerView);
        // Measuring and laying out by hand makes the RecyclerView create its rows; without it,
        // getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // Only the last four digits show: 6225880112345678 gives "**** **** **** 5678".
        assertEquals("**** **** **** 5678", text(list.getChildAt(0), R.id.bank_card_num));
        assertEquals("招商银行", text(list.getChildAt(0), R.id.bank_name));
    }

    @Test
    public void cardAddedBeforeRealNameAsksForIdentity() throws Exception {
        logIn();
        // payPassWord is false and there is no realName, so adding a card is expected to open an
        // identity dialog instead.
        answer("GET", "/api/v2/my/wallet/info", ok("{\"cash\":\"0\",\"userRealAuth\":{\"payPassWord\":false,\"bankCard\":[]}}"));
        Activity cards = route("/root/activity_mybankcard", new Bundle());
        cards.findViewById(R.id.add_bank_card_dct).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "身份验证"));
    }
}
