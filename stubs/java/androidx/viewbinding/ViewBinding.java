package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding.ViewBinding (the artifact is not served here): the root view of a generated binding. */
public interface ViewBinding {
    View getRoot();
}
