/*
 * Declares the callback for an inbox sync: the changed entries as JSON objects, or error text.
 */
package com.pribelix.android.sdk.internal.content.inbox;

import org.json.JSONObject;

import java.util.List;

/**
 * Receives the inbox entries that changed on the server (null when nothing changed).
 */
public interface GetMessagesResponseHandler {
    void onSuccess(List<JSONObject> toUpdate);

    void onFailure(String errorMessage);
}
