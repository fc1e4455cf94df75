/*
 * Hooks DragGestureListener calls to scale, toggle dragging, end drops and expand.
 */
package app.touch;

public interface DragCallback {

    void animateScale(boolean force, float scaleX, float scaleY, int duration);

    void setDraggingEnabled(boolean dragging);

    void onDragEnd();

    void setExpanded(boolean expanded, boolean animate);

}
