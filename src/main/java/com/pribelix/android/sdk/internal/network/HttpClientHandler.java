/*
 * Declares the failure callbacks shared by the HTTP handlers: an error status with its body, or an
 * IOException.
 */
package com.pribelix.android.sdk.internal.network;

import java.io.IOException;

/**
 * Outcome of a request made through {@link HttpClient} that failed: an error status or no
 * response at all. Successes go to the subtype's onResponse.
 */
public interface HttpClientHandler {
    void onError(String responseBody, int statusCode);

    void onFailure(IOException e);
}
