/*
 * Loads draw data per game id from the draws API and caches the latest list for a game in the Room
 * coupon table as a TextPair of game id and JSON. The BaseRepository path, getFreshData then
 * getLocalData, emits loading, stores the mapped API list, re-reads it from the database and
 * switches to the stored row on error. The public query methods use the API only: they pass each
 * list for game "1100" to KinoDrawsManager, re-apply winning numbers through sortDraws, and turn
 * failures into a plain error or a no-internet state based on ConnectivityManager.
 */
package gr.dorberen.data.repository;

import com.google.gson.reflect.TypeToken;

import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.model.remote.response.draws.DrawsResponse;
import gr.dorberen.data.model.remote.response.draws.LastActiveDrawResponse;
import gr.dorberen.data.network.StateWrapper;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import pair.TextPair;

import kino.KinoDrawsManager;

import timber.log.Timber;

public class DrawsRepository extends BaseRepository<TextPair> {

    /**
     * Receives each fetched list for game "1100" before sortDraws runs; set once by the
     * constructor.
     */
    private KinoDrawsManager mKinoDrawsManager;

    public DrawsRepository(KinoDrawsManager kinoDrawsManager) {
        mKinoDrawsManager = kinoDrawsManager;
    }

    /**
     * The map step runs on the io thread because it precedes observeOn, and blocks there on
     * blockingFirst until the database read emits, so the success value holds the stored row
     * rather than the raw response.
     */
    private Flowable<StateWrapper<TextPair>> fetchGameDraws(final String gameId, final String param) {
        // startWith sits before onErrorResumeNext, so a failure after loading is replaced by the
        // stored row for gameId; getLocalData(gameId) is built here when the chain is assembled,
        // and doOnError, placed after the fallback, only sees errors the fallback stream passes
        // on.
        return drawsApiInterface.getGameDraws(gameId, param)
                .subscribeOn(Schedulers.io())
                .map(draws -> {
                    Timber.tag("online").d("map");
                    // mapDraws also returns null for an empty list or a missing first game id, and
                    // storeLocal skips null, so the earlier row for that game is what gets read
                    // back.
                    if (draws != null)
                        storeLocal(mapDraws(draws));
                    // The re-read uses the requested gameId while the stored row is keyed by the
                    // first draw's own id; the new data is found only when the two match.
                    return getLocalData(gameId).blockingFirst();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .startWith(StateWrapper.<TextPair>loading(null))
                .onErrorResumeNext(getLocalData(gameId))
                .doOnError(throwable -> Timber.tag("online error").e(throwable))
                .doOnComplete(() -> Timber.tag("online").d("complete"))
                .doOnTerminate(() -> Timber.tag("online").d("terminate"));
    }

    /**
     * Only the first element decides the game id for the whole list. Example: a list whose first
     * draw has id "1100" goes to KinoDrawsManager, is re-sorted and becomes TextPair("1100", JSON
     * of all draws); if the first element is null, the list still passes through sortDraws but the
     * result is null and nothing is cached.
     */
    private TextPair mapDraws(List<DrawResponse> drawResponseList) {
        if (drawResponseList == null || drawResponseList.isEmpty()) {
            return null;
        }

        DrawResponse drawResponse = drawResponseList.get(0);
        String gameId = drawResponse != null ? drawResponse.getGameId() : null;
        if ("1100".equals(gameId)) {
            mKinoDrawsManager.updateDraws(drawResponseList);
        }
        sortDraws(gameId, drawResponseList);
        // Serialization follows sortDraws, so the stored JSON holds the re-applied winning
        // numbers.
        return gameId != null ? new TextPair(gameId, gson.toJson(drawResponseList)) : null;
    }

    /**
     * Re-applies each draw's winning numbers through updateListWinningNumbers,
     * skipping the games 2101 and 2100.
     */
    private void sortDraws(String gameId, List<DrawResponse> drawResponseList) {
        // A null gameId equals neither skipped id, so its draws are still processed; both
        // comparisons ignore case.
        if (drawResponseList != null && !"2101".equalsIgnoreCase(gameId) && !"2100".equalsIgnoreCase(gameId)) {
            for (DrawResponse drawResponse : drawResponseList) {
                if (drawResponse != null) {
                    drawResponse.updateListWinningNumbers(drawResponse.getListWinningNumbers());
                }
            }
        }
    }

    /**
     * Returns the first draw whose status is "active", or null.
     */
    public DrawResponse getActiveDraw(List<DrawResponse> drawResponseList) {
        // Null input, an empty list or no active entry all give null; with several active draws
        // the earliest in list order wins, and the status match ignores case.
        if (drawResponseList != null) {
            for (DrawResponse drawItem : drawResponseList) {
                if (drawItem != null && "active".equalsIgnoreCase(drawItem.getStatus())) {
                    return drawItem;
                }
            }
        }
        return null;
    }

    /**
     * The same drawId is sent as both ends of the id range. observeOn comes before map here, so
     * updateDraws and sortDraws run on the main thread, and the result is never cached.
     */
    public Flowable<StateWrapper<DrawsResponse>> getDrawByDrawId(String gameId, String drawId) {
        return drawsApiInterface.getDrawsForIdRange(gameId, drawId, drawId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(stringDrawResponses -> {
                    if ("1100".equals(gameId)) {
                        mKinoDrawsManager.updateDraws(stringDrawResponses.getContent());
                    }
                    sortDraws(gameId, stringDrawResponses.getContent());
                    return StateWrapper.success(stringDrawResponses);
                }).startWith(StateWrapper.<DrawsResponse>loading(null)).onErrorReturn(throwable -> {
                    // A failure becomes a plain error while the network is reported connected,
                    // otherwise noInternetError; a null network info counts as offline.
                    if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                        return StateWrapper.error(throwable, null);
                    } else {
                        return StateWrapper.noInternetError();
                    }
                });
    }

    /**
     * Searches the cached JSON for the game instead of the API and returns the first draw whose id
     * equals drawId ignoring case. No cached JSON or no match gives an error carrying an empty
     * DrawResponse, while an exception in the query or mapping gives an error with null data.
     */
    public Flowable<StateWrapper<DrawResponse>> getDrawByDrawIdLocal(@NonNull String gameId, @NonNull String drawId) {
        return db.getCouponDao().getByGameId(gameId)
                .subscribeOn(Schedulers.io())
                .map(textPair -> {
                    if (textPair.getSecond() != null) {
                        List<DrawResponse> drawResponses = new ArrayList<>();
                        // A parse failure is only logged; drawResponses stays the empty list, so
                        // the loop finds nothing and the no-match error follows.
                        try {
                            Type type = new TypeToken<List<DrawResponse>>() {
                            }.getType();
                            drawResponses = gson.fromJson(textPair.getSecond(), type);
                        } catch (Exception e) {
                            Timber.tag(DrawsRepository.class.toString()).e(e);
                        }
                        for (DrawResponse draw : drawResponses) {
                            if (draw != null) {
                                if (drawId.equalsIgnoreCase(draw.getDrawId())) {
                                    return StateWrapper.success(draw);
                                }
                            }
                        }
                    }

                    return StateWrapper.error(new Throwable(), new DrawResponse());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    return StateWrapper.error(throwable, null);
                })
                .toFlowable();
    }

    /**
     * Like getDrawByDrawId but by date: drawDate fills both ends of the date range and is sent
     * with the fixed "EET" argument; the same main-thread map and error mapping apply.
     */
    public Flowable<StateWrapper<DrawsResponse>> getDrawsByDrawDate(String gameId, String drawDate) {
        return drawsApiInterface.getDrawsForDateRange("EET", gameId, drawDate, drawDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(drawsResponse -> {
                    if ("1100".equals(gameId)) {
                        mKinoDrawsManager.updateDraws(drawsResponse.getContent());
                    }
                    sortDraws(gameId, drawsResponse.getContent());

                    return StateWrapper.success(drawsResponse);
                }).startWith(StateWrapper.<DrawsResponse>loading(null)).onErrorReturn(throwable -> {
                    if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                        return StateWrapper.error(throwable, null);
                    } else {
                        return StateWrapper.noInternetError();
                    }
                });
    }

    /**
     * Same as getDrawsByDrawDate, with limit and page passed through unchanged.
     */
    public Flowable<StateWrapper<DrawsResponse>> getDrawsByDrawDateWithPaging(String gameId, String drawDate, int limit, int page) {
        return drawsApiInterface.getDrawsForDateRangeWithPaging("EET", gameId, drawDate, drawDate, limit, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(drawsResponse -> {
                    if ("1100".equals(gameId)) {
                        mKinoDrawsManager.updateDraws(drawsResponse.getContent());
                    }
                    sortDraws(gameId, drawsResponse.getContent());

                    return StateWrapper.success(drawsResponse);
                })
                .startWith(StateWrapper.<DrawsResponse>loading(null))
                .onErrorReturn(throwable -> {
                    if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                        return StateWrapper.error(throwable, null);
                    } else {
                        return StateWrapper.noInternetError();
                    }
                });
    }

    @Override
    protected Flowable<StateWrapper<TextPair>> getFreshData(String... params) {
        // params[0] is the game id used for both the request and the cache key; params[1] goes to
        // the API as its second argument. Fewer than two params throws
        // ArrayIndexOutOfBoundsException before any stream exists.
        return fetchGameDraws(params[0], params[1]);
    }

    /**
     * Unlike the other API queries, the response is wrapped as received: no KinoDrawsManager
     * update, no sortDraws and no caching.
     */
    public Flowable<StateWrapper<LastActiveDrawResponse>> getLastDrawWithActive(String gameId, boolean onlySuccessful) {
        return drawsApiInterface.getLastAndActiveDraws(gameId, onlySuccessful)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(StateWrapper::success)
                .startWith(StateWrapper.<LastActiveDrawResponse>loading(null))
                .onErrorReturn(throwable -> {
                    if (connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected()) {
                        return StateWrapper.error(throwable, null);
                    } else {
                        return StateWrapper.noInternetError();
                    }
                });
    }

    @Override
    protected Flowable<StateWrapper<TextPair>> getLocalData(String... params) {
        // Emits the stored row for params[0] as success; a query error becomes an error with null
        // data instead of ending the stream with an error.
        return db.getCouponDao().getByGameId(params[0])
                .subscribeOn(Schedulers.io())
                .map(draws -> StateWrapper.success(draws))
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> StateWrapper.error(throwable, null))
                .toFlowable();
    }

    /**
     * Returns all draws whose status is "results".
     */
    public List<DrawResponse> getResultDraws(List<DrawResponse> drawResponseList) {
        // Never returns null: null input or no match gives an empty list, and matches keep their
        // list order.
        List<DrawResponse> resultDrawList = new ArrayList<>();
        if (drawResponseList != null) {
            for (DrawResponse drawItem : drawResponseList) {
                if (drawItem != null && "results".equalsIgnoreCase(drawItem.getStatus())) {
                    resultDrawList.add(drawItem);
                }
            }
        }
        return resultDrawList;
    }

    @Override
    protected void storeLocal(TextPair draws) {
        // Null arrives when mapDraws found nothing usable, so such fetches leave the existing row
        // for the game untouched.
        if (draws != null) {
            db.getCouponDao().insert(draws);
        }
    }

}
