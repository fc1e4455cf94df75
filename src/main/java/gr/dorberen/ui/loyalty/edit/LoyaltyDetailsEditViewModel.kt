/*
 * Holds the details screen's state. informationAccepted mirrors the news consent, and one-shot
 * events tell the screen to open the code page, close, or show the saved e-mail. Every server call
 * goes through request, which supplies the loading overlay and the failure messages. Even so, each
 * answer's code is checked before any state changes, and a success updates the local member and
 * then runs updateLoyaltyUserPrefs where needed. All calls are held in disposables and dropped in
 * onCleared.
 */
package gr.dorberen.ui.loyalty.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.glide.RxBus
import app.livedata.SingleLiveEvent
import gr.dorberen.R
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.loyalty.request
import gr.dorberen.utils.enums.SubscriptionType
import gr.dorberen.utils.events.MessageEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * The member's details: a new mobile is confirmed by an SMS code, a new e-mail and the news consent
 * are saved on the server at once.
 */
class LoyaltyDetailsEditViewModel(
    private val repository: LoyaltyRepository,
    private val userManager: LoyaltyUserManager,
    private val rxBus: RxBus
) : ViewModel() {

    private val disposables = CompositeDisposable()
    val openOtpEvent = SingleLiveEvent<String>()
    val informationAccepted = MutableLiveData<Boolean>()
    val closeEvent = SingleLiveEvent<Unit>()
    val emailUpdatedEvent = SingleLiveEvent<String>()

    /**
     * Returns the manager itself, so the screen reads the member's current state directly rather
     * than through LiveData.
     */
    fun loyaltyState(): LoyaltyUserManager = userManager

    fun loadLoyaltyDetails() {
        repository.fetchLoyaltyUserPrefs()
        informationAccepted.value = userManager.isInformationAccepted
    }

    fun setInformationAccepted(accepted: Boolean) {
        // If the member has no COMMUNICATIONS subscription, nothing is sent and
        // informationAccepted keeps its old value, so a switch the user flipped is not reverted
        // here.
        val communications = userManager.user.subscriptions.firstOrNull { it.type == SubscriptionType.COMMUNICATIONS } ?: return
        // informationAccepted is written only after a success code. A failed call or a rejected
        // code leaves the old value in place.
        disposables.add(repository.postLoyaltySubscription(true, communications, accepted).request(rxBus) { answer ->
            if (answer.code == LoyaltyRepository.SUCCESS_CODE) {
                repository.updateLoyaltyUserPrefs()
                informationAccepted.value = accepted
            } else {
                rxBus.post(MessageEvent(R.string.generic_error))
            }
        })
    }

    /** The subscriptions page that just closed may have changed the consent. */
    fun handleClosePage() {
        informationAccepted.value = userManager.isInformationAccepted
    }

    fun continueRegistration() {
        closeEvent.value = Unit
    }

    fun updateMobile(mobile: String) {
        disposables.add(repository.postLoyaltySendOtp(phone = mobile).request(rxBus) { answer ->
            if (answer.code == LoyaltyRepository.SUCCESS_CODE) {
                // The tmpToken from the send-code answer is stored on the member before
                // openOtpEvent fires, so it is already in place when the code screen opens.
                userManager.user.tmpToken = answer.tmpToken
                openOtpEvent.value = mobile
            } else {
                // Reaching the code-send limit gets its own message; any other non-success code
                // shows the generic error.
                rxBus.post(MessageEvent(if (answer.code == LoyaltyRepository.OTP_MAX_TIMES_ERROR_CODE) R.string.loyalty_otp_max_times else R.string.generic_error))
            }
        })
    }

    /** The e-mail is saved through the edit request of the OTP call, which carries no code for it. */
    fun updateEmail(email: String) {
        disposables.add(repository.postLoyaltyOtp(email = email, otp = null).request(rxBus) { answer ->
            if (answer.code == LoyaltyRepository.SUCCESS_CODE) {
                // The local e-mail changes only after the server accepts it.
                // updateLoyaltyUserPrefs then runs, and the screen is told the new address.
                userManager.user.email = email
                repository.updateLoyaltyUserPrefs()
                emailUpdatedEvent.value = email
            } else {
                rxBus.post(MessageEvent(R.string.generic_error))
            }
        })
    }

    override fun onCleared() {
        disposables.clear()
    }
}
