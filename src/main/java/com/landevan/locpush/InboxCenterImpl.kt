package com.landevan.locpush

import android.os.Handler
import android.os.Looper
import com.landevan.locpush.InboxCenter.Filter
import com.landevan.locpush.model.response.GetInboxCountResponse
import com.landevan.locpush.model.response.GetInboxResponse
import com.landevan.locpush.model.response.InboxMessage
import com.landevan.locpush.model.response.LocpushResult

/**
 * Routes every inbox call to one of three request variants. A non-null jwToken picks the secure
 * variant, a non-blank associatedValue picks the association variant, and otherwise the plain
 * device variant is used. The token always wins, even when an associatedValue is also given.
 */
internal class InboxCenterImpl(
    private val mActionFactory: ActionFactory,
    private val mRequestHandler: InboxApiClient,
    private val mPreferencesRepository: PreferencesRepository,
    private val mAssetsRepository: AssetsPropertiesRepository,
    private val mMemoryRepository: MemoryRepository
) : InboxCenter {

    /**
     * Only one listener is held; setting a new one replaces the old one, and null means new-inbox
     * events are dropped.
     */
    private var newInboxListener: OnNewInboxMessageGetListener? = null

    /**
     * Shared and stateless, so cancelling it does nothing. It is returned wherever a method exits
     * before a request is made.
     */
    private val noOpCancelable = Cancelable { }

    /**
     * Only the device UUID is checked here, not jwToken, so a device holding only a token never
     * adds to the inbox.
     */
    fun addToInbox(specifications: Specifications) {
        // Guard statement if device has not been registered
        if (mPreferencesRepository.getDeviceUuid() == null) {
            return
        }
        // Listeners are told about a new message only after the request succeeds. Errors are
        // swallowed and nobody is notified.
        mRequestHandler.addToInbox(specifications, object : Completable {
            override fun onComplete() {
                notifyNewInbox()
            }

            override fun onError(throwable: Throwable) { }
        })
    }

    /**
     * Safe to call when no listener is set; it simply returns.
     */
    fun notifyNewInbox() {
        if (newInboxListener == null) {
            return
        }
        // The listener always runs on the main thread, whatever thread the request callback
        // completed on.
        Handler(Looper.getMainLooper()).post(
            Runnable {
                newInboxListener!!.onNewInboxGot()
            }
        )
    }

    /**
     * Fails with NoUuidException only when both the device UUID and jwToken are missing; either
     * one alone is enough to proceed.
     */
    override fun deleteAllMessages(
        associatedValue: String?,
        callback: DeleteInboxMessageCallback
    ): Cancelable {
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            callback.onFailure(NoUuidException())
            return noOpCancelable
        }
        val deleteCallback = object : Completable {
            override fun onComplete() {
                callback.onInboxMessageDeleted()
            }

            override fun onError(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        }
        val call = if (jwToken != null) {
            mRequestHandler.deleteAllInboxMessagesSecure(
                deleteCallback
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.deleteAllInboxMessagesByAssociation(
                associatedValue,
                deleteCallback
            )
        } else {
            mRequestHandler.deleteAllInboxMessages(
                deleteCallback
            )
        }

        // Wraps the request so callers can cancel it without seeing the request type.
        return Cancelable {
            call.cancel()
        }
    }

    /**
     * Coroutine variant of the method above, with the same precedence and the same guard. The
     * error is returned instead of being passed to a callback.
     */
    override suspend fun deleteAllMessages(
        associatedValue: String?
    ): LocpushResult<Unit> {
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            return LocpushResult.Error(NoUuidException())
        }
        return if (jwToken != null) {
            mRequestHandler.deleteAllInboxMessagesBySecureAssociation()
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.deleteAllInboxMessagesByAssociation(associatedValue)
        } else {
            mRequestHandler.deleteAllInboxMessages()
        }
    }

    /**
     * The message's id and campaignId identify it on the server. The object itself is not changed
     * on success.
     */
    override fun deleteMessage(
        associatedValue: String?,
        inboxMessage: InboxMessage,
        callback: DeleteInboxMessageCallback
    ): Cancelable {
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            callback.onFailure(NoUuidException())
            return noOpCancelable
        }
        val deleteCallback = object : Completable {
            override fun onComplete() {
                callback.onInboxMessageDeleted()
            }

            override fun onError(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        }
        val messageId = inboxMessage.id
        val campaignId = inboxMessage.campaignId
        val call = if (jwToken != null) {
            mRequestHandler.deleteInboxMessageSecure(
                messageId,
                campaignId,
                deleteCallback
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.deleteInboxMessageByAssociation(
                messageId,
                campaignId,
                associatedValue,
                deleteCallback
            )
        } else {
            mRequestHandler.deleteInboxMessage(
                messageId,
                campaignId,
                deleteCallback
            )
        }

        return Cancelable {
            call.cancel()
        }
    }

    override suspend fun deleteMessage(
        associatedValue: String?,
        inboxMessage: InboxMessage
    ): LocpushResult<Unit> {
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            return LocpushResult.Error(NoUuidException())
        }
        val messageId = inboxMessage.id
        val campaignId = inboxMessage.campaignId
        return if (jwToken != null) {
            mRequestHandler.deleteInboxMessageBySecureAssociation(
                messageId,
                campaignId
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.deleteInboxMessageByAssociation(
                messageId,
                campaignId,
                associatedValue
            )
        } else {
            mRequestHandler.deleteInboxMessage(
                messageId,
                campaignId
            )
        }
    }

    /**
     * The ids are read from raw push data through Specifications. They are parsed before the
     * guard, so bad data is handled by Specifications before any UUID check.
     */
    override fun deleteMessage(
        associatedValue: String?,
        inboxData: HashMap<String, String>,
        callback: DeleteInboxMessageCallback
    ): Cancelable {
        val specifications = Specifications(inboxData)
        val messageId = specifications.getId()
        val campaignId = specifications.campaignId
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            callback.onFailure(NoUuidException())
            return noOpCancelable
        }
        val deleteCallback = object : Completable {
            override fun onComplete() {
                callback.onInboxMessageDeleted()
            }

            override fun onError(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        }
        val call = if (jwToken != null) {
            mRequestHandler.deleteInboxMessageSecure(
                messageId,
                campaignId,
                deleteCallback
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.deleteInboxMessageByAssociation(
                messageId,
                campaignId,
                associatedValue,
                deleteCallback
            )
        } else {
            mRequestHandler.deleteInboxMessage(
                messageId,
                campaignId,
                deleteCallback
            )
        }

        return Cancelable {
            call.cancel()
        }
    }

    override suspend fun deleteMessage(
        associatedValue: String?,
        inboxData: HashMap<String, String>
    ): LocpushResult<Unit> {
        val specifications = Specifications(inboxData)
        val messageId = specifications.getId()
        val campaignId = specifications.campaignId
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            return LocpushResult.Error(NoUuidException())
        }
        return if (jwToken != null) {
            mRequestHandler.deleteInboxMessageBySecureAssociation(
                messageId,
                campaignId
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.deleteInboxMessageByAssociation(
                messageId,
                campaignId,
                associatedValue
            )
        } else {
            mRequestHandler.deleteInboxMessage(
                messageId,
                campaignId
            )
        }
    }

    /**
     * filter is sent as filter.value. limit, offset and the date bounds are passed through
     * unchecked.
     */
    override fun getInbox(
        associatedValue: String?,
        callback: GetInboxCallback,
        limit: Int,
        offset: Int,
        filter: Filter,
        fromDate: Long,
        toDate: Long,
        language: String?
    ): Cancelable {
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            callback.onFailure(NoUuidException())
            return noOpCancelable
        }
        val getInboxCallback = object : Callback<GetInboxResponse> {
            override fun onSuccess(response: GetInboxResponse) {
                callback.onInboxGot(response)
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        }

        val call = if (jwToken != null) {
            mRequestHandler.getInboxSecure(
                limit, offset, filter.value, getInboxCallback,
                fromDate, toDate, language
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.getInboxByAssociation(
                associatedValue, limit, offset,
                filter.value, getInboxCallback, fromDate, toDate, language
            )
        } else {
            mRequestHandler.getInbox(
                limit, offset, filter.value, getInboxCallback,
                fromDate, toDate, language
            )
        }

        return Cancelable {
            call.cancel()
        }
    }

    /**
     * Same routing as the callback getInbox, but the date bounds may be null here.
     */
    override suspend fun getInbox(
        associatedValue: String?,
        limit: Int,
        offset: Int,
        filter: Filter,
        fromDate: Long?,
        toDate: Long?,
        language: String?
    ): LocpushResult<GetInboxResponse> {
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            return LocpushResult.Error(NoUuidException())
        }
        return if (jwToken != null) {
            mRequestHandler.getInboxBySecureAssociation(
                limit, offset,
                filter.value, fromDate, toDate, language
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.getInboxByAssociation(
                associatedValue,
                limit, offset,
                filter.value, fromDate, toDate, language
            )
        } else {
            mRequestHandler.getInbox(
                limit, offset,
                filter.value, fromDate, toDate, language
            )
        }
    }

    /**
     * Unpacks the parameter object into the positional overload, so both share the same guard and
     * routing.
     */
    override fun getInbox(
        getInboxParameters: GetInboxParameters
    ): Cancelable {
        return getInbox(
            getInboxParameters.associatedValue,
            getInboxParameters.callback,
            getInboxParameters.limit,
            getInboxParameters.offset,
            getInboxParameters.filter,
            getInboxParameters.fromDate,
            getInboxParameters.toDate,
            getInboxParameters.language
        )
    }

    /**
     * The callback receives null as the message on both success and failure, because only raw data
     * is available and no InboxMessage exists to update.
     */
    override fun markMessageAsUnread(
        associatedValue: String?,
        inboxData: HashMap<String, String>,
        callback: MarkMessageAsUnreadCallback
    ): Cancelable {
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            callback.onFailure(null, NoUuidException())
            return noOpCancelable
        }
        val specifications = Specifications(inboxData)
        val messageId = specifications.getId()
        val campaignId = specifications.campaignId
        val markCallback = object : Completable {
            override fun onComplete() {
                callback.onInboxMessageMarked(null)
            }

            override fun onError(throwable: Throwable) {
                callback.onFailure(null, throwable)
            }
        }

        val call = if (jwToken != null) {
            mRequestHandler.markInboxMessageAsUnreadSecure(
                messageId,
                campaignId,
                markCallback
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.markInboxMessageAsUnreadByAssociation(
                messageId,
                campaignId,
                associatedValue,
                markCallback
            )
        } else {
            mRequestHandler.markInboxMessageAsUnread(
                messageId,
                campaignId,
                markCallback
            )
        }

        return Cancelable {
            call.cancel()
        }
    }

    override suspend fun markMessageAsUnread(
        associatedValue: String?,
        inboxData: HashMap<String, String>
    ): LocpushResult<Unit> {
        val specifications = Specifications(inboxData)
        val messageId = specifications.getId()
        val campaignId = specifications.campaignId
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            return LocpushResult.Error(NoUuidException())
        }
        return if (jwToken != null) {
            mRequestHandler.markInboxMessageAsUnreadBySecureAssociation(
                messageId,
                campaignId
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.markInboxMessageAsUnreadByAssociation(
                messageId,
                campaignId,
                associatedValue
            )
        } else {
            mRequestHandler.markInboxMessageAsUnread(
                messageId,
                campaignId
            )
        }
    }

    /**
     * On success the local message is marked unread before the callback runs, so the callback sees
     * the updated state. On failure it is left unchanged.
     */
    override fun markMessageAsUnread(
        associatedValue: String?,
        inboxMessage: InboxMessage,
        callback: MarkMessageAsUnreadCallback
    ): Cancelable {
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            callback.onFailure(
                inboxMessage,
                NoUuidException()
            )
            return noOpCancelable
        }
        val campaignId = inboxMessage.campaignId
        val messageId = inboxMessage.id
        val markCallback = object : Completable {
            override fun onComplete() {
                inboxMessage.setRead(false)
                callback.onInboxMessageMarked(inboxMessage)
            }

            override fun onError(throwable: Throwable) {
                callback.onFailure(inboxMessage, throwable)
            }
        }

        val call = if (jwToken != null) {
            mRequestHandler.markInboxMessageAsUnreadSecure(
                messageId,
                campaignId,
                markCallback
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.markInboxMessageAsUnreadByAssociation(
                messageId,
                campaignId,
                associatedValue,
                markCallback
            )
        } else {
            mRequestHandler.markInboxMessageAsUnread(
                messageId,
                campaignId,
                markCallback
            )
        }

        return Cancelable {
            call.cancel()
        }
    }

    /**
     * The branches are written in reverse order (token checked for null first), but the precedence
     * is the same as elsewhere: token, then association, then device.
     */
    override suspend fun markMessageAsUnread(
        associatedValue: String?,
        inboxMessage: InboxMessage
    ): LocpushResult<Unit> {
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            return LocpushResult.Error(NoUuidException())
        }
        val campaignId = inboxMessage.campaignId
        val messageId = inboxMessage.id
        val markInboxMessageAsUnreadResult = if (jwToken === null) {
            if (!associatedValue.isNullOrBlank()) {
                mRequestHandler.markInboxMessageAsUnreadByAssociation(
                    messageId,
                    campaignId,
                    associatedValue
                )
            } else {
                mRequestHandler.markInboxMessageAsUnread(
                    messageId,
                    campaignId
                )
            }
        } else {
            mRequestHandler.markInboxMessageAsUnreadBySecureAssociation(
                messageId,
                campaignId
            )
        }
        // Only a Success result changes the local read flag; any other result is returned as is.
        if (markInboxMessageAsUnreadResult is LocpushResult.Success) {
            inboxMessage.setRead(false)
        }

        return markInboxMessageAsUnreadResult
    }

    /**
     * The token is held in the memory repository under its UUID slot. Every read goes back to the
     * repository, and writing null puts the class back on UUID or association routing.
     */
    override var jwToken: String?
        get() = mMemoryRepository.getUuid()
        set(value) {
            mMemoryRepository.setUuid(value)
        }

    /**
     * Counts use the same guard and the same token, association, device precedence as getInbox.
     */
    override suspend fun getInboxCount(
        associatedValue: String?,
        fromDate: Long?,
        toDate: Long?,
        language: String?
    ): LocpushResult<GetInboxCountResponse> {
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            return LocpushResult.Error(NoUuidException())
        }
        return if (jwToken != null) {
            mRequestHandler.getInboxCountBySecureAssociation(
                fromDate, toDate, language
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.getInboxCountByAssociation(
                associatedValue,
                fromDate, toDate, language
            )
        } else {
            mRequestHandler.getInboxCount(
                fromDate, toDate, language
            )
        }
    }

    override fun getInboxCount(
        associatedValue: String?,
        callback: GetInboxCountCallback,
        fromDate: Long?,
        toDate: Long?,
        language: String?
    ): Cancelable {
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            callback.onFailure(NoUuidException())
            return noOpCancelable
        }
        val getInboxCountCallback = object : Callback<GetInboxCountResponse> {
            override fun onSuccess(response: GetInboxCountResponse) {
                callback.onInboxCount(response)
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        }

        val call = if (jwToken != null) {
            mRequestHandler.getInboxCountSecure(
                getInboxCountCallback,
                fromDate, toDate, language
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.getInboxCountByAssociation(
                associatedValue,
                getInboxCountCallback,
                fromDate, toDate, language
            )
        } else {
            mRequestHandler.getInboxCount(
                getInboxCountCallback,
                fromDate, toDate, language
            )
        }

        return Cancelable {
            call.cancel()
        }
    }

    /**
     * The message's action is triggered before any check. It therefore fires even when the device
     * is unregistered or read logging is disabled.
     */
    override fun readMessage(
        associatedValue: String?,
        inboxData: HashMap<String, String>,
        callback: ReadInboxMessageCallback
    ): Cancelable {
        val specifications = Specifications(inboxData)
        val action = mActionFactory.createAction(specifications)
        action.trigger()
        val messageId = specifications.getId()
        val campaignId = specifications.campaignId
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            callback.onFailure(NoUuidException())
            return noOpCancelable
        }
        // With read analytics disabled, no request is sent and the callback gets neither success
        // nor failure; the action has already run.
        if (!mAssetsRepository.isLogInboxReadAnalyticsAllowed()) {
            return noOpCancelable
        }
        val readMessageCallback = object : Completable {
            override fun onComplete() {
                callback.onInboxMessageRead()
            }

            override fun onError(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        }
        val call = if (jwToken != null) {
            mRequestHandler.readInboxMessageSecure(
                messageId,
                campaignId,
                readMessageCallback
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.readInboxMessageByAssociation(
                messageId,
                campaignId,
                associatedValue,
                readMessageCallback
            )
        } else {
            mRequestHandler.readInboxMessage(
                messageId,
                campaignId,
                readMessageCallback
            )
        }

        return Cancelable {
            call.cancel()
        }
    }

    /**
     * Same as the data-map overload, plus the local message is marked read, but only after the
     * server confirms.
     */
    override fun readMessage(
        associatedValue: String?,
        inboxMessage: InboxMessage,
        callback: ReadInboxMessageCallback
    ): Cancelable {
        val specifications = Specifications(inboxMessage.data)
        val action = mActionFactory.createAction(specifications)
        action.trigger()
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            callback.onFailure(NoUuidException())
            return noOpCancelable
        }
        if (!mAssetsRepository.isLogInboxReadAnalyticsAllowed()) {
            return noOpCancelable
        }
        val messageId = inboxMessage.id
        val campaignId = inboxMessage.campaignId
        val readMessageCallback = object : Completable {
            override fun onComplete() {
                // The message is marked read before the callback so the callback observes the new
                // state.
                inboxMessage.setRead(true)
                callback.onInboxMessageRead()
            }

            override fun onError(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        }
        val call = if (jwToken != null) {
            mRequestHandler.readInboxMessageSecure(
                messageId,
                campaignId,
                readMessageCallback
            )
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.readInboxMessageByAssociation(
                messageId,
                campaignId,
                associatedValue,
                readMessageCallback
            )
        } else {
            mRequestHandler.readInboxMessage(
                messageId,
                campaignId,
                readMessageCallback
            )
        }

        return Cancelable {
            call.cancel()
        }
    }

    /**
     * The action is triggered before the guard, so it runs even when an error is returned.
     */
    override suspend fun readMessage(
        associatedValue: String?,
        inboxData: HashMap<String, String>
    ): LocpushResult<Unit> {
        val specifications = Specifications(inboxData)
        val action = mActionFactory.createAction(specifications)
        action.trigger()
        val messageId = specifications.getId()
        val campaignId = specifications.campaignId
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            return LocpushResult.Error(NoUuidException())
        }
        return if (jwToken !== null) {
            mRequestHandler.readInboxMessageBySecureAssociation(messageId, campaignId)
        } else if (!associatedValue.isNullOrBlank()) {
            mRequestHandler.readInboxMessageByAssociation(
                messageId,
                campaignId, associatedValue
            )
        } else {
            mRequestHandler.readInboxMessage(messageId, campaignId)
        }
    }

    /**
     * Triggers the action first, then reports the read. The local read flag changes only on
     * Success.
     */
    override suspend fun readMessage(
        associatedValue: String?,
        inboxMessage: InboxMessage
    ): LocpushResult<Unit> {
        val specifications = Specifications(inboxMessage.data)
        val action = mActionFactory.createAction(specifications)
        action.trigger()
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            return LocpushResult.Error(NoUuidException())
        }
        val readInboxMessageResult = if (jwToken == null) {
            if (!associatedValue.isNullOrBlank()) {
                mRequestHandler.readInboxMessageByAssociation(
                    inboxMessage.id,
                    inboxMessage.campaignId, associatedValue
                )
            } else {
                mRequestHandler.readInboxMessage(
                    inboxMessage.id,
                    inboxMessage.campaignId
                )
            }
        } else {
            mRequestHandler.readInboxMessageBySecureAssociation(
                inboxMessage.id,
                inboxMessage.campaignId
            )
        }
        if (readInboxMessageResult is LocpushResult.Success) {
            inboxMessage.setRead(true)
        }
        return readInboxMessageResult
    }

    /**
     * Fire-and-forget read report. The result is ignored, there is no association variant, and a
     * device holding only a token is skipped because only the device UUID is checked.
     */
    fun readMessage(
        messageId: Int,
        campaignId: Int
    ) {
        if (mPreferencesRepository.getDeviceUuid() == null) {
            return
        }
        if (!mAssetsRepository.isLogInboxReadAnalyticsAllowed()) {
            return
        }
        // Both outcomes are discarded on purpose; the caller has no way to observe them.
        val callback = object : Completable {
            override fun onComplete() {
            }

            override fun onError(throwable: Throwable) {
            }
        }
        // With a token the secure variant is used; without one the plain device variant is used.
        if (jwToken !== null) {
            mRequestHandler.readInboxMessageSecure(
                messageId,
                campaignId,
                callback
            )
        } else {
            mRequestHandler.readInboxMessage(
                messageId,
                campaignId,
                callback
            )
        }
    }

    /**
     * Replaces any listener set earlier.
     */
    override fun setOnNewInboxMessageGetListener(
        onNewInboxMessageGetListener:
        OnNewInboxMessageGetListener
    ) {
        newInboxListener = onNewInboxMessageGetListener
    }

    /**
     * Fetching by campaign only exists as a token-authenticated call. Without a token it fails
     * with MissingJWToken and makes no request.
     */
    override fun getInbox(
        callback: GetInboxCallback,
        campaignId: Int,
        language: String?
    ): Cancelable {
        if (jwToken == null) {
            callback.onFailure(
                MissingJWToken()
            )
            return noOpCancelable
        }
        if (mPreferencesRepository.getDeviceUuid() == null && jwToken === null) {
            callback.onFailure(NoUuidException())
            return noOpCancelable
        }
        val getInboxCallback = object : Callback<GetInboxResponse> {
            override fun onSuccess(response: GetInboxResponse) {
                callback.onInboxGot(response)
            }

            override fun onFailure(throwable: Throwable) {
                callback.onFailure(throwable)
            }
        }
        val call = mRequestHandler.getInboxByCampaignId(
            getInboxCallback,
            campaignId,
            language
        )
        return Cancelable {
            call.cancel()
        }
    }

    /**
     * Requires jwToken just like the callback variant. The device UUID is not consulted.
     */
    override suspend fun getInbox(
        campaignId: Int,
        language: String?
    ): LocpushResult<GetInboxResponse> {
        if (jwToken == null) {
            return LocpushResult.Error(
                MissingJWToken()
            )
        }
        return mRequestHandler.getInboxByCampaignId(
            campaignId, language
        )
    }

    /**
     * After this, notifyNewInbox returns without posting anything.
     */
    override fun removeOnNewInboxMessageGetListener() {
        newInboxListener = null
    }
}
