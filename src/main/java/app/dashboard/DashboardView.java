/*
 * Callbacks the dashboard presenter drives: loading state, fetch status, update prompt, draw
 * error, and navigation to game selection.
 */
package app.dashboard;

import app.base.BaseView;

import gr.dorberen.data.network.StateWrapper;

public interface DashboardView extends BaseView {
    void setLoading(boolean isLoading);

    void showStatus(StateWrapper.Status status, boolean refreshed);
    void showAppUpdateRequired();
    void showError();

    void navigateToGameSelection();
}
