/*
 * Checks two of the app's own service paths. The IM login takes its account from the current
 * user's imAccount, and UploadQiNiuUtils uploads a set of image paths and hands back one key per
 * path.
 */
package com.vellelio.juyiting.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.LoginManager;
import com.vellelio.juyiting.bean.APPUser;
import com.vellelio.juyiting.im.DemoCache;
import com.vellelio.juyiting.utils.UploadQiNiuUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

/** The app's own paths to its services: the IM login, and image uploads to the upload host. */
public class ServicesTest extends AppTestBase {

    @Test
    public void imLoginUsesTheUsersImAccount() throws Exception {
        LoginManager.getInstance().setUser(JSON.parseObject(
                "{\"id\":\"u1\",\"settings\":{},\"imAccount\":{\"accid\":\"im-u1\",\"token\":\"t1\"}}", APPUser.class));
        APP.getInstance().loginIm();
        idle();
        assertEquals("im-u1", DemoCache.getAccount());
    }

    @Test
    public void uploadedImagesComeBackAsKeys() throws Exception {
        File image = File.createTempFile("goods", ".jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        // A one-element holder lets the lambda store the keys array; while it is still null, the
        // callback has not run.
        final String[][] keys = new String[1][];
        UploadQiNiuUtils.UploadImage(new String[]{image.getPath(), "/no/such/file.jpg"}, k -> keys[0] = k);
        // Allows up to ten idles for both uploads to finish.
        for (int i = 0; i < 10 && keys[0] == null; i++) idle();

        assertEquals(2, keys[0].length);
        assertEquals(backend.last("POST", "/").form("key"), keys[0][0]);
        assertTrue(keys[0][0].endsWith(".jpg"));
        // The missing file still keeps its slot as an empty key, so the result has the same length
        // and order as the paths passed in; the real file's key matches the key form field of the
        // last POST to "/".
        assertEquals("", keys[0][1]);
    }
}
