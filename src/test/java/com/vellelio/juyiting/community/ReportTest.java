/*
 * Sends a report on post p1 from the report screen, with the report target in api_data and the
 * text shown to the user in show_data. Choosing spam advertising and tapping commit posts a JSON
 * body to /api/v2/p/report and finishes the screen. A second test picks two pictures, deletes one
 * in the real preview activity and feeds its result back. It then checks that only one picture is
 * uploaded and that the counter shows the change.
 */
package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.bean.PostsOrCommentReport;
import com.vellelio.juyiting.bean.ReportBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Reporting a post (/root/activity_report, as the post's "more" menu opens it). */
public class ReportTest extends AppTestBase {

    @Test
    public void postReportIsSent() throws Exception {
        logIn();
        Bundle extras = new Bundle();
        // The body check below matches a1 as reportedUser, p1 as id and post as type.
        extras.putSerializable("api_data", new ReportBean("", "", "a1", "p1", "post"));
        extras.putSerializable("show_data", new PostsOrCommentReport("Mei", "a blue bowl", ""));
        Activity screen = route("/root/activity_report", extras);

        // The spam-advertising option is sent as reason "1".
        screen.findViewById(R.id.report_spam_advertising).performClick();
        ((EditText) screen.findViewById(R.id.report_edit)).setText("sells fakes");
        screen.findViewById(R.id.commit_report_btn).performClick();
        idle();

        // Unlike the publish form, this body is JSON, so keys and values appear quoted.
        String sent = backend.last("POST", "/api/v2/p/report").body();
        assertTrue(sent, sent.contains("\"reason\":\"1\"") && sent.contains("\"type\":\"post\"")
                && sent.contains("\"id\":\"p1\"") && sent.contains("\"reportedUser\":\"a1\"")
                && sent.contains("\"description\":\"sells fakes\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pictureDeletedInPreviewIsNotUploaded() throws Exception {
        logIn();
        Bundle extras = new Bundle();
        extras.putSerializable("api_data", new ReportBean("", "", "a1", "p1", "post"));
        extras.putSerializable("show_data", new PostsOrCommentReport("Mei", "a blue bowl", ""));
        Activity screen = route("/root/activity_report", extras);
        RecyclerView grid = screen.findViewById(R.id.report_photo_recyclerview);

        // The album hands back two pictures; the preview of the first deletes it.
        grid.getChildAt(0).performClick();
        // Reuses PublishPostTest.find to reach the album choice at position 1 of the dialog's
        // list.
        ListView choices = PublishPostTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        Intent picker = shadowOf(screen).getNextStartedActivity();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(picture("a.jpg"));
        picked.add(picture("b.jpg"));
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));
        // Measuring and laying out the grid gives it children for the second click on child 0.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        // Child 0 now holds the first picture, and clicking it starts the preview intent captured
        // next.
        grid.getChildAt(0).performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        // Building the real preview activity from that intent lets its own delete button produce
        // the result.
        ImagePreviewDelActivity viewer = Robolectric.buildActivity(ImagePreviewDelActivity.class, preview).setup().get();
        // The viewer's bar holds 返回, the count and 删除.
        ViewGroup bar = (ViewGroup) PublishPostTest.find(viewer.getWindow().getDecorView(), Button.class).getParent();
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        // Backing out of the preview sets the result that is replayed to the report screen.
        viewer.onBackPressed();
        shadowOf(screen).receiveResult(preview, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());

        screen.findViewById(R.id.report_spam_advertising).performClick();
        screen.findViewById(R.id.commit_report_btn).performClick();
        idle();

        // Only the picture left after deletion is uploaded.
        assertEquals(1, backend.requests("POST", "/").size());
        // The counter text follows the single remaining picture.
        assertEquals("1/3", text(screen.getWindow().getDecorView(), R.id.report_img_count));
    }

    /**
     * Same helper as PublishPostTest.picture: three bytes written into a fresh temp directory.
     */
    private static ImageItem picture(String name) throws Exception {
        File file = new File(Files.createTempDirectory("pics").toFile(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }
}
