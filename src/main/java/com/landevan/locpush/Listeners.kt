/*
 * Single-method listener and callback types for the SDK. The fun interfaces can be given as Kotlin
 * lambdas, and the two-method callbacks split success from failure.
 */
package com.landevan.locpush

import com.landevan.locpush.model.response.GetBannerResponse
import com.landevan.locpush.model.response.GetInboxCountResponse
import com.landevan.locpush.model.response.GetInboxResponse
import com.landevan.locpush.model.response.InboxMessage

/** Told each time the device's uuid is set. */
fun interface OnUuidChangeListener {
    fun onUuidChanged(uuid: String)
}

/** Told when a clicked notification's action was held back for the app to handle. */
fun interface OnDelegatedActionListener {
    fun onDelegateActionChanged()
}

/** Told with the token that the server reported expired. */
fun interface JwtExpiredListener {
    fun onExpired(token: String)
}

/** Asked for a fresh token when the current one expired; answers through the provider. */
fun interface JwtExpiredCallback {
    fun onExpired(provider: JwtProvider)
}

/**
 * The SDK's side of the JwtExpiredCallback exchange: calling provideJwt delivers the replacement
 * token.
 */
fun interface JwtProvider {
    fun provideJwt(jwt: String)
}

/** Told when a new inbox message was stored on the server. */
fun interface OnNewInboxMessageGetListener {
    fun onNewInboxGot()
}

/**
 * Each callback below reports one request, through its success method or through onFailure with
 * the cause.
 */
interface GetInboxCallback {
    fun onInboxGot(response: GetInboxResponse)
    fun onFailure(error: Throwable)
}

interface GetInboxCountCallback {
    fun onInboxCount(response: GetInboxCountResponse)
    fun onFailure(error: Throwable)
}

interface DeleteInboxMessageCallback {
    fun onInboxMessageDeleted()
    fun onFailure(error: Throwable)
}

interface ReadInboxMessageCallback {
    fun onInboxMessageRead()
    fun onFailure(error: Throwable)
}

interface MarkMessageAsUnreadCallback {
    /**
     * Both outcomes carry the message as nullable, so a failure can be tied to the message it
     * concerned.
     */
    fun onInboxMessageMarked(inboxMessage: InboxMessage?)
    fun onFailure(inboxMessage: InboxMessage?, error: Throwable)
}

interface GetBannersCallback {
    fun onBannerGot(response: GetBannerResponse)
    fun onFailure(error: Throwable)
}
