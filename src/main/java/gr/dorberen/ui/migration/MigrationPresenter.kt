/*
 * attach attaches the view, then loads the stored member and the migrated flag into the shared
 * manager, so it must run before openAppForMigration sends the screen on. detach only drops the
 * view.
 */
package gr.dorberen.ui.migration

import app.base.BasePresenter
import app.jalvedor.AppPreferences
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.managers.loyalty.LoyaltyUserManager

/**
 * The migration screen's presenter: on attach it restores the stored member and whether the
 * member has moved to the store app (the preference LOYALTY_USER_IS_MIGRATED), which the screen
 * picks its graph by.
 */
class MigrationPresenter<V : MigrationView>(
    private val repository: LoyaltyRepository,
    private val preferencesHelper: AppPreferences,
    private val loyaltyUserManager: LoyaltyUserManager
) : BasePresenter<MigrationView>() {

    fun attach(view: MigrationView) {
        attachView(view)
        repository.fetchLoyaltyUserPrefs()
        // Only the stored text "true", in any letter case, reads as migrated; anything else reads
        // as false.
        loyaltyUserManager.migrated =
            preferencesHelper.getString(LoyaltyRepository.LOYALTY_USER_IS_MIGRATED).toBoolean()
    }

    fun detach() {
        detachView()
    }

    /** The member's state is restored on attach, so the screen goes on to its graph. */
    fun openAppForMigration() {
        view?.hideProgressAndNavigate()
    }
}
