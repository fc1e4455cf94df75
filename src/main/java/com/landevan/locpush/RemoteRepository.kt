/*
 * Wraps the LocpushApi endpoints for device registration, UUID association, inbox reads and
 * writes, event and metadata upload, and asset download. Most operations come in two forms: a
 * callback form that enqueues a Retrofit Call, and an internal suspend form that calls the
 * matching "Kt" endpoint directly. Callback forms go through enqueueWithCallback, which turns an
 * HTTP error status, a transport error or a missing body into onFailure. enqueueWithCompletable
 * builds on that and drops the body, so a Completable only learns whether the call finished.
 * downloadAsset repeats the same checks inline because it returns a stream paired with its key
 * rather than a parsed body.
 */
package com.landevan.locpush

import androidx.core.util.Pair
import com.landevan.locpush.AssetDownloader.AssetKey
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
import java.io.InputStream
import retrofit2.Call
import retrofit2.Response

/**
 * Holds no state except the injected api, so every call is independent and the methods can be
 * called in any order.
 */
internal class RemoteRepository(mLocpushApi: LocpushApi) {

    private val api: LocpushApi = mLocpushApi

    // Enqueues the call and reports transport errors, unsuccessful responses and empty bodies as failures.
    private fun <T> enqueueWithCallback(
        call: Call<T>,
        callback: Callback<T>,
        tag: String
    ) {
        // Both callbacks run asynchronously after this method returns, so callers must not expect
        // a result when the call to this method ends.
        call.enqueue(object : retrofit2.Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                // isSuccessful is true only for 2xx statuses. Any other status is turned into a
                // throwable by Utils.extractThrowable, and this path does not log, unlike
                // onFailure below.
                if (!response.isSuccessful) {
                    val throwable = Utils.extractThrowable(response)
                    callback.onFailure(throwable)
                    return
                }
                // Retrofit gives a null body for a successful response with no content, for
                // example a 204. That case is reported as a failure carrying the tag, so a
                // Completable wrapped by enqueueWithCompletable also fails on an empty 2xx reply.
                response.body()?.let { body ->
                    callback.onSuccess(body)
                } ?: run {
                    callback.onFailure(NullPointerException("Locpush: Body is null ($tag)"))
                }
            }

            // Reached on network or conversion errors and when the Call is cancelled. The error is
            // logged under the tag, then passed on unchanged.
            override fun onFailure(call: Call<T>, t: Throwable) {
                Logger.exception(tag, t)
                callback.onFailure(t)
            }
        })
    }

    /**
     * Adapts a body-typed Callback to a Completable by ignoring the body. Completion still
     * requires the non-null body check in enqueueWithCallback to pass.
     */
    private fun <T> enqueueWithCompletable(
        call: Call<T>,
        completable: Completable,
        tag: String
    ) {
        // The tag is passed through only so failures are logged and named by operation.
        enqueueWithCallback(call, object : Callback<T> {
            override fun onSuccess(`object`: T) {
                completable.onComplete()
            }

            override fun onFailure(throwable: Throwable) {
                completable.onError(throwable)
            }
        }, tag)
    }

    /**
     * Callback form. Success or failure is reported only through the completable, and no Call is
     * returned, so the request cannot be cancelled.
     */
    fun associateUuidWithCredentials(credentials: Credentials, completable: Completable) {
        enqueueWithCompletable(
            call = api.associateUuidWithCredentials(credentials),
            completable = completable,
            tag = "associateUuidWithCredentials"
        )
    }

    /**
     * Suspend form. Nothing here catches or logs, so any error from the api call reaches the
     * coroutine caller as an exception.
     */
    internal suspend fun associateUuidWithCredentials(credentials: Credentials) {
        api.associateUuidWithCredentialsKt(credentials)
    }

    fun associateUuidJwt(association: CreateSecureAssociation, completable: Completable) {
        enqueueWithCompletable(
            call = api.associateUuidWithJwt(association),
            completable = completable,
            tag = "associateUuidWithCredentials"
        )
    }

    internal suspend fun associateUuidJwt(association: CreateSecureAssociation) {
        api.associateUuidWithJwtKt(association)
    }

    // Clearing goes through the same JWT association endpoint.
    fun clearAssociations(association: CreateSecureAssociation, completable: Completable) {
        enqueueWithCompletable(
            call = api.associateUuidWithJwt(association),
            completable = completable,
            tag = "clearAssociations"
        )
    }

    /**
     * Suspend form of clearing, sending the association to the same endpoint as associateUuidJwt.
     */
    internal suspend fun clearAssociations(association: CreateSecureAssociation) {
        api.associateUuidWithJwtKt(association)
    }

    fun getInbox(
        getInbox: GetInbox,
        callback: Callback<GetInboxResponse>
    ): Call<GetInboxResponse> {
        // The Call is created first and then enqueued, so the same object can be returned for the
        // caller to cancel.
        val call = api.getInbox(getInbox)
        enqueueWithCallback(call, callback, "getInbox")
        // Cancelling the returned Call ends in the onFailure path, so the callback still receives
        // a failure and the cancellation is logged.
        return call
    }

    /**
     * Returns the parsed body directly. For a non-2xx status, Retrofit's suspend support throws
     * instead of returning.
     */
    internal suspend fun getInbox(getInbox: GetInbox): GetInboxResponse {
        return api.getInboxKt(getInbox)
    }

    /**
     * Same flow as getInbox, but against the association-based endpoint. The request type is
     * shared, so the caller chooses the variant.
     */
    fun getInboxByAssociation(
        getInbox: GetInbox,
        callback: Callback<GetInboxResponse>
    ): Call<GetInboxResponse> {
        val call = api.getInboxByAssociation(getInbox)
        enqueueWithCallback(call, callback, "getInboxByAssociation")
        return call
    }

    internal suspend fun getInboxByAssociation(getInbox: GetInbox): GetInboxResponse {
        return api.getInboxByAssociationKt(getInbox)
    }

    fun getInboxCount(
        getInboxCount: GetInboxCount,
        callback: Callback<GetInboxCountResponse>
    ): Call<GetInboxCountResponse> {
        // Same create, enqueue and return sequence as getInbox, with the count response as the
        // body.
        val call = api.getInboxCount(getInboxCount)
        enqueueWithCallback(call, callback, "getInboxCount")
        return call
    }

    internal suspend fun getInboxCount(getInboxCount: GetInboxCount): GetInboxCountResponse {
        return api.getInboxCountKt(getInboxCount)
    }

    fun getInboxCountByAssociation(
        getInboxCount: GetInboxCount,
        callback: Callback<GetInboxCountResponse>
    ): Call<GetInboxCountResponse> {
        val call = api.getInboxCountByAssociation(getInboxCount)
        enqueueWithCallback(call, callback, "getInboxCountByAssociation")
        return call
    }

    internal suspend fun getInboxCountByAssociation(getInboxCount: GetInboxCount): GetInboxCountResponse {
        return api.getInboxCountByAssociationKt(getInboxCount)
    }

    fun deleteInboxMessage(
        deleteInboxMessage: DeleteInboxMessage,
        completable: Completable
    ): Call<LocpushResponse<Any>> {
        // The LocpushResponse envelope is discarded by enqueueWithCompletable, so any status it
        // carries is not inspected. Only the HTTP status and the non-null body decide the outcome.
        val call = api.deleteInboxMessage(deleteInboxMessage)
        enqueueWithCompletable(call, completable, "deleteInboxMessage")
        return call
    }

    internal suspend fun deleteInboxMessage(deleteInboxMessage: DeleteInboxMessage) {
        api.deleteInboxMessageKt(deleteInboxMessage)
    }

    fun deleteInboxMessageByAssociation(
        deleteInboxMessage: DeleteInboxMessage,
        completable: Completable
    ): Call<LocpushResponse<Any>> {
        val call = api.deleteInboxMessageByAssociation(deleteInboxMessage)
        enqueueWithCompletable(call, completable, "deleteInboxMessageByAssociation")
        return call
    }

    internal suspend fun deleteInboxMessageByAssociation(deleteInboxMessage: DeleteInboxMessage) {
        api.deleteInboxMessageByAssociationKt(deleteInboxMessage)
    }

    fun deleteAlInboxMessages(
        deleteAllInboxMessages: DeleteInboxMessage,
        completable: Completable
    ): Call<LocpushResponse<Any>> {
        // The method name differs from the api method it calls. Callers use deleteAlInboxMessages
        // as spelled.
        val call = api.deleteAllInboxMessages(deleteAllInboxMessages)
        enqueueWithCompletable(call, completable, "deleteAlInboxMessages")
        return call
    }

    internal suspend fun deleteAlInboxMessages(deleteAllInboxMessages: DeleteInboxMessage) {
        api.deleteAllInboxMessagesKt(deleteAllInboxMessages)
    }

    fun deleteAllInboxMessagesByAssociation(
        deleteAllInboxMessages: DeleteInboxMessage,
        completable: Completable
    ): Call<LocpushResponse<Any>> {
        // Uses the same DeleteInboxMessage request type as the single-message delete. The chosen
        // endpoint decides whether one message or all are removed.
        val call = api.deleteAllInboxMessagesByAssociation(deleteAllInboxMessages)
        enqueueWithCompletable(call, completable, "deleteAllInboxMessagesByAssociation")
        return call
    }

    internal suspend fun deleteAllInboxMessagesByAssociation(deleteAllInboxMessages: DeleteInboxMessage) {
        api.deleteAllInboxMessagesByAssociationKt(deleteAllInboxMessages)
    }

    fun markInboxMessageAsUnread(
        markInboxMessageAsUnread: MarkInboxMessageAsUnread,
        completable: Completable
    ): Call<LocpushResponse<Any>> {
        // Returns the Call so a pending mark-as-unread can be cancelled, which the Completable
        // then sees as an error.
        val call = api.markInboxMessageAsUnread(markInboxMessageAsUnread)
        enqueueWithCompletable(call, completable, "markInboxMessageAsUnread")
        return call
    }

    internal suspend fun markInboxMessageAsUnread(markedMessageAsUnread: MarkInboxMessageAsUnread) {
        api.markInboxMessageAsUnreadKt(markedMessageAsUnread)
    }

    fun markInboxMessageAsUnreadByAssociation(
        markInboxMessageAsUnread: MarkInboxMessageAsUnread,
        completable: Completable
    ): Call<LocpushResponse<Any>> {
        val call = api.markInboxMessageAsUnreadByAssociation(markInboxMessageAsUnread)
        enqueueWithCompletable(call, completable, "markInboxMessageAsUnreadByAssociation")
        return call
    }

    internal suspend fun markInboxMessageAsUnreadByAssociation(markedMessageAsUnread: MarkInboxMessageAsUnread) {
        api.markInboxMessageAsUnreadByAssociationKt(markedMessageAsUnread)
    }

    fun readInboxMessage(
        readInboxMessage: ReadInboxMessage,
        completable: Completable
    ): Call<LocpushResponse<Any>> {
        // The body is discarded here as well. Only the HTTP status and a present body decide
        // whether the completable completes.
        val call = api.readInboxMessage(readInboxMessage)
        enqueueWithCompletable(call, completable, "readInboxMessage")
        return call
    }

    internal suspend fun readInboxMessage(readInboxMessage: ReadInboxMessage) {
        api.readInboxMessageKt(readInboxMessage)
    }

    fun readInboxMessageByAssociation(
        readInboxMessage: ReadInboxMessage,
        completable: Completable
    ): Call<LocpushResponse<Any>> {
        val call = api.readInboxMessageByAssociation(readInboxMessage)
        enqueueWithCompletable(call, completable, "readInboxMessageByAssociation")
        return call
    }

    internal suspend fun readInboxMessageByAssociation(readInboxMessage: ReadInboxMessage) {
        api.readInboxMessageByAssociationKt(readInboxMessage)
    }

    /**
     * No suspend counterpart exists here for adding to the inbox, and the Call is not returned.
     */
    fun addToInbox(addToInbox: AddToInbox, completable: Completable) {
        enqueueWithCompletable(
            call = api.addToInbox(addToInbox),
            completable = completable,
            tag = "addToInbox"
        )
    }

    /**
     * The whole list goes in one request, so one failure fails every event in it. An empty list is
     * still sent.
     */
    fun uploadEvents(eventList: List<Event>, completable: Completable) {
        enqueueWithCompletable(
            call = api.uploadEvents(eventList),
            completable = completable,
            tag = "uploadEvents"
        )
    }

    /**
     * Uses the Callback form rather than a Completable because the caller needs the
     * RegisterResponse body.
     */
    fun registerDevice(registerDevice: RegisterDevice, callback: Callback<RegisterResponse>) {
        enqueueWithCallback(
            call = api.registerDevice(registerDevice),
            callback = callback,
            tag = "registerDevice"
        )
    }

    /**
     * Takes a RegisterDevice payload but sends it to the online endpoint.
     */
    fun setDeviceOnline(setDeviceOnline: RegisterDevice, completable: Completable) {
        enqueueWithCompletable(
            call = api.setDeviceOnline(setDeviceOnline),
            completable = completable,
            tag = "SetDeviceOnline"
        )
    }

    fun updateDeviceInfo(updateDeviceInfo: UpdateDeviceInfo, completable: Completable) {
        enqueueWithCompletable(
            call = api.updateDeviceInfo(updateDeviceInfo),
            completable = completable,
            tag = "updateDeviceInfo"
        )
    }

    internal suspend fun updateDeviceInfo(updateDeviceInfo: UpdateDeviceInfo) {
        api.updateDeviceInfoKt(updateDeviceInfo)
    }

    /**
     * Fire-and-forget upload. The outcome is reported only through the completable.
     */
    fun uploadMetadata(metadata: Metadata, completable: Completable) {
        enqueueWithCompletable(
            call = api.uploadMetadata(metadata),
            completable = completable,
            tag = "uploadMetadata"
        )
    }

    /**
     * Builds the request from asset.url only. The whole key is paired with the result, so the
     * caller can tell which asset a stream belongs to when several downloads run at once.
     */
    fun downloadAsset(asset: AssetKey, callback: Callback<Pair<AssetKey, InputStream>>) {
        api.downloadAsset(asset.url)
            .enqueue(object : retrofit2.Callback<okhttp3.ResponseBody> {
                override fun onResponse(
                    call: Call<okhttp3.ResponseBody>,
                    response: Response<okhttp3.ResponseBody>
                ) {
                    // Same status check as enqueueWithCallback, repeated because this Call returns
                    // a raw ResponseBody rather than a model type.
                    if(!response.isSuccessful) {
                        val throwable = Utils.extractThrowable(response)
                        callback.onFailure(throwable)
                        return
                    }

                    // The stream is handed over unread and still tied to the response. The
                    // callback receiver owns it and must consume and close it to release the
                    // connection.
                    response.body()?.let { body ->
                        val result = Pair(asset, body.byteStream())
                        callback.onSuccess(result)
                    } ?: run {
                        callback.onFailure(NullPointerException("Locpush: Body is null (downloadAsset)"))
                    }
                }

                // Logged under "DownloadAsset" rather than the lowercase tag used in the null-body
                // message above.
                override fun onFailure(call: Call<okhttp3.ResponseBody>, t: Throwable) {
                    Logger.exception("DownloadAsset", t)
                    callback.onFailure(t)
                }
            })
    }
}
