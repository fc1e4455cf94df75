/*
 * Hosts a loyalty navigation graph whose id, and an optional destination id, Launcher.start puts
 * in the intent and handleIntent reads back. onCreate either finishes on an invalid graph id or
 * calls navigateTo. navigateTo loads the graph and keeps the toolbar title and scan button in step
 * with each destination. Between onStart and onStop, RxBus events become SMS consent, navigation,
 * loading or dialog actions, and dialog buttons come back through onButtonClicked as numeric
 * codes.
 */
package gr.dorberen.ui.loyalty

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.auth.api.phone.SmsRetriever
import gr.dorberen.R
import gr.dorberen.ViewIds
import gr.dorberen.ui.base.ActivityCallbacks
import gr.dorberen.ui.base.BaseActivity
import gr.dorberen.ui.scan.FindSuccessActivity
import app.glide.RxBus
import gr.dorberen.utils.events.DialogEvent
import gr.dorberen.utils.events.LoadingEvent
import gr.dorberen.utils.events.MessageEvent
import gr.dorberen.utils.events.ScanEvent
import gr.dorberen.utils.events.SmsConsentEvent
import gr.dorberen.utils.events.UnsubscribeCallbacks
import gr.dorberen.utils.events.WifiSettingsEvent
import gr.dorberen.utils.analytics.AnalyticsParams
import gr.dorberen.utils.ScreenTracker.BooleanUtils
import app.jalvedor.AnalyticsLogger
import app.jalvedor.DialogFactory
import app.jalvedor.GameNavigator
import app.jalvedor.AppPreferences
import app.dialog.ButtonChoiceCallback
import io.reactivex.functions.Consumer
import timber.log.Timber

class LoyaltyActivity : BaseActivity(), ActivityCallbacks, ButtonChoiceCallback {

    lateinit var presenter: LoyaltyPresenter<*>

    lateinit var rxBus: RxBus

    lateinit var preferencesHelper: AppPreferences

    /**
     * Replaced by each DialogEvent, so the retry dialog's buttons reach the callbacks of the
     * latest event.
     */
    lateinit var unsubscribeCallbacks: UnsubscribeCallbacks

    /**
     * Null until handleIntent finds intent extras; while it is null, onCreate does no navigation.
     */
    private var navigationGraphId: Int? = null

    private var destinationFragmentId: Int? = null

    private var viewCache: HashMap<Int, View?>? = null

    /**
     * The loading id must be a ConstraintLayout Group, so one call shows or hides every view in
     * the group; any other view type fails the cast.
     */
    private fun setLoadingVisibility(visibility: Int) {
        (findCachedView(ViewIds.loadingUIGroup) as Group).visibility = visibility
    }

