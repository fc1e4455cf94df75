/*
 * Declares the calls a presenter makes on the kitty mini-game screen, on top of the shared
 * BaseView contract; each implementation decides how results, dialogs and animations look.
 */
package gr.dorberen.ui.happy_kitty;

import app.base.BaseView;

/**
 * The mini-game's screen as its presenter drives it. Points and progress (the kitty's mood, 0 to
 * 100) come from the presenter.
 */
public interface HappyKittyView extends BaseView {

    void updateLanguageImages();

    void showWifiDialog();

    void onKittyStateUpdated(float progress);

    void showPettingResult(float points, float progress);

    void onCloseRequested();

    void showFeedingResult(float points);

    void onCompletionReady(float points, float progress);

    void onPettingProgress(float progress);

    /**
     * Takes progress before points, the reverse of showPettingResult and onCompletionReady, so
     * callers must pass the arguments in this order.
     */
    void showSessionEndAnimation(float progress, float points);
}
