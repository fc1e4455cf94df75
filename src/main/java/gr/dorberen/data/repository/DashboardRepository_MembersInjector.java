/*
 * Fills the six BaseRepository fields of an already constructed DashboardRepository from raw
 * providers, using the same set and order as DashboardRepository_Factory.get(). Each injectMembers
 * call asks every provider again and writes one field per provider.
 */
package gr.dorberen.data.repository;

import app.jalvedor.FileStorage;

import javax.inject.Provider;

import android.net.ConnectivityManager;

import com.google.gson.Gson;

import gr.dorberen.data.network.DrawsApiInterface;
import gr.dorberen.data.network.GamesInfoApiInterface;
import gr.dorberen.room.AppDatabase;

import dagger.MembersInjector;

public final class DashboardRepository_MembersInjector implements MembersInjector {
  /**
   * Raw Provider fields; values are cast in injectMembers, so a wrong binding fails there with
   * ClassCastException.
   */
  private final Provider dbProvider;

  private final Provider gsonProvider;

  private final Provider fileHelperProvider;

  private final Provider gamesInfoApiInterfaceProvider;

  private final Provider drawsApiInterfaceProvider;

  private final Provider connectivityManagerProvider;

  public DashboardRepository_MembersInjector(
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
   * Returns the injector typed as the raw MembersInjector interface, so callers reach
   * injectMembers(Object).
   */
  public static MembersInjector create(
      Provider dbProvider,
      Provider gsonProvider,
      Provider fileHelperProvider,
      Provider gamesInfoApiInterfaceProvider,
      Provider drawsApiInterfaceProvider,
      Provider connectivityManagerProvider) {
    return new DashboardRepository_MembersInjector(dbProvider, gsonProvider, fileHelperProvider, gamesInfoApiInterfaceProvider, drawsApiInterfaceProvider, connectivityManagerProvider);
  }

  /**
   * Raw-interface entry point; passing anything other than a DashboardRepository fails with
   * ClassCastException at this cast.
   */
  public void injectMembers(Object instance) {
    injectMembers((DashboardRepository) instance);
  }

  /**
   * Each call writes one field through BaseRepository_MembersInjector; none reads another, so the
   * sequence below sets no dependency between them.
   */
  public void injectMembers(DashboardRepository instance) {
    BaseRepository_MembersInjector.injectDb(instance, (AppDatabase) dbProvider.get());
    BaseRepository_MembersInjector.injectGson(instance, (Gson) gsonProvider.get());
    BaseRepository_MembersInjector.injectFileHelper(instance, (FileStorage) fileHelperProvider.get());
    BaseRepository_MembersInjector.injectGamesInfoApiInterface(instance, (GamesInfoApiInterface) gamesInfoApiInterfaceProvider.get());
    BaseRepository_MembersInjector.injectDrawsApiInterface(instance, (DrawsApiInterface) drawsApiInterfaceProvider.get());
    BaseRepository_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) connectivityManagerProvider.get());
  }
}
