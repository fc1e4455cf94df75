/*
 * Reads the bundled asset locpush_properties.json and exposes its analytics switches, application
 * id, application secret and base URL. Every getter reads the whole file again through readAsset
 * and parses it with Gson into LocpushProperties, so nothing is cached between calls.
 * hasPropertiesFile only tests whether the asset can be opened.
 */
package com.landevan.locpush;

import android.content.Context;
import android.content.res.AssetManager;

import com.landevan.locpush.model.LocpushProperties;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

class AssetsPropertiesRepository {
    private final AssetManager assets;
    private final Gson gson;

    AssetsPropertiesRepository(Context context, Gson gson) {
        assets = context.getAssets();
        this.gson = gson;
    }

    /**
     * Each allow flag below follows the same read-then-parse path. If the file can't be read,
     * readAsset returns null and Gson returns null for null text, so dereferencing the result
     * throws NullPointerException. Callers should check hasPropertiesFile first.
     */
    boolean isActionAnalyticsAllowed() {
        return parseProperties(readAsset("locpush_properties.json")).allowActionAnalytics();
    }

    boolean isAnalyticsAllowed() {
        return parseProperties(readAsset("locpush_properties.json")).allowAnalytics();
    }

    boolean isCloseRichPageAnalyticsAllowed() {
        return parseProperties(readAsset("locpush_properties.json")).allowCloseRichPageAnalytics();
    }

    boolean isLogInboxReadAnalyticsAllowed() {
        return parseProperties(readAsset("locpush_properties.json")).allowLogInboxReadAnalytics();
    }

    boolean isMessageDismissedAnalyticsAllowed() {
        return parseProperties(readAsset("locpush_properties.json")).allowMessageDismissedAnalytics();
    }

    boolean isMessageReadAnalyticsAllowed() {
        return parseProperties(readAsset("locpush_properties.json")).allowMessageReadAnalytics();
    }

    boolean isMessageReceivedAnalyticsAllowed() {
        return parseProperties(readAsset("locpush_properties.json")).allowMessageReceivedAnalytics();
    }

    boolean isScreenAnalyticsAllowed() {
        return parseProperties(readAsset("locpush_properties.json")).allowScreenAnalytics();
    }

    boolean isTagAnalyticsAllowed() {
        return parseProperties(readAsset("locpush_properties.json")).allowTagAnalytics();
    }

    /**
     * The id, secret and base URL also come from a fresh parse on each call, with the same need
     * for the file to exist.
     */
    int getApplicationId2() {
        return parseProperties(readAsset("locpush_properties.json")).getApplicationId();
    }

    String getApplicationSecret2() {
        return parseProperties(readAsset("locpush_properties.json")).getApplicationSecret();
    }

    String getBaseUrl2() {
        return parseProperties(readAsset("locpush_properties.json")).getBaseUrl();
    }

    /**
     * The asset is opened only to test that it exists. Any exception, not just IOException, counts
     * as a missing file.
     */
    boolean hasPropertiesFile() {
        try {
            assets.open("locpush_properties.json");
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * Lines are joined without separators. JSON still parses because newlines between tokens are
     * only whitespace. Any IOException is logged and turned into a null return.
     */
    private String readAsset(String name) {
        try {
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(assets.open(name)));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            Logger.exception("AssetsRepository", e);
        }

        return null;
    }

    /**
     * Gson maps the JSON fields onto LocpushProperties. Empty or null text gives null instead of
     * an object.
     */
    private LocpushProperties parseProperties(String propertiesText) {
        return gson.fromJson(propertiesText, LocpushProperties.class);
    }
}
