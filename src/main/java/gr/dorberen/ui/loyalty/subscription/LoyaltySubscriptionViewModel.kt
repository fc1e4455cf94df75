/*
 * Branches on the stored loyalty token. Without one, the toggles only replace the form user's list
 * and succeed at once. With one, they are sent through the join call and copied to the member only
 * on a success code. The page hears the outcome as saveSuccess or saveError.
 */
package gr.dorberen.ui.loyalty.subscription

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.glide.RxBus
import app.livedata.SingleLiveEvent
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltySubscription
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltyUser
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.loyalty.request
import io.reactivex.disposables.CompositeDisposable

/**
 * Saves the subscription toggles: a member's go to the server, the registration form's stay on the
 * form user until it joins.
 */
class LoyaltySubscriptionViewModel(
    private val repository: LoyaltyRepository,
    private val userManager: LoyaltyUserManager,
    private val rxBus: RxBus
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val saveSuccess = SingleLiveEvent<Unit>()
    private val saveError = SingleLiveEvent<Unit>()

    fun session(): LoyaltyUserManager = userManager
    fun saveSuccess(): LiveData<Unit> = saveSuccess
    fun saveError(): LiveData<Unit> = saveError

    fun saveSubscriptions(subscriptions: ArrayList<LoyaltySubscription>) {
        // No token means the user is still registering, and OtpViewModel's join later sends this
        // list.
        if (userManager.user.loyaltyToken == null) {
            userManager.tmpUser.subscriptions = subscriptions
            saveSuccess.value = Unit
            return
        }
        // The request body is a blank LoyaltyUser that carries only the new subscriptions, and the
        // e-mail is passed as null.
        val changed = LoyaltyUser().apply { this.subscriptions = subscriptions }
        // Unlike the other calls through request here, this one also passes a lambda that raises
        // saveError.
        disposables.add(repository.postLoyaltyRegistrationJoin(true, changed, null).request(rxBus, { saveError.value = Unit }) { answer ->
            if (answer.code == LoyaltyRepository.SUCCESS_CODE) {
                // Stores the caller's list object itself, then saves the member.
                userManager.user.subscriptions = subscriptions
                repository.updateLoyaltyUserPrefs()
                saveSuccess.value = Unit
            } else {
                saveError.value = Unit
            }
        })
    }

    override fun onCleared() {
        disposables.clear()
    }
}
