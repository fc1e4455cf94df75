/*
 * Builds FindWinningsRepository instances for dependency injection from two providers, one for the
 * API interface and one for Gson. get asks each provider for a value on every call, casts the raw
 * results and passes them through newInstance, so every call yields a new repository.
 */
package gr.dorberen.data.repository;

import javax.inject.Provider;

import com.google.gson.Gson;

import gr.dorberen.data.network.GamesInfoApiInterface;

import dagger.internal.Factory;

public final class FindWinningsRepository_Factory implements Factory<FindWinningsRepository> {
  private final Provider gamesInfoApiInterfaceProvider;

  private final Provider gsonProvider;

  public FindWinningsRepository_Factory(Provider gamesInfoApiInterfaceProvider,
      Provider gsonProvider) {
    this.gamesInfoApiInterfaceProvider = gamesInfoApiInterfaceProvider;
    this.gsonProvider = gsonProvider;
  }

  public static FindWinningsRepository_Factory create(
      Provider gamesInfoApiInterfaceProvider, Provider gsonProvider) {
    return new FindWinningsRepository_Factory(gamesInfoApiInterfaceProvider, gsonProvider);
  }

  public static FindWinningsRepository newInstance(GamesInfoApiInterface gamesInfoApiInterface,
      Gson gson) {
    return new FindWinningsRepository(gamesInfoApiInterface, gson);
  }

  @Override
  public FindWinningsRepository get() {
    return newInstance((GamesInfoApiInterface) gamesInfoApiInterfaceProvider.get(), (Gson) gsonProvider.get());
  }
}
