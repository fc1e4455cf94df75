package gr.dorberen.utils.events;

/**
 * Posted on the bus to ask the loyalty screen to offer the Wi-Fi settings.
 */
public class WifiSettingsEvent {
}
