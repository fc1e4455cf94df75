/*
 * Runs the user profile screen as a list whose data comes from a presenter. initViews attaches the
 * ProfileAdapter, routes row clicks to presenter.onProfileItemClick and asks for the rows; the
 * presenter answers through the ProfileView callbacks (showProfileItems, showFavoriteGame,
 * displayFavoriteStore) and the ProfileNavigator ones (open*, call*, showStoreOnMap). The
 * presenter is attached in injectDependencies and detached in releaseResources, and onResume asks
 * for the favourite store again on every return. Most navigation methods log an analytics event
 * first and then dial, open a map, or start another activity or a web view.
 */
package gr.dorberen.ui.account.profile

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.jalvedor.AnalyticsLogger
import app.jalvedor.GameDataManager
import app.profile.ProfileAdapter
import app.profile.ProfileNavigator
import app.profile.ProfilePresenter
import app.profile.ProfileView
import adapters.ListAdapter
import app.util.EmailSender
import app.util.PhoneDialer
import gr.dorberen.R
import gr.dorberen.data.model.remote.response.dashboard.games.GameUI
import gr.dorberen.data.model.remote.response.stores.Store
import gr.dorberen.ui.account.betslips.StoredCouponsActivity
import gr.dorberen.ui.account.games.ChooseGamesActivity
import gr.dorberen.ui.account.settings.SettingsActivity
import gr.dorberen.ui.base.BaseActivity
import gr.dorberen.ui.dashboard.DashboardActivity
import gr.dorberen.ui.stores.StoresActivity
import gr.dorberen.ui.webview.WebViewActivity
import gr.dorberen.utils.enums.ProfileType
import gr.dorberen.utils.manager.LinearLayoutWrapperManager

class ProfileActivity : BaseActivity(), ProfileView, ProfileNavigator {

    override fun getLayoutId(): Int {
        return R.layout.activity_profile
    }

    override fun getTitleText(): String {
        return getString(R.string.user_account_title)
    }

    /**
     * A retry repeats only the favourite store request, not the profile item list.
     */
    override fun onRetry() {
        presenter.callFavoriteStore()
    }

    /**
     * presenter is lateinit and is not set here, so it must be assigned before this runs;
     * otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    override fun injectDependencies() {
        presenter.attachView(this)
    }

    override fun releaseResources() {
        presenter.detachView()
    }

    override fun handleIntent(intent: Intent?) {}

    /**
     * Both lateinit fields are assigned outside this class; gameHelper is read only in
     * openTermsOfUse.
     */
    lateinit var presenter: ProfilePresenter

    lateinit var gameHelper: GameDataManager

    override fun initViews() {
        mTitleView?.setTextColor(ContextCompat.getColor(this, R.color.white))
        // The !! throws if the layout has no view with this id.
        with(findViewById<RecyclerView>(R.id.profile_lv)!!) {
            layoutManager = LinearLayoutWrapperManager(this@ProfileActivity)
            // The qualified this is needed because inside with a bare adapter would resolve to the
            // RecyclerView's own adapter property.
            adapter = this@ProfileActivity.adapter
        }
        // Every clicked item is cast to ProfileType, so an item of any other type throws
        // ClassCastException.
        adapter.setOnItemClickListener { view, adapter, item, position ->
            onProfileTypeClicked(this, view, adapter, item as ProfileType, position)
        }
        presenter.loadProfileItems()
    }

    /**
     * Property initializers run during construction, so the adapter exists before any lifecycle
     * callback, even though it is declared below initViews.
     */
    private val adapter = ProfileAdapter(this)

    override fun onDeleteStore() {
        presenter.removeFavoriteStore()
    }

    override fun openContactUs() {
        EmailSender.sendEmail(this, "info@support.example")
    }

