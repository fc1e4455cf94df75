package com.pribelix.android.sdk.internal.network;

import dagger.internal.Factory;

import javax.inject.Provider;

import g.e0;

/**
 * Each get() asks okHttpClientProvider again and wraps the result in a new HttpClient; nothing is
 * cached here.
 */
public final class HttpClient_Factory implements Factory<HttpClient> {
    private final Provider<e0> okHttpClientProvider;

    public HttpClient_Factory(Provider<e0> okHttpClient) {
        this.okHttpClientProvider = okHttpClient;
    }

    public static HttpClient_Factory create(Provider<e0> okHttpClientProvider) {
        return new HttpClient_Factory(okHttpClientProvider);
    }

    public static HttpClient newInstance(e0 okHttpClient) {
        return new HttpClient(okHttpClient);
    }

    @Override
    public HttpClient get() {
        return newInstance(okHttpClientProvider.get());
    }
}
