/*
 * Drives the appraisal-way screen as a logged-in user. The platform choice must start the request
 * screen, carrying a title and the fee read from the amount endpoint. The expert choice must start
 * the expert search.
 */
package com.vellelio.juyiting.art;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.KampoSearchActivity;
import com.vellelio.juyiting.activity.RegisterKampoActivity;

import org.junit.Test;

/** /root/determinWay (求鉴定): each choice opens its screen. */
public class AppraisalWayTest extends ArtScreens {

    @Test
    public void platformAndExpertChoicesOpenTheirScreens() throws Exception {
        logIn();
        // The raw body 99 set here is what must come back as the charge extra 99.0 on the started
        // screen.
        answer("GET", "/api/v2/appraisal/p/amount", "99");
        Activity way = route("/root/determinWay", new Bundle());

        way.findViewById(R.id.determain_by_platform).performClick();
        idle();
        Intent next = nextStarted(way);
        assertEquals(RegisterKampoActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing charge extra fail the check instead of matching by
        // accident.
        assertEquals(99.0, next.getDoubleExtra("charge", 0), 0);
        assertEquals("平台鉴定", next.getStringExtra("titleName"));

        way.findViewById(R.id.determain_by_professor).performClick();
        idle();
        assertEquals(KampoSearchActivity.class.getName(), nextStarted(way).getComponent().getClassName());
    }
}
