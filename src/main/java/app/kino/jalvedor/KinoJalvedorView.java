/*
 * Display callbacks for the kino coupon screen: loading, empty, error, dialogs, progress and
 * selection resets.
 */
package app.kino.jalvedor;

public interface KinoJalvedorView {
    void showLoading();

    void showEmpty();

    void showError2(String error);

    void showSavedDialog();

    void showDeleteDialog();

    void hideProgress();

    void clearSelection();

    /** Action 1 of GameNavigator.dispatchAction. */
    void resetBonusType();
}
