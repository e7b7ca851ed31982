package com.vellelio.juyiting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import standin.BackendStandIn;

/**
 * Starts the app under Robolectric (not a test: the test command leaves it out). It starts the backend
 * stand-in on a data folder, launches the launcher activity (or the screen that -Dscreen names: an
 * ARouter path, a yfg:// link, or an activity class, with -Dextras=key=value,...), follows each activity
 * it starts and saves a PNG of each screen to target/screens/. -Ddata names the stand-in's data folder.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStandIn backend = new BackendStandIn(new File(System.getProperty("data", "src/test/resources/start")))
                .start().useAsAppHost();
        File screens = new File("target/screens");
        screens.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = firstIntent(app, System.getProperty("screen"));
        for (int i = 0; i < 8 && next != null && next.getComponent() != null; i++) {
            Activity activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
            save(activity, new File(screens, activity.getClass().getSimpleName() + ".png"));
            next = shadowOf(activity).getNextStartedActivity();
            if (next == null) next = shadowOf(app).getNextStartedActivity();
        }
        System.out.println("requests sent to the backend stand-in: " + backend.requests());
        backend.close();
    }

    private static Intent firstIntent(Application app, String screen) throws InterruptedException {
        if (screen == null) {
            return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        }
        Intent intent;
        if (screen.startsWith("/")) {
            // Opened the way the app opens it: ARouter resolves the path and starts its activity.
            android.os.Bundle extras = extras();
            ARouter.getInstance().build(screen).with(extras).navigation(app);
            Intent started = null;
            // ARouter runs a route's interceptors on its own thread before it starts the activity.
            for (int i = 0; i < 40 && started == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
                started = shadowOf(app).getNextStartedActivity();
            }
            return started;
        } else if (screen.contains("://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(screen)).setPackage(app.getPackageName());
            intent.setComponent(intent.resolveActivity(app.getPackageManager()));
        } else {
            intent = new Intent().setClassName(app, screen);
        }
        return intent.putExtras(extras());
    }

    private static android.os.Bundle extras() {
        android.os.Bundle bundle = new android.os.Bundle();
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) bundle.putString(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return bundle;
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + file);
    }
}
