/*
 * Hosts the loyalty migration and registration flow in one navigation host and answers the events
 * that the flow's pages post on the RxBus. Subscriptions are made in onStart and dropped in
 * onStop, so the handlers act only while the activity is started. When launched with
 * CALL_OPEN_APP_FOR_MIGRATION it shows the progress bar and hands off to the presenter, which can
 * answer through the MigrationView methods hideProgressAndNavigate, closeScreen or
 * closeActivityWithDelay. Otherwise it sets the nav graph at once, choosing it by
 * LoyaltyUserManager.isMigrated(). Back from a user who is not migrated leads to promos, at most
 * once per day of year, or else to the dashboard.
 */
package gr.dorberen.ui.migration

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import butterknife.BindView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import gr.dorberen.R
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.domain.managers.PromosRepository
import gr.dorberen.ui.base.BaseActivity
import gr.dorberen.ui.dashboard.DashboardActivity
import gr.dorberen.ui.promos.PromosActivity
import app.jalvedor.AppPreferences
import app.dialog.ButtonChoiceCallback
import app.glide.RxBus
import app.jalvedor.AnalyticsLogger
import app.jalvedor.DialogFactory
import app.jalvedor.GameNavigator
import gr.dorberen.ui.scan.FindSuccessActivity
import gr.dorberen.utils.events.DialogEvent
import gr.dorberen.utils.events.LoadingEvent
import gr.dorberen.utils.events.MessageEvent
import gr.dorberen.utils.events.ScanEvent
import gr.dorberen.utils.events.SmsConsentEvent
import gr.dorberen.utils.events.UnsubscribeCallbacks
import gr.dorberen.utils.events.WifiSettingsEvent
import io.reactivex.functions.Consumer
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class MigratedActivity : BaseActivity(), MigrationView, ButtonChoiceCallback {
    @Inject
    lateinit var presenter: MigrationPresenter<MigrationView>

    @Inject
    lateinit var loyaltyUserManager: LoyaltyUserManager

    @Inject
    lateinit var preferencesHelper: AppPreferences

    @Inject
    lateinit var promosManager: PromosRepository

    @Inject
    lateinit var rxBus: RxBus

    /**
     * Set only by the DialogEvent handler and read by onButtonClicked for actions 9 and 10, so
     * those actions assume a DialogEvent came first; reading an unset lateinit throws.
     */
    lateinit var unsubscribeCallbacks: UnsubscribeCallbacks

    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar

    /* Extras provided from previous Activity */
    private var extras: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is forced on every API level except 26 (Android 8.0), where the requested
        // orientation is left unchanged.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onStart() {
        super.onStart()
        // The registration graph's pages post these on the bus; they are answered here as the
        // loyalty screen answers them.
        rxBus.subscribe(this, SmsConsentEvent::class.java, Consumer<SmsConsentEvent> {
            // A null sender lets the consent prompt match an SMS from any sender.
            SmsRetriever.getClient(this@MigratedActivity).startSmsUserConsent(null)
        })
        rxBus.subscribe(this, ScanEvent::class.java, Consumer<ScanEvent> { openFindWinnings() })
        rxBus.subscribe(this, LoadingEvent::class.java, Consumer<LoadingEvent> {
            // The event supplies the View visibility value, which is applied to the progress bar
            // as it is.
            mProgressBar.visibility = it.visibility()
        })
        rxBus.subscribe(this, MessageEvent::class.java, Consumer<MessageEvent> {
            DialogFactory.createConfirmDialog(this, this, getString(it.messageRes()), 3, 0)
        })
        rxBus.subscribe(this, DialogEvent::class.java, Consumer<DialogEvent> {
            // Stored before the dialog is built so that a button press in onButtonClicked reaches
            // this event's callbacks; a later DialogEvent replaces them.
            unsubscribeCallbacks = it.callbacks()
            DialogFactory.createRetryDialog(this, this, getString(it.messageRes()), 3, it.requestCode())
        })
        rxBus.subscribe(this, WifiSettingsEvent::class.java, Consumer<WifiSettingsEvent> {
            DialogFactory.createErrorDialog(this, this, R.string.wifi_settings, 4)
        })
    }

    override fun onStop() {
        // Removes the subscriptions registered under this activity in onStart, so the next onStart
        // can add them again.
        rxBus.unsubscribe(this)
        super.onStop()
    }

    override fun onButtonClicked(dialog: MaterialDialog?, action: Int) {
        // Only actions 4, 9 and 10 do anything here; 4 is the value passed when the
        // WifiSettingsEvent dialog is built, and any other action is ignored.
        when (action) {
            4 -> GameNavigator.openWifiSettings(this)
            9 -> unsubscribeCallbacks.onCancel()
            10 -> unsubscribeCallbacks.onConfirm()
        }
    }

    private fun openFindWinnings() {
        AnalyticsLogger.logEvent(this, "GENERAL", "FIND_WINNINGS")
        FindSuccessActivity.start(this)
        // Finishing takes this activity off the back stack, so back from the find screen does not
        // return here.
        finish()
    }

    override fun handleIntent(intent: Intent) {
        // Read later by initViews, onBackPressed and showPromosOrDashboard; it stays null when the
        // intent carries no extras, and those checks then treat the flag as off.
        extras = intent.extras
    }

    fun getNavigationMenuResId(): Int {
        return 0
    }

    override fun getMenuResId(): Int {
        return 0
    }

    override fun getLogoUrl(): String? = null
    override fun getLogoPlaceholderRes(): Int = 0
    override fun getBarColor(): String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_migrated
    }

    override fun getTitleText(): String = getString(R.string.empty)

    fun getToolbarSubtitle(): String? {
        return null
    }

    fun getToolbarExtra(): String? {
        return null
    }

    override fun injectDependencies() {
        presenter.attach(this)
    }

    override fun releaseResources() {
        presenter.detach()
    }

    override fun initViews() {
        // Null extras or a missing flag take the else branch, so the graph is set at once.
        if (extras?.getBoolean("CALL_OPEN_APP_FOR_MIGRATION") == true) {
            mProgressBar.visibility = View.VISIBLE
            presenter.openAppForMigration()
        } else {
            navigateToMigrationGraph()
        }
    }

    override fun closeActivityWithDelay() {
        // Runs in lifecycleScope, so the delayed finish is cancelled if the activity is destroyed
        // within the 500 ms.
        lifecycleScope.launch {
            delay(500)
            finish()
        }
    }

    override fun closeScreen() {
        finish()
    }

    override fun hideProgressAndNavigate() {
        mProgressBar.visibility = View.GONE
        navigateToMigrationGraph()
    }

    private fun navigateToMigrationGraph() {
        val navController =
            Navigation.findNavController(this, R.id.migration_nav_host_fragment)

        try {

            // Both graphs start with an empty argument bundle.
            val bundle: Bundle
            val navGraphId: Int

            // Migrated users get their own graph, everyone else goes through registration
            if (loyaltyUserManager.isMigrated()) {
                navGraphId = R.navigation.loyalty_migrated_nav_graph
                bundle = Bundle()
            } else {
                navGraphId = R.navigation.loyalty_registration_nav_graph
                bundle = Bundle()
            }

            navController.setGraph(navGraphId, bundle)

        } catch (ex: java.lang.Exception) {
            // Any failure in finding the controller's graph or setting it is logged and the
            // activity closes.
            Timber.e(ex)
            finish()
        }
    }

    override fun onBackPressed() {
        // There is no super call: back is ignored while launched with the flag, and for migrated
        // users it also does nothing.
        if (extras?.getBoolean("CALL_OPEN_APP_FOR_MIGRATION") == true) return
        if (!loyaltyUserManager.isMigrated()) {
            showPromosOrDashboard()
            finish()
        }
    }

    /**
     * Shows promos only when banners exist and LAST_DAY_SHOWN differs from today's day of year. It
     * records today before starting, so a second back on the same day goes to the dashboard.
     * Example: today is day 45 and "44" is stored, so "45" is saved and promos open; with "45"
     * already stored, or with no banners, the dashboard opens instead.
     */
    private fun showPromosOrDashboard() {
        val promos = promosManager.promos
        val today = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
        val lastDayShown = preferencesHelper.getString("LAST_DAY_SHOWN")
        if (promos != null && promos.banners != null && !promos.banners.isEmpty()
            && lastDayShown != today.toString()
        ) {
            preferencesHelper.putString("LAST_DAY_SHOWN", today.toString())
            PromosActivity.start(this, intent.extras)
        } else {
            DashboardActivity.launchWithExtras(this, extras)
        }
    }

    companion object {
        /**
         * The given bundle is copied into the intent only when it is not null; without it, extras
         * stays null and the activity sets the nav graph directly.
         */
        fun start(activity: Context, bundle: Bundle?) {
            val intent = Intent(activity, MigratedActivity::class.java)
            if (bundle != null) {
                intent.putExtras(bundle)
            }
            activity.startActivity(intent)
        }
    }
}
