/*
 * Drives the loyalty sign-up page. The consent checkboxes write straight into the manager's form
 * user and mirror their state in LiveData. Next asks for an SMS code and stores the mobile and
 * temporary token on the manager's user before the page moves on. The form user outlives this view
 * model: the code screen joins with it and the subscriptions page edits its list.
 */
package gr.dorberen.ui.loyalty.registration

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.glide.RxBus
import app.jalvedor.AppPreferences
import app.jalvedor.GameDataManager
import app.livedata.SingleLiveEvent
import gr.dorberen.R
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.loyalty.request
import gr.dorberen.utils.analytics.AnalyticsParams
import gr.dorberen.utils.enums.SubscriptionType
import gr.dorberen.utils.events.MessageEvent
import gr.dorberen.utils.events.SmsConsentEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * The registration form: its consents live on the manager's form user until the SMS code joins it;
 * Next asks the server to send the code to the mobile.
 */
class LoyaltyRegistrationViewModel(
    private val repository: LoyaltyRepository,
    private val userManager: LoyaltyUserManager,
    private val gameHelper: GameDataManager,
    private val rxBus: RxBus,
    private val preferences: AppPreferences
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Starts from the manager's reading of the communications consent, so a return to the page
     * shows what was already chosen.
     */
    private val informationAccepted = MutableLiveData(userManager.isInformationAccepted)
    private val termsSelected = MutableLiveData(userManager.tmpUser.termsAccepted)
    private val termsAccepted = MutableLiveData(userManager.tmpUser.termsAccepted)
    private val otp = SingleLiveEvent<Unit>()

    fun userState(): LoyaltyUserManager = userManager
    fun informationAccepted(): LiveData<Boolean> = informationAccepted
    fun termsSelected(): LiveData<Boolean> = termsSelected
    fun termsAccepted(): LiveData<Boolean> = termsAccepted
    fun otpEvent(): LiveData<Unit> = otp

    fun setInformationChecked(checked: Boolean) {
        // Only COMMUNICATIONS entries change and other types keep their selection; if there is no
        // such entry, only the LiveData moves.
        userManager.tmpUser.subscriptions.filter { it.type == SubscriptionType.COMMUNICATIONS }.forEach { it.isSelected = checked }
        informationAccepted.value = checked
    }

    fun setTermsChecked(checked: Boolean) {
        userManager.tmpUser.termsAccepted = checked
        termsSelected.value = checked
        termsAccepted.value = checked
    }

    /** The consents may have been changed on the subscriptions page that just closed. */
    fun onClosePage() {
        // Only the information consent is refreshed; the terms state stays as it was.
        informationAccepted.value = userManager.isInformationAccepted
    }

    fun onNextClicked(mobile: String) {
        disposables.add(repository.postLoyaltySendOtp(phone = mobile).request(rxBus) { answer ->
            if (answer.code == LoyaltyRepository.SUCCESS_CODE) {
                // Stored only when the server accepted the send; on a refusal the user's phone and
                // token are untouched.
                userManager.user.phone = mobile
                userManager.user.tmpToken = answer.tmpToken
                // Posted before otp fires, so bus listeners hear of the sent code before the page
                // moves on.
                rxBus.post(SmsConsentEvent())
                otp.value = Unit
            } else {
                // Too many tries gets its own message, and every other code shows the generic
                // error.
                rxBus.post(MessageEvent(if (answer.code == LoyaltyRepository.OTP_MAX_TIMES_ERROR_CODE) R.string.loyalty_otp_max_times else R.string.generic_error))
            }
        })
    }

    /** The loyalty terms page of the setup, at its privacy part when asked. */
    fun termsUrl(privacy: Boolean): String =
        gameHelper.loyaltyUi?.loyaltyTerms?.localeString.orEmpty() + if (privacy) "#anchor-privacy" else ""

    fun analyticsBundle(): Bundle = AnalyticsParams.joinParams(
        preferences.uuid, informationAccepted.value.toString(), termsAccepted.value.toString())

    fun mobileAnalytics(): Bundle = AnalyticsParams.create(preferences.uuid)

    fun emailAnalytics(): Bundle = AnalyticsParams.create(preferences.uuid)

    override fun onCleared() {
        disposables.clear()
    }
}
