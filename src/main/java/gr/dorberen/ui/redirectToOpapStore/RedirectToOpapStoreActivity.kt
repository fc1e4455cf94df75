/*
 * Gives the base activity its layout, the user account menu and an empty title, and does nothing
 * else of its own: the intent is ignored and initViews sets nothing up. The presenter is attached
 * in injectDependencies and detached in releaseResources, so its lifetime follows those base class
 * hooks.
 */
package gr.dorberen.ui.redirectToOpapStore

import android.app.Activity
import android.content.Intent
import gr.dorberen.R
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.base.ActivityCallbacks
import gr.dorberen.ui.base.BaseActivity
import app.jalvedor.AppPreferences
import javax.inject.Inject

class RedirectToOpapStoreActivity : BaseActivity(), ActivityCallbacks {
    @Inject
    lateinit var presenter: RedirectToOpapStorePresenter<*>

    @Inject
    lateinit var preferencesHelper: AppPreferences

    @Inject
    lateinit var loyaltyUserManager: LoyaltyUserManager

    override fun handleIntent(intent: Intent) {
    }

    fun getNavigationMenuResId(): Int {
        return 0
    }

    override fun getMenuResId(): Int {
        return R.menu.user_account_menu
    }

    override fun getLogoUrl(): String? = null
    override fun getLogoPlaceholderRes(): Int = 0
    override fun getBarColor(): String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_redirect_to_opap_store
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
    }

    companion object {
        /**
         * Starts the screen with no extras, which handleIntent would ignore anyway.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, RedirectToOpapStoreActivity::class.java))
        }
    }
}
