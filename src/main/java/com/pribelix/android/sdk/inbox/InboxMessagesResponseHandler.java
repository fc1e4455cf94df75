/*
 * Declares the callback for an inbox read: the message list on success, or error text on failure.
 */
package com.pribelix.android.sdk.inbox;

import java.util.List;

/**
 * Receives the inbox messages, or why they could not be read.
 */
public interface InboxMessagesResponseHandler {
    void onSuccess(List<InboxMessage> messages);

    void onFailure(String errorMessage);
}
