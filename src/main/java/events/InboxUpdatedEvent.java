package events;

/**
 * Posted on the bus when a new inbox message has arrived.
 */
public class InboxUpdatedEvent {
}
