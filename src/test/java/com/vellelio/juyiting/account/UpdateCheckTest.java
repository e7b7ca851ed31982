/*
 * Tests the update check on the settings screen. The version helper builds the check reply around
 * a given versionCode. Code 2 brings up an alert that offers new_version, and code 1 shows no
 * alert and only an up-to-date toast.
 */
package com.vellelio.juyiting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.os.Bundle;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings screen's update check (api/app/check): a higher version offers the update, the same version none. */
public class UpdateCheckTest extends AppTestBase {
    /**
     * The path that the check request uses and that both tests script.
     */
    private static final String CHECK = "/api/app/check";

    /**
     * Only versionCode varies between the tests; the other fields keep update true and constraint
     * false.
     */
    private static String version(String code) {
        return "{\"data\":{\"versionCode\":\"" + code + "\",\"new_version\":\"2.0.0\",\"update\":true,\"constraint\":false,"
                + "\"apk_file_url\":\"http://127.0.0.1/app.apk\",\"update_log\":\"修复问题\",\"target_size\":\"12\",\"new_md5\":\"m\"}}";
    }

    @Test
    public void aHigherVersionShowsTheUpdateDialog() throws Exception {
        logIn();
        // Code 2 counts as newer and code 1 as the same, so the installed versionCode is 1 under
        // these tests.
        answer("GET", CHECK, version("2"));
        SettingActivity screen = route("/root/setting", new Bundle());
        screen.findViewById(R.id.version_update).performClick();
        idle();

        // The check tells the server the platform through the type query.
        assertEquals("android", backend.last("GET", CHECK).query("type"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog title is built from new_version, not from versionCode.
        assertEquals("是否升级到2.0.0版本？", String.valueOf(org.robolectric.Shadows.shadowOf(dialog).getTitle()));
    }

    @Test
    public void theSameVersionShowsNoDialog() throws Exception {
        logIn();
        answer("GET", CHECK, version("1"));
        SettingActivity screen = route("/root/setting", new Bundle());
        screen.findViewById(R.id.version_update).performClick();
        idle();

        // With no newer version, no alert dialog is ever created.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("无需更新\n当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
