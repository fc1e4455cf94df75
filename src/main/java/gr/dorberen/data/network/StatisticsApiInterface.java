/*
 * Declares Retrofit GETs for statistics: per-game statistics for a given game id, plus two fixed
 * custom-statistics endpoints, kinoStats and kinoStats3, each mapped to its own response type.
 */
package gr.dorberen.data.network;

import retrofit2.http.GET;
import retrofit2.http.Path;

import gr.dorberen.data.model.remote.response.statistics.GameStatisticsResponse;
import gr.dorberen.data.model.remote.response.statistics.kino.TeldeRiaResponse;
import gr.dorberen.data.model.remote.response.statistics.kino.extended.TeldeRiaExtendedResponse;

import io.reactivex.Flowable;

public interface StatisticsApiInterface {

    @GET("games/v1.0/{gameId}/statistics")
    Flowable<GameStatisticsResponse> getGameStatistics(@Path("gameId") String gameId);

    @GET("games/v1.0/custom-statistics/kinoStats")
    Flowable<TeldeRiaResponse> getTeldeRia();

    @GET("games/v1.0/custom-statistics/kinoStats3")
    Flowable<TeldeRiaExtendedResponse> getKinoExtendedStatistics();
}
