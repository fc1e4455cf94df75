/*
 * WebView client that shows a progress bar from construction until a page finishes. Action URLs
 * are turned into a dashboard launch carrying one parameter, and the WebView does not load them.
 */
package app.webview;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import gr.dorberen.ui.dashboard.DashboardActivity;

public class DeepLinkWebViewClient extends WebViewClient {
    private ProgressBar progressBar;

    public DeepLinkWebViewClient(final ProgressBar progressBar) {
        this.progressBar = progressBar;
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // INVISIBLE keeps the bar's layout space, and nothing in this class shows it again.
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The prefix may appear anywhere in the URL, and replace removes every occurrence of it.
        if (url.contains("sampleapp://actions?")) {
            url = url.replace("sampleapp://actions?", "");
            Bundle params = new Bundle();

            if (url.contains("deeplink")) {
                url = url.replace("deeplink=", "");
                params.putString("deeplink", url);
            } else if (url.contains("barcode")) {
                url = url.replace("barcode=", "");
                params.putString("barcode", url);
            } else if (url.contains("link")) {
                url = url.replace("link=", "");
                params.putString("link", url);
            }

            DashboardActivity.Launcher.launchWithExtras(view.getContext(), params);

            // Returning true stops the WebView from loading the URL, while other URLs return false
            // and load normally.
            return true;
        }
        return false;
    }
}
