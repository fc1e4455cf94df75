package app.dashboard.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.jalvedor.CouponStore
import app.jalvedor.GameDataManager
import app.inbox.usecase.DeeplinkSubscriptionUseCase
import app.inbox.usecase.InboxCountUseCase
import app.inbox.usecase.StartLocpushUseCase
import app.inbox.usecase.UpdateLanguageUseCase

/**
 * Factory class to create instances of [LocpushViewModel] with the necessary use case dependencies.
 * It passes required use cases and helper classes to the ViewModel to handle business logic
 * related to push notifications, deep links, inbox counts, and game management.
 *
 * @param startLocpushUseCase Use case for starting the locpush service.
 * @param subscribeToLocpushActionsUseCase Use case for subscribing to push notification actions.
 * @param getInboxCountUseCase Use case for fetching the inbox count result.
 * @param updateLocpushLanguageUseCase Use case for updating the language for the locpush service.
 * @param gameHelper Helper class for managing game-related operations.
 * @param jalveDorHelper Helper class for managing bet slip-related operations.
 */
class LocpushViewModelFactory(
    private val startLocpushUseCase: StartLocpushUseCase,
    private val subscribeToLocpushActionsUseCase: DeeplinkSubscriptionUseCase,
    private val getInboxCountUseCase: InboxCountUseCase,
    private val updateLocpushLanguageUseCase: UpdateLanguageUseCase,
    private val gameHelper: GameDataManager,
    private val jalveDorHelper: CouponStore
) : ViewModelProvider.Factory {

    /**
     * Creates and returns an instance of the [LocpushViewModel] if the provided [modelClass]
     * is exactly that type. Otherwise, throws an [IllegalArgumentException].
     *
     * @param modelClass The class of the ViewModel to instantiate.
     * @return The newly created ViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The match is on the exact class, so subclasses or any other ViewModel fall through to
        // the exception.
        return when {
            modelClass == LocpushViewModel::class.java -> {
                // The unchecked cast to T holds because modelClass was just compared to
                // LocpushViewModel. Every dependency is passed through as it is, so the ViewModel
                // shares the factory's helper instances.
                LocpushViewModel(startLocpushUseCase, subscribeToLocpushActionsUseCase, getInboxCountUseCase, updateLocpushLanguageUseCase, gameHelper, jalveDorHelper) as T
            }
            else -> throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
