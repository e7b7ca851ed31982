/*
 * Checks the limits under the pay, withdrawal, password and card jobs. These cover: the smallest
 * withdrawal; an amount over the balance, which is left to the server; an amount typed from a dot;
 * a wallet password sent only at six digits; a refused password change; the card number's length
 * and masked numbers; and a refused card lookup. The tests reuse WALLET and bindingCard from
 * PayJobsTest and read recorded requests, toasts and started intents after idle.
 */
package com.vellelio.juyiting.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.PayActivity;
import com.vellelio.juyiting.activity.WithDrawActivity;
import com.vellelio.juyiting.bean.UserData;
import com.vellelio.juyiting.bean.WalletData;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The rules the pay, withdrawal and bank card jobs rest on. */
public class PayRulesTest extends AppTestBase {

    @Test
    public void withdrawalAmountRefused() throws Exception {
        logIn();
        // The withdraw POST is set to refuse, so only its message decides how the second attempt
        // ends.
        answer("POST", "/api/v2/my/wallet/newWithdraw", "{\"code\":400,\"message\":\"可提现余额不足\",\"data\":null}");
        WithDrawActivity activity = open(WithDrawActivity.class, new Intent().putExtra("usertype", "seller")
                .putExtra("walletInfo", new com.google.gson.Gson().fromJson(PayJobsTest.WALLET, WalletData.class)));
        EditText money = activity.findViewById(R.id.money_et);

        // "1" fails because the rule asks for more than 1.0, not at least 1.0.
        money.setText("1");
        activity.findViewById(R.id.withdraw_tv).performClick();
        idle();
        assertEquals("单笔提现金额必须大于1.0元", ShadowToast.getTextOfLatestToast());
        // No password screen starts, so this refusal happens before any request.
        assertNull(nextStarted(activity));

        // Over the balance of 520.5: the code leaves the check to the server and shows its refusal.
        money.setText("600");
        activity.findViewById(R.id.withdraw_tv).performClick();
        idle();
        // 600 passes the local checks and opens the password screen like any valid amount.
        Intent psw = nextStarted(activity);
        shadowOf(activity).receiveResult(psw, Activity.RESULT_OK, new Intent().putExtra("payPassword", "123456"));
        idle();
        assertEquals("600", backend.last("POST", "/api/v2/my/wallet/newWithdraw").form("amount"));
        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void withdrawalAmountMayStartWithADot() throws Exception {
        logIn();
        WithDrawActivity activity = open(WithDrawActivity.class, new Intent().putExtra("usertype", "seller")
                .putExtra("walletInfo", new com.google.gson.Gson().fromJson(PayJobsTest.WALLET, WalletData.class)));
        EditText money = activity.findViewById(R.id.money_et);

        // The field turns a leading dot into "0.", so appending 5 reads "0.5".
        money.setText(".");
        money.append("5");
        assertEquals("0.5", money.getText().toString());
    }

    @Test
    public void walletPasswordSentOnlyWhenSixDigits() throws Exception {
        logIn();
        // Sets the current user to one with payPassWord true, the state in which the test expects
        // the keyboard dialog.
        APP.getInstance().setUser(new com.google.gson.Gson().fromJson(
                "{\"payPassWord\":true,\"user\":{\"id\":\"u1\",\"resetPwd\":false}}", UserData.class));
        answer("GET", "/api/v2/my/order/o1/refresh_payment", ok("{\"id\":\"o1\",\"payment\":{\"amount\":100,"
                + "\"channel\":\"wallet\",\"order\":{\"amount\":100}}}"));
        // The wallet pay is refused, so after sending, the screen must stay open.
        answer("POST", "/api/v2/pay/wallet", "{\"code\":400,\"message\":\"密码错误\",\"data\":null}");
        PayActivity activity = open(PayActivity.class, new Intent().putExtra("orderId", "o1").putExtra("type", "goods_pay")
                .putExtra("money", 100.0).putExtra("finalMoney", 100.0).putExtra("no", "N1"));
        // No row is picked, so the wallet box, checked from the start, keeps the wallet channel.
        activity.findViewById(R.id.pay_button).performClick();
        idle();

        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup keys = dialog.findViewById(R.id.keyboardView);
        // Keys 0 to 4 enter five digits, and nothing may be posted yet.
        for (int i = 0; i < 5; i++) keys.getChildAt(i).performClick();
        idle();
        assertNull(backend.last("POST", "/api/v2/pay/wallet"));

        keys.getChildAt(10).performClick();   // "0", the sixth digit
        idle();
        assertEquals("o1", backend.last("POST", "/api/v2/pay/wallet").form("orderId"));
        assertNotNull(backend.last("POST", "/api/v2/pay/wallet").form("payPassWord"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void refusedPasswordChangeAsksForTheOldPasswordAgain() throws Exception {
        logIn();
        answer("PUT", "/api/v2/my/userRealAuth/payPassWord", "{\"code\":400,\"message\":\"原密码错误\",\"data\":null}");
        Bundle extras = new Bundle();
        // Type 3 is the change mode, which takes the old password first.
        extras.putInt("type", 3);
        Activity screen = route("/root/set_secure_psw", extras);
        ViewGroup keys = screen.findViewById(R.id.keyboardView);
        for (String entry : new String[]{"111111", "222222", "222222"}) {   // old, new, new again
            // The key index is the digit minus '1': '1' is child 0 and '2' is child 1. This map
            // reaches only the digits 1 to 9; "0" is child 10, as the wallet test shows.
            for (char digit : entry.toCharArray()) keys.getChildAt(digit - '1').performClick();
        }
        screen.findViewById(R.id.tv_finish).performClick();
        idle();

        assertNotNull(backend.last("PUT", "/api/v2/my/userRealAuth/payPassWord").form("oldPayPassWord"));
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // After the refusal the title is back at the old password, so entry starts over.
        assertEquals("旧密码", text(screen.getWindow().getDecorView(), R.id.tv_title));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void cardNumberChecked() throws Exception {
        Activity activity = PayJobsTest.bindingCard();
        ((EditText) activity.findViewById(R.id.phone_et)).setText("13900000000");
        EditText number = activity.findViewById(R.id.num_et);

        number.setText("622588011234567");   // 15 digits: the bank is not looked up, so nothing is bound
        idle();
        assertNull(backend.last("GET", "/api/v2/my/userRealAuth/bankCardInfo"));
        activity.findViewById(R.id.binding_tv).performClick();
        // With no bank looked up, the form counts as incomplete and nothing is sent.
        assertEquals("请填写相关信息", ShadowToast.getTextOfLatestToast());

        number.setText("6225880112345678");   // 16 digits: looked up
        idle();
        // The lookup carries the typed number as cardNo.
        assertEquals("6225880112345678", backend.last("GET", "/api/v2/my/userRealAuth/bankCardInfo").query("cardNo"));

        // A number with asterisks is taken as a masked card: the click toasts, empties the field
        // and posts nothing.
        number.setText("6225 **** **** 5678");
        activity.findViewById(R.id.binding_tv).performClick();
        assertEquals("请输入要更换的银行卡卡号", ShadowToast.getTextOfLatestToast());
        assertEquals("", number.getText().toString());
        assertNull(backend.last("POST", "/api/v2/my/userRealAuth/addBankCard"));
    }

    @Test
    public void refusedCardNumberShowsWhyAndClearsTheBank() throws Exception {
        Activity activity = PayJobsTest.bindingCard();
        ((EditText) activity.findViewById(R.id.phone_et)).setText("13900000000");
        EditText number = activity.findViewById(R.id.num_et);
        number.setText("6225880112345678");
        idle();
        assertEquals("招商银行   储蓄卡", text(activity.getWindow().getDecorView(), R.id.tv_bank_type));

        // The lookup now replies code 400, and its message is expected as the toast.
        answer("GET", "/api/v2/my/userRealAuth/bankCardInfo", "{\"code\":400,\"message\":\"卡号有误\",\"data\":null}");
        // 19 digits are looked up as well.
        number.setText("6225880112345678901");
        idle();
        assertEquals("卡号有误", ShadowToast.getTextOfLatestToast());
        // The old bank type is cleared and binding is disabled, so a refused number cannot be
        // bound under the earlier bank.
        assertEquals("", text(activity.getWindow().getDecorView(), R.id.tv_bank_type));
        assertFalse(activity.findViewById(R.id.binding_tv).isEnabled());
    }
}
