/*
 * Dagger factory that builds ConfigService from four providers: Context, Settings, HttpClient and
 * UrlBuilder. Each get() pulls a value from every provider, in that order, and passes them to the
 * constructor, which reads the cached config at once. Whether callers share one ConfigService
 * depends on how the component scopes this binding.
 */
package com.pribelix.android.sdk.internal.config;

import android.content.Context;

import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigService_Factory implements Factory<ConfigService> {

    /**
     * Providers are stored rather than resolved, so nothing is fetched until get() runs.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Settings> settingsProvider;
    private final Provider<HttpClient> httpClientProvider;
    private final Provider<UrlBuilder> urlBuilderProvider;

    public ConfigService_Factory(Provider<Context> contextProvider,
                                 Provider<Settings> settingsProvider,
                                 Provider<HttpClient> httpClientProvider,
                                 Provider<UrlBuilder> urlBuilderProvider) {
        this.contextProvider = contextProvider;
        this.settingsProvider = settingsProvider;
        this.httpClientProvider = httpClientProvider;
        this.urlBuilderProvider = urlBuilderProvider;
    }

    @Override
    public ConfigService get() {
        return newInstance(contextProvider.get(), settingsProvider.get(), httpClientProvider.get(), urlBuilderProvider.get());
    }

    public static ConfigService_Factory create(Provider<Context> contextProvider,
                                               Provider<Settings> settingsProvider,
                                               Provider<HttpClient> httpClientProvider,
                                               Provider<UrlBuilder> urlBuilderProvider) {
        return new ConfigService_Factory(contextProvider, settingsProvider, httpClientProvider, urlBuilderProvider);
    }

    /**
     * Static entry point that bypasses the providers; building a ConfigService here already reads
     * SharedPreferences.
     */
    public static ConfigService newInstance(Context context, Settings settings, HttpClient httpClient, UrlBuilder urlBuilder) {
        return new ConfigService(context, settings, httpClient, urlBuilder);
    }
}
