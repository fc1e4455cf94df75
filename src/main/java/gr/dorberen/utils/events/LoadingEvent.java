/*
 * Carries one View visibility value through the bus.
 */
package gr.dorberen.utils.events;

/**
 * Posted on the bus to show or hide the loading overlay; visibility is a View visibility.
 */
public class LoadingEvent {

    /**
     * Holds a visibility value such as View.VISIBLE or View.GONE.
     */
    private final int visibility;

    public LoadingEvent(int visibility) {
        this.visibility = visibility;
    }

    public int visibility() {
        return visibility;
    }
}
