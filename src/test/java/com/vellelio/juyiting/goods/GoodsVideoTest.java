/*
 * Drives the upload-goods form's video cell through both sources its choice dialog offers: the
 * device media store and the in-app recorder. mediaStoreHolds seeds videos into Robolectric's
 * media provider and returns each one's file path. videoFrom taps the form's last grid cell, picks
 * a dialog entry by position and returns the intent the form then starts, which each test builds
 * into the selection or recording screen. Tests finish by reading the form adapter's video item to
 * see which path the form now holds, and check that the child screen finished itself.
 */
package com.vellelio.juyiting.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore.Video.Media;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ListView;

import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.UploadGoodsActivity;
import com.vellelio.juyiting.activity.VideoRecordActivity;
import com.vellelio.juyiting.activity.VideoSelectActivity;
import com.vellelio.juyiting.adapter.ImageVideoAdapter;
import com.vellelio.juyiting.widget.videorecord.SendView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;

/** The upload-goods form's video cell, filled from the media store (相册) or the camera (拍摄). */
public class GoodsVideoTest extends GoodsSupport {

    @Test
    public void aVideoPickedFromTheMediaStoreFillsTheVideoCell() throws Exception {
        mediaStoreHolds("tea.mp4", 5000);
        // Two videos are seeded; only the second one's path is kept, because its row is the one
        // tapped.
        String vase = mediaStoreHolds("vase.mp4", 8000);
        UploadGoodsActivity form = uploadGoodsForm();
        // Position 1 in the choice dialog is the media-store entry.
        VideoSelectActivity select = open(VideoSelectActivity.class, videoFrom(form, 1));
        RecyclerView videos = (RecyclerView) select.findViewById(R.id.recyclerView);
        assertEquals(2, videos.getChildCount());
        // The second row is the vase, and its 8000 ms duration shows as 00:00:08.
        assertEquals("00:00:08", text(videos.getChildAt(1), R.id.time_tv));

        // Tapping the row returns that video to the form; idle() lets the form take it before the
        // cell is read.
        videos.getChildAt(1).performClick();
        idle();
        assertEquals(vase, videoCell(form).path);
        assertTrue(select.isFinishing());
    }

    @Test
    public void anEmptyMediaStoreShowsTheEmptyView() throws Exception {
        // Nothing is seeded here, so the selection screen's query returns no videos and it shows
        // its tip view instead of a list.
        VideoSelectActivity select = open(VideoSelectActivity.class, videoFrom(uploadGoodsForm(), 1));
        assertTrue(select.findViewById(R.id.tips_tv).isShown());
        assertEquals("暂无视频", text(select.getWindow().getDecorView(), R.id.tips_tv));
    }

    @Test
    public void aRecordedClipFillsTheVideoCell() throws Exception {
        UploadGoodsActivity form = uploadGoodsForm();
        // Position 0 in the choice dialog is the camera entry, which opens the recording screen.
        VideoRecordActivity camera = open(VideoRecordActivity.class, videoFrom(form, 0));
        ShadowSurfaceView.FakeSurfaceHolder surface = shadowOf((SurfaceView) camera.findViewById(R.id.surface_view)).getFakeSurfaceHolder();
        // The preview's surface appears (Robolectric's SurfaceView holder never creates one itself).
        for (SurfaceHolder.Callback each : surface.getCallbacks()) each.surfaceCreated(surface);
        // The send panel is hidden while recording and shown once a clip is stopped.
        SendView send = (SendView) camera.findViewById(R.id.send_view);
        // One tap starts recording and the next stops it; click() waits past the fast-click guard
        // before each tap, so both taps count.
        click(camera.findViewById(R.id.record_iv));
        click(camera.findViewById(R.id.record_iv));
        assertEquals(View.VISIBLE, send.getVisibility());
        // Going back from the panel drops the clip and hides the panel, leaving the form's cell
        // untouched.
        send.backLayout.performClick();
        assertEquals(View.GONE, send.getVisibility());

        click(camera.findViewById(R.id.record_iv));
        click(camera.findViewById(R.id.record_iv));
        // Accepting the second clip returns it to the form.
        send.selectLayout.performClick();
        idle();
        String path = videoCell(form).path;
        // The message on failure is the path itself; the clip must be an .mp4 written under the
        // recording screen's cache directory.
        assertTrue(path, path.startsWith(camera.getCacheDir().getPath()) && path.endsWith(".mp4"));
        assertTrue(camera.isFinishing());
    }

    /** A video in the device's media store (Robolectric's FakeMediaProvider); its file path. */
    private static String mediaStoreHolds(String name, int durationMs) {
        ContentValues video = new ContentValues();
        // Display name, duration and a fixed size of 4096 bytes are the only columns set on the
        // new row.
        video.put(Media.DISPLAY_NAME, name);
        video.put(Media.DURATION, durationMs);
        video.put(Media.SIZE, 4096);
        ContentResolver store = RuntimeEnvironment.getApplication().getContentResolver();
        // The insert returns the new row's URI, which is queried at once for its DATA column;
        // try-with-resources closes the cursor.
        try (Cursor row = store.query(store.insert(Media.EXTERNAL_CONTENT_URI, video), new String[]{Media.DATA}, null, null, null)) {
            row.moveToFirst();
            return row.getString(0);
        }
    }

    private static UploadGoodsActivity uploadGoodsForm() throws Exception {
        logIn();
        return route("/root/uploadgoods", new Bundle());
    }

    /** Taps the form's video cell and chooses 拍摄 (0) or 相册 (1): the screen that the form opens. */
    private static Intent videoFrom(Activity form, int choice) throws Exception {
        RecyclerView cells = (RecyclerView) form.findViewById(R.id.photo_recyclerview);
        // The video cell is the grid's last child, after any photo slots.
        click(cells.getChildAt(cells.getChildCount() - 1));
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The choice index is used both as the child to click and as the item position reported to
        // the listener.
        choices.performItemClick(choices.getChildAt(choice), choice, 0);
        idle();
        // The screen the chosen entry opens is the next activity the form started.
        return nextStarted(form);
    }

    private static com.lzy.imagepicker.bean.ImageItem videoCell(Activity form) {
        // The adapter keeps the video item apart from the photos, so the form's current video is
        // read from there.
        return ((ImageVideoAdapter) ((RecyclerView) form.findViewById(R.id.photo_recyclerview)).getAdapter()).getVideoItem();
    }
}
