/*
 * Decides how a message is shown and read, using the foreground tracker, the interception
 * preference and the flags in MemoryRepository. A read either happens at once or, when delegating,
 * the message is parked in MemoryRepository and the listener is told, until readDelegatedMessage
 * reads it later.
 */
package com.landevan.locpush;

class MessageRouter {

    private final PreferencesRepository mPreferencesRepository;
    private final ForegroundTracker mApplicationLifecycle;
    private final LaunchAction mOpenAppAction;
    private final MemoryRepository mMemoryRepository;
    private OnDelegatedActionListener delegated = null;

    MessageRouter(LaunchAction openAppAction, PreferencesRepository preferencesRepository, ForegroundTracker applicationLifecycle, MemoryRepository memoryRepository) {
        mOpenAppAction = openAppAction;
        mPreferencesRepository = preferencesRepository;
        mApplicationLifecycle = applicationLifecycle;
        mMemoryRepository = memoryRepository;
    }

    /**
     * Reads the pending delegated message, if any, and clears it.
     */
    void readDelegatedMessage() {
        if (mMemoryRepository.getMessage() == null) {
            return;
        }
        mMemoryRepository.getMessage().read();
        mMemoryRepository.setMessage(null);
    }

    void readMessage(final Message message) {
        // Foreground with visible set reads at once and skips launching the app; otherwise the app
        // may be opened first, then the read is delegated or done directly.
        if (mApplicationLifecycle.isInForeground() && mMemoryRepository.isVisible()) {
            message.read();
            return;
        }

        if (mMemoryRepository.isOpenAppOnRead()) {
            mOpenAppAction.trigger();
        }

        if (mMemoryRepository.isDelegating()) {
            // Only one delegated message is kept; a newer one replaces any that has not been read
            // yet.
            mMemoryRepository.setMessage(message);

            if (delegated != null) {
                delegated.onDelegateActionChanged();
            }

            return;
        }

        message.read();
    }

    void setOnDelegatedActionListener(OnDelegatedActionListener listener) {
        delegated = listener;
    }

    void showMessage(Message message) {
        if (mPreferencesRepository.isInterceptNotification() && message instanceof CustomDisplay) {
            ((CustomDisplay) message).display();
            return;
        }

        message.show();
    }

}
