/*
 * Exposes methods that JavaScript in a WebView can call: it forwards event and tag pairs to
 * Locpush, opens URIs as view intents, and switches back-button blocking through a listener
 * supplied by the owner. Each call is logged first, and a pair or URI with a null part is ignored.
 */
package com.landevan.locpush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

class JsBridge {

    interface BackButtonListener {
        void setBackButtonBlocked(Boolean blocked);
    }

    private final Context context;
    private final BackButtonListener listener;

    JsBridge(Context context, BackButtonListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @JavascriptInterface
    public void addEvent(String key, String value) {
        Logger.debug("JavaScriptInterface", "Event: " + key + ":" + value);
        // Null check
        if (key != null && value != null) {
            Locpush.with(context).addAction(key, value);
        }
    }

    @JavascriptInterface
    public void addTag(String key, String value) {
        Logger.debug("JavaScriptInterface", "Tag: " + key + ":" + value);
        // Null check
        if (key != null && value != null) {
            Locpush.with(context).addTag(key, value);
        }
    }

    @JavascriptInterface
    public void deeplink(String uri) {
        Logger.debug("JavaScriptInterface", "Deep link: " + uri);
        // Null checking
        if (uri == null) {
            return;
        }
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        // NEW_TASK lets the intent start from a Context that may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.exception("JavaScriptInterface", e);
        }
    }

    @JavascriptInterface
    public void disableBackButton() {
        // The listener decides what blocking means, and enableBackButton reverses it by passing
        // false.
        listener.setBackButtonBlocked(true);
    }

    @JavascriptInterface
    public void enableBackButton() {
        listener.setBackButtonBlocked(false);
    }
}
