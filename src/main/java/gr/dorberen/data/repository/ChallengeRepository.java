/*
 * Posts challenge and challenge-progress requests to GamesInfoApiInterface and exposes each reply
 * as a Flowable of StateWrapper. Both methods turn the request into a JSON string with the shared
 * Gson, run the network call on the io scheduler, deliver on the Android main thread and wrap each
 * emission with StateWrapper.success. Errors are logged and then passed on to the subscriber.
 */
package gr.dorberen.data.repository;

import com.google.gson.Gson;

import gr.dorberen.data.model.remote.response.challenges.progress.request.ChallengeProgressRequest;
import gr.dorberen.data.model.remote.response.challenges.progress.response.ChallengeProgressResponse;
import gr.dorberen.data.model.remote.response.challenges.request.ChallengeRequest;
import gr.dorberen.data.model.remote.response.challenges.response.ChallengeResponse;
import gr.dorberen.data.network.GamesInfoApiInterface;
import gr.dorberen.data.network.StateWrapper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class ChallengeRepository {

    private Gson mGson;
    private GamesInfoApiInterface mGamesInfoApiInterface;

    /**
     * Package-private, so instances come from ChallengeRepository_Factory or from other code in
     * this package.
     */
    ChallengeRepository(GamesInfoApiInterface gamesInfoApiInterface,
                        Gson gson) {

        mGson = gson;
        mGamesInfoApiInterface = gamesInfoApiInterface;
    }

    public Flowable<StateWrapper<ChallengeResponse>> fetchChallenges(ChallengeRequest request) {
        // The API method receives a String, so the request becomes JSON text here, before the call
        // is made.
        String body = mGson.toJson(request);

        // Nothing is sent until someone subscribes. subscribeOn moves the request to the io
        // scheduler, and because map comes after observeOn, the wrapping and logging run on the
        // main thread. doOnError only logs, so the error still ends the stream for the subscriber
        // rather than becoming a StateWrapper.
        return mGamesInfoApiInterface.postUdidForChallenges(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(StateWrapper::success)
                .doOnError(throwable -> Timber.tag("online error").d(throwable.getMessage()))
                .doOnComplete(() -> Timber.tag("online").d("complete"));
    }

    public Flowable<StateWrapper<ChallengeProgressResponse>> postChallengeProgress(
            ChallengeProgressRequest request) {
        String body = mGson.toJson(request);

        // Same chain as fetchChallenges, with the progress request's JSON as the body.
        return mGamesInfoApiInterface.postChallengeProgress(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(StateWrapper::success)
                .doOnError(throwable -> Timber.tag("online error").d(throwable.getMessage()))
                .doOnComplete(() -> Timber.tag("online").d("complete"));
    }

}
