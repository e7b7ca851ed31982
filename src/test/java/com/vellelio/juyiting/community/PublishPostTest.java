/*
 * Drives the publish screen and the goods picker it opens. Pictures come back from the image
 * picker as ImageItem results replayed on the activity. Each is uploaded by its own POST to "/"
 * before the form POST to /api/posts, and the screen then finishes. A picture removed in the
 * preview is neither uploaded nor sent. An empty post is refused with a toast. The auction picker
 * requests successive pageIndex values as it is scrolled. The picture and find helpers are shared
 * with ReportTest.
 */
package com.vellelio.juyiting.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.R;
import com.vellelio.juyiting.activity.PublishPostActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Publishing a post from /root/publish_post: text and images uploaded then sent, and the empty post refused; the
 * picker of goods and auctions it opens (/root/posts_add_goods) pages through the seller's lots.
 */
public class PublishPostTest extends AppTestBase {

    @Test
    public void postWithTextAndTwoImagesIsUploadedAndSent() throws Exception {
        logIn();
        PublishPostActivity screen = route("/root/publish_post", new Bundle());
        ((EditText) screen.findViewById(R.id.et_content)).setText("my new vase");

        // The add slot opens the camera/album choice; the album hands back two pictures.
        ((RecyclerView) screen.findViewById(R.id.recycle_view)).getChildAt(0).performClick();
        // find walks the dialog's views to its first ListView; position 1 in that list is taken as
        // the album choice.
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        // The picker intent started by that choice is replayed with RESULT_CODE_ITEMS and the two
        // pictures.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(picture("a.jpg"));
        picked.add(picture("b.jpg"));
        shadowOf(screen).receiveResult(picker, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));

        screen.findViewById(R.id.tv_publish).performClick();
        idle();

        // Two POSTs to "/", one per picture, in addition to the /api/posts call.
        assertEquals(2, backend.requests("POST", "/").size());
        String sent = backend.last("POST", "/api/posts").body();
        // The body is form-encoded, so the spaces arrive as %20.
        assertTrue(sent, sent.contains("content=my%20new%20vase") && sent.contains("type=photo"));
        // Counts keys by splitting: "…photoKeys=k1&photoKeys=k2" splits into 3 pieces, so 3 − 1 =
        // 2.
        assertEquals(sent, 2, sent.split("photoKeys=").length - 1);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pictureDeletedInPreviewIsNotSent() throws Exception {
        logIn();
        PublishPostActivity screen = route("/root/publish_post", new Bundle());
        ((RecyclerView) screen.findViewById(R.id.recycle_view)).getChildAt(0).performClick();
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(choices.getChildAt(1), 1, 1);
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(picture("a.jpg"));
        picked.add(picture("b.jpg"));
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, picked));

        // The preview of the first picture hands back the second one only.
        RecyclerView grid = screen.findViewById(R.id.recycle_view);
        // Measuring at 720 wide and at most 4000 high, then laying out, gives the grid real
        // holders for position 0 before it is clicked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 720, grid.getMeasuredHeight());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Dropping a.jpg makes the preview's RESULT_CODE_BACK reply carry only b.jpg under
        // EXTRA_IMAGE_ITEMS.
        picked.remove(0);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), ImagePicker.RESULT_CODE_BACK,
                new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, picked));
        screen.findViewById(R.id.tv_publish).performClick();
        idle();

        // Only the remaining picture is uploaded.
        assertEquals(1, backend.requests("POST", "/").size());
        String sent = backend.last("POST", "/api/posts").body();
        assertEquals(sent, 1, sent.split("photoKeys=").length - 1);
    }

    @Test
    public void emptyPostIsRefused() throws Exception {
        logIn();
        PublishPostActivity screen = route("/root/publish_post", new Bundle());
        screen.findViewById(R.id.tv_publish).performClick();
        idle();
        assertEquals("请输入发帖内容或者选择发帖图片", ShadowToast.getTextOfLatestToast());
        // Nothing reaches /api/posts once the toast refuses the post.
        assertEquals(0, backend.requests("POST", "/api/posts").size());
    }

    @Test
    public void auctionPickerPagesOnPastItsSecondPage() throws Exception {
        logIn();
        // The viewer is set to u1 with type "user" before the picker opens.
        com.vellelio.juyiting.APP.getInstance().onlySetUser(new com.google.gson.Gson().fromJson(
                "{\"user\":{\"id\":\"u1\",\"type\":\"user\"}}", com.vellelio.juyiting.bean.UserData.class));
        // Ten lots with hasNext true; every request gets this same page, so each reply adds ten
        // more positions.
        StringBuilder page = new StringBuilder("{\"hasNext\":true,\"data\":[");
        for (int i = 1; i <= 10; i++) {
            page.append(i > 1 ? "," : "").append("{\"id\":\"a").append(i).append("\",\"title\":\"Lot ").append(i).append("\"}");
        }
        answer("GET", "/api/v2/auction-goods/shop/search", page.append("]}").toString());
        RecyclerView lots = AppTestBase.<android.app.Activity>route("/root/posts_add_goods", new Bundle())
                .findViewById(R.id.recycle_view);

        // Page 1 fills positions 0–9, so position 10 triggers page 2; page 2 fills 10–19, so
        // position 20 then triggers page 3.
        lots.scrollToPosition(10);
        idle();
        assertEquals("2", backend.last("GET", "/api/v2/auction-goods/shop/search").query("pageIndex"));
        lots.scrollToPosition(20);
        idle();

        assertEquals("3", backend.last("GET", "/api/v2/auction-goods/shop/search").query("pageIndex"));
    }

    /**
     * Writes three bytes into a fresh temp directory, so the file exists with content; a new
     * directory per call lets equal names coexist.
     */
    private static ImageItem picture(String name) throws Exception {
        File file = new File(Files.createTempDirectory("pics").toFile(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        ImageItem item = new ImageItem();
        item.path = file.getAbsolutePath();
        return item;
    }

    /**
     * Depth-first search: returns the root itself if it matches, otherwise the first match in
     * child order, or null when none exists.
     */
    static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
