/*
 * One factory for four view models. create matches the requested class exactly and passes each
 * model only the collaborators it takes: only LoyaltyViewModel gets the context, only OtpViewModel
 * the preferences, and only LoyaltyThankYouViewModel the game data.
 */
package gr.dorberen.ui.loyalty

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.glide.RxBus
import app.jalvedor.AppPreferences
import app.jalvedor.GameDataManager
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.loyalty.edit.LoyaltyDetailsEditViewModel
import gr.dorberen.ui.loyalty.otp.OtpViewModel
import gr.dorberen.ui.loyalty.thank.LoyaltyThankYouViewModel

/** Creates the view models of the SMS code, thank-you, details and wheel screens. */
class LoyaltyViewModelFactory(
    private val context: Context,
    private val repository: LoyaltyRepository,
    private val userManager: LoyaltyUserManager,
    private val gameHelper: GameDataManager,
    private val rxBus: RxBus,
    private val preferences: AppPreferences
) : ViewModelProvider.Factory {

    /**
     * The when compares classes by equality, so a subclass of a listed model falls to else and
     * throws. The single cast after the when covers every branch, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        OtpViewModel::class.java -> OtpViewModel(repository, userManager, rxBus, preferences)
        LoyaltyThankYouViewModel::class.java -> LoyaltyThankYouViewModel(repository, userManager, gameHelper, rxBus)
        LoyaltyDetailsEditViewModel::class.java -> LoyaltyDetailsEditViewModel(repository, userManager, rxBus)
        LoyaltyViewModel::class.java -> LoyaltyViewModel(context, repository, userManager)
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    } as T
}
