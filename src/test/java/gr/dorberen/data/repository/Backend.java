/*
 * Builds, for a Robolectric test, what the app's dependency graph would give a repository: Gson,
 * the HTTP client and the Retrofit APIs from the network module's providers, and an in-memory Room
 * database. The constructor writes the base URL setting first and builds the client after it.
 * inject() fills a repository's fields through the generated members injector, and stores() builds
 * a StoresRepository directly. startServer() gives tests a StandInServer on a free port, whose
 * url() they pass to the constructor.
 */
package gr.dorberen.data.repository;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.google.gson.Gson;

import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;

import app.di.ApiModelProvider;
import app.di.CacheProvider;
import app.di.ClientProvider;
import app.di.DrawsApiProvider;
import app.di.GamesInfoApiProvider;
import app.di.GsonProvider;
import app.di.InterceptorProvider;
import app.di.LocationProvider;
import app.di.MessageHandler;
import app.di.RetrofitClientProvider;
import app.di.RetrofitProvider;
import app.di.SharedPreferencesProvider;
import app.di.StoresApiProvider;
import app.jalvedor.FileStorage;
import gr.dorberen.room.AppDatabase;
import gr.dorberen.stub.StandInServer;
import http.HttpClient;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;
import settings.Settings;

/**
 * Test wiring as the app's component joins it: the network module's providers pointed at the
 * stand-in server through the base URL setting, and the app's Room database.
 */
public final class Backend {

    /**
     * Robolectric's application for the current test; every provider and the database are built on
     * it.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * One module instance is shared by every provider call, since each provider method takes it as
     * its first argument.
     */
    public final MessageHandler module = new MessageHandler();
    public final Gson gson = GsonProvider.provideGson(module);
    public final HttpClient client;
    public final AppDatabase db;

    /** baseUrl null: start the stand-in server and point the setting at it. */
    public Backend(String baseUrl) {
        // Rx main-thread work runs on the trampoline scheduler, that is, at once on the calling
        // thread, so blocking calls in tests do not wait on an Android main looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // commit() writes synchronously, so the value is stored before the providers below run;
        // putString with a null value removes the key.
        app.getSharedPreferences("OPAP_PREFERENCES", Context.MODE_PRIVATE).edit()
                .putString(Settings.KEY_BASE_URL, baseUrl).commit();
        client = ClientProvider.provideClient(module, app,
                ApiModelProvider.provideApiModel(module, LocationProvider.provideLocation(module),
                        SharedPreferencesProvider.provideSharedPreferences(module, app)),
                CacheProvider.provideCache(module), InterceptorProvider.provideInterceptor(module));
        // Each Backend gets its own in-memory database, empty at start, so tests do not see each
        // other's rows.
        db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).build();
    }

    /**
     * Sets stub.root before starting; port 0 lets the system pick a free port, which is why
     * callers read the address back through url().
     */
    public static StandInServer startServer() throws Exception {
        System.setProperty("stub.root", Paths.get("").toAbsolutePath().toString());
        return StandInServer.start(0);
    }

    @SuppressWarnings("unchecked")
    public <T extends BaseRepository<?>> T inject(T target) {
        // The raw type matches the generated injector methods; the same target object is returned,
        // so callers keep its concrete type.
        BaseRepository repository = target;
        BaseRepository_MembersInjector.injectDb(repository, db);
        BaseRepository_MembersInjector.injectGson(repository, gson);
        BaseRepository_MembersInjector.injectFileHelper(repository, new FileStorage(app));
        // The games-info API is built on RetrofitProvider, while the draws and stores APIs use
        // RetrofitClientProvider; all of them share this gson and client.
        BaseRepository_MembersInjector.injectGamesInfoApiInterface(repository,
                GamesInfoApiProvider.provideGamesInfoApi(module, RetrofitProvider.provideRetrofit(module, gson, client)));
        BaseRepository_MembersInjector.injectDrawsApiInterface(repository,
                DrawsApiProvider.provideDrawsApi(module, RetrofitClientProvider.provideRetrofitClient(module, gson, client)));
        BaseRepository_MembersInjector.injectConnectivityManager(repository,
                (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        return target;
    }

    /**
     * StoresRepository takes its database and API through its constructor rather than through
     * field injection.
     */
    StoresRepository stores() {
        return new StoresRepository(db, StoresApiProvider.provideStoresApi(module, RetrofitClientProvider.provideRetrofitClient(module, gson, client)));
    }
}
