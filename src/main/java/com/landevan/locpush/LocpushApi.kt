/*
 * Declares the Retrofit endpoints for device registration, device info, the inbox, events,
 * metadata and asset download, all under one fixed path prefix. Most operations come in pairs. The
 * Call variant is for enqueue or execute with callbacks. The suspend "Kt" variant returns the
 * response body directly and is meant for coroutine callers. The ByAssociation endpoints reuse the
 * same request types as their per-device counterparts, so only the path decides which inbox the
 * server acts on. Request bodies are serialized by whatever converter the Retrofit instance was
 * built with.
 */
package com.landevan.locpush

import com.landevan.locpush.model.CreateSecureAssociation
import com.landevan.locpush.model.DeleteInboxMessage
import com.landevan.locpush.model.Event
import com.landevan.locpush.model.GetInbox
import com.landevan.locpush.model.GetInboxCount
import com.landevan.locpush.model.MarkInboxMessageAsUnread
import com.landevan.locpush.model.Metadata
import com.landevan.locpush.model.ReadInboxMessage
import com.landevan.locpush.model.RegisterDevice
import com.landevan.locpush.model.UpdateDeviceInfo
import com.landevan.locpush.model.add_inbox_message.AddToInbox
import com.landevan.locpush.model.response.GetInboxCountResponse
import com.landevan.locpush.model.response.GetInboxResponse
import com.landevan.locpush.model.response.LocpushResponse
import com.landevan.locpush.model.response.RegisterResponse
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

internal interface LocpushApi {
    /**
     * The plain registration call, whose body carries the device data the server registers.
     */
    @POST("/api/mobile/1.0.0.alpha/device/registerDevice")
    fun registerDevice(
        @Body registerDevice: RegisterDevice,
    ): Call<RegisterResponse>

    /**
     * This posts to the same path and body type as registerDevice. The server can only tell the
     * two apart by what the RegisterDevice body contains.
     */
    @POST("/api/mobile/1.0.0.alpha/device/registerDevice")
    fun setDeviceOnline(
        @Body setDeviceOnline: RegisterDevice,
    ): Call<RegisterResponse>

    @POST("/api/mobile/1.0.0.alpha/device/updateDeviceInfo")
    fun updateDeviceInfo(
        @Body updateDeviceInfo: UpdateDeviceInfo,
    ): Call<LocpushResponse<Any>>

    /**
     * As a Retrofit suspend function returning a body type, it throws an HttpException on a
     * non-2xx status instead of returning a value. Callers must catch it, and the same holds for
     * every other Kt method here.
     */
    @POST("/api/mobile/1.0.0.alpha/device/updateDeviceInfo")
    suspend fun updateDeviceInfoKt(
        @Body updateDeviceInfo: UpdateDeviceInfo,
    ): LocpushResponse<Any>

    @POST("/api/mobile/1.0.0.alpha/device/getInbox")
    fun getInbox(
        @Body getInbox: GetInbox,
    ): Call<GetInboxResponse>

    @POST("/api/mobile/1.0.0.alpha/device/getInbox")
    suspend fun getInboxKt(
        @Body getInbox: GetInbox,
    ): GetInboxResponse

    /**
     * This takes the same GetInbox body as getInbox. The association scope comes from the path
     * alone.
     */
    @POST("/api/mobile/1.0.0.alpha/device/getInboxByAssociation")
    fun getInboxByAssociation(
        @Body getInbox: GetInbox,
    ): Call<GetInboxResponse>

    @POST("/api/mobile/1.0.0.alpha/device/getInboxByAssociation")
    suspend fun getInboxByAssociationKt(
        @Body getInbox: GetInbox,
    ): GetInboxResponse

    /**
     * The parameter is named getInbox but carries a GetInboxCount body.
     */
    @POST("/api/mobile/1.0.0.alpha/device/getInboxCount")
    fun getInboxCount(
        @Body getInbox: GetInboxCount,
    ): Call<GetInboxCountResponse>

    @POST("/api/mobile/1.0.0.alpha/device/getInboxCount")
    suspend fun getInboxCountKt(
        @Body getInbox: GetInboxCount,
    ): GetInboxCountResponse

    @POST("/api/mobile/1.0.0.alpha/device/getInboxCountByAssociation")
    fun getInboxCountByAssociation(
        @Body getInbox: GetInboxCount,
    ): Call<GetInboxCountResponse>

    @POST("/api/mobile/1.0.0.alpha/device/getInboxCountByAssociation")
    suspend fun getInboxCountByAssociationKt(
        @Body getInbox: GetInboxCount,
    ): GetInboxCountResponse

