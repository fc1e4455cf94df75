/*
 * Declares Retrofit calls for game configuration: a GET of the rules JSON, a GET of the UI game
 * setup, and a POST to the ticket endpoint.
 */
package gr.dorberen.data.network;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

import gr.dorberen.data.model.remote.response.dashboard.GameRulesResponse;
import gr.dorberen.data.model.remote.response.dashboard.GameSetupResponse;
import gr.dorberen.data.model.remote.response.scan.FindSuccessResponse;

import io.reactivex.Flowable;

public interface GamesInfoApiInterface {

    @GET("rules.json")
    Flowable<GameRulesResponse> getGameRulesConfiguration();

    @GET("games.asp")
    Flowable<GameSetupResponse> getUIConfiguration();

    /**
     * FormUrlEncoded makes data a form field in the request body rather than a URL parameter.
     */
    @POST("ticket.asp")
    @FormUrlEncoded
    Flowable<FindSuccessResponse> postFindSuccess(@Field("data") String data);
}
