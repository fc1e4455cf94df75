/*
 * Action that opens FullRichPageActivity for the message, passing its specifications and its rich
 * page URL.
 */
package com.landevan.locpush;

import android.content.Context;
import android.content.Intent;

class FullRichPageAction implements Action {
    private final Context context;
    private final LocpushSpecifications specifications;
    private final String richPageUrl;

    FullRichPageAction(Context context, LocpushSpecifications specifications) {
        this.context = context;
        this.specifications = specifications;
        // The URL is read once, here, rather than each time trigger runs.
        richPageUrl = specifications.getRichPageUrl();
    }

    @Override
    public void trigger() {
        final Intent intent = FullRichPageActivity.newIntent(context, specifications, richPageUrl);
        // Set because the context need not be an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
