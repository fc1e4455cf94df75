/*
 * Declares the Retrofit endpoints for the secure-association inbox, which sit under a separate
 * path version, and for banners. Unlike LocpushApi, the inbox results here arrive wrapped in
 * LocpushResponse, so callers unwrap the payload from that envelope. As in LocpushApi, each
 * operation has a Call variant and a suspend Kt variant. The suspend variant throws HttpException
 * on a non-2xx status. The request body types are shared with LocpushApi.
 */
package com.landevan.locpush

import com.landevan.locpush.model.DeleteInboxMessage
import com.landevan.locpush.model.GetInbox
import com.landevan.locpush.model.GetInboxCount
import com.landevan.locpush.model.MarkInboxMessageAsUnread
import com.landevan.locpush.model.ReadInboxMessage
import com.landevan.locpush.model.response.GetBannerResponse
import com.landevan.locpush.model.response.GetInboxCountResponse
import com.landevan.locpush.model.response.GetInboxResponse
import com.landevan.locpush.model.response.LocpushResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface LocpushApiSecure {
    /**
     * The body is the same GetInbox used by the per-device and by-association inbox calls.
     */
    @POST("/api/mobile/1.0.0/association_inbox/getBySecureAssociation")
    fun getInboxBySecureAssociation(
        @Body getInbox: GetInbox,
    ): Call<LocpushResponse<GetInboxResponse>>

    @POST("/api/mobile/1.0.0/association_inbox/getBySecureAssociation")
    suspend fun getInboxBySecureAssociationKt(
        @Body getInbox: GetInbox,
    ): LocpushResponse<GetInboxResponse>

    /**
     * The parameter is named getInbox but holds a GetInboxCount.
     */
    @POST("/api/mobile/1.0.0/association_inbox/countBySecureAssociation")
    fun getInboxCountBySecureAssociation(
        @Body getInbox: GetInboxCount,
    ): Call<LocpushResponse<GetInboxCountResponse>>

    @POST("/api/mobile/1.0.0/association_inbox/countBySecureAssociation")
    suspend fun getInboxCountBySecureAssociationKt(
        @Body getInbox: GetInboxCount,
    ): LocpushResponse<GetInboxCountResponse>

    /**
     * Both delete endpoints take DeleteInboxMessage. Whether one message or all are removed
     * depends only on the path.
     */
    @POST("/api/mobile/1.0.0/association_inbox/deleteAllBySecureAssociation")
    fun deleteAllInboxMessagesBySecureAssociation(
        @Body deleteAllInboxMessages: DeleteInboxMessage,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0/association_inbox/deleteAllBySecureAssociation")
    suspend fun deleteAllInboxMessagesBySecureAssociationKt(
        @Body deleteAllInboxMessages: DeleteInboxMessage,
    ): LocpushResponse<Any>

    @POST("/api/mobile/1.0.0/association_inbox/deleteBySecureAssociation")
    fun deleteInboxMessageBySecureAssociation(
        @Body deleteInboxMessage: DeleteInboxMessage,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0/association_inbox/deleteBySecureAssociation")
    suspend fun deleteInboxMessageBySecureAssociationKt(
        @Body deleteInboxMessage: DeleteInboxMessage,
    ): LocpushResponse<Any>

    @POST("/api/mobile/1.0.0/association_inbox/readBySecureAssociation")
    fun readInboxMessageBySecureAssociation(
        @Body readInboxMessage: ReadInboxMessage,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0/association_inbox/readBySecureAssociation")
    suspend fun readInboxMessageBySecureAssociationKt(
        @Body readInboxMessage: ReadInboxMessage,
    ): LocpushResponse<Any>

    @POST("/api/mobile/1.0.0/association_inbox/markAsUnreadBySecureAssociation")
    fun markInboxMessageAsUnreadBySecureAssociation(
        @Body message: MarkInboxMessageAsUnread,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0/association_inbox/markAsUnreadBySecureAssociation")
    suspend fun markInboxMessageAsUnreadBySecureAssociationKt(
        @Body message: MarkInboxMessageAsUnread,
    ): LocpushResponse<Any>

    /**
     * Banners are fetched with GET query parameters instead of a body. Retrofit omits a null limit
     * or offset from the query string, so passing null leaves paging to the server.
     */
    @GET("/api/mobile/banners")
    fun getBannersBySecureAssociation(
        @Query("lang") lang: String,
        @Query("areas") areas: String,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
    ): Call<LocpushResponse<GetBannerResponse>>

    /**
     * The parameter named campaignId is sent as the "limit" query value, not as a campaign filter.
     */
    @GET("/api/mobile/banners")
    suspend fun getBannersBySecureAssociationKt(
        @Query("lang") lang: String,
        @Query("areas") areas: String,
        @Query("limit") campaignId: Int?,
        @Query("offset") offset: Int?,
    ): LocpushResponse<GetBannerResponse>

    /**
     * Campaign-scoped inbox requests reuse the GetInbox body and return the same wrapped
     * GetInboxResponse as getInboxBySecureAssociation.
     */
    @POST("/api/mobile/1.0.0/association_inbox/getForCampaignBySecureAssociation")
    fun getInboxByCampaignId(
        @Body getInbox: GetInbox,
    ): Call<LocpushResponse<GetInboxResponse>>

    @POST("/api/mobile/1.0.0/association_inbox/getForCampaignBySecureAssociation")
    suspend fun getInboxByCampaignIdKt(
        @Body getInbox: GetInbox,
    ): LocpushResponse<GetInboxResponse>
}
