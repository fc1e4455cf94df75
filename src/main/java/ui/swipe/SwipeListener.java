/*
 * Receives the adapter position of a list item that was swiped.
 */
package ui.swipe;

public interface SwipeListener{
    void onItemSwiped(int pos);
}
