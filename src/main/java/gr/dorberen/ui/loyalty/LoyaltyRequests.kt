/*
 * Subscribes to a repository Flowable and wraps the subscription in loading-overlay events on
 * RxBus. doFinally hides the overlay when the stream completes, fails or is disposed, and every
 * emitted state is routed by its status.
 */
package gr.dorberen.ui.loyalty

import android.view.View
import app.glide.RxBus
import gr.dorberen.R
import gr.dorberen.data.network.StateWrapper
import gr.dorberen.utils.events.LoadingEvent
import gr.dorberen.utils.events.MessageEvent
import gr.dorberen.utils.events.WifiSettingsEvent
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

/**
 * Runs a loyalty call of LoyaltyRepository with the loading overlay of LoyaltyActivity shown, and
 * hands the server's answer to [onAnswer]; a failed call runs [onFailure], or without one asks for
 * the Wi-Fi settings when there is no connection and shows the generic error otherwise.
 */
internal fun <T> Flowable<StateWrapper<T>>.request(rxBus: RxBus, onFailure: (() -> Unit)? = null, onAnswer: (T) -> Unit): Disposable =
    doOnSubscribe { rxBus.post(LoadingEvent(View.VISIBLE)) }
        .doFinally { rxBus.post(LoadingEvent(View.GONE)) }
        .subscribe { state ->
            when (state.status) {
                // A SUCCESS state hands its data to onAnswer. Every other status, not only
                // NO_INTERNET, takes the failure branch below. There, a given onFailure replaces
                // the posted event, because its Unit result stops the elvis.
                StateWrapper.Status.SUCCESS -> onAnswer(state.data)
                else -> onFailure?.invoke() ?: rxBus.post(
                    if (state.status == StateWrapper.Status.NO_INTERNET) WifiSettingsEvent() else MessageEvent(R.string.generic_error))
            }
        }
