/*
 * Builds DrawsRepository instances for dependency injection. The KinoDrawsManager goes in through
 * the constructor, while the six BaseRepository fields are set afterwards through
 * BaseRepository_MembersInjector. Each get() reads all seven providers once and returns a new
 * repository.
 */
package gr.dorberen.data.repository;

import app.jalvedor.FileStorage;


import android.net.ConnectivityManager;

import com.google.gson.Gson;

import gr.dorberen.data.network.DrawsApiInterface;
import gr.dorberen.data.network.GamesInfoApiInterface;
import gr.dorberen.room.AppDatabase;

import javax.inject.Provider;

import kino.KinoDrawsManager;

public final class DrawsRepository_Factory implements Provider {
  /**
   * The only provider whose value goes to the constructor; the other six feed field injection in
   * get().
   */
  private final Provider kinoDrawsManagerProvider;

  private final Provider dbProvider;

  private final Provider gsonProvider;

  private final Provider fileHelperProvider;

  private final Provider gamesInfoApiInterfaceProvider;

  private final Provider drawsApiInterfaceProvider;

  private final Provider connectivityManagerProvider;

  /**
   * All seven arguments share the raw Provider type, so swapping two still compiles and only fails
   * at the casts in get().
   */
  public DrawsRepository_Factory(
      Provider kinoDrawsManagerProvider,
      Provider dbProvider,
      Provider gsonProvider,
      Provider fileHelperProvider,
      Provider gamesInfoApiInterfaceProvider,
      Provider drawsApiInterfaceProvider,
      Provider connectivityManagerProvider) {
    this.kinoDrawsManagerProvider = kinoDrawsManagerProvider;
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.gamesInfoApiInterfaceProvider = gamesInfoApiInterfaceProvider;
    this.drawsApiInterfaceProvider = drawsApiInterfaceProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * Equivalent to the constructor, with the same argument order.
   */
  public static DrawsRepository_Factory create(
      Provider kinoDrawsManagerProvider,
      Provider dbProvider,
      Provider gsonProvider,
      Provider fileHelperProvider,
      Provider gamesInfoApiInterfaceProvider,
      Provider drawsApiInterfaceProvider,
      Provider connectivityManagerProvider) {
    return new DrawsRepository_Factory(kinoDrawsManagerProvider, dbProvider, gsonProvider, fileHelperProvider, gamesInfoApiInterfaceProvider, drawsApiInterfaceProvider, connectivityManagerProvider);
  }

  /**
   * Leaves the inherited fields unset; a repository built this way must be injected, for example
   * through DrawsRepository_MembersInjector, before any fetch or database read.
   */
  public static DrawsRepository newInstance(KinoDrawsManager mKinoDrawsManager) {
    return new DrawsRepository(mKinoDrawsManager);
  }

  @Override
  public DrawsRepository get() {
    // Construction comes first because field injection needs an instance, so the constructor
    // itself cannot use db, gson or the APIs.
    DrawsRepository instance = newInstance((KinoDrawsManager) kinoDrawsManagerProvider.get());
    // Each cast fails with ClassCastException if the matching provider is bound to another type.
    BaseRepository_MembersInjector.injectDb(instance, (AppDatabase) dbProvider.get());
    BaseRepository_MembersInjector.injectGson(instance, (Gson) gsonProvider.get());
    BaseRepository_MembersInjector.injectFileHelper(instance, (FileStorage) fileHelperProvider.get());
    BaseRepository_MembersInjector.injectGamesInfoApiInterface(instance, (GamesInfoApiInterface) gamesInfoApiInterfaceProvider.get());
    BaseRepository_MembersInjector.injectDrawsApiInterface(instance, (DrawsApiInterface) drawsApiInterfaceProvider.get());
    BaseRepository_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) connectivityManagerProvider.get());
    return instance;
  }
}
