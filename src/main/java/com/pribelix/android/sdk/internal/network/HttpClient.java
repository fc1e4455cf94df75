package com.pribelix.android.sdk.internal.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.pribelix.android.sdk.internal.log.Logger;

import g.c0;
import g.e0;
import g.h0;
import g.i0;
import g.j0;
import g.j_2;
import g.k_2;
import g.x;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every async method delivers its outcome on the main thread through buildCallbackWrapper; only
 * loadBitMap returns its result directly to the caller.
 */
public class HttpClient {
    private e0 okHttpClient;

    private static final String METHOD_DELETE = "DELETE";
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";
    private static final String METHOD_PUT = "PUT";

    private static final c0 APPLICATION_FORM_URL_ENCODED = c0.d("application/x-www-form-urlencoded; charset=utf-8");
    private static final c0 APPLICATION_JSON = c0.d("application/json; charset=utf-8");

    public HttpClient(e0 okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * responseHandler may be null, in which case results are only logged.
     */
    private k_2 buildCallbackWrapper(final String method, final String url,
                                     final HttpClientHandler responseHandler) {
        return new k_2() {
            @Override
            public void onFailure(final j_2 call, final IOException e) {
                // Posting to the main looper means handler callbacks always run on the main
                // thread, never on the thread that reports the result.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e("HTTP " + method + " response failure URL: " + call.a().j().toString(), e);

                        if (responseHandler != null)
                            responseHandler.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(final j_2 call, final j0 response) {
                // The body string is taken here, before the hop, so the posted Runnable works only
                // with the captured string.
                final String responseBody = response.a().H();

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // When z() is false, the body and d() go to onError; when it is true they
                        // go to onResponse, never both.
                        if (response.z()) {
                            Logger.d("HTTP " + method + " response success URL: " + url + ", Response: " + responseBody);

                            if (responseHandler != null) {
                                // The JSON type is tested first. Its handler gets a parsed
                                // JSONObject, and a body that will not parse goes to
                                // onJsonException, not onError.
                                if (responseHandler instanceof HttpJSONResponseHandler) {
                                    try {
                                        ((HttpJSONResponseHandler) responseHandler).onResponse(new JSONObject(responseBody));
                                    } catch (JSONException e) {
                                        Logger.e("HTTP " + method + " malformed JSON Code: " + response.d() + ", URL: " + url + ", Response: " + responseBody);
                                        ((HttpJSONResponseHandler) responseHandler).onJsonException(e);
                                    }
                                } else if (responseHandler instanceof HttpResponseHandler) {
                                    ((HttpResponseHandler) responseHandler).onResponse(responseBody, response.d());
                                }
                            }
                        } else {
                            // A 304 is only logged as a warning; it still reaches onError like any
                            // other code.
                            if (response.d() == 304)
                                Logger.w("HTTP " + method + " unexpected response Code: " + response.d() + ", URL: " + url + ", Response: " + responseBody);
                            else
                                Logger.e("HTTP " + method + " unexpected response Code: " + response.d() + ", URL: " + url + ", Response: " + responseBody);

                            if (responseHandler != null)
                                responseHandler.onError(responseBody, response.d());
                        }
                    }
                });
            }
        };
    }

    private void httpPost(boolean payloadIsFormURLEncoded, String url, JSONObject payload, HttpResponseHandler responseHandler) {
        i0 body;
        final String payloadString = payload.toString();

        if (payloadIsFormURLEncoded) {
            // The whole JSON text becomes the value of a single form field named payload.
            body = new x.a().a("payload", payloadString).c();
            Logger.d("HTTP POST request URL: " + url + ", Payload before URL encoding:\n" + payloadString);
            Logger.v("Payload after URL encoding: " + ((x) body).k(0));
        } else {
            body = i0.d(APPLICATION_JSON, payloadString);
            Logger.d("HTTP POST request URL: " + url + ", Payload:\n" + payloadString);
        }

        h0 request = new h0.a()
                .n(url)
                .j(body)
                .a("uuid", UUID.randomUUID().toString())
                .b();

        k_2 callback = buildCallbackWrapper(METHOD_POST, url, responseHandler);
        okHttpClient.b(request).d(callback);
    }

    public void httpDelete(String url, HttpResponseHandler responseHandler) {
        Logger.d("HTTP DELETE request URL: " + url);

        h0 request = new h0.a()
                .n(url)
                .d()
                .a("uuid", UUID.randomUUID().toString())
                .b();

        k_2 callback = buildCallbackWrapper(METHOD_DELETE, url, responseHandler);
        okHttpClient.b(request).d(callback);
    }

    public void httpGet(String url, HttpClientHandler responseHandler) {
        h0 request = new h0.a()
                .n(url)
                .f()
                .a("uuid", UUID.randomUUID().toString())
                .b();

        k_2 callback = buildCallbackWrapper(METHOD_GET, url, responseHandler);
        okHttpClient.b(request).d(callback);
    }

    public void httpGet(String url, Map<Object, Object> params, HttpClientHandler responseHandler)
            throws UnsupportedEncodingException {
        // params may be null; then url is used exactly as given.
        String urlParams = (params != null) ? ", Parameters: " + params.toString() : "";
        Logger.d("HTTP GET request URL: " + url + urlParams);

        if (params != null) {
            StringBuilder builder = new StringBuilder(url);
            for (Map.Entry e : params.entrySet()) {
                // Keys and values go through toString first, so a null key or value throws
                // NullPointerException.
                String key = URLEncoder.encode(e.getKey().toString(), "UTF-8");
                String val = URLEncoder.encode(e.getValue().toString(), "UTF-8");
                // Uses ? for the first pair and & after it, so a url that already has a query gets
                // its new pairs joined with &. Example: "/p" with {a=1, b="x y"} gives
                // "/p?a=1&b=x+y". Pair order follows the map's iteration.
                if (!builder.toString().contains("?")) {
                    builder.append("?");
                } else {
                    builder.append("&");
                }

                builder.append(key)
                        .append("=")
                        .append(val);
            }
            url = builder.toString();
        }

        httpGet(url, responseHandler);
    }

    public void httpPost(String url, JSONObject payload, HttpResponseHandler responseHandler) {
        httpPost(false, url, payload, responseHandler);
    }

    public void httpPostFormSubmit(String url, JSONObject payload, HttpResponseHandler responseHandler) {
        httpPost(true, url, payload, responseHandler);
    }

    public void httpPut(String url, JSONObject payload, HttpResponseHandler responseHandler) {
        final String payloadString = payload.toString();

        Logger.d("HTTP PUT request URL: " + url + ", Payload: " + payloadString);

        i0 body = i0.d(APPLICATION_JSON, payloadString);

        h0 request = new h0.a()
                .n(url)
                .k(body)
                .a("uuid", UUID.randomUUID().toString())
                .b();

        k_2 callback = buildCallbackWrapper(METHOD_PUT, url, responseHandler);
        okHttpClient.b(request).d(callback);
    }

    /**
     * Unlike the other calls, this gets the response back on the calling thread and decodes the
     * body stream directly.
     */
    public Bitmap loadBitMap(String imageUrl) throws IOException {
        h0 request = new h0.a()
                .n(imageUrl)
                .b();

        j0 response = okHttpClient.b(request).execute();
        InputStream stream = response.a().c();
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            stream.close();
        }
    }
}
