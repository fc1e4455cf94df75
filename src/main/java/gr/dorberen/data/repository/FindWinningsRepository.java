/*
 * Polls a remote endpoint with a serialized request until its reply stops being pending, and
 * exposes the result as a stream of StateWrapper states. fetchFindSuccess serializes the request
 * through getRequestParam on each subscription and repeats the call on a one-second delay.
 * checkPollingStatus decides both when the stream ends and which replies are hidden. Before each
 * repeat the request is switched to polling, and when the repeat cap is reached the caller's
 * PollingCallback shows a retry dialog.
 */
package gr.dorberen.data.repository;

import timber.log.Timber;

import com.google.gson.Gson;

import gr.dorberen.data.model.remote.response.scan.FindSuccessResponse;
import gr.dorberen.data.model.remote.response.scan.request.FindSuccessRequest;
import gr.dorberen.data.network.GamesInfoApiInterface;
import gr.dorberen.data.network.StateWrapper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class FindWinningsRepository {

    private GamesInfoApiInterface mGamesInfoApiInterface;
    private Gson mGson;

    public FindWinningsRepository(GamesInfoApiInterface gamesInfoApiInterface, Gson gson) {
        mGson = gson;
        mGamesInfoApiInterface = gamesInfoApiInterface;
    }

    // true once polling can stop: a non-success state or a status code other than "0"
    private boolean checkPollingStatus(StateWrapper<FindSuccessResponse> state) {
        Timber.tag("TicketsResponse").i("Start Polling");

        // A SUCCESS reply with status code "0" counts as still pending. For example, "0" gives
        // false and polling goes on, "1" gives true, and any other state gives true.
        if (StateWrapper.Status.SUCCESS == state.getStatus()) {

            return !"0".equalsIgnoreCase(state.getData().getStatusCode());
        }
        Timber.tag("TicketsResponse").i("Stop Polling");
        return true;
    }

    public interface PollingCallback {

        void showRetryDialog();
    }

    private String getRequestParam(FindSuccessRequest request) {
        return mGson.toJson(request);
    }

    /**
     * Subscribers get a loading state first, then only the first reply that is not pending.
     * takeUntil ends the stream on that reply, and filter drops the pending ones before it. Errors
     * become an error state instead of an onError.
     */
    public Flowable<StateWrapper<FindSuccessResponse>> fetchFindSuccess(final FindSuccessRequest request, PollingCallback pollingCallback) {

        // defer rebuilds the call on every repeat, so getRequestParam re-serializes the request
        // each time and picks up the setPolling change.
        return Flowable.defer(() -> mGamesInfoApiInterface.postFindSuccess(getRequestParam(request)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    Timber.tag("TicketsResponse").i("Mapping Response");
                    if (response != null) {
                        return StateWrapper.success(response);
                    }
                    return StateWrapper.error(new Exception(), response);
                })

                // repeat the request every second, at most five times, then offer a retry
                .repeatWhen(objectFlowable -> objectFlowable.map(o -> {
                    // Mutates the caller's own request object before each repeat.
                    request.setPolling();
                    return o;
                })
                        .delay(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                        .take(5)
                        .doOnComplete(() -> {
                            // Runs only when the repeat cap is reached without a final reply. The
                            // stream then completes with loading as the last state delivered.
                            pollingCallback.showRetryDialog();
                        }))

                .takeUntil((StateWrapper<FindSuccessResponse> state) -> checkPollingStatus(state))
                .filter(state -> checkPollingStatus(state))
                .startWith(StateWrapper.loading(null))
                .onErrorReturn(e -> StateWrapper.error(e, null));
    }
}
