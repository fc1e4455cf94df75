package gr.dorberen.utils.events;

/**
 * Posted on the bus to ask the visible screen to open the ticket scan.
 */
public class ScanEvent {
}
