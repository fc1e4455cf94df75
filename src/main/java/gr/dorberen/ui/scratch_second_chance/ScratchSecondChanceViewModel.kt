/*
 * Decides where the host starts, loads the participations and sends typed or scanned codes, all
 * through the one repository. load checks a stored session with the server and emits a single
 * navigation id. refresh fills the count and the list together, or fires errorEvent. submitCode
 * and submitBarcode both go through submit, which turns the repository's result into exactly one
 * single-fire event. Every server call runs inside launchCoroutine and is wrapped in whileLoading.
 * The instance is shared by several screens, so whichever screen observes an event receives it.
 */
package gr.dorberen.ui.scratch_second_chance

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.ViewModelBase
import app.livedata.SingleLiveEvent
import gr.dorberen.R
import gr.dorberen.domain.scratch_second_chance.ScratchSecondChanceRepository
import gr.dorberen.domain.scratch_second_chance.participation.entity.ScratchParticipationEntry
import gr.dorberen.domain.scratch_second_chance.submit_codes.entity.ScratchSubmitCodesResult
import gr.dorberen.global.loading.LoadingStateHelper.whileLoading

/**
 * The activity's view model, shared by the main screen, its tabs and the scan and type-code
 * screens: where the host starts, the participations, and the outcome of each submitted code.
 */
class ScratchSecondChanceViewModel(
    private val repository: ScratchSecondChanceRepository
) : ViewModelBase() {

    /** The navigation id the host follows once: the main graph for a known session, else login. */
    val navigation = SingleLiveEvent<Int>()

    /**
     * Holds totalSubmittedEntries from the last successful refresh and stays unset until one
     * succeeds; errorEvent fires only for refresh failures, never for submissions.
     */
    private val participationCount = MutableLiveData<Int>()
    private val participations = MutableLiveData<List<ScratchParticipationEntry>>()
    private val errorEvent = SingleLiveEvent<Unit>()

    /**
     * Each submission fires exactly one of the events from here to genericError; the mapping from
     * result to event lives in submit.
     */
    val successfulScan = SingleLiveEvent<Unit>()
    val submissionError201001 = SingleLiveEvent<Unit>()
    val submissionError201002 = SingleLiveEvent<Unit>()
    val submissionError201003 = SingleLiveEvent<Unit>()
    val submissionError201004 = SingleLiveEvent<Unit>()
    val submissionError201005 = SingleLiveEvent<Unit>()
    /**
     * The _1 to _5 suffixes stand for the code-specific rejections, from INVALID_CODE through
     * ALREADY_COMMITTED_FROM_ANOTHER_PLAYER.
     */
    val submissionError201001_1 = SingleLiveEvent<Unit>()
    val submissionError201001_2 = SingleLiveEvent<Unit>()
    val submissionError201001_3 = SingleLiveEvent<Unit>()
    val submissionError201001_4 = SingleLiveEvent<Unit>()
    val submissionError201001_5 = SingleLiveEvent<Unit>()
    /** A response whose error code the app doesn't know. */
    val failedScan = SingleLiveEvent<Unit>()
    /** The request itself failed. */
    val genericError = SingleLiveEvent<Unit>()

    /** The scan screen's names for failedScan and genericError. */
    val failureScan get() = failedScan
    /**
     * This is the same object as genericError, so observing either one reports a failed request.
     */
    val submissionError201001_6 get() = genericError

    /** A stored session is checked with the server before the main screen opens. */
    fun load() {
        // Without a stored session, the login id is emitted at once and no call is made.
        if (!repository.isLocalScratchUserLoggedIn()) {
            navigation.value = R.id.toLoginFragment
            return
        }
        launchCoroutine {
            // Any exception from the fetch or from storing the user falls back to login, so a
            // token the server rejects ends at the login screen.
            navigation.value = try {
                // The fetched user is stored before the main graph id is emitted; only the fetch
                // is wrapped in whileLoading.
                repository.updateLocalScratchUser(whileLoading { repository.getScratchUserByToken() })
                R.id.toMainNavGraph
            } catch (e: Exception) {
                R.id.toLoginFragment
            }
        }
    }

    /**
     * The count and the list change only after a successful fetch; on failure both keep their
     * previous values.
     */
    fun refresh() {
        launchCoroutine {
            try {
                val participation = whileLoading { repository.getScratchParticipationResults() }
                // The count comes from the server's total rather than the list size, so the two
                // can differ.
                participationCount.value = participation.totalSubmittedEntries
                participations.value = participation.participationEntries
            } catch (e: Exception) {
                errorEvent.value = Unit
            }
        }
    }

    /**
     * The getters expose the mutable holders as read-only LiveData, so only this class writes
     * them.
     */
    fun getParticipationCount(): LiveData<Int> = participationCount

    fun getParticipations(): LiveData<List<ScratchParticipationEntry>> = participations

    fun getErrorEvent(): LiveData<Unit> = errorEvent

    fun submitCode(code: String) = submit(code)

    /**
     * A scanned barcode is submitted exactly like a typed code.
     */
    fun submitBarcode(barcode: String) = submit(barcode)

    private fun submit(code: String) {
        launchCoroutine {
            // The event is chosen first and fired once at the end, so one submission never fires
            // two events.
            val event = try {
                when (whileLoading { repository.submitScratchCode(code) }) {
                    ScratchSubmitCodesResult.SUCCESS -> successfulScan
                    ScratchSubmitCodesResult.GENERIC -> submissionError201001
                    ScratchSubmitCodesResult.INVALID_CODE -> submissionError201001_1
                    ScratchSubmitCodesResult.WINNING_CODE -> submissionError201001_2
                    ScratchSubmitCodesResult.ALREADY_SUBMITTED -> submissionError201001_3
                    ScratchSubmitCodesResult.ALREADY_COMMITTED -> submissionError201001_4
                    ScratchSubmitCodesResult.ALREADY_COMMITTED_FROM_ANOTHER_PLAYER -> submissionError201001_5
                    // For example, MORE_THAN_10_ERRORS fires submissionError201002 and
                    // PROMO_HAS_ENDED fires submissionError201004.
                    ScratchSubmitCodesResult.MORE_THAN_10_ERRORS -> submissionError201002
                    ScratchSubmitCodesResult.MORE_THAN_80_ERRORS -> submissionError201003
                    ScratchSubmitCodesResult.PROMO_HAS_ENDED -> submissionError201004
                    ScratchSubmitCodesResult.BOS_SYSTEMIC_ERROR -> submissionError201005
                    else -> failedScan
                }
            } catch (e: Exception) {
                // A thrown exception, such as a failed request, fires genericError instead of any
                // result event.
                genericError
            }
            event.value = Unit
        }
    }
}
