/*
 * Keeps the four consent rows as LiveData that start unchecked and change only through the
 * toggles, then registers in a coroutine under the loading helper. register takes every value as a
 * parameter rather than reading this state, so the page passes the row states itself. Each request
 * ends in exactly one of four events.
 */
package gr.dorberen.ui.scratch_second_chance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ViewModelBase
import app.livedata.SingleLiveEvent
import gr.dorberen.domain.scratch_second_chance.ScratchSecondChanceApiCustomException
import gr.dorberen.domain.scratch_second_chance.ScratchSecondChanceRepository
import gr.dorberen.global.loading.LoadingStateHelper.whileLoading

/** Registration: the consent rows' states and the registration call. */
class ScratchSecondChanceRegistrationViewModel(
    private val repository: ScratchSecondChanceRepository
) : ViewModelBase() {

    private val terms = MutableLiveData(false)
    private val marketing = MutableLiveData(false)
    private val opapServices = MutableLiveData(false)
    private val hlServices = MutableLiveData(false)
    private val success = SingleLiveEvent<Unit>()
    private val emailExists = SingleLiveEvent<Unit>()
    private val error = SingleLiveEvent<Unit>()
    private val errorDialog = SingleLiveEvent<Unit>()

    fun termsAcceptedState(): LiveData<Boolean> = terms
    fun marketingAccepted(): LiveData<Boolean> = marketing
    fun opapServicesAccepted(): LiveData<Boolean> = opapServices
    fun hlServicesAccepted(): LiveData<Boolean> = hlServices
    fun registrationSuccess(): LiveData<Unit> = success
    fun emailAlreadyExists(): LiveData<Unit> = emailExists
    /** The API refused the registration for another reason. */
    fun registrationError(): LiveData<Unit> = error
    /** The request itself failed. */
    fun registrationErrorDialog(): LiveData<Unit> = errorDialog

    fun toggleOffers(accepted: Boolean) {
        // The offers toggle writes the state that the page reads through termsAcceptedState.
        terms.value = accepted
    }

    fun toggleMarketing(accepted: Boolean) {
        marketing.value = accepted
    }

    /** The communication row sets both of its service rows. */
    fun toggleCommunication(accepted: Boolean) {
        // Sets both rows to the same value; for example, turning communication on checks both rows
        // even if one was off.
        opapServices.value = accepted
        hlServices.value = accepted
    }

    fun toggleOpapServices(accepted: Boolean) {
        opapServices.value = accepted
    }

    fun toggleHlServices(accepted: Boolean) {
        hlServices.value = accepted
    }

    fun register(
        name: String, surname: String, email: String, password: String,
        offers: Boolean, marketing: Boolean, opapServices: Boolean, hlServices: Boolean
    ) {
        launchCoroutine {
            val event = try {
                whileLoading {
                    repository.registerScratchUser(name, surname, email, password, offers, marketing, opapServices, hlServices)
                }
                success
            } catch (e: ScratchSecondChanceApiCustomException) {
                // Only EMAIL_EXISTS gets its own event, and every other API code raises
                // registrationError.
                if (e.errorResponse.errorCode == EMAIL_EXISTS) emailExists else error
            } catch (e: Exception) {
                // This catch comes after the API exception's, so only failures that are not API
                // refusals reach the error dialog.
                errorDialog
            }
            // Set once after the try, so each call fires exactly one event.
            event.value = Unit
        }
    }

    companion object {
        /** The API's error code for an e-mail already registered. */
        const val EMAIL_EXISTS = 101007
    }
}
