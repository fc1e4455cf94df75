/*
 * Fills the inherited dependencies of an already created GameRulesRepository from six providers.
 * injectMembers takes a value from each provider and passes it to the matching
 * BaseRepository_MembersInjector method. The order matches the factory's: database, Gson, file
 * storage, games-info API, draws API, connectivity manager. It creates no repository itself, so it
 * serves instances built elsewhere whose fields still need setting.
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

public final class GameRulesRepository_MembersInjector implements MembersInjector<GameRulesRepository> {
  private final Provider dbProvider;

  private final Provider gsonProvider;

  private final Provider fileHelperProvider;

  private final Provider gamesInfoApiInterfaceProvider;

  private final Provider drawsApiInterfaceProvider;

  private final Provider connectivityManagerProvider;

  public GameRulesRepository_MembersInjector(Provider dbProvider,
      Provider gsonProvider, Provider fileHelperProvider,
      Provider gamesInfoApiInterfaceProvider, Provider drawsApiInterfaceProvider,
      Provider connectivityManagerProvider) {
    this.dbProvider = dbProvider;
    this.gsonProvider = gsonProvider;
    this.fileHelperProvider = fileHelperProvider;
    this.gamesInfoApiInterfaceProvider = gamesInfoApiInterfaceProvider;
    this.drawsApiInterfaceProvider = drawsApiInterfaceProvider;
    this.connectivityManagerProvider = connectivityManagerProvider;
  }

  /**
   * Returned as the MembersInjector interface, so callers depend only on injectMembers.
   */
  public static MembersInjector<GameRulesRepository> create(Provider dbProvider,
      Provider gsonProvider, Provider fileHelperProvider,
      Provider gamesInfoApiInterfaceProvider, Provider drawsApiInterfaceProvider,
      Provider connectivityManagerProvider) {
    return new GameRulesRepository_MembersInjector(dbProvider, gsonProvider, fileHelperProvider, gamesInfoApiInterfaceProvider, drawsApiInterfaceProvider, connectivityManagerProvider);
  }

  /**
   * Each call pulls fresh values from the providers. Injecting the same instance twice may replace
   * earlier dependencies if a provider returns new objects.
   */
  @Override
  public void injectMembers(GameRulesRepository instance) {
    BaseRepository_MembersInjector.injectDb(instance, (AppDatabase) dbProvider.get());
    BaseRepository_MembersInjector.injectGson(instance, (Gson) gsonProvider.get());
    BaseRepository_MembersInjector.injectFileHelper(instance, (FileStorage) fileHelperProvider.get());
    BaseRepository_MembersInjector.injectGamesInfoApiInterface(instance, (GamesInfoApiInterface) gamesInfoApiInterfaceProvider.get());
    BaseRepository_MembersInjector.injectDrawsApiInterface(instance, (DrawsApiInterface) drawsApiInterfaceProvider.get());
    BaseRepository_MembersInjector.injectConnectivityManager(instance, (ConnectivityManager) connectivityManagerProvider.get());
  }
}
