/*
 * Template base for toolbar screens, in which onCreate calls the subclass hooks in a fixed order.
 * attachBaseContext first wraps the context through LocaleContextWrapper. onCreate then injects
 * dependencies, inflates and binds the layout, reads the intent, builds the toolbar from the
 * title, logo and placeholder, tints the color bar and finally calls initViews. onDestroy calls
 * releaseResources before the framework teardown.
 */
package gr.dorberen.ui.base;

import app.jalvedor.AppPreferences;
import app.jalvedor.LocaleContextWrapper;

import app.base.BaseView;

import app.glide.GlideApp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import gr.dorberen.R;
import gr.dorberen.views.dashboard.MulticolorBar;

import java.text.NumberFormat;
import java.util.Locale;

import base.InjectingActivity;

public abstract class BaseActivity extends base.InjectingActivity implements BaseView {

    static {
        // Runs once when the class loads, so that compat views can use vector drawables from
        // resources in every subclass.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The locale is captured when the class loads, so a later change of the default locale does
     * not affect this shared formatter.
     */
    public static NumberFormat numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
    public @BindView(R.id.toolbar_title) TextView mTitleView;
    @BindView(R.id.toolbar_logo) protected ImageView mLogoView;
    @BindView(R.id.toolbar_multicolor_bar) protected MulticolorBar mMulticolorBar;
    @BindView(R.id.divider) protected View mDivider;
    @BindView(R.id.toolbar) protected Toolbar mToolbar;

    @Override
    protected void attachBaseContext(Context newBase) {
        // The wrapped context is built from the private shared preferences and is installed before
        // the activity resolves any resources.
        super.attachBaseContext(
                new LocaleContextWrapper(
                        new AppPreferences(newBase.getSharedPreferences(
                                "OPAP_PREFERENCES",
                                Context.MODE_PRIVATE)
                        )
                ).wrap(newBase)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection comes first, so that presenters exist before any other hook can use them.
        injectDependencies();
        setContentView(getLayoutId());
        // Binding must follow setContentView, because the views exist only after inflation.
        ButterKnife.bind(this);

        handleIntent(getIntent());

        // The toolbar is built after handleIntent, so subclasses can base their title, logo or
        // color on intent data.
        setupToolbar(getTitleText(), getLogoUrl(), getLogoPlaceholderRes());
        setupColorBar(getBarColor());

        // initViews runs last, when all views are bound and the toolbar is ready.
        initViews();
    }

    protected abstract void injectDependencies();

    protected abstract void handleIntent(Intent intent);

    protected abstract int getLayoutId();

    protected abstract String getTitleText();

    protected abstract String getLogoUrl();

    protected abstract int getLogoPlaceholderRes();

    protected abstract String getBarColor();

    protected abstract void initViews();

    protected abstract void releaseResources();

    protected abstract int getMenuResId();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Zero means no menu, and returning false keeps the menu hidden.
        if (getMenuResId() != 0) {
            getMenuInflater().inflate(getMenuResId(), menu);
            return true;
        } else {
            return false;
        }
    }

    protected void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * The title takes priority over the logo, and the logo over the placeholder. For example, with
     * a null title and a logo URL, Glide loads the URL and shows defaultLogo on error. With both
     * null and defaultLogo 0, nothing is shown. If the layout has no toolbar, all setup is
     * skipped, including setSupportActionBar.
     */
    protected void setupToolbar(String title, String logo, int defaultLogo) {
        if (mToolbar != null) {

            if (title != null) {

                mTitleView.setText(title);
                mTitleView.setVisibility(View.VISIBLE);

            } else if (logo != null) {

                mLogoView.setVisibility(View.VISIBLE);
                GlideApp.with(this)
                        .load(logo)
                        .error(defaultLogo)
                        .into(mLogoView);

            } else if (defaultLogo != 0) {

                mLogoView.setVisibility(View.VISIBLE);

                GlideApp.with(this)
                        .load(defaultLogo)
                        .into(mLogoView);

            }
            setSupportActionBar(mToolbar);

            // The built-in title is hidden because mTitleView shows the text instead.
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Taps on the navigation icon go through onNavigationClick, which subclasses may
            // override; the default is a back press.
            mToolbar.setNavigationOnClickListener(this::onNavigationClick);
        }
    }

    protected void setupColorBar(String hexColor) {
        // A null color leaves the bar unchanged; a non-null color is passed as a one-element
        // array.
        if (hexColor != null) {
            String[] colors = new String[1];
            colors[0] = hexColor;
            mMulticolorBar.setColors(colors);
        }
    }

    @Override
    protected void onDestroy() {
        // Subclasses release their resources, such as presenter views, before the framework
        // destroys the activity.
        releaseResources();
        super.onDestroy();
    }

    private void onResumeHook() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeHook();
    }
}
