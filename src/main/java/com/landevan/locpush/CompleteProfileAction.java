/*
 * Adds nothing to DeepLinkAction; trigger opens the action data as a link like any deep link.
 */
package com.landevan.locpush;

import android.content.Context;

/**
 * Opens the profile page the action data links to.
 */
class CompleteProfileAction extends DeepLinkAction {
    CompleteProfileAction(Context context, LocpushSpecifications specifications) {
        super(context, specifications);
    }
}
