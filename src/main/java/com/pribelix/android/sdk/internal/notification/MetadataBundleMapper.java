/*
 * Copies notification metadata into a Bundle of string extras, taken from a map's entries or from
 * a JSON object's keys. Text that does not parse as an object, such as [1], is logged and gives an
 * empty Bundle.
 */
package com.pribelix.android.sdk.internal.notification;

import android.os.Bundle;

import com.pribelix.android.sdk.internal.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * Turns a notification's metadata, given as a map or as a JSON object's text, into the extras the
 * notification's intent carries. Missing metadata gives an empty bundle.
 */
final class MetadataBundleMapper {
    private MetadataBundleMapper() {
    }

    static Bundle getBundle(Map<String, String> metadata) {
        Bundle bundle = new Bundle();
        if (metadata != null) {
            for (Map.Entry<String, String> entry : metadata.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    static Bundle getBundle(String metadataJson) {
        Bundle bundle = new Bundle();
        if (metadataJson == null || metadataJson.isEmpty()) {
            return bundle;
        }
        try {
            // Only the constructor can throw here, and it fails before any key is copied, so
            // malformed text never leaves a partly filled bundle.
            JSONObject json = new JSONObject(metadataJson);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // optString turns non-string values into text, so {"n":5} stores "5" under n.
                bundle.putString(key, json.optString(key));
            }
        } catch (JSONException e) {
            Logger.e("Malformed notification metadata: " + metadataJson);
        }
        return bundle;
    }
}
