/*
 * Lets the dialog that shows a DialogEvent report how it was answered.
 */
package gr.dorberen.utils.events;

/**
 * The answers to a DialogEvent's dialog.
 */
public interface UnsubscribeCallbacks {
    void onCancel();

    void onConfirm();
}
