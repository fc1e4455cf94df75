/*
 * Hosts a settings navigation graph whose resource id arrives in the NAVIGATION_GRAPH_ID extra.
 * start packs the id, handleIntent reads it, and onCreate loads the graph into the
 * settings_nav_host controller. Each destination change resets the toolbar title to the settings
 * title. An exception while setting the graph is logged and the screen closes.
 */
package gr.dorberen.ui.account.settings;

import app.base.BaseView;
import app.jalvedor.AnalyticsLogger;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import app.common.DefaultPresenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import gr.dorberen.R;
import gr.dorberen.ui.base.BaseActivity;

import timber.log.Timber;

public class SettingsActivity extends BaseActivity implements BaseView {

    DefaultPresenter presenter;

    private int navGraphId;
    /**
     * Must equal the literal key that start writes.
     */
    final String navGraphIdKey = "NAVIGATION_GRAPH_ID";

    private void loadNavGraph(int navGraphId) {
        // Looked up outside the try, so only setGraph and the listener registration are covered by
        // the catch.
        NavController controller = Navigation.findNavController(this, R.id.settings_nav_host);
        try {
            // An empty Bundle is passed as the start destination's arguments.
            controller.setGraph(navGraphId, new Bundle());
            controller.addOnDestinationChangedListener((NavController c, NavDestination destination, Bundle args) -> {
                onDestinationChanged(c, destination, args);
            });
        } catch (Exception ex) {
            // An unusable graph id is logged, and the activity closes instead of showing an empty
            // host.
            Timber.e(ex);
            finish();
        }
    }

    private void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Every destination shows the same title, so moving between screens never changes it.
        mTitleView.setText(R.string.settings_title);
    }

    public static void start(Activity activity, int graphId) {
        Intent intent = new Intent(activity, SettingsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("NAVIGATION_GRAPH_ID", graphId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    protected String getBarColor() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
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
        return getString(R.string.settings_title);
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected void handleIntent(Intent intent) {
        // getInt returns 0 when the key is absent, which is the value onCreate checks for.
        navGraphId = intent.getExtras().getInt(navGraphIdKey);
    }

    @Override
    protected void initViews() {
        // Colors the base class title view; getTitleText supplies its text.
        mTitleView.setTextColor(ContextCompat.getColor(this, R.color.settings_title_text));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (navGraphId == 0) finish();
        loadNavGraph(navGraphId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsLogger.trackScreenPlaceholder(this, "SETTINGS");
    }

    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }
}
