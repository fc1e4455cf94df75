package G;

import android.app.Activity;

import androidx.navigation.Navigation;

/** androidx.navigation.Navigation under the name the code uses. */
public final class w_2 {
    private w_2() {
    }

    /** Navigation.findNavController. */
    public static i_2 b(Activity activity, int viewId) {
        return new i_2(Navigation.findNavController(activity, viewId));
    }
}
