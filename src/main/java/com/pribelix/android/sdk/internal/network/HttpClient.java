/*
 * Wraps an OkHttpClient to send asynchronous DELETE, GET, POST and PUT requests, each carrying a
 * fresh random "uuid" header, plus one blocking image download. Every asynchronous call goes
 * through buildCallbackWrapper, which reads the body on OkHttp's callback thread and then posts
 * logging and handler dispatch to the main looper, so HttpClientHandler methods run on the main
 * thread. A 2xx reply reaches onResponse (or onJsonException), any other status reaches onError,
 * and a network failure reaches onFailure. POST bodies are either raw JSON or a form with a single
 * "payload" field holding the JSON text.
 */
package com.pribelix.android.sdk.internal.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.pribelix.android.sdk.internal.log.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {
    private OkHttpClient okHttpClient;

    private static final String METHOD_DELETE = "DELETE";
    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";
    private static final String METHOD_PUT = "PUT";

    private static final MediaType APPLICATION_FORM_URL_ENCODED = MediaType.get("application/x-www-form-urlencoded; charset=utf-8");
    private static final MediaType APPLICATION_JSON = MediaType.get("application/json; charset=utf-8");

    public HttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    /**
     * Builds the callback shared by all asynchronous requests. method and url feed only the log
     * lines. responseHandler may be null, in which case results are only logged.
     */
    private Callback buildCallbackWrapper(final String method, final String url,
                                     final HttpClientHandler responseHandler) {
        return new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Logs the URL from the call's own request, which for GET includes any
                        // query string built by the params overload.
                        Logger.e("HTTP " + method + " response failure URL: " + call.request().url().toString(), e);

                        if (responseHandler != null)
                            responseHandler.onFailure(e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // The body is read into a String here, on the OkHttp thread, before switching
                // threads. string() consumes the body, so the Runnable works only with this copy.
                final String responseBody = response.body().string();

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // When isSuccessful() is false, the body and code() go to onError; when it is true they
                        // go to onResponse, never both.
                        if (response.isSuccessful()) {
                            Logger.d("HTTP " + method + " response success URL: " + url + ", Response: " + responseBody);

                            if (responseHandler != null) {
                                // A JSON handler gets the body parsed as a JSONObject, and text
                                // that is not a JSON object goes to its onJsonException. A plain
                                // HttpResponseHandler gets the raw text and status code. Any other
                                // HttpClientHandler type receives nothing on success.
                                if (responseHandler instanceof HttpJSONResponseHandler) {
                                    try {
                                        ((HttpJSONResponseHandler) responseHandler).onResponse(new JSONObject(responseBody));
                                    } catch (JSONException e) {
                                        Logger.e("HTTP " + method + " malformed JSON Code: " + response.code() + ", URL: " + url + ", Response: " + responseBody);
                                        ((HttpJSONResponseHandler) responseHandler).onJsonException(e);
                                    }
                                } else if (responseHandler instanceof HttpResponseHandler) {
                                    ((HttpResponseHandler) responseHandler).onResponse(responseBody, response.code());
                                }
                            }
                        } else {
                            // A 304 is logged as a warning and every other non-2xx code as an
                            // error, but both are passed to onError.
                            if (response.code() == 304)
                                Logger.w("HTTP " + method + " unexpected response Code: " + response.code() + ", URL: " + url + ", Response: " + responseBody);
                            else
                                Logger.e("HTTP " + method + " unexpected response Code: " + response.code() + ", URL: " + url + ", Response: " + responseBody);

                            if (responseHandler != null)
                                responseHandler.onError(responseBody, response.code());
                        }
                    }
                });
            }
        };
    }

    /**
     * When payloadIsFormURLEncoded is true, the JSON text becomes the value of one form field
     * named "payload", which FormBody URL-encodes. Otherwise it is sent as the body with the JSON
     * media type. payload must be non-null, since toString() is called on it.
     */
    private void httpPost(boolean payloadIsFormURLEncoded, String url, JSONObject payload, HttpResponseHandler responseHandler) {
        RequestBody body;
        final String payloadString = payload.toString();

        if (payloadIsFormURLEncoded) {
            body = new FormBody.Builder().add("payload", payloadString).build();
            Logger.d("HTTP POST request URL: " + url + ", Payload before URL encoding:\n" + payloadString);
            // Index 0 is the single field added just above, so it always exists here.
            Logger.v("Payload after URL encoding: " + ((FormBody) body).encodedValue(0));
        } else {
            body = RequestBody.create(APPLICATION_JSON, payloadString);
            Logger.d("HTTP POST request URL: " + url + ", Payload:\n" + payloadString);
        }

        // Each request gets its own random UUID in the "uuid" header.
        Request request = new Request.Builder()
                .url(url)
                .post(body)
                .addHeader("uuid", UUID.randomUUID().toString())
                .build();

        Callback callback = buildCallbackWrapper(METHOD_POST, url, responseHandler);
        okHttpClient.newCall(request).enqueue(callback);
    }

    public void httpDelete(String url, HttpResponseHandler responseHandler) {
        Logger.d("HTTP DELETE request URL: " + url);

        Request request = new Request.Builder()
                .url(url)
                .delete()
                .addHeader("uuid", UUID.randomUUID().toString())
                .build();

        Callback callback = buildCallbackWrapper(METHOD_DELETE, url, responseHandler);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Unlike the other request methods, this overload logs nothing before sending; the params
     * overload logs first and then calls it.
     */
    public void httpGet(String url, HttpClientHandler responseHandler) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("uuid", UUID.randomUUID().toString())
                .build();

        Callback callback = buildCallbackWrapper(METHOD_GET, url, responseHandler);
        okHttpClient.newCall(request).enqueue(callback);
    }

    public void httpGet(String url, Map<Object, Object> params, HttpClientHandler responseHandler)
            throws UnsupportedEncodingException {
        String urlParams = (params != null) ? ", Parameters: " + params.toString() : "";
        Logger.d("HTTP GET request URL: " + url + urlParams);

        if (params != null) {
            StringBuilder builder = new StringBuilder(url);
            for (Map.Entry e : params.entrySet()) {
                String key = URLEncoder.encode(e.getKey().toString(), "UTF-8");
                String val = URLEncoder.encode(e.getValue().toString(), "UTF-8");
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

    /**
     * Sends the payload as a JSON body.
     */
    public void httpPost(String url, JSONObject payload, HttpResponseHandler responseHandler) {
        httpPost(false, url, payload, responseHandler);
    }

    /**
     * Sends the payload's JSON text as the form field "payload".
     */
    public void httpPostFormSubmit(String url, JSONObject payload, HttpResponseHandler responseHandler) {
        httpPost(true, url, payload, responseHandler);
    }

    /**
     * Follows the JSON POST path but uses PUT; payload must be non-null.
     */
    public void httpPut(String url, JSONObject payload, HttpResponseHandler responseHandler) {
        final String payloadString = payload.toString();

        Logger.d("HTTP PUT request URL: " + url + ", Payload: " + payloadString);

        RequestBody body = RequestBody.create(APPLICATION_JSON, payloadString);

        Request request = new Request.Builder()
                .url(url)
                .put(body)
                .addHeader("uuid", UUID.randomUUID().toString())
                .build();

        Callback callback = buildCallbackWrapper(METHOD_PUT, url, responseHandler);
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * Blocks the calling thread with execute(), so it must not run on the main thread, where
     * Android rejects network calls. BitmapFactory.decodeStream returns null when the bytes cannot
     * be decoded, and the finally block closes the stream even if decoding throws.
     */
    public Bitmap loadBitMap(String imageUrl) throws IOException {
        Request request = new Request.Builder()
                .url(imageUrl)
                .build();

        Response response = okHttpClient.newCall(request).execute();
        InputStream stream = response.body().byteStream();
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            stream.close();
        }
    }
}
