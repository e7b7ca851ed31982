/*
 * Opens the change-password screen through its ARouter path with the int extra type 1, then drives
 * its two password fields and its confirm button. One test checks that matching input reaches the
 * backend as a PUT with the encrypted password in both form fields, and that the screen finishes.
 * The other checks that an empty first field shows a toast and sends nothing.
 */
package com.vellelio.juyiting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.utils.SafeString;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Change password (/visitor/setpassword, type 1, as the phone check opens it) takes its input. */
public class ChangePasswordLayoutTest extends AppTestBase {

    @Test
    public void changedPasswordIsTypedAndSent() throws Exception {
        logIn();
        Activity screen = openChangePassword();
        type(screen, R.id.register_password, "newpass1");
        type(screen, R.id.register_repassword, "newpass1");
        screen.findViewById(R.id.sure).performClick();
        idle();

        standin.BackendStandIn.Call sent = backend.last("PUT", "/api/auth/user/password");
        // The test compares against the same SafeString call, so it does not depend on how the
        // password is encoded, only on plain text never being sent.
        assertEquals(SafeString.encryptedPassword("newpass1"), sent.form("password"));
        assertEquals(SafeString.encryptedPassword("newpass1"), sent.form("repassword"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyPasswordIsRefused() throws Exception {
        logIn();
        Activity screen = openChangePassword();
        type(screen, R.id.register_repassword, "newpass1");
        screen.findViewById(R.id.sure).performClick();
        idle();

        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // last gives null when no matching request was recorded, which shows the refusal happened
        // before any network call.
        assertNull(backend.last("PUT", "/api/auth/user/password"));
    }

    private static Activity openChangePassword() throws Exception {
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        return route("/visitor/setpassword", extras);
    }

    /**
     * Each password field is a compound layout, and the EditText to fill is its inner
     * custom_edit_layout_edit child.
     */
    private static void type(Activity screen, int field, String text) {
        ((EditText) screen.findViewById(field).findViewById(R.id.custom_edit_layout_edit)).setText(text);
    }
}
