/*
 * Pairs one OkHttpClient with the ApiModel it was configured for, so callers get both from one
 * object; both fields are set once in the constructor and never change.
 */
package http;

import model.ApiModel;

import okhttp3.OkHttpClient;

/**
 * The app's OkHttp client together with the API settings it was built for, from which both
 * Retrofit instances take their base URL.
 */
public class HttpClient {

    private final OkHttpClient client;
    private final ApiModel apiModel;

    public HttpClient(OkHttpClient client, ApiModel apiModel) {
        this.client = client;
        this.apiModel = apiModel;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public ApiModel getApiModel() {
        return apiModel;
    }
}
