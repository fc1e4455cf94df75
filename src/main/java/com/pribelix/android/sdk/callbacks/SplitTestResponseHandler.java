/*
 * Declares the callback that receives a split-test result object, which may be null.
 */
package com.pribelix.android.sdk.callbacks;

import com.pribelix.android.sdk.SplitTestReturnObject;

/**
 * Receives the variant of a split-tested notification, or null when the server had none.
 */
public interface SplitTestResponseHandler {
    void onSuccess(SplitTestReturnObject splitTestReturnObject);
}
