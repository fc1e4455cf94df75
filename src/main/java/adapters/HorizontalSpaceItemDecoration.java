/*
 * Shorthand for SpaceItemDecoration with horizontal set to true; it adds no behaviour of its own.
 */
package adapters;

/**
 * A gap of the given size to the right of every row but the last.
 */
public class HorizontalSpaceItemDecoration extends SpaceItemDecoration {

    public HorizontalSpaceItemDecoration(int space) {
        super(space, true);
    }
}
