/*
 * Caches fonts by resource id, so each id is loaded through ResourcesCompat.getFont at most once
 * per cache instance and the same Typeface is returned afterwards.
 */
package app.jalvedor;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

public class TypefaceCache {

    private final Context context;
    private final androidx.collection.ArrayMap typefaces = new androidx.collection.ArrayMap();

    public TypefaceCache(Context context) {
        this.context = context;
    }

    public Typeface getTypeface(int resId) {
        Typeface t = null;
        // Uses containsKey rather than a null check, so a null font result is cached as well and
        // is not loaded again.
        if (typefaces.containsKey(resId)) {
            t = (Typeface) typefaces.get(resId);
        } else {
            t = ResourcesCompat.getFont(context, resId);
            typefaces.put(resId, t);
        }
        return t;
    }

}
