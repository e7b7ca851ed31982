/*
 * Drives the screens that hold the logged-in user's own data. These are the profile editor, the
 * address list and address form, the identity form that leads on to setting a secure password, and
 * the real-name application with its photo chooser. Each test logs in and scripts replies before
 * it opens a screen. It fills fields and taps buttons, calls idle so queued work and replies are
 * handled, and then inspects the last recorded request, toasts, dialogs and started intents. The
 * two private field helpers find the EditText buried inside a form row.
 */
package com.vellelio.juyiting.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.AddAddressActivity;
import com.vellelio.juyiting.activity.UserAddressListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** The user's own data: profile edit, address book and real-name form. */
public class ProfileTest extends AppTestBase {

    @Test
    public void userInfoIsShownEditedAndSent() throws Exception {
        logIn();
        answer("GET", "/api/v2/my", ok("{\"user\":{\"nickname\":\"Old\",\"phone\":\"13800138000\",\"gender\":\"M\",\"type\":\"user\"}}"));
        Activity screen = route("/root/userinfo", new Bundle());
        // The user field sits inside the window's decor view, so text is read from there rather
        // than from a content view.
        assertEquals("Old", text(screen.getWindow().getDecorView(), R.id.et_user_name));
        assertEquals("13800138000", text(screen.getWindow().getDecorView(), R.id.tv_user_phone));
        // Gender code M is shown as its display label, not as the raw code.
        assertEquals("男", text(screen.getWindow().getDecorView(), R.id.tv_user_gender));

        ((EditText) screen.findViewById(R.id.et_user_name)).setText("New");
        screen.findViewById(R.id.user_gender_rl).performClick();
        // The gender row opens a dialog, and tapping its female option is what turns the sent
        // gender into F.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_female).performClick();
        idle();
        screen.findViewById(R.id.tv_submit).performClick();
        idle();

        // The profile is sent as a JSON body on PUT, not as form fields, so it is parsed before
        // its fields are checked.
        JsonObject sent = new JsonParser().parse(backend.last("PUT", "/api/v2/auth/user").body()).getAsJsonObject();
        assertEquals("New", sent.get("nickname").getAsString());
        assertEquals("F", sent.get("gender").getAsString());
        assertEquals("信息更新成功", ShadowToast.getTextOfLatestToast());
        // A successful update toasts and closes the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusedUserInfoShowsWhyAndKeepsTheScreen() throws Exception {
        logIn();
        answer("GET", "/api/v2/my", ok("{\"user\":{\"nickname\":\"Old\",\"phone\":\"13800138000\",\"gender\":\"M\",\"type\":\"user\"}}"));
        // The reply has no ok wrapper and carries code 400 in its body. The screen must toast the
        // server's message and stay open.
        answer("PUT", "/api/v2/auth/user", "{\"code\":400,\"message\":\"昵称已被占用\",\"data\":null}");
        Activity screen = route("/root/userinfo", new Bundle());

        ((EditText) screen.findViewById(R.id.et_user_name)).setText("Taken");
        screen.findViewById(R.id.tv_submit).performClick();
        idle();

        assertEquals("昵称已被占用", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void addressIsListedAndANewOneAdded() throws Exception {
        logIn();
        answer("GET", "/api/v2/my/address-books", ok("[{\"id\":\"a1\",\"name\":\"Li Lei\",\"phone\":\"13900139000\",\"default\":true,"
                + "\"address\":{\"province\":\"浙江省\",\"city\":\"杭州市\",\"region\":\"西湖区\",\"street\":\"湖滨路1号\"}}]"));
        // The address list is opened directly by class with an explicit intent instead of through
        // a route.
        UserAddressListActivity list = open(UserAddressListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserAddressListActivity.class));
        String shown = LoginTest.texts(list.findViewById(R.id.rv_content));
        assertTrue(shown, shown.contains("Li Lei") && shown.contains("13900139000"));

        // The right-hand title button starts the add form, and nextStarted picks up that intent so
        // the form can be opened with it.
        list.findViewById(R.id.rl_right).performClick();
        Intent add = nextStarted(list);
        AddAddressActivity form = open(AddAddressActivity.class, add);
        ((EditText) form.findViewById(R.id.et_name)).setText("Han Mei");
        ((EditText) form.findViewById(R.id.et_phone)).setText("13700137000");
        ((EditText) form.findViewById(R.id.et_address)).setText("中山路2号");
        form.findViewById(R.id.ll_address).performClick();
        // The region picker dialog is walked by position: the content's first child, then its
        // first child row, then that row's third child is tapped.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(2).performClick();
        idle();
        form.findViewById(R.id.tv_conmit).performClick();
        idle();

        JsonObject sent = new JsonParser().parse(backend.last("POST", "/api/v2/my/address-books").body()).getAsJsonObject();
        assertEquals("Han Mei", sent.get("name").getAsString());
        assertEquals("13700137000", sent.get("phone").getAsString());
        JsonObject where = sent.getAsJsonObject("address");
        // The four address parts are joined and compared in one string. The province and city come
        // from the picker's first entry, and the street comes from the typed field.
        assertEquals("北京市北京市东城区中山路2号", where.get("province").getAsString() + where.get("city").getAsString()
                + where.get("region").getAsString() + where.get("street").getAsString());
        assertTrue(form.isFinishing());
    }

    @Test
    public void editedAddressKeepsItsPostalCode() throws Exception {
        logIn();
        // Passing an existing address bean as the data extra puts the form into edit mode, so it
        // sends a PUT to the address's own id path.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), AddAddressActivity.class).putExtra("data",
                new com.google.gson.Gson().fromJson("{\"id\":\"a1\",\"name\":\"Li Lei\",\"phone\":\"13900139000\",\"zipCode\":\"310000\","
                        + "\"address\":{\"province\":\"浙江省\",\"city\":\"杭州市\",\"region\":\"西湖区\",\"street\":\"湖滨路1号\"}}",
                        com.vellelio.juyiting.bean.body.AddAdressBean.class));
        AddAddressActivity form = open(AddAddressActivity.class, edit);
        form.findViewById(R.id.tv_conmit).performClick();
        idle();

        JsonObject sent = new JsonParser().parse(backend.last("PUT", "/api/v2/my/address-books/a1").body()).getAsJsonObject();
        // The zipCode has no field on the form, so this checks that it travels through from the
        // bean into the request.
        assertEquals("310000", sent.get("zipCode").getAsString());
    }

