/*
 * Wraps three statistics endpoints into StateWrapper streams that start with a loading state; one
 * endpoint is for a single game by code. Each method takes the API's Flowable and runs the request
 * on the io scheduler. It maps replies to success on the main thread and turns any error into an
 * error state. Subscribers therefore see loading, then success or error, and the stream then
 * completes normally. The three pipelines have the same shape and differ only in endpoint and
 * response type.
 */
package gr.dorberen.data.repository;

import timber.log.Timber;

import gr.dorberen.data.model.remote.response.statistics.GameStatisticsResponse;
import gr.dorberen.data.model.remote.response.statistics.kino.TeldeRiaResponse;
import gr.dorberen.data.model.remote.response.statistics.kino.extended.TeldeRiaExtendedResponse;
import gr.dorberen.data.network.StateWrapper;
import gr.dorberen.data.network.StatisticsApiInterface;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StatisticsRepository {

    private StatisticsApiInterface mStatisticsApiInterface;

    public StatisticsRepository(StatisticsApiInterface statisticsApiInterface) {
        mStatisticsApiInterface = statisticsApiInterface;
    }

    /**
     * gameCode goes to the API unchanged. For example, a failing call gives loading, then an error
     * state carrying the thrown exception, then completion, and the complete and terminate logs
     * both run.
     */
    public Flowable<StateWrapper<GameStatisticsResponse>> fetchGameStatistics(String gameCode) {
        return mStatisticsApiInterface.getGameStatistics(gameCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    Timber.tag("online").i("map");
                    // A non-null reply becomes success; the other branch builds an error state
                    // around a new exception with no message.
                    if (response != null) {
                        return StateWrapper.success(response);
                    }
                    return StateWrapper.error(new Exception(), response);
                })
                .startWith(StateWrapper.loading(null))
                .onErrorReturn(e -> {
                    // Returning a value here replaces the error, so downstream sees a normal
                    // completion rather than onError.
                    Timber.tag("online error return").e(e);
                    return StateWrapper.error(e, null);
                })
                .doOnError(throwable -> Timber.tag("online error").e(throwable))
                .doOnComplete(() -> Timber.tag("online").i("complete"))
                .doOnTerminate(() -> Timber.tag("online").i("terminate"));
    }

    /**
     * The loading state from startWith is delivered on the subscribing thread, ahead of the
     * main-thread replies.
     */
    public Flowable<StateWrapper<TeldeRiaExtendedResponse>> fetchKinoExtendedStatistics() {
        return mStatisticsApiInterface.getKinoExtendedStatistics()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    Timber.tag("online").i("map");
                    if (response != null) {
                        return StateWrapper.success(response);
                    }
                    return StateWrapper.error(new Exception(), response);
                })
                .startWith(StateWrapper.loading(null))
                .onErrorReturn(e -> {
                    Timber.tag("online error return").e(e);
                    return StateWrapper.error(e, null);
                })
                .doOnError(throwable -> Timber.tag("online error").e(throwable))
                .doOnComplete(() -> Timber.tag("online").i("complete"))
                .doOnTerminate(() -> Timber.tag("online").i("terminate"));
    }

    /**
     * Same pipeline as the other two, without arguments, for the TeldeRiaResponse endpoint.
     */
    public Flowable<StateWrapper<TeldeRiaResponse>> fetchTeldeRia() {
        return mStatisticsApiInterface.getTeldeRia()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(response -> {
                    Timber.tag("online").i("map");
                    if (response != null) {
                        return StateWrapper.success(response);
                    }
                    return StateWrapper.error(new Exception(), response);
                })
                .startWith(StateWrapper.loading(null))
                .onErrorReturn(e -> {
                    Timber.tag("online error return").e(e);
                    return StateWrapper.error(e, null);
                })
                .doOnError(throwable -> Timber.tag("online error").e(throwable))
                .doOnComplete(() -> Timber.tag("online").i("complete"))
                .doOnTerminate(() -> Timber.tag("online").i("terminate"));
    }
}
