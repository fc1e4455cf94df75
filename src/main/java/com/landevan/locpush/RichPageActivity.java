/*
 * Shows a rich web page taken from the launch intent. A progress bar stays up until the page
 * finishes loading, a close button is offered, and page JavaScript can block the back button
 * through JsBridge. Subclasses supply the layout, which must contain the view ids looked up here.
 * When the activity stops, it reports a rich-page close event with the campaign id, message type,
 * time on screen and banner flag. It then finishes, so it never resumes from the background.
 */
package com.landevan.locpush;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.landevan.locpush.model.Event;

public abstract class RichPageActivity extends Activity {
    /**
     * These four keys name the intent extras that onCreate reads.
     */
    protected static final String EXTRA_CAMPAIGN_ID = "com.landevan.locpush.CAMPAIGN_ID";

    protected static final String EXTRA_MESSAGE_TYPE = "com.landevan.locpush.MESSAGE_TYPE";

    protected static final String EXTRA_IS_BANNER = "com.landevan.locpush.IS_BANNER";

    protected static final String EXTRA_URL = "com.landevan.locpush.URL";

    private ImageView closeButton;
    private ProgressBar progressBar;
    private int campaignId;
    private int messageType;
    /**
     * Set only when the page finishes loading; while it is 0, the reported duration is 0.
     */
    private long openedAt;
    /**
     * Toggled by page scripts through JsBridge, and reset to false each time a page is loaded.
     */
    private boolean backBlocked = false;
    private boolean isBanner = false;

    /**
     * The layout must contain progress_bar_rich_page, close_image_view, root_layout and web_view.
     */
    protected abstract int createLayout();

    private void showProgress() {
        progressBar = findViewById(AppResources.id.progress_bar_rich_page);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // While the page has asked for it, the system back press is ignored; the close button
        // still finishes the activity.
        if (backBlocked) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(createLayout());
        // The layout is set before this check; without extras there is nothing to show, so the
        // activity closes at once.
        if (getIntent().getExtras() == null) {
            finish();
            return;
        }
        // A missing campaign id or message type becomes -1 and is reported that way in the close
        // event.
        campaignId = getIntent().getIntExtra(EXTRA_CAMPAIGN_ID, -1);
        messageType = getIntent().getIntExtra(EXTRA_MESSAGE_TYPE, -1);
        isBanner = getIntent().getBooleanExtra(EXTRA_IS_BANNER, false);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // The literal "Unknown" counts as no page and closes the activity. A null URL continues,
        // but loadPage then returns before loading anything.
        if (url != null && url.equals("Unknown")) {
            finish();
            return;
        }
        showProgress();
        loadPage(url);
        setupCloseButton();
    }

    @Override
    protected void onStop() {
        // Time on screen is now minus openedAt; for example, opened at 1000 and stopped at 4500
        // reports 3500 in Utils.currentTimestamp units. If the page never finished loading, 0 is
        // reported.
        long duration = openedAt > 0 ? Utils.currentTimestamp() - openedAt : 0;
        ((LocpushPlatformToolsImpl) Locpush.with(this)).handleEvent(Event.Type.TYPE_RICH_PAGE_CLOSE, campaignId, messageType, duration, isBanner);
        hideProgress();
        super.onStop();
        // Stopping for any reason, such as the user switching apps, ends the activity unless it is
        // already finishing.
        if (!isFinishing()) {
            finish();
        }
    }

    private void setupCloseButton() {
        closeButton = findViewById(AppResources.id.close_image_view);
        closeButton.setOnClickListener(this::onCloseClicked);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void loadPage(String url) {
        // Back navigation is allowed until the page blocks it
        backBlocked = false;
        if (url == null) {
            return;
        }
        // setBackBlocked is the callback JsBridge uses; the bridge is exposed to page scripts
        // under the name "JsInterface".
        JsBridge jsBridge = new JsBridge(this, this::setBackBlocked);
        RelativeLayout rootLayout = findViewById(AppResources.id.root_layout);
        WebView webView = findViewById(AppResources.id.web_view);
        // Clearing the cache, including disk files, makes each open fetch the page again.
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Reveals the page, the close button and the root layout, and starts the timer,
                // only once loading ends. The callback arrives later on the main thread, after
                // setupCloseButton has set closeButton.
                hideProgress();
                view.setVisibility(View.VISIBLE);
                closeButton.setVisibility(View.VISIBLE);
                showView(rootLayout);
                openedAt = Utils.currentTimestamp();
            }
        });
        final WebSettings webSettings = webView.getSettings();
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsBridge, "JsInterface");
        webView.loadUrl(url);
    }

    private void setBackBlocked(Boolean block) {
        backBlocked = block;
    }

    private void hideProgress() {
        // Views are left alone once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Skips the change while finishing or when the layout has no root view.
     */
    private void showView(ViewGroup currentLayout) {
        if (isFinishing()) {
            return;
        }
        if (currentLayout == null) {
            return;
        }
        currentLayout.setVisibility(View.VISIBLE);
    }

    private void onCloseClicked(View view) {
        finish();
    }
}
