/*
 * Hand-written providers that assemble the network stack step by step. Location and Settings go
 * into ApiModel, and ApiModel, the Cache settings and the logging interceptor go into the OkHttp
 * client. That client and Gson go into Retrofit, which creates the API interfaces. Every method
 * returns a new object on each call, so sharing one instance is up to the caller. The two
 * system-service methods look up their managers from the application context.
 */
package app.di;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import cache.Cache;
import gr.dorberen.data.network.DrawsApiInterface;
import gr.dorberen.data.network.GamesInfoApiInterface;
import gr.dorberen.data.network.StatisticsApiInterface;
import gr.dorberen.data.network.StoresApiInterface;
import http.HttpClient;
import location.Location;
import model.ApiModel;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import settings.Settings;

/**
 * The network module: Gson, the OkHttp client, the two Retrofit instances (games info; draws,
 * statistics and stores) and the API interfaces, plus the system services the repositories use.
 */
public class MessageHandler {

    Gson gson() {
        return new GsonBuilder().create();
    }

    Location location() {
        return new Location(30, 30);
    }

    Settings sharedPreferences(Application application) {
        return new Settings(application);
    }

    ApiModel apiModel(Location location, Settings settings) {
        return new ApiModel(location, settings);
    }

    Cache cache() {
        // The 10L keeps the multiplication in long: the size is 10 * 1024 * 1024 = 10,485,760
        // bytes, and "http" names the cache directory.
        return new Cache("http", 10L * 1024 * 1024);
    }

    Interceptor interceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BASIC logs the request and response lines only, without headers or bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return logging;
    }

    HttpClient client(Application application, ApiModel apiModel, Cache cache, Interceptor interceptor) {
        // The disk cache goes in a folder of that name under the app's cache directory, and both
        // timeouts come from ApiModel and are read as seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .cache(new okhttp3.Cache(new File(application.getCacheDir(), cache.getDirectory()), cache.getSize()))
                .connectTimeout(apiModel.getConnectTimeout(), TimeUnit.SECONDS)
                .readTimeout(apiModel.getReadTimeout(), TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
        // The wrapper keeps ApiModel beside the client, and build later reads the base URL from
        // it.
        return new HttpClient(client, apiModel);
    }

    Retrofit retrofit(Gson gson, HttpClient client) {
        // retrofit and retrofitClient build the same configuration, but each call makes a separate
        // Retrofit instance.
        return build(gson, client);
    }

    Retrofit retrofitClient(Gson gson, HttpClient client) {
        return build(gson, client);
    }

    private static Retrofit build(Gson gson, HttpClient client) {
        // Gson converts the JSON bodies, and the RxJava 2 call adapter lets interface methods
        // return Rx types such as Observable or Single.
        return new Retrofit.Builder()
                .baseUrl(client.getApiModel().getBaseUrl())
                .client(client.getClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    GamesInfoApiInterface gamesInfoApi(Retrofit retrofit) {
        return retrofit.create(GamesInfoApiInterface.class);
    }

    DrawsApiInterface drawsApi(Retrofit retrofit) {
        return retrofit.create(DrawsApiInterface.class);
    }

    StatisticsApiInterface statisticsApi(Retrofit retrofit) {
        return retrofit.create(StatisticsApiInterface.class);
    }

    StoresApiInterface storesApi(Retrofit retrofit) {
        return retrofit.create(StoresApiInterface.class);
    }

    ConnectivityManager connectivityManager(Application application) {
        // getSystemService returns Object, so the result is cast to the type that the service key
        // names.
        return (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    LocationManager locationManager(Application context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }
}
