/*
 * Holds the store-move page's content item for the page to observe; load reads it once from the
 * game data manager.
 */
package gr.dorberen.ui.loyalty.movetoopapstore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.jalvedor.GameDataManager
import gr.dorberen.data.model.remote.response.dashboard.games.MoveToOpapStoreUiItem

/** The move-to-the-store page's banner and texts, from the game setup's loyalty part. */
class MoveToOpapStoreViewModel(private val gameHelper: GameDataManager) : ViewModel() {

    val uiItem = MutableLiveData<MoveToOpapStoreUiItem?>()

    fun load() {
        // A missing loyalty setup or a missing item posts null.
        uiItem.value = gameHelper.loyaltyUi?.moveToOpapStoreUiItem
    }
}
