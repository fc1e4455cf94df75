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
import retrofit2.G_2;
import retrofit2.converter.gson.GsonConverterFactory;

import http.A_2;
import http.q_2;

class NetworkModule {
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

    private A_2 createHttpClient(q_2 dispatcher, UserAgentInterceptor authenticator, L2.a_2 loggerInterceptor) {
        A_2.a_2 builder = new A_2.a_2()
                .f(dispatcher)
                .d(15, TimeUnit.SECONDS)
                .K(15, TimeUnit.SECONDS)
                .R(15, TimeUnit.SECONDS)
                .a(authenticator);

        if (Logger.isLoggingEnabled())
            builder.a(loggerInterceptor);
        return builder.b();
    }

    private LocpushApi toApi(G_2 retrofit) {
        return retrofit.b(LocpushApi.class);
    }

    private q_2 createDispatcher() {
        q_2 dispatcher = new q_2((ExecutorService) executor);
        dispatcher.m(1);
        return dispatcher;
    }

    private UserAgentInterceptor createAuthenticator() {
        return new UserAgentInterceptor(apiKey);
    }

    private L2.a_2 loggingInterceptor() {
        return new L2.a_2()
                .d(L2.a_2.a_3.BODY);
    }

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

    private G_2 buildRetrofit(A_2 client) {
        return new G_2.b_2()
                .c(baseUrl)
                .b(gsonConverterFactory())
                .g(client)
                .e();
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

    private LocpushApiSecure toSecureApi(G_2 retrofit) {
        return retrofit.b(LocpushApiSecure.class);
    }

    private q_2 createSecureDispatcher() {
        q_2 dispatcher = new q_2((ExecutorService) secureExecutor);
        dispatcher.m(1);
        return dispatcher;
    }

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

    private A_2 createSecureHttpClient(q_2 dispatcher, UserAgentInterceptor authenticator, L2.a_2 loggerInterceptor, JwtInterceptor jwtInterceptor) {
        A_2.a_2 builder = new A_2.a_2()
                .f(dispatcher)
                .d(15, TimeUnit.SECONDS)
                .K(15, TimeUnit.SECONDS)
                .R(15, TimeUnit.SECONDS)
                .a(authenticator)
                .a(jwtInterceptor);


        if (Logger.isLoggingEnabled())
            builder.a(loggerInterceptor);
        return builder.b();
    }

    private JwtInterceptor jwtInterceptor() {
        return new JwtInterceptor(context);
    }
}
