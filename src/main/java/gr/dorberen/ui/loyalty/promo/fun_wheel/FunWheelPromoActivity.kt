/*
 * Shows a full-screen loyalty promotion whose content is chosen by a presenter through the
 * FunWheelPromoView callbacks. The two content states are a prompt to join the loyalty programme
 * (showUnregisteredPromo) and a wheel prize message (showWheelResult). injectDependencies attaches
 * the activity to the presenter and releaseResources detaches it, and initViews only asks the
 * presenter to init. Taps on the backdrop, the close button and the back key all go to
 * presenter.onCloseClicked, and the action button goes to presenter.onActionClicked.
 * navigateToWheel, onJoinLoyaltyClicked and close are the view callbacks that move the user on
 * from here.
 */
package gr.dorberen.ui.loyalty.promo.fun_wheel

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import gr.dorberen.R
import gr.dorberen.ViewIds
import gr.dorberen.managers.wheel.WheelOfFortuneManager
import gr.dorberen.ui.base.BaseActivity
import gr.dorberen.ui.loyalty.LoyaltyActivity
import gr.dorberen.ui.loyalty.wheel.LoyaltyWheelOfFortuneActivity
import app.jalvedor.AnalyticsLogger
import app.jalvedor.GameDataManager
import app.jalvedor.AppPreferences
import gr.dorberen.utils.analytics.AnalyticsParams
import java.util.Locale
import javax.inject.Inject

class FunWheelPromoActivity : BaseActivity(), FunWheelPromoView {

    @Inject
    lateinit var presenter: PromoPresenter<FunWheelPromoView>

    @Inject
    lateinit var gameHelper: GameDataManager

    @Inject
    lateinit var preferencesHelper: AppPreferences

    @Inject
    lateinit var wheelOfFortuneManager: WheelOfFortuneManager

