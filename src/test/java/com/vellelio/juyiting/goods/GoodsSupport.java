package com.vellelio.juyiting.goods;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.vellelio.juyiting.APP;
import com.vellelio.juyiting.AppTestBase;
import com.vellelio.juyiting.activity.NewImageGridActivity;
import com.vellelio.juyiting.bean.UserData;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** What the goods tests share: picking a photo as a user does, finding views in dialogs. */
abstract class GoodsSupport extends AppTestBase {

    /** The user's data that the main screen loads after sign-in (APP keeps it for the shop screens). */
    static void userDataLoaded(String json) {
        APP.getInstance().onlySetUser(new com.google.gson.Gson().fromJson(json, UserData.class));
    }

    /**
     * Taps a photo slot, chooses "拍照" in the choice dialog, takes a picture in the camera that the
     * picker opens, and hands the picker's answer (its items, uploaded) back to the screen.
     */
    static void takePhoto(Activity screen, View slot) throws Exception {
        Thread.sleep(1100); // past the screens' fast-click guard
        slot.performClick();
        ListView choices = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        choices.performItemClick(choices.getChildAt(0), 0, 0);
        Intent pick = shadowOf(screen).getNextStartedActivity();
        NewImageGridActivity picker = Robolectric.buildActivity(NewImageGridActivity.class, pick).setup().get();
        Intent camera = shadowOf(picker).getNextStartedActivity();
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        idle();
        shadowOf(screen).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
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

    static void click(View view) throws InterruptedException {
        Thread.sleep(1100); // past the screens' fast-click guard
        view.performClick();
        idle();
    }
}
