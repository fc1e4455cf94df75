/*
 * Adds nothing to DeepLinkAction, so the page opens in whatever app handles the link.
 */
package com.landevan.locpush;

import android.content.Context;

/**
 * Opens the web page the action data names.
 */
class WebPageAction extends DeepLinkAction {
    WebPageAction(Context context, LocpushSpecifications specifications) {
        super(context, specifications);
    }
}
