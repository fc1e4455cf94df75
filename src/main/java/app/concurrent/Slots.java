/*
 * Base class holding a size count and a Slot array; sizeOf and slotsOf read both fields from any
 * instance, while getSize and getSlots read them from inside subclasses.
 */
package app.concurrent;

public  abstract class Slots<T> {
    private int size;
    private Slot<T>[] slots;

    // Static accessors for callers outside this class.
    public static final int sizeOf(Slots owner) {
        return owner.size;
    }

    public static final Slot[] slotsOf(Slots owner) {
        return owner.slots;
    }


    protected final int getSize() {
        return size;
    }


    protected final Slot<T>[] getSlots() {
        return slots;
    }

}
