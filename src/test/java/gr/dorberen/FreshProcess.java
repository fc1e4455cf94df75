/*
 * A Robolectric environment plugin whose onSetupApplicationState runs before each test's
 * application is created. Through reflection it nulls the static instance fields of WorkManager
 * and of both SDK entry points, and rebuilds ProcessLifecycleOwner's inner state. The
 * application's start then creates these for the new application instead of finding objects tied
 * to the previous test's one. clear and set are the shared reflective helpers, and a missing class
 * or field becomes an IllegalStateException that stops the setup.
 */
package gr.dorberen;

import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each Robolectric test starts the application as a new process would: the process-wide
 * singletons the application's start sets up (WorkManager, ProcessLifecycleOwner, the inbox SDK,
 * the push SDK) are cleared before the test's application is created, so that start runs on that
 * application.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        // Both WorkManager statics are cleared, so neither way of getting an instance returns the
        // old one.
        clear("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance", "sDefaultInstance");
        clear("com.landevan.locpush.Locpush", "platformTools");
        clear("com.pribelix.android.sdk.PribeLix", "instance");
        freshProcessLifecycle();
        // ButterKnife's click debounce, re-enabled by a post that an earlier test's looper may have
        // dropped (its class needs the main looper, which exists once a test has run).
        if (Looper.getMainLooper() != null) set("butterknife.internal.DebouncingOnClickListener", true, "enabled");
        // a test's Backend runs the main-thread scheduler in place; the app's own runs on the looper
        io.reactivex.android.plugins.RxAndroidPlugins.reset();
    }

    /** ProcessLifecycleOwner (its instance is final) as before its start: no observers, no screen started. */
    private static void freshProcessLifecycle() {
        // The owner cannot be replaced, so its fields are reset. With a zero start count and
        // mStopSent true, the next started activity takes mStartedCounter from 0 to 1 and is
        // dispatched as ON_START, a move to the foreground.
        LifecycleOwner owner = ProcessLifecycleOwner.get();
        Object[][] fresh = {{"mRegistry", new LifecycleRegistry(owner)}, {"mStartedCounter", 0}, {"mResumedCounter", 0},
                {"mPauseSent", true}, {"mStopSent", true}};
        try {
            for (Object[] f : fresh) {
                Field field = ProcessLifecycleOwner.class.getDeclaredField((String) f[0]);
                field.setAccessible(true);
                field.set(owner, f[1]);
            }
            // LifecycleDispatcher registers its callbacks only while sInitialized is false, so
            // clearing the flag lets it register them again on the new application.
            Field dispatcher = Class.forName("androidx.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
            dispatcher.setAccessible(true);
            ((AtomicBoolean) dispatcher.get(null)).set(false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void clear(String type, String... fields) {
        set(type, null, fields);
    }

    /**
     * Writes value into every named static field, so null targets are used; clear is this method
     * with null as the value.
     */
    private static void set(String type, Object value, String... fields) {
        try {
            Class<?> c = Class.forName(type);
            for (String name : fields) {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, value);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
