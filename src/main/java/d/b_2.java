package d;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

/** androidx.appcompat.content.res.AppCompatResources under the name the code uses. */
public final class b_2 {
    private b_2() {
    }

    /** AppCompatResources.getDrawable. */
    public static Drawable d(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
