package butterknife.c;

import android.view.View;

import butterknife.internal.Utils;

/** butterknife.internal.Utils under the name the code uses. */
public final class c_2 {
    private c_2() {
    }

    /** Utils.findRequiredViewAsType. */
    public static <T> T d(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