    private fun navigateTo(navigationGraphId: Int, destinationFragmentId: Int) {
        val navHostFragment: NavController = Navigation.findNavController(this, R.id.loyalty_nav_host_fragment)

        try {
            // Setting the graph with an empty bundle shows its start destination. A destination id
            // of 0 (INVALID_ID) stays there, and any other id is navigated to on top.
            navHostFragment.setGraph(navigationGraphId, Bundle())
            if (destinationFragmentId != 0) {
                navHostFragment.navigate(destinationFragmentId)
            }

            // NavController calls a newly added listener at once for the current destination, so
            // the title and scan button match the first screen as well as later moves.
            navHostFragment.addOnDestinationChangedListener { _, destination, _ ->
                val titleRes = when(destination.id) {
                    R.id.loyaltyRegistrationFragment -> R.string.loyalty_register_title
                    R.id.loyaltyRegistrationThankYouFragment -> R.string.loyalty_register_thank_you_title
                    R.id.loyaltyRegistrationOtpFragment -> R.string.loyalty_register_otp_title
                    R.id.loyaltyMenuFragment -> R.string.menu_title
                    R.id.loyaltyPrizeDetailsFragment -> R.string.prize_details_title
                    R.id.loyaltyHistoryFragment -> R.string.history_title
                    R.id.detailsEditLoyaltyFragment -> R.string.my_details
                    R.id.loyaltyMoveToOpapStoreFragment -> R.string.move_to_opap_store_title
                    R.id.subscriptionLoyaltyFragment -> R.string.loyalty_edit_notifications
                    R.id.loyaltyMonthlyDrawsFragment -> R.string.monthly_draws_title
                    R.id.loyaltyMonthlyDrawsDetailsFragment -> R.string.monthly_draws_details_title
                    R.id.loyaltySubscriptionAdjustmentFragment -> R.string.loyalty_register_title
                    R.id.loyaltyAboutFragment -> R.string.about_title
                    else -> R.string.empty
                }

                mTitleView?.setText(this.getString(titleRes))

                BooleanUtils.animateIn(findCachedView(ViewIds.toolbarView)!!, 0L, 200L)

                val scanLinearLayout = findCachedView(ViewIds.fab) as LinearLayout
                // The scan button is visible on the menu, prize details, history, store move,
                // monthly draws, draw details and about screens. It is hidden on registration,
                // OTP, details, subscription and any unlisted destination.
                if (destination.id.let {
                        when(it) {
                            R.id.loyaltyMenuFragment, R.id.loyaltyPrizeDetailsFragment,
                            R.id.loyaltyHistoryFragment,
                            R.id.loyaltyMoveToOpapStoreFragment, R.id.loyaltyMonthlyDrawsFragment,
                            R.id.loyaltyMonthlyDrawsDetailsFragment, R.id.loyaltyAboutFragment -> true
                            else -> false
                        }
                    }) {
                    scanLinearLayout.visibility = View.VISIBLE
                }
                else {
                    scanLinearLayout.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            // Any failure while setting up navigation, such as a graph id that does not resolve,
            // is logged and closes the activity.
            Timber.e(e)
            finish()
        }
    }

    // Looks up a view of the activity by id, caching the result.
    fun findCachedView(viewId: Int): View? {
        val cache = viewCache ?: hashMapOf<Int, View?>().also { viewCache = it }
        var view = cache[viewId]
        // Null results are not kept as hits, so a missing id is searched again on every call.
        if (view == null) {
            view = findViewById<View>(viewId)
            cache[viewId] = view
        }
        return view
    }

    override fun injectDependencies() {
        presenter.attach(this)
    }

    override fun getMenuResId(): Int = 0

    override fun releaseResources() {
        presenter.detach()
    }

    fun handleNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.loyalty_nav_host_fragment)
        // Returns false when there is nothing to navigate up to.
        return navController.navigateUp()
    }

    override fun initViews() {
        mTitleView?.setTextColor(ContextCompat.getColor(this, R.color.loyalty_title_blue))
        (findCachedView(ViewIds.fab) as LinearLayout).setOnClickListener {
            // Logs an analytics event keyed by the stored uuid, then posts ScanEvent, which this
            // activity's own subscription turns into openFindWinnings while started.
            val res = preferencesHelper.uuid
            AnalyticsLogger.logEvent(this, "LOYALTY", "SCAN_AND_WIN_CLICKED", AnalyticsParams.create(res))
            rxBus.post(ScanEvent())
        }
    }

