/*
 * Adds a JSON success callback to the HTTP failure ones: either the parsed body, or the
 * JSONException if the body would not parse.
 */
package com.pribelix.android.sdk.internal.network;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives a successful response's body parsed as JSON, or the parse error.
 */
public interface HttpJSONResponseHandler extends HttpClientHandler {
    void onResponse(JSONObject response);

    void onJsonException(JSONException e);
}
