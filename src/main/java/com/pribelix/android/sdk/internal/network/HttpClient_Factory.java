/*
 * Dagger factory that builds a new HttpClient on every get(), taking the OkHttpClient from the
 * injected provider at that moment. newInstance builds one directly from an OkHttpClient the
 * caller already holds.
 */
package com.pribelix.android.sdk.internal.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HttpClient_Factory implements Factory<HttpClient> {
    private final Provider<OkHttpClient> okHttpClientProvider;

    public HttpClient_Factory(Provider<OkHttpClient> okHttpClient) {
        this.okHttpClientProvider = okHttpClient;
    }

    public static HttpClient_Factory create(Provider<OkHttpClient> okHttpClientProvider) {
        return new HttpClient_Factory(okHttpClientProvider);
    }

    public static HttpClient newInstance(OkHttpClient okHttpClient) {
        return new HttpClient(okHttpClient);
    }

    @Override
    public HttpClient get() {
        return newInstance(okHttpClientProvider.get());
    }
}
