/*
 * Carries one string resource id through the bus.
 */
package gr.dorberen.utils.events;

/**
 * Posted on the bus to show a message dialog with the given string resource.
 */
public class MessageEvent {

    private final int messageRes;

    public MessageEvent(int messageRes) {
        this.messageRes = messageRes;
    }

    public int messageRes() {
        return messageRes;
    }
}
