/*
 * Static lookups for generated view bindings, mostly forwarded to ButterKnife's Utils. The who
 * argument names the binding target in ButterKnife's error messages.
 */
package binding;

import android.view.View;

import butterknife.internal.Utils;

/** butterknife.internal.Utils under the name the view bindings use. */
public class ViewFinder {
    protected ViewFinder() {
    }

    /**
     * Fails with ButterKnife's error when the layout has no view of that id.
     */
    public static View findRequiredView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    /** Null when the layout has no view of that id. */
    public static View findOptionalView(View source, int id, String who) {
        // who is ignored here, unlike every other lookup, because a missing optional view is not
        // an error.
        return source.findViewById(id);
    }

    public static <T> T findOptionalViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    /**
     * Casts a view that was already found; a view of the wrong type fails with an error naming
     * who.
     */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /**
     * findView, findViewAsType and findViewOfType are aliases of the required lookups, so they
     * also fail when the view is missing.
     */
    public static View findView(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T findViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }

    public static <T> T findViewOfType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
