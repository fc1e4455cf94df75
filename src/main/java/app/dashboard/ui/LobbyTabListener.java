package app.dashboard.ui;

/**
 * Two callbacks: set a refreshing flag and report a newly selected page position.
 */
public interface LobbyTabListener {
    void setRefreshing(boolean refreshing);

    void onPageChanged(int position);
}
