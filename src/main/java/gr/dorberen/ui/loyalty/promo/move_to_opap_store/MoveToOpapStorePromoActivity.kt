/*
 * Shows a promo card that invites the user to open a separate store app, with its content taken
 * from the loyalty UI settings in GameDataManager. initViews reads the user's stored LANGUAGE
 * preference, picks the matching title, body and button text, and loads the image with Glide. The
 * presenter is only attached and detached. Taps on the backdrop or the close button, and the back
 * key, all finish the activity, while the action button launches the store app or its download
 * page.
 */
package gr.dorberen.ui.loyalty.promo.move_to_opap_store

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.load.engine.DiskCacheStrategy
import gr.dorberen.R
import gr.dorberen.ViewIds
import gr.dorberen.ui.base.ActivityCallbacks
import gr.dorberen.ui.base.BaseActivity
import app.jalvedor.GameDataManager
import gr.dorberen.utils.image.ImagePlaceholders
import app.jalvedor.AppPreferences
import app.glide.GlideApp
import javax.inject.Inject

class MoveToOpapStorePromoActivity : BaseActivity(), ActivityCallbacks {

    @Inject
    lateinit var presenter: MoveToOpapStorePromoPresenter<*>

    @Inject
    lateinit var gameHelper: GameDataManager

    @Inject
    lateinit var preferencesHelper: AppPreferences

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MoveToOpapStorePromoActivity::class.java))
        }
    }

    override fun initViews() {
        // A null at any point in the lookups below becomes an empty string through orEmpty, so
        // missing settings leave blank views rather than failing.
        val language = preferencesHelper.getString("LANGUAGE")
        val moveToOpapStoreUiItem = gameHelper.getLoyaltyUi()?.moveToOpapStoreUiItem

        findViewById<ImageView>(ViewIds.promo_message_image)!!.let {
            // Only the first popup image is used, and with none the URL is empty.
            // DiskCacheStrategy.NONE keeps the image off disk, so it is fetched again whenever it
            // is not already in memory.
            GlideApp.with(it)
                    .load(moveToOpapStoreUiItem?.moveToOpapStorePopupImage?.firstOrNull()?.imageUrl.orEmpty())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .placeholder(ImagePlaceholders.defaultPlaceholder())
                    .into(it)
        }

        // Parsed twice: the first pass decodes escaped markup, e.g. "&lt;b&gt;Hi&lt;/b&gt;"
        // becomes "<b>Hi</b>", and the second renders it as bold.
        findViewById<TextView>(ViewIds.promo_message_title)!!.text = Html.fromHtml(Html.fromHtml(moveToOpapStoreUiItem?.moveToOpapStorePopupTitle?.getStringByLanguage(language) .orEmpty()).toString())
        // The body goes through the same two-pass parse as the title.
        findViewById<TextView>(ViewIds.promo_message_body)!!.text = Html.fromHtml(Html.fromHtml(moveToOpapStoreUiItem?.moveToOpapStorePopupBody?.getStringByLanguage(language).orEmpty()).toString())
        // Button text is set as plain text, so any markup in it is shown literally.
        findViewById<Button>(ViewIds.promo_message_action_btn)!!.text = moveToOpapStoreUiItem?.moveToOpapStorePopupButtonText?.getStringByLanguage(language).orEmpty()
    }

    fun getSubtitle(): String? = null

    override fun getTitleText(): String? = getString(R.string.user_account_title)

    fun getSecondaryTitle(): String? = null

    override fun getLogoUrl(): String? = null
    override fun getLogoPlaceholderRes(): Int = 0
    override fun getBarColor(): String? = null

    override fun getLayoutId(): Int = R.layout.activity_move_to_opap_store_promo

    fun getHeaderLayoutId(): Int = 0

    override fun getMenuResId(): Int = R.menu.user_account_menu

    override fun handleIntent(intent: Intent) {
    }

    override fun injectDependencies() {
        presenter.attachView(this)
    }

    override fun releaseResources() {
        presenter.detachView()
    }

    /**
     * Back finishes directly, with no presenter call.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initListeners()
        // As on the wheel promo, portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun initListeners() {
        findViewById<ConstraintLayout>(ViewIds.promo_message_root)!!.setOnClickListener {
            finish()
        }
        // A null listener still makes the card clickable, so taps on it do not reach the root's
        // finish handler.
        findViewById<CardView>(ViewIds.promo_message_card)!!.setOnClickListener(null)
        findViewById<ImageView>(ViewIds.closeBtn)!!.setOnClickListener {
            // Disabling first keeps a double tap from calling finish twice.
            findViewById<ImageView>(ViewIds.closeBtn)!!.isEnabled = false
            finish()
        }
        findViewById<Button>(ViewIds.promo_message_action_btn)!!.setOnClickListener {
            // The button stays disabled after the store opens, which prevents a second launch from
            // a quick double tap.
            findViewById<Button>(ViewIds.promo_message_action_btn)!!.isEnabled = false
            openOpapStore()
        }
    }

    // Opens the installed store app, or its download page when it is not installed.
    private fun openOpapStore() {
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity; in that case the download URL is opened with ACTION_VIEW.
        val launchIntent: Intent? = packageManager?.getLaunchIntentForPackage("gr.dorberen.store")
        var intent: Intent? = launchIntent
        if (intent == null) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.opap_store_download_url)))
        }
        startActivity(intent)
    }
}
