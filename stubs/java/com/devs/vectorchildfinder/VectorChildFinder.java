/* Stand-in for com.devs:vectorchildfinder (not served by the registry): called members only. */
package com.devs.vectorchildfinder;

import android.content.Context;
import android.widget.ImageView;

import androidx.vectordrawable.graphics.drawable.VectorTargets;

/** Loads a vector drawable into an image view and finds its paths by name. */
public class VectorChildFinder {
    private final androidx.vectordrawable.graphics.drawable.VectorDrawableCompat drawable;

    public VectorChildFinder(Context context, int vectorRes, ImageView imageView) {
        drawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.create(
                context.getResources(), vectorRes, context.getTheme());
        drawable.mutate();
        imageView.setImageDrawable(drawable);
    }

    /** The path of that name; fails when the drawable has none. */
    public VectorDrawableCompat.VFullPath findPathByName(String name) {
        Object path = VectorTargets.findPath(drawable, name);
        // A name with no path throws here, whereas the library's finder returns null for it.
        if (path == null) {
            throw new IllegalArgumentException("No path named " + name);
        }
        return new VectorDrawableCompat.VFullPath(drawable, path);
    }
}
