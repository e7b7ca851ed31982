/*
 * Checks two screens that load one user from the same userInfo endpoint. The user-centre detail
 * screen fills its name and artist fields, and the shop information screen fills its shop fields.
 * Each test scripts the reply, passes the userId extra and reads texts from the window.
 */
package com.vellelio.juyiting.account;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;

import org.junit.Test;

/** The user-centre detail and the shop information screens show the user that api/v2/my/userInfo gives. */
public class UserCenterDetailTest extends AppTestBase {
    /**
     * The user-info path that both tests script and inspect.
     */
    private static final String INFO = "/api/v2/my/userInfo";

    @Test
    public void userCentreDetailShowsTheArtistsNicknameAndData() throws Exception {
        // The artist object supplies oneIntro, intro and profession, and those are the fields the
        // assertions read.
        answer("GET", INFO, ok("{\"userId\":\"u2\",\"nickname\":\"李白\",\"avatarKey\":\"a.jpg\",\"sellLabel\":\"l.png\","
                + "\"artist\":{\"oneIntro\":\"山水画家\",\"intro\":\"擅长水墨\",\"profession\":\"画家\",\"education\":\"美院\","
                + "\"work\":\"画院\",\"constellation\":\"天秤座\",\"birthday\":\"1990-01-01\","
                + "\"address\":{\"province\":\"四川\",\"city\":\"成都\",\"region\":\"武侯\"}}}"));
        Bundle extras = new Bundle();
        extras.putString("userId", "u2");
        // The explicit type argument lets route's result be used as an Activity to reach the
        // window.
        View screen = AppTestBase.<Activity>route("/visitor/userCenterDetail", extras).getWindow().getDecorView();

        // The userId extra is sent as the userId query.
        assertEquals("u2", backend.last("GET", INFO).query("userId"));
        assertEquals("李白", text(screen, R.id.tv_name));
        // oneIntro fills the artist-name field, and intro fills the personal profile field.
        assertEquals("山水画家", text(screen, R.id.tv_artist_name));
        assertEquals("画家", text(screen, R.id.tv_industry));
        assertEquals("擅长水墨", text(screen, R.id.tv_personal_profile));
    }

    @Test
    public void shopInformationShowsTheShop() throws Exception {
        answer("GET", INFO, ok("{\"userId\":\"u3\",\"nickname\":\"张三\",\"sellLabel\":\"l.png\","
                + "\"shop\":{\"name\":\"张三工作室\",\"intro\":\"专营瓷器\",\"coverKey\":\"c.jpg\"}}"));
        Bundle extras = new Bundle();
        extras.putString("userId", "u3");
        // This screen reads the nested shop object rather than the user's nickname.
        View screen = AppTestBase.<Activity>route("/visitor/storeInformation", extras).getWindow().getDecorView();

        // The shop name, not the nickname, fills the shop nickname field.
        assertEquals("张三工作室", text(screen, R.id.shop_nickname_other));
        assertEquals("专营瓷器", text(screen, R.id.shop_introduction));
    }
}
