/*
 * Gets Glide's request manager for a Context, Fragment or View and casts it to GlideRequests,
 * throwing ClassCastException if Glide returns another manager type; withFragment does the same as
 * with(Fragment).
 */
package app.glide;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public abstract class GlideApp {

    static public GlideRequests with(final Context context) {
        return (GlideRequests) Glide.with(context);
    }

    public static GlideRequests with(final Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }

    public static GlideRequests with(final View view) {
        return (GlideRequests) Glide.with(view);
    }

    public static GlideRequests withFragment(final Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
