package com.landevan.locpush;

import java.io.IOException;

import http.E_2;

class UserAgentInterceptor implements x2.x_2 {
    private final String userAgent;

    UserAgentInterceptor(String userAgent) {
        this.userAgent = userAgent;
    }

    @Override
    public E_2 intercept(x2.x_2.a_2 chain) throws IOException {
        return chain.c(chain.a()
                .i()
                .d("User-Agent", userAgent)
                .a());
    }
}
