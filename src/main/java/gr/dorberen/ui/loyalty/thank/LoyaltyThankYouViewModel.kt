/*
 * Fills the welcome page from the game data manager's loyalty setup. When the user answers the
 * subscribe offer, it sends that choice for every channel and mirrors it on the stored member.
 * subscriptionChecked changes only after the server accepts, so the page's checkbox follows the
 * server's answer.
 */
package gr.dorberen.ui.loyalty.thank

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.glide.RxBus
import app.jalvedor.GameDataManager
import gr.dorberen.R
import gr.dorberen.data.model.remote.response.loyalty.user.LoyaltySubscription
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.managers.loyalty.LoyaltyUserManager
import gr.dorberen.ui.loyalty.request
import gr.dorberen.utils.events.MessageEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * The welcome after joining: the setup's thank-you text and loyalty banner, and for a member who
 * chose no channel the offer to subscribe to all of them.
 */
class LoyaltyThankYouViewModel(
    private val repository: LoyaltyRepository,
    val userSession: LoyaltyUserManager,
    private val gameHelper: GameDataManager,
    private val rxBus: RxBus
) : ViewModel() {

    private val disposables = CompositeDisposable()
    val subscriptionChecked = MutableLiveData<Boolean>()
    /** The title's HTML and the image's URL. */
    val thankYouContent = MutableLiveData<Pair<String, String>>()

    fun loadThankYou() {
        val loyaltyUi = gameHelper.loyaltyUi
        // Missing setup parts become empty strings, and only the first banner's image is used; for
        // example, three banners still give one URL.
        thankYouContent.value = Pair(
            loyaltyUi?.thankYouText?.localeString.orEmpty(),
            loyaltyUi?.loyaltyBanner?.firstOrNull()?.imageUrl.orEmpty())
    }

    fun setRememberSubscription(subscribe: Boolean) {
        disposables.add(repository.postLoyaltySubscription(true, null, subscribe).request(rxBus) { answer ->
            if (answer.code == LoyaltyRepository.SUCCESS_CODE) {
                // Every existing subscription keeps its type and takes the chosen value; a member
                // with no subscriptions keeps an empty list.
                userSession.user.subscriptions = ArrayList(userSession.user.subscriptions.map { LoyaltySubscription(it.type, subscribe) })
                repository.updateLoyaltyUserPrefs()
                subscriptionChecked.value = subscribe
            } else {
                rxBus.post(MessageEvent(R.string.generic_error))
            }
        })
    }

    override fun onCleared() {
        disposables.clear()
    }
}
