/*
 * Shows a loyalty notifications promo screen and hands its decisions to an injected presenter. The
 * base class hooks connect the two: injectDependencies attaches this activity as the view,
 * initViews hands control to presenter.init, and releaseResources detaches it. The backdrop, the
 * close icon and the dismiss text all route to onDismissClicked, and the confirm button routes to
 * onConfirmClicked. The presenter answers through the view interface, for example close to finish
 * the activity or setHeroImage to pick the localized artwork. The toolbar overrides return null,
 * zero or an empty string, so the base class gets no logo, colour or title text.
 */
package gr.dorberen.ui.loyalty.promo.notifications

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import gr.dorberen.R
import gr.dorberen.ViewIds
import gr.dorberen.ui.base.BaseActivity
import java.util.Locale
import javax.inject.Inject

class LoyaltyNotificationsPromoActivity : BaseActivity(), LoyaltyNotificationsPromoView {

    @Inject
    lateinit var presenter: LoyaltyNotificationsPromoPresenter<LoyaltyNotificationsPromoView>

    override fun getLogoUrl(): String? = null
    override fun getLogoPlaceholderRes(): Int = 0
    override fun getBarColor(): String? = null
    override fun initViews() = presenter.init()

    override fun getLayoutId(): Int {
        return R.layout.activity_loyalty_notifications_promo
    }

    override fun getMenuResId(): Int = R.menu.user_account_menu

    fun getNavigationIconResId(): Int = 0

    override fun getTitleText(): String? = getString(R.string.empty)

    fun getSubtitle(): String? = null

    fun getFooterText(): String? = null

    override fun handleIntent(intent: Intent?) {
    }

    override fun setHeroImage() {
        // Only Greek and English locales pick a hero image; any other language keeps whatever the
        // layout declares.
        when (Locale.getDefault().language) {
            "el" -> this.findViewById<ImageView>(ViewIds.heroImageView)!!.setImageResource(R.drawable.img_loyalty_hero_gr)
            "en" -> this.findViewById<ImageView>(ViewIds.heroImageView)!!.setImageResource(R.drawable.img_loyalty_hero_eng)
        }
    }

    private fun setupClickListeners() {
        // Tapping the background layout counts as a dismiss, the same as the dismiss text and the
        // close icon below.
        findViewById<ConstraintLayout>(ViewIds.backgroundLayout)!!.setOnClickListener {
            presenter.onDismissClicked()
        }
        findViewById<Button>(ViewIds.confirmButton)!!.setOnClickListener {
            presenter.onConfirmClicked()
        }
        findViewById<TextView>(ViewIds.dismissTextView)!!.setOnClickListener {
            presenter.onDismissClicked()
        }
        findViewById<ImageView>(ViewIds.closeImageView)!!.setOnClickListener {
            presenter.onDismissClicked()
        }
    }

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupClickListeners()
        // On every API level except Android 8.0 (O), the requested orientation is cleared to
        // unspecified; on O it is left untouched.
        if(android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
    }

    override fun injectDependencies() {
        presenter.attachView(this)
    }

    override fun releaseResources() {
        presenter.detachView()
    }

    companion object {
        /**
         * Launches the promo with a bare intent; handleIntent ignores its intent, so no extras are
         * passed.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, LoyaltyNotificationsPromoActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
