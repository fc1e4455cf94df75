/*
 * Walks the app from its launcher activity through each activity it goes on to start, up to six
 * screens, and saves a PNG of each one as it first appears. launch() resolves the launcher intent
 * and builds that activity through Robolectric. It then answers any pending permission request,
 * writes the screenshot, and idles the main looper until a new activity start is recorded. That
 * intent feeds the next pass of the loop. The chain ends when nothing is started within the wait
 * or when the screen cap is reached.
 */
package gr.dorberen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Not a *Test: surefire skips it; RunApp drives it through JUnitCore. Starts the manifest's
 * launcher activity, then each activity the app starts in turn (the host's part), and writes a
 * screenshot of each to target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    /**
     * Caps the chain so an app that keeps starting activities cannot loop forever; the index i
     * runs from 1 to MAX_SCREENS and becomes part of each file name.
     */
    private static final int MAX_SCREENS = 6;
    /**
     * Wall-clock budget per screen for idleUntilNextStart; with its 100 ms sleeps that is about
     * 150 polls.
     */
    private static final long WAIT_MS = 15_000;

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in manifest", intent);
        for (int i = 1; i <= MAX_SCREENS && intent != null; i++) {
            // Loads the class named by the intent's component; this unchecked cast is why the
            // method suppresses warnings.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            System.out.println("starting " + cls.getName());
            // setup() takes the activity through create, start, postCreate, resume and visible, so
            // its views are laid out before they are drawn.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            answerPermissionRequest(activity);
            // as the screen shows when it opens (the splash: loading), before its background work ends
            String name = "target/screen-" + i + "-" + cls.getSimpleName() + ".png";
            System.out.println("screenshot: " + Screenshots.write(activity, name));
            // Replaces the loop's intent; a null return ends the loop before MAX_SCREENS.
            intent = idleUntilNextStart(activity);
        }
    }

    /** The system's permission dialog, answered as a user who allows what the app asks for. */
    private static void answerPermissionRequest(Activity activity) {
        Intent next = shadowOf(activity).peekNextStartedActivity();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Returns unless the next started intent has no component and a permission request was
        // recorded; an intent that names a component is a screen change and is left for
        // idleUntilNextStart to pick up.
        if (next == null || next.getComponent() != null || request == null) return;
        // Drops the queued intent so that idleUntilNextStart does not return it as the next
        // screen.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        // A new int array is all zeros, which equals PackageManager.PERMISSION_GRANTED, so every
        // permission is reported as granted, matching the grant above.
        int[] results = new int[request.requestedPermissions.length];
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Runs the main looper while the app's background work finishes; returns the next activity it starts, if any. */
    private static Intent idleUntilNextStart(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            // Runs everything posted to the main looper, including callbacks that background
            // threads posted since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the recorded start, unlike peekNextStartedActivity
            // in answerPermissionRequest.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // One more idle lets the current activity run work it posted right after the
                // start, before the caller builds the next one.
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            Thread.sleep(100);
        }
        // Timed out with nothing started; the caller treats this as the last screen.
        return null;
    }
}
