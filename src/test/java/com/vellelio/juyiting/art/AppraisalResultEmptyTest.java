/*
 * Checks that tapping the toolbar's right action on the appraiser help screen for trade t1, with
 * no result written, shows a toast and sends nothing.
 */
package com.vellelio.juyiting.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.vellelio.juyiting.R;

import org.junit.Test;

/** An appraiser who writes no result is refused with its message and sends nothing. */
public class AppraisalResultEmptyTest extends ArtScreens {

    @Test
    public void emptyResultRefused() throws Exception {
        logIn();
        Bundle extras = new Bundle();
        extras.putString("tradeId", "t1");
        Activity screen = route("/root/appraiser_help_kampo", extras);

        screen.findViewById(R.id.toolbar).findViewById(R.id.rl_right).performClick();
        idle();
        assertEquals("请输入鉴定结果", toast());
        // Any POST counts, whatever its path, so the refusal must stop every write and not just
        // one endpoint.
        assertTrue(backend.requests().stream().noneMatch(call -> call.method().equals("POST")));
    }
}
