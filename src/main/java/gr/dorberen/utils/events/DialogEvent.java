/*
 * Carries the data for a bus-posted confirmation dialog: a string resource id, a request code and
 * the callbacks.
 */
package gr.dorberen.utils.events;

/**
 * Posted on the bus to show a dialog whose answers, under requestCode, go to the callbacks.
 */
public class DialogEvent {

    private final int messageRes;
    private final int requestCode;
    /**
     * All fields are final, so one event always answers to the same callbacks.
     */
    private final UnsubscribeCallbacks callbacks;

    public DialogEvent(int messageRes, int requestCode, UnsubscribeCallbacks callbacks) {
        this.messageRes = messageRes;
        this.requestCode = requestCode;
        this.callbacks = callbacks;
    }

    public int messageRes() {
        return messageRes;
    }

    public int requestCode() {
        return requestCode;
    }

    public UnsubscribeCallbacks callbacks() {
        return callbacks;
    }
}
