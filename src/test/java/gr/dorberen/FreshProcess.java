package gr.dorberen;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Each Robolectric test starts the application as a new process would: the process-wide
 * singletons the application's start sets up (WorkManager, the inbox SDK, the push SDK) are
 * cleared before the test's application is created, so that start runs on that application.
 * ButterKnife's click debouncing is let through again: the main looper's reset drops the message
 * that would re-enable it after a test's last click.
 */
public final class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        clear("androidx.work.impl.WorkManagerImpl", "sDelegatedInstance", "sDefaultInstance");
        clear("com.landevan.locpush.Locpush", "platformTools");
        clear("com.pribelix.android.sdk.PribeLix", "instance");
        if (android.os.Looper.getMainLooper() != null) { // its class needs the main looper to load
            set("butterknife.internal.DebouncingOnClickListener", "enabled", true);
        }
    }

    private static void clear(String type, String... fields) {
        for (String name : fields) set(type, name, null);
    }

    private static void set(String type, String name, Object value) {
        try {
            Field f = Class.forName(type).getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
