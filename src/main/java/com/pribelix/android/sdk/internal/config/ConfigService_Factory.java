package com.pribelix.android.sdk.internal.config;

import android.content.Context;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import e.d.c_2;

import f.a.a;

/**
 * Builds a ConfigService from four providers. Each get() asks every provider again and constructs
 * a new instance, and each construction re-reads the cached config from preferences.
 */
public final class ConfigService_Factory implements c_2<ConfigService> {

    private final a<Context> contextProvider;
    private final a<Settings> settingsProvider;
    private final a<HttpClient> httpClientProvider;
    private final a<UrlBuilder> urlBuilderProvider;

    public ConfigService_Factory(a<Context> contextProvider,
                                 a<Settings> settingsProvider,
                                 a<HttpClient> httpClientProvider,
                                 a<UrlBuilder> urlBuilderProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.httpClientProvider = httpClientProvider;
        this.urlBuilderProvider = urlBuilderProvider;
    }

    @Override
    public ConfigService get() {
        return newInstance(contextProvider.get(), settingsProvider.get(), httpClientProvider.get(), urlBuilderProvider.get());
    }

    /**
     * Only stores the providers; none are called until get().
     */
    public static ConfigService_Factory create(a<Context> contextProvider,
                                               a<Settings> settingsProvider,
                                               a<HttpClient> httpClientProvider,
                                               a<UrlBuilder> urlBuilderProvider) {
        return new ConfigService_Factory(contextProvider, settingsProvider, httpClientProvider, urlBuilderProvider);
    }

    /**
     * Takes the four dependencies directly and does not use any provider.
     */
    public static ConfigService newInstance(Context context, Settings settings, HttpClient httpClient, UrlBuilder urlBuilder) {
        return new ConfigService(context, settings, httpClient, urlBuilder);
    }
}
