package com.vellelio.juyiting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.LoginActivity;
import com.vellelio.juyiting.activity.Main2Activity;
import com.vellelio.juyiting.bean.APPUser;

import org.junit.Test;

/** A password login whose profile carries the user's settings stores that user and goes on to the next screen. */
public class LoginProfileTest extends AppTestBase {
    private static final String SIGNIN = "/api/v2/auth/signin";

    @Test
    public void passwordLoginWithAFullProfileStoresTheUserAndGoesOn() throws Exception {
        answer("POST", SIGNIN, "{\"type\":\"success\",\"data\":{\"id\":\"u9\",\"nickname\":\"ann\"}}");
        answerHeaders("POST", SIGNIN, "Set-Cookie: yfg:sess=abc; Path=/; Max-Age=86400\nSet-Cookie: yfg:sess.sig=def; Path=/; Max-Age=86400");
        answer("GET", "/api/v2/my", ok("{\"user\":{\"id\":\"u9\",\"nickname\":\"ann\",\"phone\":\"13800138000\","
                + "\"type\":\"USER\",\"settings\":{\"notify\":false}},\"fansNum\":\"3\",\"walletNum\":\"0\"}"));
        Bundle extras = new Bundle();
        extras.putString("type", "guide");
        LoginActivity screen = route("/visitor/login", extras);

        screen.findViewById(R.id.tv_login_psw).performClick();
        idle();
        ((EditText) screen.findViewById(R.id.login_user_name)).setText("13800138000");
        ((EditText) screen.findViewById(R.id.login_password)).setText("secret1");
        screen.findViewById(R.id.login_sing_up).performClick();
        idle();

        assertTrue(screen.isFinishing());
        Intent next = nextStarted(screen);
        assertEquals(Main2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("u9", LoginManager.getInstance().getUser().getId());
        assertEquals("ann", LoginManager.getInstance().getUser().getNickname());
        // The user as stored for the next start, settings included.
        APPUser stored = JSON.parseObject(SPUtils.getInstance("_user").getString("USER"), APPUser.class);
        assertEquals("13800138000", stored.getPhone());
        assertFalse(stored.getSettings().isNotify());
    }
}
