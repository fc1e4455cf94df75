/*
 * Resolves an androidx ViewModel from a resource name string.
 */
package app.ui.attrs;

import androidx.lifecycle.ViewModel;

public interface ViewModelLookup {
    ViewModel getViewModel(String resourceName);
}
