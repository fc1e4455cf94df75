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
    }

    private static void clear(String type, String... fields) {
        try {
            Class<?> c = Class.forName(type);
            for (String name : fields) {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
