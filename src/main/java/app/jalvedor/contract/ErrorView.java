/*
 * Base view contract that adds one callback for an error message string.
 */
package app.jalvedor.contract;

import app.base.BaseView;

public interface ErrorView extends BaseView {
    void showError(String errorMessage);
}
