/*
 * Runs a loyalty wheel-of-fortune flow whose screens live in a navigation host, and restyles the
 * shared toolbar and scan button for each screen. onCreate first stores a prize type in the wheel
 * manager from the won prize's category, then loads the navigation graph and registers a
 * destination listener that reads that type when the wheel screen is shown. The scan button logs
 * an analytics event and posts a ScanEvent on the bus; the subscription made in onStart receives
 * it, opens FindSuccessActivity and closes this screen.
 */
package gr.dorberen.ui.loyalty.wheel

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.Navigation
import gr.dorberen.R
import gr.dorberen.managers.wheel.WheelOfFortuneManager
import gr.dorberen.ui.base.BaseActivity
import gr.dorberen.ui.scan.FindSuccessActivity
import app.jalvedor.AnalyticsLogger
import app.jalvedor.AppPreferences
import gr.dorberen.utils.events.ScanEvent
import app.glide.RxBus
import gr.dorberen.utils.analytics.AnalyticsParams
import gr.dorberen.utils.ScreenTracker.BooleanUtils
import gr.dorberen.utils.enums.WheelPrizeType
import io.reactivex.functions.Consumer
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_loyalty_wheel_of_fortune.*
import timber.log.Timber

class LoyaltyWheelOfFortuneActivity : BaseActivity() {

    @Inject
    lateinit var rxBus: RxBus

    @Inject
    lateinit var preferencesHelper: AppPreferences

    /**
     * Shared state between selectPrizeType, which writes the prize type, and the destination
     * listener, which reads it to pick the wheel toolbar colour.
     */
    @Inject
    lateinit var wheelOfFortuneManager: WheelOfFortuneManager

