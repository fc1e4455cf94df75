package gr.dorberen.ui.loyalty.promo.move_to_opap_store

import app.base.BasePresenter
import gr.dorberen.ui.base.ActivityCallbacks

/** The store-app pop-up's presenter; the pop-up reads the loyalty setup and opens the store itself. */
class MoveToOpapStorePromoPresenter<V : ActivityCallbacks> : BasePresenter<ActivityCallbacks>()
