/*
 * A static-only entry point with a private constructor; inject hands the activity straight to
 * AndroidInjection.inject.
 */
package injection;

import android.app.Activity;

import dagger.android.AndroidInjection;

/** dagger.android.AndroidInjection under the name the base screens use. */
public final class Injection {
    private Injection() {
    }

    public static void inject(Activity activity) {
        AndroidInjection.inject(activity);
    }
}
