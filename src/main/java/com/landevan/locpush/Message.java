/*
 * Base of received messages. Subclasses decide how show presents a message, while read, unless
 * overridden, only triggers the stored action.
 */
package com.landevan.locpush;

/**
 * A received message: shown as it arrives, read when opened, which triggers its action.
 */
abstract class Message {
    private final Action action;

    Message(Action action) {
        this.action = action;
    }

    public abstract void show();

    public void read() {
        action.trigger();
    }
}
