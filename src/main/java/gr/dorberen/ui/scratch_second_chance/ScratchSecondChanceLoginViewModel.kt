/*
 * Logs in with e-mail and password in a coroutine under the loading helper, stores the returned
 * user through the repository, and maps every outcome to one event that the page observes. The
 * remembered e-mail lives in the user manager: saveCredentials writes it and loadData offers it
 * back.
 */
package gr.dorberen.ui.scratch_second_chance

import app.base.ViewModelBase
import app.livedata.SingleLiveEvent
import gr.dorberen.data.manager.ScratchSecondChanceUserManager
import gr.dorberen.domain.scratch_second_chance.ScratchSecondChanceApiCustomException
import gr.dorberen.domain.scratch_second_chance.ScratchSecondChanceRepository
import gr.dorberen.global.loading.LoadingStateHelper.whileLoading

/** Login: the remembered e-mail, the login call and one event per refusal the API gives. */
class ScratchSecondChanceLoginViewModel(
    private val repository: ScratchSecondChanceRepository,
    private val userManager: ScratchSecondChanceUserManager
) : ViewModelBase() {

    val savedEmail = SingleLiveEvent<String>()
    val loginSuccess = SingleLiveEvent<Unit>()
    val wrongCredentials = SingleLiveEvent<Unit>()
    val resetPasswordFailure = SingleLiveEvent<Unit>()
    val userBlocked = SingleLiveEvent<Unit>()
    val userLocked = SingleLiveEvent<Unit>()
    val userInactive = SingleLiveEvent<Unit>()
    val userNotFound = SingleLiveEvent<Unit>()
    val genericError = SingleLiveEvent<Unit>()

    fun loadData() {
        // An empty saved e-mail means none was remembered, so savedEmail does not fire.
        userManager.savedEmail.takeIf { it.isNotEmpty() }?.let { savedEmail.value = it }
    }

    fun login(email: String, password: String) {
        launchCoroutine {
            val event = try {
                // The local user is updated only after a successful login; a thrown error skips
                // the update.
                repository.updateLocalScratchUser(whileLoading { repository.loginScratchUser(email, password) })
                loginSuccess
            } catch (e: ScratchSecondChanceApiCustomException) {
                // Six codes get their own events, and any other code falls back to genericError;
                // for example, 101004 fires userLocked.
                when (e.errorResponse.errorCode) {
                    USER_NOT_FOUND -> userNotFound
                    WRONG_CREDENTIALS -> wrongCredentials
                    PLAYER_IS_BLOCKED -> userBlocked
                    PLAYER_IS_LOCKED -> userLocked
                    PLAYER_IS_INACTIVE -> userInactive
                    USER_RESETTING_PASSWORD -> resetPasswordFailure
                    else -> genericError
                }
            } catch (e: Exception) {
                // Network and other unexpected failures share genericError with unknown API codes,
                // unlike on the other two screens.
                genericError
            }
            event.value = Unit
        }
    }

    fun saveCredentials(rememberMe: Boolean, email: String) {
        // Unchecking remember me stores an empty string, which loadData reads as nothing saved.
        userManager.savedEmail = if (rememberMe) email else ""
    }

    companion object {
        // The API's error codes for a refused login
        const val USER_NOT_FOUND = 101001
        const val WRONG_CREDENTIALS = 101002
        const val PLAYER_IS_BLOCKED = 101003
        const val PLAYER_IS_LOCKED = 101004
        const val PLAYER_IS_INACTIVE = 101005
        const val USER_RESETTING_PASSWORD = 101006
    }
}
