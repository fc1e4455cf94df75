/* Part of the VectorChildFinder stand-in (stubs/java/com/devs/vectorchildfinder): reaches the
 * named paths of a VectorDrawableCompat, which the library keeps to itself. */
package androidx.vectordrawable.graphics.drawable;

import java.lang.reflect.Method;

/** Finds a named path of a vector drawable and sets its fill colour. */
public final class VectorTargets {
    private VectorTargets() {
    }

    /** The path of that name, or null. */
    public static Object findPath(VectorDrawableCompat drawable, String name) {
        Object target = drawable.getTargetByName(name);
        return target != null && "VFullPath".equals(target.getClass().getSimpleName()) ? target : null;
    }

    public static void setFillColor(Object path, int color) {
        try {
            Method setFillColor = path.getClass().getDeclaredMethod("setFillColor", int.class);
            setFillColor.setAccessible(true);
            setFillColor.invoke(path, color);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
