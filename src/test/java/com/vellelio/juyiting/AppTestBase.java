package com.vellelio.juyiting;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import standin.BackendStandIn;

/**
 * Runs the app from its start (APP, the manifest's application) against the backend stand-in. One stand-in serves
 * every test of a Robolectric sandbox; each test starts with an empty data folder, no recorded requests and no session.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected static BackendStandIn backend;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = new BackendStandIn(Files.createTempDirectory("backend").toFile()).start().useAsAppHost();
        }
        clear(backend.dataDir());
        backend.clearRequests();
        // The session manager and ARouter are singletons: point them at this test's application.
        setStatic(LoginManager.class, "instance", null);
        setStatic(com.jalraZo.httpmodule.OkHttpClient.class, "httpClient", null);
        // ButterKnife takes one click a main-looper pass; a test that ends right after a click leaves it off.
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setStatic(Class.forName("com.alibaba.android.arouter.launcher._ARouter"), "mContext",
                RuntimeEnvironment.getApplication());
        Field interceptors = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("interceptors");
        interceptors.setAccessible(true);
        for (Object each : (java.util.List<?>) interceptors.get(null)) {
            ((com.alibaba.android.arouter.facade.template.IInterceptor) each).init(RuntimeEnvironment.getApplication());
        }
    }

    /** The stand-in answers {@code method path} with this JSON. */
    protected static void answer(String method, String path, String json) throws IOException {
        write(backend.file(method, path), json);
    }

    /** Headers for the answer to {@code method path}, one "Name: value" a line. */
    protected static void answerHeaders(String method, String path, String headers) throws IOException {
        write(backend.headersFile(method, path), headers);
    }

    /** The app's success envelope around {@code data} (JSON). */
    protected static String ok(String data) {
        return "{\"code\":200,\"message\":\"success\",\"data\":" + data + "}";
    }

    /** A logged-in session: the cookies that MLoginManager reads, and the stored user. */
    protected static void logIn() throws Exception {
        okhttp3.HttpUrl url = okhttp3.HttpUrl.parse(backend.url());
        java.util.List<okhttp3.Cookie> cookies = new java.util.ArrayList<>();
        cookies.add(okhttp3.Cookie.parse(url, "yfg:sess=s1; Max-Age=86400"));
        cookies.add(okhttp3.Cookie.parse(url, "yfg:sess.sig=g1; Max-Age=86400"));
        Field jar = com.jalraZo.httpmodule.OkHttpClient.class.getDeclaredField("cookiesManager");
        jar.setAccessible(true);
        ((okhttp3.CookieJar) jar.get(null)).saveFromResponse(url, cookies);
        LoginManager.getInstance().setUser(com.alibaba.fastjson.JSON.parseObject(
                "{\"id\":\"u1\",\"nickname\":\"tester\",\"settings\":{\"notify\":true}}",
                com.vellelio.juyiting.bean.APPUser.class));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        idle();
        return screen.get();
    }

    /**
     * Closes the screens that the test opened, last first, as a user leaving them would: their timers (countdowns
     * on the main thread) stop instead of ticking into the next test's start.
     */
    @After
    public void closeScreens() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            ActivityController<?> screen = opened.get(i);
            try {
                screen.pause().stop();
            } catch (RuntimeException alreadyStopped) {
                // a screen that the test already took through its pause
            }
            try {
                screen.destroy();
            } catch (RuntimeException alreadyGone) {
                // a screen that the test already destroyed
            }
        }
        opened.clear();
    }

    /**
     * Runs the main looper, waiting for the stand-in's answers to come back: longer while calls are in flight, and
     * while requests still arrive (uploads go through the Qiniu SDK's own client, and one may follow another), without
     * moving the clock on for those.
     */
    protected static void idle() {
        int seen = -1;
        int quiet = 0;
        for (int i = 0; i < 20 || (i < 200 && (callsInFlight() || quiet < 10)); i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            if (i < 20 || callsInFlight()) {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            } else {
                shadowOf(Looper.getMainLooper()).idle();
            }
            int received = backend == null ? 0 : backend.requests().size();
            quiet = received == seen ? quiet + 1 : 0;
            seen = received;
        }
    }

    private static boolean callsInFlight() {
        try {
            Field field = com.jalraZo.httpmodule.OkHttpClient.class.getDeclaredField("httpClient");
            field.setAccessible(true);
            okhttp3.OkHttpClient client = (okhttp3.OkHttpClient) field.get(null);
            return client != null && client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** The activity that the app started last, from this activity or through ARouter. */
    protected static Intent nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next != null ? next : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void navigate(String path) {
        ARouter.getInstance().build(path).navigation();
        idle();
    }

    /** Opens the screen of an ARouter path the way the app does, and the activity that it started. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T route(String path, android.os.Bundle extras) throws Exception {
        ARouter.getInstance().build(path).with(extras).navigation();
        idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing started for " + path);
        return (T) open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private static void write(File file, String text) throws IOException {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) clear(f);
            f.delete();
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