    override fun callHelpLine() {
        AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "CALL_1444")
        PhoneDialer.call(this, "5550")
    }

    override fun callPhoneNumber(number: String) {
        AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "FAVORITE_STORE_CALL")
        PhoneDialer.call(this, number)
    }

    override fun showStoreOnMap(lat: Double?, lon: Double?) {
        AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "STORES")
        PhoneDialer.showOnMap(this, lat, lon)
    }

    override fun onStoreDetails() {
        presenter.showFavoriteStoreLocation()
    }

    override fun onChangeStore() {
        StoresActivity.launch(this)
    }

    /**
     * The favourite-store row and the change-store action open the same store list.
     */
    override fun openFavouriteStore() = onChangeStore()

    override fun openFavouriteGame() {
        AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "SETTINGS_FAVOURITE_GAME")
        ChooseGamesActivity.start(this, "SPLASH", 0L)
    }

    override fun openSettings() {
        AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "SETTINGS")
        SettingsActivity.start(this, R.xml.settings_graph)
    }

    override fun openSavedSlips() {
        AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "SAVED_TICKETS")
        StoredCouponsActivity.launch(this, "saved")
    }

    override fun openScannedSlips() {
        AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "SCANNED_TICKETS")
        StoredCouponsActivity.launch(this, "scanned")
    }

    override fun openPrivacyPolicy() {
        AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "PRIVACY_POLICY")
        WebViewActivity.start(this, getString(R.string.privacy_policy_url),
                getString(R.string.privacy_policy_title), null, true)
    }

    override fun openTermsOfUse() {
        AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "TERMS_OF_USE")
        // An empty termsText falls back to the bundled string resource; either value is passed to
        // WebViewActivity as its first content argument.
        if (gameHelper.termsText.isNotEmpty()) WebViewActivity.start(this, gameHelper.termsText,
                getString(R.string.terms_title), null, true)
        else WebViewActivity.start(this, getString(R.string.pincode_terms_of_use_text),
                getString(R.string.terms_title), null, true)
    }

    override fun openPlayResponsibly() {
        val url = getString(R.string.responsible_game_url_cy)
        openResponsiblePlay(url)
    }

    /**
     * Newlines in the title are replaced with spaces so it shows on a single line in the web view
     * bar.
     */
    fun openResponsiblePlay(url: String) {
        AnalyticsLogger.logEventPlaceholder(this, "GENERAL", "PLAY_RESPONSIBLE")
        val title = getString(R.string.responsible_play).replace("\n", " ")
        WebViewActivity.start(this, url, title, null, true)
    }

    /**
     * The game is set before setItems so that rows bound for the new list already see it.
     */
    override fun showProfileItems(profileTypes: List<ProfileType>, gameUI: GameUI?) {
        adapter.game = gameUI
        adapter.setItems(profileTypes)
    }

    override fun getLogoUrl(): String? {
        return null
    }

    override fun getLogoPlaceholderRes(): Int {
        return 0
    }

    override fun getBarColor(): String? {
        return null
    }

    override fun getMenuResId(): Int {
        return 0
    }

    /**
     * Only request code 1 with RESULT_OK is handled, and only the six listed GAME_ID values reach
     * the presenter. For example "2100" calls selectFavoriteGame("2100"), while "9999", a missing
     * extra or null data does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1 -> when (resultCode) {
                Activity.RESULT_OK -> data?.getStringExtra("GAME_ID")?.let { gameId ->
                    when (gameId) {
                        "1100", "2100", "2101", "5103", "5104", "5106" -> presenter.selectFavoriteGame(gameId)
                    }
                }
            }
        }
    }

    /**
     * After refreshing only the favourite-game row, this also navigates to the dashboard.
     */
    override fun showFavoriteGame(gameUI: GameUI?) {
        adapter.game = gameUI
        adapter.notifyProfileTypeChanged(ProfileType.FAVOURITE_GAME)
        DashboardActivity.launch(this)
    }

    /**
     * A null store is stored as well, and only the favourite-store row is refreshed.
     */
    override fun displayFavoriteStore(favoriteStore: Store?) {
        adapter.store = favoriteStore
        adapter.notifyProfileTypeChanged(ProfileType.FAVOURITE_STORE)
    }

    override fun onResume() {
        super.onResume()
        AnalyticsLogger.trackScreenPlaceholder(this, "MY_PROFILE")
        presenter.showFavoriteStore()
    }

    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, ProfileActivity::class.java)
            activity.startActivity(intent)
        }

        /**
         * Only the item is forwarded; the view, adapter and position arguments are not used.
         */
        private fun onProfileTypeClicked(activity: ProfileActivity, view: View, adapter: ListAdapter<*>,
                                         item: ProfileType, position: Int) {
            activity.presenter.onProfileItemClick(item)
        }
    }
}
