/*
 * A Dagger members injector that fills the protected dependency fields of a BaseRepository. It
 * holds one Provider per field. injectMembers takes a value from each provider and assigns it
 * through the matching static inject method, in a fixed order: database, Gson, file storage, games
 * info API, draws API, then connectivity manager. The static inject methods can also be called on
 * their own to set a single field.
 */
package gr.dorberen.data.repository;

import app.jalvedor.FileStorage;

import javax.inject.Provider;

import android.net.ConnectivityManager;

import com.google.gson.Gson;

import dagger.MembersInjector;

import gr.dorberen.data.network.DrawsApiInterface;
import gr.dorberen.data.network.GamesInfoApiInterface;
import gr.dorberen.room.AppDatabase;

public final class BaseRepository_MembersInjector<T> implements MembersInjector {
  /**
   * The providers are raw types, so each get() result is cast to its field type at injection time,
   * and a provider of the wrong type fails there with ClassCastException.
   */
  private final Provider dbProvider;
  private final Provider gsonProvider;
  private final Provider fileHelperProvider;
  private final Provider gamesInfoApiInterfaceProvider;
  private final Provider drawsApiInterfaceProvider;
  private final Provider connectivityManagerProvider;

  public BaseRepository_MembersInjector(Provider dbProvider,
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
   * Only forwards to the constructor; the type parameter T ties nothing together here, because the
   * providers are untyped.
   */
  public static <T> MembersInjector create(Provider dbProvider,
                                                     Provider gsonProvider,
                                                     Provider fileHelperProvider,
                                                     Provider gamesInfoApiInterfaceProvider,
                                                     Provider drawsApiInterfaceProvider,
                                                     Provider connectivityManagerProvider) {
    return new BaseRepository_MembersInjector<T>(dbProvider, gsonProvider, fileHelperProvider, gamesInfoApiInterfaceProvider, drawsApiInterfaceProvider, connectivityManagerProvider);
  }

  /**
   * Assigns the protected field directly, which compiles because this class sits in the same
   * package as BaseRepository.
   */
  public static <T> void injectDb(BaseRepository<T> instance, AppDatabase db) {
    instance.db = db;
  }

  public static <T> void injectGson(BaseRepository<T> instance, Gson gson) {
    instance.gson = gson;
  }

  public static <T> void injectFileHelper(BaseRepository<T> instance, FileStorage fileHelper) {
    instance.fileHelper = fileHelper;
  }

  public static <T> void injectGamesInfoApiInterface(BaseRepository<T> instance,
      GamesInfoApiInterface gamesInfoApiInterface) {
    instance.gamesInfoApiInterface = gamesInfoApiInterface;
  }

  public static <T> void injectDrawsApiInterface(BaseRepository<T> instance,
      DrawsApiInterface drawsApiInterface) {
    instance.drawsApiInterface = drawsApiInterface;
  }

  public static <T> void injectConnectivityManager(BaseRepository<T> instance,
      ConnectivityManager connectivityManager) {
    instance.connectivityManager = connectivityManager;
  }

  /**
   * Satisfies the raw MembersInjector interface with an unchecked cast, so passing anything that
   * is not a BaseRepository throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    this.injectMembers((BaseRepository<T>) instance);
  }

  /**
   * Calls get() on every provider once per injected instance, so a provider that creates new
   * objects gives each repository its own instance.
   */
  public void injectMembers(BaseRepository<T> instance) {
    injectDb(instance, (AppDatabase) dbProvider.get());
    injectGson(instance, (Gson) gsonProvider.get());
    injectFileHelper(instance, (FileStorage) fileHelperProvider.get());
    injectGamesInfoApiInterface(instance, (GamesInfoApiInterface) gamesInfoApiInterfaceProvider.get());
    injectDrawsApiInterface(instance, (DrawsApiInterface) drawsApiInterfaceProvider.get());
    injectConnectivityManager(instance, (ConnectivityManager) connectivityManagerProvider.get());
  }
}
