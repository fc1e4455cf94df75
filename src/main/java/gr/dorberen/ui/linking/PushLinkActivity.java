/*
 * Sends a tapped push on to its target screen, either the dashboard, ticket details or inbox, and
 * finishes at once, so the activity never stays as a screen of its own. The open methods only pick
 * the destination. Title, logo, bar colour and menu are all left empty, because the activity
 * closes before anyone could see them.
 */
package gr.dorberen.ui.linking;

import android.os.Bundle;

import gr.dorberen.R;
import gr.dorberen.ui.dashboard.DashboardActivity;
import gr.dorberen.ui.notifications.InboxActivity;
import gr.dorberen.ui.scan.details.TicketDetailsActivity;

/**
 * The activity a tapped push opens: hands the push's deep link to the dashboard (which handles a
 * "deeplink" extra), its barcode to the ticket details and the inbox action to the push SDK's
 * rich inbox, then closes.
 */
public class PushLinkActivity extends DeepLinkActivity {

    @Override
    protected void openDeepLink(String deepLink) {
        Bundle extras = new Bundle();
        extras.putString("deeplink", deepLink);
        DashboardActivity.Launcher.launchWithExtras(this, extras);
    }

    @Override
    protected void openBarcode(String barcode) {
        TicketDetailsActivity.startFromScanner(this, barcode);
    }

    @Override
    protected void openInbox(String floodLightUrl) {
        // floodLightUrl is not used: the inbox opens the same way whatever the push carried.
        InboxActivity.start(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Finishing right after the base set-up takes this blank activity off the back stack, so
        // Back from the opened screen does not return to it.
        finish();
    }

    @Override
    protected void injectDependencies() {
    }

    @Override
    protected void releaseResources() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_push_link;
    }

    @Override
    protected String getTitleText() {
        return null;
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
    protected int getMenuResId() {
        return 0;
    }
}