    override fun onButtonClicked(dialog: MaterialDialog?, action: Int) {
        // Code 4 comes from the Wi-Fi error dialog made in onStart; 9 and 10 go to the callbacks
        // stored by the last DialogEvent.
        when (action) {
            4 -> GameNavigator.openWifiSettings(this)
            9 -> unsubscribeCallbacks.onCancel()
            10 -> unsubscribeCallbacks.onConfirm()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Hides the loading overlay once back navigation has run.
        setLoadingVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Example: start(activity, graphId) stores a destination of 0, so navigateTo(graphId, 0)
        // opens the graph at its start screen. A missing graph extra reads as 0 and finishes the
        // activity.
        if (navigationGraphId != null) {
            if (navigationGraphId == Launcher.INVALID_ID) {
                finish()
            } else {
                navigateTo(navigationGraphId!!, destinationFragmentId ?: Launcher.INVALID_ID)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setLoadingVisibility(View.GONE)
    }

    override fun onStart() {
        super.onStart()
        // Subscribing here and unsubscribing in onStop under the same owner handles events only
        // while started and avoids duplicate subscriptions after a restart.
        rxBus.subscribe(this, SmsConsentEvent::class.java, object : Consumer<SmsConsentEvent> {
            override fun accept(t: SmsConsentEvent) {
                // A null sender lets the SMS User Consent request accept a one-time-code message
                // from any sender.
                SmsRetriever.getClient(this@LoyaltyActivity).startSmsUserConsent(null)
            }
        })
        rxBus.subscribe(this, ScanEvent::class.java, object : Consumer<ScanEvent> {
            override fun accept(t: ScanEvent) {
                openFindWinnings()
            }
        })
        rxBus.subscribe(this, LoadingEvent::class.java, object : Consumer<LoadingEvent> {
            override fun accept(t: LoadingEvent) {
                setLoadingVisibility(t.visibility())
            }
        })
        rxBus.subscribe(this, MessageEvent::class.java, object : Consumer<MessageEvent> {
            override fun accept(t: MessageEvent) {
                DialogFactory.createConfirmDialog(this@LoyaltyActivity, this@LoyaltyActivity, getString(t.messageRes()), 3, 0)
            }
        })
        rxBus.subscribe(this, DialogEvent::class.java, object : Consumer<DialogEvent> {
            override fun accept(t: DialogEvent) {
                // The callbacks are stored before the dialog is shown, so the button result can
                // reach them through onButtonClicked.
                unsubscribeCallbacks = t.callbacks()
                DialogFactory.createRetryDialog(this@LoyaltyActivity, this@LoyaltyActivity, getString(t.messageRes()), 3, t.requestCode())
            }
        })
        rxBus.subscribe(this, WifiSettingsEvent::class.java, object : Consumer<WifiSettingsEvent> {
            override fun accept(t: WifiSettingsEvent) {
                DialogFactory.createErrorDialog(this@LoyaltyActivity, this@LoyaltyActivity, R.string.wifi_settings, 4)
            }
        })
    }

    override fun onStop() {
        rxBus.unsubscribe(this)
        super.onStop()
    }

    fun getSecondarySubtitle(): String? = null

    override fun getLogoUrl(): String? = null
    override fun getLogoPlaceholderRes(): Int = 0
    override fun getBarColor(): String? = null

    override fun getLayoutId(): Int = R.layout.activity_loyalty

    fun getNavigationIconRes(): Int = 0

    override fun getTitleText(): String {
        return getString(R.string.loyalty_rewards_internal_title)
    }

    fun getToolbarSubtitle(): String? = null

    companion object Launcher {
        const val INVALID_ID = 0

        /**
         * Each id goes in its own Bundle, and putExtras merges both into the intent, so
         * handleIntent finds both keys.
         */
        fun start(activity: Activity, navigationGraphId: Int, destinationFragmentId: Int = INVALID_ID) {
            val intent = Intent(activity, LoyaltyActivity::class.java)

            val navigationGraphIdBundle = Bundle()
            navigationGraphIdBundle.putInt("NAVIGATION_GRAPH_ID", navigationGraphId)
            intent.putExtras(navigationGraphIdBundle)

            val destinationFragmentIdBundle = Bundle()
            destinationFragmentIdBundle.putInt("DESTINATION_FRAGMENT_ID", destinationFragmentId)
            intent.putExtras(destinationFragmentIdBundle)

            activity.startActivity(intent)
        }
    }

    /**
     * Finishing after starting FindSuccessActivity takes this activity off the back stack.
     */
    private fun openFindWinnings() {
        AnalyticsLogger.logEvent(this, "GENERAL", "FIND_WINNINGS")
        FindSuccessActivity.start(this)
        finish()
    }

    override fun handleIntent(intent: Intent?) {
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                // getInt returns 0 for an absent key, which equals INVALID_ID.
                navigationGraphId = extras.getInt("NAVIGATION_GRAPH_ID")
                destinationFragmentId = extras.getInt("DESTINATION_FRAGMENT_ID")
            }
        }
    }
}
