/*
 * Wraps each inbox, association, banner and device-info call as a suspend extension on
 * InboxApiClient that returns a LocpushResult instead of throwing. Every function follows the same
 * path: build a request object with requestFactory, send it through remote or secureRemote, then
 * return LocpushResult.Success, carrying the response body when the call has one. Anything thrown
 * while building or sending is caught by wrapper and turned into a result by
 * Utils.createResultFromThrowable. Only functions named for a secure association, plus
 * getInboxByCampaignId, send through secureRemote; all others use remote. No state is kept between
 * calls, and no call order is needed.
 */
package com.landevan.locpush

import com.landevan.locpush.model.response.GetBannerResponse
import com.landevan.locpush.model.response.GetInboxCountResponse
import com.landevan.locpush.model.response.GetInboxResponse
import com.landevan.locpush.model.response.LocpushResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Helper method used to send an error result if something goes wrong when sending a request.
 * @param function Which request method to wrap.
 */
@Suppress("TooGenericExceptionCaught")
suspend fun <T : Any> wrapper(function: suspend () -> LocpushResult<T>): LocpushResult<T> {
    // The try expression itself is the return value, so a normal run hands back whatever
    // LocpushResult the wrapped block built. Because the catch takes Throwable, errors from both
    // request building and network calls reach the caller as a result rather than as an exception.
    return try {
        function()
    } catch (ex: Throwable) {
        // Only the conversion of the caught error runs on Dispatchers.IO. The coroutine then
        // resumes in the caller's context with that result.
        withContext(Dispatchers.IO) {
            Utils.createResultFromThrowable(ex)
        }
    }
}

/**
 * The credentials go straight to remote with no factory step, and the success result carries no
 * payload.
 */
suspend fun InboxApiClient.associateUuidWithCredentials(credentials: Credentials): LocpushResult<Unit> =
    wrapper {
        remote.associateUuidWithCredentials(credentials)
        LocpushResult.Success()
    }

/**
 * The JWT is first wrapped into a secure association by the factory, but it is sent through
 * remote, not secureRemote.
 */
suspend fun InboxApiClient.associateUuidWithJwt(jwt: String): LocpushResult<Unit> = wrapper {
    val association = requestFactory.createSecureAssociation(jwt)
    remote.associateUuidJwt(association)
    LocpushResult.Success()
}

/**
 * @param limit Max number of messages to return.
 * @param offset Offset in list of messages to return.
 * @param status Status to filter on.
 * @param fromTime Minimum timestamp, or null for none.
 * @param toTime Maximum timestamp, or null for none.
 * @param languageCode Language code to filter on.
 */
suspend fun InboxApiClient.getInbox(
    limit: Int,
    offset: Int,
    status: Int,
    fromTime: Long?,
    toTime: Long?,
    languageCode: String?
): LocpushResult<GetInboxResponse> = wrapper {
    // Missing times are sent as -1
    val action = requestFactory.createGetInbox(
        limit,
        offset,
        status,
        fromTime ?: -1L,
        toTime ?: -1L,
        languageCode
    )
    // Limit and offset are also set directly on the payload
    action.setLimit(limit)
    action.setOffset(offset)
    // The response body is returned unchanged inside Success.
    val response = remote.getInbox(action)
    LocpushResult.Success(response)
}

/**
 * @param alias The value the messages are associated with.
 * @param limit Max number of messages to return.
 * @param offset Offset in list of messages to return.
 * @param status Status to filter on.
 * @param fromTime Minimum timestamp, or null for none.
 * @param toTime Maximum timestamp, or null for none.
 * @param languageCode Language code to filter on.
 */
suspend fun InboxApiClient.getInboxByAssociation(
    alias: String,
    limit: Int,
    offset: Int,
    status: Int,
    fromTime: Long?,
    toTime: Long?,
    languageCode: String?
): LocpushResult<GetInboxResponse> = wrapper {
    // Null times become -1 here as in getInbox. Unlike getInbox, limit and offset are only given
    // to the factory and are not set again on the built action.
    val action = requestFactory.createInboxForAssociate(
        alias,
        limit,
        offset,
        status,
        fromTime ?: -1L,
        toTime ?: -1L,
        languageCode
    )
    val response = remote.getInboxByAssociation(action)
    LocpushResult.Success(response)
}

