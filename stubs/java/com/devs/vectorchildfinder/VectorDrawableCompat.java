/* Stand-in for com.devs:vectorchildfinder (not served by the registry): called members only. */
package com.devs.vectorchildfinder;

import androidx.vectordrawable.graphics.drawable.VectorTargets;

/** The named parts of a vector drawable that VectorChildFinder hands out. */
public final class VectorDrawableCompat {
    private VectorDrawableCompat() {
    }

    /** One path of the drawable. */
    public static final class VFullPath {
        private final androidx.vectordrawable.graphics.drawable.VectorDrawableCompat drawable;
        private final Object path;

        VFullPath(androidx.vectordrawable.graphics.drawable.VectorDrawableCompat drawable, Object path) {
            this.drawable = drawable;
            this.path = path;
        }

        public void setFillColor(int color) {
            VectorTargets.setFillColor(path, color);
            // This redraws here, while the library leaves invalidating the image view to the
            // caller.
            drawable.invalidateSelf();
        }
    }
}
