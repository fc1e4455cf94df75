/*
 * Presenter of the loyalty host screen. On attach it binds the view first and then asks the
 * repository to fetch the member's preferences; detach only unbinds the view.
 */
package gr.dorberen.ui.loyalty

import app.base.BasePresenter
import gr.dorberen.data.repository.LoyaltyRepository
import gr.dorberen.ui.base.ActivityCallbacks

/** The loyalty host's presenter: the screens it shows start from the member stored on the device. */
class LoyaltyPresenter<V : ActivityCallbacks>(private val repository: LoyaltyRepository) : BasePresenter<ActivityCallbacks>() {

    fun attach(view: ActivityCallbacks) {
        attachView(view)
        repository.fetchLoyaltyUserPrefs()
    }

    fun detach() {
        detachView()
    }
}