suspend fun InboxApiClient.getInboxByCampaignId(
    campaignId: Int,
    languageCode: String?
): LocpushResult<GetInboxResponse> = wrapper {
    // This call takes only the campaign id and language, with no paging or time window, and it
    // goes over secureRemote.
    val action = requestFactory.createCampaignInbox(campaignId, languageCode)
    val response = secureRemote.getInboxByCampaignId(action)
    LocpushResult.Success(response)
}

suspend fun InboxApiClient.getInboxBySecureAssociation(
    limit: Int,
    offset: Int,
    status: Int,
    fromTime: Long?,
    toTime: Long?,
    languageCode: String?
): LocpushResult<GetInboxResponse> = wrapper {
    // No alias is passed. The request is built with createInbox and sent over secureRemote, with
    // the same -1 substitution for missing times.
    val action = requestFactory.createInbox(
        limit,
        offset,
        status,
        fromTime ?: -1L,
        toTime ?: -1L,
        languageCode
    )

    val response = secureRemote.getInboxBySecureAssociation(action)
    LocpushResult.Success(response)
}

suspend fun InboxApiClient.clearAssociations(): LocpushResult<Unit> = wrapper {
    // Associations are cleared by sending an anonymous association built by the factory.
    val action = requestFactory.createAnonymousAssociation()
    remote.clearAssociations(action)
    LocpushResult.Success()
}

suspend fun InboxApiClient.getInboxCount(
    fromTime: Long?,
    toTime: Long?,
    languageCode: String?
): LocpushResult<GetInboxCountResponse> = wrapper {
    // Count requests pass fromTime and toTime as nullable values with no -1 substitution, so a
    // null fromTime reaches createInboxCount as null, where getInbox would send -1.
    val action = requestFactory.createInboxCount(fromTime, toTime, languageCode)
    val response = remote.getInboxCount(action)
    LocpushResult.Success(response)
}

suspend fun InboxApiClient.getInboxCountByAssociation(
    alias: String,
    fromTime: Long?,
    toTime: Long?,
    languageCode: String?
): LocpushResult<GetInboxCountResponse> = wrapper {
    val action = requestFactory.createInboxCountForAssociate(alias, fromTime, toTime, languageCode)
    val response = remote.getInboxCountByAssociation(action)
    LocpushResult.Success(response)
}

suspend fun InboxApiClient.getInboxCountBySecureAssociation(
    fromTime: Long?,
    toTime: Long?,
    languageCode: String?
): LocpushResult<GetInboxCountResponse> = wrapper {
    // The secure count request is built with createInboxCountForApp and sent through secureRemote.
    val action = requestFactory.createInboxCountForApp(fromTime, toTime, languageCode)
    val response = secureRemote.getInboxCountBySecureAssociation(action)
    LocpushResult.Success(response)
}

suspend fun InboxApiClient.readInboxMessageBySecureAssociation(
    uuid: Int,
    senderUuid: Int
): LocpushResult<Unit> = wrapper {
    // The secure read identifies a message by uuid and senderUuid, the same pair used by
    // readInboxMessage below.
    val action = requestFactory.createReadRequest(uuid, senderUuid)
    secureRemote.readInboxMessageBySecureAssociation(action)
    LocpushResult.Success()
}

suspend fun InboxApiClient.readInboxMessageByAssociation(
    messageId: Int,
    campaignId: Int,
    associatedValue: String
): LocpushResult<Unit> = wrapper {
    // The factory takes associatedValue first here, even though it is the last parameter of this
    // function.
    val action = requestFactory.createReadRequestForAssociate(associatedValue, messageId, campaignId)
    remote.readInboxMessageByAssociation(action)
    LocpushResult.Success()
}

suspend fun InboxApiClient.readInboxMessage(
    uuid: Int,
    senderUuid: Int
): LocpushResult<Unit> = wrapper {
    // This is the same pair of ids as the secure read, built by a different factory method and
    // sent through remote.
    val action = requestFactory.createReadRequestForUuid(uuid, senderUuid)
    remote.readInboxMessage(action)
    LocpushResult.Success()
}

suspend fun InboxApiClient.getBannerBySecureAssociation(
    language: String,
    areasString: String,
    limit: Int?,
    offset: Int?
): LocpushResult<GetBannerResponse> = wrapper {
    // limit and offset may be null and are passed to the factory as they are.
    val action = requestFactory.createGetBanner(language, areasString, limit, offset)
    val response = secureRemote.getBannerBySecureAssociation(action)
    LocpushResult.Success(response)
}

