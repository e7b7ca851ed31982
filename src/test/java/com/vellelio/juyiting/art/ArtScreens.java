package com.vellelio.juyiting.art;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.vellelio.juyiting.AppTestBase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** What the art and appraisal tests share: picked photos, list rows, dialogs and toasts. */
abstract class ArtScreens extends AppTestBase {

    /** A photo file on the device, as the picker hands it back. */
    static File photo(String name) throws Exception {
        File file = new File(Files.createTempDirectory("photos").toFile(), name);
        Files.write(file.toPath(), ("jpeg " + name).getBytes("UTF-8"));
        return file;
    }

    /** Answers the image picker that {@code activity} opened last with these photos. */
    static void pick(Activity activity, File... photos) {
        Intent request = shadowOf(activity).getNextStartedActivity();
        ArrayList<ImageItem> items = new ArrayList<>();
        for (File each : photos) {
            ImageItem item = new ImageItem();
            item.path = each.getPath();
            items.add(item);
        }
        shadowOf(activity).receiveResult(request, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        idle();
    }

    /** The row at {@code position} of a list, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** Taps entry {@code position} of the list dialog shown last. */
    static void chooseInDialog(int position) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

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

    /** The storage keys that the uploads to the stand-in were given, oldest first. */
    static java.util.List<String> uploadedKeys() {
        java.util.List<String> keys = new ArrayList<>();
        for (standin.BackendStandIn.Call each : backend.requests("POST", "/")) keys.add(each.form("key"));
        return keys;
    }
}
