/*
 * Behaves exactly like DeepLinkAction: trigger opens the action data as a link in a new task.
 */
package com.landevan.locpush;

import android.content.Context;

/**
 * Opens the link the action data carries (the store's review is a host service).
 */
class InAppReviewAction extends DeepLinkAction {
    InAppReviewAction(Context context, LocpushSpecifications specifications) {
        super(context, specifications);
    }
}
