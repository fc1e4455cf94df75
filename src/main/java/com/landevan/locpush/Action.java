/*
 * Message.read calls trigger on the message's action, so each implementation decides what opening
 * a message does.
 */
package com.landevan.locpush;

/**
 * What opening a message does.
 */
public interface Action {
    void trigger();
}
