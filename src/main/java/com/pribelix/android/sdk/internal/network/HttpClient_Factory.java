package com.pribelix.android.sdk.internal.network;

import e.d.c_2;

import f.a.a;

import g.e0;

/**
 * Each get() asks okHttpClientProvider again and wraps the result in a new HttpClient; nothing is
 * cached here.
 */
public final class HttpClient_Factory implements c_2<HttpClient> {
    private final a<e0> okHttpClientProvider;

    public HttpClient_Factory(a<e0> okHttpClient) {
        this.okHttpClientProvider = okHttpClient;
    }

    public static HttpClient_Factory create(a<e0> okHttpClientProvider) {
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
