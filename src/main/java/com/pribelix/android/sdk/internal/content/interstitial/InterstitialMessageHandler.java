/*
 * Declares the callback for an interstitial fetch: the message, or the Throwable that stopped it.
 */
package com.pribelix.android.sdk.internal.content.interstitial;

/**
 * Receives an interstitial fetched from the server.
 */
public interface InterstitialMessageHandler {
    void onSuccess(InterstitialMessage message);

    void onFailure(Throwable e);
}
