/*
 * Holds process-lifetime state shared by message handling: the message waiting for a delegated
 * read, the device uuid, the current specifications and the flags MessageRouter consults. Nothing
 * is persisted, so all of it resets when the process restarts.
 */
package com.landevan.locpush;

class MemoryRepository {
    private Message message;
    private String uuid;
    private Specifications specifications;
    private boolean delegating;
    /**
     * Until setState changes them, these defaults read a message directly in the foreground and
     * open the app otherwise.
     */
    private boolean visible = true;
    private boolean openAppOnRead = true;

    Message getMessage() {
        return message;
    }

    public String getUuid() {
        return uuid;
    }

    public Specifications getSpecifications() {
        return specifications;
    }

    boolean isDelegating() {
        return delegating;
    }

    boolean isVisible() {
        return visible;
    }

    boolean isOpenAppOnRead() {
        return openAppOnRead;
    }

    void setMessage(Message message) {
        this.message = message;
    }

    void setState(boolean delegating, boolean visible, boolean openAppOnRead) {
        this.delegating = delegating;
        this.visible = visible;
        this.openAppOnRead = openAppOnRead;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setSpecifications(Specifications specifications) {
        this.specifications = specifications;
    }
}
