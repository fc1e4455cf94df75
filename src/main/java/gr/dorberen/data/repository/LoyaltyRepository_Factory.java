/*
 * Builds LoyaltyRepository for Dagger from five Providers: connectivity manager, loyalty API,
 * Gson, app preferences and loyalty user manager. The factory only stores the providers, and
 * nothing is resolved until get(). get() pulls one value from each provider in constructor order
 * and passes them to newInstance. Whether those values are shared or fresh depends on how each
 * provider is scoped.
 */
package gr.dorberen.data.repository;

import android.net.ConnectivityManager;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import gr.dorberen.data.network.LoyaltyApiInterface;
import gr.dorberen.managers.loyalty.LoyaltyUserManager;
import app.jalvedor.AppPreferences;

public final class LoyaltyRepository_Factory implements Factory<LoyaltyRepository> {
    /**
     * Provider of Android's ConnectivityManager, handed to the repository as is.
     */
    private final Provider<ConnectivityManager> connectivityManagerProvider;

    private final Provider<LoyaltyApiInterface> loyaltyApiInterfaceProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<AppPreferences> preferencesHelperProvider;

    /**
     * Read last in get(), matching the final constructor parameter.
     */
    private final Provider<LoyaltyUserManager> loyaltyUserManagerProvider;

    public LoyaltyRepository_Factory(
            Provider<ConnectivityManager> connectivityManagerProvider,
            Provider<LoyaltyApiInterface> loyaltyApiInterfaceProvider,
            Provider<Gson> gsonProvider,
            Provider<AppPreferences> preferencesHelperProvider,
            Provider<LoyaltyUserManager> loyaltyUserManagerProvider) {
        this.connectivityManagerProvider = connectivityManagerProvider;
        this.loyaltyApiInterfaceProvider = loyaltyApiInterfaceProvider;
        this.gsonProvider = gsonProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.loyaltyUserManagerProvider = loyaltyUserManagerProvider;
    }

    @Override
    public LoyaltyRepository get() {
        // All five parameter types differ, so a misordered argument fails to compile. Adding a
        // dependency means changing the fields, the constructor, get(), create() and newInstance
        // together.
        return newInstance(
                connectivityManagerProvider.get(),
                loyaltyApiInterfaceProvider.get(),
                gsonProvider.get(),
                preferencesHelperProvider.get(),
                loyaltyUserManagerProvider.get());
    }

    /**
     * Returns a new factory on every call and caches nothing.
     */
    public static LoyaltyRepository_Factory create(
            Provider<ConnectivityManager> connectivityManagerProvider,
            Provider<LoyaltyApiInterface> loyaltyApiInterfaceProvider,
            Provider<Gson> gsonProvider,
            Provider<AppPreferences> preferencesHelperProvider,
            Provider<LoyaltyUserManager> loyaltyUserManagerProvider) {
        return new LoyaltyRepository_Factory(
                connectivityManagerProvider,
                loyaltyApiInterfaceProvider,
                gsonProvider,
                preferencesHelperProvider,
                loyaltyUserManagerProvider);
    }

    /**
     * Direct construction for callers that already hold all five dependencies, bypassing the
     * providers.
     */
    public static LoyaltyRepository newInstance(ConnectivityManager connectivityManager, LoyaltyApiInterface loyaltyApiInterface, Gson gson, AppPreferences preferencesHelper, LoyaltyUserManager loyaltyUserManager) {
        return new LoyaltyRepository(connectivityManager, loyaltyApiInterface, gson, preferencesHelper, loyaltyUserManager);
    }
}
