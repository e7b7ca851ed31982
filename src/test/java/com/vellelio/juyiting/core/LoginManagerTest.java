/*
 * Checks one full session cycle on the LoginManager singleton. The user starts logged out, is
 * logged in as u1 after logIn, and has no login and a null user after loginOut.
 */
package com.vellelio.juyiting.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.LoginManager;

import org.junit.Test;

/** The session: login state comes from the cookie jar, the user from preferences. */
public class LoginManagerTest extends AppTestBase {

    @Test
    public void sessionCookiesMakeTheLoginAndLogoutClearsThem() throws Exception {
        // Each test is expected to start with no session left over.
        assertFalse(LoginManager.getInstance().isLogin());
        logIn();
        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals("u1", LoginManager.getInstance().getUser().getId());

        LoginManager.getInstance().loginOut();
        assertFalse(LoginManager.getInstance().isLogin());
        assertNull(LoginManager.getInstance().getUser());
    }
}
