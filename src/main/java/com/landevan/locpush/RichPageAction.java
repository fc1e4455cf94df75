/*
 * Opens the rich page popup: the URL is read once at construction, and trigger starts
 * PopUpRichPageActivity with it.
 */
package com.landevan.locpush;

import android.content.Context;
import android.content.Intent;

class RichPageAction implements Action {

    private final Context context;
    private final LocpushSpecifications specifications;
    private final String richPageUrl;

    RichPageAction(Context context, LocpushSpecifications specifications) {
        this.context = context;
        this.specifications = specifications;
        this.richPageUrl = specifications.getRichPageUrl();
    }

    @Override
    public void trigger() {

        Intent intent = PopUpRichPageActivity.newIntent(context, specifications, richPageUrl);
        // NEW_TASK lets startActivity work from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
