package gr.dorberen.ui.loyalty.subscription.events

/** Posted on the bus when the subscriptions were saved and their page closes; the form below refreshes its consent. */
class ClosePageEvent
