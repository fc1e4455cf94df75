package com.landevan.locpush

import com.landevan.locpush.model.DeleteInboxMessage
import com.landevan.locpush.model.GetBanner
import com.landevan.locpush.model.GetInbox
import com.landevan.locpush.model.GetInboxCount
import com.landevan.locpush.model.MarkInboxMessageAsUnread
import com.landevan.locpush.model.ReadInboxMessage
import com.landevan.locpush.model.response.GetBannerResponse
import com.landevan.locpush.model.response.GetInboxCountResponse
import com.landevan.locpush.model.response.GetInboxResponse
import com.landevan.locpush.model.response.LocpushResponse
import retrofit2.Call
import retrofit2.Response

/**
 * Each operation comes in two forms. The callback form enqueues a Retrofit call and returns it.
 * The suspend form calls the matching Kt endpoint and returns or throws directly.
 */
internal class RemoteRepositorySecure(private val mLocpushApiSecure: LocpushApiSecure) {

    /**
     * Get the banners of the device linked by secure association.
     */
    fun getBannerBySecureAssociation(
        getBanner: GetBanner,
        callback: Callback<GetBannerResponse>
    ): Call<LocpushResponse<GetBannerResponse>> {
        val call = mLocpushApiSecure.getBannersBySecureAssociation(
            getBanner.language,
            getBanner.areas,
            getBanner.limit,
            getBanner.offset
        )
        enqueueCallback(
            call = call,
            callback = callback,
            tag = "getBannerBySecureAssociation"
        )
        // The returned Call is already enqueued. The caller may cancel it, but a Retrofit Call
        // runs only once, so enqueueing or executing it again throws IllegalStateException.
        return call
    }

    /**
     * Get banner of the device linked by secure association
     * @param getBanner params to get banner
     */
    internal suspend fun getBannerBySecureAssociation(getBanner: GetBanner): GetBannerResponse {
        // A null data field becomes a NullPointerException, so callers of the suspend form never
        // see a null response.
        return mLocpushApiSecure.getBannersBySecureAssociationKt(
            getBanner.language,
            getBanner.areas,
            getBanner.limit,
            getBanner.offset
        ).data ?: throw NullPointerException("Couldn't parse the data from the server.")
    }

    /**
     * Mark message as read
     * @param readInboxMessage message data to read
     * @param completable result of action
     */
    fun readInboxMessageBySecureAssociation(
        readInboxMessage: ReadInboxMessage,
        completable: Completable
    ): Call<LocpushResponse<Any>> {
        val call = mLocpushApiSecure.readInboxMessageBySecureAssociation(readInboxMessage)
        enqueueCompletable(
            call = call,
            completable = completable,
            tag = "readInboxMessageBySecureAssociation"
        )
        return call
    }

    /**
     * Mark message as read
     * @param readInboxMessage message data to read
     */
    internal suspend fun readInboxMessageBySecureAssociation(readInboxMessage: ReadInboxMessage) {
        // The response is discarded. Only an exception thrown by the API call reaches the caller.
        mLocpushApiSecure.readInboxMessageBySecureAssociationKt(readInboxMessage)
    }

    /**
     * Get the inbox of the device linked by secure association.
     */
    fun getInboxBySecureAssociation(
        getInbox: GetInbox,
        callback: Callback<GetInboxResponse>
    ): Call<LocpushResponse<GetInboxResponse>> {
        val call = mLocpushApiSecure.getInboxBySecureAssociation(getInbox)
        enqueueCallback(
            call = call,
            callback = callback,
            tag = "getInboxBySecureAssociation"
        )
        return call
    }

    /**
     * Get the inbox of the device linked by secure association.
     * @param getInbox the association of device to send the inbox messages.
     */
    internal suspend fun getInboxBySecureAssociation(getInbox: GetInbox): GetInboxResponse {
        return mLocpushApiSecure.getInboxBySecureAssociationKt(getInbox).data
            ?: throw NullPointerException("Couldn't parse the data from the server.")
    }

    /**
     * Get the count inbox of the device linked by secure association.
     * @param getInboxCount the association of device to get the count of the inbox messages.
     */
    fun getInboxCountBySecureAssociation(
        getInboxCount: GetInboxCount,
        callback: Callback<GetInboxCountResponse>
    ): Call<LocpushResponse<GetInboxCountResponse>> {
        val call = mLocpushApiSecure.getInboxCountBySecureAssociation(getInboxCount)
        enqueueCallback(
            call = call,
            callback = callback,
            tag = "getInboxCountBySecureAssociation"
        )
        return call
    }

    /**
     * Get the count inbox of the device linked by secure association.
     * @param getInboxCount the association of device to get the count of the inbox messages.
     */
    internal suspend fun getInboxCountBySecureAssociation(getInboxCount: GetInboxCount): GetInboxCountResponse {
        return mLocpushApiSecure.getInboxCountBySecureAssociationKt(getInboxCount).data
            ?: throw NullPointerException("Couldn't parse the data from the server.")
    }

    /**
     * Mark the message as unread
     * @param markInboxMessageAsUnread message to mark as unread
     * @param completable result of mark the message as unread
     */
    fun markInboxMessageAsUnreadBySecureAssociation(
        markInboxMessageAsUnread: MarkInboxMessageAsUnread,
        completable: Completable
    ): Call<LocpushResponse<Any>> {
        val call = mLocpushApiSecure.markInboxMessageAsUnreadBySecureAssociation(markInboxMessageAsUnread)
        enqueueCompletable(
            call = call,
            completable = completable,
            tag = "markInboxMessageAsUnreadBySecureAssociation"
        )
        return call
    }

