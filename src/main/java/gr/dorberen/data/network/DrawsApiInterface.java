/*
 * Declares the Retrofit endpoints for draw results, each returning an RxJava Flowable of the
 * parsed response. For one game id, draws can be requested by date range (with or without paging),
 * by draw-id range, as the last N draws, or as the latest result together with the active draw.
 * Path values are substituted into a versioned URL template, and paging and animation flags travel
 * as query parameters.
 */
package gr.dorberen.data.network;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;

import gr.dorberen.data.model.remote.response.draws.DrawResponse;
import gr.dorberen.data.model.remote.response.draws.DrawsResponse;
import gr.dorberen.data.model.remote.response.draws.LastActiveDrawResponse;

import io.reactivex.Flowable;

import java.util.List;

public interface DrawsApiInterface {

    /**
     * The timezone value goes out as an HTTP header rather than in the path; the draw-id range
     * request below sends no such header.
     */
    @GET("draws/v3.0/{gameId}/draw-date/{fromDate}/{toDate}")
    Flowable<DrawsResponse> getDrawsForDateRange(@Header("timezone") String timeZone,
                                                 @Path("gameId") String gameId,
                                                 @Path("fromDate") String fromDate,
                                                 @Path("toDate") String toDate);


    /**
     * Uses the same URL template as the unpaged call, so the two requests differ only in the limit
     * and page query parameters appended here.
     */
    @GET("draws/v3.0/{gameId}/draw-date/{fromDate}/{toDate}")
    Flowable<DrawsResponse> getDrawsForDateRangeWithPaging(@Header("timezone") String timeZone,
                                                           @Path("gameId") String gameId,
                                                           @Path("fromDate") String fromDate,
                                                           @Path("toDate") String toDate,
                                                           @Query("limit") int limit,
                                                           @Query("page") int page);

    @GET("draws/v3.0/{gameId}/draw-id/{fromDrawId}/{toDrawId}")
    Flowable<DrawsResponse> getDrawsForIdRange(@Path("gameId") String gameId,
                                               @Path("fromDrawId") String fromDraw,
                                               @Path("toDrawId") String toDraw);

    /**
     * Here limit is a String path segment, not a query parameter, so it becomes part of the URL
     * path itself.
     */
    @GET("draws/v3.0/{gameId}/last/{limit}")
    Flowable<List<DrawResponse>> getGameDraws(@Path("gameId") String gameId, @Path("limit") String limit);

    @GET("draws/v3.0/{gameId}/last-result-and-active")
    Flowable<LastActiveDrawResponse> getLastAndActiveDraws(@Path("gameId") String gameId, @Query("includeAnimation") boolean includeAnimation);
}