    companion object {
        /**
         * Starts the promo with a plain intent that carries no extras, which matches handleIntent
         * reading nothing.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FunWheelPromoActivity::class.java))
        }
    }

    /**
     * No views are filled here, so the layout's own texts and images stay in place until
     * showUnregisteredPromo or showWheelResult runs.
     */
    override fun initViews() {
        presenter.init()
    }

    fun getSubtitle(): String? = null

    override fun getTitleText(): String? = getString(R.string.user_account_title)

    fun getSecondaryTitle(): String? = null

    override fun getLogoUrl(): String? = null
    override fun getLogoPlaceholderRes(): Int = 0
    override fun getBarColor(): String? = null

    override fun getLayoutId(): Int = R.layout.activity_fun_wheel_prompt

    fun getHeaderLayoutId(): Int = 0

    override fun getMenuResId(): Int = R.menu.user_account_menu

    override fun handleIntent(intent: Intent) {
    }

    /**
     * Opens the wheel screen and then finishes this one, so leaving the wheel does not return to
     * the promo.
     */
    override fun navigateToWheel() {
        LoyaltyWheelOfFortuneActivity.start(this)
        close()
    }

    /**
     * Logs the join event with the stored uuid and two empty fields, then opens the loyalty screen
     * on its registration navigation graph; finish removes the promo from the back stack.
     */
    override fun onJoinLoyaltyClicked() {
        AnalyticsLogger.logEvent(this, "LOYALTY", "JOIN_LOYALTY",
                AnalyticsParams.joinParams(preferencesHelper.uuid, "", ""))
        LoyaltyActivity.start(this, R.navigation.loyalty_registration_nav_graph)
        finish()
    }

    override fun close() {
        finish()
    }

    /**
     * Attaching here and detaching in releaseResources form a pair that bounds when the presenter
     * holds this view.
     */
    override fun injectDependencies() {
        presenter.attachView(this)
    }

    override fun releaseResources() {
        presenter.detachView()
    }

    /**
     * Only the "en" and "el" languages swap the image; any other locale keeps whatever drawable
     * the layout sets.
     */
    override fun showUnregisteredPromo() {
        when (Locale.getDefault().language) {
            "en" -> findViewById<ImageView>(ViewIds.promoImg)!!.setImageResource(R.drawable.img_loyalty_promo_unregistered_en)
            "el" -> findViewById<ImageView>(ViewIds.promoImg)!!.setImageResource(R.drawable.img_loyalty_promo_unregistered_el)
        }

        findViewById<TextView>(ViewIds.promoTitleTxt)!!.text = getString(R.string.promo_join_loyalty_message_title_txt)
        findViewById<TextView>(ViewIds.promoDescriptionTxt)!!.text = getString(R.string.promo_join_loyalty_description_title_txt)
        findViewById<Button>(ViewIds.promoActionBtn)!!.text = getString(R.string.promo_join_loyalty_message_button)
        findViewById<ImageView>(ViewIds.closeBtn)!!.visibility = View.VISIBLE
    }

    /**
     * Back is routed to the presenter instead of finishing directly, so it behaves the same as the
     * close button and the backdrop tap.
     */
    override fun onBackPressed() {
        presenter.onCloseClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Listeners are bound right after super.onCreate, so the layout must already be set by
        // then; otherwise findViewById returns null and the !! throws.
        super.onCreate(savedInstanceState)
        initListeners()
        // Portrait is locked on every API level except 26 (Android 8.0).
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun showWheelResult() {
        AnalyticsLogger.logEvent(this, "LOYALTY", "FUN_WHEEL_POP_UP",
                AnalyticsParams.create(preferencesHelper.uuid))
        // Category "1" selects the alternate colours and texts; any other value, including a null
        // prize or a null category, falls through to the else branch.
        val wonPrizeCategory = wheelOfFortuneManager.getWonPrize()?.category
        if (wonPrizeCategory == "1") {
            findViewById<ConstraintLayout>(ViewIds.promoMessageLayout)!!.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.loyalty_promo_background_message_wheel_lst))
            findViewById<Button>(ViewIds.promoActionBtn)!!.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.loyalty_promo_button_wheel_lst))
            findViewById<TextView>(ViewIds.promoTitleTxt)!!.text = getString(R.string.lst_wheel_promo_message_title_txt)
            findViewById<TextView>(ViewIds.promoDescriptionTxt)!!.text = getString(R.string.lst_wheel_promo_message_description_txt)
            findViewById<Button>(ViewIds.promoActionBtn)!!.text = getString(R.string.lst_wheel_promo_message_button)
        } else {
            findViewById<ConstraintLayout>(ViewIds.promoMessageLayout)!!.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.loyalty_promo_background_message))
            findViewById<Button>(ViewIds.promoActionBtn)!!.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.loyalty_promo_button))
            findViewById<TextView>(ViewIds.promoTitleTxt)!!.text = getString(R.string.bau_wheel_promo_message_title_txt)
            findViewById<TextView>(ViewIds.promoDescriptionTxt)!!.text = getString(R.string.bau_wheel_promo_message_description_txt)
            findViewById<Button>(ViewIds.promoActionBtn)!!.text = getString(R.string.bau_wheel_promo_message_button)
        }
        // The image depends only on the locale and is the same for both branches above.
        when (Locale.getDefault().language) {
            "en" -> findViewById<ImageView>(ViewIds.promoImg)!!.setImageResource(R.drawable.img_loyalty_promo_won_prize_bau_en)
            "el" -> findViewById<ImageView>(ViewIds.promoImg)!!.setImageResource(R.drawable.img_loyalty_promo_won_prize_bau_el)
        }

        findViewById<ImageView>(ViewIds.closeBtn)!!.visibility = View.VISIBLE
    }

    private fun initListeners() {
        // A tap on the backdrop outside the content counts as a close.
        findViewById<ConstraintLayout>(ViewIds.promoRootLayout)!!.setOnClickListener {
            presenter.onCloseClicked()
        }
        // Setting even a null listener makes the content view clickable, so taps inside it are
        // consumed and never reach the backdrop's close handler.
        findViewById<View>(ViewIds.promoContentLayout)!!.setOnClickListener(null)
        findViewById<ImageView>(ViewIds.closeBtn)!!.setOnClickListener {
            // The button is disabled before the presenter is called, so a quick double tap cannot
            // send a second close.
            findViewById<ImageView>(ViewIds.closeBtn)!!.isEnabled = false
            presenter.onCloseClicked()
        }
        findViewById<Button>(ViewIds.promoActionBtn)!!.setOnClickListener {
            // Disabling first stops a double tap from triggering the action twice.
            findViewById<Button>(ViewIds.promoActionBtn)!!.isEnabled = false
            presenter.onActionClicked()
        }
    }
}
