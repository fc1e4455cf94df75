/*
 * View contract for the favourites screen, which shows a count label by string resource, adds
 * copied columns and displays a QR bitmap.
 */
package app.favorite;

import app.base.BaseView;

import android.graphics.Bitmap;

import gr.dorberen.data.model.local.jalvedor.Column;
import gr.dorberen.data.model.remote.response.dashboard.games.GameRules;

public interface FavoriteView extends BaseView {
    void showCount(int textRes);
    void addColumn(Column column, String gameId, GameRules gameRules);

    void showQrCode(Bitmap bitmap);
}
