/*
 * Builds DashboardRepository instances for dependency injection. The repository has a no-argument
 * constructor, so get() creates it first and then sets the six inherited BaseRepository fields one
 * by one through BaseRepository_MembersInjector, reading each provider once per call. Every get()
 * returns a new instance.
 */
package gr.dorberen.data.repository;

import app.jalvedor.FileStorage;


import android.net.ConnectivityManager;

import com.google.gson.Gson;

import gr.dorberen.data.network.DrawsApiInterface;
import gr.dorberen.data.network.GamesInfoApiInterface;
import gr.dorberen.room.AppDatabase;

import javax.inject.Provider;

public final class DashboardRepository_Factory implements Provider {
  /**
   * Raw Provider fields; each value is cast to its expected type inside get(), so a mismatched
   * binding surfaces as ClassCastException there, not at construction.
   */
  private final Provider dbProvider;

  private final Provider gsonProvider;

  private final Provider fileHelperProvider;

  private final Provider gamesInfoApiInterfaceProvider;

  private final Provider drawsApiInterfaceProvider;

  private final Provider connectivityManagerProvider;

  public DashboardRepository_Factory(
      Provider dbProvider,
      Provider gsonProvider,
      Provider fileHelperProvider,
      Provider gamesInfoApiInterfaceProvider,
      Provider drawsApiInterfaceProvider,
      Provider connectivityManagerProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.gamesInfoApiInterfaceProvider = gamesInfoApiInterfaceProvider;
    this.drawsApiInterfaceProvider = drawsApiInterfaceProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * Equivalent to calling the constructor directly; the six providers must be passed in the same
   * order.
   */
  public static DashboardRepository_Factory create(
      Provider dbProvider,
      Provider gsonProvider,
      Provider fileHelperProvider,
      Provider gamesInfoApiInterfaceProvider,
      Provider drawsApiInterfaceProvider,
      Provider connectivityManagerProvider) {
    return new DashboardRepository_Factory(dbProvider, gsonProvider, fileHelperProvider, gamesInfoApiInterfaceProvider, drawsApiInterfaceProvider, connectivityManagerProvider);
  }

  /**
   * The returned repository has its injected fields still unset; get() or
   * DashboardRepository_MembersInjector must fill them before any fetch or local read.
   */
  public static DashboardRepository newInstance() {
    return new DashboardRepository();
  }

  @Override
  public DashboardRepository get() {
    DashboardRepository instance = newInstance();
    // Fields are set only after construction, so nothing run by the constructor can rely on db,
    // gson, the file helper or the APIs.
    BaseRepository_MembersInjector.injectDb(instance, (AppDatabase) dbProvider.get());
    BaseRepository_MembersInjector.injectGson(instance, (Gson) gsonProvider.get());
    BaseRepository_MembersInjector.injectFileHelper(instance, (FileStorage) fileHelperProvider.get());
    BaseRepository_MembersInjector.injectGamesInfoApiInterface(instance, (GamesInfoApiInterface) gamesInfoApiInterfaceProvider.get());
    BaseRepository_MembersInjector.injectDrawsApiInterface(instance, (DrawsApiInterface) drawsApiInterfaceProvider.get());
    BaseRepository_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) connectivityManagerProvider.get());
    return instance;
  }
}
