/*
 * Resolves color state lists and drawables for a Context. On API 23 and later, getColorStateList
 * defers to the framework. On earlier versions it first checks a per-Context cache, then inflates
 * XML color resources itself and caches the result with the configuration current at that time,
 * and finally falls back to ContextCompat. The cache is weakly keyed by Context, so its entries go
 * once a Context is collected. Every read and write of the cache holds cacheLock. Drawables go
 * straight to AppCompatDrawableManager.
 */
package resources.compat;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ColorStateListInflaterCompat;

import java.util.WeakHashMap;

public abstract class AppCompatResources {

    private static final Object cacheLock = new Object();
    /**
     * Maps each Context weakly to a SparseArray from resource id to cache entry; it is only
     * touched while holding cacheLock.
     */
    private static final WeakHashMap colorStateListCache = new WeakHashMap<>(0);
    /**
     * One TypedValue per thread, reused by isColorResource so that a lookup allocates nothing
     * after the first.
     */
    private static final ThreadLocal typedValueCache = new ThreadLocal<>();

    private static void addToCache(Context context, int i, ColorStateList colorStateList) {
        synchronized (cacheLock) {
            WeakHashMap weakHashMap = colorStateListCache;
            SparseArray sparseArray = (SparseArray) weakHashMap.get(context);
            // The per-Context array is created lazily on the first insert for that Context.
            SparseArray sparseArray2 = sparseArray;

            if (sparseArray == null) {
                sparseArray2 = new SparseArray();
                weakHashMap.put(context, sparseArray2);
            }
            // Records the configuration current at insert so getCachedColorStateList can reject
            // the entry after a configuration change.
            sparseArray2.append(i, new ColorStateListCacheEntry(colorStateList, context.getResources().getConfiguration()));
        }
    }

    private static ColorStateList getCachedColorStateList(Context context, int i) {
        synchronized (cacheLock) {
            SparseArray sparseArray = (SparseArray) colorStateListCache.get(context);
            // A Context with nothing cached yet gives null, which sends the caller to inflation.
            if (sparseArray == null || sparseArray.size() <= 0) {
                return null;
            }
            ColorStateListCacheEntry colorStateListCacheEntry = (ColorStateListCacheEntry) sparseArray.get(i);
            if (colorStateListCacheEntry != null) {
                // Cached entries are only valid for the configuration they were created with
                if (colorStateListCacheEntry.configuration.equals(context.getResources().getConfiguration())) {
                    return colorStateListCacheEntry.colorStateList;
                }
                // The stale entry is dropped so the caller inflates it again and caches it under
                // the current configuration.
                sparseArray.remove(i);
            }
            return null;
        }
    }

    public static ColorStateList getColorStateList(Context context, int i) {
        // From API 23 the framework resolves color state lists against the Context's theme itself,
        // so the cache is bypassed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return context.getColorStateList(i);
        }
        ColorStateList cachedColorStateList = getCachedColorStateList(context, i);
        if (cachedColorStateList != null) {
            return cachedColorStateList;
        }
        ColorStateList inflateColorStateList = inflateColorStateList(context, i);

        // Null here means the id is a plain color or inflation failed; nothing is cached and
        // ContextCompat resolves it instead.
        if (inflateColorStateList != null) {
            addToCache(context, i, inflateColorStateList);
            return inflateColorStateList;
        }
        return ContextCompat.getColorStateList(context, i);
    }

    public static Drawable getDrawable(Context context, int i) {
        return AppCompatDrawableManager.get().getDrawable(context, i);
    }

    private static TypedValue getTypedValue() {
        ThreadLocal threadLocal = typedValueCache;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        TypedValue typedValue2 = typedValue;
        // The first call on a thread creates and stores the instance; later calls get the same
        // object back, and each getValue overwrites it.
        if (typedValue == null) {
            typedValue2 = new TypedValue();
            threadLocal.set(typedValue2);
        }
        return typedValue2;
    }

    private static ColorStateList inflateColorStateList(Context context, int i) {
        // A plain color has no XML to parse, so it is left to the ContextCompat fallback.
        if (isColorResource(context, i)) {
            return null;
        }
        Resources resources = context.getResources();
        XmlResourceParser xml = resources.getXml(i);
        try {
            // Passes the Context's theme so that theme attributes referenced in the XML can
            // resolve.
            return ColorStateListInflaterCompat.createFromXml(resources, xml, context.getTheme());
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    // True when the resource resolves to a plain color int rather than an XML file
    private static boolean isColorResource(Context context, int i) {
        Resources resources = context.getResources();
        TypedValue typedValue = getTypedValue();
        // Passing true follows resource references, so the type checked is that of the final
        // value. An unknown id throws Resources.NotFoundException here, before any XML is opened.
        resources.getValue(i, typedValue, true);
        int i2 = typedValue.type;
        // The range matches TypedValue.TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT.
        return i2 >= 28 && i2 <= 31;
    }

    /**
     * Pairs a cached list with the Configuration it was built under; both fields are final once
     * built.
     */
    private static class ColorStateListCacheEntry {
        final ColorStateList colorStateList;
        final Configuration configuration;

        ColorStateListCacheEntry(ColorStateList colorStateList, Configuration configuration) {
            this.colorStateList = colorStateList;
            this.configuration = configuration;
        }
    }
}