    /**
     * Mark the message as unread
     * @param markedMessageAsUnread message to mark as unread
     */
    internal suspend fun markInboxMessageAsUnreadBySecureAssociation(markedMessageAsUnread: MarkInboxMessageAsUnread) {
        mLocpushApiSecure.markInboxMessageAsUnreadBySecureAssociationKt(markedMessageAsUnread)
    }

    /**
     * Find by campaignId the message inside your inbox
     * @param getInbox find the inbox messages by campaignId
     * @param callback result of campaignId message
     */
    fun getInboxByCampaignId(
        getInbox: GetInbox,
        callback: Callback<GetInboxResponse>
    ): Call<LocpushResponse<GetInboxResponse>> {
        val call = mLocpushApiSecure.getInboxByCampaignId(
            getInbox
        )
        enqueueCallback(
            call = call,
            callback = callback,
            tag = "getInboxByCampaignId"
        )
        return call
    }

    /**
     * Find by campaignId the message inside your inbox
     * @param getInbox find the inbox messages by campaignId
     * @return the message response of the campaignId
     */
    internal suspend fun getInboxByCampaignId(
        getInbox: GetInbox
    ) = mLocpushApiSecure.getInboxByCampaignIdKt(getInbox)
        .data
        ?: throw NullPointerException(
            "Couldn't parse the data from the server."
        )

    /**
     * Delete an inbox Message
     * @param deleteInboxMessage param to delete message
     * @param completable result of action
     */
    fun deleteInboxMessageBySecureAssociation(
        deleteInboxMessage: DeleteInboxMessage,
        completable: Completable
    ): Call<LocpushResponse<Any>> {
        val call = mLocpushApiSecure.deleteInboxMessageBySecureAssociation(deleteInboxMessage)
        enqueueCompletable(
            call = call,
            completable = completable,
            tag = "deleteInboxMessageBySecureAssociation"
        )
        return call
    }

    /**
     * Delete an inbox Message
     * @param deleteInboxMessage param to delete message
     */
    internal suspend fun deleteInboxMessageBySecureAssociation(deleteInboxMessage: DeleteInboxMessage) {
        mLocpushApiSecure.deleteInboxMessageBySecureAssociationKt(deleteInboxMessage)
    }

    /**
     * Delete all Inbox messages
     * @param deleteAllInboxMessages param
     * @param completable result of action
     */
    fun deleteAllInboxMessagesBySecureAssociation(
        deleteAllInboxMessages: DeleteInboxMessage,
        completable: Completable
    ): Call<LocpushResponse<Any>> {
        val call = mLocpushApiSecure.deleteAllInboxMessagesBySecureAssociation(deleteAllInboxMessages)
        enqueueCompletable(
            call = call,
            completable = completable,
            tag = "deleteAllInboxMessagesBySecureAssociation"
        )
        return call
    }

    /**
     * This takes the same DeleteInboxMessage type as single-message deletion. Which messages are
     * removed depends on the endpoint that is called, not on the argument type.
     */
    internal suspend fun deleteAllInboxMessagesBySecureAssociation(deleteAllInboxMessages: DeleteInboxMessage) {
        mLocpushApiSecure.deleteAllInboxMessagesBySecureAssociationKt(deleteAllInboxMessages)
    }

    private fun <T> enqueueCompletable(
        call: Call<T>,
        completable: Completable,
        tag: String
    ) {
        call.enqueue(object : retrofit2.Callback<T> {
            // This handles network or conversion failures where no HTTP response exists. The tag
            // names the operation in the log.
            override fun onFailure(call: Call<T>, t: Throwable) {
                Logger.exception(tag, t)
                completable.onError(t)
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                // The checks run in a fixed order: HTTP status, then body, then data. Each branch
                // returns, so the completable gets exactly one onError or onComplete per call.
                if (!response.isSuccessful) {
                    val throwable = Utils.extractThrowable(response)
                    completable.onError(throwable)
                    return
                }

                // Only the body is checked here, not its data. Responses typed
                // LocpushResponse<Any> carry nothing the caller uses, so a body with null data
                // still completes.
                if (response.body() == null) {
                    completable.onError(
                        NullPointerException("Locpush: Body is null ($tag)")
                    )
                    return
                }

                completable.onComplete()
            }
        })
    }

    /**
     * Calls must be typed LocpushResponse<T> so that data can be unwrapped. Operations with no
     * result use enqueueCompletable instead.
     */
    private fun <T> enqueueCallback(
        call: Call<LocpushResponse<T>>,
        callback: Callback<T>,
        tag: String
    ) {
        call.enqueue(object : retrofit2.Callback<LocpushResponse<T>> {
            override fun onFailure(call: Call<LocpushResponse<T>>, t: Throwable) {
                Logger.exception(tag, t)
                callback.onFailure(t)
            }

            override fun onResponse(
                call: Call<LocpushResponse<T>>,
                response: Response<LocpushResponse<T>>
            ) {
                // HTTP error statuses are converted by Utils.extractThrowable and passed on
                // without going through Logger. Only transport failures in onFailure are logged.
                if (!response.isSuccessful) {
                    val throwable = Utils.extractThrowable(response)
                    callback.onFailure(throwable)
                    return
                }

                if (response.body() == null) {
                    callback.onFailure(
                        error = NullPointerException("Locpush: Body is null ($tag)")
                    )
                    return
                }

                // The body is read again here because a smart cast does not carry across a second
                // call to body(). The safe call only satisfies the type checker, since a null body
                // has already returned above.
                val data = response.body()?.data

                // A successful response whose body parses but carries no data is reported as a
                // failure, so onSuccess always receives a non-null value.
                if (data == null) {
                    callback.onFailure(
                        error = NullPointerException("Locpush: the data are null ($tag)")
                    )
                    return
                }

                callback.onSuccess(data)
            }
        })
    }
}
