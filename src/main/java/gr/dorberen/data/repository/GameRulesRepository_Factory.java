/*
 * Creates GameRulesRepository instances for dependency injection from six providers. get builds
 * the repository with its no-argument constructor first. Only afterwards does it hand the
 * database, Gson, file storage, both API interfaces and the connectivity manager to the
 * BaseRepository_MembersInjector inject methods. The instance is fully wired only once get
 * returns. Each get call asks every provider for a value and produces a new repository.
 */
package gr.dorberen.data.repository;

import app.jalvedor.FileStorage;

import javax.inject.Provider;

import android.net.ConnectivityManager;

import com.google.gson.Gson;

import gr.dorberen.data.network.DrawsApiInterface;
import gr.dorberen.data.network.GamesInfoApiInterface;
import gr.dorberen.room.AppDatabase;

import dagger.internal.Factory;

public final class GameRulesRepository_Factory implements Factory<GameRulesRepository> {
  /**
   * Providers are held raw and cast to their concrete types inside get.
   */
  private final Provider dbProvider;

  private final Provider gsonProvider;

  private final Provider fileHelperProvider;

  private final Provider gamesInfoApiInterfaceProvider;

  private final Provider drawsApiInterfaceProvider;

  private final Provider connectivityManagerProvider;

  public GameRulesRepository_Factory(Provider dbProvider, Provider gsonProvider,
      Provider fileHelperProvider, Provider gamesInfoApiInterfaceProvider,
      Provider drawsApiInterfaceProvider, Provider connectivityManagerProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.gamesInfoApiInterfaceProvider = gamesInfoApiInterfaceProvider;
    this.drawsApiInterfaceProvider = drawsApiInterfaceProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  public static GameRulesRepository_Factory create(Provider dbProvider,
      Provider gsonProvider, Provider fileHelperProvider,
      Provider gamesInfoApiInterfaceProvider, Provider drawsApiInterfaceProvider,
      Provider connectivityManagerProvider) {
    return new GameRulesRepository_Factory(dbProvider, gsonProvider, fileHelperProvider, gamesInfoApiInterfaceProvider, drawsApiInterfaceProvider, connectivityManagerProvider);
  }

  /**
   * The inherited fields are still unset on the returned object; get fills them right after.
   */
  public static GameRulesRepository newInstance() {
    return new GameRulesRepository();
  }

  @Override
  public GameRulesRepository get() {
    GameRulesRepository instance = newInstance();
    BaseRepository_MembersInjector.injectDb(instance, (AppDatabase) dbProvider.get());
    BaseRepository_MembersInjector.injectGson(instance, (Gson) gsonProvider.get());
    BaseRepository_MembersInjector.injectFileHelper(instance, (FileStorage) fileHelperProvider.get());
    BaseRepository_MembersInjector.injectGamesInfoApiInterface(instance, (GamesInfoApiInterface) gamesInfoApiInterfaceProvider.get());
    BaseRepository_MembersInjector.injectDrawsApiInterface(instance, (DrawsApiInterface) drawsApiInterfaceProvider.get());
    BaseRepository_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) connectivityManagerProvider.get());
    return instance;
  }
}
