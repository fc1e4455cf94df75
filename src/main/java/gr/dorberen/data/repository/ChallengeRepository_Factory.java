/*
 * Builds ChallengeRepository for Dagger from two Providers. Unlike the mapper factories, create()
 * returns a new factory on every call. get() asks both providers for their current values each
 * time and so yields a new repository on each call.
 */
package gr.dorberen.data.repository;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import gr.dorberen.data.network.GamesInfoApiInterface;

public final class ChallengeRepository_Factory implements Factory<ChallengeRepository> {
    private final Provider<GamesInfoApiInterface> gamesInfoApiInterfaceProvider;
    private final Provider<Gson> gsonProvider;

    public ChallengeRepository_Factory(Provider<GamesInfoApiInterface> gamesInfoApiInterfaceProvider,
            Provider<Gson> gsonProvider) {
        this.gamesInfoApiInterfaceProvider = gamesInfoApiInterfaceProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public ChallengeRepository get() {
        // Provider order matches the constructor: the API interface first, then Gson.
        return newInstance(gamesInfoApiInterfaceProvider.get(), gsonProvider.get());
    }

    public static ChallengeRepository_Factory create(
            Provider<GamesInfoApiInterface> gamesInfoApiInterfaceProvider, Provider<Gson> gsonProvider) {
        return new ChallengeRepository_Factory(gamesInfoApiInterfaceProvider, gsonProvider);
    }

    /**
     * Lets callers that already hold both objects skip the providers. It can reach the
     * package-private constructor because it is in the same package.
     */
    public static ChallengeRepository newInstance(GamesInfoApiInterface gamesInfoApiInterface,
            Gson gson) {
        return new ChallengeRepository(gamesInfoApiInterface, gson);
    }
}
