/*
 * ViewModelProvider factory that builds the registration view model from the repository, user
 * manager, game data, event bus and preferences it was constructed with. Every model it creates
 * shares those same collaborators.
 */
package gr.dorberen.ui.loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.glide.RxBus
import app.jalvedor.AppPreferences
import app.jalvedor.GameDataManager
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.loyalty.registration.LoyaltyRegistrationViewModel

/** Creates the registration form's view model. */
class LoyaltyRegistrationViewModelFactory(
    private val repository: LoyaltyRepository,
    private val userManager: LoyaltyUserManager,
    private val gameHelper: GameDataManager,
    private val rxBus: RxBus,
    private val preferences: AppPreferences
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other class throws instead of being built, so the unchecked cast below can only ever
        // return this one view model type.
        if (modelClass != LoyaltyRegistrationViewModel::class.java) throw IllegalArgumentException("Unknown ViewModel class")
        return LoyaltyRegistrationViewModel(repository, userManager, gameHelper, rxBus, preferences) as T
    }
}
