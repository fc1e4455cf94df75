/*
 * Creates every view model the second-chance screens request. The same repository goes to each
 * one, the login view model also gets the user manager, and the shared view model takes nothing.
 */
package gr.dorberen.ui.scratch_second_chance

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import gr.dorberen.data.manager.ScratchSecondChanceUserManager
import gr.dorberen.domain.scratch_second_chance.ScratchSecondChanceRepository

/** Makes each of the second-chance screens' view models. */
class ScratchSecondChanceViewModelFactory(
    private val repository: ScratchSecondChanceRepository,
    private val userManager: ScratchSecondChanceUserManager
) : ViewModelProvider.Factory {

    /**
     * The unchecked cast holds because each branch builds exactly the class it matched.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = when (modelClass) {
        ScratchSecondChanceViewModel::class.java -> ScratchSecondChanceViewModel(repository)
        ScratchSecondChanceRegistrationViewModel::class.java -> ScratchSecondChanceRegistrationViewModel(repository)
        ScratchSecondChanceLoginViewModel::class.java -> ScratchSecondChanceLoginViewModel(repository, userManager)
        ScratchSecondChanceForgotPasswordViewModel::class.java -> ScratchSecondChanceForgotPasswordViewModel(repository)
        // Any class not listed here throws IllegalArgumentException, so a new screen's view model
        // must be added to this list.
        ScratchSecondChanceSharedViewModel::class.java -> ScratchSecondChanceSharedViewModel()
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    } as T
}