@Suppress("StringLiteralDuplication")
suspend fun InboxApiClient.deleteInboxMessageBySecureAssociation(
    uuid: Int,
    senderUuid: Int
): LocpushResult<Unit> = wrapper {
    // This is the two-argument createDeleteRequest. The no-argument form used by
    // deleteAllInboxMessages builds a different request.
    val action = requestFactory.createDeleteRequest(uuid, senderUuid)
    secureRemote.deleteInboxMessageBySecureAssociation(action)
    LocpushResult.Success()
}

suspend fun InboxApiClient.deleteAllInboxMessagesBySecureAssociation(): LocpushResult<Unit> =
    wrapper {
        // Deleting all messages over the secure channel needs no ids; the factory builds the whole
        // request.
        val action = requestFactory.createDeleteRequestForApp()
        secureRemote.deleteAllInboxMessagesBySecureAssociation(action)
        LocpushResult.Success()
    }

suspend fun InboxApiClient.deleteInboxMessageByAssociation(
    messageId: Int,
    campaignId: Int,
    associatedValue: String
): LocpushResult<Unit> = wrapper {
    // As with reads by association, associatedValue comes first in the factory call.
    val action = requestFactory.createDeleteForAssociate(associatedValue, messageId, campaignId)
    remote.deleteInboxMessageByAssociation(action)
    LocpushResult.Success()
}

@Suppress("StringLiteralDuplication")
suspend fun InboxApiClient.markInboxMessageAsUnreadBySecureAssociation(
    uuid: Int,
    senderUuid: Int
): LocpushResult<Unit> = wrapper {
    // The secure mark-unread request uses the same uuid and senderUuid pair as the secure read and
    // delete calls.
    val action = requestFactory.createMarkUnreadRequest(uuid, senderUuid)
    secureRemote.markInboxMessageAsUnreadBySecureAssociation(action)
    LocpushResult.Success()
}

suspend fun InboxApiClient.deleteInboxMessage(
    uuid: Int,
    senderUuid: Int
): LocpushResult<Unit> = wrapper {
    // The uuid-based delete is built with createDeleteRequestForUuid and sent through remote.
    val action = requestFactory.createDeleteRequestForUuid(uuid, senderUuid)
    remote.deleteInboxMessage(action)
    LocpushResult.Success()
}

suspend fun InboxApiClient.deleteAllInboxMessagesByAssociation(alias: String): LocpushResult<Unit> =
    wrapper {
        // Only the alias is sent, so every message associated with it is targeted.
        val action = requestFactory.createDeleteForAssociateOnly(alias)
        remote.deleteAllInboxMessagesByAssociation(action)
        LocpushResult.Success()
    }

suspend fun InboxApiClient.deleteAllInboxMessages(): LocpushResult<Unit> = wrapper {
    // This no-argument overload builds the request for deleting every message.
    val action = requestFactory.createDeleteRequest()
    remote.deleteAlInboxMessages(action)
    LocpushResult.Success()
}

suspend fun InboxApiClient.markInboxMessageAsUnread(
    uuid: Int,
    senderUuid: Int
): LocpushResult<Unit> = wrapper {
    // Mark-unread by uuid is built with createMarkUnreadForUuid and sent through remote.
    val action = requestFactory.createMarkUnreadForUuid(uuid, senderUuid)
    remote.markInboxMessageAsUnread(action)
    LocpushResult.Success()
}

suspend fun InboxApiClient.markInboxMessageAsUnreadByAssociation(
    messageId: Int,
    campaignId: Int,
    associatedValue: String
): LocpushResult<Unit> = wrapper {
    // Here the factory takes associatedValue last, unlike the read and delete calls by
    // association.
    val action = requestFactory.createMarkUnreadWithValue(messageId, campaignId, associatedValue)
    remote.markInboxMessageAsUnreadByAssociation(action)
    LocpushResult.Success()
}

/**
 * Sends the given device settings as a device info update.
 */
suspend fun InboxApiClient.updateDeviceInfo(params: DeviceInfoParams): LocpushResult<Unit> =
    wrapper {
        // The device settings go through the factory before they are sent, and the success result
        // carries no payload.
        val action = requestFactory.createUpdateDeviceInfo(params)
        remote.updateDeviceInfo(action)
        LocpushResult.Success()
    }
