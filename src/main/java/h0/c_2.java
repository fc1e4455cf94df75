package h0;

import android.view.View;
import butterknife.internal.Utils;

/** butterknife.internal.Utils under the name the code uses. */
public final class c_2 {
    private c_2() {
    }

    /** Utils.castView. */
    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }

    /** Utils.findOptionalViewAsType. */
    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return Utils.findOptionalViewAsType(source, id, who, cls);
    }

    /** Utils.findRequiredView. */
    public static View c(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    /** Utils.findRequiredViewAsType. */
    public static <T> T d(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
