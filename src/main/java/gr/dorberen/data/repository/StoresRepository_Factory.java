/*
 * Creates StoresRepository instances for dependency injection from a database provider and a
 * stores API provider. get requests both values on each call, casts them and passes them through
 * newInstance. The database goes first, matching the StoresRepository constructor, and every call
 * yields a new repository.
 */
package gr.dorberen.data.repository;

import javax.inject.Provider;

import gr.dorberen.data.network.StoresApiInterface;
import gr.dorberen.room.AppDatabase;

import dagger.internal.Factory;

public final class StoresRepository_Factory implements Factory<StoresRepository> {
  private final Provider appDatabaseProvider;

  private final Provider storesApiProvider;

  public StoresRepository_Factory(Provider appDatabaseProvider,
      Provider storesApiProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.storesApiProvider = storesApiProvider;
  }

  public static StoresRepository_Factory create(Provider appDatabaseProvider,
      Provider storesApiProvider) {
    return new StoresRepository_Factory(appDatabaseProvider, storesApiProvider);
  }

  public static StoresRepository newInstance(AppDatabase db,
      StoresApiInterface storesApi) {
    return new StoresRepository(db, storesApi);
  }

  @Override
  public StoresRepository get() {
    return newInstance((AppDatabase) appDatabaseProvider.get(), (StoresApiInterface) storesApiProvider.get());
  }
}