    companion object Launcher {

        /**
         * Starts the screen with no extras, which matches handleIntent ignoring its intent.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, LoyaltyWheelOfFortuneActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun getLogoUrl(): String? = null
    override fun getLogoPlaceholderRes(): Int = 0
    override fun getBarColor(): String? = null
    override fun releaseResources() = Unit

    override fun getLayoutId(): Int {
        return R.layout.activity_loyalty_wheel_of_fortune
    }

    override fun getTitleText(): String {
        return getString(R.string.wheel_of_fortune_title)
    }

    fun getSubtitle(): String? {
        return null
    }

    fun getSecondarySubtitle(): String? {
        return null
    }

    fun getToolbarIconResId(): Int {
        return 0
    }

    override fun getMenuResId(): Int {
        return 0
    }

    override fun injectDependencies() {
    }

    fun onPostContentSetup() {
    }

    override fun handleIntent(intent: Intent?) {
    }

    override fun initViews() {
        mTitleView?.setTextColor(ContextCompat.getColor(this, R.color.colorWhite))
        // The click does not open the next screen itself; it only posts a ScanEvent, and the
        // navigation happens in the subscriber registered in onStart.
        fab.setOnClickListener(View.OnClickListener {
            val uuid = preferencesHelper.uuid
            AnalyticsLogger.logEvent(
                this,
                "LOYALTY",
                "SCAN_AND_WIN_CLICKED",
                AnalyticsParams.create(uuid)
            )
            rxBus.post(ScanEvent())
        })
    }

    private fun setupNavigation() {
        val activityReference = this

        // The graph is set in code on the controller found inside the layout's nav host, so the
        // start destination comes from this graph resource.
        val navController: NavController =
            Navigation.findNavController(this, R.id.loyalty_wheel_of_fortune_nav_host_fragment)
        navController.setGraph(R.navigation.loyalty_wheel_of_fortune_nav_graph)
        // Only the listener registration is guarded; any exception there is logged and the
        // activity closes instead of showing an unstyled flow.
        try {
            // Adapts toolbar styling and scan button visibility to the current destination
            navController.addOnDestinationChangedListener(object :
                NavController.OnDestinationChangedListener {
                override fun onDestinationChanged(
                    controller: NavController,
                    destination: NavDestination,
                    arguments: Bundle?
                ) {
                    // Each branch sets the title, replays the toolbar animate-in over 200 ms and
                    // decides scan button visibility. Branches that set no background, text colour
                    // or divider keep whatever the previous destination left, e.g. going from the
                    // prize-won screen to history keeps the white toolbar and blue title.
                    when (destination.id) {
                        R.id.loyaltyHistoryFragment -> {
                            mTitleView?.text =
                                getString(R.string.history_title)
                            BooleanUtils.animateIn(toolbarView, 0L, 200L)
                            fab.visibility =
                                View.VISIBLE
                        }
                        R.id.loyaltyWheelFragment -> {
                            mTitleView?.text =
                                getString(R.string.wheel_of_fortune_title)
                            BooleanUtils.animateIn(toolbarView, 0L, 200L)
                            mTitleView?.setTextColor(Color.WHITE)
                            // The colour follows the type stored by selectPrizeType: a won prize
                            // in category "1" gives LstPrize and the lst background; any other
                            // category gives BauPrize and the bau background.
                            val wheelBackgroundColor =
                                if (wheelOfFortuneManager.getPrizeType() == WheelPrizeType.BauPrize) {
                                    R.color.loyalty_wheel_of_fortune_background_bau
                                } else if (wheelOfFortuneManager.getPrizeType() == WheelPrizeType.LstPrize) {
                                    R.color.loyalty_wheel_of_fortune_background_lst
                                } else {
                                    R.color.loyalty_wheel_of_fortune_background
                                }
                            // Both the toolbar and toolbarView get the colour so the whole bar
                            // area matches the wheel.
                            mToolbar?.setBackgroundResource(wheelBackgroundColor)
                            toolbarView
                                .setBackgroundResource(wheelBackgroundColor)
                            fab.visibility =
                                View.GONE
                        }
                        R.id.loyaltyAboutFragment -> {
                            mTitleView?.text =
                                getString(R.string.about_title)
                            BooleanUtils.animateIn(toolbarView, 0L, 200L)
                            // The about screen is the only one that shows the divider, and the
                            // lose screen the only one that hides it.
                            mDivider?.visibility = View.VISIBLE
                            fab.visibility =
                                View.VISIBLE
                        }
                        R.id.loyaltyPrizeDetailsFragment -> {
                            mTitleView?.text =
                                getString(R.string.prize_details_title)
                            BooleanUtils.animateIn(toolbarView, 0L, 200L)
                            fab.visibility =
                                View.VISIBLE
                        }
                        // Result screens switch to a white bar with a blue title and hide the scan
                        // button.
                        R.id.loyaltySpinAndWinPrizeFragment -> {
                            mTitleView?.text =
                                getString(R.string.prize_won_title)
                            BooleanUtils.animateIn(toolbarView, 0L, 200L)
                            mTitleView?.setTextColor(
                                ContextCompat.getColor(
                                    activityReference,
                                    R.color.loyalty_title_blue
                                )
                            )

                            toolbarView.setBackgroundResource(R.color.colorWhite)
                            mToolbar?.setBackgroundResource(R.color.colorWhite)
                            fab.visibility =
                                View.GONE
                        }
                        R.id.loyaltySpinAndLosePrizeFragment -> {
                            // The lose screen shows no title text while still animating the bar
                            // in.
                            mTitleView?.text = ""
                            BooleanUtils.animateIn(toolbarView, 0L, 200L)
                            mTitleView?.setTextColor(
                                ContextCompat.getColor(
                                    activityReference,
                                    R.color.loyalty_title_blue
                                )
                            )

                            toolbarView.setBackgroundResource(R.color.colorWhite)
                            mToolbar?.setBackgroundResource(R.color.colorWhite)
                            mDivider?.visibility = View.GONE
                            fab.visibility =
                                View.GONE
                        }
                        else -> {
                            // Unlisted destinations only replay the animation and keep all prior
                            // styling.
                            BooleanUtils.animateIn(toolbarView, 0L, 200L)
                        }
                    }
                }
            })
        } catch (e: Exception) {
            Timber.e(e)
            finish()
        }
    }

    /**
     * selectPrizeType must run before setupNavigation, because the listener fires for the start
     * destination and reads the prize type to colour the wheel toolbar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectPrizeType()
        setupNavigation()
    }

    override fun onStart() {
        super.onStart()
        // The subscription is keyed to this activity, and it is what turns the scan button's event
        // into navigation; it is registered in onStart.
        rxBus.subscribe(this, ScanEvent::class.java, Consumer<ScanEvent> {
            openFindWinnings()
        })
    }

    /**
     * Logs the event, opens the result screen and finishes this one, so back navigation does not
     * return to the wheel.
     */
    private fun openFindWinnings() {
        AnalyticsLogger.logEvent(
            this,
            "GENERAL",
            "FIND_WINNINGS"
        )
        FindSuccessActivity.start(this)
        finish()
    }

    /**
     * A null won prize gives a null category, which is not "1", so the type falls back to
     * BauPrize; only a category exactly equal to "1" selects LstPrize.
     */
    private fun selectPrizeType() {
        wheelOfFortuneManager.setPrizeType(
            if (wheelOfFortuneManager.getWonPrize()?.category == "1") WheelPrizeType.LstPrize else WheelPrizeType.BauPrize
        )
    }
}
