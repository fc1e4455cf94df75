/*
 * Static helpers the screen tests share to start the app the way a device would. server() starts a
 * StandInServer and saves its URL under the settings' base URL key, so the app's own requests go
 * to it. splash() and dashboard() open the first screens, while nextStarted, settle and tap drive
 * the main looper between user steps. All of them use the same shared preferences file, so values
 * written before splash() decide where the splash goes next.
 */
package gr.dorberen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import gr.dorberen.data.repository.Backend;
import gr.dorberen.stub.StandInServer;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.splash.SplashActivity;
import io.reactivex.android.plugins.RxAndroidPlugins;
import settings.Settings;

/**
 * Test wiring for screens opened as the app opens them, under the application and its component:
 * the stand-in server the app's settings point at, answers on the main looper as on a device, and
 * the way from the splash.
 */
public final class AppStart {

    private AppStart() {
    }

    public static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE);
    }

    public static StandInServer server() throws Exception {
        StandInServer server = Backend.startServer();
        // Puts RxAndroid's main-thread scheduler back to the real looper one, replacing any
        // in-place scheduler a test set up, so the app's answers wait for the main looper to be
        // idled.
        RxAndroidPlugins.reset();
        // commit writes synchronously, so the URL is stored before any screen reads it.
        preferences().edit().putString(Settings.KEY_BASE_URL, server.url()).commit();
        return server;
    }

    /** Runs the main looper until the activity starts another one (ten seconds at most). */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // Each round idles the looper, checks for a started intent and then sleeps 20 ms. A null
        // result means nothing was started within ten seconds, which dashboard() turns into a
        // failed assertion.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
        }
        return null;
    }

    /** Runs the main looper for a second while the app's requests to the stand-in server finish. */
    public static void settle() throws InterruptedException {
        // Always runs 50 rounds of 20 ms, about a second, and checks no condition.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * A user's tap: ButterKnife's click debouncing is open again, as the main looper turn after the
     * last tap (perhaps in an earlier test, whose looper is gone) would have left it; then the click
     * and what it posts.
     */
    public static void tap(View view) throws ReflectiveOperationException {
        // enabled is a static field, so null is passed as the target. With it set to true, the
        // next performClick is not swallowed by the debounce.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the splash with the notifications permission already given. */
    public static SplashActivity splash() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the splash exists, so its permission check already passes when it is
        // created.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // setup drives the activity through create, start and resume until it is visible.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The dashboard the splash opens once the terms are accepted and a favourite game chosen. */
    public static ActivityController<DashboardActivity> dashboard() throws InterruptedException {
        // Committed before the splash is built, so it reads these values as it starts.
        preferences().edit().putBoolean("ACCEPT_TERMS", true).putBoolean("GAME_SELECTION", true)
                .putString("FAVORITE_GAME", "1100").commit();
        Intent next = nextStarted(splash());
        assertNotNull("the splash opened no screen", next);
        // The dashboard is built from the intent the splash sent, so it gets the same extras the
        // app passes.
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }
}
