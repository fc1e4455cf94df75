/*
 * Declares the callback that learns whether device registration succeeded.
 */
package com.pribelix.android.sdk.callbacks;

/**
 * Told whether the device's push token and notification settings reached the server.
 */
public interface RegisterDeviceTokenResponseHandler {
    void registrationComplete(boolean success);
}
