/*
 * Sends the typed SMS code and branches on the server's answer code. Success with a stored loyalty
 * token confirms a changed mobile, and success without one starts the join call. Other codes
 * report through a bus message and the page's events. All calls sit in one CompositeDisposable
 * that is cleared with the view model.
 */
package gr.dorberen.ui.loyalty.otp

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.glide.RxBus
import app.jalvedor.AppPreferences
import app.livedata.SingleLiveEvent
import gr.dorberen.R
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltySubscription
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.loyalty.otp.events.OtpCompletedEvent
import gr.dorberen.ui.loyalty.request
import gr.dorberen.utils.analytics.AnalyticsParams
import gr.dorberen.utils.events.MessageEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * Checks the SMS code: for a member it confirms the changed mobile, otherwise it joins the user with
 * the registration form's choices and keeps the member's token.
 */
class OtpViewModel(
    private val repository: LoyaltyRepository,
    private val userManager: LoyaltyUserManager,
    private val rxBus: RxBus,
    private val preferences: AppPreferences
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val wrongOtp = SingleLiveEvent<Unit>()
    private val editMobileSuccess = SingleLiveEvent<Unit>()
    private val otpVerified = SingleLiveEvent<Unit>()
    private val close = SingleLiveEvent<Unit>()

    fun wrongOtpEvent(): LiveData<Unit> = wrongOtp
    fun editMobileSuccessEvent(): LiveData<Unit> = editMobileSuccess
    fun otpVerifiedEvent(): LiveData<Unit> = otpVerified
    fun closeEvent(): LiveData<Unit> = close

    fun eventParameters(): Bundle = AnalyticsParams.create(preferences.uuid)

    fun submitOtp(phone: String?, otp: String, email: String?) {
        disposables.add(repository.postLoyaltyOtp(email, phone, otp).request(rxBus) { answer ->
            when (answer.code) {
                // The stored token decides the branch: a member with one was changing the mobile,
                // and a user without one is still registering.
                LoyaltyRepository.SUCCESS_CODE -> if (userManager.user.loyaltyToken != null) mobileChanged(phone) else join(phone, email)
                // Too many tries ends the flow: the message shows and the page is asked to close,
                // without raising wrongOtp.
                LoyaltyRepository.OTP_MAX_TIMES_ERROR_CODE -> {
                    rxBus.post(MessageEvent(R.string.loyalty_otp_max_times))
                    close.value = Unit
                }
                else -> {
                    // Every other code, unknown ones included, counts as a wrong code; close is
                    // not raised, so the page stays open.
                    wrongOtp.value = Unit
                    rxBus.post(MessageEvent(R.string.loyalty_otp_wrong))
                }
            }
        })
    }

    private fun mobileChanged(phone: String?) {
        userManager.user.phone = phone
        // The new mobile is saved with the member before the page and the bus listeners are told.
        repository.updateLoyaltyUserPrefs()
        editMobileSuccess.value = Unit
        rxBus.post(OtpCompletedEvent())
        close.value = Unit
    }

    private fun join(phone: String?, email: String?) {
        val form = userManager.tmpUser
        disposables.add(repository.postLoyaltyRegistrationJoin(true, form, email).request(rxBus) { answer ->
            if (answer.code == LoyaltyRepository.SUCCESS_CODE && answer.loyaltyToken != null) {
                userManager.user.apply {
                    loyaltyToken = answer.loyaltyToken
                    this.phone = phone
                    this.email = email
                    termsAccepted = form.termsAccepted
                    // Builds new LoyaltySubscription objects, so later edits to the form user's
                    // entries do not reach the member's list.
                    subscriptions = ArrayList(form.subscriptions.map { LoyaltySubscription(it.type, it.isSelected) })
                }
                repository.updateLoyaltyUserPrefs()
                otpVerified.value = Unit
            } else {
                rxBus.post(MessageEvent(R.string.generic_error))
            }
        })
    }

    override fun onCleared() {
        disposables.clear()
    }
}
