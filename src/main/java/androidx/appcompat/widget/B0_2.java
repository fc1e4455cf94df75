package androidx.appcompat.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** androidx.appcompat.widget.ResourceManagerInternal under the name the code uses. */
public final class B0_2 {
    private static final B0_2 INSTANCE = new B0_2();

    private B0_2() {
    }

    /** ResourceManagerInternal.get. */
    public static B0_2 h() {
        return INSTANCE;
    }

    /** ResourceManagerInternal.getDrawable. */
    public Drawable j(Context context, int resId) {
        return AppCompatDrawableManager.get().getDrawable(context, resId);
    }
}
