package gr.dorberen.utils.events;

/**
 * Posted on the bus to ask the loyalty screen to start the SMS user consent.
 */
public class SmsConsentEvent {
}
