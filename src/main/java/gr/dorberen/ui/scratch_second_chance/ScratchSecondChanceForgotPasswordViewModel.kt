/*
 * Runs the reset request in a coroutine under the loading helper. The outcome becomes exactly one
 * of five events: success, one of two named refusals, any other API refusal, or any other failure.
 */
package gr.dorberen.ui.scratch_second_chance

import app.base.ViewModelBase
import app.livedata.SingleLiveEvent
import gr.dorberen.domain.scratch_second_chance.ScratchSecondChanceApiCustomException
import gr.dorberen.domain.scratch_second_chance.ScratchSecondChanceRepository
import gr.dorberen.global.loading.LoadingStateHelper.whileLoading

/** Forgot password: asks the API to send the reset e-mail. */
class ScratchSecondChanceForgotPasswordViewModel(
    private val repository: ScratchSecondChanceRepository
) : ViewModelBase() {

    val successEvent = SingleLiveEvent<Unit>()
    val userResetNotAllowedEvent = SingleLiveEvent<Unit>()
    val userNotFoundEvent = SingleLiveEvent<Unit>()
    /** The API refused the reset for another reason. */
    val genericErrorEvent = SingleLiveEvent<Unit>()
    /** The request itself failed. */
    val unexpectedErrorEvent = SingleLiveEvent<Unit>()

    fun sendResetEmail(email: String) {
        launchCoroutine {
            val event = try {
                whileLoading { repository.forgotPasswordScratchUser(email) }
                successEvent
            } catch (e: ScratchSecondChanceApiCustomException) {
                when (e.errorResponse.errorCode) {
                    // The not-found code comes from the login view model's constants, so both
                    // screens compare against the same value.
                    ScratchSecondChanceLoginViewModel.USER_NOT_FOUND -> userNotFoundEvent
                    USER_RESET_NOT_ALLOWED -> userResetNotAllowedEvent
                    else -> genericErrorEvent
                }
            } catch (e: Exception) {
                // This catch comes after the API exception's, so only failures that are not API
                // refusals land here.
                unexpectedErrorEvent
            }
            // Set once after the try, so each request fires exactly one event.
            event.value = Unit
        }
    }

    companion object {
        /** The API's error code for an account whose password may not be reset. */
        const val USER_RESET_NOT_ALLOWED = 101008
    }
}
