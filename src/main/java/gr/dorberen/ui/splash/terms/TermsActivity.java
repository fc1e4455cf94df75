/*
 * Shows the terms and conditions in a WebView and records the user's acceptance. initViews sets up
 * the WebView and loads either the URL from termsConfig or a bundled fallback. The save button
 * stores an acceptance flag in shared preferences and closes this screen. Back instead ends the
 * whole task. The presenter is attached in injectDependencies and detached in releaseResources.
 */
package gr.dorberen.ui.splash.terms;

import app.base.BaseView;
import app.jalvedor.AppPreferences;
import app.jalvedor.GameDataManager;
import app.common.DefaultPresenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity;

import javax.inject.Inject;

public class TermsActivity extends BaseActivity implements BaseView {
    @Inject
    DefaultPresenter presenter;

    @Inject
    GameDataManager termsConfig;

    @BindView(R.id.save_button)
    TextView mSaveButton;
    @BindView(R.id.terms_text)
    WebView mWebView;

    /**
     * Starts the screen with no extras, which is why handleIntent has nothing to read.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, TermsActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terms;
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        mWebView.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        // Prefer the configured terms URL, fall back to the bundled one
        if(!termsConfig.getTermsText().isEmpty()){
            // The value from getTermsText is passed to loadUrl, so it must hold a URL. It must
            // also be non-null, because isEmpty is called on it directly.
            mWebView.loadUrl(termsConfig.getTermsText());
        }
        else {
            mWebView.loadUrl(getString(R.string.terms_url));
        }
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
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
    protected String getTitleText() {
        return getString(R.string.terms_and_conditions);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Leaving without accepting the terms closes the whole task
        finishAffinity();
    }

    /**
     * Returns the assets through getResources rather than the default context lookup.
     */
    @Override
    public AssetManager getAssets() {
        return this.getResources().getAssets();
    }

    @OnClick(R.id.save_button)
    public void onViewClicked(View view) {
        // Only the save button id is handled; any other id falls through and does nothing.
        switch(view.getId()){
            case R.id.save_button:
                // The file name and key must match wherever the acceptance flag is read.
                AppPreferences preferences = new AppPreferences(getSharedPreferences("OPAP_PREFERENCES",Context.MODE_PRIVATE));
                // The flag is written before finish, so the screen closes only once acceptance is
                // stored.
                preferences.putBoolean("ACCEPT_TERMS", true);
                // Uses finish, not finishAffinity, so accepting returns to the previous activity
                // instead of ending the task as back does.
                finish();
                break;
        }
    }

    @Override
    protected void injectDependencies() {
        // Attaching here pairs with detachView in releaseResources, which brackets the presenter's
        // use of this view.
        presenter.attachView(this);
    }

    @Override
    protected String getBarColor() {
        return null;
    }
}
