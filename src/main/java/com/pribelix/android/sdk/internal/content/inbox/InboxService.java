/*
 * Talks to the backend's inbox endpoints through HttpClient. It fetches one message, marks one
 * read or deleted, and pulls the whole inbox state. URLs come from UrlBuilder, built from the app
 * key held in Settings and the caller's tracking id, and the state request also carries fields
 * that PayloadBuilder adds. The single-message fetch parses the JSON reply into an InboxMessage.
 * getInboxState calls itself with the server's latest state hash, merging each page into one
 * caller-owned list until the server reports synchronisation complete or the retry counter passes
 * 20.
 */
package com.pribelix.android.sdk.internal.content.inbox;

import com.pribelix.android.sdk.inbox.InboxMessage;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.HttpJSONResponseHandler;
import com.pribelix.android.sdk.internal.network.HttpResponseHandler;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InboxService {

  /**
   * Prefix passed as the log tag by most calls here; the single-argument Logger calls omit it.
   */
  public static final String INBOX_LOG_TAG = "PribeLix-InboxUtility: ";

  private HttpClient httpClient;
  private Settings settings;
  private PayloadBuilder payloadBuilder;
  private UrlBuilder urlBuilder;

  /**
   * @param httpClient httpclient
   * @param builder  payload builder
   * @param settingsRepository settings repository
   * @param urlBuilder url builder
   */
  public InboxService(
      HttpClient httpClient,
      PayloadBuilder builder,
      Settings settingsRepository,
      UrlBuilder urlBuilder) {
    this.httpClient = httpClient;
    this.payloadBuilder = builder;
    this.settings = settingsRepository;
    this.urlBuilder = urlBuilder;
  }

  /**
   * Marks a message deleted with a PUT of {"deleted": true} to the same per-message URL that
   * getInboxMessage reads. No response handler is passed, so the caller gets no result, and JSON
   * or URL-encoding errors are only logged.
   */
  public void deleteInboxMessage(long id, String trackingId) {
    try {
      final String url = urlBuilder.getInboxGetMessageUrl(id, settings.getAppKey(), trackingId);

      JSONObject obj = new JSONObject();
      obj.put("deleted", true);
      httpClient.httpPut(url, obj, null);
    } catch (JSONException ex) {
      Logger.e(INBOX_LOG_TAG, "JSON Error in DeleteMessage", ex);
    } catch (UnsupportedEncodingException ex) {
      Logger.e(INBOX_LOG_TAG, "Encoding Error in DeleteMessage", ex);
    }
  }

  /**
   * responseHandler must be non-null, since each path shown, including a tracking id that cannot
   * be URL-encoded, calls onSuccess or onFail on it directly.
   */
  public void getInboxMessage(
      long id, String trackingId, final GetInboxMessageResponseHandler responseHandler) {

    String requestUrl;
    try {
      requestUrl = urlBuilder.getInboxGetMessageUrl(id, settings.getAppKey(), trackingId);
    } catch (UnsupportedEncodingException e) {
      Logger.e("Could not encode tracking id:" + e);
      responseHandler.onFail();
      return;
    }

    httpClient.httpGet(
        requestUrl,
        new HttpJSONResponseHandler() {
          @Override
          public void onJsonException(JSONException ex) {
            Logger.e(INBOX_LOG_TAG, "getInboxMessage JSONException", ex);
            responseHandler.onFail();
          }

          @Override
          public void onError(String response, int statusCode) {
            Logger.e(
                INBOX_LOG_TAG,
                "getInboxMessage Error, code:" + statusCode + ": data: " + response);
            responseHandler.onFail();
          }

          @Override
          public void onFailure(IOException ex) {
            Logger.e(INBOX_LOG_TAG, "getInboxMessage Error", ex);
            responseHandler.onFail();
          }

          @Override
          public void onResponse(JSONObject response) {

            Logger.d(INBOX_LOG_TAG, "getInboxMessage  Success: " + response);
            try {
              // A JSONException thrown while building the InboxMessage is caught here and also
              // reported as onFail.
              InboxMessage message = new InboxMessage(response);
              responseHandler.onSuccess(message);
            } catch (JSONException e) {
              Logger.e("Json error in parsing inbox message content response", e);
              responseHandler.onFail();
            }
          }
        });
  }

  /**
   * stateHash goes to the server with the request, and retryLimit is the current page count that
   * the recursion increments. previousInbox is changed in place and is the same list handed to
   * onSuccess. responseHandler may be null, in which case results are dropped.
   */
  public void getInboxState(
      String stateHash,
      int retryLimit,
      final ArrayList<JSONObject> previousInbox,
      String trackingId,
      final GetMessagesResponseHandler responseHandler) {

    try {
      // Unlike the single-message calls, this URL carries no message id; stateHash, app key,
      // tracking id and timezone travel in params instead.
      final String requestUrl = urlBuilder.getInboxGetMessageUrl(settings.getAppKey(), trackingId);

      Map<Object, Object> params = new HashMap<Object, Object>();
      params.put("stateHash", stateHash);
      payloadBuilder.insertAppKeyAndTrackingId(params);
      payloadBuilder.insertTimezone(params);
      // Copied into final locals so the anonymous handler below can read them and pass them into
      // the next recursive call.
      final String currentStateHash = stateHash;
      final int loopProtection = retryLimit;
      final String tId = trackingId;

      httpClient.httpGet(
          requestUrl,
          params,
          new HttpResponseHandler() {
            @Override
            public void onError(String response, int statusCode) {
              // HTTP 304 means nothing changed since stateHash. onSuccess(null) keeps that apart
              // from an empty but successful list, so callers must handle null.
              if (statusCode == 304) {
                Logger.d("No new inbox content from server");
                if (responseHandler != null) {
                  responseHandler.onSuccess(null);
                }
              } else {
                Logger.e(
                    INBOX_LOG_TAG,
                    "GetState Error, code: " + statusCode + ", data: " + response);
                if (responseHandler != null) {
                  responseHandler.onFailure(
                      "Error occurred while fetching inbox messages. HTTP error code: "
                          + statusCode
                          + ", response: "
                          + response);
                }
              }
            }

            @Override
            public void onFailure(IOException ex) {
              Logger.e(INBOX_LOG_TAG, "GetState Failure", ex);
              if (responseHandler != null) {
                responseHandler.onFailure(
                    "Failure occurred when fetching inbox messages. Error: " + ex.getMessage());
              }
            }

            @Override
            public void onResponse(String response, int statusCode) {
              Logger.d(INBOX_LOG_TAG, "GetState Success: " + response);
              try {
                JSONObject resl = new JSONObject(response);

                // getJSONArray throws when "notification" is missing or is not an array, which
                // lands in the catch below and is reported as onFailure.
                Logger.d(INBOX_LOG_TAG, "Response String: " + resl.getJSONArray("notification"));

                JSONArray messagesl = resl.getJSONArray("notification");

                Logger.d(INBOX_LOG_TAG, "Array Length: " + messagesl.length());

                // A missing state_hash reuses the hash that was sent, and a missing
                // synchronisation_complete counts as true, so a minimal reply ends the loop.
                final String newStateHash = resl.optString("state_hash", currentStateHash);
                final boolean syncComplete = resl.optBoolean("synchronisation_complete", true);

                // For each item we got, add it to the previous inbox
                for (int i = 0; i < messagesl.length(); i++) {
                  // If the item isn't in previous inbox, add it to previous inbox
                  JSONObject currentItem = messagesl.getJSONObject(i);

                  // Deduplicates by id, and optLong yields 0 when id is absent, so items without
                  // an id all match each other and only the first is kept. An item already in
                  // previousInbox is never replaced by a newer copy from a later page.
                  boolean contains = false;

                  for (JSONObject existingItem : previousInbox) {
                    if (existingItem.optLong("id") == currentItem.optLong("id")) {
                      contains = true;
                      break;
                    }
                  }

                  if (!contains) {
                    previousInbox.add(currentItem);
                  }
                }

                // Check if we need to iterate again
                boolean requiresMoreSync = false;

                // With retryLimit starting at 0, calls 0 through 20 may each request another page,
                // so at most 22 requests are made. The call with retryLimit 21 hands the list to
                // onSuccess even if the server still reports incomplete. The recursive call reuses
                // the same list and handler, so only the last page notifies the callback.
                if (!syncComplete) {
                  // Synchronisation is not complete yet, keep fetching while under the loop limit
                  if (loopProtection <= 20) {
                    // Set the flag to true
                    requiresMoreSync = true;
                    // Ask the server to fetch some more data
                    getInboxState(
                        newStateHash, loopProtection + 1, previousInbox, tId, responseHandler);
                  }
                }

                if (!requiresMoreSync) {
                  // Hand the accumulated messages to the callback
                  if (responseHandler != null) {
                    responseHandler.onSuccess(previousInbox);
                  }
                }
              } catch (JSONException ex) {
                Logger.e(INBOX_LOG_TAG, "GetState Success JSON Error", ex);
                if (responseHandler != null) {
                  responseHandler.onFailure(
                      "Failure occurred when parsing inbox messages. Error: " + ex.getMessage());
                }
              }
            }
          });
    } catch (UnsupportedEncodingException ex) {
      // Only logged; responseHandler receives no callback when the URL cannot be encoded.
      Logger.e(INBOX_LOG_TAG, "GetState UnsupportedEncodingException", ex);
    }
  }

  /**
   * Marks a message read with a PUT of {"read": true} to the per-message URL; like
   * deleteInboxMessage it passes no handler and only logs errors.
   */
  public void updateMessageReadStatus(long id, String trackingId) {
    try {
      final String requestUrl =
          urlBuilder.getInboxGetMessageUrl(id, settings.getAppKey(), trackingId);

      JSONObject obj = new JSONObject();
      obj.put("read", true);
      httpClient.httpPut(requestUrl, obj, null);
    } catch (JSONException ex) {
      Logger.e(INBOX_LOG_TAG, "JSON Error in UpdateMessageRead", ex);
    } catch (UnsupportedEncodingException ex) {
      Logger.e(INBOX_LOG_TAG, "Encoding Error in UpdateMessageRead", ex);
    }
  }
}
