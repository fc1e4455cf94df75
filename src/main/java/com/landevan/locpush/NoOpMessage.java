/*
 * Message that does nothing when shown, used for unsupported message types.
 */
package com.landevan.locpush;

class NoOpMessage extends Message {
    NoOpMessage() {
        super(new NoOpAction());
    }

    @Override
    public void show() {
        // Nothing
    }
}
