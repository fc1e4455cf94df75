/*
 * Fetches an interstitial for a placement from the backend and shows it once an off-screen WebView
 * has fully preloaded its HTML. usePlacement starts a POST through getInterstitial, and a
 * non-empty reply becomes an InterstitialMessage. displayInterstitial then resets the retry count
 * and starts a 2.5-second timer, and loadInterstitialWebview loads the HTML and, at progress 100,
 * launches the caller's intent with the content as extras. The timer and retry counter are
 * instance fields shared by every load, so overlapping displays share one timer and one retry
 * budget.
 */
package com.pribelix.android.sdk.internal.content.interstitial;

import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.CountDownTimer;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pribelix.android.sdk.content.interstitial.Placement;
import com.pribelix.android.sdk.internal.log.Logger;
import com.pribelix.android.sdk.internal.network.HttpClient;
import com.pribelix.android.sdk.internal.network.HttpResponseHandler;
import com.pribelix.android.sdk.internal.network.PayloadBuilder;
import com.pribelix.android.sdk.internal.network.UrlBuilder;
import com.pribelix.android.sdk.internal.settings.Settings;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialService {

  /**
   * Intent stored by registerForAppOpen; while it is null, displayAppOpenInterstitialIfRequired
   * does nothing.
   */
  private Intent mAppOpenInterstitial;
  private HttpClient httpClient;
  private Settings settings;
  private PayloadBuilder payloadBuilder;
  private UrlBuilder urlBuilder;
  /**
   * Current preload watchdog. It is replaced on every display and on each partial progress update,
   * and cancelled by progress events or WebView load errors.
   */
  private CountDownTimer mPreloadTimeout;
  /**
   * Number of timed-out reloads since the last displayInterstitial, which resets it to 0; the
   * timer stops retrying once it reaches 5.
   */
  private int mCurrentRetrys;

  public InterstitialService(
      Settings settings,
      HttpClient httpClient,
      PayloadBuilder builder,
      UrlBuilder urlBuilder) {
    this.settings = settings;
    this.httpClient = httpClient;
    this.payloadBuilder = builder;
    this.urlBuilder = urlBuilder;
  }

  /**
   * Builds an unstarted one-shot 2.5-second timer whose interval equals its duration, so onTick
   * adds nothing. On finish it reloads the WebView while fewer than 5 retries have run, which
   * allows at most 6 loads per display; after that a timeout does nothing.
   */
  private CountDownTimer createProgessTimeout(
      final InterstitialMessage message, final Intent WebViewActivity) {

    return new CountDownTimer(2500, 2500) {
      public void onTick(long millisUntilFinished) {
        // not used.
      }

      public void onFinish() {
        if (mCurrentRetrys < 5) {
          Logger.v("Webview preloading timed out.");
          mCurrentRetrys++;
          loadInterstitialWebview(message, WebViewActivity);
        }
      }
    };
  }

  private void displayInterstitial(
      final Activity activity,
      final InterstitialMessage message,
      final Intent WebViewActivity) {
    Logger.v("displayInterstitial: Display interstitial on android UI Thread..");
    // The counter reset gives each display a fresh retry budget. The timer is created and started
    // on the UI thread before the first load begins.
    activity.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            mCurrentRetrys = 0;
            Logger.v("Attempting to create interstitial preload timer.");
            mPreloadTimeout = createProgessTimeout(message, WebViewActivity);

            Logger.v("Created interstitial preload timer");
            mPreloadTimeout.start();
            Logger.v("Started interstitial preload monitor.");
            loadInterstitialWebview(message, WebViewActivity);
          }
        });
  }

  /**
   * Get interstitial.
   *
   * @param settings Settings
   * @param placement String placement
   */
  private void getInterstitial(
      final Settings settings,
      final String placement,
      final InterstitialMessageHandler messageHandler) {
    try {
      // The request body comes from PayloadBuilder, and a failure building it is only logged, with
      // no request sent.
      final JSONObject payload = payloadBuilder.constructGetInterstitialBodyContent();
      Logger.d("getInterstitial: Build interstitial url..");
      final String requestUrl =
          urlBuilder.getInterstitialUrl(
              settings.getAppKey(), settings.getTrackingId(), placement);
      Logger.d("Get interstitial, Request: " + requestUrl + " Payload: " + payload.toString());
      httpClient.httpPost(
          requestUrl,
          payload,
          new HttpResponseHandler() {
            @Override
            public void onResponse(String data, int statusCode) {
              try {
                JSONObject response = new JSONObject(data);
                // An absent or empty "message" means nothing to show, and the call returns without
                // notifying messageHandler. The errors below are also only logged, so onSuccess is
                // the only callback this method makes.
                if (!response.has("message") || "".equals(response.getString("message"))) {
                  Logger.d("Get interstitial returned empty response.");
                  return;
                }
                Logger.d("Get interstitial returned success: " + response.toString());
                InterstitialMessage message =
                    new InterstitialMessage(response.getJSONObject("message"));
                messageHandler.onSuccess(message);
              } catch (JSONException e) {
                Logger.e("Get interstitial, error parsing json response: " + e);
              }
            }

            @Override
            public void onFailure(IOException ex) {
              Logger.e("Get interstitial response failure: " + ex);
            }

            @Override
            public void onError(String response, int statusCode) {
              Logger.e("Get interstitial response error code: " + statusCode + ": " + response);
            }
          });
    } catch (JSONException e) {
      Logger.e("Get interstitial, failed to construct request payload: " + e);
    }
  }

  private void loadInterstitialWebview(
      final InterstitialMessage message,
      final Intent WebViewActivity) {
    Logger.v("displayInterstitial: Get activity from context..");
    // The per-load flag sits in a one-element array so the anonymous WebChromeClient can change
    // it; it keeps one WebView from starting the activity twice.
    final boolean[] webHasLoaded = {false};
    // The WebView is built on the activity from Settings, not the one passed to usePlacement; if
    // none is current, this load is skipped without touching the timer.
    final Activity activity = settings.getCurrentActivity();

    if (activity == null) {
      Logger.e("Cannot display interstitial because current activity is null");
      return;
    }

    activity.runOnUiThread(
        new Runnable() {
          @Override
          public void run() {
            final String htmlContent = message.getHtmlContent();
            Logger.v("displayInterstitial: HTML content: " + htmlContent);
            // The WebView is never attached to a layout and only preloads the HTML; the activity
            // receives the HTML string itself through extras.
            WebView webview = new WebView(activity);

            final WebChromeClient target;

            target =
                new WebChromeClient() {

                  public void onProgressChanged(WebView view, int progress) {
                    Logger.v("displayInterstitial: Webview progress changed: " + progress);
                    // Every progress event cancels the watchdog, and below 100 a new 2.5-second
                    // timer starts, so the timeout measures time since the last progress step. For
                    // example, steps 10, 60 and 100 each cancel the previous timer, and the 100
                    // step launches the activity instead of rearming.
                    mPreloadTimeout.cancel();
                    if (!webHasLoaded[0]) {
                      if (progress == 100) {
                        webHasLoaded[0] = true;
                        Logger.v("displayInterstitial: Webview progress done: " + progress);
                        // Set content so that activity can read it
                        WebViewActivity.putExtra("htmlContent", htmlContent);
                        WebViewActivity.putExtra(
                            "messageContent", message.getMessageContent());
                        WebViewActivity.putExtra("pHash", message.getPhash());
                        // setFlags overwrites all existing flags, including FLAG_ACTIVITY_NEW_TASK
                        // from registerForAppOpen, leaving only FLAG_ACTIVITY_SINGLE_TOP.
                        WebViewActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        Logger.v(
                            "displayInterstitial: Start webview activity to display"
                                + " preloaded content..");
                        activity.startActivity(WebViewActivity);
                      } else {
                        mPreloadTimeout = createProgessTimeout(message, WebViewActivity);
                        mPreloadTimeout.start();
                      }
                    }
                  }
                };

            class MyWebViewClient extends WebViewClient {

              @Override
              public void onReceivedError(
                  WebView view, int errorCode, String description, String failingUrl) {
                Logger.w("Received error in web view client" + description);
                // A load error cancels the watchdog without rearming it, so no timed reload
                // follows unless a later progress event starts a new timer.
                mPreloadTimeout.cancel();
              }

              @Override
              public void onReceivedSslError(
                  WebView view, SslErrorHandler handler, SslError error) {
                Logger.w("Received ssl error in web view client" + error);
              }
            }

            webview.setWebChromeClient(target);
            webview.setWebViewClient(new MyWebViewClient());

            Logger.v(
                "displayInterstitial: loadDataWithBaseURL: Preload html content in webview..");
            // The asset base URL lets relative paths in the HTML resolve against the app's bundled
            // assets.
            webview.loadDataWithBaseURL(
                "file:///android_asset/", htmlContent, "text/html", "UTF-8", null);
          }
        });
  }

  /**
   * Display App open interstitial, if available.
   */
  public void displayAppOpenInterstitialIfRequired() {
    // Runs only if the interstitial has not been shown yet, no push message was opened,
    // registerForAppOpen has stored an intent and an activity is current. The shown flag is set as
    // soon as the request starts, so a failed or empty fetch still counts as shown.
    Activity activity = settings.getCurrentActivity();

    if (!settings.isAppOpenInterstitialShown()
        && !settings.isPushMessageOpened()
        && mAppOpenInterstitial != null
        && activity != null) {
      usePlacement(Placement.PLACEMENT_APP_OPEN, mAppOpenInterstitial, activity);
      settings.setAppOpenInterstitialShown(true);
      settings.setPushMessageOpened(false);
    }
  }

  /**
   * Register to display an app open Interstitial.
   */
  public void registerForAppOpen(Intent WebViewActivity) {
    // The same Intent object is kept and reused, extras included, for every later app-open
    // display.
    WebViewActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    this.mAppOpenInterstitial = WebViewActivity;
  }

  /**
   * Display interstitial.
   */
  public void usePlacement(
      Placement placement, final Intent WebViewActivity, final Activity activity) {

    Logger.v(
        "usePlacement, trackingId: "
            + settings.getTrackingId()
            + ", placement: "
            + placement
            + ", appKey: "
            + settings.getAppKey());

    Logger.v("usePlacement: About to retrieve interstitial from backend..");
    this.getInterstitial(
        settings,
        placement.toString(),
        new InterstitialMessageHandler() {
          @Override
          public void onSuccess(InterstitialMessage message) {
            Logger.v("usePlacement: About to display interstitial..");
            displayInterstitial(activity, message, WebViewActivity);
          }

          // getInterstitial never calls this; its failures are only logged there.
          @Override
          public void onFailure(Throwable e) {
            final String msg =
                "Failed to retrieve interstitial content from remote server: " + e.getMessage();
            Logger.e(msg);
          }
        });
  }
}
