/*
 * Holds three int constants, layoutId, styleId and colorId, assigned once in the static
 * initializer and readable from anywhere.
 */
package app.resources2;

public abstract class ResourceIds {

    public static final int layoutId;
    public static final int styleId;
    public static final int colorId;

    static {
        layoutId = 2130968623;
        styleId = 2130969130;
        colorId = 2130969371;
    }
}
