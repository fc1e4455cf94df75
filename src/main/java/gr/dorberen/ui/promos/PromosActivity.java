/*
 * Shows promotional banners in a swipeable pager, with a tab strip as its page indicator. The
 * banners come from PromosRepository when the views are set up. Link clicks from the pages either
 * launch the store app or open a WebViewActivity. Tapping the proceed text logs the current
 * banner, forwards the launch extras to the dashboard and closes this screen. The presenter is
 * attached in injectDependencies and detached in releaseResources.
 */
package gr.dorberen.ui.promos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import javax.inject.Inject;

import gr.dorberen.R;
import gr.dorberen.data.model.remote.response.dashboard.Promos;
import gr.dorberen.data.model.remote.response.dashboard.games.Banner;
import gr.dorberen.domain.managers.PromosRepository;
import gr.dorberen.ui.base.ActivityCallbacks;
import gr.dorberen.ui.base.BaseActivity;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.webview.WebViewActivity;
import app.jalvedor.AnalyticsLogger;
import gr.dorberen.utils.DialogUtils.Notifications;
import app.jalvedor.AppPreferences;
import gr.dorberen.utils.analytics.AnalyticsParams;

public class PromosActivity extends BaseActivity implements ActivityCallbacks, LinkListener {

    @BindView(R.id.promosViewPager)
    ViewPager2 viewPager;

    @BindView(R.id.proceedTxt)
    TextView proceedTxt;
    @BindView(R.id.promosPageIndicator)
    TabLayout promosPageIndicator;
    @Inject
    AppPreferences userSession;
    @Inject
    PromosRepository promosRepository;
    @Inject
    PromosPresenter<PromosActivity> presenter;
    /**
     * Stays null until initViews runs, and onPromosClicked relies on it being set.
     */
    PromosAdapter adapter = null;

    /**
     * The launch extras, kept whole so they can be passed on to the dashboard. They may be null.
     */
    private Bundle extras;

    public static void start(Context context, Bundle extras) {
        Intent intent = new Intent(context, PromosActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }

        context.startActivity(intent);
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
        return R.layout.activity_promos;
    }

    protected int getToolbarNavResId() {
        return 0;
    }

    @Override
    protected int getMenuResId() {
        return R.drawable.opap_en;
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
        extras = intent.getExtras();
    }

    @Override
    protected void initViews() {
        adapter = new PromosAdapter(this);
        viewPager.setAdapter(adapter);
        // The mediator keeps the indicator's tabs in step with the adapter's pages, and the lambda
        // is its per-tab callback.
        new TabLayoutMediator(promosPageIndicator, viewPager,
                (tab, position) -> selectPage(tab, position)).attach();

        Promos promos = promosRepository.getPromos();
        // Banners are loaded only when both the promos object and its banner list exist. Otherwise
        // the pager stays empty.
        if (promos != null && promos.getBanners() != null) {
            adapter.setItems(promosRepository.getPromos().getBanners());
            TabLayout.Tab tab = promosPageIndicator.getTabAt(0);
            promosPageIndicator.selectTab(tab);
        }
    }

    private void selectPage(TabLayout.Tab tab, int position) {
        viewPager.setCurrentItem(position, true);
    }


    @Override
    protected void injectDependencies() {
        presenter.attachView(this);
    }

    @Override
    protected void releaseResources() {
        presenter.detachView();
    }

    @Override
    public void onLinkClicked(String url) {
        if (url.contains("opap-store")) {
            openStoreApp(url);
        } else {
            WebViewActivity.start(this, url, null, null, false);
        }
    }

    private void openStoreApp(String url) {
        // Returns null when the "gr.dorberen.store" package is not installed; the URL is then shown in
        // a snackbar.
        Intent intent = getPackageManager().getLaunchIntentForPackage("gr.dorberen.store");
        if (intent != null) {
            startActivity(intent);
        } else {
            Notifications.Snackbars.show(this, url, ContextCompat.getColor(this, R.color.opapp_blue));
        }
    }

    @OnClick(R.id.proceedTxt)
    public void onPromosClicked() {
        int currentPage = viewPager.getCurrentItem();

        // This guard skips logging when the pager is empty: currentPage 0 with 0 items gives 0 <
        // 0, which is false. Navigation still happens in that case.
        if (currentPage < adapter.getItems().size()) {
            Banner banner = adapter.getItems().get(currentPage);
            AnalyticsLogger.logEvent(this,
                    "GENERAL",
                    "LOYALTY_SPLASH_BANNER",
                    AnalyticsParams.build(userSession.getUuid(), banner.getImageUrl()));
        }

        DashboardActivity.Launcher.launchWithExtras(this, extras);
        // Finishing removes the promos screen, so Back from the dashboard does not return here.
        finish();
    }
}
