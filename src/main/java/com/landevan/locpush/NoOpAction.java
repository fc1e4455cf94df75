/*
 * Action implementation whose trigger does nothing, for callers that need an Action that has no
 * effect.
 */
package com.landevan.locpush;

class NoOpAction implements Action {
    @Override
    public void trigger() {
    }
}
