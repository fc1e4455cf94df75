/*
 * OkHttp interceptor that sets the User-Agent header on every outgoing request, replacing any
 * value already present, before passing the request down the chain.
 */
package com.landevan.locpush;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

class UserAgentInterceptor implements Interceptor {
    private final String userAgent;

    UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request()
                .newBuilder()
                .header("User-Agent", userAgent)
                .build());
    }
}