    /**
     * Deleting all messages uses the same DeleteInboxMessage type as the single delete at
     * deleteInboxMessage, so the path decides how much is removed.
     */
    @POST("/api/mobile/1.0.0.alpha/device/deleteAllInboxMessages")
    fun deleteAllInboxMessages(
        @Body deleteAllInboxMessages: DeleteInboxMessage,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0.alpha/device/deleteAllInboxMessages")
    suspend fun deleteAllInboxMessagesKt(
        @Body deleteAllInboxMessages: DeleteInboxMessage,
    ): LocpushResponse<Any>

    /**
     * The path segment is deleteAllInboxByAssociation, which differs from the method name. Edit
     * the string, not the name, to change the endpoint.
     */
    @POST("/api/mobile/1.0.0.alpha/device/deleteAllInboxByAssociation")
    fun deleteAllInboxMessagesByAssociation(
        @Body deleteAllInboxMessages: DeleteInboxMessage,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0.alpha/device/deleteAllInboxByAssociation")
    suspend fun deleteAllInboxMessagesByAssociationKt(
        @Body deleteAllInboxMessages: DeleteInboxMessage,
    ): LocpushResponse<Any>

    @POST("/api/mobile/1.0.0.alpha/device/deleteInboxMessage")
    fun deleteInboxMessage(
        @Body deleteInboxMessage: DeleteInboxMessage,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0.alpha/device/deleteInboxMessage")
    suspend fun deleteInboxMessageKt(
        @Body deleteInboxMessage: DeleteInboxMessage,
    ): LocpushResponse<Any>

    @POST("/api/mobile/1.0.0.alpha/device/deleteInboxByAssociation")
    fun deleteInboxMessageByAssociation(
        @Body deleteInboxMessage: DeleteInboxMessage,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0.alpha/device/deleteInboxByAssociation")
    suspend fun deleteInboxMessageByAssociationKt(
        @Body deleteInboxMessage: DeleteInboxMessage,
    ): LocpushResponse<Any>

    /**
     * Reading is sent as a separate request with its own ReadInboxMessage body.
     */
    @POST("/api/mobile/1.0.0.alpha/device/readInboxMessage")
    fun readInboxMessage(
        @Body readInboxMessage: ReadInboxMessage,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0.alpha/device/readInboxMessage")
    suspend fun readInboxMessageKt(
        @Body readInboxMessage: ReadInboxMessage,
    ): LocpushResponse<Any>

    @POST("/api/mobile/1.0.0.alpha/device/readInboxByAssociation")
    fun readInboxMessageByAssociation(
        @Body readInboxMessage: ReadInboxMessage,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0.alpha/device/readInboxByAssociation")
    suspend fun readInboxMessageByAssociationKt(
        @Body readInboxMessage: ReadInboxMessage,
    ): LocpushResponse<Any>

    @POST("/api/mobile/1.0.0.alpha/device/markInboxMessageAsUnread")
    fun markInboxMessageAsUnread(
        @Body message: MarkInboxMessageAsUnread,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0.alpha/device/markInboxMessageAsUnread")
    suspend fun markInboxMessageAsUnreadKt(
        @Body message: MarkInboxMessageAsUnread,
    ): LocpushResponse<Any>

    /**
     * The server path is markInboxByAssociationAsUnread, with the words in a different order from
     * the method name.
     */
    @POST("/api/mobile/1.0.0.alpha/device/markInboxByAssociationAsUnread")
    fun markInboxMessageAsUnreadByAssociation(
        @Body message: MarkInboxMessageAsUnread,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0.alpha/device/markInboxByAssociationAsUnread")
    suspend fun markInboxMessageAsUnreadByAssociationKt(
        @Body message: MarkInboxMessageAsUnread,
    ): LocpushResponse<Any>

    /**
     * Unlike most endpoints here, addToInbox has no suspend counterpart.
     */
    @POST("/api/mobile/1.0.0.alpha/device/addToInbox")
    fun addToInbox(
        @Body addToInbox: AddToInbox,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0.alpha/device/uploadEvents")
    fun uploadEvents(
        @Body eventList: List<@JvmSuppressWildcards Event>,
    ): Call<ResponseBody>

    /**
     * This returns a raw ResponseBody, which callers must consume or close.
     */
    @POST("/api/mobile/1.0.0.alpha/device/uploadMetadata")
    fun uploadMetadata(
        @Body metadata: Metadata,
    ): Call<ResponseBody>

    @GET
    fun downloadAsset(@Url path: String): Call<ResponseBody>

    /**
     * The blocking and suspend variants both post the same Credentials body to one path.
     */
    @POST("/api/mobile/1.0.0.alpha/device/associateUuidWithCredentials")
    fun associateUuidWithCredentials(
        @Body credentials: Credentials,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0.alpha/device/associateUuidWithCredentials")
    suspend fun associateUuidWithCredentialsKt(
        @Body credentials: Credentials,
    ): LocpushResponse<Any>

    /**
     * The method name says associateUuidWithJwt, but the path is associateUuidUsingJwt.
     */
    @POST("/api/mobile/1.0.0.alpha/device/associateUuidUsingJwt")
    fun associateUuidWithJwt(
        @Body association: CreateSecureAssociation,
    ): Call<LocpushResponse<Any>>

    @POST("/api/mobile/1.0.0.alpha/device/associateUuidUsingJwt")
    suspend fun associateUuidWithJwtKt(
        @Body association: CreateSecureAssociation,
    ): LocpushResponse<Any>
}
