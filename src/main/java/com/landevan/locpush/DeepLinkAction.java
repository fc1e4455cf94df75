/*
 * Action that turns the specifications' action data into a VIEW intent and starts it from the
 * given context.
 */
package com.landevan.locpush;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the message's action data as a link.
 */
class DeepLinkAction implements Action {
    private final Context context;
    private final LocpushSpecifications specifications;

    DeepLinkAction(Context context, LocpushSpecifications specifications) {
        this.context = context;
        this.specifications = specifications;
    }

    @Override
    public void trigger() {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(specifications.getActionData()));
        // NEW_TASK is required when the context is not an activity, such as a service; without it
        // startActivity throws.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A link no app handles, or any other start failure, is logged instead of thrown.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Logger.exception("DeepLinkAction", e);
        }
    }
}
