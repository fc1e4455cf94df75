/*
 * Holds one int constant, assigned once in a static initializer.
 */
package app.init;

public abstract class ResourceIds {
    public static final int resId;

    static {
        int resId2 = 2131951649;
        resId = resId2;
    }
}
