/*
 * Drives the login and settings screens against canned backend answers and checks what the app
 * sends, stores and shows. Password login must post the phone, passwordType p and the encrypted
 * password, turn the two Set-Cookie headers into the session's tokens, store the fetched user in
 * preferences and go on to Main2Activity. Code login sends the code with passwordType otp, and a
 * 400 answer's message reaches a toast. Other tests cover logout, the order of unbinding before a
 * rebind, the result handed back when the screen is opened for a result, and refusals that must
 * send no request.
 */
package com.vellelio.juyiting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.LoginActivity;
import com.vellelio.juyiting.activity.Main2Activity;
import com.vellelio.juyiting.activity.SettingActivity;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.utils.SafeString;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The login screen (/visitor/login): password login sets the session cookies, logout clears them, and the refusals. */
public class LoginTest extends AppTestBase {
    /**
     * Both the password and code paths post here, so request counts on this path cover either one.
     */
    private static final String SIGNIN = "/api/v2/auth/signin";

    @Test
    public void passwordLoginStoresTheSessionCookiesAndTheUserAndGoesOn() throws Exception {
        // The sign-in answer uses type and data instead of ok()'s code envelope. The full user
        // comes separately from GET /api/v2/my.
        answer("POST", SIGNIN, "{\"type\":\"success\",\"data\":{\"id\":\"u9\",\"nickname\":\"ann\"}}");
        // Header lines are split on \n, and these two cookies become the tokens checked below.
        answerHeaders("POST", SIGNIN, "Set-Cookie: yfg:sess=abc; Path=/; Max-Age=86400\nSet-Cookie: yfg:sess.sig=def; Path=/; Max-Age=86400");
        answer("GET", "/api/v2/my", ok("{\"user\":{\"id\":\"u9\",\"nickname\":\"ann\",\"phone\":\"13800138000\","
                + "\"type\":\"USER\",\"settings\":{\"notify\":false}},\"fansNum\":\"3\",\"walletNum\":\"0\"}"));
        Bundle extras = new Bundle();
        extras.putString("type", "guide");
        LoginActivity screen = route("/visitor/login", extras);
        // Routing alone must not create a session, because startBackend reset LoginManager's
        // instance before this test.
        assertFalse(LoginManager.getInstance().isLogin());

        // tv_login_psw switches the screen to password mode. Without this tap the code-login
        // fields are read, as emptyCodeIsRefusedWithoutARequest shows.
        screen.findViewById(R.id.tv_login_psw).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.login_user_name)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.login_password)).setText("secret1");
        screen.findViewById(R.id.login_sing_up).performClick();
        idle();

        // Sign-in sends a JSON body, read here with body() instead of the form() used for
        // form-encoded calls.
        JsonObject sent = new JsonParser().parse(backend.last("POST", SIGNIN).body()).getAsJsonObject();
        assertEquals("13800138000", sent.get("phone").getAsString());
        assertEquals("p", sent.get("passwordType").getAsString());
        assertEquals(SafeString.encryptedPassword("secret1"), sent.get("password").getAsString());
        assertTrue(LoginManager.getInstance().isLogin());
        // The yfg:sess cookie backs the refresh token and yfg:sess.sig backs the assets token.
        assertEquals("abc", LoginManager.getInstance().getToken().getRefreshToken().value());
        assertEquals("def", LoginManager.getInstance().getToken().getAssetsToken().value());
        assertTrue(screen.isFinishing());
        // nextStarted also checks the application's started intents, for screens that start from
        // outside the activity.
        assertEquals(Main2Activity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertEquals("u9", LoginManager.getInstance().getUser().getId());
        // The user as stored for the next start, settings included.
        APPUser stored = JSON.parseObject(SPUtils.getInstance("_user").getString("USER"), APPUser.class);
        // Phone and settings exist only in the /api/v2/my answer, so the stored copy must come
        // from that call and not from the sign-in body.
        assertEquals("13800138000", stored.getPhone());
        assertFalse(stored.getSettings().isNotify());
    }

    /** The login screen, noting the result that it hands back when it finishes. */
    public static class ResultProbe extends LoginActivity {
        /**
         * Stays null until the first finish call, and later calls keep the first value.
         */
        Integer resultAtFinish;

        @Override
        public void finish() {
            if (resultAtFinish == null) resultAtFinish = org.robolectric.Shadows.shadowOf(this).getResultCode();
            super.finish();
        }
    }

    @Test
    public void loginOpenedForAResultHandsBackSuccess() throws Exception {
        answer("POST", SIGNIN, "{\"type\":\"success\",\"data\":{\"id\":\"u9\",\"nickname\":\"ann\"}}");
        answerHeaders("POST", SIGNIN, "Set-Cookie: yfg:sess=abc; Path=/; Max-Age=86400\nSet-Cookie: yfg:sess.sig=def; Path=/; Max-Age=86400");
        answer("GET", "/api/v2/my", ok("{\"user\":{\"id\":\"u9\",\"nickname\":\"ann\",\"phone\":\"13800138000\","
                + "\"settings\":{\"notify\":false}}}"));
        // Built directly instead of routed, so the probe subclass and its finish override are what
        // run.
        ResultProbe screen = open(ResultProbe.class, new android.content.Intent());
        screen.findViewById(R.id.tv_login_psw).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.login_user_name)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.login_password)).setText("secret1");
        screen.findViewById(R.id.login_sing_up).performClick();
        idle();

        assertTrue(screen.isFinishing());
        // Reading the code at finish time shows the success result was set before the screen
        // closed.
        assertEquals(Integer.valueOf(LoginActivity.LOGINED_SUCESSE), screen.resultAtFinish);
    }

    @Test
    public void logoutFromSettingsClearsTheSession() throws Exception {
        logIn();
        answer("GET", "/api/auth/signout", ok("null"));
        SettingActivity screen = route("/root/setting", new Bundle());
        assertTrue(LoginManager.getInstance().isLogin());

        screen.findViewById(R.id.logout).performClick();
        // The confirm dialog is taken before idle, because clicking logout shows it at once.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();

        // Exactly one signout request, with the local session and user cleared afterward.
        assertEquals(1, backend.requests("GET", "/api/auth/signout").size());
        assertFalse(LoginManager.getInstance().isLogin());
        assertNull(LoginManager.getInstance().getUser());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void qqBoundElsewhereIsReboundOnlyAfterItsUnbindIsAnswered() throws Exception {
        logIn();
        // A bind check that reports another binding makes the screen offer a rebind through a
        // dialog.
        answer("GET", "/api/v2/auth/bind/check", ok("{\"id\":\"b9\",\"blindStatus\":\"blind\"}"));
        answer("POST", "/api/v2/auth/oauth/unbind", ok("null"));
        answer("POST", "/api/v2/auth/bind", ok("\"ok\""));
        SettingActivity screen = route("/root/setting", new Bundle());
        // As the QQ grant hands over its openid and token.
        screen.getPresenter().checkBindingStatus("qq", "o1", "t1", "13800000000");
        idle();

        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        // The sleep lets the unbind request arrive without running the main looper. No bind may be
        // sent before the unbind answer is handled, which is the order under test.
        Thread.sleep(500);
        assertEquals(1, backend.requests("POST", "/api/v2/auth/oauth/unbind").size());
        assertEquals(0, backend.requests("POST", "/api/v2/auth/bind").size());
        // Running the looper handles the unbind answer, and only then is the bind sent with the
        // openid that was passed to checkBindingStatus.
        idle();

        assertEquals("o1", backend.last("POST", "/api/v2/auth/bind").form("openid"));
        assertEquals("已关联", text(screen.getWindow().getDecorView(), R.id.qq_status));
    }

    @Test
    public void emptyPhoneIsRefusedWithoutARequest() throws Exception {
        LoginActivity screen = route("/visitor/login", new Bundle());
        screen.findViewById(R.id.tv_login_psw).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.login_password)).setText("secret1");
        screen.findViewById(R.id.login_sing_up).performClick();
        idle();
        // In password mode with no phone typed, the refusal toast shows and sign-in gets zero
        // requests.
        assertEquals("请输入正确手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests("POST", SIGNIN).size());
    }

    @Test
    public void emptyCodeIsRefusedWithoutARequest() throws Exception {
        // Without the tap on tv_login_psw the screen stays in code mode, so only the phone is
        // filled and the code is left empty.
        LoginActivity screen = route("/visitor/login", new Bundle());
        ((EditText) screen.findViewById(R.id.auth_login_page_phone)).setText("13800138000");
        screen.findViewById(R.id.login_sing_up).performClick();
        idle();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.requests("POST", SIGNIN).size());
    }

    @Test
    public void codeLoginSendsTheCodeAndARefusedLoginShowsTheServersMessage() throws Exception {
        // The refusal body is an array of message objects, sent with status 400 through the Status
        // header line. The toast must show that message.
        answer("POST", SIGNIN, "[{\"message\":\"验证码错误\"}]");
        answerHeaders("POST", SIGNIN, "Status: 400");
        LoginActivity screen = route("/visitor/login", new Bundle());
        ((EditText) screen.findViewById(R.id.auth_login_page_phone)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.auth_login_page_auth_code)).setText("1234");
        screen.findViewById(R.id.login_sing_up).performClick();
        idle();

        JsonObject sent = new JsonParser().parse(backend.last("POST", SIGNIN).body()).getAsJsonObject();
        assertEquals("1234", sent.get("password").getAsString());
        assertEquals("otp", sent.get("passwordType").getAsString());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(LoginManager.getInstance().isLogin());
        // On a refused login the screen must stay open for another try.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void weChatSignInShowsTheStandInsFailure() throws Exception {
        LoginActivity screen = route("/visitor/login", new Bundle());
        screen.findViewById(R.id.wchart_login).performClick();
        idle();
        // The tip that the screen showed last (it closes itself after a second).
        String tip = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(tip, tip.contains("登录失败"));
        // No sign-in request is sent, and the screen stays open after the failure tip.
        assertEquals(0, backend.requests("POST", SIGNIN).size());
        assertFalse(screen.isFinishing());
    }

    /**
     * Walks the tree depth first and appends each TextView's text followed by "|". A TextView's
     * own children are not visited, and views that are not TextViews add nothing themselves. For
     * example, a row holding "Bob" and the placeholder gives "Bob|placeholder|".
     */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }
}
