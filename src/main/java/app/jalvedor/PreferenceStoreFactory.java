package app.jalvedor;

import android.content.SharedPreferences;

import factory.Provider;

public final class PreferenceStoreFactory implements Provider {

    private final javax.inject.Provider provider;

    public PreferenceStoreFactory(javax.inject.Provider preferencesProvider) {
        this.provider = preferencesProvider;
    }

    public static PreferenceStoreFactory create(javax.inject.Provider preferencesProvider) {
        return new PreferenceStoreFactory(preferencesProvider);
    }

    public static AppPreferences fromPreferences(SharedPreferences preferences) {
        return new AppPreferences(preferences);
    }

    @Override
    public AppPreferences get() {
        // The cast assumes the wrapped provider yields SharedPreferences, otherwise
        // ClassCastException; every call builds a new AppPreferences.
        return fromPreferences((SharedPreferences) provider.get());
    }
}
