/*
 * Declares the callback for fetching one inbox message: the message itself, or a failure with no
 * details.
 */
package com.pribelix.android.sdk.internal.content.inbox;

import com.pribelix.android.sdk.inbox.InboxMessage;

/**
 * Receives one inbox message fetched from the server.
 */
public interface GetInboxMessageResponseHandler {
    void onSuccess(InboxMessage message);

    void onFail();
}
