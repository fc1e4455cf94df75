/*
 * Adds a text success callback to the HTTP failure ones, giving the raw body and its status.
 */
package com.pribelix.android.sdk.internal.network;

/**
 * Receives a successful response's body as text, with its status code.
 */
public interface HttpResponseHandler extends HttpClientHandler {
    void onResponse(String responseBody, int statusCode);
}
