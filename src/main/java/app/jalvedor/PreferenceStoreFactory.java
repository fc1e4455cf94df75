/*
 * Supplies AppPreferences through the javax.inject Provider interface by wrapping the
 * SharedPreferences that the injected provider yields.
 */
package app.jalvedor;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Provider {

    private final Provider provider;

    public PreferenceStoreFactory(Provider preferencesProvider) {
        this.provider = preferencesProvider;
    }

    public static PreferenceStoreFactory create(Provider preferencesProvider) {
        return new PreferenceStoreFactory(preferencesProvider);
    }

    public static AppPreferences fromPreferences(SharedPreferences preferences) {
        return new AppPreferences(preferences);
    }

    @Override
    public AppPreferences get() {
        // Builds a new AppPreferences on every call. The wrapped provider must yield
        // SharedPreferences, or the cast throws ClassCastException.
        return fromPreferences((SharedPreferences) provider.get());
    }
}
