package gr.dorberen;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Each Robolectric test starts the application as a new process would: the process-wide
 * singletons the application's start sets up (WorkManager, the inbox SDK, the push SDK) are
 * cleared before the test's application is created, so that start runs on that application.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        clear("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance", "sDefaultInstance");
        clear("com.landevan.locpush.Locpush", "platformTools");
        clear("com.pribelix.android.sdk.PribeLix", "instance");
        // a test's Backend runs the main-thread scheduler in place; the app's own runs on the looper
        io.reactivex.android.plugins.RxAndroidPlugins.reset();
        // ButterKnife takes clicks again, whose re-enable a test left queued on the cleared looper
        // (before the sandbox's first test there is no looper, and no click yet)
        if (android.os.Looper.getMainLooper() != null) {
            set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        }
    }

    private static void clear(String type, String... fields) {
        for (String name : fields) set(type, name, null);
    }

    private static void set(String type, String field, Object value) {
        try {
            Field f = Class.forName(type).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