    @Test
    public void realNameFormSendsNameAndIdNumber() throws Exception {
        logIn();
        answer("POST", "/api/v2/my/userRealAuth/idNo", "{\"code\":200,\"message\":\"认证成功\",\"data\":null}");
        Bundle extras = new Bundle();
        // The type extra is not used by this screen's request; it must be handed on unchanged to
        // the next screen, as the last assertion shows.
        extras.putInt("type", 1);
        Activity screen = route("/root/fill_identity_info", extras);
        ((EditText) screen.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edt_id_code)).setText("11010519491231002X");
        screen.findViewById(R.id.tv_next).performClick();
        idle();

        standin.BackendStandIn.Call sent = backend.last("POST", "/api/v2/my/userRealAuth/idNo");
        assertEquals("张三", sent.form("name"));
        assertEquals("11010519491231002X", sent.form("idNo"));
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        Intent next = nextStarted(screen);
        assertEquals(com.vellelio.juyiting.activity.SetSecurePswActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("type", 0));
    }

    @Test
    public void wrongIdNumberIsRefusedWithoutARequest() throws Exception {
        logIn();
        Bundle extras = new Bundle();
        extras.putInt("type", 1);
        Activity screen = route("/root/fill_identity_info", extras);
        ((EditText) screen.findViewById(R.id.edt_name)).setText("张三");
        ((EditText) screen.findViewById(R.id.edt_id_code)).setText("110105194912310021");
        screen.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals("请填写正确的身份证号码", ShadowToast.getTextOfLatestToast());
        // No request at all reaches the endpoint, which proves the check runs before the network
        // call.
        assertEquals(0, backend.requests("POST", "/api/v2/my/userRealAuth/idNo").size());
    }

    @Test
    public void acceptedRealNameApplicationLeavesNoLoadingBehind() throws Exception {
        logIn();
        // The application reply is a bare message with no code field.
        answer("POST", "/api/my/realname/apply", "{\"message\":\"已提交审核\"}");
        Activity screen = route("/root/authenticationName", new Bundle());
        field(screen, R.id.real_name_authentication).setText("张三");
        field(screen, R.id.real_name_authentication_phone_number).setText("13800138000");
        field(screen, R.id.real_name_authentication_identity_card).setText("11010519491231002X");
        screen.findViewById(R.id.upload_pic_contain).performClick();
        // The chooser is a popup window, not a dialog, so it is reached through the application
        // shadow's latest popup.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.photo_album).performClick();
        // A real file with a few bytes is needed because the screen reads the picked image from
        // disk.
        java.io.File image = java.io.File.createTempFile("idcard", ".jpg");
        java.nio.file.Files.write(image.toPath(), new byte[]{1, 2, 3});
        com.yanzhenjie.album.AlbumFile file = new com.yanzhenjie.album.AlbumFile();
        file.setPath(image.getPath());
        file.setMediaType(com.yanzhenjie.album.AlbumFile.TYPE_IMAGE);
        java.util.ArrayList<com.yanzhenjie.album.AlbumFile> picked = new java.util.ArrayList<>();
        picked.add(file);
        // The picked list is handed straight to the album screen's static result callback, as if
        // the album had returned it.
        com.yanzhenjie.album.ui.AlbumActivity.sResult.onAction(100, picked);
        screen.findViewById(R.id.real_name_authentication_submit_button).performClick();
        idle();

        assertEquals("张三", backend.last("POST", "/api/my/realname/apply").form("realname"));
        // The loading tip dialog must not be left showing once the reply is handled.
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof com.qmuiteam.qmui.widget.dialog.QMUITipDialog && shown.isShowing());
        }
    }

    @Test
    public void realNameChooserOpensTheCameraForTakePictureAndTheAlbumForAlbum() throws Exception {
        logIn();
        Activity screen = route("/root/authenticationName", new Bundle());
        screen.findViewById(R.id.upload_pic_contain).performClick();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.take_picture).performClick();
        // Take-picture starts the camera screen, while photo-album starts the album screen.
        assertEquals(com.yanzhenjie.album.ui.CameraActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        screen.findViewById(R.id.upload_pic_contain).performClick();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.photo_album).performClick();
        assertEquals(com.yanzhenjie.album.ui.AlbumActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
    }

    /** The text field inside a form row ({@code CustomEditLayout}). */
    private static EditText field(Activity screen, int row) {
        // Finds the row view by id and then searches inside it for its text field.
        return field((ViewGroup) screen.findViewById(row));
    }

    /**
     * Searches depth-first in child order and returns the first EditText found, or null if the
     * subtree holds none.
     */
    private static EditText field(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof EditText) return (EditText) root.getChildAt(i);
            if (root.getChildAt(i) instanceof ViewGroup) {
                EditText found = field((ViewGroup) root.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
