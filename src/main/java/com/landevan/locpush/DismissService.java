/*
 * IntentService fed by newIntent. The specifications travel as a serializable extra, and
 * onHandleIntent reads them back on its worker thread. It then reports a dismiss event for the
 * campaign and message type through the Locpush instance.
 */
package com.landevan.locpush;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.landevan.locpush.model.Event;

/**
 * Started when a Locpush notification is swiped away: reports the message as dismissed.
 */
public class DismissService extends IntentService {

    public DismissService() {
        super("DismissService");
    }

    static Intent newIntent(Context context, Specifications specifications) {
        Intent intent = new Intent(context, DismissService.class);
        intent.putExtra("specifications", specifications);
        return intent;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or a missing or mismatched extra, ends the work without reporting
        // anything.
        if (intent == null || !(intent.getSerializableExtra("specifications") instanceof Specifications)) {
            return;
        }
        Specifications specifications = (Specifications) intent.getSerializableExtra("specifications");
        ((LocpushPlatformToolsImpl) Locpush.with(this)).handleEvent(Event.Type.TYPE_MESSAGE_DISMISS,
                specifications.getCampaignId(), specifications.getMessageType(), 0, false);
    }
}
