/*
 * Single static entry point that hands a support Fragment to Dagger's AndroidSupportInjection,
 * which fills the fragment's injected members.
 */
package base;

import androidx.fragment.app.Fragment;

import dagger.android.support.AndroidSupportInjection;

/** dagger.android.support.AndroidSupportInjection under the name the base fragment uses. */
public final class FragmentInjection {
    private FragmentInjection() {
    }

    public static void inject(Fragment fragment) {
        AndroidSupportInjection.inject(fragment);
    }
}
