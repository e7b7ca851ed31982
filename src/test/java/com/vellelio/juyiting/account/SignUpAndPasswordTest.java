/*
 * Runs the account flows that start without a login. These are the profile step of sign-up with an
 * avatar pick, forgotten-password verification followed by reset, the resend countdown of the code
 * button, and phone binding. Each flow is routed, filled in, submitted and idled. The test then
 * checks the recorded form fields, the logged-in user and the next started screen. The find helper
 * is a generic depth-first view search.
 */
package com.vellelio.juyiting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.Main2Activity;
import com.vellelio.juyiting.activity.ResetPasswordActivity;
import com.vellelio.juyiting.utils.SafeString;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Signing up (profile step), resetting a forgotten password and binding a phone, each from its route. */
public class SignUpAndPasswordTest extends AppTestBase {

    @Test
    public void registerUploadsTheAvatarAndSendsTheProfile() throws Exception {
        // Sign-up runs with no logIn call, and the reply's id becomes the logged-in user.
        answer("POST", "/api/auth/lastsignup", ok("{\"id\":\"u3\",\"nickname\":\"neo\",\"settings\":{\"notify\":true}}"));
        Bundle extras = new Bundle();
        extras.putString("phone", "13800138000");
        Activity screen = route("/visitor/registerEdit", extras);

        screen.findViewById(R.id.head_iv).performClick();
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The avatar tap opens a list dialog, and its second item opens the image picker.
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        ArrayList<ImageItem> picked = new ArrayList<>();
        ImageItem item = new ImageItem();
        item.path = Files.write(new File(Files.createTempDirectory("pics").toFile(), "me.jpg").toPath(), new byte[]{1, 2, 3}).toString();
        picked.add(item);
        // Feeds the picked item back as the picker's result, so the screen takes this file as the
        // avatar.
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // The registration fields are custom layouts, so text goes through the inner edit view.
        edit(screen, R.id.register_nick_name, "neo");
        edit(screen, R.id.register_password, "secret1");
        edit(screen, R.id.register_repassword, "secret1");
        screen.findViewById(R.id.female).performClick();
        idle();
        screen.findViewById(R.id.login_sing_up_commit).performClick();
        idle();

        // Exactly one POST reaches the root path during sign-up, and the sign-up form then carries
        // a non-empty avatarKey.
        assertEquals(1, backend.requests("POST", "/").size());
        standin.BackendStandIn.Call sent = backend.last("POST", "/api/auth/lastsignup");
        assertEquals("neo", sent.form("nickname"));
        assertEquals("F", sent.form("gender"));
        assertEquals("13800138000", sent.form("phone"));
        // The password is sent encrypted, never as typed, so it is compared with SafeString's
        // output for the same text.
        assertEquals(SafeString.encryptedPassword("secret1"), sent.form("password"));
        assertFalse(sent.form("avatarKey").isEmpty());
        assertEquals("u3", LoginManager.getInstance().getUser().getId());
        assertEquals(Main2Activity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordIsVerifiedThenReset() throws Exception {
        // The verification reply is unwrapped and nests the user id under data.
        answer("POST", "/api/v2/auth/forgetPwd", "{\"type\":\"success\",\"data\":{\"id\":\"u7\"}}");
        answer("POST", "/api/v2/auth/setPassWord", ok("{\"type\":\"success\"}"));
        answer("GET", "/api/v2/my", ok("{\"id\":\"u7\"}"));
        Activity forget = route("/visitor/forgetpassword", new Bundle());
        ((EditText) forget.findViewById(R.id.forgetpsw_phone_edit)).setText("13800138000");
        ((EditText) forget.findViewById(R.id.forgetpsw_authCode_edit)).setText("5678");
        forget.findViewById(R.id.forgetpsw_sure).performClick();
        idle();
        assertEquals("5678", backend.last("POST", "/api/v2/auth/forgetPwd").form("code"));

        Intent next = nextStarted(forget);
        // The id from the verification reply is handed to the reset screen as the userId extra.
        assertEquals("u7", next.getStringExtra("userId"));
        ResetPasswordActivity reset = open(ResetPasswordActivity.class, next);
        ((EditText) reset.findViewById(R.id.reset_password_psw)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.reset_password_sure_psw)).setText("newpass1");
        reset.findViewById(R.id.reset_password_sure).performClick();
        idle();

        standin.BackendStandIn.Call sent = backend.last("POST", "/api/v2/auth/setPassWord");
        // The reset request names the user by the uuid field, which is the id passed along from
        // the previous screen.
        assertEquals("u7", sent.form("uuid"));
        assertEquals(SafeString.encryptedPassword("newpass1"), sent.form("password"));
        assertEquals(Main2Activity.class.getName(), nextStarted(reset).getComponent().getClassName());
        assertTrue(reset.isFinishing());
    }

    @Test
    public void codeCanBeAskedForAgainAfterTheCountdown() throws Exception {
        Activity forget = route("/visitor/forgetpassword", new Bundle());
        ((EditText) forget.findViewById(R.id.forgetpsw_phone_edit)).setText("13800138000");
        View getCode = forget.findViewById(R.id.forgetpsw_get_auth);
        getCode.performClick();
        idle();
        // Advancing the main looper by 61 seconds runs the countdown to its end, after which the
        // button is enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);
        assertTrue(getCode.isEnabled());

        getCode.performClick();
        idle();
        // A second request disables the button again, so the countdown restarts on each use.
        assertFalse(getCode.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(61, TimeUnit.SECONDS);

        assertTrue(getCode.isEnabled());
    }

    @Test
    public void phoneIsBoundWithItsCode() throws Exception {
        // The bind reply uses type bind and nests the id under data.
        answer("POST", "/api/v2/auth/sureBind", "{\"type\":\"bind\",\"data\":{\"id\":\"u1\"}}");
        answer("GET", "/api/v2/my", ok("{\"id\":\"u1\"}"));
        Activity screen = route("/visitor/bindphone", new Bundle());
        ((EditText) screen.findViewById(R.id.bind_phone_phone)).setText("13900139000");
        ((EditText) screen.findViewById(R.id.bind_phone_authcode)).setText("2468");
        screen.findViewById(R.id.bind_phone_sure).performClick();
        idle();

        standin.BackendStandIn.Call sent = backend.last("POST", "/api/v2/auth/sureBind");
        assertEquals("13900139000", sent.form("phone"));
        assertEquals("2468", sent.form("code"));
        assertEquals(Main2Activity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /**
     * Sets the text of the inner custom_edit_layout_edit view inside the given layout row.
     */
    private static void edit(Activity screen, int layout, String text) {
        ((EditText) screen.findViewById(layout).findViewById(R.id.custom_edit_layout_edit)).setText(text);
    }

    /**
     * Returns the root itself if it has the type. Otherwise it searches children depth-first and
     * returns the first match, or null.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
