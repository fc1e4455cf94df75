/*
 * attach must run before the page reads the member: it attaches the view, then restores the stored
 * member and the migrated flag into the shared manager. detach only drops the view.
 */
package gr.dorberen.ui.redirectToOpapStore

import app.base.BasePresenter
import app.jalvedor.AppPreferences
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.base.ActivityCallbacks

/**
 * The store redirect's presenter: its page decides by the member and the member's move to the
 * store app, which attach restores from the preferences.
 */
class RedirectToOpapStorePresenter<V : ActivityCallbacks>(
    private val repository: LoyaltyRepository,
    private val preferencesHelper: AppPreferences,
    private val loyaltyUserManager: LoyaltyUserManager
) : BasePresenter<ActivityCallbacks>() {

    fun attach(view: ActivityCallbacks) {
        attachView(view)
        repository.fetchLoyaltyUserPrefs()
        // Only the stored text "true", in any letter case, counts as migrated; anything else reads
        // as false.
        loyaltyUserManager.migrated =
            preferencesHelper.getString(LoyaltyRepository.LOYALTY_USER_IS_MIGRATED).toBoolean()
    }

    fun detach() {
        detachView()
    }
}
