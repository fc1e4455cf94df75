/*
 * Acts on an incoming Specifications by its source value. Source 1 logs a message-receive event
 * and shows the message through the Locpush instance. Source 2 uploads device metadata and ignores
 * the result. Any other source does nothing.
 */
package com.landevan.locpush;

import android.content.Context;

import com.landevan.locpush.model.Event;

class MessageReceiveHandler {
    private final Context context;
    private final InboxApiClient api;

    MessageReceiveHandler(Context context, InboxApiClient api) {
        this.context = context;
        this.api = api;
    }

    private void receive(Specifications specifications) {
        int id = specifications.getCampaignId();
        int type = specifications.getMessageType();

        // The cast needs Locpush.with to return a LocpushPlatformToolsImpl, or it throws
        // ClassCastException. The receive event is logged before the message is shown.
        LocpushPlatformToolsImpl locpush = (LocpushPlatformToolsImpl) Locpush.with(context);
        locpush.handleEvent(Event.Type.TYPE_MESSAGE_RECEIVE, id, type, 0, false);

        locpush.showMessage(specifications);
    }

    void dispatch(Specifications specifications) {
        int source = specifications.getSource();
        switch (source) {
            case 1:
                receive(specifications);
                break;

            case 2:
                uploadMetadata();
                break;
        }
    }

    /**
     * Both callback methods are empty, so a failed metadata upload is neither retried nor
     * reported.
     */
    private void uploadMetadata() {
        api.uploadMetadata(new Completable() {
            @Override
            public void onComplete() { /* No-op */ }

            @Override
            public void onError(Throwable throwable) { /* No-op */ }
        });
    }
}
