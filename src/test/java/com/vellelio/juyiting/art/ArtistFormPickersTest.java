/*
 * Checks that tapping the work field or the education field of the artist application form starts
 * WorkInfoActivity with a blank name box whose hint matches the field. Both tests go through
 * openPicker, which logs in, routes to the form, taps the given field and opens the intent the
 * form started.
 */
package com.vellelio.juyiting.art;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.WorkInfoActivity;

import org.junit.Test;

/** The artist form's work and education pickers open empty for a new application. */
public class ArtistFormPickersTest extends ArtScreens {

    /**
     * Asserts that the picker stays open and that its name field starts empty, so each test only
     * has to check the hint that tells the two pickers apart.
     */
    private static WorkInfoActivity openPicker(int field) throws Exception {
        logIn();
        Activity form = route("/root/apply_artist", new Bundle());
        form.findViewById(field).performClick();
        idle();
        Intent picker = nextStarted(form);
        WorkInfoActivity screen = open(WorkInfoActivity.class, picker);
        assertFalse(screen.isFinishing());
        assertEquals("", ((EditText) screen.findViewById(R.id.name_et)).getText().toString());
        return screen;
    }

    @Test
    public void workPickerOpens() throws Exception {
        WorkInfoActivity screen = openPicker(R.id.job_info_tv);
        assertEquals(screen.getString(R.string.company_name_hint), ((EditText) screen.findViewById(R.id.name_et)).getHint());
    }

    @Test
    public void educationPickerOpens() throws Exception {
        WorkInfoActivity screen = openPicker(R.id.education_tv);
        assertEquals(screen.getString(R.string.school_name_hint), ((EditText) screen.findViewById(R.id.name_et)).getHint());
    }
}
