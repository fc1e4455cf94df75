/*
 * Shows one HTML message in a full-screen WebView with a close button. start() passes the HTML in
 * the "WEB_HTML" extra, and handleIntent copies it into the html field. initViews sets up the
 * WebView and loads that field, or loads nothing when it is null. The close button finishes the
 * activity, and each resume logs a "MESSAGE" screen view.
 */
package gr.dorberen.ui.notifications.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import gr.dorberen.R;
import gr.dorberen.ui.base.ActivityCallbacks;
import gr.dorberen.ui.base.BaseActivity;
import app.jalvedor.AnalyticsLogger;
import app.jalvedor.ViewUtils;
import app.webview.DeepLinkWebViewClient;

public class MessageActivity extends BaseActivity implements ActivityCallbacks {

    /**
     * The HTML is passed under the "WEB_HTML" key, which handleIntent reads, so both places must
     * use the same key.
     */
    public static void start(Activity activity, String webData) {
        Intent intent = new Intent(activity, MessageActivity.class);
        intent.putExtra("WEB_HTML", webData);
        activity.startActivity(intent);
    }

    @Inject
    MessagePresenter<?> presenter;
    @BindView(R.id.close_btn)
    ImageView mButtonClose;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    /**
     * Holds the HTML from the launching intent. It is null when the extra is missing, and then the
     * WebView stays empty.
     */
    private String html;

    @Override
    protected void injectDependencies() {

    }

    @Override
    protected void releaseResources() {

    }

    @Override
    protected String getLogoUrl() {
        return null;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        return 0;
    }

    @Override
    protected String getBarColor() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message;
    }

    protected int getToolbarNavResId() {
        return 0;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected String getTitleText() {
        return null;
    }

    protected String getSubtitle() {
        return null;
    }

    protected String getMenuTitle() {
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {
        html = intent.getStringExtra("WEB_HTML");
    }

    @Override
    protected void initViews() {
        mButtonClose.setImageDrawable(ViewUtils.tintDrawable(this, -1, R.drawable.ic_close));
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new DeepLinkWebViewClient(mProgressBar));
        // JavaScript is turned on so scripts inside the message HTML can run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setSupportZoom(true);

        // The HTML is base64-encoded so loadData does not read '%' or '#' characters in it as URL
        // escapes. For example, "<p>Hi</p>" (nine bytes) becomes "PHA+SGk8L3A+" plus the trailing
        // newline that Base64.DEFAULT adds.
        if (html != null) {
            String base64 = Base64.encodeToString(html.getBytes(), Base64.DEFAULT);
            mWebView.loadData(base64, "text/html; charset=UTF-8", "base64");
        }
    }


    @OnClick(R.id.close_btn)
    public void onChangeCloseButton() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on every resume, so returning to the screen logs another view.
        AnalyticsLogger.trackScreenView(this, "MESSAGE");
    }

}
