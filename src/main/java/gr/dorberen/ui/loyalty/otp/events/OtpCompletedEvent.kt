package gr.dorberen.ui.loyalty.otp.events

/** Posted on the bus when a changed mobile's SMS code was accepted; the details screen confirms it. */
class OtpCompletedEvent
