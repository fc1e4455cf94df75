/*
 * ViewModelProvider factory that builds the subscriptions view model from the repository, user
 * manager and event bus it holds. Each model it creates shares those same instances.
 */
package gr.dorberen.ui.loyalty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.glide.RxBus
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.loyalty.subscription.LoyaltySubscriptionViewModel

/** Creates the subscriptions page's view model. */
class LoyaltySubscriptionViewModelFactory(
    private val repository: LoyaltyRepository,
    private val userManager: LoyaltyUserManager,
    private val rxBus: RxBus
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Any other requested class throws, so the unchecked cast below only ever returns this
        // type.
        if (modelClass != LoyaltySubscriptionViewModel::class.java) throw IllegalArgumentException("Unknown ViewModel class")
        return LoyaltySubscriptionViewModel(repository, userManager, rxBus) as T
    }
}
