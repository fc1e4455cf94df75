/*
 * Shows a privacy page bundled with the app in a WebView, using the shared toolbar screen.
 * BaseActivity.onCreate drives it. injectDependencies attaches the presenter, the layout is set
 * and bound, and then initViews recolors the title and loads the page. releaseResources detaches
 * the presenter when the activity is destroyed. The presenter must already be set, as
 * PrivacyActivityInjector.setPresenter does; otherwise attachView throws a NullPointerException.
 */
package gr.dorberen.ui.account.settings.privacy;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import app.base.BaseView;

import app.common.DefaultPresenter;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity;

public class PrivacyActivity extends BaseActivity implements BaseView {

    DefaultPresenter presenter;

    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_screen;
    }

    @Override
    protected int getLogoPlaceholderRes() {
        // Zero means no placeholder logo, which only matters if the title were null.
        return 0;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initViews() {
        mTitleView.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.text_primary));

        mWebView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);

        mWebView.loadUrl("file:///android_asset/html/privacyPolicyEN.html");
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    @Override
    protected int getMenuResId() {
        // Zero makes onCreateOptionsMenu return false, so this screen has no options menu.
        return 0;
    }

    @Override
    protected String getTitleText() {
        // A non-null title makes setupToolbar take its title branch, so the logo methods here are
        // never used for display.
        return getString(R.string.menu_item_privacy_policy);
    }

    @Override
    protected String getLogoUrl() {
        return null;
    }

    @Override
    protected String getBarColor() {
        // Null makes setupColorBar leave the multicolor bar untouched.
        return null;
    }
}
