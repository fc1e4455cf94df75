/*
 * Sets the six inherited BaseRepository fields on an existing DrawsRepository from raw providers,
 * matching the field half of DrawsRepository_Factory.get(). It has no KinoDrawsManager provider,
 * because that value is a constructor argument and must already be in place.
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

public final class DrawsRepository_MembersInjector implements MembersInjector {
  /**
   * Raw providers are asked again on every injectMembers call; values are cast only there.
   */
  private final Provider dbProvider;

  private final Provider gsonProvider;

  private final Provider fileHelperProvider;

  private final Provider gamesInfoApiInterfaceProvider;

  private final Provider drawsApiInterfaceProvider;

  private final Provider connectivityManagerProvider;

  public DrawsRepository_MembersInjector(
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
   * Returns the injector through the raw MembersInjector type, so callers reach
   * injectMembers(Object).
   */
  public static MembersInjector create(
      Provider dbProvider,
      Provider gsonProvider,
      Provider fileHelperProvider,
      Provider gamesInfoApiInterfaceProvider,
      Provider drawsApiInterfaceProvider,
      Provider connectivityManagerProvider) {
    return new DrawsRepository_MembersInjector(dbProvider, gsonProvider, fileHelperProvider, gamesInfoApiInterfaceProvider, drawsApiInterfaceProvider, connectivityManagerProvider);
  }

  /**
   * Any object that is not a DrawsRepository fails at this cast with ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((DrawsRepository) instance);
  }

  /**
   * Writes the six fields only; it does not check for values already set and does not touch the
   * KinoDrawsManager passed to the constructor.
   */
  public void injectMembers(DrawsRepository instance) {
    BaseRepository_MembersInjector.injectDb(instance, (AppDatabase) dbProvider.get());
    BaseRepository_MembersInjector.injectGson(instance, (Gson) gsonProvider.get());
    BaseRepository_MembersInjector.injectFileHelper(instance, (FileStorage) fileHelperProvider.get());
    BaseRepository_MembersInjector.injectGamesInfoApiInterface(instance, (GamesInfoApiInterface) gamesInfoApiInterfaceProvider.get());
    BaseRepository_MembersInjector.injectDrawsApiInterface(instance, (DrawsApiInterface) drawsApiInterfaceProvider.get());
    BaseRepository_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) connectivityManagerProvider.get());
  }
}
