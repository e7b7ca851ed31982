// Stub of com.vincent.filepicker.utils.VcloudFileUtils (live push demo code bundled in the
// vincent FilePicker module, not served): saves screenshots of the live picture as JPEG files and
// gives the path of the last one.
package com.vincent.filepicker.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

public class VcloudFileUtils {

    private static VcloudFileUtils sInstance;
    private final File screenshotDir;
    private String lastScreenshotFilePath;

    private VcloudFileUtils(Context context) {
        File base = context.getExternalFilesDir(null);
        screenshotDir = new File(base != null ? base : context.getFilesDir(), "screenShot");
        lastScreenshotFilePath = new File(screenshotDir, "screenshot.jpg").getAbsolutePath();
    }

    public static synchronized VcloudFileUtils getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new VcloudFileUtils(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    /** Saves the picture as the next screenshot file. */
    public void getScreenShotByteBuffer(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        screenshotDir.mkdirs();
        File file = new File(screenshotDir, "screenshot_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            lastScreenshotFilePath = file.getAbsolutePath();
        } catch (Exception e) {
            // The last good screenshot stays.
        }
    }

    /** Path of the last screenshot saved (a path in the screenshot folder, maybe not yet a file). */
    public String getLastScreenshotFilePath() {
        return lastScreenshotFilePath;
    }
}
