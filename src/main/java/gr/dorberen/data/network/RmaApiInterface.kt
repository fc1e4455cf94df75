/*
 * Posts bets, already serialized into the single form field data, to rma.asp and returns the raw
 * Retrofit Response.
 */
package gr.dorberen.data.network

import gr.dorberen.data.model.local.ticket.RmaResponse

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RmaApiInterface {
    @POST("rma.asp")
    @FormUrlEncoded
    @JvmSuppressWildcards
    suspend fun postAllBets(
        @Field("data") bets: String
    ): Response<RmaResponse>
}
