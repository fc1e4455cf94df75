/*
 * Builds Retrofit interfaces for the plain API and the secure API. Both share the base URL, a Gson
 * converter that knows the banner deserializer, 15-second timeouts and a UserAgentInterceptor
 * built from the API key. The secure variant adds a JwtInterceptor and runs on its own executor.
 * Every api() or secureApi() call assembles a fresh dispatcher, OkHttpClient and Retrofit, so
 * repeated calls produce independent clients.
 */
package com.landevan.locpush;

import android.content.Context;

import com.landevan.locpush.model.response.GetBannerResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

class NetworkModule {
    /**
     * Both executors must be ExecutorService instances, because the dispatcher factories cast
     * them; any other Executor fails with ClassCastException when api() or secureApi() runs.
     */
    private final Executor executor;
    private final Executor secureExecutor;
    private final String baseUrl;
    private final String apiKey;
    private final Context context;

    NetworkModule(Executor executor, Executor secureExecutor, String baseUrl, String apiKey, Context context) {
        this.executor = executor;
        this.baseUrl = baseUrl;
        this.apiKey = apiKey;
        this.context = context;
        this.secureExecutor = secureExecutor;
    }

    /**
     * Interceptors run in the order they are added. The logger, attached last and only when
     * logging is enabled, therefore sees each request after the user-agent interceptor has handled
     * it.
     */
    private OkHttpClient createHttpClient(Dispatcher dispatcher, UserAgentInterceptor authenticator, HttpLoggingInterceptor loggerInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(authenticator);

        if (Logger.isLoggingEnabled())
            builder.addInterceptor(loggerInterceptor);
        return builder.build();
    }

    private LocpushApi toApi(Retrofit retrofit) {
        return retrofit.create(LocpushApi.class);
    }

    /**
     * With at most one request running, calls through the plain API wait their turn on this
     * executor instead of running in parallel.
     */
    private Dispatcher createDispatcher() {
        Dispatcher dispatcher = new Dispatcher((ExecutorService) executor);
        dispatcher.setMaxRequests(1);
        return dispatcher;
    }

    private UserAgentInterceptor createAuthenticator() {
        return new UserAgentInterceptor(apiKey);
    }

    /**
     * BODY level records headers and bodies of every request and response the client handles.
     */
    private HttpLoggingInterceptor loggingInterceptor() {
        return new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY);
    }

    /**
     * Builds inside out: dispatcher and interceptors into the client, the client into Retrofit,
     * and Retrofit into the LocpushApi proxy.
     */
    LocpushApi api() {
        return toApi(
                buildRetrofit(
                        createHttpClient(
                                createDispatcher(),
                                createAuthenticator(),
                                loggingInterceptor()
                        )
                )
        );
    }

    private Retrofit buildRetrofit(OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(gsonConverterFactory())
                .client(client)
                .build();
    }

    LocpushApiSecure secureApi() {
        return toSecureApi(
                buildRetrofit(
                        createSecureHttpClient(
                                createSecureDispatcher(),
                                createAuthenticator(),
                                loggingInterceptor(),
                                jwtInterceptor()
                        )
                )
        );
    }

    private LocpushApiSecure toSecureApi(Retrofit retrofit) {
        return retrofit.create(LocpushApiSecure.class);
    }

    /**
     * Uses the separate secure executor, so secure calls queue one at a time among themselves but
     * never wait behind plain API calls.
     */
    private Dispatcher createSecureDispatcher() {
        Dispatcher dispatcher = new Dispatcher((ExecutorService) secureExecutor);
        dispatcher.setMaxRequests(1);
        return dispatcher;
    }

    /**
     * Registers GetBannerResponseDeserializer for the GetBannerResponse type; every other response
     * type uses Gson's default reflective mapping.
     */
    private Converter.Factory gsonConverterFactory() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Type listType = new TypeToken<GetBannerResponse>() {
        }.getType();
        gsonBuilder.registerTypeAdapter(
                listType,
                new GetBannerResponseDeserializer()
        );
        Gson gson = gsonBuilder.create();

        return GsonConverterFactory.create(gson);
    }

    /**
     * Same setup as the plain client, plus the JWT interceptor, which runs after the user-agent
     * interceptor and before the optional logger.
     */
    private OkHttpClient createSecureHttpClient(Dispatcher dispatcher, UserAgentInterceptor authenticator, HttpLoggingInterceptor loggerInterceptor, JwtInterceptor jwtInterceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .addInterceptor(authenticator)
                .addInterceptor(jwtInterceptor);


        if (Logger.isLoggingEnabled())
            builder.addInterceptor(loggerInterceptor);
        return builder.build();
    }

    /**
     * Each secure client gets its own JwtInterceptor built from the stored context.
     */
    private JwtInterceptor jwtInterceptor() {
        return new JwtInterceptor(context);
    }
}
