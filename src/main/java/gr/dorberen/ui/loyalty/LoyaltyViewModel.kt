/*
 * Loads the wheel's sector images off the main thread, claims a prize in a coroutine, and starts
 * the spin only on the server's success code. Results reach the screen as single-shot events, and
 * navigation requests are posted for the screen to follow. Rx work is held in disposables and
 * coroutine work in scope, and onCleared ends both; the discard call belongs to neither.
 */
package gr.dorberen.ui.loyalty

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import app.glide.GlideApp
import app.livedata.SingleLiveEvent
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.domain.loyalty.wheel_prize.WheelPrize
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The wheel of fortune: draws the sectors' images, claims the prize the server decided before the
 * wheel turns, and gives it up when the member leaves before spinning.
 */
class LoyaltyViewModel(
    private val context: Context,
    private val repository: LoyaltyRepository,
    private val userManager: LoyaltyUserManager
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so a later spinWheel can
     * still run. Dispatchers.Main lets the launch set LiveData values directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /** One image per sector, null where its picture could not be loaded. */
    val wheelPrizeImages = SingleLiveEvent<List<Bitmap?>>()
    val wheelPrizesError = SingleLiveEvent<Unit>()
    val spinStarted = SingleLiveEvent<Unit>()
    val wonPrizeError = SingleLiveEvent<Unit>()
    val navigationAction = SingleLiveEvent<NavDirections>()

    fun setWheelPrizes(wheelPrizes: List<WheelPrize>) {
        // All images are fetched one after another inside one callable, so the list keeps the
        // prizes' order and size. A single image that fails becomes null, so wheelPrizesError
        // fires only for errors outside the image loads.
        disposables.add(Single.fromCallable { wheelPrizes.map { image(it.picture) } }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ wheelPrizeImages.value = it }, { wheelPrizesError.value = Unit }))
    }

    private fun image(url: String?): Bitmap? = try {
        // submit().get() blocks until the bitmap is ready, which is why setWheelPrizes runs this
        // on the io scheduler. Any exception from the load becomes null.
        GlideApp.with(context).asBitmap().load(url).submit().get() as Bitmap?
    } catch (e: Exception) {
        null
    }

    fun spinWheel(prizeId: String) {
        scope.launch {
            val answer = repository.postClaimPrize(userManager.user.loyaltyToken, prizeId)
            // A null answer and any code other than the success code both raise wonPrizeError.
            // SUCCESS_CODE is converted to Int before it is compared with answer.code.
            if (answer?.code == LoyaltyRepository.SUCCESS_CODE.toInt()) spinStarted.value = Unit else wonPrizeError.value = Unit
        }
    }

    /** Not tied to this view model: the screen closes right after asking. */
    fun discardSpin(prizeId: String) {
        repository.postDiscardPrize(userManager.user.loyaltyToken.orEmpty(), prizeId).subscribe()
    }

    fun navigateTo(action: NavDirections) {
        navigationAction.value = action
    }

    /**
     * Clearing disposables stops a pending image load from posting, and cancelling scope cancels a
     * claim still in flight, so no event fires after the screen is gone.
     */
    override fun onCleared() {
        disposables.clear()
        scope.cancel()
    }
}
