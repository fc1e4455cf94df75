package app.ui.attrs;

import androidx.lifecycle.K_2;

public interface ViewModelLookup {
    /**
     * Looks up a view model by its resource name string.
     */
    K_2 getViewModel(String resourceName);
}
