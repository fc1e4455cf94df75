/*
 * The screen contract that FindWinningsPresenter drives: a loading toggle, a winnings result with
 * game and amounts, a failure keyed by status code, an error code, a string-resource message with
 * a duration, and a description.
 */
package winnings;

import androidx.annotation.StringRes;

import app.base.BaseView;

import gr.dorberen.data.model.remote.response.dashboard.games.GameUI;

public interface FindWinningsView extends BaseView {

    void showFailure(String statusCode, String barcodeContent);

    void showWinnings(GameUI gameUI, String barcode, String gameId, int remainingDraws, String initiatorProviderId, String statusCode, double cost, Double netAmount, Double grossAmount, Double taxAmount);

    void showMessage(@StringRes int messageResource, int duration);

    void showError(String errorCode);

    void setLoading(boolean isLoading);

    void showDescription(String content);
}
