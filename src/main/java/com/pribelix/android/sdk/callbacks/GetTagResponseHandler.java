/*
 * Declares the callback that receives a tag's stored value.
 */
package com.pribelix.android.sdk.callbacks;

/**
 * Receives the value stored on the server under a tag.
 */
public interface GetTagResponseHandler {
    void onSuccess(String value);
}
